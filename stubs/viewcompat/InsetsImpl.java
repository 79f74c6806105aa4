// Stands for an internal of AndroidX core (WindowInsetsCompat) (not served by any registry): the insets implementation.
package viewcompat;

public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
