package app.home;

/**
 * Listener object of the home screen's suggestion list (MultiViewAdapter.listener): holds the
 * HomeFragment whose suggestion rows HistoryClickListener opens or refreshes.
 */
public final class PinKeyHolder {
    public final Object fragment;

    public PinKeyHolder(Object fragment) {
        this.fragment = fragment;
    }
}
