package status;

import core.Completion;

import dao.NameQuery;
import dao.StatusDao;

import dbaccess.DbExecutor;

import functions.Invokable;

/**
 * Runs one NameQuery with the stored url. Actions 0 and 1 pick their own query codes, and any
 * other value uses the default one. The invoke argument is ignored.
 */
public final class UrlUpdater implements Invokable {
    public final int action;
    public final StatusRepository repository;
    public final String url;

    public UrlUpdater(StatusRepository repository, String url, int action) {
        this.action = action;
        this.repository = repository;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                StatusDao statusDao = this.repository.statusDao;
                String url = this.url;
                DbExecutor.execute(statusDao.database, false, true, new NameQuery(url, 6));
                return Completion.INSTANCE;
            case 1:
                StatusDao secondDao = this.repository.statusDao;
                String secondUrl = this.url;
                DbExecutor.execute(secondDao.database, false, true, new NameQuery(secondUrl, 0));
                return Completion.INSTANCE;
            default:
                StatusDao defaultDao = this.repository.statusDao;
                String defaultUrl = this.url;
                DbExecutor.execute(defaultDao.database, false, true, new NameQuery(defaultUrl, 7));
                return Completion.INSTANCE;
        }
    }
}
