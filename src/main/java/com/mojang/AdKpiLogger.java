/*
 * Every native ad event here is built the same way: each of the five public methods fixes an event
 * name and chooses which of unit id, ad and error message to pass, and the private log method
 * turns those into one FirebaseAnalytics parameter bundle. Request and no-fill events carry the
 * unit id, while fill and both impression events carry the ad instead, so they can name the
 * mediation adapter but never the unit.
 */
package com.mojang;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs one analytics event for each step of a native ad: request, fill, no fill, the app's
 * impression and the SDK's impression. A null ad logs the event without its adapter.
 */
public final class AdKpiLogger {
    private AdKpiLogger() {
    }

    public static void logRequest(FirebaseAnalytics analytics, String unitId, String format) {
        log(analytics, "ad_request", format, unitId, null, null);
    }

    public static void logFill(FirebaseAnalytics analytics, NativeAd nativeAd, String format) {
        log(analytics, "ad_fill", format, null, nativeAd, null);
    }

    public static void logNoFill(FirebaseAnalytics analytics, String unitId, String format, String errorMessage) {
        log(analytics, "ad_no_fill", format, unitId, null, errorMessage);
    }

    public static void logImpression(FirebaseAnalytics analytics, NativeAd nativeAd, String format) {
        log(analytics, "ad_show", format, null, nativeAd, null);
    }

    public static void logSdkImpression(FirebaseAnalytics analytics, NativeAd nativeAd, String format) {
        log(analytics, "ad_sdk_impression", format, null, nativeAd, null);
    }

    private static void log(FirebaseAnalytics analytics, String event, String format, String unitId,
                            NativeAd nativeAd, String errorMessage) {
        // The format is always put, even when null; the unit name, adapter and error message are
        // added only when present, so a fill for an ad with no response info logs the format
        // alone.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, format);
        if (unitId != null) params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, unitId);
        // Response info is checked as well as the ad, since an ad may carry none.
        if (nativeAd != null && nativeAd.getResponseInfo() != null) {
            params.putString("ad_adapter", nativeAd.getResponseInfo().getMediationAdapterClassName());
        }
        if (errorMessage != null) params.putString("error_message", errorMessage);
        analytics.logEvent(event, params);
    }
}
