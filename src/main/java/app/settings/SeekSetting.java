package app.settings;

/** A setting chosen on a slider. */
public abstract class SeekSetting {
    public abstract float getValue();
}
