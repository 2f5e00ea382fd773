/*
 * Holds the fragment, view holder and adapter position for a scroll-hint ViewStub. Once the stub
 * inflates, it attaches a HintDismissListener that reads those values back. The inflated view must
 * be a HintGestureDetectLayout, otherwise the cast fails.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;
import android.view.ViewStub;

import com.zallalix.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.zallalix.forum.wedgit.HintGestureDetectLayout;

public class HintInflateListener implements ViewStub.OnInflateListener {
    public final NewDetailVideoFragment fragment;
    public final NewDetailVideoAdapter.VideoViewHolder holder;
    public final int position;

    public HintInflateListener(NewDetailVideoFragment fragment, NewDetailVideoAdapter.VideoViewHolder holder, int position) {
        this.fragment = fragment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        HintGestureDetectLayout hintGestureDetectLayout = (HintGestureDetectLayout) inflated;
        hintGestureDetectLayout.setOnDismissListener(new HintDismissListener(this));
    }
}
