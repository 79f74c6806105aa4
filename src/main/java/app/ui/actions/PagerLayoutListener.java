package app.ui.actions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainBinding;
import free.video.downloader.statussaver.fragment.MainFragment;

/**
 * The main screen's pager change that waits for the pager's next layout (MainFragmentAction kind 1,
 * when the pager is not laid out yet): on that layout the listener removes itself and, for kind 2,
 * shows the downloads page (1) with a smooth scroll.
 */
public final class PagerLayoutListener implements View.OnLayoutChangeListener {
    public final MainFragment fragment;
    public final int kind;

    public PagerLayoutListener(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        MainBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        ViewPager2 pager = (ViewPager2) binding.viewPager;
        pager.setCurrentItem(kind == 2 ? 1 : 0, true);
    }
}
