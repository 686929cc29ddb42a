// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt): what the
// app-open and interstitial ads share. show() puts up a plain full-screen dialog naming the unit,
// or fails while the app is in the background.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FullScreenAd {
    private final String unitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private OnPaidEventListener paidEventListener;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    /** An ad shows only over a resumed activity: an app in the background cannot show one. */
    public void show(Activity activity) {
        if (!activity.isResumed()) {
            callback.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground."));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText("Test ad: " + unitId);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onAdDismissedFullScreenContent();
        });
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(AdNetwork.paidValue());
        }
    }

    protected static <AdT> void load(String unitId, AdT ad, AdLoadCallback<AdT> callback) {
        AdNetwork.request(unitId, () -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }
}
