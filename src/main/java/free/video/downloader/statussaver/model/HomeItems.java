package free.video.downloader.statussaver.model;

/**
 * One shortcut of the home grid: its label, the address (or keyword) it opens and its icon.
 */
public class HomeItems {
    private final String itemName;
    private final String webViewLink;
    private final int itemIcon;

    public HomeItems(String itemName, String webViewLink, int itemIcon) {
        this.itemName = itemName;
        this.webViewLink = webViewLink;
        this.itemIcon = itemIcon;
    }

    public String getItemName() { return itemName; }
    public String getWebViewLink() { return webViewLink; }
    public int getItemIcon() { return itemIcon; }
}
