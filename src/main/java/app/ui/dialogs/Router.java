package app.ui.dialogs;

/**
 * Builds what a ClickAckDialog request asks for (statussaver.ui.ActionHandler owner 2 hands the
 * request on and returns the result).
 */
public interface Router {
    Object create(ClickAckDialog request);
}
