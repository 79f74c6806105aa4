package app.zenvolio.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.ads.SharedState;
import app.binding.MediaDetailBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

/**
 * Callbacks of the DP editor, told apart by kind. Kind 0 receives the photo picked with
 * permissionLauncher: it allows saving (permissionGranted), hands the photo to the frame list
 * (adapter.extra, the background of every frame) and shows it in the editor, keeping its bitmap in
 * SharedState.thumbnail for the filters. Kinds 1 and 2 are the Dexter error listeners of the
 * storage permission request and show the error. Kind 3 is the frame list's click target, which
 * ActionClickListener reads activity from.
 */
public final class PermissionErrorListener implements ActivityResultCallback<Uri>, PermissionRequestErrorListener {
    public final ActivityDpEditor activity;
    public final int kind;

    public PermissionErrorListener(ActivityDpEditor activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        activity.permissionGranted = true;
        if (activity.adapter != null) {
            activity.adapter.extra = uri;
            activity.adapter.notifyDataSetChanged();
        }
        Glide.with(activity).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                SharedState.thumbnail = resource.copy(Bitmap.Config.ARGB_8888, true);
                MediaDetailBinding binding = activity.binding;
                if (binding != null) {
                    binding.muteButton.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // The bitmap stays in SharedState.thumbnail until another photo is picked.
            }
        });
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity, "Permission error: " + error.name(), Toast.LENGTH_SHORT).show();
    }
}
