package listeners;

import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.model.ModelCaption;

import java.util.List;

/*
 * Retry that ActivityCaptionSubCategory posts while its data is not there yet. Code 0: the caption
 * categories (ActivityCaptions.captionList) were empty when the screen opened; once loaded, the
 * screen is built again (recreate runs onCreate, which reads the list), else the retry waits on.
 * Code 1: the sub categories were empty; they are read again from captionList and the first one is
 * shown (showSubCategory posts the next retry itself while they are still empty).
 */
public final class DelayedReload implements Runnable {
    public final ActivityCaptionSubCategory activity;
    public final int code;

    public DelayedReload(ActivityCaptionSubCategory activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        ActivityCaptionSubCategory activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List captions = ActivityCaptions.captionList;
        switch (code) {
            case 0:
                if (!captions.isEmpty()) {
                    activity.recreate();
                } else {
                    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this, 5000L);
                }
                return;
            default:
                int position = activity.getIntent().getIntExtra("position", 0);
                if (position >= 0 && position < captions.size()) {
                    List<ModelCaption.NewSubCategory> subCategories = ((ModelCaption) captions.get(position)).getNewSubCategories();
                    if (subCategories != null) {
                        activity.newSubCategories = subCategories;
                        if (activity.newSubCategoryAdapter != null) {
                            activity.newSubCategoryAdapter.items = subCategories;
                            activity.newSubCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                }
                activity.showSubCategory(0);
        }
    }
}
