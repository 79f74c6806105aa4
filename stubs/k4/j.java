// Stands for an internal of an outside UI library under its compiled name k4.j (no registry serves it under
// this name): a view holder whose state the wrapped click listener changes; a(state) records the new state.
package k4;

public class j {
    public int state;

    public void a(int state) {
        this.state = state;
    }
}
