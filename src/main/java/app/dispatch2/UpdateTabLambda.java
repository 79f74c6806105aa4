/*
 * Updates the newest tab's row when called. It loads the NewTabs record on the calling thread,
 * then writes a VideoUpdateAction of kind 2 for that tab's ID with the timestamp, host URL and
 * host name captured at construction. The argument passed to invoke is ignored.
 */
package app.dispatch2;

import app.database.insert.VideoUpdateAction;
import free.video.downloader.statussaver.model.NewTabs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateTabLambda implements Function1 {
    public final HomeViewModel model;
    public final String hostUrl;
    public final String tabHostName;
    public final long timestamp;

    public UpdateTabLambda(HomeViewModel homeViewModel, String str, String str2, long j) {
        this.model = homeViewModel;
        hostUrl = str;
        tabHostName = str2;
        timestamp = j;
    }

    public final Object invoke(Object obj) {
        HomeViewModel vm = model;
        // The tab ID comes from the stored NewTabs record, not from a field, so the update targets
        // whichever tab loadNewTabs returns when this runs.
        NewTabs newTab = vm.repository.database.loadNewTabs();

        // Here hostUrl comes before tabHostName, the reverse of their order in CreateTabLambda's
        // VideoUpdateAction.
        app.db.run.QueryRunner.execute(vm.repository.database.database, false, true,
                new VideoUpdateAction(
                        newTab.getTabId(),
                        2,
                        timestamp,
                        hostUrl,
                        tabHostName
                ));

        return Unit.INSTANCE;
    }
}
