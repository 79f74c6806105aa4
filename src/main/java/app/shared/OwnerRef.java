package app.shared;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.dispatch2.HomeViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * The view-model lambda of one screen, chosen by kind. For an activity (kinds 8 to 15 and 27 to 29)
 * it returns the HomeViewModel that Koin makes in the activity's ViewModelStore, so the view model
 * outlives a configuration change. For a sheet or dialog fragment (kinds 18 to 24) it returns the
 * activity that shows it, whose ViewModelStore then holds the shared view model.
 */
public final class OwnerRef implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public OwnerRef(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return ((Fragment) owner).requireActivity();
            default:
                ComponentActivity activity = (ComponentActivity) owner;
                return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(HomeViewModel.class),
                        activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope(activity), null);
        }
    }
}
