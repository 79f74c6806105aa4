/*
 * Writes one record for a given id: a new RecordWrite when insert is true, or an EntryUpdate of
 * its title and url when it is false. The argument passed to invoke is ignored.
 */
package status;

import actions.EntryUpdate;

import kotlin.Unit;

import dao.RecordWrite;

import dbaccess.DbExecutor;

import kotlin.jvm.functions.Function1;

public final class StatusShareAction implements Function1 {
    /**
     * When true, the stored time goes into the RecordWrite with kind 0. When false, the
     * EntryUpdate receives only title, url and id, and time goes unused.
     */
    public final boolean insert;
    public final StatusRepository repository;
    public final int id;
    public final String title;
    public final String url;
    public final long time;

    public StatusShareAction(boolean insert, StatusRepository repository, int id, String title, String url, long time) {
        this.insert = insert;
        this.repository = repository;
        this.id = id;
        this.title = title;
        this.url = url;
        this.time = time;
    }

    @Override
    public final Object invoke(Object obj) {
        String url = this.url;
        String title = this.title;
        boolean insert = this.insert;
        StatusRepository statusRepository = this.repository;
        if (insert) {
            DbExecutor.execute(statusRepository.statusDao.database, false, true, new RecordWrite(this.id, 0, this.time, title, url));
        } else {
            DbExecutor.execute(statusRepository.statusDao.database, false, true, new EntryUpdate(this.title, this.url, this.id));
        }
        return Unit.INSTANCE;
    }
}
