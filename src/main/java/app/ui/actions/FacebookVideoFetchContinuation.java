package app.ui.actions;

import android.view.View;

import app.ads.AppUtils;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;

public final class FacebookVideoFetchContinuation extends V9.h_2 implements da.p {
   public final BrowserFragment fragment;
   public final Va.h_2 document;
   public final Va.m_2 videoElement;

   public FacebookVideoFetchContinuation(BrowserFragment fragment, Va.h_2 document, Va.m_2 videoElement, T9.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
      this.document = document;
      this.videoElement = videoElement;
   }

   @Override
   public final T9.d_2 create(Object value, T9.d_2 completion) {
      return new FacebookVideoFetchContinuation(this.fragment, this.document, this.videoElement, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      FacebookVideoFetchContinuation continuation = (FacebookVideoFetchContinuation) this.create(scope, (T9.d_2) completion);
      O9.m_2 unit = O9.m_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         com.bumptech.glide.c_2.E(result);
         BrowserFragment fragment = this.fragment;
         // Loading state and timer are set first; nothing here resets them if a later step throws.
         fragment.setLoadingState(true);
         fragment.startLoadingTimer();
         ArrayList items = fragment.pendingItems;
         // Cleared so the list holds only this one result.
         items.clear();
         Va.m_2 document = this.document;
         Va.r_2 imgElement = document.S("img");
         String thumbnailUrl = imgElement != null ? imgElement.c("src") : null;
         // The data-video-id value becomes the v parameter of the watch page link.
         String pageUrl = "https://m.facebook.com/watch/?v=" + document.R("div[data-video-id]").a("data-video-id");
         Va.r_2 videoElement = this.videoElement;
         String videoUrl = videoElement != null ? videoElement.c("data-video-url") : null;
         // A null or malformed videoUrl throws here, and the exception is rethrown below.
         int contentLength = AppUtils.getContentLengthOrDefault(new URL(videoUrl));
         Integer size = new Integer(contentLength);
         // Current millis keep names distinct across calls, e.g. "Facebook-1234_SD".
         String name = "Facebook-" + System.currentTimeMillis() + "_SD";
         items.add(new GeneralVideoInfo(size, name, thumbnailUrl, videoUrl, "SD", false, null, null, "MP4_TYPE_URL", pageUrl, "facebook", null, 2272));
         View view = fragment.getView();
         // With no view the item stays in the list but ActionRunnable mode 7 is not posted.
         if (view != null) {
            view.post(new ActionRunnable(fragment, 7));
         }

         return O9.m_2.a;
      } catch (Throwable thrown) {
         // Rethrows the same object, checked or not, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (such as a malformed URL) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
