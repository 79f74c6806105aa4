/*
 * Copies the content behind a URI into a file within a coroutine. create gives each start its own
 * instance, and invoke runs it. invokeSuspend streams the bytes across, deletes the file on any
 * failure, and otherwise registers the finished file with the media scanner.
 */
package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

import free.video.downloader.statussaver.activity.ShowWhatsappData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body (IO dispatcher) that saves one WhatsApp status: the content at uri is copied to
 * file (Download/Story Downloader/Status/<display name>) and the copy is handed to the media
 * scanner. A failed copy leaves no partial file behind.
 */
public final class SaveUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShowWhatsappData activity;
    public final Uri uri;
    public final File file;

    public SaveUriCoroutine(ShowWhatsappData activity, Uri uri, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveUriCoroutine(this.activity, this.uri, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any copying starts.
        ResultKt.throwOnFailure(obj);
        // Try-with-resources closes both streams even when the copy fails. Opening the output
        // creates or empties the file before the input is checked.
        try (InputStream in = this.activity.getContentResolver().openInputStream(this.uri);
             OutputStream out = new FileOutputStream(this.file)) {
            // A null stream counts as a failure, so the empty file gets deleted.
            if (in == null) {
                throw new java.io.IOException("No content at " + this.uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.file.delete();
            return Unit.INSTANCE;
        }
        // This runs only after both streams have closed, so the scanner sees the whole file.
        MediaScannerConnection.scanFile(this.activity, new String[]{this.file.getAbsolutePath()}, null, null);
        return Unit.INSTANCE;
    }
}
