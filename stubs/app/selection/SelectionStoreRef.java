// Stands for media3 player-control internals (androidx.media3.common.Player as the control view holds it; no registry serves these merged internals).
package app.selection;

/**
 * The player a control view is attached to. Callers cast it to app.dispatch.SelectionStore to read or
 * replace its track selection state, and to app.features.FeatureSupport to ask whether a command is available.
 */
public interface SelectionStoreRef {
}
