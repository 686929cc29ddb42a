package com.mojang;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.lorsalin.fun.building.skyland.sun.pixelart.craft.BuildConfig;

import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Debug aids for the ad module; they are on only in debug builds.
 */
public final class AdDebugTools {
    private static final String TAG = "AdDebugTools";
    private static boolean enabled = false;

    private AdDebugTools() {
    }

    public static void install(Activity activity) {
        enabled = BuildConfig.DEBUG;
    }

    /** Asks the ads SDK for test ads on this device. */
    public static void applyTestConfig(Context context) {
        if (!enabled) return;
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList(deviceId))
                .build());
    }

    /** Logs each key and value of the applied config. */
    public static void dumpRemoteConfig(JSONObject json) {
        if (!enabled) return;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Log.d(TAG, key + " = " + json.opt(key));
        }
    }
}
