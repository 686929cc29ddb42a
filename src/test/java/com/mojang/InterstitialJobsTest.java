/*
 * Covers the break-then-ad flows. Each test starts the app with the splash and small native off
 * and lets simulated time reach the first break at about 40 s. It then clicks the break's continue
 * control and checks the full-screen ads that follow, their close timing, the pause flags and the
 * logged revenue. The consent, MREC and native-interstitial tests build handlers themselves and
 * call applyConfig; the gap test reaches the combo's private draw by reflection, and MetaAdFormat
 * is checked on hand-built ads with and without media.
 */
package com.mojang;

import static com.mojang.AppHarness.dialogWith;
import static com.mojang.AppHarness.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.good.boy.education.craft.best.building.sun.R;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mojang.minecraftpe.MainActivity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The break-and-interstitial jobs: the combo that AdsManager creates, and the two handlers that a caller creates. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobsTest {
    private final AppHarness app = new AppHarness();
    private MainActivity activity;

    @Before
    public void setUp() {
        AdsManager.PAUSE_BY_SHOW_INTER = false;
        AdsManager.PAUSE_BY_SHOW_OPEN_ADS = false;
    }

    /** Starts the app with no splash or small native ad, so only the ads under test come on screen. */
    private void start(JSONObject config) throws Exception {
        // put changes the caller's object as well, so the config passed in also ends up with the
        // splash and small native blank.
        AppHarness.serve(config.put("id2", "").put("", ""));
        activity = app.start();
        // The first 100 ms lets onCreate's scheduled work start before a test counts its own time.
        app.advance(100);
    }

    @After
    public void tearDown() {
        AppHarness.stop();
    }

    @Test
    public void comboShowsABreakWithAMediumNativeThenTwoFullScreenNativeAds() throws Exception {
        start(AppHarness.config());
        // Totals 39.1 s with the start step: no break yet. The 1.5 s that follows reaches 40.6 s,
        // when the break with the medium native from the second id5 unit is up and the game is
        // paused.
        app.advance(39_000);
        assertNull(dialogWith("Test ad ca-app-pub-1/16"));
        app.advance(1_500);
        Dialog breakDialog = dialogWith("Test ad ca-app-pub-1/16");
        assertNotNull(breakDialog);
        assertEquals("Game paused", ((TextView) shadowOf(activity).getContentView()).getText().toString());
        assertTrue(AdsManager.PAUSE_BY_SHOW_INTER);

        // The play button leads from the break to the first full-screen native of id5.
        breakDialog.findViewById(R.id.playButton).performClick();
        app.advance(100);
        Dialog fullScreen = dialogWith("Test ad ca-app-pub-1/15");
        assertNotNull(fullScreen);
        View close = fullScreen.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_text);
        // The close control stays invisible for the countdown, which is 3 s from the second id5
        // value; after 3.1 s a click moves on to the third id5 unit.
        assertEquals(View.INVISIBLE, close.getVisibility());

        app.advance(3_100);
        close.performClick();
        app.advance(100);
        assertNotNull(dialogWith("Test ad ca-app-pub-1/17"));

        app.advance(3_100);
        // Closing the second ad through the same lookup in that dialog leaves nothing on screen.
        fullScreen.findViewById(com.microsoft.xboxtcui.R.id.friend_finder_confirm_message_text).performClick();
        app.advance(100);
        assertTrue(AppHarness.shownDialogs().isEmpty());

        // Three paid events of 0.004: the third brings the daily total past 0.01, which is logged and reset.
        List<String> events = logs("FirebaseAnalytics");
        assertEquals(3, events.stream().filter(e -> e.startsWith("paid_ad_impression")).count());
        List<String> daily = events.stream().filter(e -> e.startsWith("Daily_Ads_Revenue")).collect(Collectors.toList());
        assertEquals(1, daily.size());
        assertTrue(daily.get(0).startsWith("Daily_Ads_Revenue {currency=USD, value=0.01"));
        // 3 × 0.004 = 0.012 passes 0.01, so the stored total under TroasCache reads 0 afterwards;
        // the default of -1 would show that the key was missing.
        assertEquals(0f, PreferenceManager.getDefaultSharedPreferences(activity).getFloat("TroasCache", -1), 0f);
    }

    @Test
    public void failedMrecGoesStraightToTheFullScreenAd() throws Exception {
        // With an MREC unit that fails to load, and an id5 that holds only a full-screen unit with
        // a 3 s countdown, the break goes straight to that ad.
        start(AppHarness.config().put("id3", "broken-unit").put("id5", "ca-app-pub-1/25|3"));
        app.advance(40_500);

        List<Dialog> shown = AppHarness.shownDialogs();
        // One dialog only: no break dialog lies beneath the ad.
        assertEquals(1, shown.size());
        assertNotNull(dialogWith("Test ad ca-app-pub-1/25"));
        assertTrue(AdsManager.PAUSE_BY_SHOW_INTER);
    }

    @Test
    public void gapBetweenBreaksIsDrawnFromPe1ToPe2AndIs90WhenReversed() throws Exception {
        start(AppHarness.config());
        ComboInterstitialView combo = activity.view.combo_interstitialView;
        // The gap draw is private, so it is called by reflection.
        Method gap = ComboInterstitialView.class.getDeclaredMethod("CreateNewTimePass");
        gap.setAccessible(true);

        // With pe1 60 and pe2 62, all 200 draws must fall in 60 to 62, and each of the three
        // values must come up.
        combo.applyConfig(AppHarness.config().put("pe1", "60").put("pe2", "62"));
        boolean[] drawn = new boolean[3];
        for (int i = 0; i < 200; i++) {
            int value = (int) gap.invoke(combo);
            assertTrue(value >= 60 && value <= 62);
            drawn[value - 60] = true;
        }
        assertTrue(drawn[0] && drawn[1] && drawn[2]);

        // When pe1 is larger than pe2 there is no draw, and the gap is fixed at 90.
        combo.applyConfig(AppHarness.config().put("pe1", "150").put("pe2", "100"));
        assertEquals(90, (int) gap.invoke(combo));
    }

    @Test
    public void noAdRequestOrBreakWithoutConsent() throws Exception {
        start(AppHarness.config());
        // These handlers are built by the test rather than by AdsManager, and applyConfig is what
        // schedules their loads.
        JaydenMcBride interstitial = new JaydenMcBride(activity);
        interstitial.applyConfig(AppHarness.config().put("id5", ""));
        NativeInterstitialView nativeInterstitial = new NativeInterstitialView(activity);
        nativeInterstitial.applyConfig(AppHarness.config());
        // Consent is withdrawn before any load fires, so neither handler ever becomes ready.
        MainActivity.consentInformation = () -> false;
        app.advance(60_000);
        assertTrue(AppHarness.shownDialogs().isEmpty());
        assertTrue(logs("FirebaseAnalytics").isEmpty());
        assertFalse(interstitial.isInterstitialReady());
        assertFalse(nativeInterstitial.isInterstitialReady());
    }

    @Test
    public void interstitialShowsAfterAnMrecBreakAndReloadsWhenClosed() throws Exception {
        start(AppHarness.config().put("id5", ""));
        JaydenMcBride interstitial = new JaydenMcBride(activity);
        // Interstitial unit /31 and MREC /33; a blank id5 means this handler has no full-screen
        // native.
        interstitial.applyConfig(AppHarness.config().put("id5", "").put("id", "ca-app-pub-1/31").put("id3", "ca-app-pub-1/33"));
        app.advance(40_500);

        Dialog breakDialog = dialogWith("Banner ad: ca-app-pub-1/33");
        assertNotNull(breakDialog);
        // The MREC break's continue control is a different view from the native break's play
        // button.
        breakDialog.findViewById(com.microsoft.xbox.idp.R.id.xbid_title).performClick();
        app.advance(100);
        Dialog ad = dialogWith("Test ad: ca-app-pub-1/31");
        assertNotNull(ad);
        // The paid event reports 0.004 USD against the interstitial unit.
        assertTrue(logs("FirebaseAnalytics").contains(
                "paid_ad_impression {ad_format=interstitial, ad_platform=admob, ad_source=admob, "
                        + "ad_unit_name=ca-app-pub-1/31, currency=USD, value=0.004}"));

        AppHarness.click(ad, "Close");
        app.advance(100);
        assertNull(dialogWith("Test ad: ca-app-pub-1/31"));
        // Closing starts a reload, so the handler is ready again.
        assertTrue(interstitial.isInterstitialReady());
    }

    @Test
    public void nativeInterstitialClosesOnlyAfterItsCountdown() throws Exception {
        start(AppHarness.config().put("id5", ""));
        NativeInterstitialView nativeInterstitial = new NativeInterstitialView(activity);
        nativeInterstitial.applyConfig(AppHarness.config().put("id5", "ca-app-pub-1/45|3").put("id3", "ca-app-pub-1/43"));
        app.advance(40_500);

        dialogWith("Banner ad: ca-app-pub-1/43").findViewById(R.id.playButton).performClick();
        app.advance(100);
        Dialog ad = dialogWith("Test ad ca-app-pub-1/45");
        // The countdown starts from the 3 in this handler's id5 value, and a click on close before
        // it ends is ignored.
        assertTrue(AppHarness.texts(ad).contains("3s remaining"));
        View close = ad.findViewById(com.microsoft.xbox.idp.R.id.xbid_title_comment);
        close.performClick();
        assertTrue(ad.isShowing());

        // After 3.1 s the countdown is over, so the click dismisses the ad and the handler no
        // longer reports it as showing.
        app.advance(3_100);
        close.performClick();
        assertFalse(ad.isShowing());
        assertFalse(nativeInterstitial.isInterShowing());
    }

    @Test
    public void metaNativeBannerShowsItsIconInPlaceOfMedia() throws Exception {
        start(AppHarness.config());
        // The third NativeAd argument sets whether the ad has media: a Facebook adapter with no
        // media is a native banner, while media or a different adapter rules that out.
        ResponseInfo meta = new ResponseInfo("com.google.ads.mediation.facebook.FacebookMediationAdapter");
        NativeAd banner = new NativeAd("ca-app-pub-1/51", meta, false);
        assertTrue(MetaAdFormat.isNativeBanner(banner));
        assertFalse(MetaAdFormat.isNativeBanner(new NativeAd("ca-app-pub-1/52", meta, true)));
        assertFalse(MetaAdFormat.isNativeBanner(
                new NativeAd("ca-app-pub-1/53", new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter"), false)));

        NativeAdView card = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.native_ad_medium_card, null);
        MediaView media = card.findViewById(R.id.media_view);
        ImageView largeImage = card.findViewById(R.id.ad_icon_large);
        // With no media, the icon goes into the large image and the media view is hidden.
        MetaAdFormat.bindMediaOrIcon(card, banner, media, largeImage);
        assertEquals(View.GONE, media.getVisibility());
        assertEquals(View.VISIBLE, largeImage.getVisibility());
        assertNotNull(largeImage.getDrawable());

        // With media, the media view shows with a single child holding the content, and the large
        // image is hidden.
        MetaAdFormat.bindMediaOrIcon(card, new NativeAd("ca-app-pub-1/54", meta, true), media, largeImage);
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(1, media.getChildCount());
        assertEquals(View.GONE, largeImage.getVisibility());
    }
}
