// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
