package dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Progress write of a running download (StatusRepository.updateVideo through DownloadRecorder):
 * the in-progress row with this video name gets the bytes done so far, the status text (such as
 * "Progressing" or "NoInternet") and the file's path.
 */
public final class VideoUpdate implements Function1 {
    public final long currentSize;
    public final String status;
    public final String videoPath;
    public final String videoName;

    public VideoUpdate(long currentSize, String status, String videoPath, String videoName) {
        this.currentSize = currentSize;
        this.status = status;
        this.videoPath = videoPath;
        this.videoName = videoName;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "UPDATE InProgressDownloadBucket SET currentSize = ?, status = ?, videoPath = ? WHERE videoName = ?");
        try {
            statement.bindLong(1, this.currentSize);
            bindNullable(statement, 2, this.status);
            bindNullable(statement, 3, this.videoPath);
            bindNullable(statement, 4, this.videoName);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
