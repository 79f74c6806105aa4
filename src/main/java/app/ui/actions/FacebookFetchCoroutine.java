/*
 * A coroutine body that turns a parsed page into a single SD download entry on a MainFragment,
 * then posts the fragment's follow-up task to its view. It replaces pendingDownloads with one
 * GeneralVideoInfo built from the page's first image, the first data-video-id, the video tag's
 * data-video-url and that URL's content length. create copies the captured fragment, document and
 * tag into a new instance per launch, and invoke runs that instance to completion without
 * suspending.
 */
package app.ui.actions;

import android.view.View;
import android.webkit.URLUtil;

import app.ads.AppUtils;
import strings.PathJoiner;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.net.URL;
import kotlin.ResultKt;

public final class FacebookFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final Document document;
    public final Element videoTag;

    public FacebookFetchCoroutine(MainFragment mainFragment, Document document, Element videoTag, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.document = document;
        this.videoTag = videoTag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        Document document = this.document;
        Element videoTag = this.videoTag;

        return new FacebookFetchCoroutine(fragment, document, videoTag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FacebookFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // This rethrows if the resumed value is a failure; invoke passes Unit, so it only
            // matters when resumed some other way.
            ResultKt.throwOnFailure(obj);
            String baseName = "Facebook-" + System.currentTimeMillis();
            MainFragment mainFragment = this.fragment;
            // Clearing first means the list holds only this page's entry when the posted task
            // runs.
            mainFragment.pendingDownloads.clear();
            Element page = this.document;
            Node imgElement = page.selectFirst("img");
            String imgSrc = imgElement != null ? imgElement.attr("src") : null;
            // jsoup gives the attribute of the first matching div, or an empty string when none
            // has it, so the page URL can end with no id.
            String videoId = page.select("div[data-video-id]").attr("data-video-id");

            String pageUrl = "https://m.facebook.com/" + videoId;
            Node videoTagNode = this.videoTag;
            String videoUrl = videoTagNode != null ? videoTagNode.attr("data-video-url") : null;
            // An invalid or missing image source becomes an empty thumbnail rather than null.
            if (!URLUtil.isValidUrl(imgSrc)) {
                imgSrc = "";
            }
            String thumbnail = imgSrc;
            String mediaType = "MP4_TYPE_URL";
            String platform = "facebook";
            // With no video tag, videoUrl is null and the URL constructor throws; the catch below
            // rethrows that exception unchanged.
            int size = AppUtils.getContentLengthOrDefault(new URL(videoUrl));
            mainFragment.pendingDownloads.add(new GeneralVideoInfo(new Integer(size), PathJoiner.concat(baseName, "_SD"), thumbnail, videoUrl, "SD", false, null, null, mediaType, pageUrl, platform, null, 2272));
            View view = mainFragment.getView();
            if (view != null) {
                // The task is posted only while the fragment still has a view; otherwise the entry
                // stays in pendingDownloads with no follow-up.
                view.post(new MainFragmentTask(mainFragment, 10));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
