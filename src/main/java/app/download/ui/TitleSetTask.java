package app.download.ui;

import androidx.appcompat.widget.AppCompatTextView;

import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import da.Function2;
import O9.Unit;
import oa.CoroutineScope;
import V9.SuspendLambda;

/**
 * Coroutine body that writes the title into the holder's titleText. It has no suspension points,
 * so it finishes in one pass.
 */
public final class TitleSetTask extends SuspendLambda implements Function2 {
    public final String title;
    public final LinearItemViewHolder holder;

    public TitleSetTask(LinearItemViewHolder linearItemViewHolder, String str, Continuation2 continuation) {
        super(2, continuation);
        this.holder = linearItemViewHolder;
        this.title = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new TitleSetTask(holder, title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj = create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        ((TitleSetTask) obj).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        ((AppCompatTextView) holder.binding.titleText).setText(title);
        return Unit.a;
    }
}
