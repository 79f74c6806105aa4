// Stands for an internal of an outside library (not served by any registry): a one-value mapping.
package mapping;

public interface ValueMapper {
    Object apply(Object input);
}
