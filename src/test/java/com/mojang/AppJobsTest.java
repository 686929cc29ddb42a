/*
 * Drives the whole app through AppHarness: a test serves a remote config, starts MainActivity,
 * advances simulated time and checks the ads on screen by dialog text and the events captured
 * under the analytics, attribution and ad log tags. The two static pause flags on AdsManager are
 * cleared before each test, and Rx scheduling and the config file property are reset after it,
 * since all of them outlive a single test. Each ad is found by the unit id in its text, which in
 * the harness config names the key it came from.
 */
package com.mojang;

import static com.mojang.AppHarness.dialogWith;
import static com.mojang.AppHarness.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.good.boy.education.craft.best.building.sun.R;
import com.google.android.gms.ads.AdValue;
import com.mojang.minecraftpe.MainActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs that run through MainActivity and the four handlers that AdsManager creates. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * A new instance per test, so its constructor points Rx at a fresh TestScheduler before
     * onCreate schedules anything.
     */
    private final AppHarness app = new AppHarness();

    @Before
    public void setUp() {
        // Shown ads set these static flags, and a resume that finds one set skips the app-open ad,
        // so a flag left over from an earlier test would change the result.
        AdsManager.PAUSE_BY_SHOW_INTER = false;
        AdsManager.PAUSE_BY_SHOW_OPEN_ADS = false;
    }

    @After
    public void tearDown() {
        AppHarness.stop();
    }

    @Test
    public void startCreatesTheAdModuleAndCanPauseTheGame() throws Exception {
        AppHarness.serve(AppHarness.config());
        MainActivity activity = app.start();

        assertSame(activity, MainActivity.mInstance);
        assertTrue(MainActivity.consentInformation.canRequestAds());
        // AdsManager builds its four handlers during onCreate.
        assertEquals(4, activity.view.viewList.size());
        TextView game = (TextView) shadowOf(activity).getContentView();
        assertEquals("Game running", game.getText().toString());
        activity.CallBackPressed();
        assertEquals("Game paused", game.getText().toString());
    }

    @Test
    public void engineRunsEachFillerClassOnce() throws Exception {
        app.start();
        // The filler classes do not run on the simulated clock, so this polls real time, at most
        // 100 times at 50 ms, until all eight lines are in.
        for (int i = 0; i < 100 && logs("StonehengeEngine").size() < 8; i++) Thread.sleep(50);

        List<String> names = Arrays.asList("AngkorWatController", "AcropolisController", "PetraHandler",
                "AcropolisService", "TajMahalService", "ColosseumController", "EiffelTowerHandler", "AcropolisHandler");
        List<String> lines = logs("StonehengeEngine");
        // The engine logs exactly one line per class, in this fixed order.
        assertEquals(8, lines.size());
        for (int i = 0; i < 8; i++) {
            assertEquals("Initialized and called methods on: " + names.get(i), lines.get(i));
        }
    }

    @Test
    public void remoteConfigIsAppliedToEveryHandler() throws Exception {
        AppHarness.serve(AppHarness.config());
        app.start();
        // 45 s of simulated time lets every unit that the config names load.
        app.advance(45_000);

        // One Open_Ads line is one app-open load; the small native uses the unit under the empty
        // key and the full-screen native uses the first unit of id5.
        assertEquals(1, logs("Open_Ads").size());
        assertTrue(logs("AdmobAd").get(0).startsWith("Inter Open onAdLoaded"));
        assertTrue(logs("FirebaseAnalytics").contains("ad_request {ad_format=native_small, ad_unit_name=ca-app-pub-1/18}"));
        assertTrue(logs("FirebaseAnalytics").contains("ad_request {ad_format=native_fullscreen, ad_unit_name=ca-app-pub-1/15}"));
    }

    @Test
    public void configThatIsOffInvalidOrUnreadAppliesNothing() throws Exception {
        JSONObject off = AppHarness.config().put("status", "false");
        // Three bad cases in turn: status set to false, an object not wrapped in an array, and
        // text that is not JSON.
        String[] configs = {"[" + off + "]", AppHarness.config().toString(), "not json"};
        for (String config : configs) {
            AppHarness.serve(config);
            app.start();
            app.advance(60_000);
            // Each launch runs to destroy before the next one starts.
            app.controller.pause().stop().destroy();
        }
        // A last launch with no config file at all.
        System.clearProperty("remoteconfig.file");
        app.start();
        app.advance(60_000);

        // None of the four launches loaded anything: no ad line, no analytics event and no dialog.
        assertTrue(logs("AdmobAd").isEmpty());
        assertTrue(logs("FirebaseAnalytics").isEmpty());
        assertTrue(AppHarness.shownDialogs().isEmpty());
    }

    @Test
    public void appOpenAdShowsOnResumeOverABackdropAndReloadsAfterDismissal() throws Exception {
        // A blank id2 keeps the splash interstitial away, so only the app-open ad can reach the
        // screen.
        AppHarness.serve(AppHarness.config().put("id2", ""));
        app.start();
        app.advance(1000);

        // A pause followed by a resume is what triggers the app-open ad.
        app.controller.pause().resume();
        app.advance(100);
        Dialog ad = dialogWith("Test ad: ca-app-pub-1/11");
        assertNotNull(ad);
        // Two dialogs: the ad itself and the backdrop beneath it.
        assertEquals(2, AppHarness.shownDialogs().size());
        assertTrue(AdsManager.PAUSE_BY_SHOW_OPEN_ADS);

        AppHarness.click(ad, "Close");
        app.advance(1000);
        assertTrue(AppHarness.shownDialogs().isEmpty());
        // Dismissal starts a fresh load, which is logged as a second Open_Ads line.
        assertEquals(2, logs("Open_Ads").size());

        // These resumes follow pauses that an ad caused: nothing shows.
        app.controller.pause().resume();
        app.advance(100);
        assertFalse(AdsManager.PAUSE_BY_SHOW_OPEN_ADS);
        // Setting the interstitial flag by hand gives the same skip-and-clear as the open-ad flag
        // does.
        AdsManager.PAUSE_BY_SHOW_INTER = true;
        app.controller.pause().resume();
        app.advance(100);
        assertFalse(AdsManager.PAUSE_BY_SHOW_INTER);
        assertTrue(AppHarness.shownDialogs().isEmpty());

        app.controller.pause().resume();
        app.advance(100);
        assertNotNull(dialogWith("Test ad: ca-app-pub-1/11"));

        // The app goes back to the background before the ad shows: it fails, and so the backdrop goes.
        AppHarness.click(dialogWith("Test ad: ca-app-pub-1/11"), "Close");
        app.advance(1000);
        app.controller.pause().resume();
        // The pause comes before the queued show runs, so once the looper idles no dialog is left.
        app.controller.pause().resume().pause();
        app.advance(100);
        assertTrue(AppHarness.shownDialogs().isEmpty());
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsNotShownButReplaced() throws Exception {
        AppHarness.serve(AppHarness.config().put("id2", ""));
        MainActivity activity = app.start();
        app.advance(1000);
        Object manager = activity.view.openAdsView.appOpenAdManager;
        // loadTime is backdated by reflection to four hours and one second ago, so the next resume
        // finds the ad expired, drops it unshown and starts a new load, which is the second
        // Open_Ads line.
        Field loadTime = manager.getClass().getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        loadTime.setLong(manager, new Date().getTime() - 4 * 3_600_000L - 1000);

        app.controller.pause().resume();
        app.advance(100);

        assertTrue(AppHarness.shownDialogs().isEmpty());
        assertEquals(2, logs("Open_Ads").size());
    }

    @Test
    public void splashInterstitialShowsSixSecondsAfterLoadUntilTheRateDialogsLaunch() throws Exception {
        // With the small native and the full-screen units blank, the splash interstitial is the
        // only ad that can show.
        AppHarness.serve(AppHarness.config().put("", "").put("id5", ""));
        // Launch counting carries over between these four starts: the rate dialog shows only on
        // launch 3, and on that launch the splash stays off.
        for (int launch = 1; launch <= 4; launch++) {
            app.start();
            // 5 s is before the six-second delay after load; 7 s, reached two lines on, is after
            // it.
            app.advance(5000);
            Dialog rate = dialogWith("RATE");
            assertEquals("rate dialog on launch " + launch, launch == 3, rate != null);
            assertNull(dialogWith("Test ad: ca-app-pub-1/12"));
            app.advance(2000);
            assertEquals("splash on launch " + launch, launch != 3, dialogWith("Test ad: ca-app-pub-1/12") != null);
            AppHarness.shownDialogs().forEach(Dialog::dismiss);
            app.controller.pause().stop().destroy();
        }
    }

    @Test
    public void noAdIsRequestedWithoutConsent() throws Exception {
        AppHarness.serve(AppHarness.config());
        app.start();
        // Consent is swapped after onCreate but before any scheduled load fires, so each request
        // checks consent at the moment it runs.
        MainActivity.consentInformation = () -> false;
        app.advance(60_000);

        assertTrue(logs("AdmobAd").isEmpty());
        assertTrue(logs("Open_Ads").isEmpty());
        assertTrue(logs("FirebaseAnalytics").isEmpty());
        assertTrue(AppHarness.shownDialogs().isEmpty());
    }

    @Test
    public void smallNativeAdShowsSizedByNoteOnceNoOtherAdIsOnScreen() throws Exception {
        AppHarness.serve(AppHarness.config().put("id5", ""));
        MainActivity activity = app.start();
        // By 50 s the splash is on screen, and the small native waits as long as the splash stays
        // up.
        app.advance(50_000);
        Dialog splash = dialogWith("Test ad: ca-app-pub-1/12");
        assertNotNull(splash);
        assertNull(dialogWith("Test ad ca-app-pub-1/18"));

        AppHarness.click(splash, "Close");
        app.advance(2000);
        Dialog nativeAd = dialogWith("Test ad ca-app-pub-1/18");
        assertNotNull(nativeAd);
        assertTrue(AppHarness.texts(nativeAd).containsAll(Arrays.asList("Ad", "Install")));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The width is the first note value taken as a percent of screen width; for example, a
        // 1080-pixel screen gives 1080 * 40 / 100 = 432.
        assertEquals(screenWidth * 40 / 100, nativeAd.findViewById(R.id.my_template_2_2).getLayoutParams().width);
    }

    @Test
    public void paidEventIsLoggedToAnalyticsAndAttributionInUsDollarsWhenTheCodeIsUnknown() throws Exception {
        MainActivity activity = app.start();
        // AdValue is in micros: 250,000 is 0.25 of the currency. N/A is not a known code, so
        // attribution reports 1.5 USD while analytics keeps currency N/A.
        activity.view.nativeView.logPaidEvent(new AdValue("EUR", 250_000), "native_ads");
        activity.view.nativeView.logPaidEvent(new AdValue("N/A", 1_500_000), "native_ads");

        List<String> revenue = logs("AppsFlyerAdRevenue");
        assertEquals("admob googleadmob 0.25 EUR {ad_unit=native_ads, placement=native_ads}", revenue.get(0));
        assertEquals("admob googleadmob 1.5 USD {ad_unit=native_ads, placement=native_ads}", revenue.get(1));
        // With no config served, index 1 is the analytics event for the second paid value.
        assertTrue(logs("FirebaseAnalytics").get(1).startsWith("paid_ad_impression {ad_format=native_ads, "));
        assertTrue(logs("FirebaseAnalytics").get(1).contains("currency=N/A"));
    }

    @Test
    public void destroyCancelsAPendingShow() throws Exception {
        // The splash is the only ad here, so one AdmobAd line at 1 s means it has loaded and is
        // still inside its six-second delay.
        AppHarness.serve(AppHarness.config().put("", "").put("id5", ""));
        app.start();
        app.advance(1000);
        assertEquals(1, logs("AdmobAd").size());

        app.controller.pause().stop().destroy();
        // Destroy cancels the pending show, so 10 s later no dialog has appeared.
        app.advance(10_000);
        assertTrue(AppHarness.shownDialogs().isEmpty());
    }
}
