package app.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.dispatch2.HomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.activity.ShowWhatsappData;

import java.io.File;
import kotlin.ResultKt;

public final class ShowDataFileSaverAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShowWhatsappData showData;
    public final File file;

    public ShowDataFileSaverAlt(ShowWhatsappData showWhatsappData, File file, Continuation continuation) {
        super(2, continuation);
        this.showData = showWhatsappData;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDataFileSaverAlt(this.showData, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDataFileSaverAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        HomeViewModel viewModel = showData.getBatchTabViewModel();
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        viewModel.removeUrl(absolutePath);
        return Unit.INSTANCE;
    }
}
