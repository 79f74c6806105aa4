package app.dialogs;

import android.content.DialogInterface;

import app.downloader.BioHolder;

/**
 * Cancel listener of the post preview sheet (kind 1): when the sheet is cancelled (back key or a
 * tap outside), the downloads it started on the app's downloader are stopped.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object sheet;
    public final int kind;

    public CancelListener(Object sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        BioHolder.getInstance().cancelAll();
    }
}
