package app.batch.ui;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener of the tab sheet's dialog: once the dialog is on screen the sheet opens fully
 * expanded, and a drag down closes it instead of stopping half-way.
 */
public final class BatchSaveAction implements DialogInterface.OnShowListener {
    public final TabsBottomSheet sheet;

    public BatchSaveAction(TabsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
