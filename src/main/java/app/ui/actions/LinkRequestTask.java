/*
 * A coroutine body with two states. Its fields are the fragment, the link, the answered request
 * and the activity. invoke builds a fresh copy through create and starts it with Unit.
 * invokeSuspend first checks the request's tweetModel. When one is present, it hands all four
 * values and itself, as continuation, to fetchPost. A suspended fetchPost resumes this object with
 * label 1.
 */
package app.ui.actions;

import android.app.Activity;
import android.util.Log;

import free.video.downloader.statussaver.xTwitter.api.TweetDetailRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that androidx.work.e_2 kind 16 launches in TwitterLinkFragment's lifecycle
 * scope once a TweetDetailRequest has answered: runs the suspending fetchPost (FetchPostJob.kt) for
 * the fragment, the link, the request and the activity. A request that found no tweet with media
 * (tweetModel null) ends here.
 */
public final class LinkRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TwitterLinkFragment fragment;
    public final String link;
    public final TweetDetailRequest request;
    public final Activity activity;
    /**
     * Resume point: 0 before the first run and 1 after fetchPost was called. Any other value
     * throws.
     */
    public int label;

    public LinkRequestTask(TwitterLinkFragment fragment, String link, TweetDetailRequest request, Activity activity, Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
        this.link = link;
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The scope argument is not kept. Only the four captured values and the new completion go
        // into the copy.
        return new LinkRequestTask(this.fragment, this.link, this.request, this.activity, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The continuation passed to invoke becomes the copy's completion, so the copy's result
        // goes back to whoever launched it.
        return ((LinkRequestTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // With no tweet model, the request's error is logged as the throwable and Unit is
                // returned straight away. The label stays 0 and fetchPost is never reached.
                if (this.request.tweetModel == null) {
                    Log.w("LinkRequestTask", "no tweet with media for " + this.link, this.request.error);
                    return Unit.INSTANCE;
                }
                // Set before the call so that a resume after a suspension does not fetch the post
                // again.
                this.label = 1;
                if (FetchPostJobKt.fetchPost(this.fragment, this.link, this.request, this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure that fetchPost resumed with.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
