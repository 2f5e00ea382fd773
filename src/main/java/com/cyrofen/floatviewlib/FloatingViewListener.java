package com.cyrofen.floatviewlib;

/**
 * Told when the floating view has been closed.
 */
public interface FloatingViewListener {
    void onFinishFloatingView();
}
