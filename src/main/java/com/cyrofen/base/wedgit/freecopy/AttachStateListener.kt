package com.cyrofen.base.wedgit.freecopy

import android.view.View

/**
 * Releases the helper once its view is detached from the window.
 */
class AttachStateListener(val helper: SelectTextHelper) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    /**
     * Detaching releases the helper, so a view reattached later has no live helper.
     */
    override fun onViewDetachedFromWindow(v: View) {
        helper.release()
    }

}
