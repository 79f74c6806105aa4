// Stands for an internal of AndroidX core accessibility (not served by any registry): the node provider before API 26.
package accessibility;

public class LegacyNodeProvider {
    public final Object host;

    public LegacyNodeProvider(Object host) {
        this.host = host;
    }
}
