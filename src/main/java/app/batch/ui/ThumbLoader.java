package app.batch.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.SheetLayoutBinding;

/**
 * Coroutine body that shows an already-made bitmap in the sheet's image view.
 */
public final class ThumbLoader extends V9.h_2 implements da.p {
    public final Bitmap bitmap;
    public final BatchDownloadSheet fragment;

    public ThumbLoader(T9.d_2 continuation, Bitmap image, BatchDownloadSheet batchDownloadSheet) {
        super(2, continuation);
        this.fragment = batchDownloadSheet;
        this.bitmap = image;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        BatchDownloadSheet batchDownloadSheet = this.fragment;
        // Each start gets a fresh instance carrying the same bitmap and sheet.
        return new ThumbLoader(continuation, bitmap, batchDownloadSheet);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbLoader) create((oa.z_2) obj, (T9.d_2) obj2)).invokeSuspend(O9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        BatchDownloadSheet fragment = this.fragment;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the image is skipped. When a context is present,
        // the binding's image view must still exist.
        if (context != null) {
            com.bumptech.glide.j load = com.bumptech.glide.b_2.a(context).x.c(fragment).l(bitmap);
            SheetLayoutBinding vs = fragment.binding;
            AppCompatImageView imageView = null;
            if (vs != null) {
                imageView = vs.imageView;
            }
            ea.i.b(imageView);
            load.F(imageView);
        }
        return O9.m_2.a;
    }
}
