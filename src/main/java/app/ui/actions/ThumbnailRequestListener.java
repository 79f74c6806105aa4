/*
 * Image-loading listener for one AppCompatImageView whose behaviour depends on mode. Mode 0 uses
 * the video icon and any other mode uses the browser thumbnail. onStart puts that placeholder into
 * the view as soon as loading begins. onResult does the same work in both modes: it checks that
 * the model is not null and passes the data source code on.
 */
package app.ui.actions;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import free.video.downloader.statussaver.R;
import imageloading.ImageRequestListener;
import imageloading.target.ImageTarget;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailRequestListener implements ImageRequestListener {
    public final int mode;
    public final AppCompatImageView appCompatImageView;

    public ThumbnailRequestListener(AppCompatImageView appCompatImageView, int mode) {
        this.mode = mode;
        this.appCompatImageView = appCompatImageView;
    }

    @Override
    public final void onStart(ImageTarget imageTarget) {
        // Both branches throw if the target is null, before the view is changed.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                this.appCompatImageView.setImageResource(R.drawable.ic_baseline_video);
                return;
            default:
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                this.appCompatImageView.setImageResource(R.drawable.browser_thumbnail);
                return;
        }
    }

    @Override
    public final void onResult(Object obj, Object obj2, ImageTarget imageTarget, int i) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // Throws if the loaded model is null.
                Intrinsics.checkNotNullParameter(obj2, "model");
                com.google.android.gms.internal.ads.a_2.q(i, "dataSource");
                return;
            default:
                Drawable drawable2 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                com.google.android.gms.internal.ads.a_2.q(i, "dataSource");
                return;
        }
    }
}
