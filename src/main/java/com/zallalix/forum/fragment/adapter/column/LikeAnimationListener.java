/*
 * Finishes a like toggle once the button animation ends. It updates the count, the like flag and
 * the icon according to the state captured at click time, then asks the adapter's sendLike to post
 * the change. The captured state, not the entity's current flag, decides the direction, and the
 * count text from before the change is passed on so a rejected request can restore it.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;

/**
 * 点赞动画监听
 */
public class LikeAnimationListener extends AnimatorListenerAdapter {
    public final LikeClickListener clickListener;
    /**
     * The like state read at click time: 1 means liked and 0 means not liked. Any other value
     * changes neither the count nor the icon, though the request is still sent.
     */
    public final int isLiked;

    public LikeAnimationListener(LikeClickListener clickListener, int currentState) {
        super();
        this.clickListener = clickListener;
        this.isLiked = currentState;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        final String preNum = clickListener.entity.getLike_num();
        try {
            // A null or unparsable count ends in the empty catch, so the number stays as it was
            // while the flag and icon still flip. For example, "12" with state 0 becomes 13.
            if (!clickListener.entity.getLike_num().contains("w")) { // 带“w”的数量不做加减
                int num = Integer.parseInt(clickListener.entity.getLike_num());
                if (isLiked == 1) {
                    //点赞取消
                    num--;
                } else if (isLiked == 0) {
                    // 点赞操作
                    num++;
                }
                clickListener.entity.setLike_num("" + num);
                clickListener.holder.likeCountText.setText(num + "");
            }
        } catch (Exception e) {
        }

        if (isLiked == 1) {
            // 已经点赞 取消点赞操作
            clickListener.holder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            // 设置为未点赞
            clickListener.entity.setIs_liked(0);
        } else if (isLiked == 0) {
            // 未点赞 点赞操作
            ImageTintUtil.setTintedDrawable(clickListener.adapter.context, ContextCompat.getDrawable(clickListener.adapter.context, R.mipmap.icon_like_small_pressed), clickListener.holder.likeIcon);
            clickListener.entity.setIs_liked(1);
        }

        clickListener.adapter.sendLike(clickListener.entity.getId(), clickListener.holder.likeLayout, clickListener.holder.likeCountText, preNum, clickListener.entity);
    }
}
