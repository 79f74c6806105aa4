/*
 * ViewPager that, once inflated, installs a SimplePagerAdapter built from its child count and
 * keeps the other children loaded offscreen.
 */
package free.video.downloader.statussaver.utils;

import app.ads.SimplePagerAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;

public final class SmartViewPager extends ViewPager {

    public SmartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // childCount - 1 keeps every child alive, e.g. 4 children give a limit of 3.
        setOffscreenPageLimit(childCount - 1);
        setAdapter(new SimplePagerAdapter(childCount));
    }
}
