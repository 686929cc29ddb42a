/*
 * Decides at config time between a rating prompt and a delayed full-screen interstitial ad, and
 * runs the ad's life cycle through AdMob callbacks. applyConfig reads the ad unit id, then either
 * configures and shows the rating dialog or, when an id is present and consent allows, starts an
 * asynchronous ad load. The load callback stores the ad in mSplashInterAd, wires revenue logging
 * and the full-screen callbacks, and schedules the show six seconds later on the main thread.
 * mSplashInterAd and isSplashInterShowing are shared by these callbacks, and each failure or
 * dismissal path clears them.
 */
package com.mojang;

import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import mrz07.com.betterratedialog.BetterRateDialog;
import mrz07.com.betterratedialog.NegativeReviewListener;
import mrz07.com.betterratedialog.ShowMode;

import org.json.JSONObject;

public class RickyRobbins extends DaleCasey implements NegativeReviewListener {
    /**
     * Ten rate prompts; getRandomMessage picks one uniformly, so the text can differ on every
     * call.
     */
    private static final String[] messages = {
            "Enjoying our block-building game? Show your support by rating us! Your feedback helps us grow!",
            "Build your dream world? Rate us to keep the updates coming and enhance your block-building experience!",
            "If you’re having fun building, please rate us! Your support helps improve the game for everyone!",
            "Love the game? Give us a rating and let’s keep creating amazing worlds together!",
            "Thanks for playing! If you’re enjoying the game, please rate us to support future updates!",
            "Build your perfect world and help us by rating! Your feedback makes the game better every day.",
            "Are you a block-building master? Show your support with a rating and help us improve the game!",
            "Having a great time with our block game? Your rating helps us bring you more exciting features!",
            "Your world-building skills are awesome! Reward us with a rating to keep the fun going!",
            "Loving the block-building experience? Rate us and stay tuned for more exciting updates and features!"
    };

    /**
     * Ten dialog titles chosen independently of the message, so any title can pair with any
     * message.
     */
    private static final String[] titles = {
            "Enjoying the Game?",
            "Your Feedback Matters!",
            "Loving the Block-Building Fun?",
            "Help Us Improve the Game!",
            "Share Your Experience!",
            "Build and Rate!",
            "Thanks for Playing!",
            "Help Us Improve!",
            "Keep the Fun Going!",
            "Enjoy the Experience?"
    };


    /**
     * Holds the loaded ad from onAdLoaded until dismissal or a failure; null means nothing is
     * loaded or pending.
     */
    private InterstitialAd mSplashInterAd;
    /**
     * Replaced by the "id2" config value; if that key is missing the empty default stays and no ad
     * is loaded.
     */
    private String SPLASH_INTER_AD_UNIT_ID = "";

    /**
     * True only between onAdShowedFullScreenContent and dismissal or a show failure; a load
     * failure also resets it.
     */
    public boolean isSplashInterShowing = false;
    /**
     * Field initializers run after the superclass constructor returns, so this sees
     * activity_context as that constructor left it.
     */
    BetterRateDialog betterRateDialog = new BetterRateDialog(activity_context, "");
    public RickyRobbins(MainActivity activity_context) {
        super(activity_context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void applyConfig(JSONObject jsonObject) {
        try {
            // getString throws when "id2" is absent; the empty catch keeps the previous value
            // instead of aborting applyConfig.
            SPLASH_INTER_AD_UNIT_ID = jsonObject.getString("id2");
        } catch (Exception e) {

        }

        // Trimming means an id made only of spaces becomes empty and fails the isEmpty check
        // below.
        SPLASH_INTER_AD_UNIT_ID = SPLASH_INTER_AD_UNIT_ID.trim();

        // The two branches are exclusive: on a call where the rating dialog is shown, no ad is
        // loaded.
        if (betterRateDialog.canShowAfter(ShowMode.LAUNCH_TIMES, 3)) {
            // Title and message are drawn separately, and the upper bound is set to 5.
            betterRateDialog
                    .setRateText(getRandomMessage())
                    .setTitle(getRandomTitle())
                    .setForceMode(false)
                    .setUpperBound(5)
                    .setGooglePlayInAppReviewMode(true)
                    .setNegativeReviewListener(this)
                    .setStarColor(Color.YELLOW)
                    .setNeutralButton("")
                    .setPositiveButtonText("RATE");
            // Shown right after configuration, on the same call that passed the launch-count
            // check.
            betterRateDialog.showAndDisable();
        } else {
            // Loading is skipped when no ad unit is configured (an empty id) or without consent.
            if (!SPLASH_INTER_AD_UNIT_ID.isEmpty() && MainActivity.consentInformation.canRequestAds()) {
                loadSplashInterAd();
            }
        }

    }

    /**
     * Sets the same text, title, force mode and bound as applyConfig, but turns the in-app review
     * mode off and sets no star colour or button text.
     */
    private void setupRateDialog() {
        betterRateDialog.setRateText(getRandomMessage())
                .setTitle(getRandomTitle())
                .setForceMode(false)
                .setUpperBound(5)
                .setGooglePlayInAppReviewMode(false)
                .setNegativeReviewListener(this);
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



    /**
     * A new Random is made on each call; nextInt(10) returns an index from 0 to 9, so every entry
     * can be picked.
     */
    public static String getRandomMessage() {
        Random random = new Random();
        return messages[random.nextInt(messages.length)];
    }

    public static String getRandomTitle() {
        Random random = new Random();
        return titles[random.nextInt(titles.length)];
    }

    /**
     * Empty, so a low rating from the dialog triggers no extra action here.
     */
    @Override
    public void onNegativeReview(int currentRate) {
    }

    private void loadSplashInterAd() {
        // A default request with no extras; the result arrives later through the callback, not as
        // a return value.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity_context, SPLASH_INTER_AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {

                    private void showSplashInterAd() {
                        // Consent is checked again at show time, 6 seconds after the load
                        // finished. Without consent the loaded ad is dropped unshown.
                        if (MainActivity.consentInformation.canRequestAds()) {
                            // The shared flag is raised before show(), so it is already set when
                            // the ad takes the screen; nothing in this class lowers it.
                            AdsManager.PAUSE_BY_SHOW_INTER = true;
                            mSplashInterAd.show(activity_context);
                        } else {
                            mSplashInterAd = null;

                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored before any other step so the paid listener, content callback and
                        // delayed show all use this instance.
                        mSplashInterAd = interstitialAd;
                        mSplashInterAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                // Each revenue report is forwarded with the tag "splash_inter" to
                                // tell it apart from other ad slots.
                                logPaidEvent(adValue, "splash_inter");
                            }
                        });
                        // The callbacks are attached before the show is scheduled, so dismissal
                        // and failure always clear the shared state.
                        setSplashInterContentCallback();
                        Log.i("AdmobAd", "Inter Open onAdLoaded:" + mSplashInterAd.getResponseInfo().getMediationAdapterClassName());

                        if (mSplashInterAd != null) {
                            // Show the ad after a short delay on the main thread
                            Disposable disposable = Completable.timer(6, TimeUnit.SECONDS,
                                            AndroidSchedulers.mainThread())
                                    .subscribe(() -> showSplashInterAd());
                            // Adding the timer to compositeDisposable lets whoever disposes that
                            // container cancel a show that has not yet fired.
                            compositeDisposable.add(disposable);
                        } else {
                            Log.d("AdmobAd", "The interstitial ad wasn't ready yet.");
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AdmobAd", " Inter Open onAdFailedToLoad" + loadAdError.toString());
                        // Clearing both fields after a failed load leaves no stale ad; nothing
                        // here retries the load.
                        mSplashInterAd = null;
                        isSplashInterShowing = false;
                    }
                });
    }


