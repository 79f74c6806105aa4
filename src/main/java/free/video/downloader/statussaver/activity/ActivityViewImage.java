/*
 * Shows one image full screen, loading a path string from the launching intent's "path" extra into
 * an image view with Glide. onCreate checks three required child views, builds the binding,
 * applies window-inset handling and back handling, and wires a "more" button and a download
 * button. The download handler receives the same path string. Each read of the binding is preceded
 * by a null check that throws Kotlin's uninitialized-property exception.
 */
package free.video.downloader.statussaver.activity;

import app.ads.ClickHandler;
import app.callbacks.MultiTargetCallback;
import app.ui.dialogs.ViewClickListener;
import app.navigation.ActionRunnable;

import app.binding.CreatorItemBinding;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.R;

import java.util.WeakHashMap;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

public final class ActivityViewImage extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public CreatorItemBinding binding;
    public final ActionRunnable backPressedCallback$delegate = new ActionRunnable(5, this, false);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both system bars use the light style with the same colour resource for every colour
        // argument.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683)), SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683)));
        View inflate = getLayoutInflater().inflate(2131558453, null, false);
        // i10 tracks the ID under check; a missing view drops through to the throw at the end,
        // which names it.
        int i10 = R.id.iv_download;
        FloatingActionButton ivDownload = ViewBindings.findChildViewById(inflate, R.id.iv_download);
        if (ivDownload != null) {
            i10 = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(inflate, R.id.iv_more);
            if (ivMore != null) {
                i10 = R.id.view_pager;
                AppCompatImageView viewPager = ViewBindings.findChildViewById(inflate, R.id.view_pager);
                if (viewPager != null) {
                    // The root ConstraintLayout is passed twice to the binding, and the rootLayout
                    // field later used for insets refers to it.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                            this.binding = new CreatorItemBinding(constraintLayout, ivDownload, ivMore, viewPager, constraintLayout, 12);
                            setContentView(constraintLayout);
                            CreatorItemBinding creatorItemBinding = this.binding;
                            if (creatorItemBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            MultiTargetCallback mediatorCallback = new MultiTargetCallback(6);
                            ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) creatorItemBinding.rootLayout, mediatorCallback);
                            getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback$delegate);
                            // getStringExtra returns null when the extra is missing, and that
                            // value goes unchanged both to Glide and to the download handler.
                            String stringExtra = getIntent().getStringExtra("path");

                   // Glide.with(this) ties the request to this activity's lifecycle, so the load
                   // is cleared when the activity is destroyed.
                   RequestBuilder requestBuilder = Glide.with(this).load(stringExtra);

                            CreatorItemBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // into() starts the load and shows the result in the binding's image
                            // view.
                            requestBuilder.into((AppCompatImageView) binding.imageView);

                            CreatorItemBinding binding2 = this.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                          ((AppCompatImageView) binding2.moreButton).setOnClickListener(new ViewClickListener(this,6));

                                CreatorItemBinding binding3 = this.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((FloatingActionButton) binding3.downloadButton).setOnClickListener(new ClickHandler(5,this,stringExtra));
                                return;

                }
            }
        }
        // Reached only when one of the three views is missing; the message gives the resource name
        // for i10.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }
}
