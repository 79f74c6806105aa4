package app.settings;

import app.event.EventCallback;

/** An on/off setting; each event flips it. */
public final class ToggleState implements EventCallback {
    public boolean enabled;

    @Override
    public void onEvent() {
        this.enabled = !this.enabled;
    }
}
