package app.ui.actions;

import android.view.View;

import app.dispatch2.ObserverFunctionWrapper;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.ArrayList;

/**
 * When the bucket has a batch id, fetches that batch's details and hands them to
 * BatchDownloadCallback2 along with the view, position and items.
 */
public final class BatchObserverCoroutine extends V9.h_2 implements da.p {
    public final VideoDetailsBucket bucket;
    public final PrivateMediaFragment host;
    public final View view;
    public final int position;
    public final ArrayList items;

    public BatchObserverCoroutine(VideoDetailsBucket videoDetailsBucket, PrivateMediaFragment privateMediaFragment, View view, int position, ArrayList items, T9.d_2 continuation) {
        super(2, continuation);
        this.bucket = videoDetailsBucket;
        this.host = privateMediaFragment;
        this.view = view;
        this.position = position;
        this.items = items;
    }

    /**
     * create copies every captured value into a new instance bound to the given continuation and
     * ignores value.
     */
    @Override
    public final T9.d_2 create(Object value, T9.d_2 continuation) {
        ArrayList arrayList = this.items;
        return new BatchObserverCoroutine(this.bucket, this.host, this.view, this.position, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BatchObserverCoroutine create = (BatchObserverCoroutine) create((oa.z_2) scope, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        // The body runs straight through and always returns Unit.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        // Without a batch id nothing is fetched. The 0 fallback is reached only if the second
        // getBatchId call returns null.
        if (videoDetailsBucket.getBatchId() != null) {
            // getViewLifecycleOwner throws when the fragment has no view, so this must run while
            // the view exists.
            this.host.getViewModel().fetchDetails(videoDetailsBucket.getBatchId() != null ? videoDetailsBucket.getBatchId().intValue() : 0).d(this.host.getViewLifecycleOwner(), new ObserverFunctionWrapper(2, new BatchDownloadCallback2(videoDetailsBucket, this.view, this.position, this.items, this.host)));
        }
        return O9.m_2.a;
    }
}
