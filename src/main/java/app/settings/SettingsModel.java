/*
 * Holds one assembled settings set: version is fixed when it is built, and each callback, slider
 * and choice field stays null until the code that fills the model sets it.
 */
package app.settings;

import app.event.EventCallback;

/** The settings that RadioDialogBinding.toSettings() assembles from its settings variant. */
public final class SettingsModel {
    public final int version;
    public EventCallback autoPlay;
    public EventCallback download;
    public EventCallback notify;
    public EventCallback save;
    public SeekSetting volume;
    public SeekSetting speed;
    public SeekSetting quality;
    public SeekSetting bitrate;
    public ChoiceSetting theme;
    public ChoiceSetting language;
    public ChoiceSetting layout;
    public ChoiceSetting root;

    public SettingsModel(int version) {
        this.version = version;
    }
}
