// Stand-in for Firebase Remote Config: no server; the values are the defaults set in code (setDefaultsAsync), which fetchAndActivate activates.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();
    private boolean activated;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Kept but never read; the real client applies these settings to its fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** The "fetched" values are the defaults; the result is true on the first activation and whenever they changed since. */
    public Task<Boolean> fetchAndActivate() {
        boolean changed = !activated || !active.equals(defaults);
        activated = true;
        active = new HashMap<>(defaults);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : String.valueOf(value);
    }

    /**
     * Only "true" (any case) gives true here; the real getBoolean also accepts values such as "1",
     * "yes" and "on".
     */
    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.isEmpty() ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(value);
    }

    public long getLong(String key) {
        String value = getString(key);
        try {
            return value.isEmpty() ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }
}
