// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String unitId) {
        super(unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(unitId, new AppOpenAd(unitId), callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
