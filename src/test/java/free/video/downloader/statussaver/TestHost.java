package free.video.downloader.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;

/** What the screen tests share: letting the main thread run, a network to download over, and finding a fragment in a screen's fragment tree. */
public final class TestHost {
    private TestHost() {
    }

    /** Runs the main thread's posted work for that many seconds of the app's clock. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The device is on Wi-Fi with internet access, as the download paths check before they start. */
    public static void online() {
        android.net.ConnectivityManager network = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /** The view is shown, has a height, and its bottom edge lies within its window (a screen of the default size). */
    public static boolean onScreen(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** A finger tap: DOWN and UP at the control's centre, through its window; then a second of the main thread. */
    public static void tap(android.view.View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        control.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        control.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(1);
    }

    /** The first fragment of that type in the manager or, depth first, in its fragments' child managers. */
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
