/*
 * A click listener serving four VideoSelectSheet actions, chosen by an int code: 0 shares
 * pendingUrl as plain text through a chooser, 1 copies it to the clipboard and shows a toast, 2
 * selects all, and any other value deselects all. A null pendingUrl is shared or copied as an
 * empty string. The two select paths switch which of the count and hint texts is visible before
 * calling selectAll, and each view access is guarded because the binding can be null.
 */
package app.batch.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.binding.ResultBinding;

public final class SheetClickHandler implements View.OnClickListener {

    public final int field;
    public final VideoSelectSheet owner;

    public SheetClickHandler(VideoSelectSheet owner, int field) {
        this.field = field;
        this.owner = owner;
    }

    public void onClick(View view) {

        switch(field) {
            case 0:
                FragmentActivity shareActivity = owner.requireActivity();

                String url = owner.pendingUrl;
                if(url == null) {
                    url = "";
                }

                // A SEND intent of type text/plain whose subject comes from a string resource read
                // through the activity.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", shareActivity.getString(2132017204));
                intent.setFlags(0x18000000);
                intent.putExtra("android.intent.extra.TEXT", url);
                // createChooser shows the picker every time instead of going straight to a default
                // app.
                shareActivity.startActivity(Intent.createChooser(intent, "Choose one"));
                break;
            case 1:
                Context context = owner.requireActivity();
                String clipboard = owner.pendingUrl;
                if(clipboard == null) {
                    clipboard = "";
                }

                try {
                    // Any exception while writing the clipboard is ignored, and the toast below is
                    // shown either way.
                    Object service = context.getSystemService("clipboard");
                    // If the service is not a ClipboardManager, manager is null and the copy is
                    // skipped without error.
                    ClipboardManager manager = service instanceof ClipboardManager ? (ClipboardManager) service : null;
                    ClipData data = ClipData.newPlainText("label", clipboard);
                    if(manager != null) {
                        manager.setPrimaryClip(data);
                    }
                } catch (Exception exception) {
                }

                FragmentActivity toastActivity = owner.requireActivity();
                String linkcopied = owner.getString(2132017286);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(toastActivity, linkcopied, 0).show();
                break;
            case 2:
                // Select-all hides the hint and shows the count text before calling
                // selectAll(true), so the texts change even if selectAll changes nothing.
                ResultBinding bindingobj = owner.binding;
                AppCompatTextView hintText;
                if(bindingobj != null) {
                    hintText = (AppCompatTextView) bindingobj.hintText;
                    if(hintText != null) {
                        hintText.setVisibility(View.GONE);
                    }
                }
                bindingobj = owner.binding;
                AppCompatTextView counttext;
                if(bindingobj != null) {
                    counttext = (AppCompatTextView) bindingobj.countText;
                    if(counttext != null) {
                        counttext.setVisibility(View.VISIBLE);
                    }
                }
                owner.selectAll(true);
                break;
            default:
                // Reverses case 2: the count text is hidden and the hint shown, then
                // selectAll(false) clears the selection.
                ResultBinding currentBinding = owner.binding;
                AppCompatTextView textView;
                if(currentBinding != null) {
                    textView = (AppCompatTextView) currentBinding.countText;
                    if(textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                }

                currentBinding = owner.binding;
                if(currentBinding != null) {
                    textView = (AppCompatTextView) currentBinding.hintText;
                    if(textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                owner.selectAll(false);
                break;
        }

    }
}
