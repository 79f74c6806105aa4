package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of the resolution sheet's two-button prompts (app.ads.ChoiceClickListener and
 * ConfirmClickListener): invoked with TRUE for the first button and FALSE for the other, after the
 * dialog is dismissed. ResolutionSheetLambda's DownloadOptionCallback is the implementation.
 */
public interface UrlSubmitCallback extends Function1<Boolean, Unit> {
}
