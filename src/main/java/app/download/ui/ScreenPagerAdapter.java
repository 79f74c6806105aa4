/*
 * Supplies ViewPager2 pages in one of two forms chosen by kind. The untyped data field must be set
 * before the pager asks for pages. It holds a Context for the three-page onboarding form and a
 * List of DpCreatorCategory otherwise. A wrong type fails with ClassCastException, and null fails
 * with NullPointerException.
 */
package app.download.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.DpCreatorCategory;

import java.util.List;

import app.ui.actions.MediaItemFragment;
import app.gallery.CategoryListFragment;

public final class ScreenPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    // 0: three onboarding pages, data holds a Context; otherwise one page per DpCreatorCategory in data.
    public final int kind;
    public Object data;

    public ScreenPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.data;
                // Positions 0 and 1 each get their own title, text and image, and every other
                // position, here only 2, gets the third set.
                String string = position != 0 ? position != 1 ? context.getString(R.string.twitter) : context.getString(R.string.pinterest) : context.getString(R.string.instagram);
                String str = position != 0 ? position != 1 ? context.getString(R.string.twitter_info) : context.getString(R.string.pinterest_info) : context.getString(R.string.instagram_info);
                int imageRes = position != 0 ? position != 1 ? R.drawable.onb_twitter_image : R.drawable.onb_pinterest_image : R.drawable.onb_instagram_image;
                MediaItemFragment mediaItemFragment = new MediaItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", string);
                bundle.putString("param2", str);
                bundle.putInt("param3", imageRes);
                // This form always passes false as the fourth argument, while SetupPagerAdapter
                // passes its showPremium flag there.
                bundle.putBoolean("param4", false);
                mediaItemFragment.setArguments(bundle);
                return mediaItemFragment;
            default:
                // Each page gets the id of the category at its position, stored under the key
                // category, so page order follows list order.
                String id = ((DpCreatorCategory) ((List) this.data).get(position)).getId();
                CategoryListFragment categoryListFragment = new CategoryListFragment();
                Bundle categoryArgs = new Bundle();
                categoryArgs.putString("category", id);
                categoryListFragment.setArguments(categoryArgs);
                return categoryListFragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 3;
            default:
                // The count follows the list's size at the moment of the call.
                return ((List) this.data).size();
        }
    }
}
