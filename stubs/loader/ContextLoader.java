// Stands for an internal of Glide (model loaders) (not served by any registry): a loader for resource ids of the given context.
package loader;

import android.content.Context;

public class ContextLoader implements Loader {
    public final Context context;
    public final ResourceOpener opener;

    public ContextLoader(Context context, ResourceOpener opener) {
        this.context = context;
        this.opener = opener;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }

    public Object open(int resourceId) {
        return opener.open(context.getResources(), resourceId, context.getTheme());
    }
}
