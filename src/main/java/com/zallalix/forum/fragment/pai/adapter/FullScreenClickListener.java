/*
 * Switches one video row into full screen when clicked. It hides the title through
 * adapter.adCallback when one is set, marks the entity as full video and requests landscape. It
 * then moves the row's video view out of its container into the activity's content frame, shows
 * the tiny image and hides the row's controls. An ExitFullScreenListener built from this object
 * goes on the tiny image, so the exit click reads the same adapter, entity and holders. Last, the
 * adapter re-lays the cover.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.debounce.NoDoubleClickListener;

import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.util.FullScreenHelper;
import com.miterix.utilslibrary.ActivityStackUtils;

public class FullScreenClickListener extends NoDoubleClickListener {

    public final NewDetailVideoAdapter adapter;
    /**
     * Cast to NewDetailVideoAdapter.VideoViewHolder on every use, so it must be one.
     */
    public final RecyclerView.ViewHolder holder;
    public final PaiNewDetailEntity entity;
    public final NewDetailVideoAdapter.VideoViewHolder videoHolder;

    public FullScreenClickListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder holder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (adapter.adCallback != null) {
            adapter.adCallback.onHideTitle();
        }
        entity.setFullVideo(true);
        // 修改屏幕方向
        FullScreenHelper.setFullScreen(ActivityStackUtils.getContext(), false);
        FullScreenHelper.setWindowFullScreen(ActivityStackUtils.getTopActivity(), false);
        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Removal from videoContainer has to come before addView, because a View can have only one
        // parent and adding it while still attached throws.
        ViewGroup contentFrameLayout = ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        // 移除视图
        ((NewDetailVideoAdapter.VideoViewHolder) holder).videoContainer.removeView(((NewDetailVideoAdapter.VideoViewHolder) holder).videoView);
        // 添加视图
        contentFrameLayout.addView(((NewDetailVideoAdapter.VideoViewHolder) holder).videoView);

        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setVisibility(View.VISIBLE);

        // 更改样式
        videoHolder.fullLookImage.setVisibility(View.GONE);
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionListLayout.setVisibility(View.GONE);
        videoHolder.bottomLayout.setVisibility(View.GONE);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setOnClickListener(new ExitFullScreenListener(this));

        // Re-lays the item's video container for the full-screen state.
        adapter.updateCoverLayout(videoHolder, entity);
    }
}
