// Stands for an internal of Glide (model loaders) (not served by any registry): makes a data fetcher for a content Uri.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherFactory {
    DataFetcher createFetcher(Uri uri);
}
