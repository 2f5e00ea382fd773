/*
 * Completes a like once the like-icon animation started by LikeClickListener ends. It marks the
 * entry at the listener's position as liked, raises its count by one, redraws the list, and makes
 * the like area clickable again. Only after that is the server request sent, so the change is
 * optimistic, and DynamicListAdapter's callbacks undo it on a non-success reply.
 */
package com.zallalix.forum.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class LikeAnimationListener extends AnimatorListenerAdapter {
    public final LikeClickListener clickListener;

    public LikeAnimationListener(LikeClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        DynamicListAdapter.getListOf(clickListener.adapter).get(clickListener.position).setIs_liked(1);
        int lastLike = DynamicListAdapter.getListOf(clickListener.adapter).get(clickListener.position).getPingcount();

        DynamicListAdapter.getListOf(clickListener.adapter).get(clickListener.position).setPingcount(lastLike + 1);
        clickListener.adapter.notifyDataSetChanged();
        DynamicListAdapter.ItemHolder.getLlZanOperation(clickListener.holder).setClickable(true);
        // Source 0 entries are threads and go to likeThread with the author id, tid, subject and
        // fid. Any other source goes to likeSide with the tid and content.
        if (clickListener.entity.getSource() == 0) {
            DynamicListAdapter.callLikeThread(clickListener.adapter, String.valueOf(clickListener.entity.getAuthorid()), String.valueOf(clickListener.entity.getTid()), clickListener.entity.getSubject(), clickListener.position, DynamicListAdapter.getListOf(clickListener.adapter).get(clickListener.position).getFid());
        } else {
            DynamicListAdapter.callLikeSide(clickListener.adapter, String.valueOf(clickListener.entity.getTid()), clickListener.position, clickListener.entity.getContent());
        }
    }
}
