/*
 * Renames one saved row with a single UPDATE. invoke treats its argument as an open
 * SQLiteConnection, prepares the statement, binds the values in placeholder order and steps it
 * once. An id that matches no row changes nothing.
 */
package actions;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rename of a saved video (HomeViewModel.saveVideo through StatusShareAction): the
 * VideoDetailsBucket row with this id gets the new name and path.
 */
public final class EntryUpdate implements Function1 {
    public final String videoName;
    public final String videoPath;
    public final int id;

    public EntryUpdate(String videoName, String videoPath, int id) {
        this.videoName = videoName;
        this.videoPath = videoPath;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "UPDATE VideoDetailsBucket SET videoName = ?, videoPath = ? WHERE id = ?");
        try {
            statement.bindText(1, this.videoName);
            statement.bindText(2, this.videoPath);
            statement.bindLong(3, this.id);
            statement.step();
        } finally {
            // Runs whether binding or stepping throws, so the prepared statement is released on
            // every path.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
