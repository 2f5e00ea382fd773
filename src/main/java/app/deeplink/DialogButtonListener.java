/*
 * Forwards every button press on a dialog, along with the dialog and the index of the pressed
 * button, to ClearChatRouter.clearAllChatRecords; neither constructor stores any state.
 */
package app.deeplink;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public DialogButtonListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClearChatRouter.clearAllChatRecords(dialog, which);
    }

    public DialogButtonListener(int i) {
    }
}
