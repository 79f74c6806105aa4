// Stands for an internal of AndroidX core accessibility (not served by any registry): a virtual view node.
package accessibility;

public class NodeInfo {
    public final int virtualViewId;

    public NodeInfo(int virtualViewId) {
        this.virtualViewId = virtualViewId;
    }
}
