package app.helpers;

/**
 * Row-click target that a list screen puts into its adapter's listener field: it names the screen
 * (the tab sheet, kind 18; the tab list of the options dialog, 19) whose rows were tapped. The row
 * click handlers read the screen back as host (also named sheet) and act on it.
 */
public final class GestureHelper {
    public final Object host;
    public final Object sheet;
    public final int kind;

    public GestureHelper(Object host, int kind) {
        this.host = host;
        this.sheet = host;
        this.kind = kind;
    }
}
