/*
 * Accepts a Boolean and ignores it, returning Unit for every kind; a null or non-Boolean argument
 * still throws at the cast or unboxing.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanLambda implements Function1 {
    public final int kind;

    public NoOpBooleanLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
