package com.lorsalin.fun.building.skyland.sun.pixelart.craft;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.good.boy.education.craft.best.building.sun";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2022";
  public static final int VERSION_CODE = 2022;
}
