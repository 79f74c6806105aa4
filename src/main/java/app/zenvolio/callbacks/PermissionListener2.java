/*
 * Dexter listener for multi-permission requests whose behaviour depends on mode. Modes 0 and 1
 * expect an ActivityDpEditor as owner and save a screenshot when all permissions are granted, or
 * open the permission dialog when any was permanently denied. Any other mode expects a Function1
 * owner and invokes it with true only when all are granted. Rationale prompts are answered by
 * continuing the request without any explanation.
 */
package app.zenvolio.callbacks;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PermissionListener2 implements MultiplePermissionsListener {
    public final int mode;
    /**
     * Cast to ActivityDpEditor or Function1 depending on mode, so a mismatched owner throws
     * ClassCastException when the result arrives.
     */
    public final Object owner;
    public PermissionListener2(Object onwer, int mode) {
        this.mode=mode;
        this.owner= onwer;
    }
    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (mode){
            case 0:{
                permissionToken.continuePermissionRequest();
                break;
            }
            case 1:{
                permissionToken.continuePermissionRequest();
                break;
            }
            default: {
                if (permissionToken!=null) permissionToken.continuePermissionRequest();
            }
        }
    }
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (mode){
            case 0: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ActivityDpEditor.saveScreenshot((ActivityDpEditor) this.owner);
                }
                // Checked separately from the granted case; a denial that isn't permanent triggers
                // neither call.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ActivityDpEditor.showPermissionDialog((ActivityDpEditor) this.owner);
                }
                break;
            }
            case 1: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ActivityDpEditor.saveScreenshot((ActivityDpEditor) this.owner);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ActivityDpEditor.showPermissionDialog((ActivityDpEditor) this.owner);
                }
                break;
            }
            default: {
                // Denial in this mode is silent: the callback is only ever invoked with true,
                // never with false.
                if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((Function1) this.owner).invoke(Boolean.TRUE);
                }
            }
        }
    }
}
