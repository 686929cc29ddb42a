// Replacement for Firebase Remote Config (not served here; its server cannot be had): the values
// are fetched, off the main thread, from a JSON object of strings in the file that the system
// property remoteconfig.file names.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, String> activeValues = new HashMap<>();

    /**
     * Needs no FirebaseApp here, unlike Firebase, whose getInstance throws if the default app is
     * not initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Every fetch reads the file anew, so any minimum fetch interval is met. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return completed();
    }

    public Task<Void> reset() {
        activeValues = new HashMap<>();
        return completed();
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Schedulers.io().scheduleDirect(() -> {
            try {
                Map<String, String> fetched = fetch();
                boolean changed = !fetched.equals(activeValues);
                activeValues = fetched;
                Log.i("FirebaseRemoteConfig", "Activated " + fetched);
                source.setResult(changed);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> fetch() throws Exception {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            throw new IOException("No remote config file: set " + FILE_PROPERTY);
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        return values;
    }

    private static Task<Void> completed() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
