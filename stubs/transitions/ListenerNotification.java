// Stands for an internal of a transition framework (not served in this form by any registry): one kind of event
// delivered to a transition listener.
package transitions;

public interface ListenerNotification {
    void notifyListener(TransitionCallbacks callbacks, TransitionInfo info);
}
