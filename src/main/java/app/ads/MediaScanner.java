/*
 * Finds media files under a folder by walking its whole tree breadth-first through a queue. One
 * walk returns the absolute paths of images and the other the paths of videos, both chosen by
 * file-name suffix. Both methods are static and need no instance; a root that is not a readable
 * directory gives an empty list.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class MediaScanner {
    public final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    // Walks the folder tree and collects the paths of .jpg, .gif and .png files
    public static ArrayList collectImagePaths(File file) {
        ArrayList arrayList = new ArrayList();
        File[] listFiles = file.listFiles();
        // listFiles returns null for a non-directory or an unreadable folder, so that case starts
        // with an empty queue and the method returns an empty list.
        List entries = listFiles != null ? ArraysKt.toList(listFiles) : CollectionsKt.emptyList();
        LinkedList linkedList = new LinkedList(entries);
        while (!linkedList.isEmpty()) {
            // remove takes from the head and addAll appends to the tail, so folders are visited
            // level by level and the root's own files come before files in its subfolders.
            File current = (File) linkedList.remove();
            if (current.isDirectory()) {
                File[] children = current.listFiles();
                linkedList.addAll(children != null ? ArraysKt.toList(children) : CollectionsKt.emptyList());
            } else {
                String name = current.getName();
                Intrinsics.checkNotNull(name);
                // The match is case-sensitive: "photo.jpg" is kept, but "photo.JPG" and
                // "photo.jpeg" are not.
                if (StringsKt.endsWith(name, ".jpg", false) || StringsKt.endsWith(name, ".gif", false) || StringsKt.endsWith(name, ".png", false)) {
                    arrayList.add(current.getAbsolutePath());
                }
            }
        }
        return arrayList;
    }

    // Walks the folder tree and collects the paths of .mp4 files
    public static ArrayList collectVideoPaths(File file) {
        ArrayList arrayList = new ArrayList();
        File[] listFiles = file.listFiles();
        List entries = listFiles != null ? ArraysKt.toList(listFiles) : CollectionsKt.emptyList();
        LinkedList linkedList = new LinkedList(entries);
        while (!linkedList.isEmpty()) {
            File current = (File) linkedList.remove();
            if (current.isDirectory()) {
                File[] children = current.listFiles();
                linkedList.addAll(children != null ? ArraysKt.toList(children) : CollectionsKt.emptyList());
            } else {
                String name = current.getName();
                Intrinsics.checkNotNull(name);
                // Only the lowercase ".mp4" suffix matches, so "clip.MP4" is skipped.
                if (StringsKt.endsWith(name, ".mp4", false)) {
                    arrayList.add(current.getAbsolutePath());
                }
            }
        }
        return arrayList;
    }
}
