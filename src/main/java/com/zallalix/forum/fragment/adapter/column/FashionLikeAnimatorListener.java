/*
 * Finishes a like toggle for a fashion-style short-video item once the like-button animation ends.
 * The FashionLikeClickListener that started it supplies the adapter, view holder, entity and
 * position. finalIsLiked holds the like state read before the animation started: 1 means the item
 * was liked and is now unliked, and 0 means it is now liked. The entity's count and flag, the
 * count text, the icon and the text colour are updated locally first.
 * ColumnVideoAdapter.requestLikeFrom is then called with the count text from before the change.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class FashionLikeAnimatorListener extends AnimatorListenerAdapter {
    public final FashionLikeClickListener parent;
    public final int finalIsLiked;

    public FashionLikeAnimatorListener(FashionLikeClickListener parent, int finalIsLiked) {
        this.parent = parent;

        this.finalIsLiked = finalIsLiked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Captured before the count is adjusted, so requestLikeFrom gets the old value, e.g. "12"
        // even when the view now shows 11.
        String finalText = parent.entity.getLike_num() + "";
        try {
            if (!(parent.entity.getLike_num() + "").contains("w")) {
                int num = parent.entity.getLike_num();
                if (finalIsLiked == 1) {
                    // Unliking lowers the stored count by one and liking raises it; any other
                    // finalIsLiked value leaves it unchanged.
                    num--;
                } else if (finalIsLiked == 0) {
                    num++;
                }
                parent.entity.setLike_num(num);
                parent.holder.likeNum.setText(num + "");
            }
        } catch (Exception e) {
        }
        if (finalIsLiked == 1) {
            // -1 is the ARGB int for opaque white, the text colour for every style except 2, which
            // uses grey with the normal icon.
            int color = -1;
            int drawableId;
            if (parent.adapter.styleId == 2) {
                color = Color.parseColor("#888888");
                drawableId = R.mipmap.icon_like_small_normal;
            } else {
                drawableId = R.mipmap.icon_like_small_white;
            }
            parent.holder.likeIcon.setImageResource(drawableId);
            parent.entity.setIs_liked(0);
            parent.holder.likeNum.setTextColor(color);
        } else if (finalIsLiked == 0) {
            ImageView iv = parent.holder.likeIcon;
            Drawable drawable = ContextCompat.getDrawable(parent.adapter.context, R.mipmap.icon_short_video_list_like);
            ImageTintUtil.setTintedDrawable(parent.adapter.context, drawable, iv);
            parent.entity.setIs_liked(1);
            parent.holder.likeNum.setTextColor(ConfigHelper.getColorMainInt(parent.adapter.context));
        }
        ColumnVideoAdapter.requestLikeFrom(parent.adapter, parent.entity, parent.holder.likeLayout, parent.holder.likeNum, finalText, parent.position);
    }


    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
