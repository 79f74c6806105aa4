/*
 * ThreadLocal whose starting value on each thread is chosen by kind: 0 gives a new Stack, 1 a new
 * IdentityHashMap, and anything else whatever the supplier returns. initialValue runs once per
 * thread, on that thread's first get.
 */
package util;

import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.function.Supplier;

public final class ThreadLocalCache extends ThreadLocal {
    public final int kind;
    public final Supplier supplier;

    public ThreadLocalCache(Supplier supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // getClass on a null supplier throws NullPointerException, so kinds 0 and 1 still
                // need a supplier.
                this.supplier.getClass();
                return new Stack();
            case 1:
                this.supplier.getClass();
                return new IdentityHashMap();
            default:
                return this.supplier.get();
        }
    }
}
