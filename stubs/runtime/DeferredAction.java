// Stands for an internal of media3 (not served by any registry): an action to run once.
package runtime;

public class DeferredAction {
    public Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }
}
