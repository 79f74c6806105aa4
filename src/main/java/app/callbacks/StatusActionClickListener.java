/*
 * Handles the button clicks of the status viewer activity, with one action per listener instance,
 * and works on the item the pager currently shows. Action 0 saves that status into the app's
 * status folder and queues a download record. Before Android 11 (API 30) it copies the file
 * directly; from Android 11 on it launches a coroutine that copies from the content URI. Action 1
 * shows a confirmation dialog before API 30 and a system delete request from API 30 on; 2 and 3
 * share the item, 4 opens a choice sheet, 5 goes back, and any other value starts a batch
 * coroutine. The activity owns every piece of state read here: binding, mediaPaths, mediaType and
 * click timing.
 */
package app.callbacks;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.BooleanIntentClickListener;
import app.ads.IntChoiceClickListener;
import app.ads.SaveUriCoroutine;
import app.ads.SharedState;
import app.binding.DialogItemBinding;
import app.binding.TabbedHomeBinding;
import status.DownloadRecorder;
import status.StatusRepository;
import status.VideoFileAction;
import app.tasks.TaskExecutor;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ShowWhatsappData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class StatusActionClickListener implements View.OnClickListener {

    public final int action;
    public final ShowWhatsappData activity;

    /**
     * action picks the branch in onClick. The activity supplies the pager, the media list and the
     * services that each branch reads at click time, so nothing is cached in this listener.
     */
    public StatusActionClickListener(ShowWhatsappData showWhatsappData, int i) {
        this.action = i;
        this.activity = showWhatsappData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch runs inside one try, so any throwable, checked ones included, leaves
        // onClick unchanged through sneakyThrow.
        try {
            switch (this.action) {
                case 0: {
                    int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                    // The shared click counter rises on every press of this button before any
                    // other check, so it also counts presses that end up doing nothing.
                    SharedState.clickCount++;
                    TabbedHomeBinding binding = this.activity.binding;
                    if (binding != null) {
                        binding.iconFour.startAnimation(this.activity.slideAnimation);
                    }
                    // API 30 is the split. Below it, mediaPaths holds file paths that are copied
                    // with java.io; from it on, entries are parsed as content URIs and read
                    // through the ContentResolver.
                    if (Build.VERSION.SDK_INT < 30) {
                        if (!this.activity.mediaPaths.isEmpty()) {
                            TabbedHomeBinding binding2 = this.activity.binding;
                            // With no binding the position falls back to 0, the first item. The
                            // range check below stops a pager index that lies past the list.
                            int position = binding2 != null ? binding2.pager.getCurrentItem() : 0;
                            if (position >= 0 && position < this.activity.mediaPaths.size()) {
                                String path = (String) this.activity.mediaPaths.get(position);
                                // Keeps the text after the last slash as the file name, and the
                                // whole path if there is no slash. For example,
                                // "/x/Statuses/a.jpg" gives "a.jpg".
                                String substringAfterLast = StringsKt.substringAfterLast(path, '/', path);
                                String sourcePath = (String) this.activity.mediaPaths.get(position);
                                String type = this.activity.mediaType;
                                File sourceFile = new File(sourcePath);
                                String targetPath;
                                // Only the image and video media types have a destination. Any
                                // other type leaves targetPath null, and the click ends without
                                // saving.
                                if (!type.equals("image") && !type.equals("video")) {
                                    targetPath = null;
                                } else {
                                    // The destination is the external storage root, then the app's
                                    // status subfolder, then the original file name.
                                    targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Story Downloader/status/" + substringAfterLast;
                                }
                                if (targetPath != null) {
                                    File targetFile = new File(targetPath);
                                    if (targetFile.exists() && targetFile.isDirectory()) {
                                        // A directory blocks the target path: delete its contents, deepest entries first
                                        kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
                                        java.util.Iterator<File> fileTreeIterator = FilesKt.walk(targetFile, direction).iterator();
                                        while (fileTreeIterator.hasNext()) {
                                            File next = (File) fileTreeIterator.next();
                                            // The loop body is empty, so entries that fail to
                                            // delete are passed over. If the directory survives,
                                            // the exists() test below skips the whole save.
                                            if (next.delete() || !next.exists()) {
                                            }
                                        }
                                    }
                                    // A file that already exists at the target is treated as saved
                                    // before: there is no copy, no rescan and no new record.
                                    if (!targetFile.exists()) {
                                        File parentFile = targetFile.getParentFile();
                                        if (parentFile != null) {
                                            // mkdirs creates any missing folders of the
                                            // destination. Its result is not read, because a
                                            // folder that is still missing makes copyTo throw into
                                            // the catch below.
                                            parentFile.mkdirs();
                                        }
                                        try {
                                            // overwrite is false and the buffer is 8192 bytes.
                                            // copyTo throws if the target has appeared meanwhile
                                            // or the source cannot be read, and the catch then
                                            // handles the failure.
                                            FilesKt.copyTo(sourceFile, targetFile, false, 8192);
                                            // The new file is announced twice, once through
                                            // MediaScannerConnection and once through the scan
                                            // broadcast, so the media store is asked to index it.
                                            MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{targetFile.toString()}, null, null);
                                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                            intent.setData(Uri.fromFile(targetFile));
                                            this.activity.sendBroadcast(intent);
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                            // Removes any partly written copy, so that a later
                                            // click does not find a truncated file and skip the
                                            // save as already done.
                                            targetFile.delete();
                                            Toast.makeText(this.activity, "Could not save status", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Rebuilds the same path as targetPath and scans it again.
                                        // savedFile is the file that gets recorded, so its length
                                        // is the size of the copy.
                                        String savedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Story Downloader/status/" + substringAfterLast;
                                        File savedFile = new File(savedPath);
                                        MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{savedFile.toString()}, null, null);
                                        Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                        intent2.setData(Uri.fromFile(savedFile));
                                        this.activity.sendBroadcast(intent2);
                                        TabbedHomeBinding binding3 = this.activity.binding;
                                        if (binding3 != null) {
                                            // After a save, tabThree is hidden
                                            // and tabOne is shown.
                                            binding3.tabThree.setVisibility(View.GONE);
                                        }
                                        TabbedHomeBinding binding4 = this.activity.binding;
                                        if (binding4 != null) {
                                            binding4.tabOne.setVisibility(View.VISIBLE);
                                        }
                                        // The extension is the text after the last dot; with no
                                        // dot, the whole name is used. For example, "a.jpg" gives
                                        // "jpg" and "a" gives "a".
                                        String extension = StringsKt.substringAfterLast(substringAfterLast, '.', substringAfterLast);
                                        String fileName;
                                        // The "whatsapp" preference picks the prefix of the
                                        // recorded name. "wb" gives the business prefix, while
                                        // "w", an empty value or anything else gives the plain
                                        // one. The current time in milliseconds and the extension
                                        // follow.
                                        if ("w".equals(((AppPrefs) this.activity.downloadGridUseCase$delegate.getValue()).prefs.getString("whatsapp", ""))) {
                                            fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                        } else if ("wb".equals(((AppPrefs) this.activity.downloadGridUseCase$delegate.getValue()).prefs.getString("whatsapp", ""))) {
                                            fileName = "WhatsappBusiness-" + System.currentTimeMillis() + "." + extension;
                                        } else {
                                            fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                        }
                                        // Only the image type is recorded as "image". Video and
                                        // every other type are recorded as "mp4".
                                        String mediaKind = "image".equals(this.activity.mediaType) ? "image" : "mp4";
                                        StatusRepository statusRepository = this.activity.getBatchTabViewModel().repository;
                                        long length = savedFile.length();
                                        // The record carries the generated name rather than the
                                        // file's own name. It is handed to TaskExecutor together
                                        // with the repository it belongs to.
                                        TaskExecutor.execute(statusRepository, new DownloadRecorder(fileName, length, statusRepository, savedFile, mediaKind));
                                    }
                                }
                            }
                        }
                    } else {
                        TabbedHomeBinding binding7 = this.activity.binding;
                        int position2 = binding7 != null ? binding7.pager.getCurrentItem() : 0;
                        // Here the list entry is a content URI string, not a file path. The same
                        // range check guards the pager position.
                        if (!this.activity.mediaPaths.isEmpty() && position2 >= 0 && position2 < this.activity.mediaPaths.size()) {
                            Uri parse = Uri.parse((String) this.activity.mediaPaths.get(position2));
                            // A null cursor skips the duplicate check, and the click continues to
                            // the tab update and the record step.
                            Cursor query = this.activity.getContentResolver().query(parse, new String[]{"_display_name"}, null, null, null);
                            if (query != null) {
                                // Nothing more to do when the status was already saved before
                                boolean alreadySaved = false;
                                try {
                                    // moveToFirst is false for an empty result. Then nothing is
                                    // launched, alreadySaved stays false, and the steps below
                                    // still run.
                                    if (query.moveToFirst()) {
                                        String displayName = query.getString(query.getColumnIndex("_display_name"));
                                        // The destination is the public Downloads folder, then the
                                        // app folder, then Status, then the display name. Both
                                        // folders are created on demand, and their mkdirs results
                                        // are ignored.
                                        File file7 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader");
                                        file7.mkdirs();
                                        File file8 = new File(file7, "Status");
                                        file8.mkdirs();
                                        File file9 = new File(file8, displayName);
                                        if (!file9.exists()) {
                                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                            // The copy runs in a coroutine on a newly created IO
                                            // scope. This handler does not wait for it, so the
                                            // tabs and the record below are updated while the copy
                                            // may still be running.
                                            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new SaveUriCoroutine(this.activity, parse, file9, null), 3);
                                        } else {
                                            alreadySaved = true;
                                        }
                                    }
                                } catch (Throwable th) {
                                    // On failure the cursor and the error go to CloseableKt.closeFinally before
                                    // the error propagates. The close() below runs only on the
                                    // normal path.
                                    try {
                                        throw th;
                                    } finally {
                                        // closeFinally closes the cursor and adds any exception
                                        // from close to th as suppressed, so the original error is
                                        // the one rethrown.
                                        CloseableKt.closeFinally(query, th);
                                    }
                                }
                                // Closed here on the normal path. The early return for an already
                                // saved status comes only after this close.
                                query.close();
                                if (alreadySaved) {
                                    return;
                                }
                            }
                            TabbedHomeBinding binding8 = this.activity.binding;
                            if (binding8 != null) {
                                binding8.tabThree.setVisibility(View.GONE);
                            }
                            TabbedHomeBinding binding9 = this.activity.binding;
                            if (binding9 != null) {
                                binding9.tabOne.setVisibility(View.VISIBLE);
                            }
                            // A second query adds the size column. The display name is read again
                            // because the first cursor is already closed.
                            Cursor query2 = this.activity.getContentResolver().query(parse, new String[]{"_display_name", "_size"}, null, null, null);
                            if (query2 != null) {
                                try {
                                    if (query2.moveToFirst()) {
                                        String string = query2.getString(query2.getColumnIndex("_display_name"));
                                        // The size arrives as a string. Long.parseLong below
                                        // throws NumberFormatException for null or non-digit text,
                                        // and that error goes through the catch, closes the cursor
                                        // and leaves onClick.
                                        String string2 = query2.getString(query2.getColumnIndex("_size"));
                                        File file10 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader");
                                        file10.mkdirs();
                                        File file11 = new File(file10, "Status");
                                        file11.mkdirs();
                                        // file12 is the same destination the coroutine writes to.
                                        // It is recorded with the provider's reported size, not
                                        // with a size measured on disk.
                                        File file12 = new File(file11, string);
                                        String extension = StringsKt.substringAfterLast(string, '.', string);
                                        String fileName;
                                        if ("w".equals(((AppPrefs) this.activity.downloadGridUseCase$delegate.getValue()).prefs.getString("whatsapp", ""))) {
                                            fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                        } else if ("wb".equals(((AppPrefs) this.activity.downloadGridUseCase$delegate.getValue()).prefs.getString("whatsapp", ""))) {
                                            fileName = "WhatsappBusiness-" + System.currentTimeMillis() + "." + extension;
                                        } else {
                                            fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                        }
                                        // Same kind rule as the branch below API 30: image stays
                                        // "image", and anything else is recorded as "mp4".
                                        String mediaKind = "image".equals(this.activity.mediaType) ? "image" : "mp4";
                                        StatusRepository statusRepository3 = this.activity.getBatchTabViewModel().repository;
                                        long parseLong = Long.parseLong(string2);
                                        TaskExecutor.execute(statusRepository3, new DownloadRecorder(fileName, parseLong, statusRepository3, file12, mediaKind));
                                    }
                                } catch (Throwable th2) {
                                    try {
                                        throw th2;
                                    } finally {
                                        CloseableKt.closeFinally(query2, th2);
                                    }
                                }
                                query2.close();
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                    SharedState.clickCount++;
                    // A press that comes sooner than clickDebounceMs after the last accepted press
                    // is dropped, and only accepted presses move lastClickTime forward. For
                    // example, if the interval were 1000 ms, presses at 0, 400 and 1100 ms would
                    // act at 0 and 1100.
                    if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= this.activity.clickDebounceMs) {
                        this.activity.lastClickTime = SystemClock.elapsedRealtime();
                        TabbedHomeBinding binding10 = this.activity.binding;
                        if (binding10 != null) {
                            binding10.iconThree.startAnimation(this.activity.slideAnimation);
                        }
                        if (Build.VERSION.SDK_INT < 30) {
                            if (!this.activity.mediaPaths.isEmpty()) {
                                TabbedHomeBinding binding11 = this.activity.binding;
                                int currentItem = binding11 != null ? binding11.pager.getCurrentItem() : 0;
                                // Before API 30 the entry is a plain file path, and it is shown
                                // as-is in the dialog.
                                String fileName = (String) this.activity.mediaPaths.get(currentItem);
                                VideoFileAction videoFileAction = new VideoFileAction(fileName, this.activity, currentItem);
                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                                DialogItemBinding dialogBinding = DialogItemBinding.inflate(this.activity.getLayoutInflater());
                                bottomSheetDialog.setContentView(dialogBinding.root);
                                bottomSheetDialog.show();
                                dialogBinding.fileNameText.setText(fileName);
                                // Confirm and cancel share one VideoFileAction and the dialog. The
                                // trailing 1 and 4 set the listener's mode, which decides what
                                // each button does.
                                dialogBinding.confirmButton.setOnClickListener(new BooleanIntentClickListener(videoFileAction, bottomSheetDialog, 1));
                                dialogBinding.cancelButton.setOnClickListener(new BooleanIntentClickListener(videoFileAction, bottomSheetDialog, 4));
                            }
                        } else {
                            TabbedHomeBinding binding12 = this.activity.binding;
                            int currentItem2 = binding12 != null ? binding12.pager.getCurrentItem() : 0;
                            // An empty list ends the click here, before any path is read.
                            if (this.activity.mediaPaths.isEmpty()) {
                                return;
                            }
                            String str11 = (String) this.activity.mediaPaths.get(currentItem2);
                            // The collection is chosen by a case-sensitive ".mp4" substring
                            // anywhere in the path. Such paths are looked up in the video
                            // collection and all others in the images collection, so "clip.MP4"
                            // goes to images.
                            if (StringsKt.contains(str11, ".mp4", false)) {
                                File file14 = new File(str11);
                                if (file14.exists()) {
                                    String[] strArr2 = {file14.getAbsolutePath()};
                                    // Matches media rows by their stored _data path against the
                                    // absolute path. With zero rows, no delete request is shown.
                                    Cursor query4 = this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "_data=?", strArr2, null);
                                    if (query4 != null) {
                                        try {
                                            // Ask the user to confirm deleting the first matching media entry
                                            while (query4.moveToNext()) {
                                                String string4 = query4.getString(query4.getColumnIndex("_id"));
                                                Uri uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                                Uri withAppendedId2 = ContentUris.withAppendedId(uri2, Long.parseLong(string4));
                                                IntentSender intentSender2;
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    try {
                                                        // createDeleteRequest needs API 30. A
                                                        // SecurityException that is not recoverable
                                                        // propagates out of onClick; a recoverable one
                                                        // supplies its own user-action intent instead.
                                                        intentSender2 = MediaStore.createDeleteRequest(this.activity.getContentResolver(), java.util.Collections.singletonList(withAppendedId2)).getIntentSender();
                                                    } catch (SecurityException e5) {
                                                        if (!(e5 instanceof RecoverableSecurityException)) {
                                                            throw e5;
                                                        }
                                                        intentSender2 = ((RecoverableSecurityException) e5).getUserAction().getActionIntent().getIntentSender();
                                                    }
                                                } else {
                                                    intentSender2 = null;
                                                }
                                                if (intentSender2 != null) {
                                                    // The activity's launcher shows the system
                                                    // confirmation and delivers the result to the
                                                    // activity. The loop stops after the first request
                                                    // it launches.
                                                    this.activity.launcher.launch(new IntentSenderRequest(intentSender2, null, 0, 0));
                                                    break;
                                                }
                                            }
                                        } catch (Throwable th5) {
                                            try {
                                                throw th5;
                                            } finally {
                                                CloseableKt.closeFinally(query4, th5);
                                            }
                                        }
                                        query4.close();
                                    }
                                }
                            } else {
                                // Paths without ".mp4" take the same route through the images
                                // collection, and the request is built from a one-item list.
                                File file13 = new File(str11);
                                if (file13.exists()) {
                                    String[] strArr = {file13.getAbsolutePath()};
                                    Cursor query3 = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "_data=?", strArr, null);
                                    if (query3 != null) {
                                        try {
                                            // Ask the user to confirm deleting the first matching media entry
                                            while (query3.moveToNext()) {
                                                String string3 = query3.getString(query3.getColumnIndex("_id"));
                                                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                                Uri withAppendedId = ContentUris.withAppendedId(uri, Long.parseLong(string3));
                                                ArrayList<Uri> arrayList = new ArrayList<>();
                                                arrayList.add(withAppendedId);
                                                IntentSender intentSender;
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    try {
                                                        intentSender = MediaStore.createDeleteRequest(this.activity.getContentResolver(), arrayList).getIntentSender();
                                                    } catch (SecurityException e4) {
                                                        if (!(e4 instanceof RecoverableSecurityException)) {
                                                            throw e4;
                                                        }
                                                        intentSender = ((RecoverableSecurityException) e4).getUserAction().getActionIntent().getIntentSender();
                                                    }
                                                } else {
                                                    intentSender = null;
                                                }
                                                if (intentSender != null) {
                                                    this.activity.launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                                    break;
                                                }
                                            }
                                        } catch (Throwable th4) {
                                            try {
                                                throw th4;
                                            } finally {
                                                CloseableKt.closeFinally(query3, th4);
                                            }
                                        }
                                        query3.close();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    TabbedHomeBinding binding13 = this.activity.binding;
                    if (binding13 != null) {
                        binding13.iconFive.startAnimation(this.activity.slideAnimation);
                    }
                    TabbedHomeBinding binding14 = this.activity.binding;
                    // Shares the file or URI at the pager position. An empty list does nothing.
                    int currentItem3 = binding14 != null ? binding14.pager.getCurrentItem() : 0;
                    if (!this.activity.mediaPaths.isEmpty()) {
                        AppUtils.shareFile(this.activity, (String) this.activity.mediaPaths.get(currentItem3));
                    }
                    return;
                }
                case 3: {
                    TabbedHomeBinding binding15 = this.activity.binding;
                    if (!this.activity.mediaPaths.isEmpty()) {
                        // Same share as action 2, without the icon animation.
                        AppUtils.shareFile(this.activity, (String) this.activity.mediaPaths.get(binding15 != null ? binding15.pager.getCurrentItem() : 0));
                    }
                    return;
                }
                case 4: {
                    TabbedHomeBinding binding16 = this.activity.binding;
                    int currentItem4 = binding16 != null ? binding16.pager.getCurrentItem() : 0;
                    TabbedHomeBinding binding17 = this.activity.binding;
                    if (binding17 != null) {
                        binding17.iconOne.startAnimation(this.activity.slideAnimation);
                    }
                    // The pager position is captured now, so the sheet's choices act on the item
                    // shown when the sheet opened, even if the pager moves later.
                    StatusLambda statusLambda = new StatusLambda(this.activity, currentItem4, 0);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                    // Inflates the sheet layout without a parent. Each required child is then
                    // looked up by ID before the sheet is shown.
                    View dialogView = this.activity.getLayoutInflater().inflate(2131558630, null, false);
                    int missingId = R.id.btn_approve;
                    // missingId always holds the ID checked last. When a lookup returns null, the
                    // exception below names that view; for example, a layout without btn_cancel
                    // fails with btn_cancel's resource name.
                    if ((AppCompatImageView) v2.f_2.j(dialogView, R.id.btn_approve) != null) {
                        missingId = R.id.btn_cancel;
                        if ((AppCompatImageView) v2.f_2.j(dialogView, R.id.btn_cancel) != null) {
                            missingId = R.id.reason;
                            if ((AppCompatTextView) v2.f_2.j(dialogView, R.id.reason) != null) {
                                missingId = R.id.text;
                                if ((AppCompatTextView) v2.f_2.j(dialogView, R.id.text) != null) {
                                    missingId = R.id.vg_approve;
                                    RelativeLayout approveLayout = (RelativeLayout) v2.f_2.j(dialogView, R.id.vg_approve);
                                    if (approveLayout != null) {
                                        missingId = R.id.vg_disapprove;
                                        RelativeLayout disapproveLayout = (RelativeLayout) v2.f_2.j(dialogView, R.id.vg_disapprove);
                                        if (disapproveLayout != null) {
                                            missingId = R.id.view_actions;
                                            if (v2.f_2.j(dialogView, R.id.view_actions) != null) {
                                                bottomSheetDialog.setContentView((ConstraintLayout) dialogView);
                                                bottomSheetDialog.show();
                                                // The disapprove area passes choice mode 0 and the
                                                // approve area passes 1 to IntChoiceClickListener,
                                                // each together with the captured StatusLambda and
                                                // the sheet.
                                                disapproveLayout.setOnClickListener(new IntChoiceClickListener(statusLambda, bottomSheetDialog, 0));
                                                approveLayout.setOnClickListener(new IntChoiceClickListener(statusLambda, bottomSheetDialog, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    // A layout that lacks a required view fails at once with NullPointerException,
                    // and no sheet is shown.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 5: {
                    int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                    // Delegates to the activity's back handling, the same call the other callbacks
                    // make when the list runs empty.
                    this.activity.onBackPressed();
                    return;
                }
                default: {
                    int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                    SharedState.clickCount++;
                    List paths;
                    // The "download" media type acts on the shared list. Every other type, null
                    // included, acts on the history list.
                    if ("download".equals(this.activity.mediaType)) {
                        paths = SharedState.shareList;
                    } else {
                        paths = SharedState.historyList;
                    }
                    // BatchThreadsCoroutine runs in the activity's lifecycle scope, so it is bound
                    // to the activity and not to this listener.
                    CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), null, new BatchThreadsCoroutine(paths, this.activity, null), 3);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so checked exceptions pass out even though onClick
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any Throwable passes through
     * while the call compiles as an unchecked throw. The return type only lets callers write throw
     * sneakyThrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
