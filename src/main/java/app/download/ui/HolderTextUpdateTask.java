/*
 * Coroutine body that writes a fixed string into a download row's text view. create copies the
 * holder and text into a fresh instance tied to a new continuation. invoke builds that copy and
 * runs it at once, and invokeSuspend does the single update without suspending.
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

public final class HolderTextUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final DownloadViewHolder holder;

    public HolderTextUpdateTask(DownloadViewHolder holder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder=holder;
        this.text=str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new HolderTextUpdateTask(HolderTextUpdateTask.this.holder, this.text, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; any other
        // type throws ClassCastException.
        return ((HolderTextUpdateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result it is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        ((AppCompatTextView) holder.binding.textView).setText(this.text);
        // Always completes with Unit, because the body has no suspension point that could return
        // COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }


}
