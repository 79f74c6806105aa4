// Stands for an internal of AndroidX emoji2 (not served by any registry): reads the emoji metadata of a font file.
package util;

import java.nio.ByteBuffer;

public final class MetadataReader {
    private MetadataReader() {
    }

    /** The metadata table is handed on as a read-only view of the mapped font. */
    public static Object read(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
