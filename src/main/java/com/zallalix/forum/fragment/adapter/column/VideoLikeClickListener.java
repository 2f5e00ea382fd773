/*
 * Responds to taps on a video item's like area. A login check comes first: logged-out users go to
 * LoginActivity, and logged-in fast repeat taps are dropped. Otherwise the btn_like_click animator
 * runs on the like icon. A VideoLikeAnimatorListener, built from this listener and the current
 * like state, then applies the toggle after the animation.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.miterix.utilslibrary.ClickUtils;

import user.UserManager;

public class VideoLikeClickListener implements View.OnClickListener {
    public final ColumnVideoAdapter adapter;
    public final ColumnVideoAdapter.VideoItemHolder holder;
    public final ShortVideoEntity entity;
    public final int position;

    public VideoLikeClickListener(ColumnVideoAdapter adapter, ColumnVideoAdapter.VideoItemHolder holder, ShortVideoEntity entity, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clickable is restored here on the not-logged-in and fast-click branches; the animated
        // logged-in branch leaves it false here.
        holder.likeLayout.setClickable(false);
        if (UserManager.getInstance().isLogin()) {
            // Fast repeat taps exit with the layout made clickable again.
            if (ClickUtils.isFastClick()) {
                holder.likeLayout.setClickable(true);
                return;
            }
            holder.likeLayout.setEnabled(false);
            // Snapshot of the state before the tap, so the end-of-animation listener toggles from
            // this value.
            final int finalIsLiked = entity.getIs_liked();
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(adapter.context, R.animator.btn_like_click);
            animatorSet.setTarget(holder.likeIcon);
            animatorSet.start();
            // Attached after start(); the set runs on later frames, so its end callback is still
            // delivered.
            animatorSet.addListener(new VideoLikeAnimatorListener(VideoLikeClickListener.this, finalIsLiked));
            // Only enabled is restored here; clickable is left false, and the layout goes to
            // requestLikeFrom at animation end.
            holder.likeLayout.setEnabled(true);
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            holder.likeLayout.setClickable(true);
        }
    }

}
