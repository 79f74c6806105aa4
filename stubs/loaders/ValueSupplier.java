// Stands for an internal of Firestore (not served by any registry): work that yields a value (run inside a transaction).
package loaders;

public interface ValueSupplier {
    Object get();
}
