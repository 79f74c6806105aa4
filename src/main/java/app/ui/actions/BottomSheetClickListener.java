/*
 * Click handler with three modes, where the constructor decides both the mode and how the generic
 * primary, secondary, bucket and file fields are cast back. Modes 0 and 1 open a second sheet from
 * DialogItemBinding (inflateSecond or inflateFirst). That sheet's action button gets a
 * BottomSheetActionListener and its icon gets a DismissClickListener. Mode 2 calls
 * FacebookFragment.downloadStart unless the target file already exists. Every mode dismisses the
 * dialog that was clicked.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import app.ads.ContentFilter;
import app.ads.DismissClickListener;
import app.binding.DialogItemBinding;
import app.binding.PinSetupBinding;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import java.io.File;
import java.io.Serializable;
import kotlin.jvm.internal.Ref;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds an Activity in modes 0 and 1 and the file name string in mode 2. The casts in onClick
     * only hold if mode matches the constructor that was used.
     */
    public final Object primary;
    /**
     * Holds a PinLockFragment in modes 0 and 1 and the directory path string in mode 2.
     */
    public final Object secondary;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * Holds a VideoDetailsBucket in modes 0 and 1 and a FacebookFragment in mode 2.
     */
    public final Object bucket;
    /**
     * Holds a File in modes 0 and 1. In mode 2 it holds a Ref.ObjectRef whose element is the
     * string passed first to downloadStart.
     */
    public final Serializable file;

    /**
     * Mode 1 constructor: the next sheet's action button gets the save-path (mode 0)
     * BottomSheetActionListener.
     */
    public BottomSheetClickListener(Activity activity, PinLockFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, VideoDetailsBucket bucketModel,
                                    File videoFile) {
        this.mode = 1;
        this.primary = activity;
        this.secondary = fragment;
        this.dialog = bottomSheet;
        this.bucket = bucketModel;
        this.file = videoFile;
    }

    /**
     * Mode 0 constructor: the next sheet's action button gets the DeleteBucketJob-path (mode 1)
     * BottomSheetActionListener.
     */
    public BottomSheetClickListener(PinLockFragment fragment, Activity activity, VideoDetailsBucket bucket, com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                                    File file) {
        this.mode = 0;
        this.secondary = fragment;
        this.primary = activity;
        this.bucket = bucket;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    PinLockFragment fragment = (PinLockFragment) this.secondary;
                    PinSetupBinding binding = fragment.binding;
                    // The second sheet opens only while the fragment's content layout is VISIBLE,
                    // but the original dialog is dismissed either way.
                    if (binding != null && binding.contentLayout.getVisibility() == 0) {
                        Activity activity = (Activity) this.primary;
                        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                        DialogItemBinding sheetBinding = DialogItemBinding.inflateSecond(activity.getLayoutInflater());
                        sheet.setContentView(sheetBinding.root);
                        sheet.show();
                        VideoDetailsBucket videoBucket = (VideoDetailsBucket) this.bucket;
                        String videoName = videoBucket.getVideoName();
                        sheetBinding.titleText.setText(videoName);
                        BottomSheetActionListener actionListener = new BottomSheetActionListener(fragment, sheet, videoBucket, (File) this.file);
                        sheetBinding.actionButton.setOnClickListener(actionListener);
                        DismissClickListener dismissListener = new DismissClickListener(sheet, 12);
                        sheetBinding.iconView.setOnClickListener(dismissListener);
                    }
                    this.dialog.dismiss();
                    return;
                }
            case 1:
                {
                    com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog((Activity) this.primary);
                    PinLockFragment fragment = (PinLockFragment) this.secondary;
                    DialogItemBinding sheetBinding = DialogItemBinding.inflateFirst(fragment.getLayoutInflater());
                    sheet.setContentView(sheetBinding.root);
                    sheet.show();
                    // The title is two string resources with the literal count 1 between them and
                    // a question mark at the end.
                    String title = fragment.getString(2132017830) + " 1 " + fragment.getString(2132017840) + "?";
                    sheetBinding.titleText.setText(title);
                    BottomSheetActionListener actionListener = new BottomSheetActionListener(fragment, (VideoDetailsBucket) this.bucket, (File) this.file, sheet);
                    sheetBinding.actionButton.setOnClickListener(actionListener);
                    DismissClickListener dismissListener = new DismissClickListener(sheet, 11);
                    sheetBinding.iconView.setOnClickListener(dismissListener);
                    this.dialog.dismiss();
                    return;
                }
            default:
                {
                    String fileName = (String) this.primary;
                    // Existence is checked on the plain concatenation of directory and name, so
                    // the directory must already end with a separator. For example, "/d/" +
                    // "v.mp4" checks /d/v.mp4, but "/d" would check /dv.mp4.
                    boolean exists = new File((String) this.secondary + fileName).exists();
                    FacebookFragment fragment = (FacebookFragment) this.bucket;
                    if (!exists) {
                        fragment.downloadStart((String) ((Ref.ObjectRef) this.file).element, fileName, "Video");
                    } else if (!ContentFilter.adultBlockEnabled) {
                        ContentFilter.adultBlockEnabled = true;
                        Toast.makeText(fragment.getContext(), "Already Downloaded", 0).show();
                    }
                    this.dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Mode 2 constructor: the first string is stored as the directory (secondary) and the second
     * as the file name (primary), the reverse of the parameter order.
     */
    public BottomSheetClickListener(String str, String str2, FacebookFragment fragment, Ref.ObjectRef fileRef, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.mode = 2;
        this.secondary = str;
        this.primary = str2;
        this.bucket = fragment;
        this.file = fileRef;
        this.dialog = sheet;
    }
}
