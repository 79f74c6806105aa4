/*
 * Coroutine body that scans MediaStore for saved status media and publishes their paths to the
 * repository's savedStatuses live data. It queries videos first, then images, matching files whose
 * path contains a fixed status folder, and collects a date-added and path pair for each row. The
 * combined list is sorted with SortComparator mode 20 and its non-null status URLs are copied out
 * in that order. The result is posted with postValue, which hands it to observers on the main
 * thread.
 */
package app.ui.actions;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.ads.MediaScanner;
import app.common.SortComparator;
import app.dispatch2.HomeViewModel;

import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;
import free.video.downloader.statussaver.model.WhatsappStatusInfo;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class StatusMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappDownloadedFragment fragment;

    public StatusMediaLoader(WhatsappDownloadedFragment whatsappDownloadedFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = whatsappDownloadedFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StatusMediaLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StatusMediaLoader create = (StatusMediaLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // viewModelLazy is read as a kotlin Lazy. The first getValue creates the view model, which
        // then supplies both the live data target and the scanner whose context runs the queries.
        Object viewModel = this.fragment.viewModelLazy;
        androidx.lifecycle.MutableLiveData liveData = ((HomeViewModel) ((Lazy) viewModel).getValue()).repository.savedStatuses;
        MediaScanner mediaScanner = ((HomeViewModel) ((Lazy) viewModel).getValue()).repository.subFileUtils;
        // A fresh urls list is built for each run, so each post replaces the earlier value rather
        // than adding to it.
        ArrayList<String> urls = new ArrayList<>();
        ArrayList infos = new ArrayList();
        urls.clear();
        // API 30 and later query the "external" volume URI; older releases use the
        // EXTERNAL_CONTENT_URI constant.
        Uri contentUri = Build.VERSION.SDK_INT >= 30 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Context context = mediaScanner.context;
        // The selection is a LIKE pattern on _data, so any file whose path contains the status
        // folder matches. Rows come newest first by datetaken, but the list is sorted again
        // afterwards.
        Cursor videoCursor = context.getContentResolver().query(contentUri, new String[]{"_data", "bucket_display_name", "date_added", "duration", "_size", "height"}, "_data like?", new String[]{"%Story Downloader/Status/%"}, "datetaken DESC");
        // getColumnIndexOrThrow throws if a column is missing. A null cursor leaves both indexes
        // null and skips the loop.
        Integer videoDataIndex = videoCursor != null ? new Integer(videoCursor.getColumnIndexOrThrow("_data")) : null;
        Integer videoDateIndex = videoCursor != null ? new Integer(videoCursor.getColumnIndexOrThrow("date_added")) : null;
        while (videoCursor != null && videoCursor.moveToNext()) {
            // The loop runs only with a non-null cursor, and that same cursor set both indexes, so
            // these early returns are not reached.
            if (videoDateIndex == null) {
                return Unit.INSTANCE;
            }
            String dateAdded = videoCursor.getString(videoDateIndex.intValue());
            if (videoDataIndex == null) {
                return Unit.INSTANCE;
            }
            // Each row becomes a pair of the date_added text and the file path, taken from the
            // same cursor position.
            infos.add(new WhatsappStatusInfo(dateAdded, (String) videoCursor.getString(videoDataIndex.intValue())));
        }
        if (videoCursor != null) {
            videoCursor.close();
        }
        Uri contentUri2 = Build.VERSION.SDK_INT >= 30 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The image query mirrors the video query but has no duration column in its projection.
        Cursor imageCursor = context.getContentResolver().query(contentUri2, new String[]{"_data", "bucket_display_name", "date_added", "_size", "height"}, "_data like?", new String[]{"%Story Downloader/Status/%"}, "datetaken DESC");
        Integer imageDataIndex = imageCursor != null ? new Integer(imageCursor.getColumnIndexOrThrow("_data")) : null;
        Integer imageDateIndex = imageCursor != null ? new Integer(imageCursor.getColumnIndexOrThrow("date_added")) : null;
        while (imageCursor != null && imageCursor.moveToNext()) {
            if (imageDataIndex == null) {
                return Unit.INSTANCE;
            }
            String path = imageCursor.getString(imageDataIndex.intValue());
            if (imageDateIndex == null) {
                return Unit.INSTANCE;
            }
            infos.add(new WhatsappStatusInfo(imageCursor.getString(imageDateIndex.intValue()), path));
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
        // An empty result skips sorting, and an empty urls list is still posted so observers see
        // that nothing was found.
        if (!infos.isEmpty()) {
            CollectionsKt.sortWith(infos, new SortComparator(20));
            Iterator it = infos.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                String whatsappStatusUrl = ((WhatsappStatusInfo) next).getWhatsappStatusUrl();
                // Entries with a null status URL are dropped, so urls can be shorter than infos.
                if (whatsappStatusUrl != null) {
                    urls.add(whatsappStatusUrl);
                }
            }
        }
        liveData.postValue(urls);
        return Unit.INSTANCE;
    }
}
