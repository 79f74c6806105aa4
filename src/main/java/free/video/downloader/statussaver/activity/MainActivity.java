/*
 * Hosts the home screen. It inflates the main layout, applies edge-to-edge insets and requests ad
 * consent, then starts ads only once consent allows it. Startup is gated on
 * ActivitySplash.applicationConfig, which either runs a Play in-app update check or shows a
 * non-cancelable dialog pointing at another package. Shared text or viewed URIs from onCreate or
 * onNewIntent are pushed into the view model's statusLiveData after the clipboard is cleared.
 * checkForAppUpdate must run before startUpdateFlow, the retry path or onDestroy can use
 * appUpdateManager and installStateListener. onActivityResult handles the update result under
 * request code 123 and also records folder-tree grants for the two status directories.
 */
package free.video.downloader.statussaver.activity;

import app.ads.AppUtils;

import app.shared.OwnerRef;

import app.dispatch2.HomeViewModel;

import app.ui.dialogs.ViewClickListener;

import tasks.ErrorAction;

import kotlin.Lazy;
import app.core.LazyImpl;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import app.db.query.LazyInitializer;

import app.callbacks.InstallStateListener;
import app.callbacks.MultiCallback;
import app.callbacks.MultiTargetCallback;
import app.callbacks.DialogClickListener;
import app.callbacks.AdsInitCoroutine;
import app.callbacks.UpdateInfoHandler;

import kotlin.LazyKt;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.material.snackbar.Snackbar;
import android.view.ViewGroup;

import kotlin.text.StringsKt;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


import androidx.viewbinding.ViewBindings;

import app.binding.BioHolder;



import logging.ErrorLogger;

import com.google.android.ump.ConsentRequestParameters;

import androidx.core.content.ContextCompat;

import app.ads.AppPrefs;
import app.ads.StoriesStore;
import app.ads.CarouselUpdateRunnable;
import app.ads.ClickHandler;

import free.video.downloader.statussaver.R;

public final class MainActivity extends AppCompatActivity {
    public static boolean hasOpenedAppFromNotification;
    /**
     * Set to true whenever a text share or a VIEW intent with data is taken in. It is static, so
     * it stays set across activity instances in the same process, and nothing here resets it.
     */
    public static boolean hasSharedContent;
    /**
     * Created only by checkForAppUpdate. While it is null, startUpdateFlow, the retry path for
     * request code 123 and the unregister in onDestroy all skip their update work.
     */
    public AppUpdateManager appUpdateManager;
    public BioHolder binding;
    /**
     * Consent status object from the consent SDK, stored in onCreate. loadAds is called there only
     * if it reports that ads can be requested.
     */
    public zzj consentInformation;
    /**
     * Registered with appUpdateManager in checkForAppUpdate and unregistered in onDestroy. Both
     * fields must be non-null for the unregister to run.
     */
    public InstallStateListener installStateListener;

