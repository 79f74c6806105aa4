/*
 * Builds a screen where the user picks from a fixed list of options and can send suggestions to
 * Firestore. onCreate checks each required child view, builds the binding, gets or creates the
 * default Firestore instance from the app's Firestore component, registers back handling, and
 * wires a list adapter, a button and a text view. The button's opacity is set once, at creation,
 * from whether the adapter's items list is empty. saveOtherSuggestion writes a text-and-time map
 * to a given document and sends failures to showSubmitError, which shows a toast on the UI thread.
 * onSuggestionsSent thanks the user and moves to the main screen.
 */
package free.video.downloader.statussaver.activity;

import app.callbacks.MultiTargetCallback;
import app.callbacks.SuggestionLambda;
import app.download.ui.MultiViewAdapter;
import app.navigation.ActionRunnable;
import app.ui.dialogs.ViewClickListener;
import app.ads.ClickHandler;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import app.binding.ListRowBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import firebase.FirebaseAppRef;

import free.video.downloader.statussaver.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import firestore.FirestoreComponent;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

public final class ActivityUserSuggestion extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ListRowBinding binding;
    public final ActionRunnable backPressedCallback$delegate = new ActionRunnable(4, this, false);
    /**
     * Assigned once in onCreate and null before then; any write that goes through it must happen
     * after onCreate.
     */
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both system bars use the light style. Each call passes the same colour resource as both
        // of its colour arguments.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131100492), ContextCompat.getColor(this, 2131100492)), SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683)));
        View inflate = getLayoutInflater().inflate(2131558452, null, false);
        // The same pattern as the other screens applies: i10 tracks the ID under check, and a
        // failed lookup falls through to the throw at the end of the method.
        int i10 = R.id.SearchLayout;
        // This view is only checked for presence and is not kept.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.SearchLayout)) != null) {
            i10 = R.id.editTextName;
            TextInputEditText editTextName = ViewBindings.findChildViewById(inflate, R.id.editTextName);
            if (editTextName != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i10 = R.id.linearMain;
                MaterialCardView linearMain = ViewBindings.findChildViewById(inflate, R.id.linearMain);
                if (linearMain != null) {
                    i10 = R.id.linearOn;
                    MaterialButton linearOn = ViewBindings.findChildViewById(inflate, R.id.linearOn);
                    if (linearOn != null) {
                        i10 = R.id.searchRecycler;
                        RecyclerView searchRecycler = ViewBindings.findChildViewById(inflate, R.id.searchRecycler);
                        if (searchRecycler != null) {
                            i10 = R.id.txtGetLatestBuzzNews;
                            AppCompatTextView txtGetLatestBuzzNews = ViewBindings.findChildViewById(inflate, R.id.txtGetLatestBuzzNews);
                            if (txtGetLatestBuzzNews != null) {
                                i10 = R.id.txtTip;
                                AppCompatTextView textView = ViewBindings.findChildViewById(inflate, R.id.txtTip);
                                // txtTip is required to exist but is not passed to the binding.
                                if (textView != null) {
                                                            // The root ConstraintLayout is passed twice; the
                                                            // field read back below as rootLayout is cast to
                                                            // ConstraintLayout.
                                                            this.binding = new ListRowBinding(constraintLayout, editTextName, constraintLayout, linearMain, linearOn, searchRecycler, txtGetLatestBuzzNews, 3);
                                    setContentView(constraintLayout);
                                    ListRowBinding userSuggestionBinding = this.binding;
                                    ConstraintLayout rootLayout = userSuggestionBinding != null ? (ConstraintLayout) userSuggestionBinding.w : null;
                                    Intrinsics.checkNotNull(rootLayout);
                                    MultiTargetCallback multiTargetCallback = new MultiTargetCallback(5);
                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, multiTargetCallback);
                                    FirestoreComponent firestoreComponent = (FirestoreComponent) FirebaseAppRef.getInstance().get(FirestoreComponent.class);
                                    // Throws with this message if the Firebase app has no
                                    // Firestore component registered.
                                    Intrinsics.checkNotNull(firestoreComponent, "Firestore component is not present.");
                                    FirebaseFirestore defaultFirestore;
                                    // The lookup and the insert run under the component's lock, so
                                    // two callers cannot both create an instance for the
                                    // "(default)" key. The first caller creates and caches it, and
                                    // later callers reuse the cached one.
                                    synchronized (firestoreComponent) {
                                        defaultFirestore = (FirebaseFirestore) firestoreComponent.instances.get("(default)");
                                        if (defaultFirestore == null) {
                                            defaultFirestore = FirebaseFirestore.a(firestoreComponent.context, firestoreComponent.app, firestoreComponent.authProvider, firestoreComponent.appCheckProvider, firestoreComponent, firestoreComponent.metadataProvider);
                                            firestoreComponent.instances.put("(default)", defaultFirestore);
                                        }
                                    }
                                    this.firestore = defaultFirestore;
                                    getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback$delegate);
                                    // The labels appear in display order, with "Others" last.
                                    // SuggestionLambda receives this activity.
                                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(
                                            CollectionsKt.listOf(new String[]{
                                                    "WhatsApp",
                                                    "Facebook",
                                                    "Instagram",
                                                    "Twitter",
                                                    "Thread",
                                                    "Dailymotion",
                                                    "Vimeo",
                                                    "Imdb",
                                                    "Youtube",
                                                    "Vidmate video",
                                                    "Pinterest",
                                                    "Linkedin",
                                                    "Fandom",
                                                    "9Gag",
                                                    "Tiktok",
                                                    "Share chat",
                                                    "Unsplash",
                                                    "Adult sites",
                                                    "Others"
                                            }),
                                            new SuggestionLambda(this, 0)
                                    );
                                    ListRowBinding userSuggestionBinding2 = this.binding;
                                    if (userSuggestionBinding2 != null) {
                                        ((RecyclerView) userSuggestionBinding2.z).setAdapter(multiViewAdapter);
                                    }
                                    ListRowBinding userSuggestionBinding3 = this.binding;
                                    if (userSuggestionBinding3 != null) {
                                        ((MaterialButton) userSuggestionBinding3.y).setOnClickListener(new ClickHandler(4, multiViewAdapter, this));
                                    }
                                    ListRowBinding userSuggestionBinding4 = this.binding;
                                    if (userSuggestionBinding4 != null) {
                                        ((AppCompatTextView) userSuggestionBinding4.A).setOnClickListener(new ViewClickListener(this, 5));
                                    }
                                    // This runs only once, during onCreate. The alpha is 0.5 when
                                    // the items list is empty and 1.0 otherwise; nothing in this
                                    // class updates it later.
                                    boolean isEmpty = ((ArrayList) multiViewAdapter.items).isEmpty();
                                    ListRowBinding userSuggestionBinding5 = this.binding;
                                    if (userSuggestionBinding5 != null) {
                                        ((MaterialButton) userSuggestionBinding5.y).setAlpha(!isEmpty ? 1.0f : 0.5f);
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message names the resource for i10.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    /**
     * Finishing here removes the suggestion screen from the back stack, so back from the main
     * screen does not return to it.
     */
    public final void openMainActivity() {
        startActivity(new Intent(this, (Class<?>) MainActivity.class));
        finish();
    }

    /**
     * The "Others" answer of SuggestionCountCoroutine: once its new random document could be
     * reached, the entered text is written there.
     */
    public final void saveOtherSuggestion(String text, com.google.firebase.firestore.DocumentReference docRef) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        // Null text is stored as an empty string, and other text is trimmed; for example, "  more
        // " is stored as "more".
        data.put("text", text == null ? "" : text.trim());
        // Milliseconds since the epoch, taken from the device clock.
        data.put("time", System.currentTimeMillis());
        // set() replaces the whole document with this map. Only failure has a listener here, so a
        // successful write gives no callback from this method.
        docRef.set(data).addOnFailureListener(this::showSubmitError);
    }

    /** A write of the suggestions failed: the reason is shown, and the screen stays open. */
    public final void showSubmitError(Exception exception) {
        // Falls back to a fixed text when there is no exception or the exception has no message.
        String message = exception != null && exception.getMessage() != null ? exception.getMessage() : "Could not send";
        // runOnUiThread runs the toast at once when called on the main thread and posts it
        // otherwise, so this can be called from any thread.
        runOnUiThread(() -> android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show());
    }

    /** All suggestion writes are started (main thread): thanks the user and opens the main screen. */
    public final void onSuggestionsSent() {
        // The toast is shown before openMainActivity finishes this activity.
        android.widget.Toast.makeText(this, "Thank you for your feedback", android.widget.Toast.LENGTH_SHORT).show();
        openMainActivity();
    }
}
