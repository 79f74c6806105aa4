package app.binding;

import android.view.View;

/**
 * One class for the main screen (5) and the exit dialog (4).
 */
public final class MainBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View adContainer;
    public View adPlaceholder;
    public View closeButton;
    public View dividerView;
    public View exitButton;
    public View bottomView;
    public View rootLayout;
    public View bottomBar;
    public View overlay;
    public View fragmentContainer;
    public View privateContainer;
    public View loadingView;
    public View pager;
    public View viewPager;
    public View webView;
    // Read by app.adapter.DispatchRunnable kind 4, where the compiled code uses this class as an SDK's keyed
    // listener call (dispatcher = app.listeners.ListenerDispatcher, key = the String key).
    public Object dispatcher;
    public Object key;
    // TypedDelegate type 23 (the compiled code uses this class as Crashlytics' file store): its files folder.
    public Object filesDir;
    // app.dispatch3.TaskRunnable kind 5 (Crashlytics user metadata): the AtomicMarkableReference of the user id.
    public Object userIdRef = new java.util.concurrent.atomic.AtomicMarkableReference<Object>(null, false);

    public MainBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 4:
                this.adContainer = s1;
                this.adPlaceholder = s2;
                this.closeButton = s3;
                this.dividerView = s4;
                this.exitButton = s5;
                this.bottomView = s6;
                break;
            case 5:
                this.rootLayout = root;
                this.bottomBar = s1;
                this.overlay = s2;
                this.fragmentContainer = s3;
                // The PIN screen opens in the same full-screen frame.
                this.privateContainer = s3;
                this.loadingView = s4;
                this.pager = s5;
                this.viewPager = s5;
                this.webView = s6;
                break;
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
