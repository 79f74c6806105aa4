package app.ui.actions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Opens one WhatsApp status video of WhatsappVideosFragment in ShowWhatsappData: the same step as for an image. */
public final class OpenVideoStatusAction extends OpenImageStatusAction {
    public OpenVideoStatusAction(Fragment fragment, Activity activity, int position, String type, int kind) {
        super(fragment, activity, position, type, kind);
    }
}
