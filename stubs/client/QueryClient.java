// Stands for an internal of Firestore (not served by any registry): the client that runs queries of one Firestore instance.
package client;

import config.ClientConfig;
import firestoreutil.WorkQueue;

public class QueryClient {
    public final Object context;
    public final ClientConfig config;
    public final Object authProvider;
    public final Object appCheckProvider;
    public final WorkQueue workQueue;
    public final Object metadataProvider;
    public final ClientComponents components;

    public QueryClient(Object context, ClientConfig config, Object authProvider, Object appCheckProvider,
            WorkQueue workQueue, Object metadataProvider, ClientComponents components) {
        this.context = context;
        this.config = config;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.workQueue = workQueue;
        this.metadataProvider = metadataProvider;
        this.components = components;
    }
}
