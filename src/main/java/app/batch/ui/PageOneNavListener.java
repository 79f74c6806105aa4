/*
 * Handles the buttons of an OnboardingSheet, choosing the behavior from the action code fixed at
 * construction. Code 1 moves the sheet's pager forward one page without animation, and closes the
 * sheet when the pager is already at index 1. Code 0 and every other code simply dismiss the
 * sheet.
 */
package app.batch.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ActivityPreviewBinding;

public final class PageOneNavListener implements View.OnClickListener {
    public final int buttonAction;
    public final OnboardingSheet sheet;

    public PageOneNavListener(OnboardingSheet sheet, int i) {
        this.buttonAction = i;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (buttonAction) {
            case 0:
                sheet.dismiss();
                break;
            case 1: {
                OnboardingSheet sheet = this.sheet;
                ActivityPreviewBinding activityPreviewBinding = sheet.binding;
                ViewPager2 pager;
                // The dismiss point is index 1. For example, at index 0 next jumps to 1, and a
                // second press dismisses. With no binding or pager, the first branch checks them
                // again and does nothing.
                if (activityPreviewBinding == null || (pager = (ViewPager2) activityPreviewBinding.viewPager) == null || pager.getCurrentItem() != 1) {
                    ActivityPreviewBinding activityPreviewBinding2 = sheet.binding;
                    ViewPager2 nextPager;
                    if (activityPreviewBinding2 != null && (nextPager = (ViewPager2) activityPreviewBinding2.viewPager) != null) {
                        nextPager.setCurrentItem(nextPager.getCurrentItem() + 1, false);
                    }
                } else {
                    sheet.dismiss();
                }
                break;
            }
            default:
                OnboardingSheet sheet2 = this.sheet;
                sheet2.dismiss();
                break;
        }
    }
}
