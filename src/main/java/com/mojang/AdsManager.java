/*
 * Fetches an ad configuration as a JSON array string from Firebase Remote Config, keeps a copy in
 * SharedPreferences, and hands the first array element to each of the four ad views held in
 * viewList. The constructor builds the views, starts the Mobile Ads SDK on a background thread,
 * and sets up Remote Config and AppsFlyer; onCreate then starts the fetch. Online success, fetch
 * failure and an 8-second timer race to apply a config, and the configApplied flag lets only the
 * first valid one through. Activity lifecycle calls are forwarded to every view, and onResume may
 * show an app-open ad first.
 */
package com.mojang;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mojang.minecraftpe.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsManager{
    private static final String TAG = "AdsConfigManager";
    private static final String CONFIG_KEY = "game_config";
    private static final String CFG_PREFS = "nm_cfg";
    private static final String CFG_KEY_BLOB = "";
    private static final String CFG_XOR = "";
    private static final long CFG_FALLBACK_MS = 8000L;
    /**
     * Set once a config passes validation and never reset, so later online results, cache
     * fallbacks and the timeout all return early for the rest of this object's life.
     */
    private boolean configApplied = false;
    /**
     * Filled by the constructor in the order native, combo interstitial, open ad, splash
     * interstitial; applyToViews and the lifecycle forwards walk it in that order.
     */
    List<DaleCasey> viewList = new ArrayList<DaleCasey>();
    MainActivity activity_context;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    NativeView nativeView;
    ComboInterstitialView combo_interstitialView;
    DaleMason openAdsView;
    RickyRobbins splashInterView;

    public AdsManager(MainActivity activity_context)
    {
        this.activity_context = activity_context;

        AdDebugTools.install(activity_context);

        nativeView = new NativeView(this.activity_context);
        combo_interstitialView = new ComboInterstitialView(this.activity_context);
        openAdsView = new DaleMason(this.activity_context);
        splashInterView = new RickyRobbins(this.activity_context);

        viewList.add(nativeView);
        viewList.add(combo_interstitialView);
        viewList.add(openAdsView);
        viewList.add(splashInterView);

        //------------------------------------------------------------------------------
        Thread t = new Thread(() -> {
            // Test-device config is applied before the GMA SDK is initialized.
            AdDebugTools.applyTestConfig(this.activity_context);
            // Runs after applyTestConfig on the same thread so the test-device settings are in
            // place before the SDK starts; the completion callback ignores the status.
            MobileAds.initialize(this.activity_context, initializationStatus -> {});
            try {
                // Loaded by name through reflection; any exception, including the class not being
                // present, is swallowed and only ends this background thread.
                Class<?> cls = Class.forName("com.tech.framework.StonehengeEngine");
                Object engine = cls.getMethod("getInstance").invoke(null);
                cls.getMethod("initialize").invoke(engine);
            } catch (Exception ignored) {}
        });
        t.start();
        //------------------------------------------------------------------------------

        initRemoteConfig();
        initAppsFlyer();
    }

    /**
     * When true, the next onResume clears the flag instead of showing an open ad, so each set flag
     * absorbs one resume.
     */
    public static Boolean PAUSE_BY_SHOW_INTER = false;
    public static Boolean PAUSE_BY_SHOW_OPEN_ADS = false;

    private float getCordeliaValue() {
        return 32.50f;
    }

    private float getDominicanRepublicValue() {
        return 37.74f;
    }

    private float getGuernseyValue() {
        return 35.57f;
    }

    private float getIsaacValue() {
        return 19.11f;
    }

    private float getSaintLuciaValue() {
        return 74.77f;
    }

    private boolean getAlma() {
        return true;
    }

    private boolean getChile() {
        return true;
    }

    private float getNigerValue() {
        return 94.74f;
    }

    private int getStellaValue() {
        return 29;
    }

    private boolean getCameronFlag() {
        return true;
    }

    private int getJordanValue() {
        return 9;
    }

    private float getJorgeValue() {
        return 99.78f;
    }

    private boolean getFrankFlag() {
        return false;
    }

    private float getIslamicRepublicofIranValue() {
        return 40.08f;
    }

    private boolean getArubaFlag() {
        return true;
    }

    private int getHelenValue() {
        return 10;
    }

    public enum ADS_TYPE{
        OPEN_ADS,
        INTER_ADS,
        NATIVE_ADS
    };

    // --- Obfuscated local cache (XOR + Base64) ---
    private static String encodeConfig(String json) {
        try {
            // XORs each UTF-8 byte with the key byte at index i modulo the key length, then
            // Base64-encodes with NO_WRAP so the result is a single line; any Throwable returns
            // null, which saveConfig takes as nothing to store.
            byte[] data = json.getBytes(StandardCharsets.UTF_8);
            byte[] key = CFG_XOR.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ key[i % key.length]);
            }
            return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
        } catch (Throwable t) {
            return null;
        }
    }

    private static String decodeConfig(String stored) {
        try {
            // Reverses encodeConfig: Base64-decodes, then applies the same XOR, which undoes
            // itself; a malformed blob or any other Throwable gives null, which loadCachedConfig
            // passes on and fallbackToCache treats as no cache.
            byte[] data = android.util.Base64.decode(stored, android.util.Base64.NO_WRAP);
            byte[] key = CFG_XOR.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ key[i % key.length]);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (Throwable t) {
            return null;
        }
    }

    private void saveConfig(String json) {
        try {
            String stored = encodeConfig(json);
            if (stored == null) return;
            SharedPreferences sp = activity_context.getSharedPreferences(CFG_PREFS, Context.MODE_PRIVATE);
            // apply() writes asynchronously, and the new blob replaces any earlier one under the
            // same key.
            sp.edit().putString(CFG_KEY_BLOB, stored).apply();
        } catch (Throwable ignored) {}
    }

    private String loadCachedConfig() {
        try {
            SharedPreferences sp = activity_context.getSharedPreferences(CFG_PREFS, Context.MODE_PRIVATE);
            String stored = sp.getString(CFG_KEY_BLOB, null);
            if (stored == null) return null;
            return decodeConfig(stored);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * For example, [{"status":"true"}] passes, while a bare object {"status":"true"}, an empty
     * array, or a first element without "status" fails; the value of status is checked only later,
     * by parseAndApply.
     */
    private boolean isValidConfig(String json) {
        try {
            if (json == null || json.isEmpty()) return false;
            JSONArray arr = new JSONArray(json);
            JSONObject obj = arr.getJSONObject(0);
            return obj.has("status");
        } catch (Throwable t) {
            return false;
        }
    }

    private void clearCachedConfig() {
        try {
            SharedPreferences sp = activity_context.getSharedPreferences(CFG_PREFS, Context.MODE_PRIVATE);
            sp.edit().remove(CFG_KEY_BLOB).apply();
        } catch (Throwable ignored) {}
    }

    private void applyConfig(String json, String source) {
        if (configApplied) return;
        // Returns without setting configApplied, so a later call can still apply a config once
        // this check passes.
        if (activity_context == null || activity_context.isFinishing() || activity_context.isDestroyed()) return;

        if (!isValidConfig(json)) {
            // Only a bad cached copy is removed; online strings are validated in fetchRemoteConfig
            // before they are saved or passed here.
            if ("cache".equals(source)) clearCachedConfig();
            return;
        }

        // Set before parsing, so a config whose status is not "true" still counts as applied and
        // blocks every other source.
        configApplied = true;
        parseAndApply(json);
    }

    /**
     * Does nothing once a config is applied; with no stored blob, or one that decodes to null, no
     * view receives a config.
     */
    private void fallbackToCache(String reason) {
        if (configApplied) return;
        String cached = loadCachedConfig();
        if (cached != null) {
            applyConfig(cached, "cache");
        }
    }

    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().init("", conversionListener, activity_context);
        AppsFlyerLib.getInstance().start(activity_context.getApplicationContext(), "", new AppsFlyerRequestListener()
        {
            @Override
            public void onSuccess()
            {
                Log.d("AppsFlyerTest", "Launch sent successfully, got 200 response code from server");
            }
            @Override
            public void onError(int errorCode, @NonNull String errorDescription) {
                Log.d("AppsFlyerTest", "Launch failed to be sent:\n" +
                        "Error code: " + errorCode + "\n"
                        + "Error description: " + errorDescription);
            }
        });
    }

    AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {
            Objects.requireNonNull(conversionData.get("af_status")).toString().equals("Organic");
        }
        @Override
        public void onConversionDataFail(String errorMessage) {}
        @Override
        public void onAppOpenAttribution(Map<String, String> conversionData) {}
        @Override
        public void onAttributionFailure(String errorMessage) {}
    };


    /**
     * Only configures the client; a minimum fetch interval of 0 lets each fetchAndActivate go to
     * the server instead of reusing an earlier fetch. Fetching itself starts from onCreate.
     */
    private void initRemoteConfig()
    {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }
    
    private void fetchRemoteConfig()
    {
        // The timer fires after CFG_FALLBACK_MS (8000 ms) however the fetch goes; if the online
        // config was already applied, fallbackToCache returns at once.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    if (activity_context == null || activity_context.isFinishing() || activity_context.isDestroyed()) return;
                    fallbackToCache("timeout " + CFG_FALLBACK_MS / 1000 + "s");
                }, CFG_FALLBACK_MS);

        // reset clears previously activated values first, so getString afterwards sees either the
        // freshly activated value or the default; a failure at either step falls back to the
        // cache.
        mFirebaseRemoteConfig.reset().addOnCompleteListener(task2 -> mFirebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(activity_context, task -> {
                            if (task.isSuccessful()) {
                                String config = mFirebaseRemoteConfig.getString(CONFIG_KEY);
                                if (isValidConfig(config)) {
                                    // Saved before applyConfig, so even when the timeout has
                                    // already applied the cache and this apply is ignored, the
                                    // newer config is stored for the next launch.
                                    saveConfig(config);
                                    applyConfig(config, "online");
                                } else {
                                    fallbackToCache("online config empty/invalid");
                                }
                            } else {
                                fallbackToCache("fetch failed");
                            }
                        })
                        .addOnFailureListener(e -> fallbackToCache("fetch error")))
                .addOnFailureListener(e -> fallbackToCache("reset failed"));
    }


    private void parseAndApply(String jsonString)
    {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            final JSONObject jsonObject = jsonArray.getJSONObject(0);
            AdDebugTools.dumpRemoteConfig(jsonObject);
            // getString throws if status is missing, and the JSONException is only printed; any
            // value other than the string "true" leaves every view unconfigured.
            String status = jsonObject.getString("status");
            if(status.equals("true"))
            {
                applyToViews(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void applyToViews(JSONObject jsonObject)
    {
        try
        {
            // One try wraps the whole loop, so an exception from one view keeps the views after it
            // in viewList from receiving the config.
            for(DaleCasey view : viewList)
            {
                view.applyConfig(jsonObject);
            }
        } catch (Exception ignored) {}
    }

    public void onCreate()
    {
        // The fetch starts before the views' own onCreate calls, and its result arrives later
        // through listeners on the main thread.
        fetchRemoteConfig();
        for (DaleCasey item : viewList) {
            item.onCreate();
        }
    }

    public void onPause()
    {
        for (DaleCasey item : viewList) {
            item.onPause();
        }
    }

    public void onStop()
    {
        for (DaleCasey item : viewList) {
            item.onStop();
        }
    }

    public void onResume()
    {
        // The interstitial flag is checked first; if both flags are set, only it is cleared now,
        // and the open-ad flag then suppresses the following resume too.
        if(PAUSE_BY_SHOW_INTER)
            PAUSE_BY_SHOW_INTER = false;
        else
            if(PAUSE_BY_SHOW_OPEN_ADS)
                PAUSE_BY_SHOW_OPEN_ADS = false;
            else openAdsView.ShowOpenAdsWhenPauseGame();
        
        for (DaleCasey item : viewList) {
            item.onResume();
        }
    }

    public void onDestroy()
    {
        for (DaleCasey item : viewList) {
            item.onDestroy();
        }
    }


    public void onAdsShow(ADS_TYPE type)
    {
        switch (type)
        {
            // Only open ads have an action: the native dialog is hidden so it does not sit over
            // the open ad, and other types do nothing.
            case OPEN_ADS:
                nativeView.hideNative();
                break;
        }
    }
}
