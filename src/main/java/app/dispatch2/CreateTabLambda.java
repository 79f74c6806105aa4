/*
 * Runs when called to record a tab in the repository database: two writes go in order on the
 * calling thread, first a DownloadQueries action of kind 25 and then a VideoUpdateAction of kind 1
 * stamped with the current time, and the argument passed to invoke is ignored.
 */
package app.dispatch2;

import app.database.insert.StatusSaverDatabase;
import app.database.insert.VideoUpdateAction;
import app.db.query.DownloadQueries;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateTabLambda implements Function1 {
    public final HomeViewModel model;
    public final String tabHostName;
    public final int tabId;
    public final String hostUrl;

    public CreateTabLambda(HomeViewModel homeViewModel, int i, String str, String str2) {
        this.model = homeViewModel;
        this.tabId = i;
        this.tabHostName = str;
        this.hostUrl = str2;
    }

    /**
     * The first write always comes before the second; the tab row carries tabId, tabHostName and
     * hostUrl in that order, together with the time the call ran.
     */
    public final Object invoke(Object obj) {
        HomeViewModel vm = this.model;

        StatusSaverDatabase database = vm.repository.database;
        app.db.run.QueryRunner.execute(database.database, false, true, new DownloadQueries(25));
        app.db.run.QueryRunner.execute(vm.repository.database.database, false, true,
                new VideoUpdateAction(tabId, 1, System.currentTimeMillis(), tabHostName, hostUrl));

        return Unit.INSTANCE;
    }
}
