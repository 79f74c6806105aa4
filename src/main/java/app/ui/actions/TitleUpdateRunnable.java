/*
 * Records text as the PinLockFragment's firstPin, sets the header to a fixed string, clears the
 * typed digits with clearPin and increments pinStep, so the next entry is handled as the following
 * step. Both mode values run the same steps.
 */
package app.ui.actions;

import android.widget.TextView;

import app.binding.PinSetupBinding;

public final class TitleUpdateRunnable implements Runnable {
    public final  int mode;
    public final /* synthetic */ PinLockFragment fragment;
    public final /* synthetic */ String text;

    public /* synthetic */ TitleUpdateRunnable(PinLockFragment fragment, String text, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode){

            case 0:
                fragment.firstPin = text;
                // When the fragment has no binding, only the header update is skipped; firstPin,
                // clearPin and pinStep still change.
                PinSetupBinding binding = fragment.binding;
                if (binding != null) {
                    TextView headerText = binding.headerText;
                    if (headerText != null) {
                        headerText.setText(fragment.getString(2132017339));
                    }
                }

                fragment.clearPin();
                // Incrementing pinStep after clearPin moves the fragment's PIN state to its next
                // step.
                fragment.pinStep++;
                break;

            default:
                fragment.firstPin = text;
                PinSetupBinding pinBinding = fragment.binding;
                if (pinBinding != null) {
                    TextView header = pinBinding.headerText;
                    if (header != null) {
                        header.setText(fragment.getString(2132017339));
                    }
                }

                fragment.clearPin();
                fragment.pinStep++;
                break;
        }

    }
}
