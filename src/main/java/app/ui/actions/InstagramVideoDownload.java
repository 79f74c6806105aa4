/*
 * Coroutine body that turns the first of a list of Instagram video URLs into one download entry of
 * type "MP4_TYPE_URL" and posts it to the BrowserFragment's view model. invoke() uses create() to
 * build a fresh instance bound to the supplied continuation, then runs invokeSuspend() with Unit.
 * Nothing inside suspends, so the work finishes in one call. The "downloadInsta" preference is set
 * to true before the entry is posted.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import app.ads.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.net.URL;
import java.util.ArrayList;
import kotlin.ResultKt;

public final class InstagramVideoDownload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList urls;
    public final String pageUrl;
    public final BrowserFragment fragment;

    public InstagramVideoDownload(ArrayList arrayList, String str, BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.urls = arrayList;
        this.pageUrl = str;
        this.fragment = browserFragment;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InstagramVideoDownload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstagramVideoDownload(this.urls, this.pageUrl, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Throws if the coroutine was resumed with a failure result; the Unit argument from
            // invoke() passes through.
            ResultKt.throwOnFailure(obj);
            // There is no hasNext() check here, unlike the image variant: an empty list makes
            // next() throw NoSuchElementException, which leaves through rethrow() to the
            // coroutine.
            String str = (String) this.urls.iterator().next();
            int fileSize = AppUtils.getContentLengthOrDefault(new URL(str));
            new Integer(fileSize);
            // The millisecond clock is appended to the prefix, e.g. a reading of 12345 gives
            // "Instagram-12345".
            String fileName = "Instagram-" + System.currentTimeMillis();
            Intrinsics.checkNotNullExpressionValue(fileName, "toString(...)");
            ArrayList arrayList2 = new ArrayList();
            arrayList2.clear();
            arrayList2.add(new GeneralVideoInfo(new Integer(fileSize), fileName, str, str, "720", false, null, null, "MP4_TYPE_URL", this.pageUrl, "instagram", null, 2272));
            ArrayList arrayList = arrayList2;
            this.fragment.getPreferences().setBoolean("downloadInsta", true);
            if (!arrayList.isEmpty()) {
                BrowserFragment browserFragment = this.fragment;
                browserFragment.getViewModel().postResult(arrayList, browserFragment.getViewModel().clearLiveData);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception (such as a malformed URL) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
