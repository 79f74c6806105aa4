/*
 * Runs a tab-table job selected by the action passed to the constructor. Action 0 branches on a
 * count read from the database. If the count is above one, it writes against tabId, looks up a
 * NewTabs row, and writes against that row's id. Otherwise it rewrites the current tab as a "Home"
 * entry. Actions 1 and 2 each make one IdQuery write for tabId; StatusRepository.updateTab uses
 * action 2.
 */
package status;

import kotlin.Unit;

import dao.IdQuery;
import dao.RecordWrite;
import app.database.insert.StatusSaverDatabase;

import androidx.room.RoomDatabase;
import database.DaoQuery;

import dbaccess.DbExecutor;

import free.video.downloader.statussaver.model.NewTabs;

import kotlin.jvm.functions.Function1;

public final class HomeTabSetter implements Function1 {
    public final int action;
    public final StatusRepository repository;
    public final int tabId;

    public HomeTabSetter(StatusRepository repository, int tabId, int action) {
        this.action = action;
        this.repository = repository;
        this.tabId = tabId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                StatusRepository statusRepository = this.repository;
                StatusSaverDatabase statusDao = statusRepository.statusDao;
                // The count picks the branch. For example, 3 takes the first branch, while 1 or 0
                // takes the reset branch.
                int tabCount = ((Number) DbExecutor.execute(statusDao.database, true, false, new DaoQuery(21))).intValue();
                StatusSaverDatabase tabDao = statusRepository.statusDao;
                if (tabCount > 1) {
                    DbExecutor.execute(tabDao.database, false, true, new IdQuery(this.tabId, 10));
                    NewTabs newTabs = (NewTabs) DbExecutor.execute(tabDao.database, true, false, new DaoQuery(6));
                    // If the lookup finds no row, 0 is used as the id for the next write.
                    int nextTabId = newTabs != null ? newTabs.getTabId() : 0;
                    RoomDatabase database = tabDao.database;
                    DbExecutor.execute(database, false, true, new IdQuery(nextTabId, 9));
                } else {
                    // Last tab: clear it and put a fresh "Home" entry in its place
                    NewTabs currentTab = tabDao.loadNewTabs();
                    // loadNewTabs runs on the calling thread, and its result is dereferenced
                    // directly, so it must not be null.
                    int currentTabId = currentTab.getTabId();
                    RoomDatabase homeDatabase = tabDao.database;
                    DbExecutor.execute(homeDatabase, false, true, new IdQuery(currentTabId, 4));
                    // The new record keeps the same tab id, takes a fresh timestamp, and uses
                    // "Home" for both text fields.
                    DbExecutor.execute(homeDatabase, false, true, new RecordWrite(currentTab.getTabId(), 2, System.currentTimeMillis(), "Home", "Home"));
                }
                return Unit.INSTANCE;
            case 1:
                StatusSaverDatabase secondDao = this.repository.statusDao;
                DbExecutor.execute(secondDao.database, false, true, new IdQuery(this.tabId, 7));
                return Unit.INSTANCE;
            default:
                StatusSaverDatabase defaultDao = this.repository.statusDao;
                DbExecutor.execute(defaultDao.database, false, true, new IdQuery(this.tabId, 3));
                return Unit.INSTANCE;
        }
    }
}
