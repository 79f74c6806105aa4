package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

/**
 * Writes the given name and path for the bucket's id to the repository, with 0 and false for the
 * remaining arguments.
 */
public final class SaveDetailsCoroutine extends V9.h_2 implements da.p {
    public final DownloadService service;
    public final VideoDetailsBucket bucket;
    public final String name;
    public final String path;

    public SaveDetailsCoroutine(DownloadService downloadService, VideoDetailsBucket videoDetailsBucket, String str, String str2, T9.d_2 completion) {
        super(2, completion);
        this.service = downloadService;
        this.bucket = videoDetailsBucket;
        this.name = str;
        this.path = str2;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 completion) {
        return new SaveDetailsCoroutine(this.service, this.bucket, this.name, this.path, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDetailsCoroutine coroutine = (SaveDetailsCoroutine) create((oa.z_2) obj, (T9.d_2) obj2);
        O9.m_2 unit = O9.m_2.a;
        // The body runs on a fresh instance; its result is discarded and unit is always returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 suspended = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        DownloadService downloadService = this.service;
        downloadService.getRepository().updateDetails(this.bucket.getId(), this.name, this.path, 0L, false);
        return O9.m_2.a;
    }
}
