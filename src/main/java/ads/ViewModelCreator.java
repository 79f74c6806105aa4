package ads;

import kotlin.jvm.functions.Function2;

import app.runtime.HostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.params.InjectionParameters;
import app.di.scope.DependencyScope;

import app.dispatch2.HomeViewModel;

import status.StatusRepository;

/**
 * Koin factory for HomeViewModel. It ignores injection parameters and resolves StatusRepository
 * from the requesting scope, which must therefore hold a binding for it.
 */
public final class ViewModelCreator extends HostFragment implements Function2 {
    @Override
    public final Object invoke(Object defFrom, Object def) {
        InjectionParameters it = (InjectionParameters) def;
        DependencyScope defFrom2 = (DependencyScope) defFrom;
        Intrinsics.checkNotNullParameter(defFrom2, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeViewModel((StatusRepository) defFrom2.resolve(null, Reflection.getOrCreateKotlinClass(StatusRepository.class), null));
    }

    public ViewModelCreator(int arity) {
        super(arity);
    }
}
