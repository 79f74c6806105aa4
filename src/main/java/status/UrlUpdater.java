/*
 * Makes one NameQuery write keyed by the stored url string. The NameQuery kind depends on action:
 * 0 maps to 6, 1 maps to 0, and any other value maps to 7.
 */
package status;

import kotlin.Unit;

import dao.NameQuery;
import app.database.insert.StatusSaverDatabase;

import dbaccess.DbExecutor;

import kotlin.jvm.functions.Function1;

public final class UrlUpdater implements Function1 {
    public final int action;
    public final StatusRepository repository;
    public final String url;

    /**
     * The caller fixes the kind here, because invoke ignores its own argument and reads only these
     * fields.
     */
    public UrlUpdater(StatusRepository repository, String url, int action) {
        this.action = action;
        this.repository = repository;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                StatusSaverDatabase statusDao = this.repository.statusDao;
                String url = this.url;
                DbExecutor.execute(statusDao.database, false, true, new NameQuery(url, 6));
                return Unit.INSTANCE;
            case 1:
                StatusSaverDatabase secondDao = this.repository.statusDao;
                String secondUrl = this.url;
                DbExecutor.execute(secondDao.database, false, true, new NameQuery(secondUrl, 0));
                return Unit.INSTANCE;
            default:
                // Any action other than 0 or 1, including negative values, ends up here.
                StatusSaverDatabase defaultDao = this.repository.statusDao;
                String defaultUrl = this.url;
                DbExecutor.execute(defaultDao.database, false, true, new NameQuery(defaultUrl, 7));
                return Unit.INSTANCE;
        }
    }
}
