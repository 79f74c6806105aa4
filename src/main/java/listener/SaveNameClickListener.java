package listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.binding.ListRowBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.batch.ui.DownloadBottomSheet;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Save button of the rename sheet (kind 1, DownloadDialogCallback): the entered name replaces the
 * name of every selected video of the download sheet, keeping each name's "_" suffix (the
 * resolution), e.g. "clip_720" renamed to "trip" becomes "trip_720". An empty name keeps the
 * sheet open; an unchanged name (the field's starting text) only closes it.
 */
public final class SaveNameClickListener implements View.OnClickListener {
    public final ListRowBinding binding;
    public final DownloadBottomSheet fragment;
    public final Ref.ObjectRef<String> startName;
    public final BottomSheetDialog dialog;
    public final int kind;

    public SaveNameClickListener(ListRowBinding binding, DownloadBottomSheet fragment, Ref.ObjectRef<String> startName, BottomSheetDialog dialog, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.startName = startName;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Editable text = ((EditText) this.binding.x).getText();
        String name = text != null ? text.toString().trim() : "";
        if (name.isEmpty()) {
            return;
        }
        if (!name.equals(this.startName.element)) {
            for (Object item : this.fragment.items) {
                GeneralVideoInfo info = (GeneralVideoInfo) item;
                if (info.selectedVideo) {
                    String old = info.videoName;
                    info.videoName = old != null && old.contains("_") ? name + "_" + StringsKt.substringAfterLast(old, "_", old) : name;
                }
            }
            // setItems empties the adapter's own list before reading the one it gets, so it gets
            // a copy of the sheet's list.
            this.fragment.adapter.setItems(new ArrayList(this.fragment.items));
        }
        this.dialog.dismiss();
    }
}
