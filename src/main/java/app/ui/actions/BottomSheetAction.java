package app.ui.actions;

import android.media.MediaScannerConnection;

import androidx.lifecycle.LiveData;

import app.dispatch2.ObserverFunctionWrapper;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answer of the completed list's delete sheet (CompletedActionHandler menu code 7, kind 0): the
 * two buttons pass true (delete) and false (keep). On true the current item's file is deleted and,
 * when that worked, its record removed and the media scanner told; a batch entry also has its
 * batch rows deleted (CompletedActionHandler 13), as DownloadService's delete sheet does.
 */
public final class BottomSheetAction implements Function1 {
    public final CompletedFragment fragment;
    public final int kind;

    public BottomSheetAction(CompletedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (!((Boolean) value)) {
            return Unit.INSTANCE;
        }
        CompletedFragment fragment = this.fragment;
        VideoDetailsBucket bucket = fragment.currentBucket;
        File file = fragment.currentFile;
        if (file != null && file.delete()) {
            fragment.deleteById(bucket != null ? bucket.getId() : 0);
            MediaScannerConnection.scanFile(fragment.requireActivity(), new String[]{file.toString()}, null, null);
        }
        if (bucket != null && Boolean.TRUE.equals(bucket.getBatch()) && bucket.getBatchId() != null) {
            LiveData batchRows = fragment.getViewModel().getBatchDetails(bucket.getBatchId());
            batchRows.observe(fragment.getViewLifecycleOwner(),
                    new ObserverFunctionWrapper(3, new CompletedActionHandler(fragment, 13)));
        }
        return Unit.INSTANCE;
    }
}
