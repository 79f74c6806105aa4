/*
 * Runs each download task on the downloader's pool and reports its whole course to the task's
 * listener. enqueue() rejects a task whose id is already running, records it in running and hands
 * run() to BioHolder; run() claims the target file in busyFiles, picks the resume offset,
 * connects, chooses between resuming and restarting, then lets fetch() stream the body to disk.
 * Both running and busyFiles are shared by all pool threads, so they are concurrent sets and maps.
 * cancel() only sets a flag and asks the pool to stop, so the running loop notices it at its next
 * check.
 */
package app.download;

import android.util.Log;

import app.downloader.BioHolder;
import app.downloader.DownloaderConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs DownloadTasks over HTTP(S) on the downloader's pool (BioHolder, with the timeouts and
 * User-Agent of DownloaderConfig). A task that already has bytes on disk from an earlier run asks
 * the server for the rest (Range); a server that answers 200 instead sends the whole file again.
 * Each task is one block (index 0). Progress is reported at most every PROGRESS_INTERVAL_MS and
 * at the end; the ending is always reported through DownloadListener.onError with its
 * DownloadResult.
 */
public final class DownloadEngine {
    /**
     * Progress callbacks are batched: bytes read within 300 ms are summed and sent in one
     * onFetchProgress call.
     */
    static final long PROGRESS_INTERVAL_MS = 300L;
    private static final int BUFFER_SIZE = 16 * 1024;
    /**
     * Created lazily by getInstance(), whose class-level lock keeps two threads from each making
     * one.
     */
    private static DownloadEngine instance;

    /** Files being written now, so that two tasks never write one file at once. */
    private final Set<String> busyFiles = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Maps a task id to the task object now queued or running under it.
     */
    private final Map<Integer, DownloadTask> running = new ConcurrentHashMap<>();

    public static synchronized DownloadEngine getInstance() {
        if (instance == null) {
            instance = new DownloadEngine();
        }
        return instance;
    }

    public void enqueue(DownloadTask task) {
        DownloadListener listener = task.listener;
        // Checks both this engine's map and the pool, so an id that the pool still runs is refused
        // even after its entry here is gone.
        if (running.containsKey(task.id) || BioHolder.getInstance().isRunning(task.id)) {
            if (listener != null) {
                listener.onError(task, DownloadResult.SAME_TASK_BUSY, null);
            }
            return;
        }
        // Clears a cancel flag left from an earlier run, so a cancelled task can be enqueued
        // again.
        task.canceled = false;
        running.put(task.id, task);
        BioHolder.getInstance().addRequest(task.id, () -> {
            try {
                run(task);
            } finally {
                // The two-argument remove drops the entry only while it still maps to this task
                // object.
                running.remove(task.id, task);
            }
        });
    }

    public void cancel(DownloadTask task) {
        task.canceled = true;
        BioHolder.getInstance().cancel(task.id);
    }

    public boolean isRunning(DownloadTask task) {
        // Compares by identity: a different task object with the same id is reported as not
        // running.
        return running.get(task.id) == task;
    }

