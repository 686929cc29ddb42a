// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt): the part of the
// stand-in that answers ad requests. A unit id of AdMob's form fills; any other id fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public final class AdNetwork {
    private static final Pattern UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
    /** Each impression earns this much, in US dollars. */
    static final long PAID_MICROS = 4000;

    private AdNetwork() {
    }

    /** Answers later on the main looper, as the SDK does. */
    public static void request(String unitId, Runnable fill, Consumer<LoadAdError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId != null && UNIT_ID.matcher(unitId).matches()) {
                fill.run();
            } else {
                fail.accept(new LoadAdError(1, "Invalid ad unit id: " + unitId));
            }
        });
    }

    public static AdValue paidValue() {
        return new AdValue("USD", PAID_MICROS);
    }

    /** An ad on screen counts one impression, which pays once. */
    public static void reportImpression(AdListener adListener, OnPaidEventListener paidEventListener) {
        adListener.onAdImpression();
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(paidValue());
        }
    }
}
