// Stands for an internal of media3 (not served by any registry): an action applied to one listener (util.Consumer).
package callbacks;

public interface CoroutineCallback {
    void accept(Object listener);
}
