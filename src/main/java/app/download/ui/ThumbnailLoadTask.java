/*
 * Picks how one history row shows its media and starts an image load for it, as a coroutine body
 * that VideoDetailsAdapter launches on a main-dispatcher scope. The file name decides the branch.
 * An .mp3 name shows the animation view and hides the image. A .jpg name loads the path with a
 * placeholder and no fade, and any other name loads it with full disk caching. invokeSuspend never
 * suspends, so one call does the whole job.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import free.video.downloader.statussaver.R;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.ResultKt;

public final class ThumbnailLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoName;
    public final PlainViewHolder2 holder;
    public final String videoPath;

    public ThumbnailLoadTask(PlainViewHolder2 plainViewHolder, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.holder = plainViewHolder;
        this.videoName = str;
        this.videoPath = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = videoName;
        String str2 = videoPath;
        return new ThumbnailLoadTask(holder, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy bound to the given continuation runs the body, so the instance handed to
        // launch serves only as a template; the copy's result is ignored and Unit is returned.
        obj = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((ThumbnailLoadTask) obj).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String videoName = this.videoName;
        View itemView = holder.itemView;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine was resumed with carries a failure, before any view
        // is touched.
        ResultKt.throwOnFailure(obj);
        try {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.ivVideo);
            ImageView animationView = (ImageView) itemView.findViewById(R.id.animationView);
            // Matching is case-sensitive (ignoreCase false), so "clip.MP3" fails both tests and
            // takes the last branch, where the path is loaded as an image.
            if (StringsKt.endsWith(videoName, ".mp3", false)) {
                // Audio files show the animation instead of a thumbnail
                imageView.setVisibility(View.GONE);
                animationView.setVisibility(View.VISIBLE);
            } else if (StringsKt.endsWith(videoName, ".jpg", false)) {
                animationView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // A second request sized at 0.4 of the target is passed to thumbnail() below; a
                // 200-pixel view asks it for about 80 pixels.
                BaseRequestOptions options = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4F);
                Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) options;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                        .as(Drawable.class).load(videoPath).centerCrop()).thumbnail(thumbnailRequest).placeholder(R.drawable.ic_video_player)).dontAnimate()).into(imageView);
            } else {
                animationView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                BaseRequestOptions options = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4F);
                Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) options;
                ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                        .as(Drawable.class).load(videoPath).centerCrop()).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            }
        } catch (Exception e) {
            // A missing or wrongly typed view, or a Glide call that throws, is only printed, and
            // the row keeps whatever it showed before.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
