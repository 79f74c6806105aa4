// Stands for internals of the iZooto NewsHub SDK (not served by any registry) that the app's news hub classes reach
// under app.util.AppUtils: the campaign being parsed, the SDK's preference store, its campaign store (kept in
// memory for the process), the list and adapter the hub shows, and the device key / UTM campaign helpers.
package app.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.adapter.CampaignData;

public final class AppUtils {
    public static CampaignData campaign;
    public static final Prefs prefs = new Prefs();
    public static final CampaignStore campaignDb = new CampaignStore();
    public static ArrayList<CampaignData> campaignList;
    public static RecyclerView.Adapter campaignAdapter;

    private AppUtils() {
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    /** The SDK reports its own errors to its server; here they go to the log. */
    public static void reportError(Context context, String message, String className, String methodName) {
        Log.e("NewsHub", className + "." + methodName + ": " + message);
    }

    /** The device key the SDK sends with each event: the Android ID of the device. */
    public static String getBKey(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The utm_campaign value of links opened from the hub: the app's package name. */
    public static String getUtmCampaign(Context context) {
        return context.getPackageName();
    }

    /** The SDK's key-value preferences. */
    public static final class Prefs {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public void save(String value, String key) {
            values.put(key, value);
        }

        public void save(int value, String key) {
            values.put(key, value);
        }

        public int getInt(String key) {
            Object value = values.get(key);
            return value instanceof Integer ? (Integer) value : 0;
        }

        public boolean getBoolean(String key) {
            Object value = values.get(key);
            return value instanceof Boolean && (Boolean) value;
        }

        public void setBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }

    /** The SDK's campaign table: one row per campaign id, newest first. */
    public static final class CampaignStore {
        private final ArrayList<CampaignData> rows = new ArrayList<>();

        public synchronized void addCampaign(CampaignData data) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                CampaignData row = rows.get(i);
                if (row.id != null && row.id.equals(data.id)) {
                    rows.remove(i);
                }
            }
            rows.add(0, data);
        }

        public synchronized ArrayList<CampaignData> getCampaigns() {
            return new ArrayList<>(rows);
        }
    }
}
