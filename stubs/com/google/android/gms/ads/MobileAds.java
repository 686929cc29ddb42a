// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }

    /** Every ad this stand-in serves is a test ad, so the test devices change nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
