// Stands for an internal of Play core (dependency injection) (not served by any registry): holds the application context.
package wrappers;

import android.content.Context;

public class ContextWrapperHolder {
    public final Context context;

    public ContextWrapperHolder(Context context) {
        this.context = context;
    }
}
