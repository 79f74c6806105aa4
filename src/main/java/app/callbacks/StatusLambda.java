/*
 * Adapts two unrelated callbacks to one Kotlin single-argument function, chosen by mode. In mode 0
 * the target is the status viewer activity, index is a pager position and the argument is an
 * Integer choice code; the call shares the file or opens a confirmation dialog. In every other
 * mode the target is a video path string, index is a row id and the argument is a SQLite
 * connection; the call marks that row locked and stores the path. Both return Unit.
 */
package app.callbacks;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.AppUtils;
import app.ads.BooleanIntentClickListener;
import app.binding.DialogItemBinding;

import statussaver.ui.ActionHandler;

import free.video.downloader.statussaver.activity.ShowWhatsappData;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusLambda implements Function1 {

    public final int mode;
    public final Object target;
    public final int index;

    /**
     * index means a list position in mode 0 and a row id in other modes, so its meaning depends on
     * mode.
     */
    public StatusLambda(Object target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                case 0: {
                    // A null obj fails when unboxed, and a non-Integer obj fails the cast. Both
                    // errors go through sneakyThrow.
                    int intValue = (Integer) obj;
                    int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                    ShowWhatsappData activity = (ShowWhatsappData) this.target;
                    // Code 25 shares the file at index and 26 opens the delete confirmation; any
                    // other code is ignored. Both check that the list is non-empty.
                    if (intValue != 25) {
                        if (intValue == 26 && !activity.mediaPaths.isEmpty()) {
                            // index is the position captured when the dialog was built, and get
                            // throws IndexOutOfBoundsException if the list has since shrunk past
                            // it.
                            String fileName = (String) activity.mediaPaths.get(this.index);
                            ActionHandler actionHandler = new ActionHandler(activity, 6);
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                            DialogItemBinding dialogBinding = DialogItemBinding.inflate(activity.getLayoutInflater());
                            bottomSheetDialog.setContentView(dialogBinding.root);
                            bottomSheetDialog.show();
                            dialogBinding.fileNameText.setText(fileName);
                            // Confirm and cancel share one ActionHandler built with mode 6. The
                            // trailing 1 and 4 set each button's listener mode.
                            dialogBinding.confirmButton.setOnClickListener(new BooleanIntentClickListener(actionHandler, bottomSheetDialog, 1));
                            dialogBinding.cancelButton.setOnClickListener(new BooleanIntentClickListener(actionHandler, bottomSheetDialog, 4));
                        }
                    } else if (!activity.mediaPaths.isEmpty()) {
                        AppUtils.shareFile(activity, (String) activity.mediaPaths.get(this.index));
                    }
                    return unit;
                }
                default: {
                    String videoPath = (String) this.target;
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE BatchDetailsBucket SET isLocked = ?, videoPath = ? WHERE id = ?");
                    long locked = 1;
                    try {
                        statement.bindLong(1, locked);
                        statement.bindText(2, videoPath);
                        // The row id comes from index and is bound as a long. Placeholders count
                        // from 1, in the order isLocked, videoPath, id.
                        statement.bindLong(3, this.index);
                        statement.step();
                    } finally {
                        // The finally block releases the prepared statement even when a bind or
                        // step throws, and the error then reaches the caller.
                        statement.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The erased, unchecked cast lets invoke rethrow any Throwable, checked ones included, even
     * though invoke declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
