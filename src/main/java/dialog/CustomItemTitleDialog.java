/*
 * Exposes the two buttons of Custom2btnDialog so callers can set their own click listeners.
 */
package dialog;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Two-button dialog with a title line; callers set their own click listeners on both buttons.
 */
public class CustomItemTitleDialog extends Custom2btnDialog {

    public CustomItemTitleDialog(Context context) {
        super(context);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Forwards to the setOn form, and a view keeps only one click listener, so whichever setter
     * runs last wins.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        setOnConfirmClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        setOnCancelClickListener(listener);
    }
}
