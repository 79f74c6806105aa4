// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit.SpinKitView), which no registry here serves: the
// platform's indeterminate progress spinner in the chosen colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int color;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
        // Only SpinKit_Color is read; a SpinKit_Style attribute is ignored, so no style changes
        // the spinner.
        int colorRes = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "SpinKit_Color", 0);
        setColor(colorRes != 0 ? context.getColor(colorRes)
                : attrs == null ? 0xFFFFFFFF : attrs.getAttributeIntValue(APP_NS, "SpinKit_Color", 0xFFFFFFFF));
    }

    public void setColor(int color) {
        this.color = color;
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public int getColor() {
        return color;
    }
}
