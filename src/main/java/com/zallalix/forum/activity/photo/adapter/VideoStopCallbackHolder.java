/*
 * Bundles the adapter, attachment and views of one video page so that a playback stop can restore
 * that page. onStopCallback posts a ShowCoverRunnable to the UI thread, which reveals the cover
 * and retry view. A tap on retry reaches the adapter's loadVideo through these same fields.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallalix.forum.wedgit.listVideo.widget.CircleProgressView;
import com.zallalix.forum.wedgit.listVideo.widget.TextureVideoView;
import com.cyrofen.base.entity.AttachesEntity;
import com.miterix.utilslibrary.StringUtils;

public class VideoStopCallbackHolder implements TextureVideoView.VideoStopCallback {
    public final PhotoSeeAndSaveAdapter adapter;
    public final AttachesEntity entity;
    public final ImageView coverView;
    /**
     * createVideoView passes the page's play button here.
     */
    public final ImageView retryView;
    public final TextureVideoView videoView;
    public final CircleProgressView progressView;
    public final RelativeLayout rootLayout;

    public VideoStopCallbackHolder(PhotoSeeAndSaveAdapter photoSeeAndSaveAdapter, AttachesEntity entity, ImageView coverView, ImageView retryView, TextureVideoView videoView, CircleProgressView progressView, RelativeLayout rootLayout) {
        this.adapter = photoSeeAndSaveAdapter;
        this.entity = entity;
        this.coverView = coverView;
        this.retryView = retryView;
        this.videoView = videoView;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onStopCallback() {
        // Nothing is restored when the attachment has no big URL, so neither the cover nor the
        // retry view reappears.
        if (!StringUtils.isEmpty(entity.getBig_url())) {
            adapter.activity.runOnUiThread(new ShowCoverRunnable(this));
        }
    }
}
