// Stands for an internal of AndroidX core (WindowInsetsCompat) (not served by any registry): window insets.
package viewcompat;

import java.util.Objects;

public class WindowInsetsWrapper {
    public final InsetsImpl impl = new InsetsImpl();
    public final int top;

    public WindowInsetsWrapper(int top) {
        this.top = top;
    }

    public int getTopInset() {
        return top;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsWrapper && ((WindowInsetsWrapper) o).top == top
                && ((WindowInsetsWrapper) o).impl.consumed == impl.consumed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(top, impl.consumed);
    }
}
