package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Hands kotlin's lazy(mode, initializer) (kotlin.LazyKt) on under the name that the bio, captions
 * and bookmarks screens call it by; lazy and lazyOf are the same call.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> lazyOf(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
