package app.analytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's event log: logEvent records a named event (such as "mp4VideoComplete") in the system
 * log and counts how often each name was logged in this process.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static AnalyticsTracker instance;

    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void logEvent(String name) {
        int count = counts.computeIfAbsent(name, key -> new AtomicInteger()).incrementAndGet();
        Log.i(TAG, name + " (" + count + ")");
    }

    /** How often name was logged so far. */
    public int count(String name) {
        AtomicInteger count = counts.get(name);
        return count == null ? 0 : count.get();
    }
}
