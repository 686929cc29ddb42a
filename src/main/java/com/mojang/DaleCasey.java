/*
 * Serves as the base for ad helpers bound to MainActivity: the constructor fetches Firebase
 * Analytics, and subclasses supply config parsing and lifecycle hooks. Subclasses put pending Rx
 * work into a shared disposable set, which onDestroy clears. logPaidEvent turns one AdMob paid
 * value into a Firebase paid_ad_impression event, built by getBundle, and an AppsFlyer revenue
 * report, converting micros to whole currency units for both.
 */
package com.mojang;

import android.os.Bundle;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class DaleCasey {
    protected FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Subclasses share this set, so any timer they subscribe can be cancelled together when
     * onDestroy runs.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected MainActivity activity_context;

    public DaleCasey(MainActivity context) {
        this.activity_context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void onDestroy() {
        // clear disposes every held subscription but leaves the container usable, so more work can
        // be added after this call.
        compositeDisposable.clear();
    }

    public abstract void applyConfig(JSONObject conf);

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    /**
     * A null value does nothing. adID fills the unit, placement, format and unit-name fields
     * alike.
     */
    public void logPaidEvent(AdValue adValue, String adID) {
        if (adValue != null) {
            Bundle params = getBundle(adValue, adID);
            mFirebaseAnalytics.logEvent("paid_ad_impression", params);

            Map<String, String> impressionParams = new HashMap<>();
            impressionParams.put("ad_unit", adID);
            impressionParams.put("placement", adID);
            MediationNetwork mediationNetwork = MediationNetwork.googleadmob;
            // The currency defaults to US dollars. Currency.getInstance throws for a null or
            // non-ISO 4217 code, and the empty catch then keeps this default.
            Currency currency = Currency.getInstance(Locale.US);
            try {
                currency = Currency.getInstance(adValue.getCurrencyCode());
            } catch (Exception e) {
            }
            try {
                // Revenue is micros divided by one million as a double, so 1,250,000 micros
                // reports 1.25. Any exception from the report is printed, not thrown.
                AppsFlyerAdRevenue.logAdRevenue("admob", mediationNetwork,
                        currency,
                        adValue.getValueMicros() / 1000000d,
                        impressionParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Bundle getBundle(AdValue adValue, String adID) {
        Bundle params = new Bundle();
        params.putString("ad_platform", "admob");
        params.putString("ad_source", "googleadmob");
        params.putString("ad_format", adID);
        params.putString("ad_unit_name", adID);
        // The raw currency code goes into the Firebase event even when the AppsFlyer path fell
        // back to US dollars.
        params.putString("currency", adValue.getCurrencyCode());
        // This divides in float and then widens to double, so 1,250,000 micros stores 1.25.
        params.putDouble("value", adValue.getValueMicros() / 1000000f);
        return params;
    }

    private void processEthan() {
        // This prints a fixed line to standard output. The private helpers below it take no input,
        // and each prints a fixed line or returns a constant.
        System.out.println("Pi cor saz tuhuh hirulun.");
    }

    private void processEcuador() {
        System.out.println("Erolaslaw ewop nuukidad iheafag uhtigo.");
    }

    private int processDemocraticRepublicoftheCongo() {
        return 57;
    }

    private boolean processTajikistan() {
        return false;
    }

    private int handleAngola() {
        return 21;
    }

    private float processFlora() {
        return 39.33f;
    }

    private void generateAlma() {
        System.out.println("Gu repih to ja ohot.");
    }

    private void handleFrancis() {
        System.out.println("Roge vutco hesimca bimkikug zif.");
    }

    private int computeLeah() {
        return 38;
    }

    private boolean computeLelia() {
        return false;
    }

    private boolean generateSanMarino() {
        return true;
    }

    private float processAlgeria() {
        return 9.74f;
    }

    private boolean setOlga() {
        return false;
    }

    private int updateWillie() {
        return 69;
    }

    private boolean updateBeatrice() {
        return true;
    }

    private boolean processCody() {
        return false;
    }

    private int computeBelize() {
        return 56;
    }

    private boolean handleLeona() {
        return false;
    }

    private int computeVera() {
        return 72;
    }

    private boolean computeEllen() {
        return false;
    }
}
