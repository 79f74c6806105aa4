package app.ui.actions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainBinding;

import free.video.downloader.statussaver.fragment.MainFragment;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Tab listener of the main screen's bottom bar (kind 19, set in MainFragment.onViewCreated): the pager
 * takes no swipes, so selecting a tab shows the page at the tab's index (home, downloads, settings) without
 * the scroll animation. Reselecting the shown tab changes nothing.
 */
public final class ItemCaptionBinding implements AnimatedBottomBar.OnTabSelectListener {
    public final int kind;
    public final MainFragment fragment;
    public final View view;

    public ItemCaptionBinding(int kind, MainFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onTabSelected(int lastIndex, AnimatedBottomBar.Tab lastTab, int newIndex, AnimatedBottomBar.Tab newTab) {
        MainBinding binding = fragment.binding;
        if (binding != null) {
            ((ViewPager2) binding.pager).setCurrentItem(newIndex, false);
        }
    }

    @Override
    public void onTabReselected(int index, AnimatedBottomBar.Tab tab) {
    }
}
