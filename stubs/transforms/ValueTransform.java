// Stands for an internal of an outside library (not served by any registry): a one-value transform.
package transforms;

public interface ValueTransform {
    Object apply(Object input);
}