    private void run(DownloadTask task) {
        // A task enqueued without a listener still gets every callback, which then only go to the
        // log.
        DownloadListener listener = task.listener != null ? task.listener : new LogListener();
        File file = task.file();
        if (file == null) {
            listener.onError(task, DownloadResult.ERROR, new IOException("download has no file name"));
            return;
        }
        String path = file.getAbsolutePath();
        // add() returns false when another task already holds this path; returning here, before
        // the try, keeps the finally from releasing the other task's claim.
        if (!busyFiles.add(path)) {
            listener.onError(task, DownloadResult.FILE_BUSY, null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            listener.onStarted(task);
            File parent = file.getParentFile();
            // exists() is checked again after mkdirs() fails, since another thread may have just
            // made the folder.
            if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
                throw new IOException("cannot create folder " + parent);
            }
            TransferInfo previous = task.info;
            long fromByte = 0L;
            // Resumes only when the file already holds at least the recorded offset; for example
            // offset 5000 with a 5000-byte file asks for "bytes=5000-", while a 3000-byte file
            // starts from 0.
            if (previous != null && file.exists() && previous.totalOffset() > 0L
                    && file.length() >= previous.totalOffset()) {
                fromByte = previous.totalOffset();
            }
            Map<String, List<String>> requestHeaders = new HashMap<>();
            requestHeaders.put("User-Agent", Collections.singletonList(DownloaderConfig.INSTANCE.tag));
            if (fromByte > 0L) {
                requestHeaders.put("Range", Collections.singletonList("bytes=" + fromByte + "-"));
            }
            if (previous == null) { // the library keeps a task's info from its start, so a failed first answer still has one
                task.info = new TransferInfo(task.id, task.url, parent, task.filenameHolder);
            }
            listener.onConnectStart(task, requestHeaders);
            connection = DownloaderConfig.INSTANCE.logger.connect(task.url, fromByte, null);
            int code = connection.getResponseCode();
            Map<String, List<String>> responseHeaders = connection.getHeaderFields();
            listener.onResponseReceived(task, code, responseHeaders);
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + task.url);
            }
            // Only a 206 answer to a Range request counts as a resume; a 200 means the server sent
            // the whole body, so writing starts again at byte 0.
            boolean resumed = fromByte > 0L && code == HttpURLConnection.HTTP_PARTIAL;
            if (!resumed) {
                fromByte = 0L;
            }
            TransferInfo info = resumed ? previous
                    : new TransferInfo(task.id, task.url, file.getParentFile(), task.filenameHolder);
            info.setTotalLength(app.downloader.http.DownloaderLogger.totalLength(connection, fromByte));
            info.setTotalOffset(fromByte);
            task.info = info;
            if (resumed) {
                listener.onTaskStart(task, info);
            } else {
                // The cause is 0 for a first run and otherwise the response code, such as 200 when
                // the server ignored the Range.
                listener.onTaskRestart(task, info, previous == null ? 0 : code);
            }
            long contentLength = connection.getContentLengthLong();
            // Stops before writing when the folder reports less free space than the body; a
            // reading of 0 is not taken as a full disk.
            if (contentLength > 0L && parent != null && parent.getUsableSpace() > 0L
                    && parent.getUsableSpace() < contentLength) {
                listener.onError(task, DownloadResult.PRE_ALLOCATE_FAILED, null);
                return;
            }
            listener.onBlockStart(task, 0, requestHeaders);
            listener.onConnected(0, code, task, responseHeaders);
            listener.onFetchEnd(task, 0, contentLength);
            if (fetch(task, listener, connection, file, fromByte, info)) {
                return;
            }
            // A body of unknown length leaves totalLength negative, so it is set to the bytes
            // actually received.
            if (info.totalLength() < 0L) {
                info.setTotalLength(info.totalOffset());
            }
            listener.onBlockFetchEnd(task, 0, contentLength);
            // Success is reported through onError as well, with COMPLETED, so listeners find every
            // ending in that one callback.
            listener.onError(task, DownloadResult.COMPLETED, null);
        } catch (IOException e) {
            // Closing the connection while cancelling can surface as an IOException; the cancel
            // flag turns it into CANCELED rather than ERROR.
            if (task.canceled) {
                listener.onError(task, DownloadResult.CANCELED, null);
            } else {
                listener.onError(task, DownloadResult.ERROR, e);
            }
        } finally {
            // Runs on every path out of the try, including the early returns, so the file can be
            // claimed again and the connection is closed.
            busyFiles.remove(path);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Writes the body to file from fromByte; true when the task was cancelled on the way. */
    private boolean fetch(DownloadTask task, DownloadListener listener, HttpURLConnection connection, File file,
                          long fromByte, TransferInfo info) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long unreported = 0L;
        long lastReport = System.currentTimeMillis();
        try (InputStream in = connection.getInputStream();
             RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Cuts the file back to the resume offset, dropping any bytes past it; with fromByte 0
            // the old content is emptied before the new body is written.
            out.setLength(fromByte);
            out.seek(fromByte);
            while (true) {
                // Checked before every read, so a cancel takes effect within one buffer's read;
                // pending bytes are reported first so the listener's count stays right.
                if (task.canceled || Thread.currentThread().isInterrupted()) {
                    if (unreported > 0L) {
                        listener.onFetchProgress(task, 0, unreported);
                    }
                    listener.onError(task, DownloadResult.CANCELED, null);
                    return true;
                }
                int read;
                try {
                    read = in.read(buffer);
                } catch (InterruptedIOException e) {
                    // A read interrupted by cancel loops back to the check above, which reports
                    // CANCELED; any other interruption is rethrown and ends as ERROR.
                    if (task.canceled) {
                        continue;
                    }
                    throw e;
                }
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                // TransferInfo's offset grows with each write, so a later run can resume from it.
                info.addOffset(read);
                unreported += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    listener.onFetchProgress(task, 0, unreported);
                    unreported = 0L;
                    lastReport = now;
                }
            }
        }
        // Sends the bytes read since the last report, which would otherwise be lost when the body
        // ends before the next 300 ms mark.
        if (unreported > 0L) {
            listener.onFetchProgress(task, 0, unreported);
        }
        return false;
    }

    /** Listener of a task enqueued without one: it only logs the ending. */
    private static final class LogListener implements DownloadListener {
        @Override
        public void onStarted(DownloadTask task) {
            Log.d(DownloaderConfig.INSTANCE.tag, "start " + task);
        }

        @Override
        public void onConnectStart(DownloadTask task, Map<String, List<String>> headers) {
            Log.d(DownloaderConfig.INSTANCE.tag, "connect " + task.url);
        }

        @Override
        public void onResponseReceived(DownloadTask task, int responseCode, Map<String, List<String>> headers) {
            Log.d(DownloaderConfig.INSTANCE.tag, "response " + responseCode + " for " + task.url);
        }

        @Override
        public void onTaskStart(DownloadTask task, TransferInfo info) {
            Log.d(DownloaderConfig.INSTANCE.tag, "resume " + info);
        }

        @Override
        public void onTaskRestart(DownloadTask task, TransferInfo info, int cause) {
            Log.d(DownloaderConfig.INSTANCE.tag, "begin " + info);
        }

        @Override
        public void onBlockStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            Log.d(DownloaderConfig.INSTANCE.tag, "block " + blockIndex + " of " + task);
        }

        @Override
        public void onConnected(int blockIndex, int responseCode, DownloadTask task, Map<String, List<String>> headers) {
            Log.d(DownloaderConfig.INSTANCE.tag, "connected block " + blockIndex + " code " + responseCode);
        }

        @Override
        public void onFetchEnd(DownloadTask task, int blockIndex, long contentLength) {
            Log.d(DownloaderConfig.INSTANCE.tag, "fetching " + contentLength + " bytes of " + task);
        }

        @Override
        public void onFetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
            Log.v(DownloaderConfig.INSTANCE.tag, task + " +" + increaseBytes);
        }

        @Override
        public void onBlockFetchEnd(DownloadTask task, int blockIndex, long contentLength) {
            Log.d(DownloaderConfig.INSTANCE.tag, "block " + blockIndex + " done for " + task);
        }

        /**
         * The only callback that gets the exception, which is logged along with the ending cause.
         */
        @Override
        public void onError(DownloadTask task, DownloadResult cause, IOException exception) {
            Log.d(DownloaderConfig.INSTANCE.tag, "end " + task + ": " + cause, exception);
        }
    }
}
