package utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Lists the status files of one WhatsApp status folder for the status screens (StatusRepository):
 * the absolute paths of its images or of its videos, newest first. A missing or unreadable folder
 * gives an empty list. context is the app context the repository reads its settings through.
 */
public final class SubFileUtils {
    public final Context context;

    public SubFileUtils(Context context) {
        this.context = context;
    }

    public static ArrayList listImages(File folder) {
        return list(folder, new String[]{".jpg", ".jpeg", ".png", ".webp", ".gif"});
    }

    public static ArrayList listVideos(File folder) {
        return list(folder, new String[]{".mp4", ".3gp", ".mkv", ".webm", ".mov"});
    }

    private static ArrayList list(File folder, String[] extensions) {
        ArrayList paths = new ArrayList();
        File[] files = folder.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (name.endsWith(extension)) {
                    paths.add(file.getAbsolutePath());
                    break;
                }
            }
        }
        return paths;
    }
}
