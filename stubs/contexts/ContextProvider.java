// Stands for an internal of Play core (dependency injection) (not served by any registry): provides the context holder.
package contexts;

public class ContextProvider {
    public final Object source;

    public ContextProvider(Object source) {
        this.source = source;
    }
}
