/*
 * Handles taps on the like area of a fashion-style item. Logged-out users are sent to
 * LoginActivity, and logged-in fast repeat taps are dropped. Any other logged-in tap plays the
 * btn_like_click animator on the like icon and attaches a FashionLikeAnimatorListener, which
 * applies the state change and the request when the animation ends.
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

public class FashionLikeClickListener implements View.OnClickListener {
    public final ColumnVideoAdapter adapter;
    public final ColumnVideoAdapter.FashionItemHolder holder;
    public final ShortVideoEntity entity;
    public final int position;

    public FashionLikeClickListener(ColumnVideoAdapter adapter, ColumnVideoAdapter.FashionItemHolder holder, ShortVideoEntity entity, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.likeLayout.setClickable(false);
        if (UserManager.getInstance().isLogin()) {
            // A fast repeat click returns early after making the layout clickable again.
            if (ClickUtils.isFastClick()) {
                holder.likeLayout.setClickable(true);
                return;
            }
            holder.likeLayout.setEnabled(false);
            // Read before animating, so the listener decides between like and unlike from this
            // snapshot, not from the entity at animation end.
            final int finalIsLiked = entity.getIs_liked();
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(adapter.context, R.animator.btn_like_click);
            animatorSet.setTarget(holder.likeIcon);
            animatorSet.start();
            // Attached after start(); the set runs on later frames, so the end callback still
            // arrives.
            animatorSet.addListener(new FashionLikeAnimatorListener(FashionLikeClickListener.this, finalIsLiked));
            // Enabled is restored at once, but clickable stays false on this path; the layout is
            // handed to requestLikeFrom when the animation ends.
            holder.likeLayout.setEnabled(true);
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            holder.likeLayout.setClickable(true);
        }
    }

}
