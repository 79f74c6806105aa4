// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): no server is reachable
// here, so a fetch brings nothing and every value comes from the in-app defaults kept in memory, which start from
// assets/remote_config_defaults.json.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            instance.seed();
        }
        return instance;
    }

    /** The app's own values ship in assets/remote_config_defaults.json: {key: value}; an array or object is kept as its JSON text. */
    private void seed() {
        try (java.io.InputStream in = com.google.firebase.FirebaseApp.getInstance().getApplicationContext().getAssets().open("remote_config_defaults.json")) {
            org.json.JSONObject root = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8"));
            for (java.util.Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String key = keys.next();
                defaults.put(key, String.valueOf(root.get(key)));
            }
        } catch (Exception e) {
            // no app or no defaults file: nothing is set
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** The defaults are kept as strings, as the library keeps them. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched here, so nothing new is activated: the task succeeds with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null || FALSE.matcher(value).matches()) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        return TRUE.matcher(value).matches();
    }

    public Map<String, String> getAll() {
        return Collections.unmodifiableMap(defaults);
    }
}
