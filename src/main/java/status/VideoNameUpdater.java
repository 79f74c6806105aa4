/*
 * Writes one flag value for the rows matching a video name through a FlagUpdate. The argument
 * passed to invoke is ignored.
 */
package status;

import kotlin.Unit;

import dao.FlagUpdate;
import app.database.insert.StatusSaverDatabase;

import dbaccess.DbExecutor;

import kotlin.jvm.functions.Function1;

public final class VideoNameUpdater implements Function1 {
    public final StatusRepository repository;
    /**
     * Passed through unchanged, so a false value is written just as a true one is.
     */
    public final boolean flag;
    public final String videoName;

    public VideoNameUpdater(StatusRepository repository, boolean flag, String videoName) {
        this.repository = repository;
        this.flag = flag;
        this.videoName = videoName;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusSaverDatabase statusDao = this.repository.statusDao;
        String videoName = this.videoName;
        DbExecutor.execute(statusDao.database, false, true, new FlagUpdate(this.flag, videoName));
        return Unit.INSTANCE;
    }
}
