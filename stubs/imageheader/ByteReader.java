// Stands for an internal of Glide (image header parser) (not served by any registry): reads the bytes of an image header.
package imageheader;

public interface ByteReader {
    int readUInt16() throws EndOfDataException;

    short readUInt8() throws EndOfDataException;

    long skip(long total);

    int read(int byteCount, byte[] buffer);
}
