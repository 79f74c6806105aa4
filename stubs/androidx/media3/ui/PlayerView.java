// Stand-in for media3 (androidx.media3.ui.PlayerView), which no registry here serves: it holds its player and shows
// no picture. Like the library, it inflates the controller layout (app:controller_layout_id, else the app's
// exo_player_control_view) so that the app finds its controls inside it.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final View controller;
    private Player player;
    private int resizeMode;
    private boolean useController = true;
    private ControllerVisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "controller_layout_id", 0);
        if (layoutId == 0) {
            layoutId = context.getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        }
        if (attrs != null) {
            resizeMode = attrs.getAttributeIntValue(APP_NS, "resize_mode", 0);
            useController = attrs.getAttributeBooleanValue(APP_NS, "use_controller", true);
        }
        controller = layoutId == 0 ? null : LayoutInflater.from(context).inflate(layoutId, this, false);
        if (controller != null) {
            addView(controller);
            controller.setVisibility(useController ? VISIBLE : GONE);
        }
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Only keeps the reference; the library's setPlayer also hands the player to its video surface
     * and controller, so nothing here plays or updates.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public boolean isControllerFullyVisible() {
        return controller != null && controller.getVisibility() == VISIBLE;
    }

    /**
     * Controls shown here stay until hidden; the library hides them again after its controller
     * timeout.
     */
    public void showController() {
        setControllerVisibility(VISIBLE);
    }

    public void hideController() {
        setControllerVisibility(GONE);
    }

    private void setControllerVisibility(int visibility) {
        if (controller == null || (visibility == VISIBLE && !useController) || controller.getVisibility() == visibility) {
            return;
        }
        controller.setVisibility(visibility);
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChanged(visibility);
        }
    }

    /** A tap shows or hides the controls, as the library does. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The library also ignores touches while no player is set; this stub toggles the controls
        // without one.
        if (!useController || controller == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setControllerVisibility(isControllerFullyVisible() ? GONE : VISIBLE);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
