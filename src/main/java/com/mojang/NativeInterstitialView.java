package com.mojang;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.good.boy.education.craft.best.building.sun.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeInterstitialView extends DaleCasey {

    // Available layouts
    private static final int LAYOUT_ORIGINAL = 0;
    private static final int LAYOUT_GRADIENT = 1;
    private static final int LAYOUT_FLOATING = 2;
    private static final int LAYOUT_COMPACT = 3;
    private static final int LAYOUT_SHOPEE = 4;
    private static final int LAYOUT_ZEN = 5;
    private static final int LAYOUT_TIMER = 6; // Current layout

    // CONFIG: set true to enable layout rotation; rotation is disabled while the Timer layout is used
    private static final boolean USE_LAYOUT_ROTATION = false;

    /**
     * This counter is static, so the rotation position is shared by all instances.
     * resetLayoutRotation restarts it at Gradient.
     */
    private static int layoutRotationIndex = 0; // Counter to rotate layouts (only used if USE_LAYOUT_ROTATION = true)

    private NativeAd mNativeAd;
    private boolean mediationInterstitialShowing = false;
    private String NATIVE_INTERSTITIAL_AD_UNIT_ID = "";
    private boolean isNativeAdLoading = false;
    private boolean isTimerCloseButtonClickable = false; // Track if close button can be clicked

    // Full-screen native ad dialog
    private Dialog fullScreenNativeDialog;

    // UI components for zen layout timer
    private TextView timerText;
    private View timerCircle;
    private ImageButton zenCloseButton;
    private CountDownTimer zenCloseButtonTimer;

    // UI components for timer layout (Option6)
    private LinearLayout timerGroup;
    private TextView timerRemainingText;
    private ImageView timerCloseButton;
    private CountDownTimer timerLayoutCountdown;

    public static void resetLayoutRotation() {
        layoutRotationIndex = 0;
    }

    private int current_time_pass = 0;
    private String initConfig = "0";
    private int minPassTime = 90;
    private int maxPassTime = 150;
    private String minPassTimeConfig = "90";
    private String maxPassTimeConfig = "150";

    private String mrecAdUnitId = "";
    private int TIME_COUNT_DOWN = 3;
    private String id_native_using_for_mrec = "";

    private int mrecReload = 0;

    private AdView adBannerView;

    private static String[] okAlternatives = {"Got it", "Sure", "Yes", "Agree", "Done", "Accept", "Confirm", "Go"};

    private String[] breakMessages = {
        "Time for a break!",
        "Break time?",
        "Rest your eyes.",
        "Pause and relax.",
        "Stretch time!",
        "Hydrate, rest.",
        "Take 5!",
        "Breathe, relax.",
        "Eyes tired? Rest.",
        "Quick rest?"
    };

    public boolean isMRECShowing = false;
    private static final long COUNTDOWN_DURATION_MILLIS = 1000L;

    private Dialog alertDialog;

    private static final int[] colors = {
        0xFF00FF00, // Green
        0xFF0000FF, // Blue
        0xFF00FFFF, // Cyan
        0xFFFF00FF, // Magenta
        0xFF444444  // Dark Gray
    };

    private SharedPreferences sharedPref;

    public NativeInterstitialView(@NonNull MainActivity context) {
        super(context);
        // Uses the application context, so the preferences are not tied to the activity's
        // lifetime.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(activity_context.getApplicationContext());
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void applyConfig(JSONObject config) {
        try {
            // All four keys are read in one try block. A missing key stops the reads after it, so
            // later fields keep their previous values; a missing "pe1" leaves pe2 and id3 unread.
            // "init" is read last, so a missing or non-integer one leaves only the counter.
            minPassTimeConfig = config.getString("pe1");
            maxPassTimeConfig = config.getString("pe2");
            mrecAdUnitId = config.getString("id3");
            initConfig = config.getString("init");
            current_time_pass = Integer.parseInt(initConfig);
        } catch (Exception ignored) {}

        // Each bound is parsed on its own, so one bad bound does not discard the other. A failed
        // parse keeps the previous int.
        try {
            minPassTime = Integer.parseInt(minPassTimeConfig);
        } catch (NumberFormatException ignored) {
        }
        try {
            maxPassTime = Integer.parseInt(maxPassTimeConfig);
        } catch (NumberFormatException ignored) {
        }

        try {
            NATIVE_INTERSTITIAL_AD_UNIT_ID = config.getString("id5");
        } catch (JSONException ignored) {
        }

        // The trim happens before the split. The id5 value is
        // "unitId|countdownSeconds|mrecNativeId", so "abc|5" gives unit "abc" and a countdown of 5
        // s. Spaces around the '|' stay in the parts.
        NATIVE_INTERSTITIAL_AD_UNIT_ID = NATIVE_INTERSTITIAL_AD_UNIT_ID.trim();
        parseRect(NATIVE_INTERSTITIAL_AD_UNIT_ID);

        // With an empty unit id the timer loop never starts, so no interstitial is scheduled.
        if (!NATIVE_INTERSTITIAL_AD_UNIT_ID.isEmpty()) {
            StartAdsInterLoop();
        }
    }

    private void parseRect(String strParse) {
        try {
            String[] parts = strParse.split("\\|");
            NATIVE_INTERSTITIAL_AD_UNIT_ID = parts[0];

            if (parts.length >= 2) {
                // If this parse fails, the unit id is already replaced but TIME_COUNT_DOWN keeps
                // its old value and parts[2] is not read.
                TIME_COUNT_DOWN = Integer.parseInt(parts[1]);
            }

            if (parts.length >= 3) {
                id_native_using_for_mrec = parts[2];
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Start interstitial ad timer loop
     */
    public void StartAdsInterLoop() {
        DisposableObserver<Long> disposableObserver = Observable
                .interval(15000, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The interval first fires 15 s after start and then every 5 s, and each
                        // tick takes 5 off the counter. With "init" = 30, the counter reads 25 at
                        // 15 s and reaches 0 at the sixth tick, 40 s after start.
                        current_time_pass -= 5;

                        if (isInterstitialReady()) {
                            checkCanShowAd();
                        } else {
                            // A load starts only once the counter drops below 10, about one tick
                            // before an ad is due. Repeat calls while a load is in flight return
                            // early inside loadInterstitial.
                            if (current_time_pass < 10) {
                                loadInterstitial();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        compositeDisposable.add(disposableObserver);
    }

    /**
     * Check if ad can be shown based on timing and conditions
     */
    private void checkCanShowAd() {

        // While consent blocks requests, the counter is not reset, so showing resumes on the first
        // tick after consent is given.
        if (!MainActivity.consentInformation.canRequestAds()) {
            return;
        }

        // The ad is shown only when the counter has reached 0, an ad is loaded and no app-open ad
        // is on screen. Otherwise the counter keeps falling below 0, and the ad shows on the first
        // tick where all three hold.
        if (current_time_pass <= 0 && this.isInterstitialReady()
                && !activity_context.view.openAdsView.appOpenAdManager.isShowingAd) {
            // LoadMREC is deferred 32 ms onto the main thread and tracked in compositeDisposable.
            Disposable disposable = Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        LoadMREC();
                    });
            compositeDisposable.add(disposable);

            // The counter is reset as soon as the show is scheduled, whether or not the MREC or
            // the interstitial actually appears.
            current_time_pass = createNewTimePass();
        }
    }

    /**
     * Generate new random time pass interval
     */
    private int createNewTimePass() {
        int newTimePass = 90;
        try {
            Random rand = new Random();
            // The bound is (max - min + 1), so both ends are included: 90 and 150 give 90..150.
            // When max equals min, the result is always min. When max is below min the bound is 0
            // or negative, nextInt throws, and the catch falls back to 90.
            newTimePass = rand.nextInt((maxPassTime - minPassTime) + 1) + minPassTime;
        } catch (Exception e) {
            newTimePass = 90;
        }
        return newTimePass;
    }

    private void LoadMREC() {

        // With no MREC unit configured, the break dialog is skipped and the interstitial is shown
        // directly.
        if (mrecAdUnitId.trim().isEmpty()) {
            beforeShowInter();
            showInterAds();
            return;
        }

        // isMRECShowing becomes true only when the dialog is shown, 32 ms after it is built.
        if (isMRECShowing) {
            return;
        }

        if (isInterShowing()) {
            return;
        }

        // A new AdView is created for every break; the old one is destroyed first.
        if (adBannerView != null) {
            adBannerView.destroy();
            adBannerView = null;
        }

        mrecReload = 0;
        adBannerView = new AdView(activity_context);
        adBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adBannerView.setAdUnitId(mrecAdUnitId);

        Bundle extras = new Bundle();
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adBannerView.loadAd(adRequest);

        adBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // mrecReload makes only the first load result of this AdView act. Any later
                // onAdFailedToLoad or onAdLoaded call is ignored.
                if (mrecReload == 0) {

                    // A failed MREC still leads to the interstitial, so the scheduled slot is not
                    // lost.
                    beforeShowInter();
                    showInterAds();

                    mrecReload++;
                }
            }

            @Override
            public void onAdLoaded() {
                if (mrecReload == 0) {

                    beforeShowInter();

                    // The dialog is built 32 ms later on the main thread, after beforeShowInter
                    // has run.
                    Disposable disposable = Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                CreateDialogMREC();
                            });
                    compositeDisposable.add(disposable);

                    mrecReload++;
                }
            }

            @Override
            public void onAdOpened() {
                // No action needed
            }

            @Override
            public void onAdClicked() {
                // No action needed
            }

            @Override
            public void onAdClosed() {
                // No action needed
            }

            @Override
            public void onAdImpression() {
                // No action needed
            }
        });
    }

    private void showInterAds() {
        Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showInterstitial();
                });
    }

    public static String getRandomOkAlternative() {
        Random rand = new Random();
        int index = rand.nextInt(okAlternatives.length);
        return okAlternatives[index];
    }

    private String getRandomBreakMessage() {
        Random rand = new Random();
        int index = rand.nextInt(breakMessages.length);
        return breakMessages[index];
    }

    public static int getRandomColor() {
        Random rand = new Random();
        int index = rand.nextInt(colors.length);
        return colors[index];
    }

    private void CreateDialogMREC() {
        try {
            if (alertDialog != null) {
                alertDialog = null;
                isMRECShowing = false;
            }

            alertDialog = new Dialog(activity_context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.pause_dialog);

            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }

            // The dialog ignores back and outside touches. Only the two buttons close it, and both
            // go on to the interstitial.
            alertDialog.setCancelable(false);

            TextView titleAlert = alertDialog.findViewById(R.id.titleAlert);
            titleAlert.setText(getRandomBreakMessage());
            titleAlert.setTextColor(Color.parseColor("#FFFFFF"));

            Button yesButton = alertDialog.findViewById(R.id.playButton);
            yesButton.setText(getRandomOkAlternative());
            yesButton.setBackgroundColor(getRandomColor());

            // Both handlers clear the reference and the flag before showing the interstitial, so
            // the next LoadMREC is not blocked.
            yesButton.setOnClickListener(v -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                alertDialog = null;
                isMRECShowing = false;
                showInterAds();
            });

            ImageButton closeButton = alertDialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title);
            closeButton.setOnClickListener(v -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                alertDialog = null;
                isMRECShowing = false;
                showInterAds();
            });

            FrameLayout containerLayout = alertDialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_title);

            // A view can have only one parent, and addView throws IllegalStateException if the
            // AdView is still attached elsewhere.
            if (adBannerView.getParent() != null) {
                ((ViewGroup) adBannerView.getParent()).removeView(adBannerView);
            }

            containerLayout.removeAllViews();
            containerLayout.addView(adBannerView);

            // The show is posted 32 ms later on the main thread, and the showing flag is set in
            // the same step.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                isMRECShowing = true;
                activity_context.view.nativeView.hideNative();
                alertDialog.show();
            }, 32L);

        } catch (Exception e) {
        }
    }

    private void beforeShowInter() {
        activity_context.view.nativeView.hideNative();
        // Runs before either the break dialog or the interstitial appears, including when the MREC
        // fails to load.
        MainActivity.mInstance.CallBackPressed();
        AdsManager.PAUSE_BY_SHOW_INTER = true;
    }

    /**
     * Load interstitial native ad
     */
    void loadInterstitial() {
        if (NATIVE_INTERSTITIAL_AD_UNIT_ID.isEmpty()) {
            return;
        }

        if (!MainActivity.consentInformation.canRequestAds()) {
            return;
        }

        // Prevent multiple simultaneous loading requests
        if (isNativeAdLoading) {
            return;
        }

        isNativeAdLoading = true;

        // Build AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();

        // Use AdLoader to load native ads (supports mediation)
        AdLoader adLoader = new AdLoader.Builder(activity_context, NATIVE_INTERSTITIAL_AD_UNIT_ID)
                .forNativeAd(nativeAd -> {
                    // The loading flag is cleared on both success and failure, so a failed load
                    // can be retried on a later tick.
                    isNativeAdLoading = false;

                    // Save the NativeAd object
                    this.mNativeAd = nativeAd;

                    // Set up paid event listener
                    setNativeAdCallbacks();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isNativeAdLoading = false;
                        // With no ad loaded, isInterstitialReady stays false and the loop keeps
                        // retrying while the counter is below 10.
                        mNativeAd = null;
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdImpression() {
                    }
                })
                .build();

        adLoader.loadAd(adRequest);
    }

    /**
     * Show interstitial native ad in full-screen dialog
     */
    void showInterstitial() {
        // If no ad is loaded this does nothing, and the scheduled slot passes without an ad.
        if (mNativeAd != null) {
            // Show the ad loaded with AdLoader in full-screen dialog
            showFullScreenNativeAd(mNativeAd);
        }
    }

    /**
     * Check if interstitial ad is showing
     */
    boolean isInterShowing() {
        return mediationInterstitialShowing;
    }

    /**
     * Check if interstitial ad is ready
     */
    boolean isInterstitialReady() {
        return mNativeAd != null;
    }

    /**
     * Setup callbacks for NativeAd (used for paid events)
     */
    private void setNativeAdCallbacks() {
        if (mNativeAd == null) {
            return;
        }

        // Set up paid event listener for ad revenue tracking
        mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                handleAdRevenue(adValue);
            }
        });
    }

    private void showFullScreenNativeAd(NativeAd nativeAd) {
        try {
            // Only one full-screen dialog exists at a time; any earlier one is dismissed first.
            if (fullScreenNativeDialog != null) {
                fullScreenNativeDialog.dismiss();
                fullScreenNativeDialog = null;
            }

            // Create full-screen dialog
            fullScreenNativeDialog = new Dialog(activity_context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            // Inflate layout from getLayoutResource()
            int layoutResource = getLayoutResource();
            fullScreenNativeDialog.setContentView(layoutResource);

            // Set dialog not cancelable
            fullScreenNativeDialog.setCancelable(false);

            // Get NativeAdView
            NativeAdView adView = fullScreenNativeDialog.findViewById(R.id.fullscreen_native_ad_view);

            // Populate the ad view with the ad data
            setFullScreenNativeAdContent(nativeAd, fullScreenNativeDialog, adView);

            // Setup timer for all layouts
            setupTimerLayout(fullScreenNativeDialog);

            // The flag is set before show(). onFullScreenNativeAdDismissed does nothing until it
            // is true, so a failure earlier in this method keeps mNativeAd for a later attempt.
            mediationInterstitialShowing = true;
            fullScreenNativeDialog.show();

        } catch (Exception e) {
            onFullScreenNativeAdDismissed();
        }
    }

    /**
     * Get layout resource based on configuration
     * Currently using Option6 (Timer)
     * Set USE_LAYOUT_ROTATION = true to enable rotation
     */
    private int getLayoutResource() {
        if (USE_LAYOUT_ROTATION) {
            return getNextLayoutResource();
        } else {
            // Fixed to use Option6 Timer layout
            return R.layout.fullscreen_native_ad_option6_timer;
        }
    }

    /**
     * Rotate through available layouts for varied UI experience
     * Only used if USE_LAYOUT_ROTATION = true
     * Cycles through: Gradient -> Floating -> Compact -> Shopee -> Gradient...
     * (Zen and Timer are separate options, not part of rotation)
     */
    private int getNextLayoutResource() {
        // Array of available layout resources for rotation
        int[] layouts = {
            R.layout.fullscreen_native_ad_option1_gradient,     // 0: Gradient
            R.layout.fullscreen_native_ad_option2_floating,     // 1: Floating
            R.layout.fullscreen_native_ad_option3_compact,      // 2: Compact
            R.layout.fullscreen_native_ad_option4_shopee        // 3: Shopee
            // Note: Option5 (Zen) and Option6 (Timer) are separate options
        };

        // Get current layout
        int currentLayout = layouts[layoutRotationIndex];

        // Increment to next layout for next call, wrapping around
        layoutRotationIndex = (layoutRotationIndex + 1) % layouts.length;

        return currentLayout;
    }

    /**
     * Get layout name for a layout resource
     */
    private String getLayoutName(int layoutResource) {
        if (layoutResource == R.layout.fullscreen_native_ad_option1_gradient) {
            return "Gradient";
        } else if (layoutResource == R.layout.fullscreen_native_ad_option2_floating) {
            return "Floating";
        } else if (layoutResource == R.layout.fullscreen_native_ad_option3_compact) {
            return "Compact";
        } else if (layoutResource == R.layout.fullscreen_native_ad_option4_shopee) {
            return "Shopee";
        } else if (layoutResource == R.layout.fullscreen_native_ad_option5_zen) {
            return "Zen";
        } else if (layoutResource == R.layout.fullscreen_native_ad_option6_timer) {
            return "Timer";
        }
        return "Original";
    }

    /**
     * Get current rotation status for debugging
     */
    public static String getRotationStatus() {
        String[] layoutNames = {"Gradient", "Floating", "Compact", "Shopee", "Zen"};
        // The index is at most 3 here, since getNextLayoutResource wraps it.
        return "Rotation DISABLED, Next: " + layoutNames[layoutRotationIndex] + " (index: " + layoutRotationIndex + ")";
    }


    /**
     * Setup standard close button (for non-zen layouts)
     */
    private void setupStandardCloseButton(ImageButton closeButton) {
        closeButton.setClickable(true);
        closeButton.setFocusable(true);
        closeButton.setOnClickListener(v -> onFullScreenNativeAdDismissed());
    }

    /**
     * Setup zen layout timer (TIME_COUNT_DOWN second countdown)
     */
    private void setupZenLayoutTimer(Dialog dialog, ImageButton closeButton) {
        // Get timer UI elements
        timerText = dialog.findViewById(R.id.timer_text);
        timerCircle = dialog.findViewById(R.id.timer_circle);
        zenCloseButton = closeButton;

        // Zen layout: Hide close button initially
        zenCloseButton.setVisibility(View.GONE);
        zenCloseButton.setAlpha(0f);

        // Setup close button click listener
        zenCloseButton.setOnClickListener(v -> {
            stopZenTimer();
            onFullScreenNativeAdDismissed();
        });

        // Start timer for close button
        startCloseButtonTimer();
    }

    /**
     * Start zen timer for showing close button
     */
    private void startCloseButtonTimer() {
        zenCloseButtonTimer = new CountDownTimer(TIME_COUNT_DOWN * COUNTDOWN_DURATION_MILLIS, COUNTDOWN_DURATION_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same rounding as the Timer layout: 1500 ms left shows 2.
                int secondsRemaining = (int) (millisUntilFinished / 1000) + 1;

                if (timerText != null) {
                    timerText.setText(String.valueOf(secondsRemaining));
                }
            }

            @Override
            public void onFinish() {
                showZenCloseButton();
            }
        };

        zenCloseButtonTimer.start();
    }

    /**
     * Show zen layout close button after timer finishes
     */
    private void showZenCloseButton() {
        // All three references are cleared on dismissal, so a timer that finishes after the dialog
        // has closed changes nothing.
        if (zenCloseButton != null && timerText != null && timerCircle != null) {
            // Hide timer elements
            timerText.setVisibility(View.GONE);
            timerCircle.setVisibility(View.GONE);

            // Show and animate close button
            zenCloseButton.setVisibility(View.VISIBLE);
            zenCloseButton.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Stop zen timer
     */
    private void stopZenTimer() {
        if (zenCloseButtonTimer != null) {
            zenCloseButtonTimer.cancel();
            zenCloseButtonTimer = null;
        }
    }

    /**
     * Setup Timer layout (Option6) with countdown timer before enabling close button
     */
    private void setupTimerLayout(Dialog dialog) {
        // Find UI elements from timer layout
        timerGroup = dialog.findViewById(R.id.ad_time_group);
        timerRemainingText = dialog.findViewById(com.microsoft.xboxtcui.R.id.friendfinder_add_phone_title);
        timerCloseButton = dialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title_comment);

        // The countdown and close handler are wired only when all three views exist. The dialog
        // cannot be cancelled, so the layout must provide them for the dialog to close.
        if (timerGroup != null && timerRemainingText != null && timerCloseButton != null) {
            // Reset flag
            isTimerCloseButtonClickable = false;

            // Initially set close button to semi-transparent and not clickable
            timerCloseButton.setAlpha(0.5f);
            timerGroup.setVisibility(View.VISIBLE);

            // Setup click listener (will only work after countdown)
            timerCloseButton.setOnClickListener(v -> {
                // Clicks during the countdown are ignored; the 0.5 alpha is only a visual cue.
                if (isTimerCloseButtonClickable) {
                    stopTimerLayoutCountdown();
                    onFullScreenNativeAdDismissed();
                }
            });

            // Start countdown timer
            startTimerLayoutCountdown();
        }
    }

    /**
     * Start countdown timer for Timer layout
     */
    private void startTimerLayoutCountdown() {
        // int times long gives a long: a countdown of 3 lasts 3000 ms with a tick each second. A
        // value of 0 or less finishes at once.
        timerLayoutCountdown = new CountDownTimer(TIME_COUNT_DOWN * COUNTDOWN_DURATION_MILLIS, COUNTDOWN_DURATION_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The +1 rounds up so the display never reads 0. For example, 2400 ms left shows 3
                // and 400 ms shows 1.
                int secondsRemaining = (int) (millisUntilFinished / 1000) + 1;

                if (timerRemainingText != null) {
                    timerRemainingText.setText(secondsRemaining + "s remaining");
                }
            }

            @Override
            public void onFinish() {
                enableTimerCloseButton();
            }
        };

        timerLayoutCountdown.start();
    }

    /**
     * Enable close button in Timer layout after countdown finishes
     */
    private void enableTimerCloseButton() {
        if (timerCloseButton != null && timerRemainingText != null) {
            // Hide the countdown text
            timerRemainingText.setVisibility(View.GONE);

            // Fade to full opacity and make interactive
            timerCloseButton.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .start();

            // Enable close button
            isTimerCloseButtonClickable = true;
        }
    }

    /**
     * Stop timer layout countdown
     */
    private void stopTimerLayoutCountdown() {
        if (timerLayoutCountdown != null) {
            timerLayoutCountdown.cancel();
            timerLayoutCountdown = null;
        }
    }


    /**
     * Populate full-screen native ad content with all asset views
     */
    private void setFullScreenNativeAdContent(NativeAd nativeAd, Dialog dialog, NativeAdView adView) {
        // Set Media view (for native video)
        MediaView mediaView = dialog.findViewById(R.id.media_view);
        if (mediaView != null) {
            adView.setMediaView(mediaView);
        }

        // Set Primary view (headline)
        TextView primaryView = dialog.findViewById(R.id.primary);
        if (primaryView != null) {
            if (nativeAd.getHeadline() != null && !nativeAd.getHeadline().isEmpty()) {
                primaryView.setVisibility(View.VISIBLE);
                primaryView.setText(nativeAd.getHeadline());
                // Each asset view is registered with the ad view only when that asset has content.
                // Hidden views are never registered.
                adView.setHeadlineView(primaryView);
            } else {
                primaryView.setVisibility(View.GONE);
            }
        }

        // Set Body view (description)
        TextView bodyView = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_error);
        if (bodyView != null) {
            setTextAndVisibility(bodyView, nativeAd.getBody());
            if (nativeAd.getBody() != null && !nativeAd.getBody().isEmpty()) {
                adView.setBodyView(bodyView);
            }
        } else {
            Log.w("NativeInter_Test", "Body view not found in layout!");
        }

        // Set Call To Action button
        View ctaView = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_cancel_button);
        // Falls back to R.id.cta for layouts that lack the first id.
        if (ctaView == null) {
            // Fallback to the cta ID if the first one doesn't exist
            ctaView = dialog.findViewById(R.id.cta);
        }

        if (ctaView != null) {
            // Handle both Button and TextView
            if (ctaView instanceof TextView) {
                setTextAndVisibility((TextView) ctaView, nativeAd.getCallToAction());
            } else if (ctaView instanceof Button) {
                if (nativeAd.getCallToAction() != null && !nativeAd.getCallToAction().isEmpty()) {
                    ctaView.setVisibility(View.VISIBLE);
                    ((Button) ctaView).setText(nativeAd.getCallToAction());
                } else {
                    ctaView.setVisibility(View.GONE);
                }
            }

            // The call-to-action view is registered only when the ad supplies text for it,
            // whatever the view type.
            if (nativeAd.getCallToAction() != null && !nativeAd.getCallToAction().isEmpty()) {
                adView.setCallToActionView(ctaView);
            }
        } else {
            Log.w("NativeInter_Test", "CTA view not found in layout!");
        }

        // Set Icon view
        ImageView iconView = dialog.findViewById(com.facebook.R.id.icon);
        if (iconView != null) {
            if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.setIconView(iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        } else {
            Log.w("NativeInter_Test", "Icon view not found in layout!");
        }

        // Set Secondary view (advertiser)
        TextView secondaryView = dialog.findViewById(R.id.secondary);
        if (secondaryView != null) {
            setTextAndVisibility(secondaryView, nativeAd.getAdvertiser());
            if (nativeAd.getAdvertiser() != null && !nativeAd.getAdvertiser().isEmpty()) {
                adView.setAdvertiserView(secondaryView);
            }
        }

        // Set Star Rating view
        RatingBar starRatingView = dialog.findViewById(R.id.ad_stars);
        if (starRatingView != null) {
            if (nativeAd.getStarRating() != null) {
                starRatingView.setVisibility(View.VISIBLE);
                starRatingView.setRating(nativeAd.getStarRating().floatValue());
                adView.setStarRatingView(starRatingView);
            } else {
                starRatingView.setVisibility(View.GONE);
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Helper method to set text and visibility
     */
    private void setTextAndVisibility(TextView view, String text) {
        if (text != null && !text.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Handle full-screen native ad dismissal
     */
    private void onFullScreenNativeAdDismissed() {
        // This guard makes dismissal run once, even if the close click and the error path both
        // reach it.
        if (!mediationInterstitialShowing) {
            return;
        }

        mediationInterstitialShowing = false;

        // Clean up zen layout timer if active
        stopZenTimer();

        // Clean up timer layout countdown if active
        stopTimerLayoutCountdown();

        // Dismiss the full-screen dialog
        if (fullScreenNativeDialog != null) {
            fullScreenNativeDialog.dismiss();
            fullScreenNativeDialog = null;
        }

        // Clean up zen layout UI references
        timerText = null;
        timerCircle = null;
        zenCloseButton = null;

        // Clean up timer layout UI references
        timerRemainingText = null;
        timerCloseButton = null;
        timerGroup = null;

        // Clean up current ad and load next one
        if (mNativeAd != null) mNativeAd.destroy();
        mNativeAd = null;
        // Clearing the ad and loading at once means the next ad is fetched now, not when the
        // counter drops below 10.
        loadInterstitial();
    }

    /**
     * Handle ad revenue tracking (for paid events)
     */
    private void handleAdRevenue(AdValue adValue) {
        // Get Instance of Currency
        Currency currency = Currency.getInstance(Locale.US);

        if (adValue != null) {
            // Firebase + AppsFlyer Logging
            Bundle params = new Bundle();
            params.putString("ad_platform", "admob");
            params.putString("ad_source", "admob");
            params.putString("ad_format", "native_fullscreen");
            params.putString("ad_unit_name", NATIVE_INTERSTITIAL_AD_UNIT_ID);
            params.putString("currency", currency.getCurrencyCode());
            // getValueMicros is in millionths, so 2,500 micros becomes 0.0025.
            params.putDouble("value", adValue.getValueMicros() / 1000000.0);
            // The same parameters are sent under both event names.
            mFirebaseAnalytics.logEvent("paid_ad_impression", params);
            mFirebaseAnalytics.logEvent("ad_impression", params);

            Map<String, String> additionalParams = new HashMap<>();
            additionalParams.put("ad_unit", "native_fullscreen");

            try {
                // Log revenue from a Google AdMob impression
                AppsFlyerAdRevenue.logAdRevenue("admob",
                        MediationNetwork.googleadmob,
                        currency,
                        adValue.getValueMicros() / 1000000.0,
                        additionalParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The daily total is updated 32 ms later on the main thread. The task is added to
            // compositeDisposable so it is disposed with the rest.
            Disposable disposable = Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        calculateDailyRevenue(adValue.getValueMicros() / 1000000.0);
                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Calculate daily ad revenue tracking
     */
    private void calculateDailyRevenue(Double value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // The running total starts at 0 when nothing is stored. Micros are divided by 1,000,000,
        // so 4,000 micros adds 0.004.
        float rev = (float)(sharedPref.getFloat("TroasCache", 0) + value);
        final double THRESHOLD = 0.01;
        // Small amounts are held back until their sum reaches 0.01. For example, 0.004 + 0.004
        // stores 0.008, and the next 0.004 logs 0.012 and resets the total to 0.
        if (rev >= THRESHOLD) {
            // Log ad revenue for every 0.01 USD
            logDailyAdRevenueEvent(rev);
            editor.putFloat("TroasCache", 0f); // Reset cache about log revenue
        } else {
            editor.putFloat("TroasCache", rev); // Store accumulated revenue
        }

        // commit writes synchronously on the main thread, so the stored total is up to date before
        // the next paid event.
        editor.commit();
    }

    /**
     * Log daily ad revenue event to Firebase
     */
    private void logDailyAdRevenueEvent(float revenue) {
        Bundle params = new Bundle();
        params.putDouble("value", revenue);
        params.putString("currency", "USD");
        mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", params);
    }

    /**
     * Clean up view resources on destroy
     */
    @Override
    public void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        stopZenTimer();
        stopTimerLayoutCountdown();
        if (alertDialog != null) alertDialog.dismiss();
        if (fullScreenNativeDialog != null) {
            fullScreenNativeDialog.dismiss();
            fullScreenNativeDialog = null;
        }
        if (adBannerView != null) adBannerView.destroy();
        if (mNativeAd != null) mNativeAd.destroy();
        super.onDestroy();
    }
}
