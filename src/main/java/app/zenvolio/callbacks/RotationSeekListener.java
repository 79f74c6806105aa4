/*
 * Seek bar listener that turns the editor's download button with the slider and shows the raw
 * progress in the date text; touch start and stop are ignored.
 */
package app.zenvolio.callbacks;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.MediaDetailBinding;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

public final class RotationSeekListener implements SeekBar.OnSeekBarChangeListener{
    public final ActivityDpEditor editor;
    public RotationSeekListener(ActivityDpEditor editor){
        this.editor= editor;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        MediaDetailBinding binding = this.editor.binding;
        if (binding != null) {
            View view = binding.downloadButton;
            // Integer arithmetic: progress 25 gives 25 * -360 / 50 = -180 degrees, 75 gives 180,
            // and 51 gives 360 / 50 = 7 with the fraction dropped, so the angle moves in truncated
            // whole degrees.
            if (view != null) {
                // Progress 50 is upright; 0 and 100 turn a full circle either way
                view.setRotation((i <= 50 ? (50 - i) * -360 : (i - 50) * 360) / 50);
            }
        }
        MediaDetailBinding binding2 = this.editor.binding;
        if (binding2 != null) {
            TextView textView = binding2.dateText;
            if (textView != null) {
                // Shows the progress number itself, not the angle.
                textView.setText(String.valueOf(i));
            }
        }
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
