package app.ui.actions;

import android.content.Context;
import android.os.Environment;

import app.files.FileNameFilter;

import java.io.File;
import java.util.List;

/**
 * Loads script files from the app's external documents folder into string fields of the fragment.
 */
public final class ScriptLoaderCoroutine extends V9.h_2 implements da.p {
    public final BrowserFragment fragment;

    public ScriptLoaderCoroutine(BrowserFragment browserFragment, T9.d_2 completion) {
        super(2, completion);
        this.fragment = browserFragment;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 completion) {
        return new ScriptLoaderCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScriptLoaderCoroutine coroutine = (ScriptLoaderCoroutine) create((oa.z_2) obj, (T9.d_2) obj2);
        O9.m_2 unit = O9.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 suspended = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        BrowserFragment browserFragment = this.fragment;
        Context context = browserFragment.getContext();
        // Nothing is loaded when the fragment has no context, when external storage gives no
        // folder, or when the folder cannot be created.
        if (context != null) {
            // read the site scripts stored in the documents folder into the fragment
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (externalFilesDir != null) {
                if (!externalFilesDir.exists()) {
                    // The result of mkdir is ignored; the exists and isDirectory check below
                    // decides whether to go on.
                    externalFilesDir.mkdir();
                }
                if (externalFilesDir.exists() && externalFilesDir.isDirectory()) {
                    // Only files the filter accepts are listed; listFiles returns null when the
                    // folder cannot be read, and that case is never iterated.
                    File[] listFiles = externalFilesDir.listFiles(new FileNameFilter(4));
                    List<File> files = listFiles != null ? P9.j.h0(listFiles) : P9.t_2.t;
                    for (File file : files) {
                        String name = file.getName();
                        if (name == null) {
                            continue;
                        } else {
                            // Each known file name fills one fragment field from that file, and
                            // the field names do not follow the file names, so this switch is the
                            // only mapping. Unknown names are skipped; a file that is absent
                            // leaves its field unchanged.
                            switch (name) {
                                case "common.js":
                                    browserFragment.mediaUrl = aa.i.D(file);
                                    continue;
                                case "xvideos.js":
                                    browserFragment.thumbnailUrl = aa.i.D(file);
                                    continue;
                                case "xnxx.js":
                                    browserFragment.imageUrl = aa.i.D(file);
                                    continue;
                                case "xhamster.js":
                                    browserFragment.videoUrl = aa.i.D(file);
                                    continue;
                                case "youporn.js":
                                    browserFragment.pageTitle = aa.i.D(file);
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                }
            }
        }
        return O9.m_2.a;
    }
}
