// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt): a banner whose
// filled ad is a plain placeholder naming its unit; the impression and paid event come once it
// is on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.MEDIUM_RECTANGLE;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private OnPaidEventListener paidEventListener;
    private boolean loaded;
    private boolean impressionReported;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.request(adUnitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Banner ad: " + adUnitId);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(255, 224, 130));
            removeAllViews();
            addView(placeholder, new LayoutParams((int) (adSize.widthDp * density), (int) (adSize.heightDp * density)));
            loaded = true;
            adListener.onAdLoaded();
            reportImpression();
        }, error -> adListener.onAdFailedToLoad(error));
    }

    /** A destroyed banner drops its ad and reports nothing more. */
    public void destroy() {
        removeAllViews();
        adListener = new AdListener() {
        };
        paidEventListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (!loaded || impressionReported || !isAttachedToWindow()) return;
        impressionReported = true;
        AdNetwork.reportImpression(adListener, paidEventListener);
    }
}
