// Stands for an internal of an SDK's preference sync (not served by any registry): holds the store that a request writes to.
package app.registry;

public class RequestHolder {
    public Object delegate;

    public RequestHolder(Object delegate) {
        this.delegate = delegate;
    }
}
