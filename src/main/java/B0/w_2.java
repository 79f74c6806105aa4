/*
 * Delivers one stored integer to a listener passed to invoke, and kind picks how: kinds 0 and 1
 * call one of two listener methods, and any other kind writes the value into a metrics listener's
 * fields.
 */
package B0;

public final class w_2 implements v0.i {
    // Selects which callback is delivered to the listener.
    public final int kind;
    public final int value;
    public w_2(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }
    @Override // v0.i
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((s0.F_2) obj).t(this.value);
                return;
            case 1:
                ((s0.F_2) obj).h(this.value);
                return;
            default:
                C0.b_2 listener = (C0.b_2) obj;
                listener.getClass();
                C0.m_2 metrics = (C0.m_2) listener;
                int current = this.value;
                // A value of 1 also sets v, and nothing here clears it, so later values leave it
                // true.
                if (current == 1) {
                    metrics.v = true;
                }
                metrics.l = current;
                return;
        }
    }

    public w_2(C0.a_2 source, int value, s0.G_2 before, s0.G_2 after) {
        // This constructor fixes kind at 2, so invoke takes the default branch.
        this.kind = 2;
        this.value = value;
    }
}
