// Stand-in for the AppsFlyer SDK (an attribution service whose servers nothing here reaches).
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    /**
     * Always posts onError(-1) on the main looper, unlike the AppsFlyer SDK, which contacts its
     * servers and can succeed.
     */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(-1, "No attribution server is reachable from this stand-in"));
    }
}
