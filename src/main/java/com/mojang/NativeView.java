package com.mojang;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.good.boy.education.craft.best.building.sun.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class NativeView  extends DaleCasey{

    private Dialog adlg;

    private NativeAd nativeAd;
    private NativeAd shownNativeAd;
    private int timeWaitLoadingFail = 0;

    private int adWidthPercent = 40;  // Default width 40%
    private int adHeightPercent = 15; // Default height 15%
    // Compact width/height percentages
    private int adWidthPercentCompact = 60;  // Default compact width 60%
    private int adHeightPercentCompact = 25; // Default compact height 25%
    private boolean isNativeShowing = false;
    private boolean isNativeLoaded = false;
    private boolean pendingFirstShow = false;
    private int pendingChaseMs = 0;

    private Boolean isNativeAdLoading = false;
    private static int nativeReloadTimeMs = 30 * 1000;
    private static int reloadCountdownMs = 0;
    public NativeView(MainActivity activity_context) {
        super(activity_context);
    }

    private static int nativeShowCount = 0;
    private static int nativeLoadCount = 0;

    /**
     * Every 2 seconds: retry showing a pending native, and once the reload counter
     * {@code reloadCountdownMs} has elapsed, request a fresh native and build its dialog.
     */
    private void ShowNative()
    {
        adlg = new Dialog(activity_context);
        
        Disposable AD_NATIVE_INTERVAL_NATIVE_1_3 = Observable.interval(1000, 2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong)
                    {
                        reloadCountdownMs -= 2000;
                        timeWaitLoadingFail -= 2000;

                        // Keep trying to show the pending native until nativeReloadTimeMs has passed;
                        // after that, drop it.
                        if (pendingFirstShow && !isNativeShowing) {
                            pendingChaseMs += 2000;
                            if (pendingChaseMs < nativeReloadTimeMs) {
                                tryShowNative();
                                return;
                            } else {
                                pendingFirstShow = false;
                                isNativeLoaded = false;
                            }
                        }

                        // A loaded native that isn't showing yet is shown right away.
                        if (isNativeLoaded && !isNativeShowing) {
                            tryShowNative();
                        }

                        if (reloadCountdownMs < 0) {
                            // Reload interval elapsed: request a new native and build its dialog once loaded.
                            loadNativeAd();
                            if (nativeAd != null)
                                showNativeDialog(nativeAd);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        compositeDisposable.add(AD_NATIVE_INTERVAL_NATIVE_1_3);
    }

    /**
     * Show the dialog if conditions allow. Only shows if another ad isn't on screen, we're not currently showing native, and the consent for ads is true
     */
    private void tryShowNative()
    {
        // Don't stack a new native on top of whatever we're currently showing.
        if (isNativeShowing) return;

        if(adlg == null) return;
        // Only show if a dialog has been built for a loaded native.
        if (!isNativeLoaded) return;

        // Don't show the native while splash inter is on screen.
        if (activity_context.view.splashInterView.isSplashInterShowing) return;

        // Don't show the native while another inter ad is on screen (MREC or full COMBO inter).
        if (activity_context.view.combo_interstitialView.isInterShowing() ||
            activity_context.view.combo_interstitialView.isMRECShowing)
            return;

        // Don't show the native while an open ad is on screen.
        if (activity_context.view.openAdsView.appOpenAdManager.isShowingAd) return;

        // Consent gate
        if (MainActivity.consentInformation == null || !MainActivity.consentInformation.canRequestAds()) return;

        isNativeShowing = true;
        setDialogAlpha(adlg, 1f);
        adlg.show();

        if (pendingFirstShow) {
            pendingFirstShow = false;
            nativeShowCount++;
            reloadCountdownMs = nativeReloadTimeMs; // Start reload interval counter for the next fetch

        }
    }

    /* set alpha and gravity for a dialog about window parameter */
    private void setDialogAlpha(Dialog dialog, float alpha) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public void hideNative()
    {
        // Early exit if no native is visible
        if (!isNativeShowing)
            return;

        if (adlg == null) return;

        setDialogAlpha(adlg, 0f);
        adlg.hide();
        isNativeShowing = false;
    }

    /**
     * Build the dialog for the given native ad and try to show it.
     */
    private void showNativeDialog(NativeAd nativeAd) {
        // Dismiss previous dialog if exists
        if (adlg != null) {
            hideNative();
            adlg.dismiss();
        }
        if (shownNativeAd != null) shownNativeAd.destroy();
        shownNativeAd = nativeAd;

        try {
            isNativeShowing = false;
            // Create a new dialog instance
            adlg = new Dialog(activity_context);
            adlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adlg.setContentView(R.layout.dialog_ad_layout_2);

            // Set dialog window properties
            Window window = adlg.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                params.dimAmount = 0f;
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                window.setAttributes(params);
            }

            // Get screen dimensions
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) activity_context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            // Set dialog layout size
            NativeAdView adView =  adlg.findViewById(R.id.my_template_2_2);

            ViewGroup.LayoutParams layoutParamsNative = adView.getLayoutParams();
            layoutParamsNative.height = screenHeight * adHeightPercent / 100;
            layoutParamsNative.width = screenWidth * adWidthPercent / 100;

            // Set ad content in dialog
            setNativeAdContent(nativeAd, adlg);
            adView.requestLayout();

            isNativeLoaded = true;
            pendingFirstShow = true;
            pendingChaseMs = 0;
            this.nativeAd = null;
            tryShowNative();
        } catch (Exception e) {
            Log.e("NativeView", "Error displaying native ad: " + e.getMessage());
        }
    }

    /**
     * Populate the NativeAdView with content from the provided NativeAd.
     */
    private void setNativeAdContent(NativeAd nativeAd, Dialog adlg) {
        // Get UI components
        NativeAdView adView = adlg.findViewById(R.id.my_template_2_2);
        // Set icon view
        ImageView icon = adlg.findViewById(com.facebook.R.id.icon);
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(icon);
        }

        // Set headline
        TextView primary = adlg.findViewById(R.id.primary);
        if (nativeAd.getHeadline() != null) {
            primary.setText(nativeAd.getHeadline());
            adView.setHeadlineView(primary);
        }

        // Set secondary field (advertiser, body, store, or price)
        TextView secondary = adlg.findViewById(R.id.secondary);
        if (nativeAd.getAdvertiser() != null) {
            secondary.setText(nativeAd.getAdvertiser());
            adView.setAdvertiserView(secondary);
        } else if (nativeAd.getBody() != null) {
            secondary.setText(nativeAd.getBody());
            adView.setBodyView(secondary);
        } else if (nativeAd.getStore() != null) {
            secondary.setText(nativeAd.getStore());
            adView.setStoreView(secondary);
        } else if (nativeAd.getPrice() != null) {
            secondary.setText(nativeAd.getPrice());
            adView.setPriceView(secondary);
        }

        // Set CTA button text
        Button cta = adlg.findViewById(R.id.cta);
        if (nativeAd.getCallToAction() != null) {
            cta.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(cta);
        }

        // Ad label view
        TextView adNotificationView = adlg.findViewById(com.google.android.ads.nativetemplates.R.id.ad_notification_view);
        // Associate native ad with ad view
        adView.setNativeAd(nativeAd);
        AdKpiLogger.logImpression(mFirebaseAnalytics, nativeAd, "native_small");
    }

    // Convert dp to pixels
    public static int convertDpToPixel(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    String adUnitId = "";

    public void setID(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    private void loadNativeAd() {
        if(adUnitId.equals(""))
            return;

        if (MainActivity.consentInformation == null || !MainActivity.consentInformation.canRequestAds()) return;

        if(isNativeAdLoading)
            return;

        if(nativeAd != null)
            return;

        // After a failed load, wait until the retry delay has elapsed.
        if(timeWaitLoadingFail > 0)
            return;

        isNativeAdLoading = true;
        AdKpiLogger.logRequest(mFirebaseAnalytics, adUnitId, "native_small");
        // Create AdLoader to load native ads
        AdLoader adLoader = new AdLoader.Builder(activity_context, adUnitId).forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        // Log paid event for revenue tracking
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                logPaidEvent(adValue, "native_ads");
                            }
                        });
                        AdKpiLogger.logFill(mFirebaseAnalytics, nativeAd, "native_small");
                        nativeLoadCount++;
                        isNativeAdLoading = false;
                        timeWaitLoadingFail = 0;
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isNativeAdLoading = false;
                        timeWaitLoadingFail = nativeReloadTimeMs / 3;
                    }
                    @Override
                    public void onAdClicked() {
                        // Log the click event or other custom behavior.
                        Log.d("ContentValues", "Native ad was clicked!");
                    }
                    @Override
                    public void onAdImpression() {
                        AdKpiLogger.logSdkImpression(mFirebaseAnalytics, shownNativeAd, "native_small");
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                        .build())
                .build();

        // Load the native ad
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void applyConfig(JSONObject jsonObject)
    {
        try
        {
            String ad_native_id = jsonObject.getString("");
            setID(ad_native_id);
            String AD_NATIVE_HEIGHT_RATIO_1_3 = jsonObject.optString("note");
            parseRect(AD_NATIVE_HEIGHT_RATIO_1_3);
            String AD_RELOAD_TIME_NATIVE_1_3 = jsonObject.getString("");
            int reloadTime = 30;
            try {
                reloadTime = Integer.parseInt(AD_RELOAD_TIME_NATIVE_1_3);
            } catch (NumberFormatException ignored) {}
            nativeReloadTimeMs =  reloadTime * 1000;
            Disposable disposable = Completable
                    .timer(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        ShowNative();
                    });
            compositeDisposable.add(disposable);
        }
        catch (Exception e) {}
    }

    private void parseRect(String s) {
        String[] parts = s.split("\\|");
        if (parts.length >= 4) {
            try {
                int w = Integer.parseInt(parts[0]);
                int h = Integer.parseInt(parts[1]);
                int wc = Integer.parseInt(parts[2]);
                int hc = Integer.parseInt(parts[3]);
                adWidthPercent = w;
                adHeightPercent = h;
                adWidthPercentCompact = wc;
                adHeightPercentCompact = hc;
            } catch (NumberFormatException ignored) {}
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() { super.onDestroy(); }

    @Override
    public void onStop() {

    }
}
