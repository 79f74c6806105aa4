// Stands for an internal of a transition framework (not served in this form by any registry): the transition a
// listener is told about.
package transitions;

public interface TransitionInfo {
}
