/*
 * Forwards each toggle change to PrivateProtectActivity.setNotSaveSearchHistory, so a checked
 * toggle passes true; the class holds no state and its int constructor ignores the argument.
 */
package com.zallalix.forum.activity.My;

import com.zallalix.forum.wedgit.ToggleButton;

public final class SearchHistoryToggleListener implements ToggleButton.OnToggleChangedListener {

    public SearchHistoryToggleListener() {
    }

    @Override
    public final void onToggleChanged(boolean isChecked) {
        PrivateProtectActivity.setNotSaveSearchHistory(isChecked);
    }

    public SearchHistoryToggleListener(int type) {
    }
}
