// Stands for an internal of Firebase components (not served by any registry): told when a deferred provider becomes available.
package deferred;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
