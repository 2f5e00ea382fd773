package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast shown in the middle of the screen.
 */
public class CustomToast {

    public static Toast makeText(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
