/*
 * Handles taps on a post row's like area; DynamicListAdapter.getView attaches a new one on each
 * bind. Users who are not logged in are sent to LoginActivity. For a logged-in user and an entry
 * not yet liked, the like area is made unclickable, the btn_like_click animator set runs on the
 * like icon, and LikeAnimationListener finishes the like when it ends.
 */
package com.zallalix.forum.fragment.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.cyrofen.base.entity.my.ResultUserDynamicEntity;

import user.UserManager;

public class LikeClickListener implements View.OnClickListener{
    public final DynamicListAdapter.ItemHolder holder;
    public final ResultUserDynamicEntity.UserDynamicEntity entity;
    public final int position;
    public final DynamicListAdapter adapter;

    public LikeClickListener(DynamicListAdapter adapter, ResultUserDynamicEntity.UserDynamicEntity entity, DynamicListAdapter.ItemHolder holder, int position){
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().isLogin()) {
            // Only an is_liked value of 0 acts, so a tap on an entry that is already liked does
            // nothing.
            switch (entity.getIs_liked()) {
                case 0://点赞
                    // Blocks repeat taps during the animation until
                    // LikeAnimationListener.onAnimationEnd makes the area clickable again.
                    DynamicListAdapter.ItemHolder.getLlZanOperation(holder).setClickable(false);
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(DynamicListAdapter.getContext(adapter), R.animator.btn_like_click);
                    set.setTarget(DynamicListAdapter.ItemHolder.getIvLike(holder));
                    set.start();
                    set.addListener(new LikeAnimationListener(this));

                    break;
                default:
                    break;
            }
        } else {
            Intent intent = new Intent(DynamicListAdapter.getContext(adapter), LoginActivity.class);
            DynamicListAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
