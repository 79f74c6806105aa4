/*
 * Timer task that returns work to the main thread. Each run posts a runnable to a Handler on the
 * main looper, and the mode decides which fragment type the host is cast to.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import free.video.downloader.statussaver.fragment.MainFragment;

import java.util.TimerTask;

public final class DelayedPostTimerTask extends TimerTask {
    public final int mode;
    public final androidx.fragment.app.Fragment host;

    public DelayedPostTimerTask(androidx.fragment.app.Fragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        // Mode 0 expects a BrowserFragment host and posts ActionRunnable with code 14. Any other
        // mode expects a MainFragment and posts MainFragmentTask with code 13. A host of the wrong
        // type throws ClassCastException on the timer thread.
        switch (this.mode) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new ActionRunnable((BrowserFragment) this.host, 14));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new MainFragmentTask((MainFragment) this.host, 13));
                return;
        }
    }
}
