/*
 * A one-argument predicate. Kind 0 tests whether a String argument equals expected, and any other
 * kind tests whether the first element of a non-null Pair equals it.
 */
package app.navigation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class MatchLambda extends Lambda implements Function1 {
    public final String expected;
    public final int kind;

    public MatchLambda(String expected, int kind) {
        super(1);
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                String value = (String) o;
                return Intrinsics.areEqual(value, expected);
            default:
                Pair it = (Pair) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // Equality is null-safe, so a null first element matches only a null expected.
                return Intrinsics.areEqual(it.getFirst(), this.expected);
        }
    }
}
