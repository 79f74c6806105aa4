// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.FirebaseStorage), which no registry here serves.
// A bucket is a local folder: <files dir>/firebase-storage/<bucket>/ of the app's context, so a test or a try puts the
// files the app should find there.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;

public class FirebaseStorage {
    private final FirebaseApp app;
    private final String bucket;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        String bucket = app.getOptions().getStorageBucket();
        return new FirebaseStorage(app, bucket == null ? "" : bucket);
    }

    public static FirebaseStorage getInstance(String url) {
        return getInstance(FirebaseApp.getInstance(), url);
    }

    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        if (!url.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String rest = url.substring(5);
        int slash = rest.indexOf('/');
        return new FirebaseStorage(app, slash < 0 ? rest : rest.substring(0, slash));
    }

    public FirebaseApp getApp() {
        return app;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (!fullUrl.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        String rest = fullUrl.substring(5);
        int slash = rest.indexOf('/');
        if (!(slash < 0 ? rest : rest.substring(0, slash)).equals(bucket)) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        return slash < 0 ? getReference() : getReference(rest.substring(slash + 1));
    }

    String getBucket() {
        return bucket;
    }

    /** The local folder that holds this bucket's files. */
    File root() {
        return new File(new File(app.getApplicationContext().getFilesDir(), "firebase-storage"), bucket.isEmpty() ? "default" : bucket);
    }
}
