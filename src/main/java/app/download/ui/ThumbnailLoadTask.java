package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import da.Function2;
import ea.Intrinsics;
import free.video.downloader.statussaver.R;
import m3.BaseRequestOptions;
import ma.StringUtils;
import O9.Unit;
import oa.CoroutineScope;
import V9.SuspendLambda;
import W2.ImageCachePolicy;

/**
 * Coroutine body that picks the media views for one row from the file name's extension. It then
 * starts the image load into that row.
 */
public final class ThumbnailLoadTask extends SuspendLambda implements Function2 {
    public final String videoName;
    public final PlainViewHolder2 holder;
    public final String videoPath;

    public ThumbnailLoadTask(PlainViewHolder2 plainViewHolder, String str, String str2, Continuation2 continuation) {
        super(2, continuation);
        this.holder = plainViewHolder;
        this.videoName = str;
        this.videoPath = str2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        String str = videoName;
        String str2 = videoPath;
        return new ThumbnailLoadTask(holder, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight through. It has no suspension points, so the result is always
        // Unit.
        obj = create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        ((ThumbnailLoadTask) obj).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String videoName = this.videoName;
        View itemView = holder.itemView;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        // All view lookups and loads sit in this try. A missing view or a failed cast stops the
        // work at that step, and the row stays as it was from there on.
        try {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.ivVideo);
            ImageView animationView = (ImageView) itemView.findViewById(R.id.animationView);
            if (StringUtils.endsWith(videoName, ".mp3", false)) {
                // Audio files show the animation instead of a thumbnail
                imageView.setVisibility(View.GONE);
                animationView.setVisibility(View.VISIBLE);
            } else if (StringUtils.endsWith(videoName, ".jpg", false)) {
                animationView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // This request asks for 0.4 of the target size, e.g. 120 px for a 300 px view. It
                // is passed into the main request below.
                BaseRequestOptions options = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4F);
                Intrinsics.d(options, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) options;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                        .as(Drawable.class).load(videoPath).b()).K(thumbnailRequest).l(R.drawable.ic_video_player)).g()).into(imageView);
            } else {
                animationView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                BaseRequestOptions options = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4F);
                Intrinsics.d(options, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) options;
                ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                        .as(Drawable.class).load(videoPath).b()).K(thumbnailRequest).e(ImageCachePolicy.d)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.a;
    }
}
