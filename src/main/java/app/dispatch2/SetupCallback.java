package app.dispatch2;

import app.database.insert.StatusSaverDatabase;
import app.db.query.DownloadQueries;
import app.db.run.QueryRunner;
import app.tasks.DispatchContext;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.model.NewTabs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Background steps of the home view model. Kinds 0 (reloadTabs) and 1 (the main screen's start) run
 * through TaskExecutor with a DispatchContext: kind 0 opens a new "Home" tab (a NewTabs row, selected;
 * the page opened next fills it), kind 1 does so only when there is no tab yet; both then count the
 * downloads (query variant 10, as TabCountLoader does) and post the count to countLiveData on the
 * main thread, where the Downloads tab's badge observes it. Kind 2 (refreshBatches) gets the current
 * NewTabs row from the repository and hands its host to openUrlLiveData, so the home screen reopens
 * that tab ("Home" only closes the browser).
 */
public final class SetupCallback implements Function1 {
    public final HomeViewModel viewModel;
    public final int kind;

    public SetupCallback(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 0 || kind == 1) {
            StatusSaverDatabase database = viewModel.repository.database;
            // A new tab (kind 0), or the first one at the start: an empty "Home" tab, selected.
            if (kind == 0 || ((Number) QueryRunner.execute(database.database, true, false, new DownloadQueries(21))).intValue() == 0) {
                QueryRunner.execute(database.database, false, true, new DownloadQueries(25));
                QueryRunner.execute(database.database, false, true, new CallbackDispatcher(15, database, new NewTabs(0, "Home", "Home", System.currentTimeMillis(), true)));
            }
            final Integer count = ((Number) QueryRunner.execute(database.database, true, false, new DownloadQueries(10))).intValue();
            TaskExecutor.dispatch((DispatchContext) arg, new Function1() {
                @Override
                public Object invoke(Object receiver) {
                    viewModel.countLiveData.j(count);
                    return Unit.INSTANCE;
                }
            });
            return Unit.INSTANCE;
        }
        NewTabs tabs = (NewTabs) arg;
        if (tabs != null && tabs.getHostUrl() != null) {
            viewModel.openUrlLiveData.j(tabs.getHostUrl());
        }
        return Unit.INSTANCE;
    }
}
