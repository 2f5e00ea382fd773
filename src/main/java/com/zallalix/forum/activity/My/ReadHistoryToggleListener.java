/*
 * Forwards each toggle change to PrivateProtectActivity.setNotSaveReadHistory, so a checked toggle
 * passes true; the class holds no state and its int constructor ignores the argument.
 */
package com.zallalix.forum.activity.My;

import com.zallalix.forum.wedgit.ToggleButton;

public final class ReadHistoryToggleListener implements ToggleButton.OnToggleChangedListener {

    public ReadHistoryToggleListener() {
    }

    @Override
    public final void onToggleChanged(boolean isChecked) {
        PrivateProtectActivity.setNotSaveReadHistory(isChecked);
    }

    public ReadHistoryToggleListener(int type) {
    }
}
