// Stands for an internal of Firebase components (not served by any registry): provides a value.
package prompt;

public interface ValueProvider {
    Object get();
}
