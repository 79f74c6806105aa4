/*
 * Fills FacebookFragment's link field and submits it when a Facebook link is available. A
 * non-empty $queryUrl is used if it contains facebook.com or fb.watch. Only when $queryUrl is null
 * or empty does the code fall back to the CopyIntent extra of the activity's intent, using the
 * same test.
 */
package app.ui.actions;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.FacebookBinding;
import app.binding.SettingsBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class PasteLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FacebookFragment this$0;
    public final Activity $context;
    public final String $queryUrl;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PasteLinkCoroutine(this.$queryUrl, this.this$0, this.$context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PasteLinkCoroutine coroutine = (PasteLinkCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        FacebookFragment fragment = this.this$0;
        String queryUrl = this.$queryUrl;
        // A non-empty $queryUrl that fails the Facebook test does nothing, and the intent extra is
        // not read in that case.
        if (queryUrl != null && queryUrl.length() != 0) {
            // The false argument makes the match case-sensitive, so FACEBOOK.COM is not
            // recognised.
            if (StringsKt.contains(queryUrl, "facebook.com", false) || StringsKt.contains(queryUrl, "fb.watch", false)) {
                SettingsBinding binding = fragment.binding;
                if (binding != null) {
                    ((AppCompatEditText)binding.inputField).setText(queryUrl);
                }

                // submitUrl is called whether or not a binding existed to receive the text.
                fragment.submitUrl();
            }
        } else {
            // getStringExtra gives null when the intent has no CopyIntent extra, and null fails
            // both tests below.
            String link = this.$context.getIntent().getStringExtra("CopyIntent");
            // && binds tighter than ||, so this reads as: link is non-null and contains
            // facebook.com, or link is non-null and contains fb.watch.
            if (link != null && StringsKt.contains(link, "facebook.com", false) || link != null && StringsKt.contains(link, "fb.watch", false)) {
                SettingsBinding binding = fragment.binding;
                if (binding != null) {
                    ((AppCompatEditText)binding.inputField).setText(link);
                }

                fragment.submitUrl();
            }
        }

        return Unit.INSTANCE;
    }

    public PasteLinkCoroutine(String queryUrl, FacebookFragment fragment, Activity context, Continuation completion) {
        super(2, completion);
        this.$queryUrl = queryUrl;
        this.this$0 = fragment;
        this.$context = context;
    }
}
