package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the rows of a table query (an invalidation-tracker LiveData) on to the view model, so the
 * screens observe the view model and not the database. kind picks the query and its LiveData:
 * 1 the newest DownloadBucket (InProgressFragment) -> tabsLiveData; 5 the InProgressDownloadBucket
 * rows (InProgressFragment via ActionInvoker 1) -> progressLiveData; 2 the locked VideoDetailsBucket
 * rows (PinLockFragment via CallbackDispatcher 0) -> loadingLiveData; 4 the saved non-WhatsApp
 * videos (PrivateMediaFragment via CallbackDispatcher 1) -> privateVideos.
 */
public final class DownloadStateConsumer implements Function1 {
    public final HomeViewModel viewModel;
    public final int kind;

    public DownloadStateConsumer(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1:
                this.viewModel.tabsLiveData.postValue(value);
                break;
            case 2:
                this.viewModel.loadingLiveData.postValue(value);
                break;
            case 4:
                this.viewModel.privateVideos.postValue(value);
                break;
            default:
                this.viewModel.progressLiveData.postValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
