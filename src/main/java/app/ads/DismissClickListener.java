/*
 * Bottom-sheet click handler that only closes its sheet and has no callback; the kind fixed at
 * construction decides whether the click is also counted in SharedState.clickCount.
 */
package app.ads;

import android.view.View;

import free.video.downloader.statussaver.activity.ActivityAdultSite;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Every branch calls dismiss on this sheet, so a null sheet throws NullPointerException on any
     * click.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 3, 6, 7 and 8 increment the tally before dismissing. Every other kind,
        // including values past 13 that reach default, only dismisses, so kind 4 closes the sheet
        // without counting.
        switch (kind) {
            case 0:
                // The counter is static, so increments from all listener classes that touch it add
                // into one shared total.
                SharedState.clickCount++;
                sheet.dismiss();
                return;
            case 1:
                sheet.dismiss();
                return;
            case 2:
                sheet.dismiss();
                return;
            case 3:
                SharedState.clickCount++;
                sheet.dismiss();
                return;
            case 4:
                sheet.dismiss();
                return;
            case 5:
                sheet.dismiss();
                return;
            case 6:
                SharedState.clickCount++;
                sheet.dismiss();
                return;
            case 7:
                int adultSiteIndex = ActivityAdultSite.DEFAULT_VALUE;
                SharedState.clickCount++;
                sheet.dismiss();
                return;
            case 8:
                int adultSiteIndex1 = ActivityAdultSite.DEFAULT_VALUE;
                SharedState.clickCount++;
                sheet.dismiss();
                return;
            case 9:
                sheet.dismiss();
                return;
            case 10:
                sheet.dismiss();
                return;
            case 11:
                sheet.dismiss();
                return;
            case 12:
                sheet.dismiss();
                return;
            case 13:
                sheet.dismiss();
                return;
            default:
                sheet.dismiss();
                return;
        }
    }
}
