/*
 * Runs a timed ad cycle over the host activity. A repeating interval lowers a pass budget and
 * preloads a full-screen native ad. When the budget reaches zero, it shows a pause-style dialog
 * holding either a medium-rectangle banner or a medium native ad, followed by the full-screen
 * native ad. applyConfig supplies the ad unit ids, the budget range and the countdown length, then
 * starts the loop. The full-screen dialog reveals its close control only after a countdown, and a
 * second ad preloaded meanwhile can replace the first once. Every paid event goes to Firebase
 * Analytics and AppsFlyer and is added to a cached revenue total in shared preferences.
 */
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.google.firebase.analytics.FirebaseAnalytics;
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

/**
 * Ad callbacks, Rx timers and dialog work all run on the main thread, and the show paths reach
 * into activity_context.view for openAdsView and nativeView, so the activity's view must be built
 * before the loop fires.
 */
public class ComboInterstitialView extends DaleCasey {
    /**
     * Becomes true just before the full-screen dialog is shown and false in
     * onFullScreenNativeAdDismissed. It also serves as the guard that lets the dismissal cleanup
     * run only once per showing.
     */
    private boolean isNativeInterstitialShowingBool = false;

  public ComboInterstitialView(MainActivity context) {
    super(context);
  }

  /**
   * Native-banner ads get the layout without a media area. Every other ad gets one of the five
   * TEAM_LAYOUTS at random, drawn fresh on each call, so the first and second ad in one dialog may
   * use different layouts.
   */
  private int getTeamLayoutResource(NativeAd nativeAd) {
    if (MetaAdFormat.isNativeBanner(nativeAd)) {
      return R.layout.native_ad_no_media;
    }
    int index = new Random().nextInt(TEAM_LAYOUTS.length);
    return TEAM_LAYOUTS[index];
  }

  /**
   * layoutRotationIndex is static, so this reset affects every instance and the next
   * getNextLayoutResource call starts again at the first layout.
   */
  public static void resetLayoutRotation() {
    layoutRotationIndex = 0;
  }

    /**
     * The keys are read in order and the first missing key aborts the rest of this block. For
     * example, a config without "id3" keeps the old id3 and init, and current_time_pass is not
     * reset. With "init":"30", the first show can happen after about 45 seconds of interval ticks.
     */
    @Override
  public void applyConfig(JSONObject config) {
    try {
      pe1 = config.getString("pe1");
      pe2 = config.getString("pe2");
      id3 = config.getString("id3");
      init = config.getString("init");
      current_time_pass = Integer.parseInt(init);
    } catch (Exception ignored) {
    }

    // Each bound is parsed in its own try, so a non-numeric pe1 keeps minPassTime at its previous
    // value (90 by default) while pe2 can still apply.
    try {
      minPassTime = Integer.parseInt(pe1);
    } catch (NumberFormatException ignored) {
    }
    try {
      maxPassTime = Integer.parseInt(pe2);
    } catch (NumberFormatException ignored) {
    }

    // A missing "id5" keeps the previous unit string (empty at first), which then passes through
    // trim and parseRect unchanged.
    try {
      NATIVE_INTERSTITIAL_AD_UNIT_ID = config.getString("id5");
    } catch (JSONException e) {
    }
    NATIVE_INTERSTITIAL_AD_UNIT_ID = NATIVE_INTERSTITIAL_AD_UNIT_ID.trim();
    parseRect(NATIVE_INTERSTITIAL_AD_UNIT_ID);

    // Each call subscribes one more interval into compositeDisposable. Two calls mean two loops,
    // each subtracting 5 per tick.
    StartAdsInterLoop();
  }

  /**
   * Splits on '|' into unit id, countdown seconds, medium unit id and second unit id. For example,
   * "A|5|B|C" gives NATIVE_INTERSTITIAL_AD_UNIT_ID "A", TIME_COUNT_DOWN 5,
   * id_native_using_for_mrec "B" and NATIVE_INTER_2_ID "C". If the second part is not an integer,
   * the exception stops parsing after the unit id and the later fields keep their values.
   */
  private void parseRect(String rawConfig) {
    try {
      String[] parsed = rawConfig.split("\\|");
      NATIVE_INTERSTITIAL_AD_UNIT_ID = parsed[0];
      if (parsed.length >= 2) {
        TIME_COUNT_DOWN = Integer.parseInt(parsed[1]);
      }
      if (parsed.length >= 3) {
        id_native_using_for_mrec = parsed[2];
      }
      if (parsed.length >= 4) {
        NATIVE_INTER_2_ID = parsed[3].trim();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * The first tick arrives after 15 seconds and later ticks every 5 seconds, on the main thread.
   * With current_time_pass at 30, the ticks give 25, 20, 15, 10, then 5 at 35 s; that value is
   * below 10, so the load starts. At 40 s the value is 0, and if the ad has arrived the show path
   * proceeds.
   */
  public void StartAdsInterLoop() {
    DisposableObserver<Long> observer =
        Observable.interval(15_000, 5_000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<Long>() {

                  @Override
                  public void onNext(Long aLong) {
                    // Five is subtracted per 5-second tick, so the budget counts roughly in
                    // seconds. While no ad is ready it keeps falling below zero.
                    current_time_pass -= 5;
                    // Once an ad is loaded, later ticks only test whether the budget has run out.
                    // No new load is requested while mFullScreenNativeAd is held.
                    if (isComboInterstitialReady()) {
                      // Combo interstitial is ready, check whether it can be shown
                      CheckCanShowAd();
                    } else if (current_time_pass < 10) {
                      // Loading starts only inside the last 10 units of the budget, so a fetched
                      // ad is not held for the whole wait. loadNativeInterstitial ignores repeat
                      // calls while a request is in flight.
                      loadNativeInterstitial();
                    }
                  }

                  @Override
                  public void onError(Throwable e) {}

                  @Override
                  public void onComplete() {}
                });
    compositeDisposable.add(observer);
  }

  /**
   * Each guard returns early without touching the budget, so the check repeats on the next tick:
   * no consent, budget still positive, no ad loaded, or an app-open ad on screen.
   */
  private void CheckCanShowAd() {
    if (!MainActivity.consentInformation.canRequestAds()) {
      return;
    }
    if (current_time_pass > 0) {
      return;
    }

    if (!isComboInterstitialReady()) return;

    if (activity_context.view.openAdsView.appOpenAdManager.isShowingAd) {
      return;
    }

    // Deferring 32 ms lets the current tick finish before the pause dialog flow starts. An empty
    // medium-native unit selects the banner path; otherwise the medium native path is used.
    Disposable d1 =
        Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                  if (id_native_using_for_mrec.isEmpty()) {
                    LoadMREC();
                  } else {
                    LoadNativeMediumSize();
                  }
                });
    compositeDisposable.add(d1);

    // The new budget is drawn as soon as the flow is scheduled, whether or not a dialog or ad ends
    // up shown. The next cycle therefore always waits a full minPassTime..maxPassTime range.
    current_time_pass = CreateNewTimePass();
  }

  /**
   * Loads a medium-rectangle banner for the pause dialog. The full-screen native ad is shown only
   * after the user taps a button in that dialog, or right away when the banner unit is empty or
   * the load fails.
   */
  private void LoadMREC() {

    // An empty banner unit skips the pause dialog entirely and goes straight to the full-screen
    // native ad.
    if (this.id3.trim().isEmpty()) {
      beforeShowInter();
      showComboInterAds();
      return;
    }

    // A pause dialog or full-screen ad already on screen stops a second one from stacking.
    if (isMRECShowing) return;
    if (isComboInterShowing()) return;

    // The previous banner is destroyed before a new AdView is made, so only one banner holds ad
    // resources at a time.
    if (adBannerView != null) {
      adBannerView.destroy();
      adBannerView = null;
    }
    // Reset per request so that the first callback of this new banner is acted on.
    mrecReload = 0;
    adBannerView = new AdView(activity_context);
    adBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
    adBannerView.setAdUnitId(id3);
    Bundle bundle = new Bundle();

    AdRequest adRequest =
        new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();

    // Paid events for the banner are reported under the format "banner_MEDIUM_RECTANGLE" with the
    // id3 unit.
    adBannerView.setOnPaidEventListener(
        adValue -> handleAdRevenue(adValue, "banner_MEDIUM_RECTANGLE", id3));
    adBannerView.loadAd(adRequest);

    adBannerView.setAdListener(
        new AdListener() {
          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Only the first outcome per request is used. A failure goes straight to the
            // full-screen ad, and the counter then blocks any later callback from this banner.
            if (mrecReload == 0) {
              beforeShowInter();
              showComboInterAds();
              mrecReload += 1;
            }
          }

          @Override
          public void onAdLoaded() {
            super.onAdLoaded();
            // A banner can report further loads when it refreshes. The counter makes only the
            // first success open the dialog, so a refresh does not build a second one.
            if (mrecReload == 0) {
              beforeShowInter();
              Disposable d1 =
                  Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                      .subscribe(
                          () -> {
                            CreateDialogMREC();
                          });
              compositeDisposable.add(d1);
              mrecReload += 1;
            }
          }

          @Override
          public void onAdClicked() {
            super.onAdClicked();
          }

          @Override
          public void onAdImpression() {
            super.onAdImpression();
          }

          @Override
          public void onAdOpened() {
            super.onAdOpened();
          }

          @Override
          public void onAdClosed() {
            super.onAdClosed();
          }
        });
  }

