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

/**
 * Queries MediaStore for videos, then images, whose path contains the Story Downloader/Status
 * folder. It sorts them with SortComparator(20) and hands their URLs to the repository's
 * statusUrls.
 */
public final class StatusMediaLoader extends V9.h_2 implements da.p {
    public final WhatsappDownloadedFragment fragment;

    public StatusMediaLoader(WhatsappDownloadedFragment whatsappDownloadedFragment, T9.d_2 continuation) {
        super(2, continuation);
        this.fragment = whatsappDownloadedFragment;
    }

    @Override
    public final T9.d_2 create(Object value, T9.d_2 continuation) {
        return new StatusMediaLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StatusMediaLoader create = (StatusMediaLoader) create((oa.z_2) scope, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        Object viewModel = this.fragment.viewModel;
        androidx.lifecycle.G_2 liveData = ((HomeViewModel) ((O9.d_2) viewModel).getValue()).repository.statusUrls;
        MediaScanner mediaScanner = ((HomeViewModel) ((O9.d_2) viewModel).getValue()).repository.mediaScanner;
        ArrayList<String> urls = new ArrayList<>();
        ArrayList infos = new ArrayList();
        urls.clear();
        // From API 30 the external volume is requested by name; older levels use the
        // EXTERNAL_CONTENT_URI constant.
        Uri contentUri = Build.VERSION.SDK_INT >= 30 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Context context = mediaScanner.context;
        // The like pattern matches the folder anywhere in the _data path. Rows arrive newest
        // datetaken first but are sorted again after merging.
        Cursor videoCursor = context.getContentResolver().query(contentUri, new String[]{"_data", "bucket_display_name", "date_added", "duration", "_size", "height"}, "_data like?", new String[]{"%Story Downloader/Status/%"}, "datetaken DESC");
        Integer videoDataIndex = videoCursor != null ? new Integer(videoCursor.getColumnIndexOrThrow("_data")) : null;
        Integer videoDateIndex = videoCursor != null ? new Integer(videoCursor.getColumnIndexOrThrow("date_added")) : null;
        // A null cursor skips videos only; images are still queried.
        while (videoCursor != null && videoCursor.moveToNext()) {
            if (videoDateIndex == null) {
                return O9.m_2.a;
            }
            String dateAdded = videoCursor.getString(videoDateIndex.intValue());
            if (videoDataIndex == null) {
                return O9.m_2.a;
            }
            infos.add(new WhatsappStatusInfo(dateAdded, (String) videoCursor.getString(videoDataIndex.intValue())));
        }
        if (videoCursor != null) {
            videoCursor.close();
        }
        Uri contentUri2 = Build.VERSION.SDK_INT >= 30 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor imageCursor = context.getContentResolver().query(contentUri2, new String[]{"_data", "bucket_display_name", "date_added", "_size", "height"}, "_data like?", new String[]{"%Story Downloader/Status/%"}, "datetaken DESC");
        Integer imageDataIndex = imageCursor != null ? new Integer(imageCursor.getColumnIndexOrThrow("_data")) : null;
        Integer imageDateIndex = imageCursor != null ? new Integer(imageCursor.getColumnIndexOrThrow("date_added")) : null;
        while (imageCursor != null && imageCursor.moveToNext()) {
            if (imageDataIndex == null) {
                return O9.m_2.a;
            }
            String path = imageCursor.getString(imageDataIndex.intValue());
            if (imageDateIndex == null) {
                return O9.m_2.a;
            }
            // Same argument order as for videos, date_added first and path second, even though the
            // path is read first here.
            infos.add(new WhatsappStatusInfo(imageCursor.getString(imageDateIndex.intValue()), path));
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
        // Videos and images are merged into one list before sorting, so both types interleave in
        // the comparator's order.
        if (!infos.isEmpty()) {
            P9.p.I(infos, new SortComparator(20));
            Iterator it = infos.iterator();
            ea.i.d(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                ea.i.d(next, "next(...)");
                String whatsappStatusUrl = ((WhatsappStatusInfo) next).getWhatsappStatusUrl();
                // Entries without a status URL are dropped, so urls can be shorter than infos.
                if (whatsappStatusUrl != null) {
                    urls.add(whatsappStatusUrl);
                }
            }
        }
        // The list is passed to statusUrls even when nothing matched.
        liveData.g(urls);
        return O9.m_2.a;
    }
}
