/*
 * Shows one category's items in a RecyclerView whose data comes from a view model resolved lazily.
 * The constructor only builds the lazy lookup, using a provider that returns this fragment's
 * hosting activity. onCreate reads the "category" argument. onCreateView inflates the layout and
 * keeps a binding to the recycler view. onViewCreated builds the adapter with that category and an
 * empty list, attaches it, then resolves the view model and registers a callback holding this
 * fragment and the adapter against the view model's items, so the adapter is filled only after
 * that callback runs.
 */
package app.gallery;

import app.adapter.ClearAction;

import kotlin.LazyKt;

import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;

import app.dispatch2.ObserverFunctionWrapper;

import app.dpcreator.DpHolder;

import app.navigation.ViewModelFactoryLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.H_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListFragment extends Fragment {

    public ClearAction binding;

    public String category;

    /**
     * Holds a Kotlin Lazy typed as Object; onViewCreated casts it back to Lazy before reading it.
     * NONE mode does no locking, so the first read must happen on one thread, here the main thread
     * during view creation.
     */
    public final Object KOIN;

    public CategoryListFragment() {
        // Kind 0 makes the provider call requireActivity() on this fragment. Because it sits
        // inside the lazy, that call waits until the value is first read, when the fragment is
        // attached.
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 0);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        Object lazyViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ViewModelFactoryLambda(11, this, activityProvider));
        this.KOIN = lazyViewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "category" key leaves the field null, and that null is handed on to the
            // adapter unchanged.
            this.category = bundle.getString("category");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558542, container, false);
        int ID_NULL = 2131362885;
        // The layout must contain this RecyclerView; without it the method throws and names the
        // missing resource rather than returning a half-built view.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362885);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + viewInflate.getResources().getResourceName(ID_NULL));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // Stored so onViewCreated can reach the recycler view; until this runs, binding is null.
        this.binding = new ClearAction(16, constraintLayout, recyclerView, false);
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // reading the static field makes sure the adapter class is initialized
        Object companion = DpHolder.Companion;
        String str = this.category;
        DpHolder adapter = new DpHolder();
        adapter.listener = null;
        adapter.category = str;
        // The adapter starts empty; rows appear only once the observer callback delivers items.
        adapter.items = EmptyList.INSTANCE;
        ClearAction currentBinding = this.binding;
        if (currentBinding != null) {
            ((RecyclerView) currentBinding.recyclerView).setAdapter(adapter);
        }
        Lazy vmLazy = (Lazy) this.KOIN;
        // The first getValue here runs the factory lambda and resolves the view model; later reads
        // return the same instance.
        HomeViewModel homeVM = (HomeViewModel) vmLazy.getValue();
        H_2 liveData = homeVM.itemsLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(18, this, adapter);
        // The view's lifecycle owner is passed rather than the fragment itself, together with a
        // wrapper around a dispatcher that holds this fragment and the new adapter.
        liveData.d(viewLifecycleOwner, new ObserverFunctionWrapper(9, callbackDispatcher));
    }
}
