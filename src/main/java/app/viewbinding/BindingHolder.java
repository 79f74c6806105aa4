package app.viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding interface that the binding classes of app.binding implement: a binding hands
 * out the root of the layout it holds (getRoot).
 */
public interface BindingHolder extends ViewBinding {
}
