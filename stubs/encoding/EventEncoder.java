// Stands for an internal of Firebase encoders (not served by any registry): writes one value to a stream.
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface EventEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
