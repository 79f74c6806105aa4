/*
 * Two-stage callback chain that makes a video download wait for permissions and network state.
 * Branch 0, built by the first constructor, waits for a boolean grant and then requests storage
 * permission, passing a branch 1 instance that carries the same values. Branch 1, on a grant,
 * either queues the download or shows a mobile-data or no-connection dialog; the choice depends on
 * whether isWifi is TRUE and on the network type string. The shared BooleanRef records that a
 * dialog was already handled, so later calls carrying the same ref skip it.
 */
package app.ui.actions;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import app.ads.AppUtils;
import app.dialogs.DialogUtils;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class NetworkPermissionCallback implements Function1 {
    /**
     * Set to 0 or 1 by whichever constructor was used; the two constructors differ only in
     * parameter order.
     */
    public final int branch;
    public final Activity activity;
    public final Boolean isWifi;
    public final String networkType;
    public final MainFragment fragment;
    public final GeneralVideoInfo info;
    /**
     * A mutable flag object handed on by reference, so every callback built from it sees and
     * updates the same handled state.
     */
    public final BooleanRef handled;

    public NetworkPermissionCallback(Activity activity, Boolean isWifi, String networkType, MainFragment mainFragment, GeneralVideoInfo generalVideoInfo, BooleanRef handled) {
        this.branch = 0;
        this.activity = activity;
        this.isWifi = isWifi;
        this.networkType = networkType;
        this.fragment = mainFragment;
        this.info = generalVideoInfo;
        this.handled = handled;
    }

    public NetworkPermissionCallback(Boolean isWifi, String networkType, MainFragment mainFragment, GeneralVideoInfo generalVideoInfo, BooleanRef handled, Activity activity) {
        this.branch = 1;
        this.isWifi = isWifi;
        this.networkType = networkType;
        this.fragment = mainFragment;
        this.info = generalVideoInfo;
        this.handled = handled;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object arg) {
        int branch = this.branch;
        // The argument must be a Boolean. false makes either branch return Unit with no effect.
        boolean booleanValue = ((Boolean) arg).booleanValue();
        switch (branch) {
            case 0:
                if (booleanValue) {
                    String type = this.networkType;
                    MainFragment mainFragment = this.fragment;
                    BooleanRef handledRef = this.handled;
                    Boolean wifi = this.isWifi;
                    GeneralVideoInfo generalVideoInfo = this.info;
                    // The next stage uses the second constructor, so it runs branch 1 when storage
                    // permission is granted.
                    AppUtils.requestStoragePermission(this.activity, new NetworkPermissionCallback(wifi, type, mainFragment, generalVideoInfo, handledRef, this.activity));
                }
                return Unit.INSTANCE;
            default:
                if (booleanValue) {
                    // Comparing with areEqual against TRUE treats a null isWifi the same as FALSE.
                    boolean wifiPreferred = Intrinsics.areEqual(this.isWifi, Boolean.TRUE);
                    String type2 = this.networkType;
                    MainFragment mainFragment2 = this.fragment;
                    GeneralVideoInfo generalVideoInfo2 = this.info;
                    if (wifiPreferred) {
                        // networkType must be non-null because equals is called on it directly.
                        // For example, "wifi" queues at once, while "mobileData" may ask for
                        // confirmation first.
                        if (type2.equals("wifi")) {
                            mainFragment2.queueDownload(generalVideoInfo2);
                        } else {
                            BooleanRef handledRef2 = this.handled;
                            if (type2.equals("mobileData")) {
                                // The dialog is offered at most once per shared flag. The flag is
                                // set even when the fragment or activity state prevented showing
                                // it, so it is not retried later.
                                if (!handledRef2.element) {
                                    Activity hostActivity = mainFragment2.getActivity();
                                    // The dialog is shown only while the fragment is added and not
                                    // detached and its activity is neither finishing nor
                                    // destroyed; any exception from showing it is printed and
                                    // swallowed.
                                    if (hostActivity != null && mainFragment2.isAdded() && !mainFragment2.isDetached()) {
                                        try {
                                            if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                                                // Confirming this dialog runs WifiConfirmCallback
                                                // mode 0, which sets the isWifi preference to false
                                                // and queues the download.
                                                DialogUtils.showMobileDataDialog(hostActivity, new WifiConfirmCallback(mainFragment2, generalVideoInfo2, 0));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    handledRef2.element = true;
                                }
                            } else if (!handledRef2.element) {
                                DialogUtils.showNoConnectionDialog(this.activity);
                                handledRef2.element = true;
                            }
                        }
                    } else if (!type2.equals("wifi") && !type2.equals("mobileData")) {
                        FragmentActivity requireActivity = mainFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        DialogUtils.showNoConnectionDialog(requireActivity);
                    } else {
                        mainFragment2.queueDownload(generalVideoInfo2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
