package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * What the download-location screen hands to the code that builds its path bar: the row that holds one
 * item per path segment (root), the screen's inflater and the screen itself. Set in
 * ChangeDownloadLocationActivity.onCreate before the first item is added.
 */
public final class BatchBinder {
    public static ViewGroup root;
    public static LayoutInflater inflater;
    public static Activity activity;

    private BatchBinder() {
    }
}
