/*
 * Moves a view added through WindowManager by adding each move's finger travel to its LayoutParams
 * x and y and pushing them with updateViewLayout.
 */
package com.alronix.camera.windowService

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Drags a floating view by moving its window position with the finger.
 */
class ItemViewTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates hold still while the window moves under the finger;
                // coordinates relative to the view would shift with it.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // The fraction of each step is dropped, so a 2.7 px move adds 2.
                layoutParams.x += (event.rawX - lastX).toInt()
                layoutParams.y += (event.rawY - lastY).toInt()
                lastX = event.rawX
                lastY = event.rawY
                windowManager.updateViewLayout(view, layoutParams)
            }
        }
        // Returning false leaves the event for the view's own handling as well.
        return false
    }
}
