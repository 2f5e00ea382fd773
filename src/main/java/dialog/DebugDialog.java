package dialog;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Shows network debug details; its two buttons open the page in a browser or copy the text.
 */
public class DebugDialog extends Custom2btnDialog {

    public DebugDialog(Context context) {
        super(context);
    }

    public void setBrowserClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setCopyClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
