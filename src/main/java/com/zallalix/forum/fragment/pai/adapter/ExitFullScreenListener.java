/*
 * Undoes the full-screen video state set up by FullScreenClickListener. It clears the entity's
 * full-video flag, hides the tiny image and shows the row's controls again. It then asks for
 * portrait and moves the video view from the activity's content frame back into the row's
 * container before re-laying the cover. Every value comes from the parent listener, which creates
 * this object and attaches it to the tiny image, so it is only reached after the parent's click
 * has run.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import app.view.debounce.NoDoubleClickListener;

import com.cyrofen.base.util.FullScreenHelper;
import com.miterix.utilslibrary.ActivityStackUtils;

public class ExitFullScreenListener extends NoDoubleClickListener {

    /**
     * Shared state of the entering click; its holder must be a
     * NewDetailVideoAdapter.VideoViewHolder, since every use below casts it to one.
     */
    public final FullScreenClickListener parent;

    public ExitFullScreenListener(FullScreenClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // 修改样式
        parent.entity.setFullVideo(false);
        ((NewDetailVideoAdapter.VideoViewHolder) parent.holder).tinyImage.setVisibility(View.GONE);
        parent.videoHolder.fullLookImage.setVisibility(View.VISIBLE);
        parent.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        parent.videoHolder.optionListLayout.setVisibility(View.VISIBLE);
        parent.videoHolder.bottomLayout.setVisibility(View.VISIBLE);

        // 修改屏幕方向
        FullScreenHelper.setFullScreen(ActivityStackUtils.getContext(), true);
        // These calls pass true where the entering listener passes false, reversing its window
        // changes.
        FullScreenHelper.setWindowFullScreen(ActivityStackUtils.getTopActivity(), true);
        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The video view is removed from the content frame before being added to videoContainer,
        // because an Android View that still has a parent cannot be added to another one.
        ViewGroup contentFrameLayout = ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        // 移除视图
        contentFrameLayout.removeView(((NewDetailVideoAdapter.VideoViewHolder) parent.holder).videoView);
        // 添加视图
        ((NewDetailVideoAdapter.VideoViewHolder) parent.holder).videoContainer.addView(((NewDetailVideoAdapter.VideoViewHolder) parent.holder).videoView);

        // Re-lays the item's video container for the list state.
        parent.adapter.updateCoverLayout(parent.videoHolder, parent.entity);
    }
}
