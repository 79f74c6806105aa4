package free.video.downloader.statussaver.model;

/**
 * EventBus event that a finished download's data is to be saved. It carries nothing: its
 * subscriber acts on the event alone.
 */
public class SaveVideoDataAfterCompletion {
}
