package app.state;

/*
 * The time of the last video list that the page's script handed to the app (VideoListJsBridge):
 * a list that arrives within a second of the previous one is dropped, so one page load is parsed
 * once. Shared by every bridge, as the page may be reloaded into a new fragment.
 */
public final class FetchThrottle {
    /** System.currentTimeMillis() of the last accepted list; 0 before the first. */
    public static long lastFetchTime;

    private FetchThrottle() {
    }
}
