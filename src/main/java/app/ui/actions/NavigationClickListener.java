/*
 * Click handler for UrlInputFragment: both modes bump the shared click counter, then mode 0 closes
 * the screen and any other mode resets the form.
 */
package app.ui.actions;

import android.view.View;

import app.ads.SharedState;

public final class NavigationClickListener implements View.OnClickListener {
    public final UrlInputFragment owner;
    /**
     * 0 selects closeScreen; every other value selects resetForm.
     */
    public final int mode;

    public NavigationClickListener(UrlInputFragment urlInputFragment, int mode) {
        this.mode = mode;
        this.owner = urlInputFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                SharedState.clickCount++;
                this.owner.closeScreen();
                return;
            }
            default -> {
                SharedState.clickCount++;
                this.owner.resetForm();
                return;
            }
        }
    }
}
