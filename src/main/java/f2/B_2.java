package f2;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

/**
 * A small hand-on class under the name the compiled code calls: androidx.transition's TransitionSet,
 * with O(ordering) = setOrdering and N(transition) = addTransition.
 */
public class B_2 extends TransitionSet {
    public B_2 O(int ordering) {
        setOrdering(ordering);
        return this;
    }

    public B_2 N(Transition transition) {
        addTransition(transition);
        return this;
    }
}
