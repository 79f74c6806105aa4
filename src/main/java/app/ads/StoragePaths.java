package app.ads;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * The folder path that the download-location screen (ChangeDownloadLocationActivity) walks, kept as
 * its name segments: up to Android 10 the first one is "Internal Storage" (the external storage root),
 * from Android 11 on the segments start below the storage root ("Download", ...). currentFolder is the
 * last segment. getStorageFile() is the folder the segments name, and getDownloadLocation() the one
 * that the screen saves.
 */
public final class StoragePaths {
    public static final String ROOT_SEGMENT = "Internal Storage";

    public static final ArrayList<String> pathSegments = new ArrayList<>();
    public static String currentFolder = "";

    private StoragePaths() {
    }

    /** The folder named by pathSegments, below the external storage root. */
    public static File getStorageFile() {
        File file = Environment.getExternalStorageDirectory();
        for (int i = 0; i < pathSegments.size(); i++) {
            String segment = pathSegments.get(i);
            if (i == 0 && ROOT_SEGMENT.equals(segment)) {
                continue;
            }
            file = new File(file, segment);
        }
        return file;
    }

    public static File getDownloadLocation() {
        return getStorageFile();
    }

    /**
     * Cuts the path back to the last segment called segment: with dropSegment (the back key) that
     * segment goes too, so the path moves one folder up; without it (a tap on a path item) the path ends
     * at that segment. The top segment always stays. An unknown segment changes nothing.
     */
    public static void truncatePathTo(String segment, boolean dropSegment) {
        int index = pathSegments.lastIndexOf(segment);
        if (index < 0) {
            return;
        }
        int keep = dropSegment ? index : index + 1;
        if (keep < 1) {
            keep = 1;
        }
        while (pathSegments.size() > keep) {
            pathSegments.remove(pathSegments.size() - 1);
        }
        currentFolder = pathSegments.isEmpty() ? "" : pathSegments.get(pathSegments.size() - 1);
    }
}
