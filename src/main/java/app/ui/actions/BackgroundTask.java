package app.ui.actions;

import android.app.Activity;

import app.ads.AppUtils;
import app.binding.SettingsBinding;
import free.video.downloader.statussaver.activity.MainActivity;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Kind 19 (DelayedViewPostTask, 300 ms after a home-screen tag was chosen): opens the link in a
 * browser page over the home screen, as OpenTagCoroutine does; hostRef gets the host when it is a
 * MainActivity. Nothing opens once the fragment has left a live activity.
 */
public final class BackgroundTask implements Runnable {
    public final String link;
    public final HomeFragment fragment;
    public final ObjectRef hostRef;
    public final int kind;

    public BackgroundTask(String link, HomeFragment fragment, ObjectRef hostRef, int kind) {
        this.link = link;
        this.fragment = fragment;
        this.hostRef = hostRef;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (kind != 19 || activity == null || !fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity instanceof MainActivity) {
            hostRef.element = activity;
        }
        SettingsBinding binding = fragment.binding;
        AppUtils.openWebFragment(activity, binding != null ? binding.secondaryButton : null, new BrowserFragment(), false, link, "loadWebView");
    }
}
