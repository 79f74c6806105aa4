/*
 * Coroutine body that loads an already decoded Bitmap into a media row's thumbnail image with
 * Glide. create copies the captured activity, adapter, bitmap and holder into a new instance for
 * each continuation, and invoke runs that instance's body straight to the end. The body never
 * suspends, so the whole load request is issued at once on the dispatcher that runs it. The load
 * is skipped when the activity is finishing.
 */
package app.download.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import free.video.downloader.statussaver.activity.MediaActivity;
import kotlin.ResultKt;

public final class LoadThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MediaActivity activity;
   public final MediaAdapter target;
   public final Bitmap bitmap;
   public final ConstraintRowHolder holder;

   public LoadThumbnailCoroutine(MediaActivity activity, MediaAdapter target, Bitmap bitmap, ConstraintRowHolder holder, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.target = target;
      this.bitmap = bitmap;
      this.holder = holder;
   }

   @Override
   public final Continuation create(Object o, Continuation continuation) {
      return new LoadThumbnailCoroutine(this.activity, this.target, this.bitmap, this.holder, continuation);
   }

   /**
    * Builds a fresh instance through create and calls invokeSuspend directly, always returning
    * Unit because there is no suspension point.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      LoadThumbnailCoroutine coroutine = (LoadThumbnailCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before any view work starts.
      ResultKt.throwOnFailure(result);
      // Skips the load once the activity is finishing, so no image request starts for a screen
      // that is closing.
      if (!this.activity.isFinishing()) {
         MediaAdapter target = this.target;
         // Glide is bound to the adapter's context, cast to MediaActivity. The same bitmap at 0.1
         // of full size is shown first as a preview, and the placeholder drawable shows until
         // anything loads.
         com.bumptech.glide.request.BaseRequestOptions thumbnailOptions = com.bumptech.glide.Glide.with((MediaActivity)target.context).as(Drawable.class).sizeMultiplier(0.1F);
         com.bumptech.glide.RequestBuilder thumbnailRequest = (com.bumptech.glide.RequestBuilder)thumbnailOptions;
         ((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with((MediaActivity)target.context).load(this.bitmap).thumbnail(thumbnailRequest).placeholder(2131231210))
               .into((ShapeableImageView)this.holder.binding.thumbnailImage);
      }

      return Unit.INSTANCE;
   }
}
