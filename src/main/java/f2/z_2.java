package f2;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/** A small hand-on class under the name the compiled code calls: a(root, transition) = TransitionManager.beginDelayedTransition. */
public final class z_2 {
    private z_2() {
    }

    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
