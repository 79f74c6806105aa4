// Stands for an internal of Firestore (not served by any registry): the connectivity monitor and the action that unregisters it.
package support;

public class NetworkCallbackHolder {
    public Object unregisterAction;
}
