package app.location;

import kotlin.jvm.functions.Function2;

/**
 * The download-location picker's path bar (ClickHandler kind 2): a tap on a path segment drops the
 * segments after it and tells the listener the folder name and whether only the root is left.
 */
public final class LocationSelection {
    /** Set by the screen that shows the path bar; null while none does. */
    public static Function2 listener;

    private LocationSelection() {
    }
}
