/*
 * Bottom-sheet button handler that increments the package's shared click counter and passes a
 * choice to a tab list callback: 1 for mode 0 and 2 for any other mode. It then dismisses the
 * sheet.
 */
package app.ads;

import android.view.View;

import app.batch.ui.TabListCallback;

public final class IntegerChoiceClickListener implements View.OnClickListener {
    public final int mode;

    public final TabListCallback callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public IntegerChoiceClickListener(TabListCallback callback, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    SharedState.clickCount++;
                    Integer integer = 1;
                    // Unlike the boolean listeners, this one invokes the callback before
                    // dismissing the sheet, so dismiss has not yet been called while the callback
                    // executes.
                    callback.invoke(integer);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    SharedState.clickCount++;
                    Integer integer = 2;
                    callback.invoke(integer);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
