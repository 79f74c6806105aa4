package free.video.downloader.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;

/** What the screen tests share: the main screen started, letting the main thread run, a network to download over, and finding a fragment or a view in a screen's tree. */
public final class TestHost {
    private TestHost() {
    }

    /** The main screen, started past the first-start language and onboarding screens, after five seconds of its work. */
    public static free.video.downloader.statussaver.activity.MainActivity startMain() {
        app.ads.StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        free.video.downloader.statussaver.activity.MainActivity main = org.robolectric.Robolectric
                .buildActivity(free.video.downloader.statussaver.activity.MainActivity.class).setup().get();
        idle(5);
        return main;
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

    /** The first view of that type in the tree, depth first. */
    public static <T> T firstOf(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
