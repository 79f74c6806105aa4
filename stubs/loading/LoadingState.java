// Stands for an internal of a loader library (not served by any registry): the state of a load.
package loading;

public enum LoadingState {
    IDLE, LOADING, DONE, FAILED
}
