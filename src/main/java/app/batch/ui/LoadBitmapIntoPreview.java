/*
 * A coroutine body that shows a given bitmap in the sheet's thumbnail view through Glide.
 * Glide.with(fragment) ties the request to the fragment's lifecycle.
 */
package app.batch.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadBitmapIntoPreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final DownloadBottomSheet fragment;

    public LoadBitmapIntoPreview(DownloadBottomSheet downloadBottomSheet, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadBottomSheet;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Rebuilds the lambda with the same fragment and bitmap for the new continuation.
        return new LoadBitmapIntoPreview(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body has no suspension point, so a single invokeSuspend call completes it.
        LoadBitmapIntoPreview coroutine = (LoadBitmapIntoPreview) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        // Without a context the fragment is not attached, so the load is skipped.
        if (context != null) {
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.fragment).load(this.bitmap);
            ItemBinding itemBinding = this.fragment.binding;
            // The binding and its thumbnail must be present; checkNotNull throws once
            // onDestroyView has cleared the binding.
            Intrinsics.checkNotNull(itemBinding != null ? (AppCompatImageView) itemBinding.thumbnail : null);
            requestBuilder.into((AppCompatImageView) itemBinding.thumbnail);
        }
        return Unit.INSTANCE;
    }
}
