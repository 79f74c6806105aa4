// Stands for an internal of Firestore (not served by any registry): the client that owns the sync engine.
package app.client;

import app.binding.ItemBinding;

public class FirestoreClient {
    /** The sync engine (current user, pending-write callbacks, local store, remote store). */
    public ItemBinding syncEngine;
}
