// Stands for an internal of Firestore (Blob) (not served by any registry): immutable bytes.
package firestoretypes;

public final class BinaryBlob {
    private final byte[] bytes;

    public BinaryBlob(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
