package app.ui.actions;

import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppUtils;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import app.dispatch2.HomeViewModel;

import java.io.File;

public final class SaveVideoToGalleryCoroutine extends V9.h_2 implements da.p {
    public final PinLockFragment fragment;
    public final File file;
    public final VideoDetailsBucket details;

    public SaveVideoToGalleryCoroutine(T9.d_2 continuation, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment pinLockFragment) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.file = file;
        this.details = videoDetailsBucket;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        return new SaveVideoToGalleryCoroutine(continuation, this.details, this.file, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SaveVideoToGalleryCoroutine coroutine = (SaveVideoToGalleryCoroutine) create((oa.z_2) obj, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean videoToGallerySDK30Below;
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        // API 29 and below use renameDownloadedFile with the extra true flag, while API 30 and up
        // use renameFile. Both return whether the rename worked.
        if (Build.VERSION.SDK_INT <= 29) {
            // requireActivity throws IllegalStateException when the fragment is no longer attached
            // to an activity.
            FragmentActivity activity = this.fragment.requireActivity();
            ea.i.d(activity, "requireActivity(...)");
            videoToGallerySDK30Below = AppUtils.renameDownloadedFile(activity, this.file, this.details.getVideoName(), true);
        } else {
            FragmentActivity activity = this.fragment.requireActivity();
            ea.i.d(activity, "requireActivity(...)");
            videoToGallerySDK30Below = AppUtils.renameFile(activity, this.file, this.details.getVideoName());
        }
        if (videoToGallerySDK30Below) {
            String extension = ma.e_2.A0(this.details.getVideoName(), ".");
            HomeViewModel viewModel = this.fragment.getViewModel();
            int id = this.details.getId();
            // Runs only when the rename succeeded. The stored path is the video path plus "." plus
            // the part taken from the video name.
            viewModel.updateVideoStatus(this.details.getVideoPath() + "." + extension, id, false);
        } else {
            FragmentActivity activity = this.fragment.requireActivity();
            ea.i.d(activity, "requireActivity(...)");
            String string = this.fragment.getString(2132017793);
            ea.i.d(string, "getString(...)");
            // On failure the user only sees a short toast (0 is Toast.LENGTH_SHORT), and the view
            // model is left unchanged.
            Toast.makeText(activity, string, 0).show();
        }
        return O9.m_2.a;
    }
}
