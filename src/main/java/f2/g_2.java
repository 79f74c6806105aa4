package f2;

import androidx.transition.Fade;

/** A small hand-on class under the name the compiled code calls: androidx.transition's Fade (mode 1 = IN, 2 = OUT). */
public class g_2 extends Fade {
    public g_2(int fadingMode) {
        super(fadingMode);
    }
}
