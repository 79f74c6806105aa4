// Stands for an internal of media3 (renderers) (not served by any registry): packs what a renderer supports into an int.
package renderer;

public final class Capabilities {
    private Capabilities() {
    }

    /** Format support in bits 0-2, adaptive support in 3-4, tunneling in 5, hardware acceleration in 6. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | adaptiveSupport << 3 | tunnelingSupport << 5 | hardwareAcceleration << 6;
    }
}
