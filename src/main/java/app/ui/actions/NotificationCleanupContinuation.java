/*
 * Coroutine body run for a CompletedFragment that marks two entries done in its HomeViewModel and
 * then clears the app's notifications. The first update keys on the video name without its
 * extension with videoId, the second on the file's absolute path without its extension with
 * fileId, both passing true. Clearing notifications is best-effort: failures are printed and
 * ignored.
 */
package app.ui.actions;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.dispatch2.HomeViewModel;
import free.video.downloader.statussaver.fragment.CompletedFragment;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class NotificationCleanupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompletedFragment fragment;
   public final Integer videoId;
   public final String videoName;
   public final Integer fileId;
   public final File file;

   public NotificationCleanupContinuation(CompletedFragment fragment, Integer videoId, String videoName, Integer fileId, File file, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.videoId = videoId;
      this.videoName = videoName;
      this.fileId = fileId;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NotificationCleanupContinuation(this.fragment, this.videoId, this.videoName, this.fileId, this.file, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      NotificationCleanupContinuation continuation = (NotificationCleanupContinuation) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CompletedFragment fragment = this.fragment;
      HomeViewModel viewModel = fragment.getViewModel();
      // Unboxing throws NullPointerException if videoId or fileId is null; only videoName may be
      // null, which becomes an empty key.
      int videoIdValue = this.videoId;
      String videoName = this.videoName;
      // substringBeforeLast keeps everything before the last dot and returns the input whole when
      // there is none: "clip.mp4" gives "clip", and "clip" stays "clip".
      viewModel.updateVideoStatus(videoName != null ? StringsKt.substringBeforeLast(videoName, ".", videoName) : "", videoIdValue, true);
      HomeViewModel fileViewModel = fragment.getViewModel();
      int fileIdValue = this.fileId;
      String absolutePath = this.file.getAbsolutePath();
      // The cut is at the last dot anywhere in the path, so a dotted folder holding an
      // extensionless file, as in /d/v1.2/clip, gives /d/v1.
      fileViewModel.updateVideoStatus(StringsKt.substringBeforeLast(absolutePath, ".", absolutePath), fileIdValue, true);
      // requireActivity throws IllegalStateException if the fragment is not attached, after both
      // updates have already run.
      Context context = fragment.requireActivity();

      try {
         NotificationManager notificationManager;
         if (Build.VERSION.SDK_INT >= 26) {
            notificationManager = context.getSystemService(NotificationManager.class);
         } else {
            Object service = context.getSystemService("notification");
            notificationManager = service instanceof NotificationManager ? (NotificationManager) service : null;
         }
         if (notificationManager != null) {
            // cancelAll removes every notification this app has posted.
            notificationManager.cancelAll();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
