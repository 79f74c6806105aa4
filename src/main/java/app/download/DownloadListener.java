package app.download;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Events of one DownloadTask, called on the download thread in this order: onStarted,
 * onConnectStart, onResponseReceived, onTaskStart (resumed from the saved offset) or onTaskRestart
 * (from the first byte), onBlockStart, onConnected, onFetchEnd (the block's body starts),
 * onFetchProgress for every chunk, onBlockFetchEnd, and last onError with the DownloadResult of the
 * ending (COMPLETED too).
 */
public interface DownloadListener {
    void onStarted(DownloadTask task);

    void onConnectStart(DownloadTask task, Map<String, List<String>> headers);

    void onResponseReceived(DownloadTask task, int responseCode, Map<String, List<String>> headers);

    void onTaskStart(DownloadTask task, TransferInfo info);

    void onTaskRestart(DownloadTask task, TransferInfo info, int cause);

    void onBlockStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields);

    void onConnected(int blockIndex, int responseCode, DownloadTask task, Map<String, List<String>> headers);

    void onFetchEnd(DownloadTask task, int blockIndex, long contentLength);

    void onFetchProgress(DownloadTask task, int blockIndex, long increaseBytes);

    void onBlockFetchEnd(DownloadTask task, int blockIndex, long contentLength);

    void onError(DownloadTask task, DownloadResult cause, IOException exception);
}
