/*
 * A callback run for a back stack entry. It sets the shared BooleanRef to true, then passes the
 * stored destination and arguments, the entry and NavigationSource.DEFAULT to the controller's
 * method a. The caller can read the flag afterwards to learn whether the callback ran.
 */
package app.navigation;

import android.os.Bundle;

import statussaver.ui.NavigationSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class NavigateLambda extends Lambda implements Function1 {
    public final BooleanRef holder;
    public final NavController controller;
    public final NavDestination destination;
    public final Bundle args;

    public NavigateLambda(BooleanRef ref, NavController controller, NavDestination dest, Bundle extras) {
        super(1);
        this.holder = ref;
        this.controller = controller;
        this.destination = dest;
        this.args = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        NavBackStackEntry it = (NavBackStackEntry) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is set before the controller call, so it stays true even if that call throws.
        holder.element = true;
        NavigationSource src = NavigationSource.DEFAULT;
        NavDestination dest = destination;
        Bundle extras = args;
        controller.a(dest, extras, it, src);
        return Unit.INSTANCE;
    }
}
