package app.batch.ui;

import android.graphics.Bitmap;

public final class LoadBitmapIntoThumbnail extends continuations.SuspendLambda implements functions.Function2 {
    public final Bitmap bitmap;
    public final DownloadBottomSheet fragment;

    public LoadBitmapIntoThumbnail(DownloadBottomSheet downloadBottomSheet, Bitmap bitmap, app.coroutine.Continuation2 continuation) {
        super(2, continuation);
        this.fragment = downloadBottomSheet;
        this.bitmap = bitmap;
    }

    @Override
    public final app.coroutine.Continuation2 create(Object obj, app.coroutine.Continuation2 continuation) {
        return new LoadBitmapIntoThumbnail(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object continuation) {
        LoadBitmapIntoThumbnail coroutine = (LoadBitmapIntoThumbnail) create((jobs.CoroutineScope) obj, (app.coroutine.Continuation2) continuation);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        coroutines.CoroutineSingletons coroutineSingletons = coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        android.content.Context context = this.fragment.getContext();
        if (context != null) {
            com.bumptech.glide.j requestBuilder = com.bumptech.glide.b_2.a(context).x.c(this.fragment).l(this.bitmap);
            app.binding.ItemBinding itemBinding = this.fragment.binding;
            intrinsics.Intrinsics.checkNotNull(itemBinding != null ? (androidx.appcompat.widget.AppCompatImageView) itemBinding.thumbnail : null);
            requestBuilder.F((androidx.appcompat.widget.AppCompatImageView) itemBinding.thumbnail);
        }
        return stdlib.Unit.INSTANCE;
    }
}
