// Stands for an internal of an outside library (not served by any registry): a one-value conversion.
package conversion;

public interface ValueConverter {
    Object apply(Object input);
}
