// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt): once its ad is set
// and it is on screen, it reports the ad's impression and paid event; a click on the
// call-to-action view reports a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdNetwork;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private boolean impressionReported;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setStoreView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setCallToActionView(View view) {
        view.setOnClickListener(v -> {
            if (nativeAd != null) nativeAd.getAdListener().onAdClicked();
        });
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        impressionReported = false;
        reportImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (nativeAd == null || impressionReported || !isAttachedToWindow()) return;
        impressionReported = true;
        AdNetwork.reportImpression(nativeAd.getAdListener(), nativeAd.getPaidEventListener());
    }
}
