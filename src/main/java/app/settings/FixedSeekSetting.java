package app.settings;

/** A slider setting holding the value it was made with. */
public final class FixedSeekSetting extends SeekSetting {
    private final float value;

    public FixedSeekSetting(float value) {
        this.value = value;
    }

    @Override
    public float getValue() {
        return this.value;
    }
}
