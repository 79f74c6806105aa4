// Stands for an internal of Glide (model loaders) (not served by any registry): opens and closes the data of a resource id.
package loader;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {
    Object open(Resources resources, int resourceId, Resources.Theme theme);

    void close(Object data) throws IOException;

    Class getDataClass();
}
