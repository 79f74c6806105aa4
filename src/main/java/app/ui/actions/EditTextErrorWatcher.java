/*
 * Text watcher for the PIN setup form whose mode, fixed at construction, ties it to one input
 * field. On each change onTextChanged clears that field's error message, so an error shown by
 * validation disappears once the user edits. The before and after callbacks route by the same mode
 * to private hooks.
 */
package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.PinSetupBinding;

public final class EditTextErrorWatcher implements TextWatcher {
    /**
     * In afterTextChanged and beforeTextChanged, 0 shares the default branch with out-of-range
     * values; in onTextChanged it is 4 that shares the default.
     */
    public final int mode;
    public final PinSetupBinding formHolder;

    public EditTextErrorWatcher(PinSetupBinding formHolder, int mode) {
        this.mode = mode;
        this.formHolder = formHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode){
            case 4:
                this.onEditableReset(editable);
                break;
            case 3:
                this.onEditableRefresh(editable);
                break;
            case 2:
                this.onEditableClear(editable);
                break;
            case 1:
                this.onEditableCommit(editable);
                break;
            default:
                this.onEditableUpdate(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode){
            case 4:
                this.onTextInserted(start, before, count, s);
                break;
            case 3:
                this.onTextReplaced(start, before, count, s);
                break;
            case 2:
                this.onTextChangedCount(start, before, count, s);
                break;
            case 1:
                this.onTextBeforeChanged(start, before, count, s);
                break;
            default:
                this.onTextRemoved(start, before, count, s);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Mode to field: 0 confirm, 1 code, 2 email, 3 phone; 4 and any other value fall through
        // to the name field. Example: a watcher built with mode 3 clears only the phone layout's
        // error on each keystroke.
        switch (mode){
            case 0:
                // Passing null removes the error text instead of setting an empty message.
                formHolder.confirmInputLayout.setError((CharSequence)null);
                break;
            case 1:
                formHolder.codeInputLayout.setError((CharSequence)null);
                break;
            case 2:
                formHolder.emailInputLayout.setError((CharSequence)null);
                break;
            case 3:
                formHolder.phoneInputLayout.setError((CharSequence)null);
                break;
            default:
                formHolder.nameInputLayout.setError((CharSequence)null);
        }
    }
   private void onEditableClear(Editable s){

   }
   private void onEditableCommit(Editable s){

   }
   private void onEditableUpdate(Editable s){

   }
   private void onEditableRefresh(Editable s){

   }
   private void onEditableReset(Editable s){

   }
   private void onTextRemoved(int start, int before, int count, CharSequence s){

   }
   private void onTextChangedCount(int start, int before, int count, CharSequence s){

   }
   private void onTextBeforeChanged(int start, int before, int count, CharSequence s){

   }
   private void onTextInserted(int start, int before, int count, CharSequence s){

   }
   private void onTextReplaced(int start, int before, int count, CharSequence s){

   }
}
