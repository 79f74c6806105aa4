// Stands for an internal of an image decoder (not served by any registry): reads a whole stream.
package stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public final class StreamReader {
    private StreamReader() {
    }

    /** Reads the rest of the stream. */
    public static byte[] read(ByteArrayInputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
