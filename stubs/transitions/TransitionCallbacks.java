// Stands for an internal of a transition framework (not served in this form by any registry): a transition listener.
package transitions;

public interface TransitionCallbacks {
    void onStart(TransitionInfo info);

    void onEnd(TransitionInfo info);

    void onCancel(TransitionInfo info);

    void onPause();

    void onResume();
}
