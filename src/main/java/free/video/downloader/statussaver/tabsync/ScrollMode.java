package free.video.downloader.statussaver.tabsync;

/**
 * Who moves the tab-and-list pair of TabRecyclerSync: DEFAULT, a tab choice scrolls the list;
 * LIST, the user scrolls the list and the tabs follow it without scrolling it back.
 */
public enum ScrollMode {
    DEFAULT,
    LIST
}
