/*
 * Picks session cookies out of a raw cookie string and saves two of them into static fields of
 * BrowserFragment. AppUtils.getCookieValue looks each value up by name. Nothing is written unless
 * sessionid, csrftoken and ds_user_id are all found.
 */
package app.ui.actions;

import app.ads.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SessionCookieCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $cookies;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionCookieCoroutine(this.$cookies, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SessionCookieCoroutine coroutine = (SessionCookieCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String sessId = AppUtils.getCookieValue(this.$cookies, "sessionid");
        String csrfToken = AppUtils.getCookieValue(this.$cookies, "csrftoken");
        String userId = AppUtils.getCookieValue(this.$cookies, "ds_user_id");
        // csrftoken is required for the write but is never stored. A string with only sessionid
        // and ds_user_id leaves the static fields as they were.
        if (sessId != null && csrfToken != null && userId != null) {
            BrowserFragment.sessionId = sessId;
            // These fields are static, so one pair of values is shared by every BrowserFragment
            // instance until it is overwritten.
            BrowserFragment.dsUserId = userId;
        }

        return Unit.INSTANCE;
    }

    public SessionCookieCoroutine(String cookies, Continuation completion) {
        super(2, completion);
        this.$cookies = cookies;
    }
}
