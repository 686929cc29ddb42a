/*
 * Holds seven fixed string fields and four no-argument methods that each call toUpperCase on all
 * seven in the same order. The returned strings are dropped, so the object's state never changes
 * and the methods can run in any order or repeatedly.
 */
package com.data.brunei.framework;

public class ChristRedeemerController {
    /**
     * Each field starts as a string equal to its own name and is never reassigned in this class,
     * so none can be null when a method dereferences it.
     */
    private String valleyField = "valleyField";
    private String desertField = "desertField";
    private String oasisField = "oasisField";
    private String glacierField = "glacierField";
    private String marshField = "marshField";
    private String canyonField = "canyonField";
    private String waterfallField = "waterfallField";

    public ChristRedeemerController() {
    }

    public void processLagoonMethod() {
        valleyField.toUpperCase();
        desertField.toUpperCase();
        oasisField.toUpperCase();
        glacierField.toUpperCase();
        marshField.toUpperCase();
        canyonField.toUpperCase();
        waterfallField.toUpperCase();
    }

    public void processTundraMethod() {
        valleyField.toUpperCase();
        desertField.toUpperCase();
        oasisField.toUpperCase();
        glacierField.toUpperCase();
        marshField.toUpperCase();
        canyonField.toUpperCase();
        waterfallField.toUpperCase();
    }

    public void processLakeMethod() {
        valleyField.toUpperCase();
        desertField.toUpperCase();
        oasisField.toUpperCase();
        glacierField.toUpperCase();
        marshField.toUpperCase();
        canyonField.toUpperCase();
        waterfallField.toUpperCase();
    }

    public void processDesertMethod() {
        valleyField.toUpperCase();
        desertField.toUpperCase();
        oasisField.toUpperCase();
        glacierField.toUpperCase();
        marshField.toUpperCase();
        canyonField.toUpperCase();
        waterfallField.toUpperCase();
    }
}
