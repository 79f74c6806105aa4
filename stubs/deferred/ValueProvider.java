// Stands for an internal of Firebase components (not served by any registry): a value that may arrive later.
package deferred;

public interface ValueProvider {
    Object get();
}
