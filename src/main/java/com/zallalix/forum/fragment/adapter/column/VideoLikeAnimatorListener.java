/*
 * Completes a like toggle for a plain video item when its like animation finishes, taking the
 * adapter, holder, entity and position from the VideoLikeClickListener that started it.
 * finalIsLiked is the state before the tap: 1 unlikes and 0 likes. The count and is_liked flag are
 * changed locally. The icon swaps between the untinted and tinted icon_short_video_list_like, and
 * the text colour is not changed. ColumnVideoAdapter.requestLikeFrom then receives the count text
 * from before the change.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;

public class VideoLikeAnimatorListener extends AnimatorListenerAdapter {
    public final VideoLikeClickListener parent;
    public final int finalIsLiked;

    public VideoLikeAnimatorListener(VideoLikeClickListener parent, int finalIsLiked) {
        this.parent = parent;

        this.finalIsLiked = finalIsLiked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        String finalText = parent.entity.getLike_num() + "";
        try {
            if (!(parent.entity.getLike_num() + "").contains("w")) {
                int num = parent.entity.getLike_num();
                if (finalIsLiked == 1) {
                    // Unliking lowers the stored count by one and liking raises it, e.g. 7 becomes
                    // 6 or 8; any other finalIsLiked value leaves it as is.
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
            parent.holder.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
            parent.entity.setIs_liked(0);
        } else if (finalIsLiked == 0) {
            ImageView iv = parent.holder.likeIcon;
            Drawable drawable = ContextCompat.getDrawable(parent.adapter.context, R.mipmap.icon_short_video_list_like);
            ImageTintUtil.setTintedDrawable(parent.adapter.context, drawable, iv);
            parent.entity.setIs_liked(1);
        }
        ColumnVideoAdapter.requestLikeFrom(parent.adapter, parent.entity, parent.holder.likeLayout, parent.holder.likeNum, finalText, parent.position);
    }


    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
