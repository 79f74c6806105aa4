// Stands for an internal of an SDK's preference sync (not served by any registry): the clear request and the holder of its stored values.
package app.adapter;

public class ClearAction {
    public Object requestHolder;

    public ClearAction(Object requestHolder) {
        this.requestHolder = requestHolder;
    }
}
