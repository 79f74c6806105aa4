// Stands for an internal of media3 (not served by any registry): shared constants.
package mediacommon;

import java.util.UUID;

public final class MediaConstants {
    /** The UUID that stands for "any DRM scheme". */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

    private MediaConstants() {
    }
}
