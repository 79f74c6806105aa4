// Stands for an internal of Glide (model loaders) (not served by any registry): a loader for Uris that hands the fetch to a factory.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class DelegatingLoader implements Loader {
    public final FetcherFactory factory;

    public DelegatingLoader(FetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Uri;
    }

    public DataFetcher fetcherFor(Uri uri) {
        return factory.createFetcher(uri);
    }
}
