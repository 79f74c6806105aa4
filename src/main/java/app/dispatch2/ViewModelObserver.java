package app.dispatch2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a database query's LiveData (handed over by ActionInvoker on the main thread) and
 * observes it for the owner's lifecycle, copying every result into one of the view model's
 * LiveData, chosen by kind. Kind 0 (the tab sheet): the NewTabs rows go to resultLiveData.
 * Screens that use another kind add its target here.
 */
public final class ViewModelObserver implements Function1 {
    public final LifecycleOwner owner;
    public final HomeViewModel viewModel;
    public final int kind;

    public ViewModelObserver(LifecycleOwner owner, HomeViewModel viewModel, int kind) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveData source = (LiveData) obj;
        switch (kind) {
            case 0:
                source.observe(owner, (Observer) value -> viewModel.resultLiveData.setValue(value));
                return Unit.INSTANCE;
            case 1:
                // CompletedFragment: the VideoDetailsBucket rows go to titleLiveData, whose observer
                // (CompletedActionHandler 8) fills the completed list.
                source.observe(owner, (Observer) value -> viewModel.titleLiveData.setValue(value));
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ViewModelObserver kind " + kind + " has no target");
        }
    }
}
