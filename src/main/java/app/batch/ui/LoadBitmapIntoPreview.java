package app.batch.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemBinding;
import intrinsics.Intrinsics;

public final class LoadBitmapIntoPreview extends continuations.SuspendLambda implements functions.Function2 {
    public final Bitmap bitmap;
    public final DownloadBottomSheet fragment;

    public LoadBitmapIntoPreview(DownloadBottomSheet downloadBottomSheet, Bitmap bitmap, app.coroutine.Continuation2 continuation) {
        super(2, continuation);
        this.fragment = downloadBottomSheet;
        this.bitmap = bitmap;
    }

    @Override
    public final app.coroutine.Continuation2 create(Object obj, app.coroutine.Continuation2 continuation) {
        return new LoadBitmapIntoPreview(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LoadBitmapIntoPreview coroutine = (LoadBitmapIntoPreview) create((jobs.CoroutineScope) obj, (app.coroutine.Continuation2) continuation);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutines.CoroutineSingletons coroutineSingletons = coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        Context context = this.fragment.getContext();
        if (context != null) {
            com.bumptech.glide.j requestBuilder = com.bumptech.glide.b_2.a(context).x.c(this.fragment).l(this.bitmap);
            ItemBinding itemBinding = this.fragment.binding;
            Intrinsics.checkNotNull(itemBinding != null ? (AppCompatImageView) itemBinding.thumbnail : null);
            requestBuilder.F((AppCompatImageView) itemBinding.thumbnail);
        }
        return stdlib.Unit.INSTANCE;
    }
}
