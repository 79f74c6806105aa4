package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A synchronized lazy value built from its initializer, as kotlin's lazy { } makes it (kotlin's
 * own SynchronizedLazyImpl is not public): the initializer runs once, on first getValue.
 */
public final class LazyImpl<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public LazyImpl(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