    /**
     * The Lazy caches the receiver instance, so onCreate registers and onDestroy unregisters the
     * very same object.
     */
    public final LazyImpl connectivityReceiver = new LazyImpl(new LazyInitializer(5));
    /**
     * onActivityResult writes the standard-folder preferences only when the granted tree URI
     * arrives under this request code. The business folder uses 555 on the next line.
     */
    public final int whatsappRequestCode = 444;
    public final int whatsappBusinessRequestCode = 555;
    /**
     * Created on the first getMainViewModel call. LazyThreadSafetyMode.NONE does no locking, so it
     * must only be read from one thread; here that is the main thread in lifecycle callbacks.
     */
    public final Object mainViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 11));
    public final LazyImpl preferenceManager = new LazyImpl(new LazyInitializer(6));
    /**
     * Latch that lets loadAds launch its work at most once per activity instance.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);

    /**
     * getAndSet(true) returns the previous value, so the first caller sees false and proceeds
     * while every later call returns at once. The ad initialisation runs as AdsInitCoroutine in a
     * scope built on the IO dispatcher.
     */
    public final void loadAds() {
        if (adsRequested.getAndSet(true)) return;
        CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        CoroutineBuilders.launch(
                CoroutineBuilders.createScope(Dispatchers.getIO()),
                null,
                new AdsInitCoroutine(this, null),
                3
        );
    }

    /**
     * Shows a snackbar on the content root with duration -2 (LENGTH_INDEFINITE), so it stays until
     * acted on or dismissed. Its Install action is handled by ViewClickListener(this, 8).
     */
    public final void showUpdateReadySnackbar() {
        View rootView = findViewById(R.id.content);
        Snackbar snackBar = Snackbar.make(
                rootView,
                "New app is ready!",
                -2
        );
        ViewClickListener action = new ViewClickListener(this, 8);
        snackBar.setAction("Install", action);
        int snackColor = getColor(R.color.white);
        // Reaches the action button by treating the snackbar view's first child as a
        // SnackbarContentLayout. The cast throws ClassCastException if the Material layout is
        // arranged differently.
        SnackbarContentLayout actionTextView = (SnackbarContentLayout) ((ViewGroup) snackBar.getView()).getChildAt(0);
        actionTextView.getActionView().setTextColor(snackColor);
        snackBar.show();
    }

    /**
     * Starts the Play update flow with request code 123, so the outcome lands in the requestCode
     * == 123 branch of onActivityResult. It does nothing while appUpdateManager is null or
     * updateInfo is null. A SendIntentException is only printed.
     */
    public final void startUpdateFlow(AppUpdateInfo updateInfo, int updateType) {
        try {
            if (appUpdateManager != null) {
                AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(updateType);
                // The flag keeps the same update flow from being started twice
                if (updateInfo != null) {
                    appUpdateManager.startUpdateFlowForResult(updateInfo, this, updateOptions, 123);
                    return;
                }
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two kinds of result in sequence: first any folder-tree grant carried in the intent
     * data, then, for request code 123, the outcome of the in-app update. An exception in the
     * first part is logged and does not stop the second.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Entered when the result is RESULT_OK (-1) or any intent came back. A null intent
            // yields null data and falls through.
            if (resultCode == -1 || intent != null) {
                Uri intentData = intent != null ? intent.getData() : null;
                if (intentData != null) {
                    String uriString = intentData.toString();
                    String whatsBusinessUriString = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
                    // Exact string match against the business status folder tree. Example: a grant
                    // for this URI under request code 555 takes read permission and stores four
                    // preferences, while the same URI under 444 only takes the permission.
                    if (Intrinsics.areEqual(uriString, whatsBusinessUriString)) {
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the read grant persists and
                        // the stored URI string stays usable on later launches.
                        getContentResolver().takePersistableUriPermission(intentData, 1);
                        if (requestCode == whatsappBusinessRequestCode) {
                            getPreferenceManager().setString("whatsapp", "wb");
                            getPreferenceManager().setBoolean("whatsappBusiness", true);
                            getPreferenceManager().setBoolean("WHATSAPP_BUSINESS_STATUS", true);
                            getPreferenceManager().setString("WHATSAPP_BUSINESS_FOLDER_URI", intentData.toString());
                        }
                    } else {
                        String whatsUriString = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                        // The standard status folder gets the same handling, but its preferences
                        // are recorded only under request code 444.
                        if (Intrinsics.areEqual(uriString, whatsUriString)) {
                            getContentResolver().takePersistableUriPermission(intentData, 1);
                            if (requestCode == whatsappRequestCode) {
                                getPreferenceManager().setString("whatsapp", "w");
                                getPreferenceManager().setBoolean("whatsapp11", true);
                                getPreferenceManager().setBoolean("WHATSAPP_STATUS", true);
                                getPreferenceManager().setString("FOLDER_URI", intentData.toString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("onActivityResult "), "MainActivity__");
        }
        // Update result codes: -1 (RESULT_OK) means the update was accepted, 0 (RESULT_CANCELED)
        // means the user declined, and any other code is treated as a failure.
        if (requestCode == 123) {
            if (resultCode != -1) {
                if (resultCode != 0) {
                    Toast.makeText(getApplicationContext(), "Update Failed!", 1).show();
                    // On failure the update info is fetched again and passed to the same handler
                    // pairing checkForAppUpdate uses. Type 0 pairs UpdateInfoHandler 0 with
                    // ErrorAction 4, and any other type pairs 1 with 5, so the update can be
                    // offered again.
                    if (ActivitySplash.applicationConfig.getUpdatedType() == 0) {
                        Task updateTask = appUpdateManager != null ? appUpdateManager.getAppUpdateInfo() : null;
                        if (updateTask != null) {
                            updateTask.addOnSuccessListener(new ErrorAction(new UpdateInfoHandler(this, 0), 4));
                        }
                    } else {
                        Task updateTask = appUpdateManager != null ? appUpdateManager.getAppUpdateInfo() : null;
                        if (updateTask != null) {
                            updateTask.addOnSuccessListener(new ErrorAction(new UpdateInfoHandler(this, 1), 5));
                        }
                    }
                } else {
                    // When the user cancels and the configured type is 1, a blocking dialog is
                    // shown; any other type only shows a toast.
                    if (ActivitySplash.applicationConfig.getUpdatedType() == 1) {
                        View inflate = getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
                        // Required views are checked in order; the first missing one is reported
                        int missingId = R.id.btnNo;
                        AppCompatTextView btnNo = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnNo);
                        MaterialButton btnYes = null;
                        if (btnNo != null) {
                            missingId = R.id.btnYes;
                            btnYes = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnYes);
                            if (btnYes != null) {
                                missingId = 2131362438;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362438) != null) {
                                    missingId = 2131363344;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363344) != null) {
                                        missingId = 2131363345;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363345) != null) {
                                            missingId = 0;
                                        }
                                    }
                                }
                            }
                        }
                        if (missingId != 0) {
                            String resourceName = inflate.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        // Builds a full-width, wrap-content, centred dialog (-1, -2 and 17 are
                        // MATCH_PARENT, WRAP_CONTENT and Gravity.CENTER). It has no title bar and
                        // a transparent window background, so the layout's own shape shows.
                        Dialog dialog = new Dialog(this, R.style.CustomDialog);
                        dialog.requestWindowFeature(1);
                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                        dialog.setContentView(rootView);
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        android.view.Window window1 = dialog.getWindow();
                        layoutParams.copyFrom(window1 != null ? window1.getAttributes() : null);
                        layoutParams.width = -1;
                        layoutParams.height = -2;
                        layoutParams.gravity = 17;
                        android.view.Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        android.view.Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setAttributes(layoutParams);
                        }
                        // Not cancelable, so back presses and outside taps cannot dismiss it; only
                        // the two buttons, through DialogClickListener, act on it.
                        dialog.setCancelable(false);
                        dialog.show();
                        // btnNo and btnYes are non-null here, because the check above throws
                        // unless every required view was found.
                        btnNo.setOnClickListener(new DialogClickListener(dialog, this, 0));
                        btnYes.setOnClickListener(new DialogClickListener(dialog, this, 1));
                    } else {
                        Toast.makeText(getApplicationContext(), "Update cancel", 1).show();
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Update running in the background please wait!", 1).show();
            }
        }
        return;
    }

    /**
     * The order of steps matters. The binding must exist before insets are attached, consent is
     * requested before the ad check, and the connectivity receiver is registered so onDestroy can
     * unregister it. A missing bottomNavigationHome view throws NullPointerException before
     * setContentView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int lightColor = ContextCompat.getColor(this, R.color.white);
        int darkColor = ContextCompat.getColor(this, R.color.white);
        // Both system bars use light styles with white scrims in light and dark mode alike.
        SystemBarStyle checkView = SystemBarStyle.Companion.light(lightColor, darkColor);
        int lightColor2 = ContextCompat.getColor(this, R.color.white);
        int darkColor2 = ContextCompat.getColor(this, R.color.white);
        EdgeToEdge.enable(
                this,
                checkView,
                SystemBarStyle.Companion.light(lightColor2, darkColor2)
        );
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
        int id = R.id.bottomNavigationHome;
        String id2 = "Missing required view with ID: ";
        FragmentContainerView bottomNav = (FragmentContainerView) ViewBindings.findChildViewById(inflate, id);
        if ((FragmentContainerView) bottomNav == null) {
            String name = inflate.getResources().getResourceName(id);
            throw new NullPointerException(id2.concat(name));
        }
        ConstraintLayout rootView = (ConstraintLayout) inflate;
        binding = new BioHolder(13, rootView, rootView);
        setContentView(rootView);
        ConstraintLayout root = binding != null ? (ConstraintLayout) binding.root : null;
        Intrinsics.checkNotNull(root);
        int n = 8;
        MultiTargetCallback insetsListener = new MultiTargetCallback(n);
        // Edge-to-edge drawing leaves insets to the app, so the root's window insets are handed to
        // MultiTargetCallback(8).
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().build();
        // Gets the consent information object from the consent SDK. The update request takes
        // MultiCallback as its success listener and MultiTargetCallback(9) as its failure
        // listener.
        zzj consentInfo = zza.zza(this).zzb();
        consentInformation = consentInfo;
        if (consentInfo != null) {
            MultiCallback methodReference = new MultiCallback(this, 0);
            MultiTargetCallback methodReference2 = new MultiTargetCallback(9);
            consentInfo.requestConsentInfoUpdate(this, requestParameters, methodReference, methodReference2);
        }
        // Checked straight after the request is sent, so it reflects the consent status known at
        // this moment. The latch in loadAds keeps any second start harmless.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            loadAds();
        }
        // When the config marks the app live, an update check runs only if updates are enabled.
        // Otherwise a non-cancelable dialog is shown whose button passes newPackage to
        // ClickHandler(8, ...).
        if (ActivitySplash.applicationConfig.getAppLiveStatus()) {
            if (ActivitySplash.applicationConfig.getUpdatedStatus()) {
                checkForAppUpdate();
            }
        }
        else {
            String newPackage = ActivitySplash.applicationConfig.getNewPackage();
            LayoutInflater layoutInflater2 = getLayoutInflater();
            View updateDialog = layoutInflater2.inflate(R.layout.custom_update_dialog, null, false);
            String str4 = "Missing required view with ID: ";
            // Required views are checked in order; the first missing one is reported
            int missingId = R.id.btnUpdate;
            MaterialButton updateBtn = (MaterialButton) ViewBindings.findChildViewById(updateDialog, R.id.btnUpdate);
            if (updateBtn != null) {
                missingId = 2131362438;
                if ((AppCompatImageView) ViewBindings.findChildViewById(updateDialog, 2131362438) != null) {
                    missingId = 2131363344;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(updateDialog, 2131363344) != null) {
                        missingId = 2131363345;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(updateDialog, 2131363345) != null) {
                            missingId = 2131363370;
                            if (ViewBindings.findChildViewById(updateDialog, 2131363370) != null) {
                                missingId = 0;
                            }
                        }
                    }
                }
            }
            if (missingId != 0) {
                String resName = updateDialog.getResources().getResourceName(missingId);
                throw new NullPointerException(str4.concat(resName));
            }
            ConstraintLayout updateRoot = (ConstraintLayout) updateDialog;
            Dialog updateDialogObj = new Dialog(this, R.style.CustomDialog);
            updateDialogObj.requestWindowFeature(1);
            updateDialogObj.setContentView(updateRoot);
            WindowManager.LayoutParams updateParams = new WindowManager.LayoutParams();
            android.view.Window updateWindow1 = updateDialogObj.getWindow();
            updateParams.copyFrom(updateWindow1 != null ? updateWindow1.getAttributes() : null);
            updateParams.width = -1;
            updateParams.height = -2;
            updateParams.gravity = 17;
            android.view.Window updateWindow2 = updateDialogObj.getWindow();
            if (updateWindow2 != null) {
                updateWindow2.setBackgroundDrawable(new ColorDrawable(0));
            }
            android.view.Window updateWindow3 = updateDialogObj.getWindow();
            if (updateWindow3 != null) {
                updateWindow3.setAttributes(updateParams);
            }
            updateDialogObj.setCancelable(false);
            updateDialogObj.show();
            updateBtn.setOnClickListener(new ClickHandler(8, this, newPackage));
        }
        // EXTRA_TEXT defaults to an empty string, so a SEND intent without text still posts "" to
        // statusLiveData.
        String shareAction = getIntent().getStringExtra("android.intent.extra.TEXT");
        if (shareAction == null) shareAction = "";
        if (StringsKt.equals(getIntent().getAction(), "android.intent.action.SEND", false)) {
            String type = getIntent().getType();
            if (type != null) {
                String shareText2 = "text/";
                // Case-sensitive prefix check: text/plain and text/html pass, TEXT/plain does not.
                boolean hasShare = StringsKt.startsWith(type, shareText2, false);
                if (hasShare) {
                    hasSharedContent = true;
                    try {
                        Object clipboardObj = getSystemService("clipboard");
                        ClipboardManager clipboard = clipboardObj instanceof ClipboardManager ? (ClipboardManager) clipboardObj : null;
                        // The clipboard is overwritten with an empty plain-text clip. Any failure
                        // here is swallowed, so the shared value still reaches the view model.
                        ClipData clip = ClipData.newPlainText("label", "");
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                    } catch (Exception ex) {
                        // ignore
                    }
                    getMainViewModel().statusLiveData.setValue(shareAction);
                }
            }

        } else {
            Intent intentValue = getIntent();
            // A VIEW intent counts only when it carries a data URI, whose string form is posted to
            // statusLiveData.
            if (intentValue != null && StringsKt.equals(getIntent().getAction(), "android.intent.action.VIEW", false)) {
                Intent viewIntent2 = getIntent();
                Uri data = viewIntent2.getData();
                if (data != null) {
                    hasSharedContent = true;
                    try {
                        Object clipboardObj2 = getSystemService("clipboard");
                        ClipboardManager clipboard2 = clipboardObj2 instanceof ClipboardManager ? (ClipboardManager) clipboardObj2 : null;
                        ClipData clip2 = ClipData.newPlainText("label", "");
                        if (clipboard2 != null) {
                            clipboard2.setPrimaryClip(clip2);
                        }
                    } catch (Exception ex2) {
                        // ignore
                    }
                    getMainViewModel().statusLiveData.setValue(data.toString());
                }
            }
        }
        BroadcastReceiver receiver1 = (BroadcastReceiver) connectivityReceiver.getValue();
        // Registered for CONNECTIVITY_CHANGE broadcasts. It must be paired with the unregister in
        // onDestroy.
        this.registerReceiver(receiver1, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        String percentageKey = getIntent().getStringExtra("percentage");
        // Only the exact values 66 and 100 are persisted; any other or missing percentage extra
        // leaves the stored value unchanged.
        if (StringsKt.equals(percentageKey, "66", false) || StringsKt.equals(percentageKey, "100", false)) {
            AppPrefs prefs = getPreferenceManager();
            String percentageString = "percentage";
            prefs.setString(percentageString, percentageKey);
        }
        return;
    }

    /**
     * Deletes the whole cache directory on every destroy, including recreation, so cached files do
     * not outlive the activity instance. The install listener is unregistered only if
     * checkForAppUpdate ran.
     */
    @Override
    public final void onDestroy() {
        File cacheDir = getCacheDir();
        Intrinsics.checkNotNull(cacheDir);
        AppUtils.deleteDirectory(cacheDir);
        BroadcastReceiver connectivityReceiver = (BroadcastReceiver) this.connectivityReceiver.getValue();
        unregisterReceiver(connectivityReceiver);
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onDestroy();
    }

    /**
     * setIntent replaces the stored intent, so later getIntent calls see the new one. Unlike
     * onCreate, a percentage of 66 or 100 also sets toastLiveData to true. A text share here needs
     * the type to equal text/plain ignoring case, rather than any text/ prefix, and VIEW intents
     * are not handled.
     */
    @Override
    public final void onNewIntent(Intent newIntent) {
        Intrinsics.checkNotNullParameter(newIntent, "intent");
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        String percentage = newIntent.getStringExtra("percentage");
        String percent100 = "100";
        String percent66 = "66";
        if (StringsKt.equals(percentage, percent66, false) || StringsKt.equals(percentage, percent100, false)) {
            getPreferenceManager().setString("percentage", percentage);
            getMainViewModel().toastLiveData.setValue(Boolean.TRUE);
        }
        if (newIntent.hasExtra("android.intent.extra.TEXT") && StringsKt.equals(newIntent.getType(), "text/plain", false)) {
            String textExtra = newIntent.getStringExtra("android.intent.extra.TEXT");
            hasSharedContent = true;
            try {
                Object clipboardService = getSystemService("clipboard");
                ClipboardManager clipboard = null;
                if (clipboardService instanceof ClipboardManager) {
                    clipboard = (ClipboardManager) clipboardService;
                }
                ClipData clip = ClipData.newPlainText("label", "");
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            } catch (Exception e) {
                // ignore
            }
            HomeViewModel mainViewModel = getMainViewModel();
            mainViewModel.statusLiveData.setValue(textExtra);
        }
    }

    @Override
    public final void onResume() {
        // Posts CarouselUpdateRunnable(this, 26) to the main thread 1000 ms after each resume, so
        // it runs again on every return to the screen.
        new Handler(Looper.getMainLooper()).postDelayed(new CarouselUpdateRunnable(this, 26), 1000L);
        super.onResume();
    }

    /**
     * Applies the saved language by changing the process-wide default Locale and this activity's
     * resource configuration. It falls back to en when the preference store is null or the key is
     * unset. It then writes the value back: with the key unset, both reads give en and the store
     * ends up holding en.
     */
    @Override
    public final void onStart() {
        super.onStart();
        String langCode = StoriesStore.prefs != null
                ? StoriesStore.prefs.getString("isLanguageWebBrowserInstaDownload", "en")
                : "en";
        if (langCode == null) {
            langCode = "en";
        }
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        this.getResources().updateConfiguration(
                configuration,
                this.getResources().getDisplayMetrics()
        );
        String lang = StoriesStore.prefs != null
                ? StoriesStore.prefs.getString("isLanguageWebBrowserInstaDownload", "en")
                : "en";
        if (lang == null) {
            lang = "en";
        }
        SharedPreferences pref = StoriesStore.prefs;
        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("isLanguageWebBrowserInstaDownload", lang);
            edit.apply();
        }
    }

    @Override
    public final void recreate() {
        // The slide-left animation pair is set before super.recreate, so it applies to the
        // transition into the rebuilt activity.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        super.recreate();
    }

    /**
     * Creates the update manager and registers the install listener before asking for update info,
     * so install state changes after the query reach the listener. Config type 0 routes the info
     * to UpdateInfoHandler 0 wrapped in ErrorAction 4; any other type uses handler 1 with
     * ErrorAction 5. This matches the retry path in onActivityResult.
     */
    public final void checkForAppUpdate() {
        Context context = this.getApplicationContext();
        AppUpdateManager appUpdateManagerLocal = AppUpdateManagerFactory.create(context);
        this.appUpdateManager = appUpdateManagerLocal;
        InstallStateListener listener = new InstallStateListener(this);
        this.installStateListener = listener;
        if (appUpdateManagerLocal != null) {
            appUpdateManagerLocal.registerListener(listener);
        }
        Task manageListener2 = null;
        if (ActivitySplash.applicationConfig.getUpdatedType() == 0) {
            Task listener2 = this.appUpdateManager != null ? this.appUpdateManager.getAppUpdateInfo() : null;
            if (listener2 != null) {
                UpdateInfoHandler updateHandler = new UpdateInfoHandler(this, 0);
                listener2.addOnSuccessListener(new ErrorAction(updateHandler, 4));
            }
            return;
        }
        if (this.appUpdateManager != null) {
            manageListener2 = this.appUpdateManager.getAppUpdateInfo();
        }
        if (manageListener2 != null) {
            UpdateInfoHandler handler = new UpdateInfoHandler(this, 1);
            manageListener2.addOnSuccessListener(new ErrorAction(handler, 5));
        }
    }

    public final HomeViewModel getMainViewModel() {
        // mainViewModel is declared as Object, so it is cast back to Lazy. The first call creates
        // the HomeViewModel through OwnerRef(this, 11).
        return (HomeViewModel) ((Lazy) this.mainViewModel).getValue();
    }

    public final AppPrefs getPreferenceManager() {
        // Every call returns the same AppPrefs instance cached by the LazyImpl.
        return (AppPrefs) this.preferenceManager.getValue();
    }
}
