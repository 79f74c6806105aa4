package app.ui.actions;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.dispatch2.HomeViewModel;
import free.video.downloader.statussaver.fragment.CompletedFragment;

import java.io.File;

/**
 * Marks a finished video by its name and by its file path, then clears notifications.
 */
public final class NotificationCleanupContinuation extends V9.h_2 implements da.p {
   public final CompletedFragment fragment;
   public final Integer videoId;
   public final String videoName;
   public final Integer fileId;
   public final File file;

   public NotificationCleanupContinuation(CompletedFragment fragment, Integer videoId, String videoName, Integer fileId, File file, T9.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
      this.videoId = videoId;
      this.videoName = videoName;
      this.fileId = fileId;
      this.file = file;
   }

   @Override
   public final T9.d_2 create(Object value, T9.d_2 completion) {
      return new NotificationCleanupContinuation(this.fragment, this.videoId, this.videoName, this.fileId, this.file, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      NotificationCleanupContinuation continuation = (NotificationCleanupContinuation) this.create(scope, (T9.d_2) completion);
      O9.m_2 unit = O9.m_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.c_2.E(result);
      CompletedFragment fragment = this.fragment;
      HomeViewModel viewModel = fragment.getViewModel();
      // Unboxing: a null videoId or fileId throws NullPointerException here.
      int videoIdValue = this.videoId;
      String videoName = this.videoName;
      // A null name is sent as an empty string; getAbsolutePath never returns null, so the path
      // goes to C0 as is.
      viewModel.updateVideoStatus(videoName != null ? ma.e_2.C0(videoName, ".", videoName) : "", videoIdValue, true);
      HomeViewModel fileViewModel = fragment.getViewModel();
      int fileIdValue = this.fileId;
      String absolutePath = this.file.getAbsolutePath();
      fileViewModel.updateVideoStatus(ma.e_2.C0(absolutePath, ".", absolutePath), fileIdValue, true);
      // Throws IllegalStateException if the fragment is detached; the status updates above have
      // already run.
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
            // Cancels every notification of this app, not only the one for this video.
            notificationManager.cancelAll();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return O9.m_2.a;
   }
}
