// Stands for an internal of androidx.webkit / the iZooto SDK (not served by any registry): casts boundary handlers to interfaces and logs.
package support;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SupportUtils {
    private SupportUtils() {
    }

    /** A proxy of the interface whose calls go to the handler (null for a null handler). */
    public static Object castToInterface(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
