/*
 * Finishes saving one downloaded file in a coroutine body that never suspends. It renames the file
 * through AppUtils, using renameDownloadedFile on API 29 and lower and renameFile above that. On
 * success it updates the stored video status and deletes a batch entry keyed by the renamed path;
 * on failure it shows a short toast. Either way it then cancels all of the app's notifications.
 * create copies every captured value into a fresh instance, and invoke runs the body straight
 * away.
 */
package app.ui.actions;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SaveFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File file;
   public final String extension;
   public final int downloadId;
   public final String title;
   public final String sourceName;
   public final int notificationId;
   public final PinLockFragment owner;

   public SaveFileCoroutine(PinLockFragment owner, File file, String extension, int downloadId, String title, String sourceName, int notificationId, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.file = file;
      this.extension = extension;
      this.downloadId = downloadId;
      this.title = title;
      this.sourceName = sourceName;
      this.notificationId = notificationId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SaveFileCoroutine(this.owner, this.file, this.extension, this.downloadId, this.title, this.sourceName, this.notificationId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SaveFileCoroutine coroutine = (SaveFileCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      int sdkInt = Build.VERSION.SDK_INT;
      File file = this.file;
      String extension = this.extension;
      PinLockFragment owner = this.owner;
      boolean saved;
      if (sdkInt <= 29) {
         FragmentActivity activity = owner.requireActivity();
         saved = AppUtils.renameDownloadedFile(activity, file, extension, true);
      } else {
         FragmentActivity activity = owner.requireActivity();
         saved = AppUtils.renameFile(activity, file, extension);
      }

      if (saved) {
         // The status name joins the title with the source name's last extension. For example,
         // title "clip" with sourceName "a.b.mp4" gives "clip.mp4". A sourceName with no dot is
         // used whole, so "raw" gives "clip.raw".
         owner.getViewModel().updateVideoStatus(this.title + "." + StringsKt.substringAfterLast(this.sourceName, ".", this.sourceName), this.downloadId, false);
         String absolutePath = file.getAbsolutePath();
         // Swaps the file's extension for the one in extension. For example, /d/x.tmp with
         // extension "mp4" or ".mp4" gives /d/x.mp4. A path with no dot keeps the whole path, so
         // /d/x becomes /d/x.mp4.
         String newPath = StringsKt.substringBeforeLast(absolutePath, ".", absolutePath) + "." + StringsKt.substringAfterLast(extension, ".", extension);
         owner.getViewModel().deleteBatchItem(this.notificationId, newPath);
      } else {
         FragmentActivity activity = owner.requireActivity();
         String message = owner.getString(2132017793);
         // A duration of 0 is Toast.LENGTH_SHORT.
         Toast.makeText(activity, message, 0).show();
      }

      Context context = owner.requireActivity();

      try {
         NotificationManager notificationManager;
         // From API 26 the typed getSystemService overload is used. Older levels look the service
         // up by name and keep it only if it really is a NotificationManager.
         if (sdkInt >= 26) {
            notificationManager = context.getSystemService(NotificationManager.class);
         } else {
            Object service = context.getSystemService("notification");
            if (service instanceof NotificationManager) {
               notificationManager = (NotificationManager) service;
            } else {
               notificationManager = null;
            }
         }

         if (notificationManager != null) {
            // cancelAll clears every notification this app posted, not only the one tied to
            // notificationId.
            notificationManager.cancelAll();
         }
      } catch (Exception e) {
         // Any exception from the lookup or the cancel is printed and swallowed, so the coroutine
         // still returns Unit.
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
