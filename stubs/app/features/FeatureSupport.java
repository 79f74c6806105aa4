// Stands for media3 player-control internals (androidx.media3.common.Player.isCommandAvailable; no registry serves these merged internals).
package app.features;

/**
 * Tells whether the player currently accepts a command (13 set speed and pitch, 29 set track selection parameters).
 */
public interface FeatureSupport {
    boolean supports(int command);
}
