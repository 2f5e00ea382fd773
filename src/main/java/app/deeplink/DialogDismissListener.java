/*
 * Dismisses the OneButtonDialog given at construction whenever the view it is attached to is
 * clicked; the dialog is kept in a final field, so one listener always closes the same dialog.
 */
package app.deeplink;

import android.view.View;

import com.zallalix.forum.wedgit.dialog.OneButtonDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final OneButtonDialog dialog;

    public DialogDismissListener(OneButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
