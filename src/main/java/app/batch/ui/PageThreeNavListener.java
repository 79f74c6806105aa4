/*
 * Handles the buttons of a PageThreeSheet, choosing the behavior from the action code fixed at
 * construction. Code 0 increments the shared static SharedState.clickCount and closes the sheet.
 * Code 1 moves the pager forward with a smooth scroll, or closes the sheet at index 2. Any other
 * code dismisses the sheet.
 */
package app.batch.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ActivityPreviewBinding;
import app.ads.SharedState;

public final class PageThreeNavListener implements View.OnClickListener {
    public final int buttonAction;
    public final PageThreeSheet sheet;

    public PageThreeNavListener(PageThreeSheet sheet, int i) {
        this.buttonAction = i;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (buttonAction) {
            case 0:
                // Only skip increments the shared counter; next and finish leave it unchanged,
                // even when they close the sheet.
                SharedState.clickCount++;
                sheet.dismiss();
                break;
            case 1: {
                PageThreeSheet sheet = this.sheet;
                ActivityPreviewBinding activityPreviewBinding = sheet.binding;
                ViewPager2 pager;
                // The dismiss point is index 2, and unlike the other listeners the move is
                // animated. For example, at index 1 next scrolls smoothly to 2, and at 2 it
                // dismisses.
                if (activityPreviewBinding == null || (pager = (ViewPager2) activityPreviewBinding.viewPager) == null || pager.getCurrentItem() != 2) {
                    ActivityPreviewBinding activityPreviewBinding2 = sheet.binding;
                    ViewPager2 nextPager;
                    if (activityPreviewBinding2 != null && (nextPager = (ViewPager2) activityPreviewBinding2.viewPager) != null) {
                        nextPager.setCurrentItem(nextPager.getCurrentItem() + 1, true);
                    }
                } else {
                    sheet.dismiss();
                }
                break;
            }
            default:
                PageThreeSheet sheet2 = this.sheet;
                sheet2.dismiss();
                break;
        }
    }
}
