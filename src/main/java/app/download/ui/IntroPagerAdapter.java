/*
 * Supplies a ViewPager2 with two pages per instance, each a new MediaItemFragment whose argument
 * Bundle carries two strings, an int and a boolean flag. The pagerType fixed at construction picks
 * which resources fill those arguments, and every type, including any value other than 0 or 1,
 * shows two pages. Page state is kept through the first activity's FragmentManager and Lifecycle,
 * while page text is resolved from the second activity. ViewPager2 asks getItemCount for the page
 * count and then calls createFragment for each position it shows, and each call builds a fresh
 * fragment.
 */
package app.download.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.ui.actions.MediaItemFragment;

public final class IntroPagerAdapter extends FragmentStateAdapter {
    // selects which set of intro pages this instance shows
    public final int pagerType;
    public final FragmentActivity host;

    /**
     * The first activity only supplies the FragmentManager and Lifecycle that FragmentStateAdapter
     * uses to save and restore pages; the second is kept as host, and every page string is read
     * from it. The same activity may be passed for both.
     */
    public IntroPagerAdapter(FragmentActivity fragmentActivity, FragmentActivity fragmentActivity2, int i) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.pagerType = i;
        this.host = fragmentActivity2;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns 2, so the count does not depend on pagerType, and ViewPager2 asks
        // only for positions 0 and 1.
        switch (this.pagerType) {
            case 0:
                return 2;
            case 1:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        // Each branch builds the first page when i is 0 and the second page for any other value,
        // so a position outside 0 and 1 still gets the second page instead of failing.
        switch (this.pagerType) {
            case 0:
                FragmentActivity fragmentActivity = this.host;
                // The same four keys are filled in every branch: param1 and param2 take strings,
                // param3 an int and param4 a boolean, which is false for all six pages.
                if (i == 0) {
                    // getString resolves the id against the host activity's resources, so the text
                    // follows that activity's current configuration, such as its locale.
                    String string = fragmentActivity.getString(2132017688);
                    String string2 = fragmentActivity.getString(2132017416);
                    MediaItemFragment mediaItemFragment = new MediaItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", string);
                    bundle.putString("param2", string2);
                    bundle.putInt("param3", 2131231004);
                    bundle.putBoolean("param4", false);
                    mediaItemFragment.setArguments(bundle);
                    return mediaItemFragment;
                }
                // The first page of every type takes param1 from one shared string resource and
                // the second page from another, so only param2 and param3 change with the type;
                // type 0 and the default branch even share the second page's param2.
                String string3 = fragmentActivity.getString(2132017826);
                String string4 = fragmentActivity.getString(2132017417);
                MediaItemFragment mediaItemFragment2 = new MediaItemFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("param1", string3);
                bundle2.putString("param2", string4);
                bundle2.putInt("param3", 2131231005);
                bundle2.putBoolean("param4", false);
                mediaItemFragment2.setArguments(bundle2);
                return mediaItemFragment2;
            case 1:
                FragmentActivity fragmentActivity2 = this.host;
                if (i == 0) {
                    String string5 = fragmentActivity2.getString(2132017688);
                    String string6 = fragmentActivity2.getString(2132017481);
                    MediaItemFragment mediaItemFragment3 = new MediaItemFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("param1", string5);
                    bundle3.putString("param2", string6);
                    bundle3.putInt("param3", 2131231218);
                    bundle3.putBoolean("param4", false);
                    mediaItemFragment3.setArguments(bundle3);
                    return mediaItemFragment3;
                }
                String string7 = fragmentActivity2.getString(2132017826);
                String string8 = fragmentActivity2.getString(2132017486);
                MediaItemFragment mediaItemFragment4 = new MediaItemFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("param1", string7);
                bundle4.putString("param2", string8);
                bundle4.putInt("param3", 2131231219);
                bundle4.putBoolean("param4", false);
                mediaItemFragment4.setArguments(bundle4);
                return mediaItemFragment4;
            // Reached for pagerType 2 and for any other value that is not 0 or 1.
            default:
                FragmentActivity fragmentActivity3 = this.host;
                if (i == 0) {
                    String string9 = fragmentActivity3.getString(2132017688);
                    String string10 = fragmentActivity3.getString(2132017260);
                    MediaItemFragment mediaItemFragment5 = new MediaItemFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("param1", string9);
                    bundle5.putString("param2", string10);
                    bundle5.putInt("param3", 2131231364);
                    bundle5.putBoolean("param4", false);
                    mediaItemFragment5.setArguments(bundle5);
                    return mediaItemFragment5;
                }
                String string11 = fragmentActivity3.getString(2132017826);
                String string12 = fragmentActivity3.getString(2132017417);
                MediaItemFragment mediaItemFragment6 = new MediaItemFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putString("param1", string11);
                bundle6.putString("param2", string12);
                bundle6.putInt("param3", 2131231365);
                bundle6.putBoolean("param4", false);
                mediaItemFragment6.setArguments(bundle6);
                return mediaItemFragment6;
        }
    }
}
