/*
 * Runnable that hides the Twitter link screen's root layout and then opens a PostPreviewSheet for
 * the captured post in the captured activity. Both kind values run the same steps, so kind does
 * not change the outcome.
 */
package app.ui.actions;

import android.view.View;
import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import free.video.downloader.statussaver.model.twitterGraph.Post;

import app.batch.ui.PostPreviewSheet;
import app.binding.BindingHolder;

public final class ShowPostDialogTask implements Runnable {
    public final int kind;
    /**
     * The sheet is created with this activity each time run is called.
     */
    public final Activity $activity;
    public final TwitterLinkFragment this$0;
    public final Post $post;

    public ShowPostDialogTask(TwitterLinkFragment $receiver, Post $post, Activity $activity, int kind) {
        this.kind = kind;
        this.this$0 = $receiver;
        this.$post = $post;
        this.$activity = $activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The root is hidden before the sheet is shown; with no binding only the sheet
                // opens.
                BindingHolder bindingHolder = this.this$0.binding;
                // View.GONE, so the root takes no layout space.
                if (bindingHolder != null) {
                    ((ConstraintLayout) bindingHolder.root).setVisibility(View.GONE);
                }
                new PostPreviewSheet(this.$activity, this.$post).show();
                return;
            default:
                BindingHolder bindingHolder2 = this.this$0.binding;
                if (bindingHolder2 != null) {
                    ((ConstraintLayout) bindingHolder2.root).setVisibility(View.GONE);
                }
                new PostPreviewSheet(this.$activity, this.$post).show();
                return;
        }
    }
}
