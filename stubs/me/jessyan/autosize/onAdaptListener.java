package me.jessyan.autosize;

import android.app.Activity;

/** Stand-in for AndroidAutoSize's adaptation listener (see AutoSize): called around each adaptation. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
