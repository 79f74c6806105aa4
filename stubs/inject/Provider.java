// Stands for an internal of Play core (dependency injection) (not served by any registry): provides an instance.
package inject;

public interface Provider {
    Object provide();
}
