package saved;

import android.view.View;

import app.adapter.MultiViewAdapter;
import kotlin.jvm.functions.Function2;

/**
 * Clicks on a saved entry row (MultiViewAdapter mode 11). Kind 0 (delete icon) removes the entry
 * from the list; kinds 1 (rename), 2 (share) and 3 (the row: open) go to the adapter's listener,
 * when it is a Function2 of the kind and the entry name, which does the work for its screen.
 */
public final class SavedItemClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;
    public final String name;
    public final int kind;

    public SavedItemClickListener(MultiViewAdapter adapter, int position, String name, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            java.util.List items = (java.util.List) adapter.getItems();
            int index = items.indexOf(name);
            if (index >= 0) {
                items.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
        Object listener = adapter.getListener();
        if (listener instanceof Function2) {
            ((Function2) listener).invoke(kind, name);
        }
    }
}
