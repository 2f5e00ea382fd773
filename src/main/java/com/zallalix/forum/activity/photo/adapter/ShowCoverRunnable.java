/*
 * Restores a video page after playback stops. It makes the cover visible again and loads the
 * attachment's big image into it with a gray placeholder and error color. It then shows the retry
 * view wired to a RetryClickListener.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.view.View;

import com.zallalix.forum.R;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class ShowCoverRunnable implements Runnable {
    public final VideoStopCallbackHolder holder;

    public ShowCoverRunnable(VideoStopCallbackHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        try {
            holder.coverView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrlWith(holder.coverView, holder.entity.getBig_url(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            holder.retryView.setVisibility(View.VISIBLE);
            // A new listener is installed on each run, replacing the previous one.
            holder.retryView.setOnClickListener(new RetryClickListener(this));
        } catch (Exception e) {
        }
    }
}
