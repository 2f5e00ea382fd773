/*
 * Lets a GestureDetector act as a view's touch listener by passing each touch event to it.
 */
package com.zallalix.forum.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // If this returns false on ACTION_DOWN, the rest of that gesture's events never reach this
        // listener.
        return gestureDetector.onTouchEvent(event)
    }
}
