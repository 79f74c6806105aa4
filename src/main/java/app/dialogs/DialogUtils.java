package app.dialogs;

/*
 * The app's small dialogs and popups: a message, the no-internet notice, the confirm prompts that
 * report the user's choice to a callback (true for yes), the rename dialog (confirmed, new name),
 * the path notice, and the suggestions popup under the address field. Built in code from
 * framework and AppCompat views, so they need no layout of their own. Other packages named it
 * DialogHelper; they point here.
 */

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.ads.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogUtils {
    private DialogUtils() {
    }

    private static boolean canShow(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A message with one OK button. */
    public static void showMessage(Activity activity, String message) {
        if (!canShow(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showNoInternetDialog(Activity activity) {
        AppUtils.showNoInternetDialog(activity);
    }

    public static void showNoConnectionDialog(Activity activity) {
        AppUtils.showNoNetworkDialog(activity);
    }

    public static void showMobileDataDialog(Activity activity, Function1 onResult) {
        AppUtils.showMobileDataDialog(activity, onResult);
    }

    /**
     * Explains why storage access is needed before the system asks; onResult gets true when the user
     * agrees (the caller then requests the permission) and false otherwise.
     */
    public static void requestStoragePermission(Activity activity, Function1 onResult) {
        AppUtils.showPermissionDialog(activity, onResult);
    }

    /** Yes/no prompt on the action just tapped; onResult gets true for yes and false for no. */
    public static void showPromptDialog(Activity activity, final Function1 onResult) {
        if (!canShow(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(free.video.downloader.statussaver.R.string.label_are_you_sure)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    onResult.invoke(Boolean.TRUE);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                    onResult.invoke(Boolean.FALSE);
                })
                .show();
    }

    /**
     * Asks for access to a status folder (the WhatsApp one, or the Business one when forWhatsapp is
     * false); onResult gets true when the user agrees.
     */
    public static void showPermissionDialog(Activity activity, boolean forWhatsapp, Function1 onResult) {
        String folder = forWhatsapp ? "WhatsApp/Media/.Statuses" : "WhatsApp Business/Media/.Statuses";
        if (!canShow(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(free.video.downloader.statussaver.R.string.label_folder_access)
                .setMessage(folder)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    onResult.invoke(Boolean.TRUE);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    onResult.invoke(Boolean.FALSE);
                })
                .show();
    }

    /**
     * Rename dialog for file, prefilled with name; on OK the file is renamed in its folder, with its
     * extension kept, and onRename gets (true, new name); (false, name) on cancel, an empty name or a
     * refused rename (AppUtils.renameDownloadedFile refuses a name that another file has).
     */
    public static void showFileDialog(Activity activity, final String name, final File file, final Function2 onRename) {
        if (!canShow(activity)) {
            return;
        }
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        final String extension = dot > 0 ? fileName.substring(dot) : "";
        String base = name.endsWith(extension) && !extension.isEmpty()
                ? name.substring(0, name.length() - extension.length()) : name;
        input.setText(base);
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String typed = input.getText().toString().trim();
                    dialog.dismiss();
                    if (typed.isEmpty()) {
                        onRename.invoke(Boolean.FALSE, name);
                    } else {
                        String newName = AppUtils.sanitizeFileName(typed.endsWith(extension) ? typed : typed + extension);
                        boolean renamed = AppUtils.renameDownloadedFile(activity, file, newName, false);
                        onRename.invoke(renamed, renamed ? newName : name);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    onRename.invoke(Boolean.FALSE, name);
                })
                .show();
    }

    /** Shows where a file is stored; onClose is called with true when the dialog is closed. */
    public static void showPathDialog(Activity activity, String path, final Function1 onClose) {
        if (!canShow(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(path)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> onClose.invoke(Boolean.TRUE))
                .show();
    }

    public static void showVideoPathDialog(Activity activity, String path, Function1 onClose) {
        showPathDialog(activity, path, onClose);
    }

    /**
     * Creates the suggestions popup for anchor, a list that the caller fills: setup gets the popup
     * and its RecyclerView, and shows the popup itself.
     */
    public static void showSuggestionsPopup(Activity activity, View anchor, Function2 setup) {
        if (!canShow(activity)) {
            return;
        }
        Context context = activity;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        FrameLayout container = new FrameLayout(context);
        container.addView(list, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = anchor != null && anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow popup = new PopupWindow(container, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        setup.invoke(popup, list);
    }
}
