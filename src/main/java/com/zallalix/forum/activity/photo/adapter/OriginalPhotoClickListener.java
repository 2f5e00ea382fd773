/*
 * Starts the original-photo download when a page's button is tapped, and holds the entity and page
 * views that the download callbacks later update. The entity's state moves from 0 to 1 here;
 * DownloadProgressListener and DownloadSuccessTask move it to 2.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.FileDownloader;

import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

public class OriginalPhotoClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView stateText;
    public final PhotoImageView photoView;
    public final RelativeLayout layout;

    public OriginalPhotoClickListener(PhotoSeeAndSaveChatAdapter adapter,
                                      PhotoPreviewEntity entity,
                                      TextView stateText,
                                      RelativeLayout layout,
                                      PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateText = stateText;
        this.photoView = photoView;
        this.layout = layout;
    }

    /**
     * 观察原图 和下载
     */
    @Override
    public void onClick(View v) {
        // Acts only in state 0, so taps during or after a download start nothing.
        if (entity.state == 0) { //未下载
            entity.state = 1;
            stateText.setText("0%");
            // Saves to the same cache path the adapter checks, so the next time the page is
            // created it shows the file directly.
            String imgSavePath = adapter.getCachePath(entity.big_src);
            // The referer from the base settings is sent with the request, and each download gets
            // its own progress listener bound to this page.
            FileDownloader.INSTANCE.downloadWithReferer(entity.big_src, imgSavePath,
                    BaseSettingUtils.getInstance().getImgReferer(), new DownloadProgressListener(this));
        }
    }
}
