// Stands for an internal of Cloud Firestore (its MaybeDocument proto under a compiled name) (not served by any registry): J(bytes) parses a stored document record.
package u5;

public class b_2 {
    public final byte[] bytes;

    public b_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static b_2 J(byte[] bytes) throws com.google.protobuf.Q_2 {
        if (bytes == null) {
            throw new com.google.protobuf.Q_2("no document bytes");
        }
        return new b_2(bytes);
    }
}
