// Stands for an internal of Firestore (not served by any registry): sets the flag when a row names the BUILD_OVERLAYS migration (kind 1).
package local;

import android.database.Cursor;

public final class RowFlagConsumer {
    public final Boolean[] flag;
    public final int kind;

    public RowFlagConsumer(Boolean[] flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    public void accept(Cursor row) {
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            flag[0] = true;
        }
    }
}
