package app.dialog;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Two-button dialog with a title, set up through {@link #setup(String, String, String, String)}.
 */
public class CommonDialog extends Custom2btnDialog {

    public CommonDialog(Context context) {
        super(context);
    }
}
