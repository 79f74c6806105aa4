package app.util;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.BatchBinder;

import kotlin.jvm.functions.Function2;

/**
 * Builds the path bar of the download-location screen: addPathItem appends one item for a folder
 * segment to BatchBinder.root (a "›" separator comes before every item but the first). Tapping the
 * item hands the segment to the screen (its Function2 invoke), which cuts the path back to it. Does
 * nothing before the screen has set BatchBinder up.
 */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    public static void addPathItem(final String segment) {
        ViewGroup root = BatchBinder.root;
        final Activity activity = BatchBinder.activity;
        if (root == null || activity == null) {
            return;
        }
        AppCompatTextView item = new AppCompatTextView(activity);
        item.setText(root.getChildCount() == 0 ? segment : "\u203A " + segment);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(6 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            if (activity instanceof Function2) {
                ((Function2) activity).invoke(segment, v);
            }
        });
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
