// Hand-on class: the name under which several screens reach ContextCompat.getColor; getColor(context, id)
// is the colour of resource id for the context's theme.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Color {
    private Color() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
