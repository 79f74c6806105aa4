// Hand-on class: the shortened name under which the DP editor's click handler reaches ContextCompat.getColor;
// getColor(context, id) is the colour of resource id for the context's theme.
package F;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class h_2 {
    private h_2() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
