/*
 * A coroutine body that shows the byte count held in a shared LongRef as a formatted file size in
 * the settings screen's titleText, skipped when the fragment's binding is null. It writes the same
 * view as SubtitleTextCoroutine, so whichever runs last decides the text.
 */
package app.ui.actions;

import app.ads.AppUtils;
import app.binding.SettingsBinding2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.ResultKt;

/**
 * Writes the formatted value of titleSource.element into the settings sizeText.
 */
public final class TitleTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment owner;
    /**
     * The element is read when the body runs, so it reflects the latest value written before then.
     */
    public final LongRef titleSource;

    public TitleTextCoroutine(SettingsFragment settingsFragment, LongRef titleSource, Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
        this.titleSource = titleSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleTextCoroutine(owner, titleSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a new instance per call and runs it synchronously; Unit is returned
        // whatever the body yields, which holds because the body never suspends.
        TitleTextCoroutine titleCoroutine = (TitleTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        titleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.binding.SettingsBinding settingsBinding2 = owner.binding;
        if (settingsBinding2 != null) {
            settingsBinding2.titleText.setText(AppUtils.formatFileSize(titleSource.element));
        }
        return Unit.INSTANCE;
    }
}
