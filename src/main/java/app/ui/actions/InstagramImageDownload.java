/*
 * Coroutine body that turns a list of Instagram image URLs into a single download entry and hands
 * it to the BrowserFragment's view model. invoke() uses create() to build a fresh instance bound
 * to the given continuation, then runs invokeSuspend() with Unit. The body has no suspension
 * point, so it completes in one pass. Only the first URL is read: its content length is probed,
 * and it is wrapped in a GeneralVideoInfo of type "Image" with the page URL as source. That entry
 * is posted after the "downloadInsta" preference is set to true.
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
import java.util.Iterator;
import kotlin.ResultKt;

public final class InstagramImageDownload extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * URLs gathered from the page; an empty list makes invokeSuspend() post nothing and return
     * Unit.
     */
    public final ArrayList urls;
    public final String pageUrl;
    public final BrowserFragment fragment;

    public InstagramImageDownload(ArrayList arrayList, String str, BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.urls = arrayList;
        this.pageUrl = str;
        this.fragment = browserFragment;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InstagramImageDownload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstagramImageDownload(this.urls, this.pageUrl, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result; the Unit that invoke()
            // passes goes straight through.
            ResultKt.throwOnFailure(obj);
            Iterator it = this.urls.iterator();
            if (it.hasNext()) {
                String str = (String) it.next();
                int fileSize = AppUtils.getContentLengthOrDefault(new URL(str));
                new Integer(fileSize);
                // Timestamp-based name, e.g. a clock reading of 12345 ms yields "Instagram Image-
                // 12345", so entries made in different milliseconds get distinct names.
                String fileName = "Instagram Image- " + System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(fileName, "toString(...)");
                ArrayList arrayList2 = new ArrayList();
                arrayList2.clear();
                arrayList2.add(new GeneralVideoInfo(new Integer(fileSize), fileName, str, str, "720", false, null, null, "Image", this.pageUrl, "instagram", null, 2272));
                ArrayList arrayList = arrayList2;
                this.fragment.getPreferences().setBoolean("downloadInsta", true);
                if (!arrayList.isEmpty()) {
                    BrowserFragment browserFragment = this.fragment;
                    browserFragment.getViewModel().postResult(arrayList, browserFragment.getViewModel().clearLiveData);
                }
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
