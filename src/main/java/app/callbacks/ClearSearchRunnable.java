/*
 * Resets the suggestion screen's free-text input by hiding the card view the activity binding
 * holds in x and emptying the editable text of the input field in v. Every caseId (0, 1 or any
 * other value) runs the same steps, so callers may pass any id. FailureCallback posts it on the
 * main looper after a failed send.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import app.binding.ListRowBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import free.video.downloader.statussaver.activity.ActivityUserSuggestion;

public final class ClearSearchRunnable implements Runnable {

    /**
     * Branch selector; all three branches behave identically.
     */
    public final int caseId;

    /**
     * Activity whose binding is read when run, not at construction, so a binding that is set or
     * cleared in between is respected.
     */
    public final ActivityUserSuggestion target;

    public ClearSearchRunnable(ActivityUserSuggestion target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseId) {

            case 0: {
                ActivityUserSuggestion $this$showToastMsg = this.target;
                // The binding is null-checked before each use and read again before the second
                // step; when it is null, both steps are skipped without error.
                ListRowBinding rVar = $this$showToastMsg.binding;

                if (rVar != null) {
                    View recyclerCard = (MaterialCardView) rVar.x;

                    if (recyclerCard != null) {
                        recyclerCard.setVisibility(View.GONE);
                    }
                }

                rVar = $this$showToastMsg.binding;
                if (rVar != null) {
                    // The text is cleared in place through its Editable rather than by setting a
                    // new string, and a null Editable is skipped.
                    AppCompatEditText searchInputField = (TextInputEditText) rVar.v;
                    if (searchInputField != null) {

                        Editable searchText = searchInputField.getText();
                        if (searchText != null) {
                            searchText.clear();
                        }
                    }
                }

                return;
            }

            case 1: {
                ActivityUserSuggestion $this$showToastMsg = this.target;

                ListRowBinding rVar = $this$showToastMsg.binding;

                if (rVar != null) {

                    View recyclerCard = (MaterialCardView) rVar.x;

                    if (recyclerCard != null) {

                        recyclerCard.setVisibility(View.GONE);
                    }
                }

                rVar = $this$showToastMsg.binding;
                if (rVar != null) {
                    AppCompatEditText searchInputField = (TextInputEditText) rVar.v;
                    if (searchInputField != null) {

                        Editable searchText = searchInputField.getText();
                        if (searchText != null) {
                            searchText.clear();
                        }
                    }
                }

                return;
            }

            default: {
                ActivityUserSuggestion $this$showToastMsg = this.target;
                ListRowBinding binding = $this$showToastMsg.binding;
                if (binding != null) {
                    // Same hide-then-clear sequence as the other cases, each guarded against a
                    // null binding or view.
                    View recyclerCard = (MaterialCardView) binding.x;
                    if (recyclerCard != null) {
                        recyclerCard.setVisibility(View.GONE);
                    }
                }

                binding = $this$showToastMsg.binding;
                if (binding != null) {
                    AppCompatEditText searchInputField = (TextInputEditText) binding.v;
                    if (searchInputField != null) {

                        Editable searchText = searchInputField.getText();
                        if (searchText != null) {
                            searchText.clear();
                        }
                    }
                }
            }
        }
    }
}
