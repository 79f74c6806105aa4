// Stands for internals of AppCompat's SearchView (package-private there, so the app cannot reach the real ones): the
// state its own query text watcher reads (SearchTextWatcher kind 1). The real SearchView runs that watcher itself;
// no app code builds kind 1.
package app.search;

import android.view.View;
import android.widget.EditText;

public abstract class SearchViewState {
    /** The query text seen last, and the one last passed to the listener. */
    public CharSequence t0;
    public CharSequence s0;
    /** The query field. */
    public EditText I;
    /** Voice search shown / iconified by default. */
    public boolean r0;
    public boolean k0;
    /** The search plate and the voice button. */
    public View N;
    public View P;
    /** The query text listener (an app.search.QueryTextListener). */
    public Object g0;

    /** Shows or hides the submit button for a field with or without text. */
    public abstract void y(boolean hasText);

    /** Updates the submit area around the field. */
    public abstract void u();

    /** Updates the close button. */
    public abstract void x();
}
