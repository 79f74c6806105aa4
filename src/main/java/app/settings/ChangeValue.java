package app.settings;

import app.event.EventCallback;

/** A setting whose change runs an action. */
public final class ChangeValue implements EventCallback {
    public final Runnable action;

    public ChangeValue(Runnable action) {
        this.action = action;
    }

    @Override
    public void onEvent() {
        this.action.run();
    }
}
