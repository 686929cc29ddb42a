/*
 * Schedules and shows full-screen ads for the game activity. A repeating timer counts down a delay
 * in seconds and requests an interstitial when the delay is nearly over. When the delay runs out
 * it first tries to load a medium-rectangle banner, shown in a pause dialog whose buttons then
 * open the interstitial; if the banner fails or has no unit id, the interstitial is shown
 * directly. The loop is started from applyConfig, which also fills the ad unit ids and interval
 * bounds from a JSON config. The interstitial's paid events are reported to Firebase Analytics and
 * AppsFlyer, and the amounts are summed in SharedPreferences until they reach 0.01, when a
 * separate revenue event is logged.
 */
package com.mojang;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.good.boy.education.craft.best.building.sun.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

public class JaydenMcBride extends DaleCasey {
    /**
     * Labels for the dialog's play button; getRandomOkAlternative picks one of them for each
     * dialog.
     */
    private static String[] okAlternatives = {
            "Got it", "Sure", "Yes", "Agree", "Done",
            "Accept", "Confirm", "Go"
    };
    /**
     * Opaque ARGB colors (alpha byte FF) for the play button background; getRandomColor picks one
     * of the five at random.
     */
    private static final int[] colors = new int[] {
            0xFF00FF00,   // xanh chanh
            0xFF0000FF,   // blue
            0xFF00FFFF,   // Aqua
            0xFFFF00FF,   // Magenta
            0xFF444444,   // đen (gray)
    };
    /**
     * Set true only in onAdShowedFullScreenContent and cleared on dismiss or show failure;
     * showMrecAd checks it so no banner dialog opens over a running interstitial.
     */
    private boolean isInterstitialShowingBool=false;
    /**
     * Keeps loadInterstitial from sending a second request while one is pending; both load
     * callbacks clear it.
     */
    private boolean isInterstitialLoading=false;
    /**
     * Null until a load succeeds and again after the ad is dismissed or fails to show, so non-null
     * means an ad is ready.
     */
    private InterstitialAd mInterstitialAd;
    private String INTERSTITIAL_AD_UNIT_ID="";
    /**
     * Seconds left before the next show. Each 5 s tick subtracts 5, and the value can go negative
     * while no ad is ready; it is reset to randomDelay after each show attempt.
     */
    private int current_time_pass = 0;//thời gian còn phải chờ để show ads
    private String initValue = "0";//thời gian đợi kể từ lúc mở game
    /**
     * Bounds in seconds for randomDelay, inclusive at both ends; replaced only when config keys
     * pe1 and pe2 parse as integers.
     */
    private int minInterval = 90;// thời gian tối thiểu  để tạo delay mỗi lần quảng cáo hiện tiếp theo
    private int maxInterval = 150;// thời gian tối đa để tạo delay mỗi lần quảng cáo hiện đằng sau lệnh initValue
    /**
     * Raw config text, parsed separately so a bad number leaves the int default in place.
     */
    private String minIntervalText = "90";
    private String maxIntervalText = "150";
    private AdView adBannerView;
    /**
     * Banner unit id from config key id3; if blank, showMrecAd skips the banner and goes straight
     * to the interstitial.
     */
    private String mrecAdUnitId="";
    /**
     * Counts handled load results for the current banner; reset to 0 for each new banner so only
     * its first success or failure pauses the game and moves on.
     */
    private int mrecReload=0;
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
    private Dialog alertDialog;
    /**
     * True from the moment the pause dialog is shown until one of its buttons closes it; while
     * true, showMrecAd starts no new banner.
     */
    public boolean isMRECShowing = false;
    private SharedPreferences sharedPref;
    /**
     * Takes the app's default preferences, which accumulateRevenue uses to keep the running
     * revenue total.
     */
    public JaydenMcBride(MainActivity activity) {
        super(activity);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(activity_context.getApplicationContext());
    }