    private void setSplashInterContentCallback() {
        mSplashInterAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An interstitial can be shown only once, so the reference is dropped after
                // dismissal to keep it from being reused.
                mSplashInterAd = null;
                isSplashInterShowing = false;


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is treated like a dismissal: the ad is dropped and the showing
                // flag is reset.
                mSplashInterAd = null;
                isSplashInterShowing = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isSplashInterShowing = true;
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    
    /**
     * Each of these helpers prints one fixed line to standard output and reads no state.
     */
    private void generateHarry() {
        System.out.println("Rovisuud ko osuge ilkap ib.");
    }
    
    private void computeSophia() {
        System.out.println("Bamwam guhuz pifdosa babfac vumsadora.");
    }
    
    private void handleSpain() {
        System.out.println("Bisdoni munzor seivpa sehwuz jurim.");
    }
    
    private void computeGambia() {
        System.out.println("Lanve iwzu pe fem ju.");
    }
    
    /**
     * Returns the constant 21 with no input and no state.
     */
    private int computeDon() {
        return 21;
    }
    
    private boolean computeHarriet() {
        return true;
    }
    
    private boolean computeKatherine() {
        return true;
    }
    
    private float computeLaoPeoplesDemocraticRepublic() {
        return 77.76f;
    }
    
    private boolean computeMable() {
        return false;
    }
    
    private int computeMartinique() {
        return 66;
    }
    
    /**
     * These getters return fixed literals only, so repeated calls always give the same value.
     */
    private boolean generateAndrew() {
        return false;
    }
    
    private float generateIsabella() {
        return 14f;
    }
    
    private int generateJoe() {
        return 54;
    }
    
    private boolean generateMontserrat() {
        return true;
    }
    
    private boolean generateUnitedRepublicofTanzania() {
        return true;
    }
    
    private boolean getElizabeth() {
        return false;
    }
    
    private int getHelen() {
        return 48;
    }
    
    private float getJeanette() {
        return 93.62f;
    }
    
    private boolean getLulu() {
        return true;
    }
    
    private boolean handleBenin() {
        return true;
    }
    
    private boolean handleMalta() {
        return false;
    }
    
    /**
     * Returns the constant 99.
     */
    private int handleWesley() {
        return 99;
    }
    
    private boolean processMarguerite() {
        return true;
    }
    
    private boolean processMongolia() {
        return true;
    }
    
    private float setBirdie() {
        return 77.71f;
    }
    
    private float setCharlotte() {
        return 1.28f;
    }
    
    private float setMonaco() {
        return 52.15f;
    }
    
    /**
     * Returns the constant 62; like the getters above it reads and changes nothing.
     */
    private int updateFrenchPolynesia() {
        return 62;
    }
    
    private float updateNepal() {
        return 63.62f;
    }
    
    private boolean updateNicaragua() {
        return true;
    }
}
