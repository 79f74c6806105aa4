// Hand-on class: the compiled name under which callers reach androidx.viewbinding.ViewBindings; j(view, id)
// is ViewBindings.findChildViewById.
package v2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