    /**
     * Copies ad unit ids and interval bounds from the JSON config, then starts the interstitial
     * timer unless id5 holds a non-empty value. Each group of keys is read in its own try, so a
     * failure in one group leaves the other groups' values in place.
     */
    @Override
    public void applyConfig(JSONObject config) {
        String id5;
        try {
            // "init" is read last, so a missing or non-numeric one leaves only current_time_pass
            // at its default; a missing pe1, pe2 or id3 skips the keys after it.
            minIntervalText=config.getString("pe1");
            maxIntervalText=config.getString("pe2");
            mrecAdUnitId=config.getString("id3");
            initValue = config.getString("init");
            current_time_pass = Integer.parseInt(initValue);
        } catch (Exception ignored) {

        }
        // Example: pe1 "60" and pe2 "abc" give minInterval 60, while maxInterval keeps 150.
        try {
            minInterval = Integer.parseInt(minIntervalText);
        } catch (NumberFormatException ignored){}
        try {
            maxInterval = Integer.parseInt(maxIntervalText);
        } catch (NumberFormatException ignored){}
        // If "id" is missing, the JSONException skips id5 too: the unit id keeps its earlier value
        // and id5 becomes empty, so the loop still starts, and an empty unit id makes every
        // loadInterstitial return early.
        try {
            INTERSTITIAL_AD_UNIT_ID=config.getString("id");
            id5=config.getString("id5");
        } catch (JSONException ignored) {
            id5="";
        }
        // Trimmed so a value of only spaces counts as empty in loadInterstitial's check.
        INTERSTITIAL_AD_UNIT_ID = INTERSTITIAL_AD_UNIT_ID.trim();
        // An absent or empty id5 starts the loop; any other value leaves the interstitial timer
        // off.
        if(id5.isEmpty()){
            StartAdsInterLoop();//gọi function  check show ads
        }
    }
    /**
     * Drives the whole ad cycle: each tick either tries to show a ready interstitial or, once
     * fewer than 10 seconds remain, requests one. With init "0", the first tick at 15 s makes the
     * counter -5 and starts a load; the first tick after the load succeeds finds the counter at or
     * below 0 and moves on to the show. The subscription is added to compositeDisposable, so
     * disposing that container ends the loop.
     */
    public void StartAdsInterLoop() {
        // lên lịch chạy liên tục cứ 5s 1 lần, bắt đầu sau 15s kể từ lúc gọi
        DisposableObserver<Long> disposableObserverInter =
                Observable.interval(15000, 5000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // giảm thời gian chờ đi 5s mỗi lần
                                current_time_pass -= 5;
                                // loadInterstitial ignores calls while a request is pending, so
                                // calling it on every tick keeps at most one request in flight.
                                if (isInterstitialReady()) {
                                    // đã sẵn sáng thì sau current_time_pass thì sẽ show QC
                                    tryShowInterstitial();
                                } else {
                                    // nếu chưa load được quảng cáo mà current_time_pass < 10 thì sẽ load QC
                                    if (current_time_pass < 10) loadInterstitial();
                                }
                            }
                            @Override
                            public void onComplete() {
                            }
                            // An error would end the interval stream, after which no further ticks
                            // arrive.
                            @Override
                            public void onError(Throwable throwable) {
                            }
                        });
        compositeDisposable.add(disposableObserverInter);
    }

    /**
     * Proceeds only if consent allows ad requests, the countdown has run out, an ad is loaded and
     * no app-open ad is on screen; otherwise this tick does nothing and a later tick retries.
     */
    private void tryShowInterstitial() {
        //thử xem inter có sẵn ko
        if(!MainActivity.consentInformation.canRequestAds()) return;
        if(current_time_pass<=0 
                && isInterstitialReady() 
                && !activity_context.view.openAdsView.appOpenAdManager.isShowingAd) {
            // nếu current_time_pass đã hết  , có QC Inter sẵng sàng
            // và ko phải là đang có App open show thì mới show
            //App open show thì không show QC Inter
            //công thêm để tạo deplay giữa inter va mrec
            Disposable delayShow =Completable.timer(32,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(()->{
                        showMrecAd();
                    });
            compositeDisposable.add(delayShow);
            // Reset at once, before the delayed showMrecAd runs, so later ticks don't schedule a
            // second show while the banner loads; with the default bounds the next attempt comes
            // 90 to 150 seconds later.
            current_time_pass = randomDelay();//  tạo thời gian đợi mới
        }

    }
    // show MREC trước khi show inter
    private void showMrecAd(){
        // nếu ko có mrec
        if(mrecAdUnitId.trim().isEmpty()) {
            //show inter luôn
            pauseGameForAd();//dừng game
            showInterstitialDelayed();//trừ khi ko có inter sẽ ko hiện gì
            return;
        }
        // nếu mrec đang hiện thì thôi
        if (isMRECShowing) {
            // A dialog or interstitial already on screen drops this attempt; the counter has
            // already been reset, so the next try waits for a full new delay.
            return;
        }
        // inter đang hiện thì thôi
        if(isInterShowing()){
            return;
        }
        // Any earlier banner is destroyed before a new one is built, so only one AdView and its
        // listener are active at a time.
        if(adBannerView!=null){
            adBannerView.destroy();
            adBannerView = null;
        }
        mrecReload = 0;
        adBannerView = new AdView(activity_context);
        // MEDIUM_RECTANGLE is the 300x250 banner size that fills the dialog's container.
        adBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adBannerView.setAdUnitId(mrecAdUnitId);
        Bundle extras = new Bundle();
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adBannerView.loadAd(adRequest);
        adBannerView.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Code to be executed when user has returned to your app.
            }

            public void onAdFailedToLoad(LoadAdError error) {
                // Code to be executed when an ad request fails.
                Log.e("Ad_mREC", "LoadAdError" + error);
                // Failure path: the game is still paused and the interstitial is shown without a
                // banner; raising the counter keeps later callbacks of this banner from repeating
                // it.
                if (mrecReload == 0) {
                    pauseGameForAd();//dừng game
                    showInterstitialDelayed();//trừ khi ko có inter sẽ ko hiện gì
                    mrecReload = mrecReload + 1;
                }
            }



            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
            }

            public void onAdLoaded() {
                Log.e("Ad_mREC", "onAdLoaded");
                // Success path pauses the game and opens the pause dialog 32 ms later; the
                // interstitial then waits until the user presses a dialog button.
                if (mrecReload == 0) {//show 1 lần
                    pauseGameForAd();//dừng game
                    // tạo logic dialog bằng layout
                    Disposable delayShowMrec=Completable.timer(32,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(()->{
                                showPauseDialog();
                            });
                    compositeDisposable.add(delayShowMrec);
                    mrecReload = mrecReload + 1;
                }
            }

            public void onAdOpened() {
                Log.e("Ad_mREC", "onAdOpened");
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }
        });
    }
    /**
     * Runs showInterstitial 32 ms later on the main thread; if no interstitial is loaded by then,
     * nothing is shown.
     */
    private void showInterstitialDelayed(){
        Completable.timer(32,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(()-> showInterstitial());
    }
    public static String getRandomOkAlternative() {
        // A new Random each call; nextInt(8) gives an index from 0 to 7.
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
        Random random = new Random();
        return colors[random.nextInt(colors.length)];
    }
    /**
     * Builds the pause dialog around the loaded banner and shows it after 32 ms; either button
     * closes it and leads to the interstitial. Any exception, such as a layout missing one of the
     * looked-up views, is only logged, and no dialog appears.
     */
    private void showPauseDialog() {
        try {
            // An earlier dialog reference is dropped here and replaced by the new dialog.
            if (alertDialog != null) {
                alertDialog=null;
                isMRECShowing=false;
            }
            alertDialog = new Dialog(activity_context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.pause_dialog);
            Window window = alertDialog.getWindow();
            if (window != null) {
                // A transparent window background and wrap-content size let the layout's own shape
                // show, centered on screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
            // Not cancelable, so back presses and outside touches don't close it; only playButton
            // or closeButton leave the dialog, and both go on to the interstitial.
            alertDialog.setCancelable(false);
            TextView title = alertDialog.findViewById(R.id.titleAlert);
            title.setText(getRandomBreakMessage());
            title.setTextColor(Color.parseColor("#FFFFFF"));

            Button playButton = alertDialog.findViewById(R.id.playButton);
            playButton.setText(getRandomOkAlternative());
            playButton.setBackgroundColor(getRandomColor());

            playButton.setOnClickListener((view) -> {
                if (alertDialog != null) alertDialog.dismiss();
                alertDialog=null;
                isMRECShowing=false;
                showInterstitialDelayed();
            });
            ImageButton closeButton = alertDialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title);
            closeButton.setOnClickListener((view) -> {
                if (alertDialog != null) alertDialog.dismiss();
                alertDialog=null;
                isMRECShowing=false;
                showInterstitialDelayed();
            });
            FrameLayout containerLayout = alertDialog.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_title);
            // An Android view can have only one parent, so the banner is detached from any earlier
            // container before this addView, which would throw otherwise.
            if (adBannerView.getParent() != null) {
                ((ViewGroup)adBannerView.getParent()).removeView(adBannerView);
            }
            containerLayout.removeAllViews();
            containerLayout.addView(adBannerView);
            Handler handler = new Handler(Looper.getMainLooper());
            // isMRECShowing turns true only inside this delayed task, when the dialog actually
            // shows, and the native view is hidden at the same moment.
            handler.postDelayed(()->{
                isMRECShowing=true;
                this.activity_context.view.nativeView.hideNative();
                alertDialog.show();
            },32);
        } catch (Exception ex) {
            Log.e("Ad_mRec Exception:", ex.getMessage());
        }

    }
    //Thêm đoạn này vào chỗ dừng game các QC khác showed
    private void pauseGameForAd(){
        // Hides the native view, calls the activity's back-press callback and sets
        // AdsManager.PAUSE_BY_SHOW_INTER; every path leading to an interstitial or the dialog
        // calls this first.
        activity_context.view.nativeView.hideNative();
        MainActivity.mInstance.CallBackPressed();
        AdsManager.PAUSE_BY_SHOW_INTER=true;
    }
    /**
     * Uniform int in [minInterval, maxInterval]: the defaults give nextInt(61) + 90, so 90 to 150.
     * If config makes max smaller than min, say 120 and 100, the bound is -19, nextInt throws and
     * 90 is returned.
     */
    private int randomDelay(){
        try{
            return new Random().nextInt(maxInterval - minInterval + 1) + minInterval;
        }catch (Exception error){
            return 90;
        }
    }
    boolean isInterstitialReady(){
        return mInterstitialAd!=null;
    }

    /**
     * The loading flag is set before the asynchronous request so overlapping ticks can't start a
     * second one; success stores the ad and attaches its callbacks, and failure leaves it null so
     * a later tick retries.
     */
    void loadInterstitial(){
        if(INTERSTITIAL_AD_UNIT_ID.isEmpty())
            return;
        if(!MainActivity.consentInformation.canRequestAds()) return;
        if(isInterstitialLoading) return;
        isInterstitialLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity_context, INTERSTITIAL_AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        isInterstitialLoading = false;
                        mInterstitialAd = interstitialAd;
                        setInterstitialCallbacks();                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        isInterstitialLoading = false;
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows only a loaded ad; the full-screen callbacks then track the showing state and release
     * the ad.
     */
    void showInterstitial(){

        //show inter
        if(mInterstitialAd!=null) {
            mInterstitialAd.show(activity_context);
        }
    }
    boolean isInterShowing(){
        return isInterstitialShowingBool;
    }
    private void setInterstitialCallbacks(){
        if(mInterstitialAd==null) return;
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                isInterstitialShowingBool = false;
                // Dropping the used ad and loading the next one at once means an ad is usually
                // ready when the next countdown ends.
                mInterstitialAd = null;
                loadInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                isInterstitialShowingBool = false;
                // No reload happens here; the timer requests a new ad only once the counter falls
                // below 10, near the end of the next delay.
                mInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                isInterstitialShowingBool = true;
            }
        });
        mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                logPaidAdEvent(adValue);
            }
        });
    }
    /**
     * Reports each paid event of the interstitial. The currency comes from Locale.US, which gives
     * "USD".
     */
    private void logPaidAdEvent(AdValue adValue){
        Currency currencyCode = Currency.getInstance(Locale.US);
                if (adValue != null) {
                    Bundle params = new Bundle();
                    params.putString("ad_platform", "admob");
                    params.putString("ad_source", "admob");
                    params.putString("ad_format", "interstitial");
                    params.putString("ad_unit_name", INTERSTITIAL_AD_UNIT_ID);
                    params.putString("currency", currencyCode.getCurrencyCode());
                    // Micros to currency units: 25000 micros becomes 0.025.
                    params.putDouble("value", adValue.getValueMicros()/1e6);

                    // Both events are sent with the same bundle.
                    mFirebaseAnalytics.logEvent("paid_ad_impression", params);
                    mFirebaseAnalytics.logEvent("ad_impression", params);

                    Map<String, String> additionalParams = new HashMap<>();
                    additionalParams.put("ad_unit", "interstitial");
                    // An AppsFlyer failure is only printed, so the Firebase events above still
                    // stand.
                    try {
                        AppsFlyerAdRevenue.logAdRevenue(
                                "admob",
                                MediationNetwork.googleadmob,
                                currencyCode,
                                adValue.getValueMicros()/1e6,
                                additionalParams
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Posted to the main thread so every read-modify-write of the stored total
                    // runs on one thread, one after another.
                    Disposable delayLog = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                accumulateRevenue(adValue.getValueMicros() / 1e6);
                    });
                    compositeDisposable.add(delayLog);

                }
    }
    /**
     * Example: 0.004 and then 0.004 are stored as 0.008; a further 0.003 gives 0.011, which is
     * logged, and the store is reset to 0. The total is kept as a float, so small rounding can
     * appear.
     */
    private void accumulateRevenue(Double revenue){
            SharedPreferences.Editor editor = sharedPref.edit();
            float totalRevenue = sharedPref.getFloat("TroasCache", 0);
            totalRevenue += revenue;
            if (totalRevenue >= 0.01) {
                logDailyRevenue(totalRevenue);
                editor.putFloat("TroasCache", 0);
            } else {
                editor.putFloat("TroasCache", totalRevenue);
            }
            // commit writes synchronously, so the next call reads the updated total.
            editor.commit();
    }
    /**
     * Sends the accumulated total as a single event, with the currency set to "USD" to match the
     * paid events.
     */
    private void logDailyRevenue(float totalRevenue){
        Bundle params_daily = new Bundle();
        params_daily.putDouble("value", totalRevenue);
        params_daily.putString("currency", "USD");
        // Log the Daily_Ads_Revenue event
        mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", params_daily);
    }
    @Override
    public void onCreate() {

    }
    private void printEmuruMessage() {
    System.out.println("Emuru holew zej jilwe taafa.");
  }

  private void printAtaMessage() {
    System.out.println("Ata fetihi uvobi lopakjum gedug.");
  }

  private void printApoMessage() {
    System.out.println("Apo tecefla egjan gosav zad.");
  }

  private void printPojovMessage() {
    System.out.println("Pojov dozegfe zi pujwetzo vozana.");
  }

  private void printZoMessage() {
    System.out.println("Zo asuzafep kidkirbic be dif.");
  }

  private float getBarbadosValue() {
        return 36.1f;
      }

  private boolean getIsabelFlag() {
        return false;
      }

  private float getSierraLeoneValue() {
        return 78.55f;
      }

  private float getAzerbaijanValue() {
        return 0.59f;
      }

  private float getWinnieValue() {
        return 98.94f;
      }

  private boolean getBeninFlag() {
        return false;
      }

  private boolean getDominicanRepublicFlag() {
        return true;
      }

  private int getEvanValue() {
        return 11;
      }

  private int getHolySeeValue() {
        return 19;
      }

  private float getRunionValue() {
        return 49.57f;
      }

  private float getBrazilValue() {
        return 17.38f;
      }

  private int getBarryValue() {
        return 48;
      }

  private boolean getGrenadaFlag() {
        return false;
      }

  private boolean getGuamFlag() {
        return true;
      }

  private int getNellValue() {
        return 59;
      }

  private float getRosalieValue() {
        return 84.53f;
      }

  private int getRoyValue() {
        return 54;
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

    @Override
    public void onDestroy() {
        // Dismisses the dialog and destroys the banner before the parent's own cleanup runs.
        if (alertDialog != null) alertDialog.dismiss();
        if (adBannerView != null) adBannerView.destroy();
        super.onDestroy();

    }

}
