/*
 * A coroutine body that loads a given bitmap into the sheet's thumbnail image with Glide. Because
 * the request is made with Glide.with(fragment), it follows the fragment's lifecycle.
 */
package app.batch.ui;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadBitmapIntoThumbnail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final DownloadBottomSheet fragment;

    public LoadBitmapIntoThumbnail(DownloadBottomSheet downloadBottomSheet, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadBottomSheet;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a new instance with the same fragment and bitmap, bound to the given
        // continuation.
        return new LoadBitmapIntoThumbnail(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object continuation) {
        // Nothing in the body suspends, so invokeSuspend runs it completely before Unit is
        // returned.
        LoadBitmapIntoThumbnail coroutine = (LoadBitmapIntoThumbnail) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        android.content.Context context = this.fragment.getContext();
        // A null context means the fragment is detached, and then no load is started.
        if (context != null) {
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.fragment).load(this.bitmap);
            app.binding.ItemBinding itemBinding = this.fragment.binding;
            // Throws when the binding is null, as after onDestroyView, or when it has no thumbnail
            // view.
            Intrinsics.checkNotNull(itemBinding != null ? (androidx.appcompat.widget.AppCompatImageView) itemBinding.thumbnail : null);
            requestBuilder.into((androidx.appcompat.widget.AppCompatImageView) itemBinding.thumbnail);
        }
        return Unit.INSTANCE;
    }
}
