/*
 * A coroutine body that shows the byte count held in a shared LongRef as a formatted size in the
 * settings screen's titleText, and does nothing when the fragment's binding is null.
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
 * Writes the formatted value of subtitleSource.element into the same sizeText view that
 * TitleTextCoroutine uses.
 */
public final class SubtitleTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment owner;
    /**
     * The value is read when the body runs, not when the coroutine is built, so the latest write
     * to element before then is what gets shown.
     */
    public final LongRef subtitleSource;

    public SubtitleTextCoroutine(SettingsFragment settingsFragment, LongRef subtitleSource, Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
        this.subtitleSource = subtitleSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubtitleTextCoroutine(owner, subtitleSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once; the body's result is dropped
        // and Unit returned, since the body never suspends.
        SubtitleTextCoroutine subtitleState = (SubtitleTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subtitleState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.binding.SettingsBinding settingsBinding2 = owner.binding;
        if (settingsBinding2 != null) {
            // Skips the update when the fragment's binding is null; otherwise formatFileSize turns
            // the raw long into display text.
            settingsBinding2.titleText.setText(AppUtils.formatFileSize(subtitleSource.element));
        }
        return Unit.INSTANCE;
    }
}
