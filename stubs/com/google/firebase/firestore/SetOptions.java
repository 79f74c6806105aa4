// Stand-in for Cloud Firestore (com.google.firebase.firestore.SetOptions): whether set() merges into the old fields.
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
