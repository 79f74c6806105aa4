/*
 * Timer task that, on each run, moves from the timer thread to the main looper and posts a
 * NetworkStateRunnable carrying the fragment and flag.
 */
package app.ui.actions;

public final class PostToMainTask extends java.util.TimerTask {
    public final BrowserFragment owner;
    public final boolean enabled;

    public PostToMainTask(BrowserFragment browserFragment, boolean enabled) {
        this.owner = browserFragment;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new NetworkStateRunnable(this.owner, this.enabled));
    }
}
