/*
 * Runs after an ad step completes, as a ResultCallback whose onDone opens a web fragment into
 * HomeFragment's layout through AppUtils.openWebFragment. The activity comes from a shared
 * Ref.ObjectRef cell, so whatever code fills holder.element before onDone decides whether anything
 * happens; a null element makes onDone do nothing. Mode 0 sets ContentFilter.popupBlockEnabled and
 * opens FacebookFragment, and any other mode sets ContentFilter.downloadBlockEnabled and opens
 * TwitterLinkFragment.
 */
package app.ui.actions;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref;
import app.ads.ResultCallback;
import app.ads.AppUtils;
import app.ads.ContentFilter;
import app.binding.SettingsBinding;

public final class AdShowCallback implements ResultCallback {

    /**
     * Selects the onDone branch: 0 gives FacebookFragment, and every other value gives
     * TwitterLinkFragment.
     */
    public final int mode;
    public final /* synthetic */ Ref.ObjectRef holder;
    public final /* synthetic */ HomeFragment owner;

    public /* synthetic */ AdShowCallback(Ref.ObjectRef holder, HomeFragment owner, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        switch (mode) {
            case 0:
                Object holderActivity = holder.element;
                if (holderActivity != null) {
                    ContentFilter.popupBlockEnabled = true;
                    AppCompatActivity activity1 = (AppCompatActivity) holderActivity;

                    SettingsBinding binding = owner.binding;
                    // When owner.binding is null, null is passed as the container view.
                    FrameLayout containerView = binding != null ? (FrameLayout) binding.secondaryButton : null;

                    AppUtils.openWebFragment(activity1, containerView, new FacebookFragment(),
                            true, "Facebook", "loadFacebook");
                }
                break;

            default:
                Object twitterActivity = holder.element;
                if (twitterActivity != null) {
                    ContentFilter.downloadBlockEnabled = true;
                    AppCompatActivity activity =
                            (AppCompatActivity) twitterActivity;

                    SettingsBinding binding = owner.binding;
                    FrameLayout containerView = binding != null ? (FrameLayout) binding.secondaryButton : null;

                    AppUtils.openWebFragment(activity, containerView, new TwitterLinkFragment(),
                            true, "Twitter", "loadTwitter");
                }
                break;
        }

    }
}
