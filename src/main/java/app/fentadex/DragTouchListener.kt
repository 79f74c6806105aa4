package app.fentadex

import android.view.MotionEvent
import android.view.View

/**
 * Moves the floating player's window with the finger. A touch that hardly moves is left to the
 * view (a tap), so the player's controls still work.
 */
class DragTouchListener(val owner: FentaDexView) : View.OnTouchListener {
    private var startX = 0
    private var startY = 0
    private var touchX = 0f
    private var touchY = 0f
    private var moved = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val params = owner.layoutParams ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = params.x
                startY = params.y
                touchX = event.rawX
                touchY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - touchX).toInt()
                val dy = (event.rawY - touchY).toInt()
                if (moved || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    moved = true
                    params.x = startX + dx
                    params.y = startY + dy
                    owner.positionX = params.x
                    owner.positionY = params.y
                    owner.mWindowManager.updateViewLayout(owner.rootView, params)
                }
            }
        }
        return moved
    }
}
