/*
 * Hides a video item's scroll hint when dismissed, stores that it should stop showing, then tells
 * the fragment.
 */
package com.zallalix.forum.fragment.pai;

import com.zallalix.forum.wedgit.HintGestureDetectLayout;

import preference.PreferenceHelper;

public class ScrollHintDismissListener implements HintGestureDetectLayout.DismissListener {
	public final InflateListener inflateListener;

	public ScrollHintDismissListener(InflateListener inflateListener) {
		this.inflateListener = inflateListener;
	}

	@Override
	public void onDismiss() {
		// 8 equals View.GONE, so the stub takes no layout space.
		inflateListener.holder.scrollHintStub.setVisibility(8);
		PreferenceHelper.getInstance().putBoolean("show_video_scroll_hint", false);
		NewDetailVideoFragment.onScrollHintDismissed(inflateListener.fragment, inflateListener.holder, inflateListener.position);
	}
}
