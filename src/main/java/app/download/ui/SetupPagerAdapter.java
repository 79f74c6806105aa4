/*
 * Builds the five pages of a ViewPager2 setup flow. Each page is a MediaItemFragment given a
 * title, a description, an image resource and the premium flag as param1 to param4. The first
 * constructor activity supplies the fragment manager and lifecycle the pager works with; the
 * second supplies the strings, so the two may differ. createFragment picks the resources by
 * position, and getItemCount fixes the count at five.
 */
package app.download.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.R;

import app.ui.actions.MediaItemFragment;

public final class SetupPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final FragmentActivity activity;
    public final boolean showPremium;

    /**
     * Both arguments are kept as given. Strings are looked up from activity each time
     * createFragment runs, not stored ahead.
     */
    public SetupPagerAdapter(FragmentActivity fragmentActivity, FragmentActivity activity, boolean showPremium) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.activity = activity;
        this.showPremium = showPremium;
    }

    @Override
    public final Fragment createFragment(int position) {
        MediaItemFragment mediaItemFragment;
        FragmentActivity fragmentActivity = this.activity;
        boolean showPremium = this.showPremium;
        // The nested tests give positions 0 to 3 their own resources. Position 4, the last one
        // getItemCount allows, falls through to the innermost branch.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        String title = fragmentActivity.getString(R.string.facebook);
                        String info = fragmentActivity.getString(R.string.facebook_desc);
                        mediaItemFragment = new MediaItemFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", title);
                        bundle.putString("param2", info);
                        // Position 4 uses the same image as position 0; only its strings differ.
                        bundle.putInt("param3", R.drawable.onb_social_image);
                        // Every page receives the same showPremium value passed to the
                        // constructor.
                        bundle.putBoolean("param4", showPremium);
                        mediaItemFragment.setArguments(bundle);
                    } else {
                        String title = fragmentActivity.getString(R.string.saver);
                        String info = fragmentActivity.getString(R.string.saver_desc);
                        mediaItemFragment = new MediaItemFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", title);
                        bundle.putString("param2", info);
                        bundle.putInt("param3", R.drawable.onb_saver);
                        bundle.putBoolean("param4", showPremium);
                        mediaItemFragment.setArguments(bundle);
                    }
                } else {
                    String title = fragmentActivity.getString(R.string.twitter);
                    String info = fragmentActivity.getString(R.string.twitter_desc);
                    mediaItemFragment = new MediaItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", info);
                    bundle.putInt("param3", R.drawable.onb_twitter);
                    bundle.putBoolean("param4", showPremium);
                    mediaItemFragment.setArguments(bundle);
                }
            } else {
                String title = fragmentActivity.getString(R.string.pinterest);
                String info = fragmentActivity.getString(R.string.pinterest_desc);
                mediaItemFragment = new MediaItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", title);
                bundle.putString("param2", info);
                bundle.putInt("param3", R.drawable.onb_pinterest);
                bundle.putBoolean("param4", showPremium);
                mediaItemFragment.setArguments(bundle);
            }
        } else {
            String title = fragmentActivity.getString(R.string.instagram);
            String info = fragmentActivity.getString(R.string.instagram_desc);
            mediaItemFragment = new MediaItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", title);
            bundle.putString("param2", info);
            bundle.putInt("param3", R.drawable.onb_social_image);
            bundle.putBoolean("param4", showPremium);
            mediaItemFragment.setArguments(bundle);
        }
        return mediaItemFragment;
    }

    @Override
    public final int getItemCount() {
        // This must stay in step with createFragment: any count above five would repeat the
        // position-4 page for each extra position.
        return 5;
    }
}
