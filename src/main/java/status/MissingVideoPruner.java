/*
 * Runs one of five jobs, chosen by the action passed to the constructor. Action 0 loads a list of
 * VideoDetailsBucket rows and checks each row's video path on disk. It then deletes the rows whose
 * file is gone, using one parameterised DELETE. Actions 1 and 3 and the default each run one fixed
 * DaoQuery write. Action 2 reads the current tab's id and writes an IdQuery against it.
 */
package status;

import blocks.DaoBlock;

import kotlin.Unit;

import dao.IdQuery;
import app.database.insert.StatusSaverDatabase;

import database.DaoQuery;

import dbaccess.DbExecutor;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MissingVideoPruner implements Function1 {
    public final int action;
    public final StatusRepository repository;

    public MissingVideoPruner(StatusRepository repository, int action) {
        this.action = action;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                StatusRepository statusRepository = this.repository;
                StatusSaverDatabase statusDao = statusRepository.statusDao;
                List videos = (List) DbExecutor.execute(statusDao.database, true, false, new DaoQuery(7));
                ArrayList missingIds = new ArrayList();
                // An empty list skips the loop, so no DELETE is issued.
                if (!videos.isEmpty()) {
                    Iterator it = videos.iterator();
                    // index is used only to detect the last element, which is where the single
                    // delete happens.
                    int index = 0;
                    while (it.hasNext()) {
                        int nextIndex = index + 1;
                        VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) it.next();
                        // Collect the ids of entries whose file no longer exists
                        if (!new File(videoDetailsBucket.getVideoPath()).exists()) {
                            // Only ids are collected here; no rows are deleted while the list is
                            // still being walked.
                            missingIds.add(Integer.valueOf(videoDetailsBucket.getId()));
                        }
                        // After the last entry, delete all collected ids in one statement
                        if (index == videos.size() - 1 && !missingIds.isEmpty()) {
                            StatusSaverDatabase deleteDao = statusRepository.statusDao;
                            StringBuilder sb = new StringBuilder("DELETE FROM VideoDetailsBucket WHERE id IN (");
                            int size = missingIds.size();
                            // Adds one placeholder per id: three missing ids yield "?,?,?", so the
                            // SQL ends in "IN (?,?,?)".
                            for (int placeholder = 0; placeholder < size; placeholder++) {
                                sb.append("?");
                                if (placeholder < size - 1) {
                                    sb.append(",");
                                }
                            }
                            sb.append(")");
                            String sql = sb.toString();
                            // The SQL and the id list are handed together to the DaoBlock. If no
                            // file is missing, the condition above is false and nothing runs.
                            DbExecutor.execute(deleteDao.database, false, true, new DaoBlock(11, sql, missingIds));
                        }
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                StatusSaverDatabase clearDao = this.repository.statusDao;
                DbExecutor.execute(clearDao.database, false, true, new DaoQuery(14));
                return Unit.INSTANCE;
            case 2:
                StatusRepository tabRepository = this.repository;
                // loadNewTabs is read on this thread before the write, and its result must not be
                // null.
                int tabId = tabRepository.statusDao.loadNewTabs().getTabId();
                StatusSaverDatabase tabDao = tabRepository.statusDao;
                DbExecutor.execute(tabDao.database, false, true, new IdQuery(tabId, 4));
                return Unit.INSTANCE;
            case 3:
                StatusSaverDatabase thirdDao = this.repository.statusDao;
                DbExecutor.execute(thirdDao.database, false, true, new DaoQuery(12));
                return Unit.INSTANCE;
            default:
                StatusSaverDatabase defaultDao = this.repository.statusDao;
                DbExecutor.execute(defaultDao.database, false, true, new DaoQuery(15));
                return Unit.INSTANCE;
        }
    }
}
