package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads.ItemClickListener;
import app.batch.ui.TabsBottomSheet;
import app.helpers.GestureHelper;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.model.LanguageModel;
import free.video.downloader.statussaver.model.NewTabs;
import kotlin.jvm.functions.Function1;
import status.HomeTabSetter;
import status.StatusRepository;

/**
 * Row clicks of MultiViewAdapter that need the adapter (the name ItemClickListener in that file).
 * Kind 0 (language list, mode 7; first = position, second = the LanguageModel): the adapter's
 * listener (BottomSheetAction mode 1) applies the language by name, then the rows redraw with the
 * new selection. Kind 1 (open tabs, mode 10; first = holder, second = position): the tab is closed
 * (HomeTabSetter action 0: another tab, or a fresh Home tab, takes its place) and its row goes.
 * Kind 4 (caption categories, mode 12; first = position, second = the ModelCaption): handed to
 * app.download.ui.ClickHandler kind 4 (CAPTIONS); other kinds tell an app.ads.ItemClickListener the position.
 */
public final class RowClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final Object first;
    public final Object second;
    public final int kind;

    public RowClickListener(MultiViewAdapter adapter, Object first, Object second, int kind) {
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object listener = adapter.getListener();
        switch (kind) {
            case 0: {
                if (listener instanceof Function1) {
                    ((Function1) listener).invoke(((LanguageModel) second).getName());
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                if (!(listener instanceof GestureHelper)) {
                    return;
                }
                TabsBottomSheet sheet = (TabsBottomSheet) ((GestureHelper) listener).sheet;
                int position = ((RecyclerView.ViewHolder) first).getAdapterPosition();
                if (position < 0 || position >= sheet.tabs.size()) {
                    return;
                }
                NewTabs tab = (NewTabs) sheet.tabs.get(position);
                StatusRepository repository = sheet.getViewModel().repository;
                TaskExecutor.execute(repository, new HomeTabSetter(repository, tab.getTabId(), 0));
                sheet.tabs.remove(position);
                List items = (List) adapter.getItems();
                if (position < items.size()) {
                    items.remove(position);
                }
                adapter.notifyItemRemoved(position);
                return;
            }
            case 4: {
                // Caption categories: ClickHandler kind 4 reads the screen from the adapter's
                // listener (a TypedDelegate naming ActivityCaptions) and opens the tapped category
                // after the interstitial step (CaptionAdAction kind 2).
                new app.download.ui.ClickHandler(adapter, (Integer) first, second, 4).onClick(view);
                return;
            }
            default: {
                if (listener instanceof ItemClickListener) {
                    ((ItemClickListener) listener).onItemClick(view, (Integer) first);
                }
            }
        }
    }
}
