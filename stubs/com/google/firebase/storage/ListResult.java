// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.ListResult).
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;
    private final String pageToken;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes, String pageToken) {
        this.items = items;
        this.prefixes = prefixes;
        this.pageToken = pageToken;
    }

    public List<StorageReference> getItems() {
        return items;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }

    public String getPageToken() {
        return pageToken;
    }
}
