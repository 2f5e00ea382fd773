/*
 * When the like animation ends, toggles a comment's like state using the state captured at
 * construction: it adjusts the numeric like count, swaps the icon and flips the entity's flag,
 * then asks the adapter to send the like request.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class LikeAnimatorListener extends AnimatorListenerAdapter {
    public final LikeClickListener clickListener;
    /**
     * Like state before the tap: 1 means liked, 0 means not liked.
     */
    public final int isLiked;

    public LikeAnimatorListener(LikeClickListener clickListener, int commentLikeState) {
        this.clickListener = clickListener;
        this.isLiked = commentLikeState;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Captured before any change, so requestLike receives the count as it was before this
        // toggle.
        String num = clickListener.entity.getLike_num();
        try {
            // Counts containing "w" are left untouched; a value that fails to parse ends in the
            // catch, leaving the count unchanged.
            if (!clickListener.entity.getLike_num().contains("w")) {
                int numInt = Integer.parseInt(clickListener.entity.getLike_num());

                // For example, "12" with isLiked 1 becomes "11"; with 0 it becomes "13"; other
                // states keep 12.
                if (isLiked == 1) {
                    --numInt;
                } else if (isLiked == 0) {
                    ++numInt;
                }
                clickListener.entity.setLike_num("" + numInt);
                clickListener.holder.likeCountText.setText("" + numInt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The icon and flag flip even when the count was skipped.
        if (isLiked == 1) {
            clickListener.holder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            clickListener.entity.setIs_liked(0);
        } else if (isLiked == 0) {
            clickListener.holder.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(clickListener.adapter.context, R.mipmap.icon_like_small_pressed),
                    ConfigHelper.getColorMainInt(clickListener.adapter.context)));
            clickListener.entity.setIs_liked(1);
        }
        clickListener.adapter.requestLike(clickListener.entity.getId(), clickListener.holder.likeLayout, clickListener.holder.likeCountText, num, clickListener.entity);
    }
}
