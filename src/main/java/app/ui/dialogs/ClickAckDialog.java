package app.ui.dialogs;

/**
 * A request for a click-acknowledge dialog, handed to a Router to be built (statussaver.ui.
 * ActionHandler owner 2).
 */
public interface ClickAckDialog {
}
