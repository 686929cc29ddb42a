package com.mojang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part: launches MainActivity under Robolectric and lets simulated time pass. Rx's
 * computation and io schedulers follow the main looper's clock, so the whole ad schedule does.
 */
public class AppHarness {
    private static final long STEP_MS = 100;
    private final TestScheduler scheduler = new TestScheduler();
    public ActivityController<MainActivity> controller;

    public AppHarness() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    public void advance(long millis) {
        for (long passed = 0; passed < millis; passed += STEP_MS) {
            scheduler.advanceTimeBy(STEP_MS, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
        }
    }

    public static void stop() {
        RxJavaPlugins.reset();
        System.clearProperty("remoteconfig.file");
    }

    /** A config in which every unit id names its key, so each ad tells which key it came from. */
    public static JSONObject config() throws Exception {
        return new JSONObject()
                .put("status", "true")
                .put("id", "ca-app-pub-1/1").put("id1", "ca-app-pub-1/11").put("id2", "ca-app-pub-1/12")
                .put("id3", "ca-app-pub-1/13").put("id5", "ca-app-pub-1/15|3|ca-app-pub-1/16|ca-app-pub-1/17")
                .put("init", "30").put("pe1", "60").put("pe2", "90").put("note", "40|15|60|25")
                .put("", "ca-app-pub-1/18");
    }

    /** Serves game_config through the remote config replacement, from a file the test writes. */
    public static void serve(String gameConfig) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new JSONObject().put("game_config", gameConfig).toString()
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    public static void serve(JSONObject config) throws Exception {
        serve(new JSONArray().put(config).toString());
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The dialog on screen that shows this text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : shownDialogs()) {
            if (texts(dialog).contains(text)) return dialog;
        }
        return null;
    }

    /** The dialogs on screen, oldest first. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.add(dialog);
        }
        return shown;
    }

    /** The visible texts of a dialog, in layout order. */
    public static List<String> texts(Dialog dialog) {
        return textViews(dialog).stream().map(view -> view.getText().toString()).collect(Collectors.toList());
    }

    /** Clicks the visible view of a dialog that shows this text. */
    public static void click(Dialog dialog, String text) {
        for (TextView view : textViews(dialog)) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("No " + text + " in " + texts(dialog));
    }

    private static List<TextView> textViews(Dialog dialog) {
        List<TextView> views = new ArrayList<>();
        collectTextViews(dialog.getWindow().getDecorView(), views);
        return views;
    }

    private static void collectTextViews(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTextViews(group.getChildAt(i), views);
        }
    }
}
