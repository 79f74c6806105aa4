/*
 * Turns a list of Facebook resolution details into download entries for MainFragment.
 * invokeSuspend runs without suspending. It empties the fragment's pendingDownloads, then for each
 * detail gets the size of its video URL, splits its quality label into a quality part and a label
 * part, and appends a GeneralVideoInfo. At the end it posts task 10 of MainFragmentTask to the
 * fragment's view, so that step runs on the main thread.
 */
package app.ui.actions;

import android.view.View;

import app.ads.AppUtils;
import app.parsing.CookieParser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.ResolutionDetail;

import java.net.URL;
import java.util.ArrayList;
import kotlin.ResultKt;

public final class FacebookResolutionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment this$0;
    public final ArrayList $resolutionList;
    public final String $originalUrl;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FacebookResolutionCoroutine(this.this$0, this.$resolutionList, this.$originalUrl, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FacebookResolutionCoroutine coroutine = (FacebookResolutionCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it to the end and returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            MainFragment fragment = this.this$0;
            // Clearing first means the list holds only this video's entries, in the order of
            // $resolutionList.
            fragment.pendingDownloads.clear();

            for (Object item : this.$resolutionList) {
                ResolutionDetail it = (ResolutionDetail)item;
                String finalUrl = it.getVideoQualityURL();
                // Called once per entry with its quality URL. A malformed URL throws
                // MalformedURLException here, which leaves through rethrow and stops the loop with
                // the list partly filled.
                int fileSize = AppUtils.getContentLengthOrDefault(new URL(finalUrl));
                String quality = CookieParser.parseQuality(it.getFBQualityLabel());
                String label = CookieParser.parseLabel(it.getFBQualityLabel());
                // The original page URL is stored in two positions. The entry is tagged with the
                // source name facebook and the type string MP4_TYPE_URL.
                fragment.pendingDownloads.add(new GeneralVideoInfo(new Integer(fileSize), quality, this.$originalUrl, it.getVideoQualityURL(), label, false, null, null, "MP4_TYPE_URL", this.$originalUrl, "facebook", (ArrayList)null, 2272));
            }

            View view = fragment.getView();
            // With no view, the entries stay in pendingDownloads but the UI task is skipped.
            if (view != null) {
                view.post(new MainFragmentTask(fragment, 10));
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public FacebookResolutionCoroutine(MainFragment fragment, ArrayList resolutionList, String originalUrl, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
        this.$resolutionList = resolutionList;
        this.$originalUrl = originalUrl;
    }
}
