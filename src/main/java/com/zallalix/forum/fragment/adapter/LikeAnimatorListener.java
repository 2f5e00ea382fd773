/*
 * Runs when the like button's press animation ends: it flips the video's like state, moves the
 * shown count by one, and swaps the icon between plain and tinted. It then calls the adapter's
 * forwardLike, which sends the request. All the state it reads and changes belongs to the
 * ShortVideoClickListener that created it: the video entity, icon, count view and position. The
 * entity therefore already holds the new state when the request's callbacks run.
 */
package com.zallalix.forum.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;

public class LikeAnimatorListener extends AnimatorListenerAdapter {


    /**
     * The video's is_liked value taken at click time: 1 means this click removes the like and 0
     * means it adds one. Any other value skips the count and icon changes and only forwards the
     * request.
     */
    public final int action;
    public final ShortVideoClickListener clickListener;

    public LikeAnimatorListener(ShortVideoClickListener listener, int action) {
        clickListener = listener;
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The count from before this change is kept as text and passed on, so the request's
        // failure path can put it back on screen.
        final String like_num = "" + clickListener.video.getLike_num();
        //如果是大于10000的数，点赞后 tv_like_num 不加
        try {

            // Example: a count of 5 becomes 4 when action is 1 and 6 when action is 0. An
            // exception anywhere in this block is swallowed, which leaves the count as it was
            // while the icon and state below still change.
            if (!("" + clickListener.video.getLike_num()).contains("w")) {
                int text = clickListener.video.getLike_num();
                if (action == 1) {
                    text = text - 1;
                } else if (action == 0) {
                    text = text + 1;
                }
                clickListener.video.setLike_num(text);//修改实体类点赞数
                clickListener.likeNum.setText("" + text);
            }
        } catch (Exception e) {

        }
        if (action == 1) {
            clickListener.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
            clickListener.video.setIs_liked(0);
        } else if (action == 0) {
            // 染色
            ImageView view = clickListener.likeIcon;
            Drawable icon = ContextCompat.getDrawable(clickListener.adapter.contextOf(clickListener.adapter), R.mipmap.icon_short_video_list_like);
            ImageTintUtil.setTintedDrawable(clickListener.adapter.contextOf(clickListener.adapter), icon, view);
            clickListener.video.setIs_liked(1);
        }
        clickListener.adapter.forwardLike(clickListener.adapter, clickListener.video, clickListener.layout, clickListener.likeNum, like_num, clickListener.position);
    }

}
