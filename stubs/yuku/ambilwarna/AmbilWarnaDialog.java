// Stands for the AmbilWarna colour picker library (yuku.ambilwarna, not on Maven Central): a colour dialog.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog that starts at the given colour and lets the user move its hue, saturation and
 * brightness (one bar each, over a swatch of the current colour); OK hands the colour to the
 * listener's onOk, Cancel or Back calls onCancel.
 */
public class AmbilWarnaDialog {
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    final AlertDialog dialog;
    final OnAmbilWarnaListener listener;
    final float[] hsv = new float[3];
    final View swatch;

    public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
        this.listener = listener;
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        swatch.setBackgroundColor(getColor());
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        layout.addView(bar(context, 0, 360f));
        layout.addView(bar(context, 1, 1f));
        layout.addView(bar(context, 2, 1f));
        this.dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (this.listener != null) {
                        this.listener.onOk(this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> cancel())
                .setOnCancelListener(d -> cancel())
                .create();
    }

    private SeekBar bar(Context context, final int index, final float max) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(1000);
        bar.setProgress(Math.round(hsv[index] / max * 1000));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[index] = progress / 1000f * max;
                swatch.setBackgroundColor(getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private void cancel() {
        if (this.listener != null) {
            this.listener.onCancel(this);
        }
    }

    /** The colour now chosen (opaque). */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
