/*
 * Builds one pending video entry for the browser screen from captured page data and then posts a
 * follow-up action to the fragment's view. The URL, title, resolution and thumbnail arrive in
 * ObjectRef holders and are read only when the body runs, so values written to them before that
 * are seen. The body measures the content length of the URL, replaces the fragment's pendingItems
 * with a single GeneralVideoInfo, and posts ActionRunnable kind 8 if the fragment still has a
 * view.
 */
package app.ui.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import app.ads.AppUtils;
import app.binding.BrowserBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.net.URL;
import java.util.ArrayList;

public final class BuildVideoInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its element must be a String holding a well-formed URL; otherwise new URL throws, and the
     * exception leaves invokeSuspend unchanged through rethrowUnchecked.
     */
    public final ObjectRef $url;
    public final BrowserFragment this$0;
    public final ObjectRef $title;
    public final String $quality;
    public final ObjectRef $resolution;
    public final ObjectRef $thumbnailUrl;
    public final String $sourceInfo;

    public BuildVideoInfoJob(ObjectRef objectRef, BrowserFragment $receiver, ObjectRef objectRef2, String str, ObjectRef objectRef3, ObjectRef objectRef4, String str2, Continuation $completion) {
        super(2, $completion);
        this.$url = objectRef;
        this.this$0 = $receiver;
        this.$title = objectRef2;
        this.$quality = str;
        this.$resolution = objectRef3;
        this.$thumbnailUrl = objectRef4;
        this.$sourceInfo = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new BuildVideoInfoJob(this.$url, this.this$0, this.$title, this.$quality, this.$resolution, this.$thumbnailUrl, this.$sourceInfo, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BuildVideoInfoJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            int contentLengthOrDefault = AppUtils.getContentLengthOrDefault(new URL((String) this.$url.element));
            ArrayList<GeneralVideoInfo> arrayList = this.this$0.pendingItems;
            // Clearing first leaves the list with exactly one entry after each run.
            arrayList.clear();
            Integer boxInt = new Integer(contentLengthOrDefault);
            String str = (String) this.$title.element;
            String str2 = (String) this.$url.element;
            String str3 = (String) this.$resolution.element;
            String str4 = (String) this.$thumbnailUrl.element;
            BrowserBinding binding = this.this$0.binding;
            // With no binding the text becomes the string "null", because String.valueOf turns a
            // null reference into that word.
            String searchText = String.valueOf(binding != null ? ((AppCompatEditText) binding.searchField.view).getText() : null);
            arrayList.add(new GeneralVideoInfo(boxInt, str, this.$quality, str2, str3, false, null, null, str4, searchText, this.$sourceInfo, null, 2272));
            View view = this.this$0.getView();
            // A fragment without a view skips the follow-up, but the list has already been
            // replaced by then.
            if (view != null) {
                view.post(new ActionRunnable(this.this$0, 8));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as MalformedURLException pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
