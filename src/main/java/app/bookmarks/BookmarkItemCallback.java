package app.bookmarks;

/**
 * Listener object of the bookmark and history lists (MultiViewAdapter.listener, kind 19): holds the
 * fragment and the list on screen, so that a row click (BookmarkClickListener,
 * HistoryItemClickListener) finds the entry at its position and the screen that opens it.
 */
public final class BookmarkItemCallback {
    public final int kind;
    public final Object fragment;
    public final Object items;

    public BookmarkItemCallback(int kind, Object fragment, Object items) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
    }
}
