package free.video.downloader.statussaver.model;

/**
 * One saved status file found through MediaStore: its date_added value and its path.
 */
public class WhatsappStatusInfo {
    private final String dateAdded;
    private final String whatsappStatusUrl;

    public WhatsappStatusInfo(String dateAdded, String whatsappStatusUrl) {
        this.dateAdded = dateAdded;
        this.whatsappStatusUrl = whatsappStatusUrl;
    }

    public String getDateAdded() { return dateAdded; }
    public String getWhatsappStatusUrl() { return whatsappStatusUrl; }
}
