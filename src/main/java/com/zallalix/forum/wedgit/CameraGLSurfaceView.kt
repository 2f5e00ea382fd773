/*
 * A GLSurfaceView for a camera preview that turns touch input into two callbacks: single tap and
 * zoom. Each constructor builds a GestureDetector and a ScaleGestureDetector from the listener
 * fields; those property initializers run before the constructor body, so the listeners exist by
 * then. onTouchEvent feeds each event to the tap detector first and only passes it to the scale
 * detector when that returns false. Callbacks go to a CameraGestureCallback that may be set at any
 * time; until then taps and pinches are ignored.
 */
package com.zallalix.forum.wedgit

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class CameraGLSurfaceView : GLSurfaceView {

    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector : GestureDetector? =null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDetectors(context)
    }
    constructor(context:Context):super(context){
        initDetectors(context)
    }

    private fun initDetectors(ctx: Context){
        mScaleDetector = ScaleGestureDetector(ctx, mScaleListener)
        mGestureDetector = GestureDetector(ctx, mGestureListener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Scale detection only runs when the gesture detector did not handle the event
        if (mGestureDetector?.onTouchEvent(event) == false) {
            return mScaleDetector?.onTouchEvent(event) ?: false
        }
        return false
    }

    private var listener: CameraGestureCallback? = null

    fun setListener(listener: CameraGestureCallback) {
        this.listener = listener
    }

    var mGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener?.onSingleTapUp(e)
            return false
        }
    }

    var mScaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Kept on the listener object, so the zoom carries over from one pinch to the next instead
        // of starting at 1 again.
        private var currentScale = 1F

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            currentScale *= detector.scaleFactor
            // Clamped to [0.01, 1]: starting at 0.5, a factor of 1.5 gives 0.75, while a factor of
            // 3 gives 1.5, which is cut to 1.0.
            currentScale = Math.max(0.01f, Math.min(currentScale, 1.0f))
            // Whatever the callback returns is passed back to the detector, which keeps the same
            // base span while false is returned and resets it on true.
            return listener?.onZoomValueChanged(currentScale) ?: false
        }
    }

    interface CameraGestureCallback {
        fun onSingleTapUp(e: MotionEvent?): Boolean
        fun onZoomValueChanged(factor: Float): Boolean
    }
}
