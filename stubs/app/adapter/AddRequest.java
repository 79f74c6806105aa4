// Stands for an internal of an SDK's preference sync (not served by any registry): a value to be added to the stored values.
package app.adapter;

public class AddRequest {
    public final Object value;

    public AddRequest(Object value) {
        this.value = value;
    }
}
