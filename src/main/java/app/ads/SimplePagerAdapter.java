/*
 * Lets a ViewPager page through views that are already its children. Each page is the child at the
 * same index, and nothing is created or removed.
 */
package app.ads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class SimplePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final int count;

    public SimplePagerAdapter(int count) {
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final View instantiateItem(android.view.ViewGroup viewPager, int i) {
        // i must be below the child count; past it, getChildAt returns null.
        return viewPager.getChildAt(i);
    }

    @Override
    public final void destroyItem(android.view.ViewGroup viewPager, int i, Object obj) {
        // Pages stay as children of the ViewPager, so nothing is removed here.
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
