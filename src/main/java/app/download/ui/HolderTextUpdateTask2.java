/*
 * Same one-shot coroutine body as HolderTextUpdateTask: it stores a holder and a string, and when
 * run sets the holder's text view to that string. The call order create, then invoke, then
 * invokeSuspend is the same, and a fresh copy is made for every continuation.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HolderTextUpdateTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final DownloadViewHolder holder;

    public HolderTextUpdateTask2(DownloadViewHolder holder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.text=str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the same holder and text on, so every copy writes identical content.
        return new HolderTextUpdateTask2(HolderTextUpdateTask2.this.holder, HolderTextUpdateTask2.this.text, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The cast of the arguments fails with ClassCastException unless a CoroutineScope and a
        // Continuation are passed.
        return ((HolderTextUpdateTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the text is set.
        ResultKt.throwOnFailure(obj);
        ((AppCompatTextView) holder.binding.textView).setText(HolderTextUpdateTask2.this.text);
        // Finishes on the first call with Unit, since nothing in the body suspends.
        return Unit.INSTANCE;
    }


}
