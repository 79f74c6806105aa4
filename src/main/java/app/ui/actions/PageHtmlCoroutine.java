/*
 * Asks the browser fragment's WebView for the page's body HTML. The script wraps
 * document.body.outerHTML in a JSON object. The result goes later to a PageHtmlCallback built with
 * the fragment and 1.
 */
package app.ui.actions;

import app.binding.BrowserBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class PageHtmlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment this$0;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PageHtmlCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PageHtmlCoroutine coroutine = (PageHtmlCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        BrowserFragment fragment = this.this$0;
        BrowserBinding binding = fragment.binding;
        // With no binding, nothing is requested and the callback never runs.
        if (binding != null) {
            // WebView calls belong on the main thread, so this coroutine has to be launched there.
            // evaluateJavascript returns at once and later hands the JSON-encoded script result to
            // the callback; for this string result, that is a quoted and escaped JSON text.
            binding.webView.evaluateJavascript("(function() { return JSON.stringify({ html: window.document.body.outerHTML }); })()",
                    new PageHtmlCallback(fragment, 1));
        }

        return Unit.INSTANCE;
    }

    public PageHtmlCoroutine(BrowserFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
