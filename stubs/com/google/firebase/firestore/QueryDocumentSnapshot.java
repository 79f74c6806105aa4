// Stand-in for Cloud Firestore (com.google.firebase.firestore.QueryDocumentSnapshot): a snapshot of a document that exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
