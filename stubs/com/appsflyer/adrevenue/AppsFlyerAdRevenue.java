// Stand-in for AppsFlyer's ad revenue module (not served here): each call is one log line.
package com.appsflyer.adrevenue;

import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
                                    Currency currency, Double revenue, Map<String, String> params) {
        Log.i("AppsFlyerAdRevenue", monetizationNetwork + " " + mediationNetwork + " "
                + revenue + " " + currency.getCurrencyCode() + " " + params);
    }
}
