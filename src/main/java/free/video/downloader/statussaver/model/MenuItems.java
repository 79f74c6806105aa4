package free.video.downloader.statussaver.model;

/**
 * One entry of the options sheet: its label, its icon and the value handed on when it is chosen.
 */
public class MenuItems {
    private final String itemName;
    private final Integer itemIcon;
    private final Integer select;

    public MenuItems(String itemName, Integer itemIcon, Integer select) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.select = select;
    }

    public String getItemName() { return itemName; }
    public Integer getItemIcon() { return itemIcon; }
    public Integer getSelect() { return select; }
}
