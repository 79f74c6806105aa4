package app.common;

import java.util.Comparator;

import free.video.downloader.statussaver.model.WhatsappStatusInfo;

/**
 * Orders lists of the app's saved media. Kind 20 (StatusMediaLoader, the saved status videos and
 * images merged into one list): WhatsappStatusInfo entries newest first by their MediaStore
 * date_added (seconds); an entry whose date is missing or not a number goes last.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(dateOf(b), dateOf(a));
    }

    private static long dateOf(Object item) {
        if (!(item instanceof WhatsappStatusInfo)) {
            return Long.MIN_VALUE;
        }
        String date = ((WhatsappStatusInfo) item).getDateAdded();
        try {
            return date == null ? Long.MIN_VALUE : Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }
}
