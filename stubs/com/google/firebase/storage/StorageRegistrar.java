// Stands for an internal of Firebase Storage (not served by any registry): the component registrar whose factory
// makes the storage instance for a component container.
package com.google.firebase.storage;

import app.binding.ActivityPreviewBinding;

public class StorageRegistrar {
    /** The factory body of the registrar's storage component: the default storage instance. */
    public static Object a(StorageRegistrar registrar, ActivityPreviewBinding container) {
        return FirebaseStorage.getInstance();
    }
}
