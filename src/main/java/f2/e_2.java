package f2;

import androidx.transition.ChangeBounds;

/** A small hand-on class under the name the compiled code calls: androidx.transition's ChangeBounds. */
public class e_2 extends ChangeBounds {
}
