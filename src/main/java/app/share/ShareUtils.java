package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Sharing of the hashtag screen (ActivityHashTagDetails, SocialShareClickListener): share puts the
 * text on the clipboard and says so, so that the user can paste it into the app that the button
 * opens next. The instance the screen makes (with its kind) only stands for the helper; share is
 * static.
 */
public final class ShareUtils {
    public final int kind;

    public ShareUtils(int kind) {
        this.kind = kind;
    }

    public static void share(Activity activity, String text) {
        if (activity == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("hashtags", text));
        }
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
