// Stands for an internal of Kotlin text / Firebase Sessions (not served by any registry): the charset events are encoded in.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
