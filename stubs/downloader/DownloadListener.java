// Stand-in for OkDownload's DownloadListener (com.liulishuo.okdownload, not served by Maven Central).
package downloader;

import app.download.DownloadResult;
import app.download.DownloadTask;
import app.download.TransferInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The events of one download under OkDownload's names. Each is the same event as one of
 * app.download.DownloadListener, which hands it on here, so an implementer can be given to the
 * app's engine (DownloadTask.enqueue) as it is.
 */
public interface DownloadListener extends app.download.DownloadListener {
    /**
     * Unlike OkDownload's own interface, this one extends the app's listener, whose default
     * methods below forward each event to these.
     */
    void taskStart(DownloadTask task);

    void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaders);

    void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaders);

    /**
     * Cause is an int here, where OkDownload passes a ResumeFailedCause.
     */
    void downloadFromBeginning(DownloadTask task, TransferInfo info, int cause);

    void downloadFromBreakpoint(DownloadTask task, TransferInfo info);

    void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders);

    /**
     * Block index comes first here; OkDownload's connectEnd takes the task first.
     */
    void connectEnd(int blockIndex, int responseCode, DownloadTask task, Map<String, List<String>> responseHeaders);

    void fetchStart(DownloadTask task, int blockIndex, long contentLength);

    void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes);

    void fetchEnd(DownloadTask task, int blockIndex, long contentLength);

    /**
     * Takes a DownloadResult and an IOException here, not OkDownload's EndCause and Exception; a
     * completed download also arrives here, through onError.
     */
    void taskEnd(DownloadTask task, DownloadResult cause, IOException exception);

    @Override
    default void onStarted(DownloadTask task) {
        taskStart(task);
    }

    @Override
    default void onConnectStart(DownloadTask task, Map<String, List<String>> headers) {
        connectTrialStart(task, headers);
    }

    @Override
    default void onResponseReceived(DownloadTask task, int responseCode, Map<String, List<String>> headers) {
        connectTrialEnd(task, responseCode, headers);
    }

    @Override
    default void onTaskStart(DownloadTask task, TransferInfo info) {
        downloadFromBreakpoint(task, info);
    }

    @Override
    default void onTaskRestart(DownloadTask task, TransferInfo info, int cause) {
        downloadFromBeginning(task, info, cause);
    }

    @Override
    default void onBlockStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        connectStart(task, blockIndex, requestHeaderFields);
    }

    @Override
    default void onConnected(int blockIndex, int responseCode, DownloadTask task, Map<String, List<String>> headers) {
        connectEnd(blockIndex, responseCode, task, headers);
    }

    @Override
    default void onFetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        fetchStart(task, blockIndex, contentLength);
    }

    @Override
    default void onFetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        fetchProgress(task, blockIndex, increaseBytes);
    }

    @Override
    default void onBlockFetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        fetchEnd(task, blockIndex, contentLength);
    }

    @Override
    default void onError(DownloadTask task, DownloadResult cause, IOException exception) {
        taskEnd(task, cause, exception);
    }
}
