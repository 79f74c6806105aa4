package app.settings;

/** A setting that picks one option by its index. */
public final class ChoiceSetting {
    public int selected;

    public ChoiceSetting(int selected) {
        this.selected = selected;
    }
}
