/*
 * Click handler for a two-option picker held in a CreatorItemBinding. A click swaps the background
 * resources of firstOption and secondOption, puts label into selectionText, and stores value in an
 * ObjectRef shared with the code that made the listener. Type 0 and every other type apply the two
 * backgrounds in opposite order. This lets one listener per option, with opposite types, highlight
 * whichever option was tapped.
 */
package app.ui.actions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.CreatorItemBinding;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SelectionClickListener implements View.OnClickListener {
    public final CreatorItemBinding binding;
    public final String label;
    /**
     * Shared holder, so the creator reads the current choice from the same ObjectRef after any
     * click.
     */
    public final ObjectRef selection;
    public final String value;
    public final int type;

    public SelectionClickListener(CreatorItemBinding sectionDateBinding, String str, ObjectRef objectRef, String str2, int i) {
        // 0 gives secondOption the first background resource. Any other value gives it to
        // firstOption.
        this.type = i;
        this.binding = sectionDateBinding;
        this.label = str;
        this.selection = objectRef;
        this.value = str2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CreatorItemBinding sectionDateBinding = this.binding;
                ((LinearLayout) sectionDateBinding.secondOption).setBackgroundResource(2131231344);
                ((LinearLayout) sectionDateBinding.firstOption).setBackgroundResource(2131231343);
                ((AppCompatTextView) sectionDateBinding.selectionText).setText(this.label);
                // Each click overwrites the stored value, so the last option tapped wins.
                this.selection.element = this.value;
                return;
            default:
                CreatorItemBinding sectionDateBinding2 = this.binding;
                ((LinearLayout) sectionDateBinding2.firstOption).setBackgroundResource(2131231344);
                ((LinearLayout) sectionDateBinding2.secondOption).setBackgroundResource(2131231343);
                ((AppCompatTextView) sectionDateBinding2.selectionText).setText(this.label);
                // Same steps as type 0 with the two backgrounds reversed.
                this.selection.element = this.value;
                return;
        }
    }
}
