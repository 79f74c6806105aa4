/*
 * Two-argument callback shared by two fragments, where kind decides both the branch and what the
 * fragment field must hold. Kind 0 expects a CompletedFragment and handles a rename dialog's
 * result. Any other kind expects a HomeFragment and sets up a suggestions popup. The rename branch
 * builds the new path from the current bucket's directory and launches UpdateVideoNameCoroutine on
 * the IO dispatcher. The popup branch stores the popup and the list, with the list kept in a
 * static HomeFragment field, then configures the list and shows the popup under the binding's
 * view.
 */
package app.ui.actions;

import android.view.View;
import android.content.Context;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RecyclerTapListener;
import app.binding.SettingsBinding;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.suggestions.SuggestionClickCallback;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public final class MultiActionLambda implements Function2 {
    public final Fragment fragment;
    public final int kind;

    public MultiActionLambda(Fragment baseFragmentHost, int i) {
        this.kind = i;
        this.fragment = baseFragmentHost;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppCompatEditText appCompatEditText = null;
        switch (this.kind) {
            case 0: {
                // p1 says whether the dialog was accepted and p2 is the new name; a null p1 throws
                // when unboxed.
                boolean accepted = ((Boolean) p1).booleanValue();
                String newName = (String) p2;
                if (accepted) {
                    StringBuilder builder = new StringBuilder();
                    CompletedFragment completedFragment = (CompletedFragment) this.fragment;
                    VideoDetailsBucket videoDetailsBucket = completedFragment.currentBucket;
                    String videoPath;
                    String directory;
                    if (videoDetailsBucket != null && (videoPath = videoDetailsBucket.getVideoPath()) != null) {
                        // Keeps everything before the last slash, or the whole path when there is
                        // no slash. "/sdcard/Movies/a.mp4" gives "/sdcard/Movies", and "a.mp4"
                        // gives "a.mp4".
                        directory = StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                    } else {
                        directory = null;
                    }
                    // With directory "/sdcard/Movies" and name "b.mp4", the new path is
                    // "/sdcard/Movies/b.mp4".
                    String newPath = builder.append(directory).append('/').append(newName).toString();
                    // Launched in a new scope on the IO dispatcher, so the rename work runs off
                    // the calling thread.
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new UpdateVideoNameCoroutine(completedFragment, newName, newPath, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                // p1 is the popup and p2 is the list it contains.
                PopupWindow popupWindow = (PopupWindow) p1;
                RecyclerView recyclerView = (RecyclerView) p2;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                homeFragment.popupWindow = popupWindow;
                // The field is static, so it is shared by every HomeFragment instance; the steps
                // below read it rather than the parameter.
                HomeFragment.suggestionsView = recyclerView;
                recyclerView.getAdapter();
                RecyclerView suggestionsView = HomeFragment.suggestionsView;
                if (suggestionsView != null) {
                    homeFragment.getActivity();
                    // A span count of 1 lays the suggestions out in a single column.
                    suggestionsView.setLayoutManager(new GridLayoutManager(homeFragment.getActivity(), 1));
                }
                suggestionsView = HomeFragment.suggestionsView;
                if (suggestionsView != null) {
                    suggestionsView.setAdapter(homeFragment.scrollHelper);
                }
                // isDismissed decides visibility.
                if (homeFragment.isDismissed) {
                    recyclerView = HomeFragment.suggestionsView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView = HomeFragment.suggestionsView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                suggestionsView = HomeFragment.suggestionsView;
                if (suggestionsView != null) {
                    Context context = homeFragment.requireContext();
                    recyclerView = HomeFragment.suggestionsView;
                    SuggestionClickCallback clickCallback = new SuggestionClickCallback(homeFragment);
                    // Taps on the list are routed through RecyclerTapListener to a
                    // SuggestionClickCallback bound to the home fragment.
                    suggestionsView.addOnItemTouchListener(new RecyclerTapListener(context, recyclerView, clickCallback));
                }
                popupWindow = homeFragment.popupWindow;
                if (popupWindow != null) {
                    SettingsBinding binding = homeFragment.binding;
                    if (binding != null) {
                        appCompatEditText = (AppCompatEditText) binding.playerView;
                    }
                    // Anchors the popup below the binding's edit text, 30 pixels down.
                    popupWindow.showAsDropDown(appCompatEditText, 0, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
