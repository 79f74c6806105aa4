// Stands for an internal of AndroidX core accessibility (not served by any registry): the node provider for API 26 and later.
package accessibility;

public class ModernNodeProvider {
    public final Object host;

    public ModernNodeProvider(Object host) {
        this.host = host;
    }
}
