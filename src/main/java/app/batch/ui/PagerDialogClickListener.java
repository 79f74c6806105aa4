/*
 * Click handler for TabbedDialogFragment's buttons. Mode 1 steps the ViewPager2 forward or
 * dismisses the dialog; modes 0, 2 and any other value dismiss it.
 */
package app.batch.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ActivityPreviewBinding;

public final class PagerDialogClickListener implements View.OnClickListener {
    public final int $mode;
    public final TabbedDialogFragment owner;

    public PagerDialogClickListener(TabbedDialogFragment tabbedDialogFragment, int mode) {
        this.$mode = mode;
        this.owner = tabbedDialogFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.$mode) {
            case 0:
                this.owner.dismiss();
                break;
            case 1: {
                // On the last page close the dialog, otherwise move to the next page
                ActivityPreviewBinding previewBinding = this.owner.binding;
                if (previewBinding != null) {
                    ViewPager2 pager = (ViewPager2) previewBinding.pagerView;
                    // Page 1 is treated as the end. On page 0 a click moves to page 1, and on page
                    // 1 it dismisses; the break leaves the switch, so no advance follows.
                    if (pager != null && pager.getCurrentItem() == 1) {
                        this.owner.dismiss();
                        break;
                    }
                }
                ActivityPreviewBinding previewBinding2 = this.owner.binding;
                if (previewBinding2 != null) {
                    ViewPager2 pager = (ViewPager2) previewBinding2.pagerView;
                    if (pager != null) {
                        // false jumps to the page without smooth scrolling. With a null binding or
                        // pager, the click does nothing.
                        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                    }
                }
                break;
            }
            default:
                this.owner.dismiss();
                break;
        }
    }
}
