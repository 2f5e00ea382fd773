/*
 * When the retry view is tapped, hides it and reloads the stopped video. It calls the adapter's
 * loadVideo with the views and attachment kept in the shared VideoStopCallbackHolder, passing the
 * retry view as the play button.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final ShowCoverRunnable showCover;

    public RetryClickListener(ShowCoverRunnable showCover) {
        this.showCover = showCover;
    }
    @Override
    public void onClick(View v) {
        showCover.holder.retryView.setVisibility(View.GONE);
        VideoStopCallbackHolder holder = showCover.holder;
        holder.adapter.loadVideo(holder.videoView, holder.progressView, holder.rootLayout, holder.entity, holder.retryView);
    }
}
