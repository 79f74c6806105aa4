/*
 * Adapts an owner I_2 to two listener callbacks: e wraps the given flags in a new s0.E_2 for the
 * listener, and invoke hands the listener the owner's i0 field.
 */
package B0;

public final class x_2 implements v0.j, v0.i {
    public final I_2 target;

    public x_2(I_2 owner) {
        this.target = owner;
    }

    @Override // v0.j
    public void e(Object obj, s0.k_2 flags) {
        s0.F_2 listener = (s0.F_2) obj;
        I_2 owner = this.target;
        owner.getClass();
        listener.x(new s0.E_2(flags));
    }

    @Override // v0.i
    public void invoke(Object obj) {
        s0.F_2 listener = (s0.F_2) obj;
        I_2 owner = this.target;
        listener.C(owner.i0);
    }
}
