package com.cyrofen.base.wedgit.recycleview;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;

/**
 * Scroll listener of an info-flow list: when the list comes to rest and the video playing in it
 * (the one video that plays at a time) has scrolled out of sight, the video is paused.
 */
public class InfoFlowVideoManager extends RecyclerView.OnScrollListener {
    private final VirtualLayoutManager layoutManager;

    public InfoFlowVideoManager(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager.getChildCount() == 0) {
            return;
        }
        ExoRenderView playing = PlayMedia3Util.getInstance().getRenderView();
        if (playing != null && isInList(recyclerView, playing) && !playing.getLocalVisibleRect(new Rect())) {
            PlayMedia3Util.getInstance().pause();
        }
    }

    private static boolean isInList(RecyclerView recyclerView, ExoRenderView view) {
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == recyclerView) {
                return true;
            }
        }
        return false;
    }
}
