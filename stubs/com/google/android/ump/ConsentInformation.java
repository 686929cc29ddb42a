// Stand-in for Google's consent SDK (a sign-in and consent service, not rebuilt).
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
