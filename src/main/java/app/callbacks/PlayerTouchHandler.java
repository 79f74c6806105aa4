/*
 * Handles raw touches for three owners chosen by action: PlayerActivity's gesture area, a
 * text-field delegate that tracks the time between lifts, and HomeFragment, where a touch hides
 * the keyboard. Every branch returns false, so the event is never consumed and the view's own
 * handling still runs.
 */
package app.callbacks;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.activity.PlayerActivity;

import app.ui.actions.HomeFragment;

import androidx.core.view.GestureDetectorCompat;

public final class PlayerTouchHandler implements View.OnTouchListener {

    public final int action;
    public final Object target;

    public PlayerTouchHandler(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        PlayerActivity activity;
        GestureDetectorCompat gestureHelper;
        switch (action) {
            case 0:

                activity = (PlayerActivity) target;

                // While the screen is locked, gestures are skipped entirely.
                if (!activity.screenLocked) {
                    gestureHelper = activity.getGestureHelper();
                    // Every event goes to the gesture detector; the extra work below runs only on
                    // finger lift (action 1, ACTION_UP).
                    gestureHelper.onTouchEvent(event);
                    if (event.getAction() == 1) {
                        activity.getBinding().volumeIndicator.setVisibility(View.GONE);
                        activity.getBinding().brightnessIndicator.setVisibility(View.GONE);

                        // Reset values and update the UI
                        activity.startVolume = -1;
                        // -1 marks both start values as unset, so PlayerVolumeBrightnessSetter
                        // reads a fresh baseline at the start of the next swipe.
                        activity.startBrightness = -1.0F;
                        activity.touchReleased = true;
                        long endTimeS = activity.getScrollTargetPosition();
                        // A negative target means the gesture chose no seek. Otherwise, any
                        // pending message 3 is dropped first, so only one is queued.
                        if (endTimeS >= 0L) {
                            Handler handler = activity.seekHandler;
                            handler.removeMessages(3);
                            handler.sendEmptyMessage(3);
                        }
                    }
                    return false;
                }
                break;

            case 1:

                com.google.android.material.textfield.h_2 textFieldDelegate = (com.google.android.material.textfield.h_2) target;
                if (event.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - textFieldDelegate.o;
                    // If more than 300 ms passed since the stored time, or the clock went
                    // backwards, m is cleared before u() runs. Then m is set and the time is
                    // stored for the next lift.
                    if (elapsed < 0 || elapsed > 300) {
                        textFieldDelegate.m = false;
                    }
                    textFieldDelegate.u();
                    textFieldDelegate.m = true;
                    textFieldDelegate.o = System.currentTimeMillis();
                }
                return false;

            default:

                // getActivity is null when the fragment is not attached, so the keyboard is hidden
                // only when a host exists.
                FragmentActivity hostActivity = ((HomeFragment) target).getActivity();
                if (hostActivity != null) {
                    HomeFragment.hideKeyboard(hostActivity);
                }
        }


        return false;
    }
}
