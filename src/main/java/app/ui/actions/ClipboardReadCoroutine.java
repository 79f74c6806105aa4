/*
 * Reads the current clipboard text for a FacebookFragment, as a coroutine body whose result is the
 * text itself, or null when nothing usable is there. invoke builds a fresh instance through create
 * and returns whatever invokeSuspend returns. The body never suspends, so a caller gets the string
 * straight back.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ClipboardReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FacebookFragment this$0;
    public final Activity $context;

    @Override
    public final Object invokeSuspend(Object $result) {
        FacebookFragment fragment = this.this$0;
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String clipText = null;

        try {
            ClipboardManager clipboardManager = fragment.clipboardManager;
            // The clip and its description are both read through the fragment's clipboardManager.
            // A null manager makes both null, which ends in a null result.
            ClipData clipBoard = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
            ClipboardManager descriptionManager = fragment.clipboardManager;
            ClipDescription clipDescription = descriptionManager != null ? descriptionManager.getPrimaryClipDescription() : null;
            // Only clips whose description lists the text/plain MIME type are read. Any other clip
            // gives null.
            if (clipBoard != null && clipDescription != null && clipDescription.hasMimeType("text/plain")) {
                CharSequence text = clipBoard.getItemAt(0).getText();
                if (text != null) {
                    String plainText = text.toString();
                    if (plainText != null) {
                        return plainText;
                    }
                }

                // Reached only when the first item has no direct text. coerceToText asks the item
                // to turn its content into text, using the stored Activity as context.
                clipText = clipBoard.getItemAt(0).coerceToText(this.$context).toString();
            }

            return clipText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ClipboardReadCoroutine(FacebookFragment fragment, Activity context, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClipboardReadCoroutine(this.this$0, this.$context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // This returns invokeSuspend's value rather than Unit, so the clipboard string is the
        // coroutine's result.
        return ((ClipboardReadCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
