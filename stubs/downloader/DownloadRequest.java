// Stand-in for PRDownloader's DownloadRequest (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

import android.net.Uri;
import android.util.Log;

import app.download.DownloadListener;
import app.download.DownloadResult;
import app.download.DownloadTask;
import app.download.TransferInfo;
import app.downloader.DownloaderConfig;
import app.events.EventCallback;
import app.events.PauseListener;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * One file to fetch from url into dirPath/fileName. The caller sets the listeners it wants, then
 * start(listener) hands the download to the app's engine (an app.download.DownloadTask on the pool
 * of app.downloader.DownloaderConfig: real HTTP, redirects, Range resume) and returns its id.
 * Every listener is told on the main thread: startListener when the download starts or resumes,
 * progressListener as bytes arrive, pauseListener after pause(), and the listener given to
 * start() when it ends (complete or error).
 */
public final class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public EventCallback startListener;
    public PauseListener pauseListener;
    public ProgressListener progressListener;
    public OnDownloadListener downloadListener;
    private DownloadTask task;
    private final Relay relay = new Relay();
    private volatile boolean paused;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Starts the download, telling listener how it ends; returns the download id. */
    public int start(OnDownloadListener listener) {
        this.downloadListener = listener;
        this.task = new DownloadTask(Uri.fromFile(new File(dirPath)), url, fileName);
        paused = false;
        task.enqueue(relay);
        return task.id;
    }

    /** Stops a started download and keeps its bytes; pauseListener is told. */
    public void pause() {
        if (task != null) {
            paused = true;
            task.stop();
        }
    }

    /** Goes on with a paused download from the bytes on disk; startListener is told again. */
    public void resume() {
        if (task != null && paused) {
            paused = false;
            task.resume(relay);
        }
    }

    public int getDownloadId() {
        return task == null ? 0 : task.id;
    }

    private static void onMain(Runnable job) {
        DownloaderConfig.INSTANCE.threadPoolFactory.forMainThreadTasks().execute(job);
    }

    /** Turns the engine's events into this request's listener calls. */
    private final class Relay implements DownloadListener {
        private int responseCode;

        @Override
        public void onStarted(DownloadTask t) {
            responseCode = 0;
            EventCallback listener = startListener;
            if (listener != null) {
                onMain(listener::onEvent);
            }
        }

        @Override
        public void onConnectStart(DownloadTask t, Map<String, List<String>> headers) {
            Log.v(DownloaderConfig.INSTANCE.tag, "connecting " + t.url);
        }

        @Override
        public void onResponseReceived(DownloadTask t, int code, Map<String, List<String>> headers) {
            responseCode = code;
        }

        @Override
        public void onTaskStart(DownloadTask t, TransferInfo info) {
            Log.v(DownloaderConfig.INSTANCE.tag, "resuming " + info);
        }

        @Override
        public void onTaskRestart(DownloadTask t, TransferInfo info, int cause) {
            Log.v(DownloaderConfig.INSTANCE.tag, "starting " + info);
        }

        @Override
        public void onBlockStart(DownloadTask t, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            Log.v(DownloaderConfig.INSTANCE.tag, "block " + blockIndex + " of " + t.url);
        }

        @Override
        public void onConnected(int blockIndex, int code, DownloadTask t, Map<String, List<String>> headers) {
            responseCode = code;
        }

        @Override
        public void onFetchEnd(DownloadTask t, int blockIndex, long contentLength) {
            Log.v(DownloaderConfig.INSTANCE.tag, contentLength + " bytes to fetch from " + t.url);
        }

        @Override
        public void onFetchProgress(DownloadTask t, int blockIndex, long increaseBytes) {
            report(t);
        }

        @Override
        public void onBlockFetchEnd(DownloadTask t, int blockIndex, long contentLength) {
            Log.v(DownloaderConfig.INSTANCE.tag, "fetched " + t.url);
        }

        @Override
        public void onError(DownloadTask t, DownloadResult cause, IOException exception) {
            if (cause == DownloadResult.COMPLETED) {
                OnDownloadListener listener = downloadListener;
                if (listener != null) {
                    onMain(listener::onDownloadComplete);
                }
            } else if (cause == DownloadResult.CANCELED) {
                PauseListener listener = pauseListener;
                if (paused && listener != null) {
                    onMain(listener::onPause);
                }
            } else {
                OnDownloadListener listener = downloadListener;
                DownloadError error = new DownloadError(responseCode, exception != null ? exception
                        : new IOException(cause.name() + " for " + t.url));
                if (listener != null) {
                    onMain(() -> listener.onError(error));
                }
            }
        }

        private void report(DownloadTask t) {
            ProgressListener listener = progressListener;
            TransferInfo info = t.info();
            if (listener != null && info != null) {
                ProgressData progress = new ProgressData(info.totalOffset(), info.totalLength());
                onMain(() -> listener.onProgress(progress));
            }
        }
    }
}
