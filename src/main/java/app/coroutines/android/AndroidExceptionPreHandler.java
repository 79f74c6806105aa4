package app.coroutines.android;

import kotlin.coroutines.CoroutineContext.Element;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;

// On API 26-27 forwards the exception to the thread's uncaught-exception pre-handler.
// The reflected method is looked up once and cached in _preHandler; while the field
// still holds this instance, no lookup has been made yet. If the method or the
// returned handler is missing, nothing happens.
public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements Element {
    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    private volatile Object _preHandler = this;

    public final void N(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int i = Build.VERSION.SDK_INT;
        // Only API 26 and 27 are handled. Other versions return without doing anything.
        if (26 <= i && i < 28) {
            Object methodOrSentinel = this._preHandler;
            Method method;
            // Any value other than this instance is the cached lookup result, which may be null.
            if (methodOrSentinel != this) {
                method = (Method) methodOrSentinel;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // invoke(null) below needs a public static method. Anything else is treated as
                    // absent.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                // A failed lookup is cached as null, so later calls skip reflection and do
                // nothing. Two threads may both look up before either stores, and they store the
                // same result.
                this._preHandler = method;
            }

            Object result;
            if (method != null) {
                result = method.invoke(null);
            } else {
                result = null;
            }

            Thread.UncaughtExceptionHandler handler;
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            } else {
                handler = null;
            }

            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
