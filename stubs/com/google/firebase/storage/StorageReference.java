// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.StorageReference): a path in the bucket's folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference implements Comparable<StorageReference> {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new StorageReference(storage, slash < 0 ? "" : path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return storage.getBucket();
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    File file() {
        return path.isEmpty() ? storage.root() : new File(storage.root(), path);
    }

    /** The files and folders right under this path, each list sorted by name. */
    public Task<ListResult> listAll() {
        return Tasks.call(EXECUTOR, () -> {
            List<StorageReference> items = new ArrayList<>();
            List<StorageReference> prefixes = new ArrayList<>();
            File[] children = file().listFiles();
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    (child.isDirectory() ? prefixes : items).add(child(child.getName()));
                }
            }
            return new ListResult(items, prefixes, null);
        });
    }

    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        return Tasks.call(EXECUTOR, () -> {
            File source = file();
            if (!source.isFile()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
            }
            if (source.length() > maxDownloadSizeBytes) {
                throw new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.");
            }
            try (InputStream in = new FileInputStream(source)) {
                byte[] bytes = new byte[(int) source.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        throw new IOException("Unexpected end of " + source);
                    }
                    read += n;
                }
                return bytes;
            }
        });
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(this, destinationFile);
    }

    public FileDownloadTask getFile(Uri destinationUri) {
        return new FileDownloadTask(this, new File(destinationUri.getPath()));
    }

    @Override
    public int compareTo(StorageReference other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + storage.getBucket() + "/" + path;
    }
}
