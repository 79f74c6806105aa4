/*
 * Captures the browser fragment's web view into a bitmap and shows it in the preview image. It
 * then makes the content view visible and plays the MULTI_LAYER animation. The bitmap is written
 * into the Ref.ObjectRef passed in, so anyone holding that ref sees the same capture. The body
 * changes views, so it has to run on the main thread. There is no suspension point, so it finishes
 * in a single invokeSuspend call.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import app.binding.BrowserBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class CaptureViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment viewModel;
    /**
     * Receives the captured bitmap; it is set to null when creation or drawing fails.
     */
    public final Ref.ObjectRef<Bitmap> respond;

    public CaptureViewCoroutine(BrowserFragment viewModel, Ref.ObjectRef<Bitmap> bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.respond = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both fields into a fresh instance, so each launch gets its own state machine
        // bound to the given continuation.
        return new CaptureViewCoroutine(this.viewModel, this.respond, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CaptureViewCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ref.ObjectRef<Bitmap> respond = this.respond;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(obj);
        BrowserFragment fragment = this.viewModel;
        BrowserBinding binding = fragment.binding;
        // Without a web view nothing is captured and the preview is left alone, but the content
        // view and animation below still run.
        if ((binding != null ? binding.webView : null) != null) {
            try {
                View webView;
                int width;
                if (binding != null && (webView = binding.webView) != null) {
                    width = webView.getWidth();
                } else {
                    width = 0;
                }
                BrowserBinding binding2 = fragment.binding;
                View webView2;
                int height;
                if (binding2 != null && (webView2 = binding2.webView) != null) {
                    height = webView2.getHeight();
                } else {
                    height = 0;
                }
                // The bitmap is sized to the view's current width and height. A view that has not
                // been laid out yet measures 0, createBitmap throws for a zero width or height,
                // and the catch then leaves the ref null.
                respond.element = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                BrowserBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    View target = binding3.webView;
                    if (target != null) {
                        Bitmap captured = respond.element;
                        Intrinsics.checkNotNull(captured);
                        // Drawing the view onto a canvas backed by the bitmap fills the bitmap
                        // with the view's current rendering.
                        target.draw(new Canvas(captured));
                    }
                }
            } catch (Exception e) {
                // Any failure during creation or drawing discards the capture, so the preview is
                // skipped instead of showing a partly drawn bitmap.
                respond.element = null;
            }
            if (respond.element != null) {
                BrowserBinding previewBinding = fragment.binding;
                if (previewBinding != null) {
                    previewBinding.previewImage.setVisibility(View.VISIBLE);
                }
                BrowserBinding previewBinding2 = fragment.binding;
                if (previewBinding2 != null) {
                    previewBinding2.previewImage.setImageBitmap(respond.element);
                }
            }
        }

        // Runs whether or not a capture happened.
        BrowserBinding browserBinding = fragment.binding;
        if (browserBinding != null) {
            browserBinding.contentView.setVisibility(View.VISIBLE);
        }
        BrowserBinding browserBinding2 = fragment.binding;
        if (browserBinding2 != null) {
            browserBinding2.MULTI_LAYER.playAnimation();
        }
        return Unit.INSTANCE;
    }
}
