/*
 * Forwards each dialog dismissal to TopJiaoYouFragment.onDatingDialogDismiss; both constructors do
 * nothing, and the listener keeps no state.
 */
package com.zallalix.forum.fragment;

import android.content.DialogInterface;

public final class TopJiaoYouDismissListener implements DialogInterface.OnDismissListener {

    public TopJiaoYouDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        TopJiaoYouFragment.onDatingDialogDismiss(dialog);
    }

    public TopJiaoYouDismissListener(int i) {
    }
}
