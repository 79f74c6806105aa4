package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of app.ads.BottomSheetAction's mode 0 (a one-of-many choice sheet): invoked with the
 * chosen entry of the sheet's answers after the choice is stored, before the sheet is dismissed.
 */
public interface LanguageChangeCallback extends Function1<String, Unit> {
}
