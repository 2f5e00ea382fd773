/*
 * Attaches a ScrollHintDismissListener to the hint layout once a video item's stub inflates; the
 * fragment, holder and position are kept so that listener can read them.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;
import android.view.ViewStub;

import com.zallalix.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.zallalix.forum.wedgit.HintGestureDetectLayout;

public class InflateListener implements ViewStub.OnInflateListener {
	public final NewDetailVideoFragment fragment;
	public final NewDetailVideoAdapter.VideoViewHolder holder;
	public final int position;

	public InflateListener(NewDetailVideoFragment fragment, NewDetailVideoAdapter.VideoViewHolder holder, int position) {
		this.fragment = fragment;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onInflate(ViewStub stub, View inflated) {
		// The stub's layout root must be a HintGestureDetectLayout, or this cast throws
		// ClassCastException.
		HintGestureDetectLayout layout = (HintGestureDetectLayout) inflated;
		layout.setOnDismissListener(new ScrollHintDismissListener(this));
	}
}
