/*
 * Handles clicks for PostPreviewSheet, with a mode fixed at construction choosing the action. Mode
 * 0 toggles between selecting every image in the sheet's adapter and selecting none. Mode 1 closes
 * the preview dialog. Any other mode opens PlayerActivity for the sheet's video and then closes
 * that dialog.
 */
package app.batch.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.activity.PlayerActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import app.download.ui.MediaAdapter;
import statussaver.ui.ActionHandler;
import app.binding.BioItemBinding;

public final class SheetClickListener implements View.OnClickListener {
    public final int mode;
    public final PostPreviewSheet sheet;

    public SheetClickListener(PostPreviewSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                MediaAdapter adapter;
                BioItemBinding binding = null;
                // isSelected true means everything is selected, so this click clears the set and
                // disables the action button; the else branch selects all and enables it.
                if (this.sheet.isSelected) {
                    binding = this.sheet.binding;
                    ((MaterialButton) binding.actionButton).setEnabled(false);
                    adapter = this.sheet.imageAdapter;
                    Set selected = (LinkedHashSet) adapter.context;
                    selected.clear();
                    adapter.notifyDataSetChanged();
                    ActionHandler callback = (ActionHandler) adapter.extra;
                    if (callback != null) {
                        callback.invoke(selected.size());
                    }
                } else {
                    binding = this.sheet.binding;
                    ((MaterialButton) binding.actionButton).setEnabled(true);
                    adapter = this.sheet.imageAdapter;
                    // The adapter's context field holds the selected positions. Select-all clears
                    // it and adds 0 to count - 1, so 4 items give {0, 1, 2, 3} and the callback
                    // receives 4; clearing alone gives 0.
                    Set selected = (LinkedHashSet) adapter.context;
                    selected.clear();
                    int count = adapter.getItemCount();
                    for (int i = 0; i < count; ++i) {
                        selected.add(i);
                    }
                    adapter.notifyDataSetChanged();
                    ActionHandler callback = (ActionHandler) adapter.extra;
                    if (callback != null) {
                        callback.invoke(selected.size());
                    }
                }
                // Flipped only after the adapter is updated, so the next click takes the opposite
                // branch.
                this.sheet.isSelected = !this.sheet.isSelected;
                return;
            }
            case 1: {
                androidx.appcompat.app.AppCompatDialog dialog = this.sheet.previewDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // The player receives the sheet's video URL, a fixed id of "0" and show_share
                // true; it is started from the sheet's context before the dialog is dismissed.
                Intent intent = new Intent(this.sheet.getContext(), PlayerActivity.class);
                intent.putExtra("url", this.sheet.videoUrl);
                intent.putExtra("id", "0");
                intent.putExtra("show_share", true);
                this.sheet.getContext().startActivity(intent);
                androidx.appcompat.app.AppCompatDialog dialog = this.sheet.previewDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
