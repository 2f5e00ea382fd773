/*
 * Handles a tap on a topic card's like area. A logged-out user is sent to LoginActivity, and taps
 * judged too fast by ClickUtils are ignored. Otherwise it plays the like animation on the icon,
 * with a LikeAnimationListener that carries the like state read before the animation. The count
 * change and the request both happen when that animation ends.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.home.TopicItemEntity;
import com.miterix.utilslibrary.ClickUtils;

import user.UserManager;

/**
 * 点赞点击监听
 */
public class LikeClickListener implements View.OnClickListener {
    public final ColumnTopicAdapter adapter;
    public final ColumnTopicAdapter.TopicViewHolder holder;
    public final TopicItemEntity entity;

    public LikeClickListener(ColumnTopicAdapter adapter, ColumnTopicAdapter.TopicViewHolder holder, TopicItemEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Clicks are blocked at once; the row becomes clickable again only in sendLike's onAfter,
        // or straight away on the login and fast-click paths.
        holder.likeLayout.setClickable(false);
        if (UserManager.getInstance().isLogin()) {
            if (!ClickUtils.isFastClick()) {
                holder.likeLayout.setEnabled(false);
                // Read before anything changes, because the listener flips the flag at the end and
                // needs this value to know which way to go.
                int currentState = entity.getIs_liked();
                // 点赞动画效果
                new AnimatorInflater();
                AnimatorSet likeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(adapter.context, R.animator.btn_like_click);
                likeAnimator.setTarget(holder.likeIcon);
                likeAnimator.start();
                likeAnimator.addListener(new LikeAnimationListener(this, currentState));
                holder.likeLayout.setEnabled(true);
            } else {
                holder.likeLayout.setClickable(true);
            }
        } else {
            // On the login path the like state stays untouched and the area becomes clickable
            // again at once.
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            holder.likeLayout.setClickable(true);
        }
    }
}
