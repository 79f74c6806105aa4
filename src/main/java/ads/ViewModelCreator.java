/*
 * Koin factory lambda that builds a HomeViewModel. invoke receives the resolving Scope and a
 * ParametersHolder and rejects either if it is null. It ignores the parameters and passes the
 * StatusRepository resolved from that scope to the new view model.
 */
package ads;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.dispatch2.HomeViewModel;

import status.StatusRepository;

public final class ViewModelCreator extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object defFrom, Object def) {
        ParametersHolder it = (ParametersHolder) def;
        Scope defFrom2 = (Scope) defFrom;
        Intrinsics.checkNotNullParameter(defFrom2, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeViewModel((StatusRepository) defFrom2.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
    }

    public ViewModelCreator(int arity) {
        super(arity);
    }
}
