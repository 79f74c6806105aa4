/*
 * Applies a swipe amount to the music stream volume (action 0) or the window brightness (any other
 * action) for PlayerActivity, and mirrors the result in the on-screen progress bar and text. The
 * first call of a gesture captures the starting value into startVolume or startBrightness. Later
 * calls add the cumulative amount to that fixed baseline. PlayerTouchHandler resets both to -1
 * when the finger lifts.
 */
package app.callbacks;

import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import app.binding.SettingsBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import free.video.downloader.statussaver.activity.PlayerActivity;

public final class PlayerVolumeBrightnessSetter implements Function1 {

    public final int action;
    public final PlayerActivity activity;

    public PlayerVolumeBrightnessSetter(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {

        // The argument must be a Float; any other type throws ClassCastException.
        float overallScaleFactor = ((Float) obj).floatValue();
        PlayerActivity activity = this.activity;

        switch (action) {
            case 0:
                // Stream 3 is STREAM_MUSIC. Without an AudioManager the baseline is 0.
                if (activity.startVolume == -1) {
                    AudioManager audioManager = activity.audioManager;
                    int currentVolume = audioManager != null ? audioManager.getStreamVolume(3) : 0;
                    activity.startVolume = currentVolume < 0 ? 0 : currentVolume;
                }

                AudioManager audioManager = activity.audioManager;
                Integer streamMaxVolume = audioManager != null ? Integer.valueOf(audioManager.getStreamMaxVolume(3)) : null;
                if (streamMaxVolume != null) {
                    float shift = 0.1f;
                    int maxVolume = streamMaxVolume.intValue();
                    // Example: an amount of 0.2, a max of 15 and a start of 5 give (0.2 + 0.1) *
                    // 15 + 5 = 9.5. The stream is set to 9, and 63 is shown from 9.5 / 15.
                    float newVolume = (overallScaleFactor + shift) * maxVolume + activity.startVolume;
                    if (0.0f > (float) maxVolume) {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + (float) maxVolume
                                + " is less than minimum 0.0.");
                    }
                    // clamp the new volume to 0..maxVolume
                    float coercedVolume = newVolume;
                    if (coercedVolume < 0.0f) {
                        coercedVolume = 0.0f;
                    } else if (coercedVolume > maxVolume) {
                        coercedVolume = maxVolume;
                    }
                    if (audioManager != null) {
                        audioManager.setStreamVolume(3, (int) coercedVolume, 0);
                    }
                    int volumePercentage = (int) ((coercedVolume / maxVolume) * 100);
                    // A zero volume shows Off instead of a number.
                    String volumeText = coercedVolume == 0.0f ? "Off" : String.valueOf(volumePercentage);
                    ((ProgressBar) activity.getBinding().volumeProgress).setProgress(volumePercentage);
                    ((Button) activity.getBinding().volumeText).setText(volumeText);
                }

                return Unit.INSTANCE;

            default:
                WindowManager.LayoutParams layoutParams;
                float newBrightness;

                // A negative startBrightness means a new gesture. A window value of zero or below,
                // such as the default of following the system setting, starts from 0.5.
                if (activity.startBrightness < 0.0f) {
                    float screenBrightness = activity.getWindow().getAttributes().screenBrightness;
                    if (screenBrightness <= 0.0f) {
                        screenBrightness = 0.5f;
                    } else if (screenBrightness < 0.01f) {
                        screenBrightness = 0.01f;
                    }
                    activity.startBrightness = screenBrightness;
                }

                layoutParams = activity.getWindow().getAttributes();
                newBrightness = activity.startBrightness + overallScaleFactor;

                // The result is clamped to 0.01..1. Example: a start of 0.5 plus 0.3 gives 0.8 and
                // shows 80, while plus -0.6 clamps to 0.01 and shows 1.
                if (newBrightness > 1.0f) {
                    newBrightness = 1.0f;
                } else if (newBrightness < 0.01f) {
                    newBrightness = 0.01f;
                }

                layoutParams.screenBrightness = newBrightness;

                SettingsBinding binding = activity.getBinding();
                ((Button) binding.brightnessText).setText(String.valueOf((int) (layoutParams.screenBrightness * 100)));

                ((ProgressBar) activity.getBinding().brightnessProgress).setProgress((int) (layoutParams.screenBrightness * 100));
                // The brightness on screen changes only once the modified attributes are written
                // back to the window.
                activity.getWindow().setAttributes(layoutParams);
                return Unit.INSTANCE;
        }

    }
}
