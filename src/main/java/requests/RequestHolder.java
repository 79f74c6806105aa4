package requests;

/*
 * Row-click target that a list screen puts into its adapter's listener field: it names the screen
 * whose rows were tapped (kind 27: ActivityCaptionSubCategory's sub category chips). The row click
 * handler (ActionClickListener kind 9) reads the screen back as activity and acts on it.
 */
public final class RequestHolder {
    public final Object activity;
    public final int kind;

    public RequestHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
