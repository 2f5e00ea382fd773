package com.zallalix.forum.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows one tip toast at a time in the middle of the screen; a new tip replaces the one showing.
 */
public class TipToast {

    private static final TipToast INSTANCE = new TipToast();
    private Toast toast;

    public static TipToast getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
