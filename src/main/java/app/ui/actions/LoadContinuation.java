/*
 * Holds the saved state of FacebookFragment.fetchFacebookData across suspensions. The fields keep
 * that method's locals, and invokeSuspend resumes the method by calling it again with this object.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;
import free.video.downloader.statussaver.model.fbDownloader.FacebookData;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FacebookFragment this$0;
    public FacebookData facebookData;
    public FacebookData firstData;
    public FacebookData secondData;
    public FacebookData thirdData;
    public ObjectRef holder$iv;
    public String url;

    public LoadContinuation(FacebookFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit of label marks the call as a resume, in line with Kotlin's
        // continuation convention. The method then carries on from the saved state instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFacebookData((String)null, this);
    }
}
