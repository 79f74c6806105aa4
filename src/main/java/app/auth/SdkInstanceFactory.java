/*
 * Supplies a new OneSignal SDK instance each time it is invoked, exposed as one shared no-argument
 * Kotlin function object.
 */
package app.auth;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SdkInstanceFactory extends Lambda implements Function0 {
    /**
     * Arity 0 matches the no-argument invoke of Function0.
     */
    public static final SdkInstanceFactory INSTANCE = new SdkInstanceFactory(0);

    @Override
    public final Object invoke() {
        return new com.onesignal.internal.OneSignalImp();
    }

    public SdkInstanceFactory(int arity) {
        super(arity);
    }
}
