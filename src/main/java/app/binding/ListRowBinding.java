package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import free.video.downloader.statussaver.R;

/**
 * One class for several layouts of up to six views besides the root (variant): the user suggestion
 * screen (3), a bookmark row (5), a video row of the completed list (6) and the rename sheet of the
 * download sheet (inflated by a). u is the root; v, w, x, y, z, A are the other views in the order
 * the constructor gets them; card is the root again (the row's card).
 */
public final class ListRowBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public final View u;
    public final View v;
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View card;

    public ListRowBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, int variant) {
        this.variant = variant;
        this.u = root;
        this.card = root;
        this.v = s1;
        this.w = s2;
        this.x = s3;
        this.y = s4;
        this.z = s5;
        this.A = s6;
    }

    /**
     * Inflates the rename sheet (layout sheet_rename): x is the name field, y the clear icon, w the
     * save button.
     */
    public static ListRowBinding a(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.sheet_rename, null, false);
        int[] ids = {R.id.rename_input, R.id.rename_clear, R.id.rename_save};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ListRowBinding(root, null, views[2], views[0], views[1], null, null, 1);
    }

    @Override
    public View getRoot() {
        return this.u;
    }
}
