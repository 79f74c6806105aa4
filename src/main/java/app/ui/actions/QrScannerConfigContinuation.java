/*
 * Prepares QR scanner options and launches the fragment's scan result launcher with them. On the
 * first run the options are created, limited to the QR_CODE format, given a prompt text and four
 * boolean extras set to false, and then cached in the fragment's dialogHelper field. Later runs
 * skip setup and reuse the cached object, so any change made to its extras carries over to the
 * next scan. invoke builds a fresh instance bound to the same fragment before running.
 */
package app.ui.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.scan.ScanOptions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Arrays;
import kotlin.ResultKt;

public final class QrScannerConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment owner;

    public QrScannerConfigContinuation(HomeFragment homeFragment, Continuation continuation2) {
        super(2, continuation2);
        this.owner = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new QrScannerConfigContinuation(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrScannerConfigContinuation continuation = (QrScannerConfigContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.owner;
        // Setup runs only while nothing is cached. Clearing dialogHelper elsewhere would make the
        // next run build new options.
        if (homeFragment.dialogHelper == null) {
            (homeFragment.dialogHelper = new ScanOptions()).desiredFormats = Arrays.asList(new String[]{"QR_CODE"});
            ScanOptions scanOptions = homeFragment.dialogHelper;
            if (scanOptions != null) {
                // Each setting is a key/value pair in the options' extras map. Apart from the
                // prompt text, every value set here is false.
                scanOptions.extras.put("PROMPT_MESSAGE", "Scan QR code");
            }
            ScanOptions scanOptions2 = homeFragment.dialogHelper;
            if (scanOptions2 != null) {
                scanOptions2.extras.put("BEEP_ENABLED", Boolean.FALSE);
            }
            ScanOptions scanOptions3 = homeFragment.dialogHelper;
            if (scanOptions3 != null) {
                scanOptions3.extras.put("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            }
            ScanOptions scanOptions4 = homeFragment.dialogHelper;
            if (scanOptions4 != null) {
                scanOptions4.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
            }
            ScanOptions scanOptions5 = homeFragment.dialogHelper;
            if (scanOptions5 != null) {
                scanOptions5.extras.put("TORCH_ENABLED", Boolean.FALSE);
            }
        }
        ScanOptions scanOptions = homeFragment.dialogHelper;
        // The launcher receives the cached options object itself, so the scan uses whatever
        // settings it holds at this moment.
        homeFragment.getResultLauncher().launch(scanOptions);
        return Unit.INSTANCE;
    }
}
