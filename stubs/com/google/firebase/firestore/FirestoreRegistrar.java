// Stand-in for Firebase Firestore's registrar (com.google.firebase.firestore.FirestoreRegistrar), not served by any
// registry. a is its component factory under the shortened name: it gives the one FirebaseFirestore of the process.
package com.google.firebase.firestore;

import components.MyApp;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {
    }

    public static FirebaseFirestore a(MyApp container) {
        return FirebaseFirestore.getInstance();
    }
}