  /**
   * One label is picked at random for the pause dialog's play button each time a dialog is built.
   */
  private static String[] okAlternatives = {
    "Got it", "Sure", "Yes", "Agree", "Done", "Accept", "Confirm", "Go"
  };

  /**
   * Defers 32 ms on the main thread. Nothing appears if mFullScreenNativeAd has become null by the
   * time showComboInterstitial runs.
   */
  private void showComboInterAds() {
    Disposable d1 =
        Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                  showComboInterstitial();
                });
  }

  /**
   * A new Random on each call picks a uniform index across all eight labels.
   */
  public static String getRandomOkAlternative() {
    int index = new Random().nextInt(okAlternatives.length);
    return okAlternatives[index];
  }

  // New array for break messages, suitable for an app that reminds users to rest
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

  private static final int[] colors = {
    Color.GREEN, // 0xFF00FF00, or -16711936
    Color.BLUE, // 0xFF0000FF, or -16776961
    Color.CYAN, // 0xFF00FFFF, or -16711681
    Color.MAGENTA, // 0xFFFF00FF, or -65281
    Color.DKGRAY // 0xFF444444, or -12303292
  };

  /**
   * Picks the pause dialog title at random from the ten messages.
   */
  private String getRandomBreakMessage() {
    int index = new Random().nextInt(breakMessages.length);
    return breakMessages[index];
  }

  /**
   * Returns one of the five colors, used as the play button background.
   */
  public static int getRandomColor() {
    int index = new Random().nextInt(colors.length);
    return colors[index];
  }

  /**
   * Set true only when a pause dialog is actually shown, after its 32 ms delay. Either button
   * clears it. LoadMREC and LoadNativeMediumSize refuse to start while it is true.
   */
  public boolean isMRECShowing = false;

  /**
   * Builds the pause dialog around the already loaded adBannerView. Any exception while building
   * ends the method quietly with no dialog and no full-screen ad.
   */
  private void CreateDialogMREC() {
    try {
      // An earlier dialog reference is only dropped here, not dismissed; its flag is reset before
      // the new dialog replaces it.
      if (alertDialog != null) {
        alertDialog = null;
        isMRECShowing = false;
      }
      alertDialog = new Dialog(activity_context);
      alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      alertDialog.setContentView(R.layout.pause_dialog);

      // The transparent background lets the layout draw its own frame. A dim amount of 1.0 fully
      // darkens the screen behind the dialog.
      Window window = alertDialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(1.0f);
      }
      // Back and outside touches cannot close the dialog, so one of the two buttons is the only
      // way out and on to the full-screen ad.
      alertDialog.setCancelable(false);

      TextView titleAlert;
      Button playButton;

      titleAlert = alertDialog.findViewById(R.id.titleAlert);
      titleAlert.setText(getRandomBreakMessage());
      titleAlert.setTextColor(Color.parseColor("#000000"));

      playButton = alertDialog.findViewById(R.id.playButton);
      playButton.setText(getRandomOkAlternative());
      playButton.setBackgroundColor(getRandomColor());

      // Both buttons do the same thing: dismiss, clear the flag, then show the full-screen native
      // ad.
      playButton.setOnClickListener(
          view -> {
            if (alertDialog != null) alertDialog.dismiss();
            alertDialog = null;
            isMRECShowing = false;
            showComboInterAds();
          });

      ImageButton closeButton =
          alertDialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title);
      closeButton.setOnClickListener(
              view -> {
                if (alertDialog != null) alertDialog.dismiss();
                alertDialog = null;
                isMRECShowing = false;
                showComboInterAds();
              });

      FrameLayout containerLayout =
              alertDialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_title);

      // A View can belong to only one parent, and addView throws IllegalStateException otherwise,
      // so the banner is detached from any earlier dialog first.
      if (adBannerView.getParent() != null) {
        ((ViewGroup) adBannerView.getParent()).removeView(adBannerView);
      }

      containerLayout.removeAllViews();
      containerLayout.addView(adBannerView);

      // The flag is set and the native view hidden only at the moment the dialog appears, 32 ms
      // after it was built.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(
          () -> {
            isMRECShowing = true;
            activity_context.view.nativeView.hideNative();
            alertDialog.show();
          },
          32L);
    } catch (Exception ignored) {
    }
  }

  /**
   * Same flow as LoadMREC, but with a medium native ad rendered in its own dialog. An empty unit
   * skips the dialog and shows the full-screen ad at once.
   */
  private void LoadNativeMediumSize() {
    if (id_native_using_for_mrec.trim().isEmpty()) {
      beforeShowInter();
      showComboInterAds();
      return;
    }
    if (isMRECShowing) return;
    if (isComboInterShowing()) return;
    // isMediumNativeLoading stays true from the request until the ad arrives or fails, which
    // blocks overlapping requests.
    if (isMediumNativeLoading) {
      return;
    }
    nativeMediumReload = 0;
    isMediumNativeLoading = true;
    AdRequest adRequest = new AdRequest.Builder().build();
    AdKpiLogger.logRequest(mFirebaseAnalytics, id_native_using_for_mrec, "native_medium");
    AdLoader loader = new AdLoader.Builder(activity_context, id_native_using_for_mrec)
        .forNativeAd(nativeAd -> {
      isMediumNativeLoading = false;
      // Only the first delivered ad per request is used. nativeMediumReload is 0 only between a
      // request and its first result.
      if (nativeMediumReload != 0) return;

      nativeAd.setOnPaidEventListener(adValue -> handleAdRevenue(adValue, "native_medium", id_native_using_for_mrec));

      AdKpiLogger.logFill(mFirebaseAnalytics, nativeAd, "native_medium");

      // The previous medium ad is destroyed before the new one replaces it, so one medium ad is
      // held at a time.
      if (mMediumNativeAd != null) mMediumNativeAd.destroy();
      mMediumNativeAd = nativeAd;

      beforeShowInter();
      Disposable d1 =
          Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
              .subscribe(
                  () -> {
                    CreateDialogNativeMediumSize();
                  });
      compositeDisposable.add(d1);
      // Counting after the dialog is scheduled blocks any later delivery for this request.
      nativeMediumReload++;
    })
        .withAdListener(
      new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the ad reference is cleared. The first failure still leads on to the
        // full-screen ad, so the cycle continues without the pause dialog.
        isMediumNativeLoading = false;
        mMediumNativeAd = null;
              if (nativeMediumReload == 0) {
                  // Medium native failed, fall back to the combo interstitial
                  beforeShowInter();
                  showComboInterAds();
                  nativeMediumReload++;
              }
          }

        @Override
        public void onAdImpression() {
          AdKpiLogger.logSdkImpression(mFirebaseAnalytics, mMediumNativeAd, "native_medium");
        }
      }).build();
    loader.loadAd(adRequest);
  }

  /**
   * Shows the medium native ad in a pause dialog sized to the screen. Without a held ad it falls
   * back to the full-screen ad directly.
   */
  private void CreateDialogNativeMediumSize() {
    if (mMediumNativeAd == null) {
      beforeShowInter();
      showComboInterAds();
      return;
    }

    try {
      // As in CreateDialogMREC, an earlier dialog reference is dropped and its flag reset before
      // the new dialog is built.
      if (alertDialog != null) {
        alertDialog = null;
        isMRECShowing = false;
      }
      alertDialog = new Dialog(activity_context);
      alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      alertDialog.setContentView(R.layout.pause_dialog_native_medium);

      Window window = alertDialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());

        // Set dialog size to 80% of screen width and height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity_context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // At 80 percent of each screen side, a 1080 x 2400 display gives an 864 x 1920 dialog.
        int width = (int) (displayMetrics.widthPixels * 0.80f);
        int height = (int) (displayMetrics.heightPixels * 0.80f);

        wlp.width = width;
        wlp.height = height;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(1.0f);
      }
      alertDialog.setCancelable(false);

      TextView titleAlert;
      Button playButton;

      titleAlert = alertDialog.findViewById(R.id.titleAlert);
      // Each view is null-checked, so the layout may omit any of them without an exception.
      if (titleAlert != null) {
        titleAlert.setText(getRandomBreakMessage());
        titleAlert.setTextColor(Color.parseColor("#FFFFFF"));
      }

      playButton = alertDialog.findViewById(R.id.playButton);
      if (playButton != null) {
        playButton.setText(getRandomOkAlternative());
        playButton.setBackgroundColor(getRandomColor());

        playButton.setOnClickListener(
            view -> {
              if (alertDialog != null) alertDialog.dismiss();
              alertDialog = null;
              isMRECShowing = false;
              // The medium ad is destroyed when the user leaves the dialog, because a new one is
              // loaded each cycle.
              if (mMediumNativeAd != null) mMediumNativeAd.destroy();
              mMediumNativeAd = null;
              showComboInterAds();
            });
      }

      ImageButton closeButton =
          alertDialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title);
      if (closeButton != null) {
        closeButton.setOnClickListener(
                view -> {
                  if (alertDialog != null) alertDialog.dismiss();
                  alertDialog = null;
                  isMRECShowing = false;
                  if (mMediumNativeAd != null) mMediumNativeAd.destroy();
                  mMediumNativeAd = null;
                  showComboInterAds();
                });
      }

      FrameLayout containerLayout =
              alertDialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_title);

      if (containerLayout != null) {
        // The card is inflated with attachToRoot false and then added, so the container holds just
        // this one card.
        containerLayout.removeAllViews();

        // Inflate the medium native ad card as inner content
        View adLayout = LayoutInflater.from(activity_context)
            .inflate(R.layout.native_ad_medium_card, containerLayout, false);
        containerLayout.addView(adLayout);

        // Find the NativeAdView within the inflated layout
        NativeAdView nativeAdView =
            alertDialog.findViewById(R.id.fullscreen_native_ad_view);
        // The ad's assets are bound only when the card contains the NativeAdView; otherwise the
        // dialog shows without ad content.
        if (nativeAdView != null) {
          setFullScreenNativeAdContent(mMediumNativeAd, alertDialog, nativeAdView, "native_medium");
        }
      }

      // As with the banner dialog, the flag and hiding happen only when the dialog is displayed,
      // 32 ms later.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(
          () -> {
            isMRECShowing = true;
            activity_context.view.nativeView.hideNative();
            alertDialog.show();
          },
          32L);
    } catch (Exception ignored) {
    }
  }

  /**
   * Every path that leads to the full-screen ad calls this first. It hides the native view, calls
   * the activity's CallBackPressed and sets AdsManager.PAUSE_BY_SHOW_INTER.
   */
  private void beforeShowInter() {
    activity_context.view.nativeView.hideNative();
    MainActivity.mInstance.CallBackPressed();
    AdsManager.PAUSE_BY_SHOW_INTER = true;
  }

  /**
   * Returns an integer from minPassTime to maxPassTime inclusive: 90 and 150 give 90..150. If max
   * is below min, the bound is zero or negative, nextInt throws, and 90 is returned.
   */
  private int CreateNewTimePass() {
    int time_pass = 90;
    try {
      time_pass = new Random().nextInt((maxPassTime - minPassTime) + 1) + minPassTime;
    } catch (Exception ignored) {
    }
    return time_pass;
  }

  private boolean isMediumNativeLoading = false;
  private boolean isFullScreenNativeLoading = false;
  private Dialog fullScreenNativeDialog;
  private boolean showingSecondAd = false;
  private boolean isTimerCloseButtonClickable = false;
  /**
   * The budget the interval lowers by 5 per tick. A show is allowed only at zero or below, and it
   * is refilled by CreateNewTimePass or the config's "init".
   */
  private int current_time_pass = 0;
  private String init = "0";
  private int minPassTime = 90;
  private int maxPassTime = 150;
  private String pe1 = "90";
  private String pe2 = "150";
  /**
   * The banner unit for the pause dialog. An empty value means the full-screen ad is shown without
   * a banner dialog.
   */
  private String id3 = "";
  /**
   * The full-screen native unit, taken from the first '|' part of "id5". While empty, no
   * full-screen ad is ever loaded.
   */
  private String NATIVE_INTERSTITIAL_AD_UNIT_ID = "";
  /**
   * An optional unit for the second full-screen ad. When empty, loadSecondNativeAd reuses
   * NATIVE_INTERSTITIAL_AD_UNIT_ID.
   */
  private String NATIVE_INTER_2_ID = "";
  /**
   * Ready simply means a full-screen ad is held. The reference is cleared on load failure and
   * after dismissal.
   */
  boolean isComboInterstitialReady() {
    return mFullScreenNativeAd != null;
  }

  /**
   * Requests the full-screen native ad. It does nothing without a unit or consent, while a request
   * is in flight, or while an ad is already held.
   */
  void loadNativeInterstitial() {
    if (NATIVE_INTERSTITIAL_AD_UNIT_ID.isEmpty()) return;
    if (!MainActivity.consentInformation.canRequestAds()) return;
    if (isFullScreenNativeLoading) return;
    if (mFullScreenNativeAd != null) return;

    isFullScreenNativeLoading = true;
    AdRequest request = new AdRequest.Builder().build();
    AdKpiLogger.logRequest(mFirebaseAnalytics, NATIVE_INTERSTITIAL_AD_UNIT_ID, "native_fullscreen");

    AdLoader adLoader =
        new AdLoader.Builder(activity_context, NATIVE_INTERSTITIAL_AD_UNIT_ID)
            .forNativeAd(
                nativeAd -> {
                  // The flag is cleared before storing the ad, and setNativeAdCallbacks must run
                  // after the field is set because it reads mFullScreenNativeAd.
                  isFullScreenNativeLoading = false;
                  mFullScreenNativeAd = nativeAd;
                  AdKpiLogger.logFill(mFirebaseAnalytics, mFullScreenNativeAd, "native_fullscreen");
                  setNativeAdCallbacks();
                })
            .withAdListener(
                new AdListener() {
                  @Override
                  public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed request leaves no ad. The next tick with the budget below 10 simply
                    // tries again.
                    isFullScreenNativeLoading = false;
                    mFullScreenNativeAd = null;
                    AdKpiLogger.logNoFill(
                        mFirebaseAnalytics,
                        NATIVE_INTERSTITIAL_AD_UNIT_ID,
                        "native_fullscreen",
                        adError != null ? adError.getMessage() : null);
                  }

                  @Override
                  public void onAdImpression() {
                    AdKpiLogger.logSdkImpression(mFirebaseAnalytics, mFullScreenNativeAd, "native_fullscreen");
                  }

                  @Override
                  public void onAdClicked() {}
                })
            .build();

    adLoader.loadAd(request);
  }

  /**
   * Shows only an already loaded ad; it never starts a load itself.
   */
  void showComboInterstitial() {
    if (mFullScreenNativeAd != null) {
      showFullScreenNativeAd(mFullScreenNativeAd);
    }
  }

  /**
   * Paid events are reported under "native_fullscreen" with the main unit id, even though the
   * second ad registers its own listener with its own unit.
   */
  private void setNativeAdCallbacks() {
    if (mFullScreenNativeAd == null) return;

    mFullScreenNativeAd.setOnPaidEventListener(
        new OnPaidEventListener() {
          @Override
          public void onPaidEvent(AdValue value) {
            // Track paid event
            handleAdRevenue(value, "native_fullscreen", NATIVE_INTERSTITIAL_AD_UNIT_ID);
          }
        });
  }

  /**
   * Opens the full-screen dialog for the first ad and then begins preloading the second ad, so it
   * can arrive during the countdown. Any exception routes to the dismissal cleanup.
   */
  private void showFullScreenNativeAd(NativeAd nativeAd) {
    try {
      // Dismiss existing dialog if any
      if (fullScreenNativeDialog != null) {
        fullScreenNativeDialog.dismiss();
        fullScreenNativeDialog = null;
      }

      fullScreenNativeDialog = new Dialog(activity_context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      fullScreenNativeDialog.setContentView(getTeamLayoutResource(nativeAd));
      fullScreenNativeDialog.setCancelable(false);
      NativeAdView nativeAdView = fullScreenNativeDialog.findViewById(R.id.native_ad_view);
      bindTeamLayout(nativeAdView, nativeAd);
      setupTeamCloseFlow(fullScreenNativeDialog);

      // The flag is set before show() so that isComboInterShowing is already true when the dialog
      // appears. showingSecondAd is reset so this showing may advance once.
      isNativeInterstitialShowingBool = true;
      fullScreenNativeDialog.show();
      showingSecondAd = false;
      loadSecondNativeAd();

    } catch (Exception e) {
      onFullScreenNativeAdDismissed();
    }
  }

  /**
   * Binds each asset only when both its view and its value exist. Missing pieces leave the view as
   * the layout defines it, except media, body and icon, which are hidden.
   */
  private void bindTeamLayout(NativeAdView nativeAdView, NativeAd nativeAd) {
    if (nativeAdView == null || nativeAd == null) {
      return;
    }

    MediaView mediaView = nativeAdView.findViewById(R.id.ad_media_view);
    if (mediaView != null && nativeAd.getMediaContent() != null) {
      mediaView.setMediaContent(nativeAd.getMediaContent());
      nativeAdView.setMediaView(mediaView);
    } else if (mediaView != null) {
      mediaView.setVisibility(View.GONE);
    }

    TextView headline = nativeAdView.findViewById(R.id.ad_headline);
    if (headline != null && nativeAd.getHeadline() != null) {
      headline.setText(nativeAd.getHeadline());
      nativeAdView.setHeadlineView(headline);
    }

    TextView body = nativeAdView.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_error);
    if (body != null) {
      if (nativeAd.getBody() != null) {
        body.setText(nativeAd.getBody());
        nativeAdView.setBodyView(body);
      } else {
        body.setVisibility(View.INVISIBLE);
      }
    }

    TextView cta = nativeAdView.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_cancel_button);
    if (cta != null && nativeAd.getCallToAction() != null) {
      cta.setText(nativeAd.getCallToAction());
      nativeAdView.setCallToActionView(cta);
    }

    // With a drawable, the icon is filled and registered. In a layout without a media view, the
    // empty icon is still registered; with a media view present, it is hidden.
    ImageView icon = nativeAdView.findViewById(R.id.ad_icon);
    if (icon != null) {
      NativeAd.Image iconImage = nativeAd.getIcon();
      if (iconImage != null && iconImage.getDrawable() != null) {
        icon.setImageDrawable(iconImage.getDrawable());
        nativeAdView.setIconView(icon);
      } else if (mediaView == null) {
        nativeAdView.setIconView(icon);
      } else {
        icon.setVisibility(View.GONE);
      }
    }

    RatingBar rating = nativeAdView.findViewById(R.id.ad_rating);
    // A rating of zero or less is treated as absent, so no empty star bar is registered.
    if (rating != null && nativeAd.getStarRating() != null && nativeAd.getStarRating() > 0) {
      rating.setRating(nativeAd.getStarRating().floatValue());
      nativeAdView.setStarRatingView(rating);
    }

    TextView price = nativeAdView.findViewById(R.id.ad_price);
    if (price != null && nativeAd.getPrice() != null) {
      price.setText(nativeAd.getPrice());
      nativeAdView.setPriceView(price);
    }

    TextView store = nativeAdView.findViewById(R.id.ad_store);
    if (store != null && nativeAd.getStore() != null) {
      store.setText(nativeAd.getStore());
      nativeAdView.setStoreView(store);
    }

    TextView advertiser = nativeAdView.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_error_symbol);
    if (advertiser != null && nativeAd.getAdvertiser() != null) {
      advertiser.setText(nativeAd.getAdvertiser());
      nativeAdView.setAdvertiserView(advertiser);
    }

    AdKpiLogger.logImpression(mFirebaseAnalytics, nativeAd, "native_fullscreen");
    // setNativeAd comes last so that every view registered above is attached to the ad in one
    // step.
    nativeAdView.setNativeAd(nativeAd);
  }

  /**
   * Hides the close control and runs a TIME_COUNT_DOWN-second countdown. When it ends, the
   * countdown and store button disappear and close becomes available. Called again when advancing,
   * it restarts the full countdown for the second ad.
   */
  private void setupTeamCloseFlow(Dialog dialog) {
    TextView countdown = dialog.findViewById(R.id.tv_count_time);
    View closeButton = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_text);
    View openStoreButton = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_button);
    View templateCta = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_cancel_button);

    if (closeButton != null) {
      closeButton.setVisibility(View.INVISIBLE);
    }
    if (openStoreButton != null) {
      openStoreButton.setVisibility(View.VISIBLE);
      // The store button forwards its click to the template's call-to-action view. That view was
      // registered with the NativeAdView in bindTeamLayout, so the click is handled as an ad
      // click.
      openStoreButton.setOnClickListener(
          v -> {
            if (templateCta != null) {
              templateCta.performClick();
            }
          });
    }
    if (countdown != null) {
      countdown.setVisibility(View.VISIBLE);
    }

    // Cancelling first keeps a single countdown running when this flow is set up again for the
    // second ad.
    stopTimerLayoutCountdown();
    timerLayoutCountdown =
        new CountDownTimer(TIME_COUNT_DOWN * 1000L, 1000L) {
          @Override
          public void onTick(long millisUntilFinished) {
            if (countdown != null) {
              // Rounding up shows whole seconds. With TIME_COUNT_DOWN 3, a tick at 2400 ms
              // displays 3 and one at 1400 ms displays 2.
              countdown.setText(String.valueOf((int) Math.ceil(millisUntilFinished / 1000.0)));
            }
          }

          @Override
          public void onFinish() {
            if (countdown != null) {
              countdown.setVisibility(View.GONE);
            }
            if (openStoreButton != null) {
              openStoreButton.setVisibility(View.GONE);
            }
            if (closeButton != null) {
              closeButton.setVisibility(View.VISIBLE);
              closeButton.setOnClickListener(v -> closeOrAdvanceTeam());
            } else {
              // A layout without a close view cannot be closed by hand, so it closes or advances
              // on its own when the countdown ends.
              closeOrAdvanceTeam();
            }
          }
        };
    timerLayoutCountdown.start();
  }

  /**
   * Preloads the ad that may replace the first one. It does nothing while a request is in flight
   * or while an unused second ad is held.
   */
  private void loadSecondNativeAd() {
    String adUnitId = NATIVE_INTER_2_ID.isEmpty() ? NATIVE_INTERSTITIAL_AD_UNIT_ID : NATIVE_INTER_2_ID;
    if (adUnitId.isEmpty()) {
      return;
    }
    if (isSecondNativeLoading || mSecondNativeAd != null) {
      return;
    }

    isSecondNativeLoading = true;
    AdKpiLogger.logRequest(mFirebaseAnalytics, adUnitId, "native_fullscreen");
    // The single-slot array lets the impression callback, built before the ad exists, read the ad
    // delivered later. A lambda can only capture effectively final locals.
    NativeAd[] holder = new NativeAd[1];
    AdLoader loader =
        new AdLoader.Builder(activity_context, adUnitId)
            .forNativeAd(
                nativeAd -> {
                  isSecondNativeLoading = false;
                  holder[0] = nativeAd;
                  nativeAd.setOnPaidEventListener(value -> handleAdRevenue(value, "native_fullscreen", adUnitId));
                  AdKpiLogger.logFill(mFirebaseAnalytics, nativeAd, "native_fullscreen");
                  mSecondNativeAd = nativeAd;
                })
            .withAdListener(
                new AdListener() {
                  @Override
                  public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isSecondNativeLoading = false;
                    AdKpiLogger.logNoFill(
                        mFirebaseAnalytics,
                        adUnitId,
                        "native_fullscreen",
                        loadAdError != null ? loadAdError.getMessage() : null);
                  }

                  @Override
                  public void onAdImpression() {
                    AdKpiLogger.logSdkImpression(mFirebaseAnalytics, holder[0], "native_fullscreen");
                  }
                })
            .build();
    loader.loadAd(new AdRequest.Builder().build());
  }

  /**
   * At most one swap per showing. After the second ad, or when no second ad is ready, closing
   * dismisses everything.
   */
  private void closeOrAdvanceTeam() {
    if (showingSecondAd || mSecondNativeAd == null || fullScreenNativeDialog == null) {
      onFullScreenNativeAdDismissed();
      return;
    }
    advanceToSecondAd();
  }

  /**
   * The second-ad field is cleared first so loadSecondNativeAd can fetch a fresh one later. The
   * dialog is reused, with its content replaced and the countdown restarted.
   */
  private void advanceToSecondAd() {
    NativeAd nextAd = mSecondNativeAd;
    mSecondNativeAd = null;
    if (nextAd == null || fullScreenNativeDialog == null) {
      onFullScreenNativeAdDismissed();
      return;
    }

    try {
      showingSecondAd = true;
      stopTimerLayoutCountdown();
      // The first ad is destroyed only when it is a different object, so swapping can never
      // destroy the ad about to be shown.
      if (mFullScreenNativeAd != null && mFullScreenNativeAd != nextAd) {
        mFullScreenNativeAd.destroy();
      }
      mFullScreenNativeAd = nextAd;
      fullScreenNativeDialog.setContentView(getTeamLayoutResource(nextAd));
      NativeAdView nativeAdView = fullScreenNativeDialog.findViewById(R.id.native_ad_view);
      bindTeamLayout(nativeAdView, nextAd);
      setupTeamCloseFlow(fullScreenNativeDialog);
    } catch (Exception e) {
      onFullScreenNativeAdDismissed();
    }
  }

  // Helper method to get next layout resource
  private int getNextLayoutResource() {
    // Returns layouts in turn through a shared static index. The index is advanced modulo 4, so
    // after index 3 it wraps to 0.
    int[] layouts = {
      R.layout.fullscreen_native_ad_option1_gradient,
      R.layout.fullscreen_native_ad_option2_floating,
      R.layout.fullscreen_native_ad_option3_compact,
      R.layout.fullscreen_native_ad_option4_shopee,
    };

    int resourceId = layouts[layoutRotationIndex];
    layoutRotationIndex = (layoutRotationIndex + 1) % layouts.length;

    getLayoutName(resourceId);

    return resourceId;
  }

  // Helper method to get layout name
  private String getLayoutName(int layoutResId) {
    // Maps a layout resource to a display name, with "Original" for any resource not listed.
    if (layoutResId == R.layout.fullscreen_native_ad_option1_gradient) return "Gradient";
    if (layoutResId == R.layout.fullscreen_native_ad_option2_floating) return "Floating";
    if (layoutResId == R.layout.fullscreen_native_ad_option3_compact) return "Compact";
    if (layoutResId == R.layout.fullscreen_native_ad_option4_shopee) return "Shopee";
    if (layoutResId == R.layout.fullscreen_native_ad_option5_zen) return "Zen";
    if (layoutResId == R.layout.fullscreen_native_ad_option6_timer) return "Timer";
    return "Original";
  }

  // Get rotation status for debugging
  public static String getRotationStatus() {
    // layoutRotationIndex stays within 0..3 when set by getNextLayoutResource, so it always falls
    // inside the five names.
    String[] names = {"Gradient", "Floating", "Compact", "Shopee", "Zen"};
    return "Rotation " + (USE_LAYOUT_ROTATION ? "ENABLED" : "DISABLED") +
           ", Next: " + names[layoutRotationIndex] + " (index: " + layoutRotationIndex + ")";
  }

  // Helper method to set standard close button behavior
  private void setupStandardCloseButton(ImageButton closeButton) {
    // The close button dismisses the ad at once, with no countdown.
    closeButton.setClickable(true);
    closeButton.setFocusable(true);
    closeButton.setOnClickListener(v -> onFullScreenNativeAdDismissed());
  }

  // Setup timer layout with Zen animation (for Option5 Zen layout)
  private void setupZenLayoutTimer(Dialog dialog, ImageButton closeButton) {
    // Keeps references to the timer views so the countdown and reveal can reach them. The close
    // button starts hidden and fully transparent.
    timerText = dialog.findViewById(R.id.timer_text);
    timerCircle = dialog.findViewById(R.id.timer_circle);
    zenCloseButton = closeButton;

    // Hide close button initially, will show after countdown
    zenCloseButton.setVisibility(View.GONE);
    zenCloseButton.setAlpha(0f);

    zenCloseButton.setOnClickListener(v -> {
      stopZenTimer();
      onFullScreenNativeAdDismissed();
    });

    startCloseButtonTimer();
  }

  // Start countdown timer for close button (Zen style)
  private void startCloseButtonTimer() {
    // The timer is kept in zenCloseButtonTimer so stopZenTimer and the dismissal cleanup can
    // cancel it.
    zenCloseButtonTimer =
        new CountDownTimer(1000L * TIME_COUNT_DOWN, 1000L) {
          @Override
          public void onTick(long millisUntilFinished) {
            // Integer division plus one rounds up: 2400 ms shows 3 and 900 ms shows 1.
            int secondsLeft = (int) (millisUntilFinished / 1000) + 1;
            if (timerText != null) {
              timerText.setText(String.valueOf(secondsLeft));
            }
          }

          @Override
          public void onFinish() {
            showZenCloseButton();
          }
        }.start();
  }

  // Show close button with animation (Zen style)
  private void showZenCloseButton() {
    // The reveal runs only while all three views are still held, since the dismissal cleanup sets
    // them to null.
    if (zenCloseButton != null && timerText != null && timerCircle != null) {
      timerText.setVisibility(View.GONE);
      timerCircle.setVisibility(View.GONE);
      zenCloseButton.setVisibility(View.VISIBLE);
      zenCloseButton.animate().alpha(1f).setDuration(300).start();
    }
  }

  // Stop Zen timer if running
  private void stopZenTimer() {
    // Cancelling and clearing the reference makes repeated calls harmless.
    if (zenCloseButtonTimer != null) {
      zenCloseButtonTimer.cancel();
      zenCloseButtonTimer = null;
    }
  }

  // Setup timer layout (for Option6 Countdown Timer layout)
  private void setupTimerLayout(Dialog dialog) {
    // Returns quietly when the layout lacks any of the three timer views, leaving the layout
    // without a countdown.
    timerGroup = dialog.findViewById(R.id.ad_time_group);
    timerRemainingText = dialog.findViewById(com.microsoft.xboxtcui.R.id.friendfinder_add_phone_title);
    timerCloseButton = dialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title_comment);

    if (timerGroup == null || timerRemainingText == null || timerCloseButton == null) {
      return; // Layout doesn't have timer elements
    }

    // The close button is drawn at half opacity and its clicks are ignored until
    // enableTimerCloseButton sets the flag.
    isTimerCloseButtonClickable = false;
    timerCloseButton.setAlpha(0.5f); // Semi-transparent initially

    // Show timer group
    timerGroup.setVisibility(View.VISIBLE);

    // Setup close button click listener
    timerCloseButton.setOnClickListener(v -> {
      if (isTimerCloseButtonClickable) {
        stopTimerLayoutCountdown();
        onFullScreenNativeAdDismissed();
      }
    });

    // Start countdown timer
    startTimerLayoutCountdown();
  }

  // Start timer layout countdown
  private void startTimerLayoutCountdown() {
    // This shares timerLayoutCountdown with setupTeamCloseFlow, so stopTimerLayoutCountdown
    // cancels whichever of the two started last.
    timerLayoutCountdown = new CountDownTimer(1000L * TIME_COUNT_DOWN, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        // The same round-up as the other countdown: 4200 ms reads "5s remaining".
        int secondsLeft = (int) (millisUntilFinished / 1000) + 1;
        if (timerRemainingText != null) {
          timerRemainingText.setText(secondsLeft + "s remaining");
        }
      }

      @Override
      public void onFinish() {
        enableTimerCloseButton();
      }
    }.start();
  }

  // Enable timer layout close button
  private void enableTimerCloseButton() {
    // The button becomes usable only while its views are still held; after dismissal both are null
    // and nothing happens.
    if (timerCloseButton != null && timerRemainingText != null) {
      // Hide timer text
      timerRemainingText.setVisibility(View.GONE);

      // Animate close button to full opacity
      timerCloseButton.animate().alpha(1f).setDuration(300).start();

      // Enable click
      isTimerCloseButtonClickable = true;
    }
  }

  // Stop timer layout countdown if running
  private void stopTimerLayoutCountdown() {
    if (timerLayoutCountdown != null) {
      timerLayoutCountdown.cancel();
      timerLayoutCountdown = null;
    }
  }

  /**
   * Binds a native ad into the medium card. Media or icon goes through
   * MetaAdFormat.bindMediaOrIcon, and each text view is shown only for a non-empty value. Only
   * views that received content are registered with the NativeAdView.
   */
  private void setFullScreenNativeAdContent(
      NativeAd nativeAd, Dialog dialog, NativeAdView nativeAdView, String adFormat) {

        // Set media view for video ads
    MediaView mediaView = dialog.findViewById(R.id.media_view);
    ImageView mediaImageView = dialog.findViewById(R.id.ad_icon_large);
    MetaAdFormat.bindMediaOrIcon(nativeAdView, nativeAd, mediaView, mediaImageView);
    
    AdKpiLogger.logImpression(mFirebaseAnalytics, nativeAd, adFormat);

    // Set headline
    TextView headline = dialog.findViewById(R.id.primary);
    if (headline != null) {
      // An empty headline string is treated like null, and the view is removed from the layout.
      if (nativeAd.getHeadline() != null && !nativeAd.getHeadline().isEmpty()) {
        headline.setVisibility(View.VISIBLE);
        headline.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(headline);
      } else {
        headline.setVisibility(View.GONE);
      }
    }

    // Set body text
    TextView body = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_error);
    if (body != null) {
      setTextAndVisibility(body, nativeAd.getBody());
      if (nativeAd.getBody() != null && !nativeAd.getBody().isEmpty()) {
        nativeAdView.setBodyView(body);
      }
    } else {
      Log.w("NativeInter_Test", "Body view not found in layout!");
    }

    // Set call to action button
    // Try friend_finder_cancel_button first, then fall back to cta
    View ctaButton = dialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_cancel_button);
    // Two view ids are tried so that cards using either one get a call-to-action.
    if (ctaButton == null) {
      ctaButton = dialog.findViewById(R.id.cta);
    }

    if (ctaButton != null) {
      if (ctaButton instanceof TextView) {
        setTextAndVisibility(((TextView) ctaButton), nativeAd.getCallToAction());
      } else if (ctaButton instanceof Button) {
        if (nativeAd.getCallToAction() != null && !nativeAd.getCallToAction().isEmpty()) {
          ctaButton.setVisibility(View.VISIBLE);
          ((Button) ctaButton).setText(nativeAd.getCallToAction());
        } else {
          ctaButton.setVisibility(View.GONE);
        }
      }

      // The call-to-action is registered only when it has text, so a hidden view is not attached
      // to the ad.
      if (nativeAd.getCallToAction() != null && !nativeAd.getCallToAction().isEmpty()) {
        nativeAdView.setCallToActionView(ctaButton);
      }
    } else {
      Log.w("NativeInter_Test", "CTA view not found in layout!");
    }

    // Set icon
    ImageView icon = dialog.findViewById(com.facebook.R.id.icon);
    if (icon != null) {
      // Native-banner ads never show this icon, even when one is available.
      if (MetaAdFormat.isNativeBanner(nativeAd)) {
        icon.setVisibility(View.GONE);
      } else if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
        icon.setVisibility(View.VISIBLE);
        icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        nativeAdView.setIconView(icon);
      } else {
        icon.setVisibility(View.GONE);
      }
    } else {
      Log.w("NativeInter_Test", "Icon view not found in layout!");
    }

    // Set advertiser (secondary text)
    TextView advertiser = dialog.findViewById(R.id.secondary);
    if (advertiser != null) {
      setTextAndVisibility(advertiser, nativeAd.getAdvertiser());
      if (nativeAd.getAdvertiser() != null && !nativeAd.getAdvertiser().isEmpty()) {
        nativeAdView.setAdvertiserView(advertiser);
      }
    }

    // Set star rating
    RatingBar ratingBar = dialog.findViewById(R.id.ad_stars);
    if (ratingBar != null) {
      // Unlike bindTeamLayout, a rating of zero is still shown here; only a null rating hides the
      // bar.
      if (nativeAd.getStarRating() != null) {
        ratingBar.setVisibility(View.VISIBLE);
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        nativeAdView.setStarRatingView(ratingBar);
      } else {
        ratingBar.setVisibility(View.GONE);
      }
    }

    // Register the native ad
    nativeAdView.setNativeAd(nativeAd);
  }

  /**
   * Null and empty text both hide the view, so no blank line takes space in the card.
   */
  private void setTextAndVisibility(TextView textView, String text) {
    if (text != null && !text.isEmpty()) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Ends a full-screen showing. It stops both countdown kinds, dismisses the dialog, drops the
   * held timer views and destroys the current ad. Clearing mFullScreenNativeAd lets the interval
   * load the next ad.
   */
  private void onFullScreenNativeAdDismissed() {
    // Prevent multiple dismissal calls
    if (!isNativeInterstitialShowingBool) {
      return;
    }

    // Clearing the flag first makes a second call, such as from a close tap after a failure,
    // return at the guard.
    isNativeInterstitialShowingBool = false;

    // Stop Zen timer if running
    stopZenTimer();

    // Stop timer layout countdown if running
    stopTimerLayoutCountdown();

    // Dismiss and clean up dialog
    if (fullScreenNativeDialog != null) {
      fullScreenNativeDialog.dismiss();
      fullScreenNativeDialog = null;
    }

    // Clean up references
    timerText = null;
    timerCircle = null;
    zenCloseButton = null;
    timerRemainingText = null;
    timerCloseButton = null;
    timerGroup = null;

    // Destroy native ad
    if (mFullScreenNativeAd != null) {
      try {
        mFullScreenNativeAd.destroy();
      } catch (Throwable ignored) {
      }
      mFullScreenNativeAd = null;
    }
    // Reset so the next showing can again advance to a second ad.
    showingSecondAd = false;
  }

  /**
   * Reports one paid event in US dollars to Firebase Analytics as both "paid_ad_impression" and
   * "ad_impression", and to AppsFlyer. It then adds the value to the cached revenue total. A null
   * value is ignored.
   */
  private void handleAdRevenue(AdValue adValue, String adUnitContext, String adUnitId) {
    Currency usd = Currency.getInstance(Locale.US);

    if (adValue != null) {
      Bundle bundle = new Bundle();
      bundle.putString("ad_platform", "admob");
      bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, "admob");
      bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adUnitContext);
      bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId);
      bundle.putString(FirebaseAnalytics.Param.CURRENCY, usd.getCurrencyCode());
      // Micros are divided by one million: 12345 micros becomes 0.012345 dollars.
      bundle.putDouble(FirebaseAnalytics.Param.VALUE, adValue.getValueMicros() / 1_000_000.0);
      mFirebaseAnalytics.logEvent("paid_ad_impression", bundle);
      // Ensure ad_impression is also logged for KPI tracking
      mFirebaseAnalytics.logEvent("ad_impression", bundle);

      // Track with AppsFlyer
      Map<String, String> params = new HashMap<>();
      params.put("ad_unit", adUnitContext);

      try {
        AppsFlyerAdRevenue.logAdRevenue(
            "admob",
            MediationNetwork.googleadmob,
            usd,
            adValue.getValueMicros() / 1_000_000.0,
            params);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The preference update runs 32 ms later on the main thread rather than inside the ad SDK
      // callback.
      Disposable d1 =
              Completable.timer(32L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                      .subscribe(
                              () -> {
                                CalculateDailyRevenue(adValue.getValueMicros() / 1_000_000.0);
                              });
      compositeDisposable.add(d1);
    }
  }

  /**
   * The initializer runs right after the superclass constructor returns, so activity_context must
   * already be set by then.
   */
  private SharedPreferences sharedPref =
          PreferenceManager.getDefaultSharedPreferences(activity_context.getApplicationContext());

  /**
   * Adds the value to the cached total and sends a "Daily_Ads_Revenue" event once the total
   * reaches 0.01. For example, 0.004 + 0.003 stores 0.007, and a further 0.005 gives 0.012, which
   * is logged, after which the cache returns to 0.
   */
  private void CalculateDailyRevenue(Double value) {
    SharedPreferences.Editor editor = sharedPref.edit();
    float moneyday = (float) (sharedPref.getFloat("TroasCache", 0) + value);

    if (moneyday >= 0.01) {
      // check if need log firebase revenue
      LogTroasFirebaseAdRevenueEvent(moneyday);
      editor.putFloat("TroasCache", 0);
    } else {
      editor.putFloat("TroasCache", moneyday);
    }
    // commit writes synchronously, so the total is stored before the next paid event reads it.
    editor.commit();
  }

  /**
   * The value is the whole accumulated total, at least 0.01, not the single impression that
   * crossed the threshold.
   */
  private void LogTroasFirebaseAdRevenueEvent(float ValueLog) {
    // LogTroas Value
    Bundle params = new Bundle();
    params.putDouble(FirebaseAnalytics.Param.VALUE, ValueLog);
    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
    mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", params);
  }

  @Override
  public void onCreate() {}

  @Override
  public void onPause() {}

  @Override
  public void onResume() {}

  /**
   * Stops the countdowns, closes both dialog kinds and destroys every held native ad before the
   * superclass teardown.
   */
  @Override
  public void onDestroy() {
    stopZenTimer();
    stopTimerLayoutCountdown();
    if (alertDialog != null) alertDialog.dismiss();
    if (fullScreenNativeDialog != null) {
      fullScreenNativeDialog.dismiss();
      fullScreenNativeDialog = null;
    }
    if (mFullScreenNativeAd != null) mFullScreenNativeAd.destroy();
    if (mSecondNativeAd != null) mSecondNativeAd.destroy();
    if (mMediumNativeAd != null) mMediumNativeAd.destroy();
    super.onDestroy();
  }

  @Override
  public void onStop() {}

  boolean isInterShowing() {
    return isComboInterShowing();
  }

  /**
   * Counts only the full-screen native ad. The pause dialogs are tracked separately by
   * isMRECShowing.
   */
  boolean isComboInterShowing() {
    // Check if the fullscreen native ad is showing
    return isNativeInterstitialShowingBool;
  }

    /**
     * Static, so every instance shares the rotation position read by getNextLayoutResource and
     * getRotationStatus.
     */
    private static int layoutRotationIndex = 0; // For rotating through layout designs
    private static final boolean USE_LAYOUT_ROTATION = false;
  private CountDownTimer zenCloseButtonTimer;
  /**
   * Shared by the team layouts and the timer layout, and cancelled through
   * stopTimerLayoutCountdown.
   */
  private CountDownTimer timerLayoutCountdown; // For timer layout (Option6)

  // Track Zen timer views to check visibility
  private TextView timerText;
  private View timerCircle;
  private ImageButton zenCloseButton;

  // Track timer layout views
  private TextView timerRemainingText;
  private ImageView timerCloseButton;
  private LinearLayout timerGroup;
  private static final boolean FAST_COMBO = false;

  private static final boolean USE_TEAM_LAYOUTS = true;

  /**
   * The pool that getTeamLayoutResource picks from at random for ads that are not native banners.
   */
  private static final int[] TEAM_LAYOUTS = {
    R.layout.native_ad1,
    R.layout.native_ad2,
    R.layout.native_ad3,
    R.layout.native_ad4,
    R.layout.native_ad5,
  };

  // Layout options constants
  private static final int LAYOUT_ORIGINAL = 0;
  private static final int LAYOUT_GRADIENT = 1;
  private static final int LAYOUT_FLOATING = 2;
  private static final int LAYOUT_COMPACT = 3;
  private static final int LAYOUT_SHOPEE = 4;
  private static final int LAYOUT_ZEN = 5;
  private static final int LAYOUT_TIMER = 6;

  // Selected layout option
  private static final int CURRENT_LAYOUT = LAYOUT_TIMER;

  private static final int ZEN_TIMER_DURATION_SECONDS = 4;

  /**
   * The medium native unit, taken from the third '|' part of "id5". When empty, the banner pause
   * dialog is used instead.
   */
  private String id_native_using_for_mrec = "";

  // Get layout resource ID based on current selection
  private int getLayoutResource() {
      // Always returns the countdown-timer full-screen layout.
      return R.layout.fullscreen_native_ad_option6_timer;
  }

    /**
     * Counts results per medium native request; only the result seen at 0 is acted on.
     */
    private int nativeMediumReload = 0;
    private int mrecReload = 0;

  /**
   * One field serves both the banner and the medium native pause dialog, so only one of them is
   * tracked at a time.
   */
  private Dialog alertDialog;
  private AdView adBannerView;

  private NativeAd mMediumNativeAd;
  /**
   * The ad currently ready or on screen in the full-screen dialog. It is replaced by the second ad
   * when advancing.
   */
  private NativeAd mFullScreenNativeAd;
  /**
   * Holds the preloaded replacement until advanceToSecondAd takes it or onDestroy destroys it.
   */
  private NativeAd mSecondNativeAd;
  private boolean isSecondNativeLoading = false;
  /**
   * Seconds before the full-screen close control appears. It defaults to 3 and is replaced by the
   * second '|' part of "id5".
   */
  private int TIME_COUNT_DOWN = 3;
}
