package app.ads;

import android.view.View;
import android.widget.EditText;

import app.binding.ListRowBinding;

/**
 * Clear icon of the rename sheet (kind 1, DownloadDialogCallback): empties the name field (the
 * binding's x view) and keeps the cursor in it.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final ListRowBinding binding;
    public final int kind;

    public ClearTextClickListener(ListRowBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditText nameInput = (EditText) this.binding.x;
        nameInput.setText("");
        nameInput.requestFocus();
    }
}
