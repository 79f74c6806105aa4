package free.video.downloader.statussaver.model;

/**
 * EventBus event that a download has left the in-progress list. It carries nothing: its
 * subscriber acts on the event alone.
 */
public class VideoDownloadItemRemove {
}
