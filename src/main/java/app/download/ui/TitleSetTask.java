/*
 * Writes a fixed title string into the titleText view of a LinearItemViewHolder as a coroutine
 * body. invoke ignores the scope argument, runs a fresh copy from create straight through and
 * returns Unit, since invokeSuspend never suspends.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class TitleSetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final LinearItemViewHolder holder;

    public TitleSetTask(LinearItemViewHolder linearItemViewHolder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = linearItemViewHolder;
        this.title = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the holder and title into a new instance bound to the given continuation.
        return new TitleSetTask(holder, title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((TitleSetTask) obj).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the text is set only on a successful start.
        ResultKt.throwOnFailure(obj);
        ((AppCompatTextView) holder.binding.titleText).setText(title);
        return Unit.INSTANCE;
    }
}
