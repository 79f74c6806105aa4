// Stands for an internal of Firebase Remote Config (not served by any registry): fetches and activates config values.
package data;

public class DataRefresher {
    public final Runnable fetch;
    public long lastRefreshMs;

    public DataRefresher(Runnable fetch) {
        this.fetch = fetch;
    }

    public static void refresh(DataRefresher refresher) {
        refresher.lastRefreshMs = System.currentTimeMillis();
        refresher.fetch.run();
    }
}
