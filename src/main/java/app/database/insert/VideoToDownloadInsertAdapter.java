/*
 * Inserts VideoToDownload rows by binding the entity id and its whole model list, serialized with
 * Gson into one text value, into a two-column INSERT. It keeps the owning StatusSaverDatabase and
 * reads that object's transactionLock field while binding.
 */
package app.database.insert;

import free.video.downloader.statussaver.db.GeneralVideoInfoListConverter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.VideoToDownloadDB;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VideoToDownloadInsertAdapter extends EntityInsertAdapter {
    public final StatusSaverDatabase database;

    public VideoToDownloadInsertAdapter(StatusSaverDatabase statusSaverDatabase) {
        this.database = statusSaverDatabase;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        VideoToDownloadDB entity = (VideoToDownloadDB) obj;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The id goes to the nullif(?, 0) slot, so 0 is inserted as NULL.
        statement.bindLong(1, entity.getId());
        GeneralVideoInfoListConverter transactionLock = this.database.transactionLock;
        List<GeneralVideoInfo> list = entity.getModelList();
        Intrinsics.checkNotNullParameter(list, "list");
        // The model list is stored as a JSON string
        String json = new com.google.gson.Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        statement.bindText(2, json);
    }

    @Override
    public final String createQuery() {
        // The two placeholders match the two bind calls in bind: the id first, then the JSON text.
        return "INSERT OR ABORT INTO `VideoToDownload` (`id`,`modelList`) VALUES (nullif(?, 0),?)";
    }
}
