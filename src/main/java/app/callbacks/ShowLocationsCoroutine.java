/*
 * Coroutine body that puts a prepared list of locations on the download-location screen. It hides
 * the loading layout and builds a MultiViewAdapter over the list. It then attaches that adapter
 * with a vertical LinearLayoutManager and shows the empty image only when the adapter holds no
 * items. It never suspends, so one invokeSuspend call finishes all the UI work and returns Unit.
 * Each step reads activity.binding again and skips its view when that binding is null.
 */
package app.callbacks;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.binding.ResultBinding;

import kotlin.ResultKt;

import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLocationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeDownloadLocationActivity activity;
    public final ArrayList locations;

    public ShowLocationsCoroutine(ChangeDownloadLocationActivity activity, ArrayList locations, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;

        this.locations = locations;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same activity and list for each start, as Kotlin
        // coroutine machinery expects from create.
        return new ShowLocationsCoroutine(activity, locations, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the scope is otherwise
        // unused.
        return ((ShowLocationsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any view is touched.
        ResultKt.throwOnFailure(obj);
        ResultBinding binding = activity.binding;
        if (binding != null) {
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.GONE);
        }
        MultiViewAdapter adapter = new MultiViewAdapter(activity);
        ArrayList arrayList = locations;
        // The list reference held by this coroutine goes to setItems, and notifyDataSetChanged
        // runs before the adapter is attached.
        adapter.setItems(arrayList);
        adapter.notifyDataSetChanged();
        ResultBinding binding2 = activity.binding;
        if (binding2 != null) {
            ((RecyclerView) binding2.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
        }
        ResultBinding binding3 = activity.binding;
        if (binding3 != null) {
            ((RecyclerView) binding3.recyclerView).setAdapter(adapter);
        }
        // Emptiness is judged from adapter.getItems() after setItems, cast to ArrayList.
        if (((ArrayList) adapter.getItems()).size() > 0) {
            ResultBinding binding4 = activity.binding;
            if (binding4 != null) {
                ((AppCompatImageView) binding4.emptyView).setVisibility(View.GONE);
            }
        } else {
            ResultBinding binding4 = activity.binding;
            if (binding4 != null) {
                ((AppCompatImageView) binding4.emptyView).setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
