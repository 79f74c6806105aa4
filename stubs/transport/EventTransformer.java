// Stands for an internal of Google Data Transport (not served by any registry): turns an event into its payload.
package transport;

public interface EventTransformer {
    Object apply(Object event);
}
