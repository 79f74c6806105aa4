/*
 * Coroutine body that shows a given Bitmap in the sheet's image view through Glide. The bitmap and
 * sheet are captured at construction and carried into each new instance by create. invoke creates
 * an instance and runs it at once, and the body never suspends.
 */
package app.batch.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.SheetLayoutBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ThumbLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final BatchDownloadSheet fragment;

    public ThumbLoader(Continuation continuation, Bitmap image, BatchDownloadSheet batchDownloadSheet) {
        super(2, continuation);
        this.fragment = batchDownloadSheet;
        this.bitmap = image;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BatchDownloadSheet batchDownloadSheet = this.fragment;
        return new ThumbLoader(continuation, bitmap, batchDownloadSheet);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BatchDownloadSheet fragment = this.fragment;
        Context context = fragment.getContext();
        // Without a context the sheet is not attached, so loading is skipped. With a context but a
        // null binding, the checkNotNull below throws a NullPointerException.
        if (context != null) {
            com.bumptech.glide.RequestBuilder load = com.bumptech.glide.Glide.with(fragment).load(bitmap);
            SheetLayoutBinding vs = fragment.binding;
            AppCompatImageView imageView = null;
            if (vs != null) {
                imageView = vs.imageView;
            }
            Intrinsics.checkNotNull(imageView);
            load.into(imageView);
        }
        return Unit.INSTANCE;
    }
}
