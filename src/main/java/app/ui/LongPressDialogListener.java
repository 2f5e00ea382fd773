/*
 * Shows a ContentDialog with the stored text when the view is long-pressed.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.dialog.ContentDialog;

public class LongPressDialogListener implements View.OnLongClickListener {
    public Context context;
    public String content;

    public LongPressDialogListener(Context context, String s) {
        this.context = context;
        content = s;
    }

    @Override
    public boolean onLongClick(View view) {
        new ContentDialog(context, content).show();
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }
}
