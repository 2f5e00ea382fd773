/*
 * Shows a short, centered toast using the app's custom toast layout, through one shared instance
 * from getInstance. The instance keeps the last toast it created, so cancelToast can dismiss that
 * toast.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.R;

public class ToastHelper {

    public static ToastHelper instance;

    /**
     * Holds only the most recent toast; earlier ones are no longer referenced and cannot be
     * cancelled here.
     */
    public Toast toast;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper(0);
        }
        return instance;
    }

    public ToastHelper() {
    }

    /**
     * Does nothing if no toast has been shown yet.
     */
    public void cancelToast(){
        if (toast != null){
            toast.cancel();
        }
    }

    /**
     * The view is inflated with the caller's context, while the Toast itself is built on the
     * application context. Each call creates a new Toast and replaces the stored one.
     */
    public void showToast(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.mytoastTv);
        tv.setText(msg);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }

    public ToastHelper(int i) {
    }


}
