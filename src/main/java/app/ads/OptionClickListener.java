package app.ads;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of one row of the per-tab options sheet (CloseTabsDialogCallback): sends the
 * row's action to the tab menu handler, then dismisses the sheet. Kinds 0 to 3 send 2 (open the
 * tab), 3 (share), 4 (copy the link) and 5 (close the tab, TabMenuActionHandler's last branch).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public OptionClickListener(Function1 callback, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Integer action = kind + 2;
        this.callback.invoke(action);
        sheet.dismiss();
    }
}
