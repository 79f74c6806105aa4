package app.ads;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide static state; it resets to these starting values whenever the process restarts.
 */
public abstract class SharedState {
    public static ArrayList videoList = new ArrayList();
    public static int selectedIndex = 0;
    public static ArrayList downloadList = new ArrayList();
    public static ArrayList savedList = new ArrayList();
    public static List<free.video.downloader.statussaver.model.VideoDetailsBucket> shareList = new ArrayList();
    public static ArrayList historyList = new ArrayList();
    public static List<free.video.downloader.statussaver.model.BatchDetailsBucket> favoriteList = new ArrayList();
    /**
     * Incremented by the click listeners in this package.
     */
    public static int clickCount = 0;
    public static Bitmap thumbnail;
    /**
     * The WhatsApp status lists that the status screens publish before opening the viewer:
     * images, videos, and the saved (downloaded) statuses.
     */
    public static List imageStatuses = new ArrayList();
    public static List videoStatuses = new ArrayList();
    public static List downloadedStatuses = new ArrayList();
}
