package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

/**
 * Binding of a page of home items: a list of sites.
 */
public final class FragmentHomeItemsBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View recyclerView;

    /** Inflates R.layout.fragment_home_items and binds its views (variant 0). */
    public static FragmentHomeItemsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_home_items, parent, false);
        int id;
        id = R.id.home_items_list;
        View recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        FragmentHomeItemsBinding binding = new FragmentHomeItemsBinding(view, 0);
        binding.recyclerView = recyclerView;
        return binding;
    }

    private FragmentHomeItemsBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
