/*
 * Scroll listener for a BrowserFragment that makes the header visible near the top of the page and
 * shows or hides the overlay depending on scroll direction. Handled events are rate-limited by the
 * fragment's lastFbVideoTime and fbVideoIntervalMs, and this listener writes the time back after
 * each event it handles.
 */
package app.ui.actions;

import android.os.SystemClock;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.BrowserBinding;
import kotlin.text.StringsKt;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final BrowserFragment owner;

    public ScrollVisibilityListener(BrowserFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BrowserFragment owner = this.owner;
        // When either position is under 200 px, a header that is GONE (value 8) is made visible.
        // This runs before the rate limit, so it also happens on events that are limited.
        if (scrollY < 200 || oldScrollY < 200) {
            BrowserBinding viewBinding = owner.binding;
            if (viewBinding != null && viewBinding.headerLayout.getVisibility() == 8) {
                BrowserBinding viewBinding2 = owner.binding;
                if (viewBinding2 != null) {
                    viewBinding2.headerLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        long currentElapsedTime = SystemClock.elapsedRealtime();
        // Events arriving sooner than fbVideoIntervalMs after the last handled one stop here, and
        // lastFbVideoTime is not updated for them.
        if (currentElapsedTime - owner.lastFbVideoTime < owner.fbVideoIntervalMs) {
            return;
        }
        // Smallest change in scroll that counts as a direction change: 5 px normally, and 250 px
        // when the address contains "google.com/?sa", so small moves there toggle nothing.
        int scrollThreshold = 5;
        BrowserBinding rootData = owner.binding;
        String urlStr = "";
        if (rootData != null) {
            Editable editable = ((AppCompatEditText) rootData.addressBar.urlText).getText();
            if (editable != null) {
                String str = editable.toString();
                if (str != null) {
                    urlStr = str;
                }
            }
        }
        String url = urlStr;
        if (StringsKt.contains(url, "google.com/?sa", false)) {
            scrollThreshold = 250;
        }
        // With a threshold of 5: going from 300 to 310 with the overlay visible calls
        // toggleOverlay(500, true), and going from 310 to 300 with it hidden calls
        // toggleOverlay(150, false). A 3 px move does nothing, and a scrollY of exactly 200 takes
        // the header branch.
        if (scrollY > 200) {
            if (scrollY > oldScrollY) {
                if (scrollY - oldScrollY > scrollThreshold && owner.overlayVisible) {
                    owner.toggleOverlay(500L, true);
                }
            } else if (oldScrollY - scrollY > scrollThreshold && !owner.overlayVisible) {
                owner.toggleOverlay(150L, false);
            }
        } else {
            BrowserBinding viewBinding3 = owner.binding;
            if (viewBinding3 != null && viewBinding3.headerLayout.getVisibility() == 8) {
                BrowserBinding viewBinding4 = owner.binding;
                if (viewBinding4 != null) {
                    viewBinding4.headerLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        owner.lastFbVideoTime = currentElapsedTime;
    }
}
