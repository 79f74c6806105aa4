/*
 * Runs one of several UI updates on a PostPreviewSheet, chosen by $mode. Modes 0 and 1 both
 * delegate to PostPreviewSheet.updateStatus. Mode 2 resets the sheet's texts to a zero-progress
 * look and hides the hint and action button. Any other mode swaps the progress layout for the
 * result layout and fills in the result texts. Every view write goes through target.sheetBinding,
 * read afresh for each step.
 */
package app.batch.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.binding.CompletedBinding;

public final class StatusUpdateRunnable implements Runnable {
    /**
     * 0 and 1 call updateStatus, 2 resets, and anything else shows the result.
     */
    public final int $mode;
    /**
     * The sheet whose sheetBinding views are updated. Mode 2 and the default mode dereference
     * getContext(), so the sheet needs a context when they run.
     */
    public final PostPreviewSheet target;

    public StatusUpdateRunnable(PostPreviewSheet activeBatchDownloadPreviewSheet, int mode) {
        this.$mode = mode;
        this.target = activeBatchDownloadPreviewSheet;
    }

    @Override
    public final void run() {
        switch (this.$mode) {
            case 0:
                PostPreviewSheet.updateStatus(this.target);
                break;
            case 1:
                PostPreviewSheet.updateStatus(this.target);
                break;
            case 2: {
                PostPreviewSheet activeBatchDownloadPreviewSheet = this.target;
                TextView percentText;
                TextView titleText;
                TextView subtitleText;
                View hintText;
                View actionButton;
                // Each step re-reads sheetBinding and checks both it and the view for null. A
                // binding cleared before this runs just skips that step instead of throwing.
                CompletedBinding completedBinding = activeBatchDownloadPreviewSheet.sheetBinding;
                if (completedBinding != null && (percentText = (AppCompatTextView) completedBinding.percentText) != null) {
                    percentText.setText("0%");
                }
                CompletedBinding completedBinding2 = activeBatchDownloadPreviewSheet.sheetBinding;
                if (completedBinding2 != null && (titleText = (AppCompatTextView) completedBinding2.titleText) != null) {
                    // The title and subtitle get the same string resource in this reset state.
                    titleText.setText(activeBatchDownloadPreviewSheet.getContext().getString(2132017314));
                }
                CompletedBinding completedBinding3 = activeBatchDownloadPreviewSheet.sheetBinding;
                if (completedBinding3 != null && (subtitleText = (AppCompatTextView) completedBinding3.subtitleText) != null) {
                    subtitleText.setText(activeBatchDownloadPreviewSheet.getContext().getString(2132017314));
                }
                CompletedBinding completedBinding4 = activeBatchDownloadPreviewSheet.sheetBinding;
                if (completedBinding4 != null && (hintText = (AppCompatTextView) completedBinding4.hintText) != null) {
                    // INVISIBLE keeps the hint's space in the layout, while the action button
                    // below is made GONE and gives up its space.
                    hintText.setVisibility(View.INVISIBLE);
                }
                CompletedBinding completedBinding5 = activeBatchDownloadPreviewSheet.sheetBinding;
                if (completedBinding5 != null && (actionButton = (MaterialButton) completedBinding5.actionButton) != null) {
                    actionButton.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                PostPreviewSheet activeBatchDownloadPreviewSheet2 = this.target;
                View progressLayout;
                View resultLayout;
                View actionButton;
                TextView clearedTitleText;
                TextView titleText;
                TextView subtitleText;
                TextView hintText;
                CompletedBinding completedBinding6 = activeBatchDownloadPreviewSheet2.sheetBinding;
                // Hiding the progress layout and showing the result layout swaps which section of
                // the sheet is visible. The action button hidden by mode 2 is made visible again.
                if (completedBinding6 != null && (progressLayout = (ConstraintLayout) completedBinding6.progressLayout) != null) {
                    progressLayout.setVisibility(View.GONE);
                }
                CompletedBinding completedBinding7 = activeBatchDownloadPreviewSheet2.sheetBinding;
                if (completedBinding7 != null && (resultLayout = (ConstraintLayout) completedBinding7.resultLayout) != null) {
                    resultLayout.setVisibility(View.VISIBLE);
                }
                CompletedBinding completedBinding8 = activeBatchDownloadPreviewSheet2.sheetBinding;
                if (completedBinding8 != null && (actionButton = (MaterialButton) completedBinding8.actionButton) != null) {
                    actionButton.setVisibility(View.VISIBLE);
                }
                CompletedBinding completedBinding9 = activeBatchDownloadPreviewSheet2.sheetBinding;
                if (completedBinding9 != null && (clearedTitleText = (AppCompatTextView) completedBinding9.titleText) != null) {
                    clearedTitleText.setText("");
                }
                CompletedBinding completedBinding10 = activeBatchDownloadPreviewSheet2.sheetBinding;
                if (completedBinding10 != null && (titleText = (AppCompatTextView) completedBinding10.titleText) != null) {
                    // The title, subtitle and hint each get their own string resource here.
                    titleText.setText(activeBatchDownloadPreviewSheet2.getContext().getString(2132017425));
                }
                CompletedBinding completedBinding11 = activeBatchDownloadPreviewSheet2.sheetBinding;
                if (completedBinding11 != null && (subtitleText = (AppCompatTextView) completedBinding11.subtitleText) != null) {
                    subtitleText.setText(activeBatchDownloadPreviewSheet2.getContext().getString(2132017326));
                }
                CompletedBinding completedBinding12 = activeBatchDownloadPreviewSheet2.sheetBinding;
                if (completedBinding12 != null && (hintText = (AppCompatTextView) completedBinding12.hintText) != null) {
                    // Unlike mode 2, this leaves the hint's visibility as it was and changes only
                    // its text.
                    hintText.setText(activeBatchDownloadPreviewSheet2.getContext().getString(2132017327));
                }
                break;
            }
        }
    }
}
