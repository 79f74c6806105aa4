/*
 * Writes download progress into a PostPreviewSheet's title and percent text views. Mode 0 reports
 * a whole batch: each listener feeds only the change in its own percentage into the sheet's shared
 * lastPosition sum, so several listeners on one sheet combine. Other modes show one item's
 * percentage. onEvent shows the sheet's preview dialog and dismisses the sheet.
 */
package app.batch.ui;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatTextView;

import app.events.EventCallback;
import downloader.ProgressData;
import downloader.ProgressListener;

public final class ProgressDialogListener implements EventCallback, ProgressListener {
    public final int mode;
    public final PostPreviewSheet sheet;
    private int lastPercentage;

    public ProgressDialogListener(PostPreviewSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void onProgress(ProgressData progressData) {
        switch (this.mode) {
            case 0: {
                // Bytes are scaled by 100 before dividing and the result is truncated, so 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                int percentage = (int) (progressData.currentBytes * 100 / progressData.totalBytes);

                // Mode 0 averages the progress over all items of the batch
                this.sheet.lastPosition += percentage - this.lastPercentage;
                // lastPercentage starts at 0, so a first callback adds its whole value. After
                // that, a move from 40 to 55 adds only 15, keeping one latest percentage per item
                // in the sum.
                this.lastPercentage = percentage;
                // lastPosition sums each item's latest percentage, and the shown value is that sum
                // divided by totalCount. For example, with 3 items, callbacks of 50 and 100 give
                // 150 / 3 = 50%. totalCount must be nonzero.
                int totalPercentage = this.sheet.lastPosition / this.sheet.totalCount;

                // The binding and each view are checked for null on every callback, so a callback
                // while the binding is null updates nothing.
                if (this.sheet.sheetBinding != null) {
                    AppCompatTextView tvTitle = (AppCompatTextView) this.sheet.sheetBinding.titleText;
                    if (tvTitle != null) {
                        tvTitle.setText((CharSequence) this.sheet.getContext().getString(2132017842));
                    }
                }

                if (this.sheet.sheetBinding != null) {
                    AppCompatTextView tvPercent = (AppCompatTextView) this.sheet.sheetBinding.percentText;
                    if (tvPercent != null) {
                        tvPercent.setText((CharSequence) (totalPercentage + "%"));
                    }
                }
                return;
            }
            default: {
                // Other modes show this item's own percentage and leave the sheet's batch sum
                // untouched.
                int percentage = (int) (progressData.currentBytes * 100 / progressData.totalBytes);

                if (this.sheet.sheetBinding != null) {
                    AppCompatTextView tvTitle = (AppCompatTextView) this.sheet.sheetBinding.titleText;
                    if (tvTitle != null) {
                        tvTitle.setText((CharSequence) this.sheet.getContext().getString(2132017842));
                    }
                }

                if (this.sheet.sheetBinding != null) {
                    AppCompatTextView tvPercent = (AppCompatTextView) this.sheet.sheetBinding.percentText;
                    if (tvPercent != null) {
                        tvPercent.setText((CharSequence) (percentage + "%"));
                    }
                }
                return;
            }
        }
    }

    // Start listener of the download request (modes 1 and 3): runs when the download starts.
    @Override
    public void onEvent() {
        // A missing preview dialog is skipped, but the sheet is dismissed in either case.
        Dialog dialog = this.sheet.previewDialog;
        if (dialog != null) {
            dialog.show();
        }

        this.sheet.dismiss();
    }
}
