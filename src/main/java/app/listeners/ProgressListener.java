package app.listeners;

/**
 * Listener object of a post preview's video list (MediaListAdapter.host, kind 22): names the
 * PostPreviewSheet whose stream rows were tapped, so the row click (ActionClickListener action 8)
 * finds the post and starts that stream's download with the sheet's progress listeners.
 */
public final class ProgressListener {
    public final Object sheet;
    public final int kind;

    public ProgressListener(Object sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }
}
