package com.mojang;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Tells Meta's native banner ads (no media content) apart and binds an ad's media, or its icon
 * in place of the media.
 */
public final class MetaAdFormat {
    private MetaAdFormat() {
    }

    public static boolean isNativeBanner(NativeAd nativeAd) {
        if (nativeAd == null || nativeAd.getMediaContent() != null) return false;
        ResponseInfo info = nativeAd.getResponseInfo();
        String adapter = info == null ? null : info.getMediationAdapterClassName();
        return adapter != null && adapter.toLowerCase().contains("facebook");
    }

    public static void bindMediaOrIcon(NativeAdView nativeAdView, NativeAd nativeAd, MediaView mediaView,
                                       ImageView largeImageView) {
        // A native banner carries no media content, so it takes the icon branch too.
        if (nativeAd.getMediaContent() == null) {
            if (mediaView != null) mediaView.setVisibility(View.GONE);
            if (largeImageView != null) {
                if (nativeAd.getIcon() != null) largeImageView.setImageDrawable(nativeAd.getIcon().getDrawable());
                largeImageView.setVisibility(View.VISIBLE);
                nativeAdView.setIconView(largeImageView);
            }
        } else {
            if (mediaView != null) {
                mediaView.setVisibility(View.VISIBLE);
                mediaView.setMediaContent(nativeAd.getMediaContent());
                nativeAdView.setMediaView(mediaView);
            }
            if (largeImageView != null) largeImageView.setVisibility(View.GONE);
        }
    }
}
