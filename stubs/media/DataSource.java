// Stands for an internal of media3 (not served by any registry): a source of media bytes.
package media;

import java.io.IOException;

public interface DataSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
