// Stands for an internal of an SDK's preference sync (not served by any registry): the clear request and the holder of its stored values.
package app.adapter;

public class ClearAction {
    public Object requestHolder;

    public ClearAction(Object requestHolder) {
        this.requestHolder = requestHolder;
    }

    /*
     * The app's code also uses this name (kind 16, app.gallery.CategoryListFragment) as the view binding of its
     * category list layout: the root view and its RecyclerView.
     */
    public int kind;
    public android.view.View root;
    public android.view.View recyclerView;

    public ClearAction(int kind, android.view.View root, android.view.View recyclerView, boolean attached) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
