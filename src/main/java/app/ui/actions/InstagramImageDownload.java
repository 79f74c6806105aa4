package app.ui.actions;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import app.ads.AppUtils;
import app.continuation.SuspendLambda;
import app.coroutine.Continuation2;
import app.functions.Function2;
import app.intrinsics.Intrinsics;
import app.jobs.CoroutineScope;
import app.lang.Unit;
import coroutines.CoroutineSingletons;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Same flow as InstagramVideoDownload, but the entry is typed "Image" and named "Instagram Image-
 * " plus the millisecond clock, with a space on each side of the dash.
 */
public final class InstagramImageDownload extends SuspendLambda implements Function2 {
    public final ArrayList urls;
    public final String pageUrl;
    public final BrowserFragment fragment;

    public InstagramImageDownload(ArrayList arrayList, String str, BrowserFragment browserFragment, Continuation2 continuation) {
        super(2, continuation);
        this.urls = arrayList;
        this.pageUrl = str;
        this.fragment = browserFragment;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once. The captured
        // fields are passed by reference.
        return ((InstagramImageDownload) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new InstagramImageDownload(this.urls, this.pageUrl, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            com.bumptech.glide.c_2.E(obj);
            Iterator it = this.urls.iterator();
            // An empty list returns without posting anything or setting downloadInsta.
            if (it.hasNext()) {
                // Only the first URL is taken, and any others are ignored.
                String str = (String) it.next();
                // A malformed string throws MalformedURLException from the URL constructor, and
                // rethrow passes it on unwrapped.
                int fileSize = AppUtils.getContentLengthOrDefault(new URL(str));
                new Integer(fileSize);
                String fileName = "Instagram Image- " + System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(fileName, "toString(...)");
                ArrayList arrayList2 = new ArrayList();
                arrayList2.clear();
                arrayList2.add(new GeneralVideoInfo(new Integer(fileSize), fileName, str, str, "720", false, null, null, "Image", this.pageUrl, "instagram", null, 2272));
                ArrayList arrayList = arrayList2;
                // downloadInsta is set before the result is posted.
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
        // Erasure makes this cast unchecked, so the original throwable leaves unchanged, stack
        // trace included.
        throw (T) thrown;
    }
}
