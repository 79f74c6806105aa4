/*
 * Coroutine body that loads values for five BrowserFragment string fields from files in the app's
 * external documents directory. The directory is created if it does not exist. Its files are
 * listed through FileNameFilter tag 4. Each file whose name exactly matches one of five fixed .js
 * names sets its field to whatever aa.i.D returns for that file. Without a context or a usable
 * directory it does nothing and still returns Unit.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Environment;

import app.files.FileNameFilter;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ScriptLoaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public ScriptLoaderCoroutine(BrowserFragment browserFragment, Continuation completion) {
        super(2, completion);
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScriptLoaderCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScriptLoaderCoroutine coroutine = (ScriptLoaderCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.fragment;
        // The context is null when the fragment is not attached. In that case no field is touched
        // and earlier values stay.
        Context context = browserFragment.getContext();
        if (context != null) {
            // read the site scripts stored in the documents folder into the fragment
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // getExternalFilesDir can return null, for example when external storage is
            // unavailable. Nothing is loaded then.
            if (externalFilesDir != null) {
                if (!externalFilesDir.exists()) {
                    // The result of mkdir is ignored. If creation fails, the exists and
                    // isDirectory check below stops the scan.
                    externalFilesDir.mkdir();
                }
                if (externalFilesDir.exists() && externalFilesDir.isDirectory()) {
                    // listFiles returns null on an I/O error. That becomes an empty list, so the
                    // loop simply does not run.
                    File[] listFiles = externalFilesDir.listFiles(new FileNameFilter(4));
                    List<File> files = listFiles != null ? ArraysKt.toList(listFiles) : CollectionsKt.emptyList();
                    for (File file : files) {
                        String name = file.getName();
                        // A file without a name is skipped without touching any field.
                        if (name == null) {
                            continue;
                        } else {
                            // The match is exact and case-sensitive, and any other name is
                            // ignored. Names are unique within one directory, so each field is
                            // assigned at most once per run.
                            switch (name) {
                                case "common.js":
                                    // Fields whose file is absent are not reset, so they keep
                                    // whatever value they had before this run.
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
        // Returns Unit whether or not any file was read.
        return Unit.INSTANCE;
    }
}
