/*
 * Binds the WhatsApp status screen by passing its views to TabbedHomeBinding's constructor and
 * also keeping each one in a final field of its own. The class does no lookups or inflation of its
 * own. The caller supplies every view already found, and the fields are set once in the
 * constructor and never change.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the WhatsApp status screen: the tabs and pager, the details bar of the chosen video
 * and the save, all-types and action rows.
 */
public final class ActivityShowWhatsappDataBinding extends TabbedHomeBinding {
    /**
     * Each field holds the same view object that was passed to the superclass, so reading it here
     * or through the superclass's name gives one view.
     */
    public final AppCompatTextView videoNameText;
    public final AppCompatTextView videoSizeText;
    public final ConstraintLayout detailsLayout;
    public final AppCompatImageView detailsActionIcon;
    public final AppCompatImageView detailsSecondaryIcon;
    public final AppCompatImageView firstExtraIcon;
    public final AppCompatImageView secondExtraIcon;
    public final AppCompatImageView thirdExtraIcon;
    public final LinearLayout savedLayout;
    public final LinearLayout allTypeLayout;
    public final LinearLayout saveLayout;
    public final LinearLayout videoActionLayout;
    /**
     * rootLayout is a separate argument from root; root goes only to the superclass constructor
     * and has no field in this class.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView downloadActionIcon;
    public final MaterialButton batchButton;
    public final ViewPager viewPager;

    /**
     * The arguments are positional and several share a type (six AppCompatImageView, four
     * LinearLayout), so swapping two of the same type still compiles but binds the wrong views.
     */
    public ActivityShowWhatsappDataBinding(ConstraintLayout root, TabLayout tabLayout, AppCompatTextView videoNameText,
            AppCompatTextView videoSizeText, ConstraintLayout detailsLayout, AppCompatImageView detailsActionIcon,
            AppCompatImageView detailsSecondaryIcon, AppCompatImageView firstExtraIcon, AppCompatImageView secondExtraIcon,
            AppCompatImageView thirdExtraIcon, LinearLayout savedLayout, LinearLayout allTypeLayout, LinearLayout saveLayout,
            LinearLayout videoActionLayout, ConstraintLayout rootLayout, AppCompatImageView downloadActionIcon,
            MaterialButton batchButton, ViewPager viewPager) {
        // The same views under the names of the first layout binding of this screen.
        super(root, tabLayout, videoNameText, videoSizeText, detailsLayout, detailsActionIcon, detailsSecondaryIcon,
                firstExtraIcon, secondExtraIcon, thirdExtraIcon, savedLayout, allTypeLayout, saveLayout,
                videoActionLayout, rootLayout, downloadActionIcon, batchButton, viewPager);
        // These assignments come after super, which Java requires to be the first statement.
        // tabLayout is handed only to the superclass and gets no field here.
        this.videoNameText = videoNameText;
        this.videoSizeText = videoSizeText;
        this.detailsLayout = detailsLayout;
        this.detailsActionIcon = detailsActionIcon;
        this.detailsSecondaryIcon = detailsSecondaryIcon;
        this.firstExtraIcon = firstExtraIcon;
        this.secondExtraIcon = secondExtraIcon;
        this.thirdExtraIcon = thirdExtraIcon;
        this.savedLayout = savedLayout;
        this.allTypeLayout = allTypeLayout;
        this.saveLayout = saveLayout;
        this.videoActionLayout = videoActionLayout;
        this.rootLayout = rootLayout;
        this.downloadActionIcon = downloadActionIcon;
        this.batchButton = batchButton;
        this.viewPager = viewPager;
    }

}
