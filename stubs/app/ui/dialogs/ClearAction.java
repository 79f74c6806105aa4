// Stands for media3 player-control internals (androidx.media3.ui.PlayerControlView's settings popups; no registry serves these merged internals).
package app.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.features.FeatureSupport;
import app.selection.SelectionStoreRef;

/**
 * The control view of a player: one popup window shows, under the anchor, either the playback speed list
 * (firstPopupAdapter), the audio track list (secondPopupAdapter) or, from the subtitle button checkIcon, the
 * text track list. storeRef is the player the lists act on; nothing happens while it is null.
 */
public class ClearAction extends FrameLayout {
    static final float[] SPEEDS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    /** The texts shown beside the settings rows: 0 playback speed, 1 audio track. */
    public static final class LabelHolder {
        public final String[] labels;

        public LabelHolder(String[] labels) {
            this.labels = labels;
        }
    }

    public SelectionStoreRef storeRef;
    public boolean toggled;
    public final LabelHolder labelHolder = new LabelHolder(new String[2]);
    public final RecyclerView popupList;
    public final PopupWindow popupWindow;
    /** The same window as popupWindow: the speed list closes it under this name. */
    public final PopupWindow dialog;
    public final int popupMargin;
    public final View anchorView;
    public final OptionAdapter firstPopupAdapter;
    public final SelectionAdapter secondPopupAdapter;
    public final SelectionAdapter textPopupAdapter;
    public final ImageView checkIcon;
    public final Drawable checkedDrawable;
    public final Drawable uncheckedDrawable;
    public final String checkedDescription = "Subtitles on";
    public final String uncheckedDescription = "Subtitles off";

    public ClearAction(Context context) {
        super(context);
        this.popupList = new RecyclerView(context);
        this.popupList.setLayoutManager(new LinearLayoutManager(context));
        this.popupWindow = new PopupWindow(this.popupList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.dialog = this.popupWindow;
        this.popupMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        // The popups drop down from the control view itself.
        this.anchorView = this;

        String[] speedLabels = new String[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) {
            speedLabels[i] = speedLabel(SPEEDS[i]);
        }
        this.firstPopupAdapter = new OptionAdapter(this, speedLabels, SPEEDS);
        this.firstPopupAdapter.selectedIndex = 3;
        this.labelHolder.labels[0] = speedLabels[3];
        this.secondPopupAdapter = new SelectionAdapter(this, 0);
        this.textPopupAdapter = new SelectionAdapter(this, 1);

        this.checkedDrawable = context.getDrawable(android.R.drawable.checkbox_on_background);
        this.uncheckedDrawable = context.getDrawable(android.R.drawable.checkbox_off_background);
        this.checkIcon = new ImageView(context);
        this.checkIcon.setImageDrawable(this.uncheckedDrawable);
        this.checkIcon.setContentDescription(this.uncheckedDescription);
        this.checkIcon.setOnClickListener(v -> showPopup(this.textPopupAdapter, this.checkIcon));
        addView(this.checkIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.BOTTOM));
    }

    static String speedLabel(float speed) {
        return (speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed)) + "x";
    }

    /** The full-screen state, flipped by ViewClickListener kind 0. */
    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    /** Sizes the popup to its list, within the control view less a margin on each side. */
    public void updatePopupSize() {
        this.popupList.measure(0, 0);
        int width = Math.min(this.popupList.getMeasuredWidth(), getWidth() - 2 * this.popupMargin);
        this.popupWindow.setWidth(width);
        int height = Math.min(getHeight() - 2 * this.popupMargin, this.popupList.getMeasuredHeight());
        this.popupWindow.setHeight(height);
    }

    /** Shows a list in the popup, at the anchor's right edge and above its bottom. */
    public void showPopup(RecyclerView.Adapter adapter, View anchor) {
        this.popupList.setAdapter(adapter);
        updatePopupSize();
        this.popupWindow.dismiss();
        int x = getWidth() - this.popupWindow.getWidth() - this.popupMargin;
        int y = -this.popupWindow.getHeight() - this.popupMargin;
        this.popupWindow.showAsDropDown(anchor, x, y);
    }

    /** Sets the player's playback speed (command 13) and shows it as the speed setting. */
    public static void apply(ClearAction view, float speed) {
        SelectionStoreRef ref = view.storeRef;
        if (!(ref instanceof Player) || !(ref instanceof FeatureSupport) || !((FeatureSupport) ref).supports(13)) {
            return;
        }
        Player player = (Player) ref;
        player.setPlaybackParameters(new PlaybackParameters(speed, player.getPlaybackParameters().pitch));
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] == speed) {
                view.firstPopupAdapter.selectedIndex = i;
            }
        }
        view.labelHolder.labels[0] = speedLabel(speed);
    }
}
