package app.ui.actions;

import app.ads.AppUtils;
import app.core.Unit;
import app.coroutine.Continuation;
import app.coroutine.base.SuspendLambda;
import app.functions.Function2;
import coroutines.CoroutineSingletons;

/**
 * Extracts session values from a cookie string into BrowserFragment's static fields.
 */
public final class SessionCookieCoroutine extends SuspendLambda implements Function2 {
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
        com.bumptech.glide.c_2.E($result);
        String sessId = AppUtils.getCookieValue(this.$cookies, "sessionid");
        String csrfToken = AppUtils.getCookieValue(this.$cookies, "csrftoken");
        String userId = AppUtils.getCookieValue(this.$cookies, "ds_user_id");
        // All three cookies must be present, otherwise the previous static values are kept. The
        // CSRF token is checked but never stored.
        if (sessId != null && csrfToken != null && userId != null) {
            BrowserFragment.sessionId = sessId;
            BrowserFragment.dsUserId = userId;
        }

        return Unit.INSTANCE;
    }

    public SessionCookieCoroutine(String cookies, Continuation completion) {
        super(2, completion);
        this.$cookies = cookies;
    }
}
