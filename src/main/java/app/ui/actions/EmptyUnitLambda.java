/*
 * Provides a no-argument Kotlin function whose invoke returns Unit.INSTANCE for every index,
 * including values outside 0 to 4, so the stored index never changes the result.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0 {

    public final int index;

    public EmptyUnitLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
