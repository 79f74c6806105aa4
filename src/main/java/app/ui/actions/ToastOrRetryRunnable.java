/*
 * A Runnable for PrivateMediaFragment that in mode 0 shows a short files-updated toast and in any
 * other mode calls revealLoadPrivate when the item list is empty.
 */
package app.ui.actions;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.R;
import kotlin.jvm.internal.Intrinsics;

public final class ToastOrRetryRunnable implements Runnable {
    public final PrivateMediaFragment fragment;
    public final int mode;

    public ToastOrRetryRunnable(PrivateMediaFragment fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String string = this.fragment.getString(R.string.files_updated_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, string, 0).show();
            }
            default -> {
                PrivateMediaFragment recentMediaFragment1 = this.fragment;
                // With items present, the run has no effect.
                if (recentMediaFragment1.items.isEmpty())
                    recentMediaFragment1.revealLoadPrivate();
            }
        }
    }
}
