// Stand-in for Google Mobile Ads (not served here; an ad service, not rebuilt).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
