package app.ads;

import app.ui.actions.BrowserFragment;
import app.ui.actions.HomeFragment;
import kotlin.jvm.internal.Ref;

/**
 * Kind 18 (CallbackDispatcher 22, a link shared into the app while a browser is open): runs 400 ms
 * after the open tabs were reloaded and the tab count raised, and opens the link through the home
 * screen, which shows it in the browser. browser is the browser fragment that was open then.
 */
public final class TaskRunnable implements Runnable {
    public final BrowserFragment browser;
    public final HomeFragment home;
    public final Ref.ObjectRef<String> url;
    public final int kind;

    public TaskRunnable(BrowserFragment browser, HomeFragment home, Ref.ObjectRef<String> url, int kind) {
        this.browser = browser;
        this.home = home;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.home.isAdded() && this.url.element != null) {
            this.home.openLink(this.url.element);
        }
    }
}
