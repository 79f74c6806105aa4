package app.database.insert;

import app.database.lock.TransactionLock;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.VideoToDownloadDB;

import java.util.List;

/**
 * Insert adapter for the VideoToDownload table. It keeps the owning database so a() can reach
 * shared state while binding.
 */
public final class VideoToDownloadInsertAdapter extends Q1.c_2 {
    public final StatusSaverDatabase database;

    public VideoToDownloadInsertAdapter(StatusSaverDatabase statusSaverDatabase) {
        this.database = statusSaverDatabase;
    }

    @Override
    public final void a(Y1.c_2 statement, Object obj) {
        VideoToDownloadDB entity = (VideoToDownloadDB) obj;
        ea.i.e(statement, "statement");
        ea.i.e(entity, "entity");
        // Slot 1 is the id, which nullif(?, 0) in b() stores as NULL when it is 0.
        statement.d(1, entity.getId());
        TransactionLock transactionLock = this.database.transactionLock;
        List<GeneralVideoInfo> list = entity.getModelList();
        ea.i.e(list, "list");
        // The model list is stored as a JSON string
        String json = new j6.m_2().g(list);
        ea.i.d(json, "toJson(...)");
        // The whole list is stored as one text value in slot 2, so reading it back needs the same
        // JSON mapping.
        statement.u(2, json);
    }

    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `VideoToDownload` (`id`,`modelList`) VALUES (nullif(?, 0),?)";
    }
}
