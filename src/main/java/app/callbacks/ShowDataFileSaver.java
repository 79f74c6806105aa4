package app.callbacks;

import app.core.Unit;
import app.coroutine.Continuation2;
import app.dispatch2.HomeViewModel;
import app.functions.Function2;
import app.internal.Intrinsics;
import app.lambdas.SuspendLambda;
import app.scope.CoroutineScope;
import coroutines.CoroutineSingletons;
import free.video.downloader.statussaver.activity.ShowWhatsappData;

import java.io.File;

/**
 * Coroutine body that drops one file's absolute path from the home view model. It does no file I/O
 * itself.
 */
public final class ShowDataFileSaver extends SuspendLambda implements Function2 {
    public final ShowWhatsappData showData;
    public final File file;

    public ShowDataFileSaver(ShowWhatsappData showWhatsappData, File file, Continuation2 continuation) {
        super(2, continuation);
        this.showData = showWhatsappData;
        this.file = file;
    }

    /**
     * Each launch gets a fresh instance bound to the same screen and file, so one instance is
     * never resumed twice.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowDataFileSaver(this.showData, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDataFileSaver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        HomeViewModel viewModel = showData.getViewModel();
        // The key is the absolute path, so two File objects that reach the same place by different
        // relative paths give the same key.
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        viewModel.removeUrl(absolutePath);
        return Unit.INSTANCE;
    }
}
