package app.listeners;

import android.widget.CompoundButton;
import app.ui.actions.SettingsFragment;

/**
 * The "download over Wi-Fi only" switch of the settings screen (kind 1): its state is stored as
 * "isWifi", which the download paths read before starting over mobile data.
 */
public final class WifiCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public WifiCheckedListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.getViewModel().setBoolean("isWifi", isChecked);
    }
}
