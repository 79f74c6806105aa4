package app.files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks files of a folder listing by name. Kind 4 (ScriptLoaderCoroutine, the site scripts that the
 * splash screen stores in the app's Documents folder): files ending in ".js". Any other kind takes
 * every file that is not a folder.
 */
public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name == null || new File(dir, name).isDirectory()) {
            return false;
        }
        return kind != 4 || name.toLowerCase(java.util.Locale.ROOT).endsWith(".js");
    }
}
