// Stand-in for AppsFlyer's ad revenue module (not served here).
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
