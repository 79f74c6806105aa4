package I0;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * A Comparator built from a key function (kotlin.comparisons' compareByDescending): items with the
 * larger key come first, a null key last. The download sheets sort their videos by resolution this
 * way so that the best one is first. kind is the number the callers build it with.
 */
public final class u_2 implements Comparator<Object> {
    public final Function1 selector;
    public final int kind;

    public u_2(Function1 selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) this.selector.invoke(b), (Comparable) this.selector.invoke(a));
    }
}
