/*
 * Coroutine body that turns an already parsed video page into one download entry on a
 * BrowserFragment. It marks the fragment loading, starts its timer, empties the pending list,
 * reads thumbnail, video id and video address from the jsoup nodes, queries the content length,
 * adds a single SD item and posts ActionRunnable mode 7 to the fragment's view. A failure, checked
 * or not, leaves invokeSuspend as a throw.
 */
package app.ui.actions;

import android.view.View;

import app.ads.AppUtils;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FacebookVideoFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BrowserFragment fragment;
   public final org.jsoup.nodes.Document document;
   public final org.jsoup.nodes.Element videoElement;

   public FacebookVideoFetchContinuation(BrowserFragment fragment, org.jsoup.nodes.Document document, org.jsoup.nodes.Element videoElement, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.document = document;
      this.videoElement = videoElement;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FacebookVideoFetchContinuation(this.fragment, this.document, this.videoElement, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      FacebookVideoFetchContinuation continuation = (FacebookVideoFetchContinuation) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         BrowserFragment fragment = this.fragment;
         fragment.setLoadingState(true);
         fragment.startLoadingTimer();
         ArrayList items = fragment.pendingItems;
         // Clearing first means the list holds only the entry built below; a failure after this
         // line leaves the list empty.
         items.clear();
         org.jsoup.nodes.Element document = this.document;
         org.jsoup.nodes.Node imgElement = document.selectFirst("img");
         String thumbnailUrl = imgElement != null ? imgElement.attr("src") : null;
         // Elements.attr returns the value from the first matching div that has the attribute, or
         // an empty string, so with no such div the page address ends in an empty v parameter.
         String pageUrl = "https://m.facebook.com/watch/?v=" + document.select("div[data-video-id]").attr("data-video-id");
         org.jsoup.nodes.Node videoElement = this.videoElement;
         // jsoup's attr gives an empty string when the attribute is missing, so videoUrl is null
         // only without a video element; in both cases the URL constructor below throws.
         String videoUrl = videoElement != null ? videoElement.attr("data-video-url") : null;
         int contentLength = AppUtils.getContentLengthOrDefault(new URL(videoUrl));
         Integer size = new Integer(contentLength);
         // The name is the prefix, the current epoch milliseconds and the _SD suffix, so two
         // fetches in the same millisecond share a name.
         String name = "Facebook-" + System.currentTimeMillis() + "_SD";
         items.add(new GeneralVideoInfo(size, name, thumbnailUrl, videoUrl, "SD", false, null, null, "MP4_TYPE_URL", pageUrl, "facebook", null, 2272));
         View view = fragment.getView();
         if (view != null) {
            view.post(new ActionRunnable(fragment, 7));
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Declaring a RuntimeException return lets this line read as a throw, so the compiler
         // accepts that the method ends here without a return value.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (such as a malformed URL) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
