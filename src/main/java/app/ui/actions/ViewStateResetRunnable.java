/*
 * Resets one piece of HomeFragment state when run, chosen by `type`. Types 0, 3 and 4 end
 * searching and clear the static isFlagL. Type 1 disables the view model's repository, type 2
 * hides the see-more views, and any other type clears isWebViewLoaded.
 */
package app.ui.actions;

public final class ViewStateResetRunnable implements Runnable {
    public final int type;
    public final HomeFragment host;

    public ViewStateResetRunnable(HomeFragment homeFragment0, int v) {
        this.type = v;
        this.host = homeFragment0;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                this.host.isSearching = false;
                // isFlagL is static, so clearing it affects every HomeFragment instance, not only
                // `host`.
                HomeFragment.isFlagL = false;
                return;
            }
            case 1: {
                this.host.getViewModel().repository.enabled = false;
                return;
            }
            case 2: {
                this.host.hideSeeMoreViews();
                return;
            }
            case 3: {
                HomeFragment homeFragment0 = this.host;
                homeFragment0.isSearching = false;
                HomeFragment.isFlagL = false;
                return;
            }
            case 4: {
                this.host.isSearching = false;
                HomeFragment.isFlagL = false;
                return;
            }
            default: {
                this.host.isWebViewLoaded = false;
            }
        }
    }
}
