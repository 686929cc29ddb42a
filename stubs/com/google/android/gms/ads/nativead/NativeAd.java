// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt): a filled native
// ad names its unit in its texts, with a plain coloured icon and media.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String unitId;
    private final ResponseInfo responseInfo;
    private final MediaContent mediaContent;
    private AdListener adListener = new AdListener() {
    };
    private OnPaidEventListener paidEventListener;

    public NativeAd(String unitId, ResponseInfo responseInfo, boolean withMedia) {
        this.unitId = unitId;
        this.responseInfo = responseInfo;
        this.mediaContent = withMedia ? new MediaContent(new ColorDrawable(Color.rgb(100, 181, 246))) : null;
    }

    /**
     * Every asset here is fixed or built from the unit id, where the SDK returns the advertiser's
     * own assets, some of which can be null.
     */
    public String getHeadline() {
        return "Test ad " + unitId;
    }

    public String getBody() {
        return "Served for unit " + unitId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getAdvertiser() {
        return "Advertiser of " + unitId;
    }

    public String getStore() {
        return "Store";
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public Image getIcon() {
        return () -> new ColorDrawable(Color.rgb(67, 160, 71));
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    /**
     * Does nothing here, while the SDK's destroy releases the ad.
     */
    public void destroy() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    AdListener getAdListener() {
        return adListener;
    }

    OnPaidEventListener getPaidEventListener() {
        return paidEventListener;
    }

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
