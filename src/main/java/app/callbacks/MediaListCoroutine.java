/*
 * Coroutine body that applies a loaded media list to MediaActivity. An empty list shows the
 * empty-state layout, and a non-empty one hides it and hands the items to the activity's media
 * adapter. The body never suspends, so invoke runs it to completion on the calling thread and
 * returns Unit.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import app.binding.CreatorItemBinding;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import free.video.downloader.statussaver.activity.MediaActivity;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class MediaListCoroutine
        extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * List read by invokeSuspend; create passes the same reference to each new instance, so
     * changes made before the body runs are seen.
     */
    public final ArrayList items;
    public final MediaActivity activity;

    public MediaListCoroutine(
            ArrayList list,
            MediaActivity mediaActivity,
            Continuation completion)
    {
        super(2, completion);

        items = list;
        activity = mediaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion)
    {
        MediaListCoroutine coroutine = new MediaListCoroutine(
                items,
                activity,
                completion
        );
        return coroutine;
    }

    @Override
    public final Object invoke(Object list1, Object obj2)
    {
        Unit unit4;
        // A fresh instance per invocation carries the new completion; the scope argument is not
        // used by the body.
        MediaListCoroutine coroutine = (MediaListCoroutine) create(
                        (CoroutineScope) list1,
                        (Continuation) obj2
                );
        unit4 = Unit.INSTANCE;
        coroutine.invokeSuspend(unit4);

        return unit4;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CreatorItemBinding creatorItemBinding5;
        RelativeLayout relativeLayout;
        CreatorItemBinding creatorItemBinding3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null binding skips the visibility change without
        // error.
        if (items.isEmpty()) {
            // With zero items the adapter is left untouched, so it keeps whatever list it last
            // received.
            creatorItemBinding5 = activity.binding;
            if (creatorItemBinding5 != null) {
                relativeLayout = (RelativeLayout) creatorItemBinding5.emptyLayout;
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            creatorItemBinding3 = activity.binding;
            if (creatorItemBinding3 != null) {
                relativeLayout = (RelativeLayout) creatorItemBinding3.emptyLayout;
                relativeLayout.setVisibility(View.GONE);
            }
            final app.download.ui.MediaAdapter mediaAdapter = activity.mediaAdapter;
            if (mediaAdapter != null) {
                // toList hands the adapter a separate copy, so later changes to items do not reach
                // the list already submitted.
                mediaAdapter.submitList(CollectionsKt.toList(items));
            } else {
                String str4 = "mediaAdapter";
                // A null adapter throws UninitializedPropertyAccessException naming mediaAdapter,
                // after the empty layout has already been hidden; the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException(str4);
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
