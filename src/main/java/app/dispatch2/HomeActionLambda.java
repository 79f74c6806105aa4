/*
 * One Function1 type serves five callbacks, picked by caseIndex, and its three Object fields are
 * cast differently in each. Cases 0 to 2 run on a DispatchContext: each reads a bundled JSON
 * asset, parses it with Gson into the shared Ref.ObjectRef, and hands the result to the main
 * thread through a LiveDataPoster of the same index. Case 3 reacts to a confirmation flag by
 * deleting a file and refreshing a list row. Any other index takes a list of resolutions from the
 * browser screen and either starts saving them or reports that nothing can be downloaded.
 */
package app.dispatch2;

import android.view.View;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.gson.Gson;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.bio.activity.ActivityBio;
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.repo.DataRepository$getBioCategoriesHome$type$1;
import free.video.downloader.statussaver.repo.DataRepository$getBioSubCategoriesHome$type$1;
import free.video.downloader.statussaver.repo.DataRepository$getCaptionCategoriesHome$type$1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import app.ui.actions.BrowserFragment;
import app.ui.actions.ResolutionSaveCoroutine;

import app.tasks.DispatchContext;
import app.tasks.TaskExecutor;
import app.binding.BindingHolder;
import app.download.ui.ConstraintPanelHolder;
import app.download.ui.MultiViewAdapter;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeActionLambda implements Function1 {
    public final int caseIndex;
    public final Object holder;
    public final Object owner;
    public final Object context;

    public HomeActionLambda(Object holder, Object owner, Object context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The meaning of holder, owner and context depends on this index. In cases 0 to 2 they are
        // the Ref.ObjectRef, the HomeViewModel and the activity; in case 3 the File, the
        // ConstraintPanelHolder and the MultiViewAdapter; otherwise the BrowserFragment and two
        // Strings.
        switch (caseIndex) {
            case 0: {
                DispatchContext ctx = (DispatchContext) obj;
                HomeViewModel vm = (HomeViewModel) owner;
                // The asset is read and parsed on the thread that runs this case. Only the
                // finished list is handed to the main thread, so no observer ever sees a
                // half-built list.
                String json = readAsset((ActivityBio) context, "bios_catagery.json");
                ((Ref.ObjectRef) holder).element = (List) new Gson().fromJson(json,
                        new DataRepository$getBioCategoriesHome$type$1().getType());
                // The poster gets the same Ref.ObjectRef that was just filled, so it reads its
                // element on the main thread and not a copy taken here.
                TaskExecutor.runOnMain(ctx, new LiveDataPoster(vm, (Ref.ObjectRef) holder, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                DispatchContext ctx = (DispatchContext) obj;
                HomeViewModel vm1 = (HomeViewModel) owner;
                String json = readAsset((ActivityBioSubCategory) context, "bios_data.json");
                ((Ref.ObjectRef) holder).element = (List) new Gson().fromJson(json,
                        new DataRepository$getBioSubCategoriesHome$type$1().getType());
                TaskExecutor.runOnMain(ctx, new LiveDataPoster(vm1, (Ref.ObjectRef) holder, 1));
                return Unit.INSTANCE;
            }
            case 2: {
                DispatchContext ctx = (DispatchContext) obj;
                HomeViewModel vm2 = (HomeViewModel) owner;
                String json = readAsset((ActivityCaptions) context, "main-cat.json");
                ((Ref.ObjectRef) holder).element = (List) new Gson().fromJson(json,
                        new DataRepository$getCaptionCategoriesHome$type$1().getType());
                TaskExecutor.runOnMain(ctx, new LiveDataPoster(vm2, (Ref.ObjectRef) holder, 2));
                return Unit.INSTANCE;
            }
            case 3: {
                // A false flag leaves the file and the row untouched.
                if (((Boolean) obj).booleanValue()) {
                    File file = (File) holder;
                    // The exists check means a file that is already gone does not stop the row
                    // from being reset below.
                    if (file.exists()) {
                        file.delete();
                    }
                    BindingHolder binding = ((ConstraintPanelHolder) owner).binding;
                    ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
                    ((AppCompatImageView) binding.iconView).setVisibility(View.VISIBLE);
                    ((MultiViewAdapter) context).notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            default: {
                ArrayList<free.video.downloader.statussaver.model.ResolutionDetail> arrayList = (ArrayList) obj;
                // A non-empty list means at least one downloadable resolution was found, so saving
                // starts and this call returns at once.
                if (!arrayList.isEmpty()) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((BrowserFragment) holder);
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                    CoroutineDispatcher mainImmediate = Dispatchers.getIO();

                    BrowserFragment browserFragment = (BrowserFragment) holder;
                    // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                    // when the fragment's lifecycle is destroyed. It runs on the IO dispatcher,
                    // which the variable named mainImmediate holds. The two Strings held in owner
                    // and context go to ResolutionSaveCoroutine in that order.
                    CoroutineBuilders.launch(
                            lifecycleScope,
                            mainImmediate,
                            new ResolutionSaveCoroutine(
                                    browserFragment,
                                    arrayList,
                                    (String) owner,
                                    (String) context,
                                    null
                            ),
                            2
                    );
                    return Unit.INSTANCE;
                }
                // With an empty list the static token is cleared, a short toast tells the user the
                // download failed, and the loading state and timer are stopped, so the screen does
                // not stay in its loading state.
                BrowserFragment.csrfToken = "";
                FragmentActivity activity = ((BrowserFragment) holder).requireActivity();
                String string = ((BrowserFragment) holder).getString(R.string.unable_to_downl);
                Toast.makeText(activity, string, 0).show();
                ((BrowserFragment) holder).setLoadingState(false);
                ((BrowserFragment) holder).loadingTimer.cancel();
                return Unit.INSTANCE;
            }
        }
    }

    /** Reads a bundled asset file as UTF-8 text. */
    private static String readAsset(Context context, String fileName) {
        // The reader wraps the asset stream with an 8192-character buffer. Because it is opened in
        // try-with-resources, the stream is closed on both a normal return and an exception.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), Charsets.UTF_8), 8192)) {
            return TextStreamsKt.readText(reader);
        } catch (IOException e) {
            // The IOException leaves as itself and not wrapped, so callers see the original
            // exception without the invoke method having to declare it.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception passes through unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), which tells
        // the compiler that the path ends there.
        throw (T) thrown;
    }
}
