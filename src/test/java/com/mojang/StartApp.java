package com.mojang;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the app in its host, lets start.seconds (120 by default)
 * of simulated time pass while printing each dialog as it appears, then pauses, stops and
 * destroys the activity. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @After
    public void tearDown() {
        AppHarness.stop();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        AppHarness app = new AppHarness();
        app.start();
        List<Dialog> seen = new ArrayList<>();
        long seconds = Long.getLong("start.seconds", 120);
        for (long second = 1; second <= seconds; second++) {
            app.advance(1000);
            for (Dialog dialog : AppHarness.shownDialogs()) {
                if (seen.contains(dialog)) continue;
                seen.add(dialog);
                System.out.println("[" + second + " s] dialog shown: " + AppHarness.texts(dialog));
            }
        }
        app.controller.pause().stop().destroy();
        System.out.println("[" + seconds + " s] activity paused, stopped and destroyed");
    }
}
