/*
 * Passes show and hide requests from the new-topic fragment's scroll callback on to the activity's
 * floating photo button. The null checks cover calls made after unbind has set icon_pai_photo to
 * null.
 */
package com.zallalix.forum.activity.Pai;

import com.zallalix.forum.fragment.pai.Pai_Topic_NewFragment;

public class NewTopicFabListener implements Pai_Topic_NewFragment.NewTopicScrollCallback {
    public final TagRequestCallback callback;

    public NewTopicFabListener(TagRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showFab() {
        if (callback.tagActivity.icon_pai_photo != null)
            callback.tagActivity.icon_pai_photo.show();
    }

    @Override
    public void hideFab() {
        if (callback.tagActivity.icon_pai_photo != null)
            callback.tagActivity.icon_pai_photo.hide();
    }
}
