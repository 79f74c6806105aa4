/*
 * Bundles the settings screen's views: a root, six section layouts, thirteen item rows, a toggle
 * switch and four text views. The constructor hands them all in and stores them unchanged.
 * sizeText is not a separate view but a second name for titleText, so text written through either
 * appears in the same place.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.viewbinding.BindingHolder;

public final class SettingsBinding2 implements BindingHolder {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout itemLayoutA;
    public final ConstraintLayout itemLayoutB;
    public final ConstraintLayout itemLayoutC;
    public final ConstraintLayout itemLayoutD;
    public final ConstraintLayout itemLayoutE;
    public final ConstraintLayout itemLayoutF;
    public final ConstraintLayout itemLayoutG;
    public final ConstraintLayout itemLayoutH;
    public final ConstraintLayout itemLayoutI;
    public final ConstraintLayout itemLayoutJ;
    public final ConstraintLayout itemLayoutK;
    public final ConstraintLayout itemLayoutL;
    public final ConstraintLayout itemLayoutM;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout listLayout;
    public final SwitchMaterial toggleSwitch;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueTextA;
    public final AppCompatTextView valueTextB;
    public final AppCompatTextView valueTextC;
    public final AppCompatTextView sizeText;

    /**
     * Parameters arrive in layout order, not field order: toggleSwitch sits between itemLayoutC
     * and itemLayoutD, and the three value texts come last. Follow this signature rather than the
     * field list. With nineteen ConstraintLayout parameters, a misordered argument still compiles
     * and silently binds the wrong row.
     */
    public SettingsBinding2(ConstraintLayout rootView, AppCompatTextView titleText, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout bannerLayout, ConstraintLayout listLayout, ConstraintLayout itemLayoutA, ConstraintLayout itemLayoutB, ConstraintLayout itemLayoutC, SwitchMaterial toggleSwitch, ConstraintLayout itemLayoutD, ConstraintLayout itemLayoutE, ConstraintLayout itemLayoutF, ConstraintLayout itemLayoutG, ConstraintLayout itemLayoutH, ConstraintLayout itemLayoutI, ConstraintLayout itemLayoutJ, ConstraintLayout itemLayoutK, ConstraintLayout itemLayoutL, ConstraintLayout itemLayoutM, AppCompatTextView valueTextA, AppCompatTextView valueTextB, AppCompatTextView valueTextC) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;
        this.listLayout = listLayout;
        this.itemLayoutA = itemLayoutA;
        this.itemLayoutB = itemLayoutB;
        this.itemLayoutC = itemLayoutC;
        this.toggleSwitch = toggleSwitch;
        this.itemLayoutD = itemLayoutD;
        this.itemLayoutE = itemLayoutE;
        this.itemLayoutF = itemLayoutF;
        this.itemLayoutG = itemLayoutG;
        this.itemLayoutH = itemLayoutH;
        this.itemLayoutI = itemLayoutI;
        this.itemLayoutJ = itemLayoutJ;
        this.itemLayoutK = itemLayoutK;
        this.itemLayoutL = itemLayoutL;
        this.itemLayoutM = itemLayoutM;
        this.valueTextA = valueTextA;
        this.valueTextB = valueTextB;
        this.valueTextC = valueTextC;
        // The cache-size coroutines write the computed size into the title text.
        this.sizeText = titleText;
    }

    @Override
    public final View getRoot() {
        // Returns the layout passed as rootView, the view a BindingHolder caller attaches for this
        // screen.
        return this.rootLayout;
    }
}
