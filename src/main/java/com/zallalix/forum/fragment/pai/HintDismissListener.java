/*
 * Handles dismissal of the video scroll hint: it hides the stub's view, stores false under
 * show_video_scroll_hint, and then asks the fragment to set up the player for the holder and
 * position captured by the inflate listener.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;

import com.zallalix.forum.wedgit.HintGestureDetectLayout;

import preference.PreferenceHelper;

public class HintDismissListener implements HintGestureDetectLayout.OnDismissListener {
    public final HintInflateListener inflateListener;

    public HintDismissListener(HintInflateListener inflateListener) {
        this.inflateListener = inflateListener;
    }

    @Override
    public void onDismiss() {
        inflateListener.holder.scrollHintStub.setVisibility(View.GONE);
        PreferenceHelper.getInstance().putBoolean("show_video_scroll_hint", false);
        inflateListener.fragment.setupVideoPlayer(inflateListener.holder, inflateListener.position);
    }
}
