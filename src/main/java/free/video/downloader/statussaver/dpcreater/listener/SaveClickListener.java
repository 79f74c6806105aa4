package free.video.downloader.statussaver.dpcreater.listener;

import android.view.View;
import android.widget.Toast;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/**
 * Save button of the DP editor. A photo must have been picked on this visit (PhotoSelected) and a
 * pro frame must be unlocked; then the composed picture is saved and shared.
 */
public class SaveClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public SaveClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!DPMainCreater_Activity.preferences.getBoolean("PhotoSelected", false)) {
            Toast.makeText(activity, "Please pick a photo first", Toast.LENGTH_SHORT).show();
            activity.photogalery(view);
            return;
        }
        boolean pro = DPMainCreater_Activity.isPro != null && DPMainCreater_Activity.isPro;
        String link = DPMainCreater_Activity.maskLink;
        if (pro && (link == null || !DPMainCreater_Activity.preferences.getBoolean(link, false))) {
            Toast.makeText(activity, "Unlock this frame first", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.saveCapturedPhoto();
    }
}
