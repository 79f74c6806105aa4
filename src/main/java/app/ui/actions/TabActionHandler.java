/*
 * Groups six browser-fragment callbacks behind one Function1, selected by caseId: the tab count
 * label, URL loading from the view model, a theme bottom sheet, switching to a selected tab, an
 * exit bottom sheet, and clearing redirectBlocked. Each case casts the argument to its own type,
 * so a handler must only receive the type its case expects. Case 4 wires its exit button to
 * another TabActionHandler with case 5. Case 2 routes its option clicks through an ActionInvoker.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.ads.ClickHandler;
import app.ads.CodeClickListener;
import app.binding.BrowserBinding;
import app.dispatch2.ActionInvoker;
import app.dispatch2.ObserverFunctionWrapper;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.NewTabs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TabActionHandler implements Function1 {
    public final int caseId;
    public final BrowserFragment fragment;
    /**
     * This field is static, so it is shared by all handlers. Case 3 removes the previous instance
     * before registering a new one with observeForever. observeForever registrations are not
     * removed automatically, so this keeps at most one registration from this class active.
     */
    private static ObserverFunctionWrapper homeUrlObserver;

    public TabActionHandler(BrowserFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Integer size = (Integer) obj;
                BrowserFragment fragment = this.fragment;
                // Case 0: a count of exactly zero shows the add_new_tab string, and any other
                // count is shown as its number, so 3 shows "3". A null count enters the first
                // branch but leaves the text unchanged.
                if (size == null || size.intValue() != 0) {
                    BrowserBinding browserBinding = fragment.binding;
                    if (browserBinding != null) {
                        TextView textView = browserBinding.countText;
                        if (textView != null && size != null)
                            textView.setText(size.toString());
                    }
                } else {
                    BrowserBinding browserBinding2 = fragment.binding;
                    if (browserBinding2 != null) {
                        TextView textView2 = browserBinding2.countText;
                        if (textView2 != null)
                            textView2.setText(fragment.getString(R.string.add_new_tab));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String url = (String) obj;
                BrowserFragment fragment2 = this.fragment;
                if (url != null) {
                    // Case 1: these names are internal page keys, not URLs. They skip loading but
                    // still reset urlLiveData. A real URL sets stopped, is loaded with headers,
                    // and the web view is resumed.
                    String[] strArr = {"Home", "History", "Bookmark", "Settings", "Whatsapp", "MostVisited", "Facebook", "Twitter"};
                    if (!CollectionsKt.listOf(strArr).contains(url)) {
                        fragment2.stopped = true;
                        fragment2.loadUrlWithHeaders(url);
                        fragment2.resumeWebView();
                    }
                    // Setting urlLiveData to null means a later observer will not receive the same
                    // URL again.
                    fragment2.getViewModel().urlLiveData.setValue(null);
                } else {
                    // A null URL falls back to initialUrl. String.valueOf turns a null initialUrl
                    // into the text "null".
                    fragment2.loadUrlWithHeaders(String.valueOf(fragment2.initialUrl));
                }
                return Unit.INSTANCE;
            case 2:
                Activity activity = (Activity) obj;
                // Case 2: checkNotNullParameter throws if the activity is null. The label is used
                // only in the exception message.
                Intrinsics.checkNotNullParameter(activity, "isLive");
                ActionInvoker listener = new ActionInvoker(5, activity, this.fragment);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_theme, null, false);
                // The required child views are looked up in order, and i always holds the ID being
                // checked. If a lookup returns null, the exception below therefore names the first
                // missing view. Some views are only checked for presence; the six text views
                // become the dialog's options.
                int i = 2131362543;
                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362543) != null) {
                    i = 2131362544;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362544) != null) {
                        i = 2131362545;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362545) != null) {
                            i = 2131362548;
                            if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362548) != null) {
                                i = 2131362549;
                                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362549) != null) {
                                    i = 2131362915;
                                    AppCompatTextView textView1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362915);
                                    if (textView1 != null) {
                                        i = 2131362923;
                                        AppCompatTextView textView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362923);
                                        if (textView2 != null) {
                                            i = 2131362927;
                                            AppCompatTextView textView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362927);
                                            if (textView3 != null) {
                                                i = 2131362935;
                                                AppCompatTextView textView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362935);
                                                if (textView4 != null) {
                                                    i = 2131362941;
                                                    AppCompatTextView textView5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362941);
                                                    if (textView5 != null) {
                                                        i = 2131362943;
                                                        AppCompatTextView textView6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362943);
                                                        if (textView6 != null) {
                                                            i = R.id.viewNative;
                                                            if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.viewNative) != null) {
                                                                bottomSheetDialog.setContentView((ConstraintLayout) inflate);
                                                                bottomSheetDialog.show();
                                                                // Each text view gets a CodeClickListener with the
                                                                // shared ActionInvoker, the dialog and a distinct
                                                                // index from 0 to 5. The order of these indices
                                                                // differs from the order of the lookups above.
                                                                textView5.setOnClickListener(new CodeClickListener(listener, bottomSheetDialog, 0));
                                                                textView2.setOnClickListener(new CodeClickListener(listener, bottomSheetDialog, 1));
                                                                textView4.setOnClickListener(new CodeClickListener(listener, bottomSheetDialog, 2));
                                                                textView1.setOnClickListener(new CodeClickListener(listener, bottomSheetDialog, 3));
                                                                textView6.setOnClickListener(new CodeClickListener(listener, bottomSheetDialog, 4));
                                                                textView3.setOnClickListener(new CodeClickListener(listener, bottomSheetDialog, 5));
                                                                return Unit.INSTANCE;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null. In that case the content view
                // is never set and the dialog is never shown.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                NewTabs selectedTabs = (NewTabs) obj;
                // Case 3: a tab whose host URL is the "Home" key is not loaded as a page. Instead,
                // the web view is destroyed, resultLiveData is cleared, the home URL observer is
                // replaced, and the fragment may be removed.
                boolean a2 = Intrinsics.areEqual(selectedTabs.getHostUrl(), "Home");
                BrowserFragment fragment3 = this.fragment;
                if (!a2) {
                    fragment3.loadUrlWithHeaders(selectedTabs.getHostUrl());
                } else {
                    BrowserBinding browserBinding3 = fragment3.binding;
                    if (browserBinding3 != null)
                        browserBinding3.webView.destroy();
                    fragment3.getViewModel().resultLiveData.postValue(null);
                    if (homeUrlObserver != null)
                        fragment3.getViewModel().urlLiveData.removeObserver(homeUrlObserver);
                    homeUrlObserver = new ObserverFunctionWrapper(5, new OpenSocialAppAction(2));
                    fragment3.getViewModel().urlLiveData.observeForever(homeUrlObserver);
                    FragmentActivity activity2 = fragment3.getActivity();
                    // Any other activity type, or none, skips the fragment removal.
                    if (!(activity2 instanceof MainActivity))
                        activity2 = null;
                    MainActivity mainActivity = (MainActivity) activity2;
                    if (mainActivity != null) {
                        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        androidx.fragment.app.FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                        // The removal and the back-stack pop happen only when the back stack has
                        // at least one entry. commitAllowingStateLoss lets the removal commit even
                        // after state has been saved.
                        if (supportFragmentManager.getBackStackEntryCount() > 0) {
                            aVar.remove(fragment3);
                            aVar.commitAllowingStateLoss();
                            supportFragmentManager.popBackStack();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Activity activity3 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity3, "isLive");
                // Case 4: the exit button's ClickHandler receives a case-5 handler on the same
                // fragment, which runs the default branch below.
                TabActionHandler listener2 = new TabActionHandler(this.fragment, 5);
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity3);
                View inflate2 = activity3.getLayoutInflater().inflate(R.layout.backpress_custom_dialog, null, false);
                // This uses the same required-view check as case 2: i3 tracks each lookup so the
                // exception names the missing view. Only the exit button is kept for wiring.
                int i3 = R.id.exitBtn;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.exitBtn);
                if (materialButton != null) {
                    i3 = R.id.exitImagee;
                    if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.exitImagee)) != null) {
                        i3 = R.id.progress;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.progress) != null) {
                            i3 = R.id.titleExit;
                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.titleExit)) != null) {
                                i3 = R.id.txtQuit;
                                if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.txtQuit)) != null) {
                                    i3 = R.id.viewNative;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.viewNative) != null) {
                                        bottomSheetDialog2.setContentView((ConstraintLayout) inflate2);
                                        bottomSheetDialog2.show();
                                        materialButton.setOnClickListener(new ClickHandler(bottomSheetDialog2, listener2, 1));
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                // Default branch, used by case 5 and any other id: true clears redirectBlocked,
                // and false leaves it unchanged. A null argument throws when unboxed.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.redirectBlocked = false;
                }
                return Unit.INSTANCE;
        }
    }
}
