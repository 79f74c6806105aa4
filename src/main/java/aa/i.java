package aa;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Hands kotlin.io's File.readText() (UTF-8, the default charset of its compiled default-arguments
 * form) on under the shortened name that ScriptLoaderCoroutine calls it by.
 */
public final class i {
    private i() {
    }

    public static String D(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
