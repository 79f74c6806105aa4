// Stands for an internal of media3 util (not served by any registry): a consumer of one value.
package mediautil;

public interface ValueConsumer {
    void accept(Object value);
}
