/*
 * Loads and shows one full-screen app open ad, using a unit ID read from a JSON config.
 * applyConfig stores the trimmed ID in a static field and starts a load through the inner
 * AppOpenAdManager, and ShowOpenAdsWhenPauseGame later asks it to show. The manager keeps at most
 * one ad, treats it as usable for four hours, and replaces it after each dismissal or failed show.
 * A 32 ms main-thread timer shows a dark dialog and then the ad, and onDestroy can cancel that
 * timer through the inherited disposable set.
 */
package com.mojang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DaleMason extends DaleCasey {
    /**
     * The field is static, so every instance shares one unit ID. It stays empty until applyConfig
     * succeeds, and loadOpenAd refuses to load while it is empty.
     */
    private static String OPEN_AD_UNIT_ID = "";
    public AppOpenAdManager appOpenAdManager;

    public DaleMason(MainActivity context) {
        super(context);
        appOpenAdManager = new AppOpenAdManager(this.activity_context);
    }

    @Override
    public void applyConfig(JSONObject conf) {
        try {
            // A missing id1 key makes getString throw, and the empty catch then skips the load and
            // keeps the previous ID.
            OPEN_AD_UNIT_ID = conf.getString("id1");
            OPEN_AD_UNIT_ID = OPEN_AD_UNIT_ID.trim();
            appOpenAdManager.loadOpenAd(activity_context);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    public void ShowOpenAdsWhenPauseGame() {
        if (appOpenAdManager != null) {
            appOpenAdManager.showAdIfAvailable(activity_context);
        }
    }

    private void getWesternSahara() {
        System.out.println("Ep sanbek ca oz cazunav.");
    }

    private void processSwitzerland() {
        System.out.println("Julemvud nuokdec ihnukucu fat fof.");
    }

    private float handleHonduras() {
        return 33.66f;
    }

    private boolean getFlorence() {
        return true;
    }

    private int updateColombia() {
        return 64;
    }

    private boolean getBotswana() {
        return true;
    }

    private float setFrances() {
        return 26.08f;
    }

    private float setCora() {
        return 43.67f;
    }

    private float computeAlbania() {
        return 68.08f;
    }

    private int handleMartin() {
        return 34;
    }

    private float getFlora() {
        return 43.57f;
    }

    private int processMalaysia() {
        return 43;
    }

    private boolean handleKazakhstan() {
        return false;
    }

    /**
     * The class is inner rather than static, so it reads the outer unit ID, activity, logPaidEvent
     * and disposable set directly.
     */
    public class AppOpenAdManager {
        private Dialog mBackground;

        /**
         * This holds at most one loaded ad. It is set on load and cleared after each dismissal or
         * failed show.
         */
        private AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;

        /**
         * Wall-clock milliseconds of the last successful load. The value is 0 before any load,
         * which has no effect because availability also needs a non-null ad.
         */
        private long loadTime = 0;

        public AppOpenAdManager(Activity context) {
            mBackground = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mBackground.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBackground.setCancelable(false);

            View view = new View(context);
            // ARGB hex with alpha F6 (246 of 255) gives a nearly opaque black backdrop.
            view.setBackgroundColor(Color.parseColor("#F6000000"));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mBackground.setContentView(view);
            mBackground.dismiss();
        }

        protected void loadOpenAd(Context context) {
            // Skips when a load is in flight, when an ad under four hours old is already held,
            // when no unit ID is set, or without consent.
            if (isLoadingAd || isAdAvailable() || OPEN_AD_UNIT_ID.isEmpty()
                    || !MainActivity.consentInformation.canRequestAds()) {
                return;
            }
            // The flag is set before the async request, so a second call during the load returns
            // early.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, OPEN_AD_UNIT_ID, request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    // Each paid event from this ad goes to the base class reporting, tagged
                    // app_open_ads.
                    appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            logPaidEvent(adValue, "app_open_ads");
                        }
                    });
                    isLoadingAd = false;
                    loadTime = (new Date()).getTime();
                    Log.d("Open_Ads", "Open Ads - onAdLoaded.");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure only clears the flag, so a later show request or config call can
                    // try again.
                    isLoadingAd = false;
                }
            });
        }

        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 ×
            // 3,600,000 = 14,400,000, so the result is true; at 5 hours it is false.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private static final String LOG_TAG = "ViewTest OpenAds";

        protected void showAdIfAvailable(final Activity activity) {
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {

                }
            });
        }

        private void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
            // While a show is under way, further calls return at once without reloading.
            if (isShowingAd) return;

            if (!isAdAvailable()) {
                // Without a usable ad, the listener fires immediately and a load starts, so a
                // later call may find an ad ready.
                onShowAdCompleteListener.onShowAdComplete();
                loadOpenAd(activity);
                return;
            }

            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // An ad is single-use: the backdrop is hidden on the UI thread, and the
                    // reference is dropped so isAdAvailable turns false and loadOpenAd can fetch
                    // the next one.
                    activity_context.runOnUiThread(() -> mBackground.dismiss());
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadOpenAd(activity);
                    isShowingAd = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show is handled like a dismissal, so the next request gets a fresh
                    // ad.
                    activity_context.runOnUiThread(() -> mBackground.dismiss());
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadOpenAd(activity);

                    isShowingAd = false;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }
            });
            activity_context.view.onAdsShow(AdsManager.ADS_TYPE.OPEN_ADS);

            // After 32 ms on the main thread, the static AdsManager pause flag and isShowingAd are
            // set, then the backdrop dialog is shown before the ad itself.
            Disposable timer = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(() -> {
                AdsManager.PAUSE_BY_SHOW_OPEN_ADS = true;
                isShowingAd = true;
                mBackground.show();
                appOpenAd.show(activity);
            });
            // Adding the timer to the inherited set lets onDestroy cancel a show that is still
            // waiting.
            compositeDisposable.add(timer);
        }
    }

    /**
     * This fires once a show attempt ends, whether the ad was dismissed, failed, or skipped
     * because no ad was ready.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
