/*
 * Handles a tap on a video item's like area. A signed-in user who is not fast-clicking gets a
 * press animation on the like icon, and a LikeAnimatorListener does the rest when the animation
 * ends. A signed-out user is sent to the login screen instead. The fields are fixed for each bound
 * item and are read by that listener.
 */
package com.zallalix.forum.fragment.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.miterix.utilslibrary.ClickUtils;
import user.UserManager;

public class ShortVideoClickListener implements View.OnClickListener {

    public final ShortVideoListAdapter adapter;
    public final RelativeLayout layout;
    public final ShortVideoEntity video;
    public final ImageView likeIcon;
    public final TextView likeNum;
    /**
     * Adapter position at bind time, which the request's failure path uses to find the entry whose
     * like state it reverts.
     */
    public final int position;

    public ShortVideoClickListener(ShortVideoListAdapter adapter, RelativeLayout layout, ShortVideoEntity video, ImageView like, TextView likeNum, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.video = video;
        this.likeIcon = like;
        this.likeNum = likeNum;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view stays unclickable until the like request's onAfter callback, or the login
        // branch below, restores it. A fast-click return restores it at once.
        layout.setClickable(false);

        if (UserManager.getInstance().isLogin()) {
            if (ClickUtils.isFastClick()) {
                layout.setClickable(true);
                return;
            }
            layout.setEnabled(false);

            // The current state picks the direction: LikeAnimatorListener treats 1 as removing the
            // like and 0 as adding one.
            int action = video.getIs_liked();
            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(adapter.contextOf(adapter), R.animator.btn_like_click);
            set.setTarget(likeIcon);
            set.start();
            // 点赞
            LikeAnimatorListener listener = new LikeAnimatorListener(this, action);
            set.addListener(listener);
            layout.setEnabled(true);
        } else {
            // Signed-out users get no animation and no state change, and the area becomes
            // clickable again straight away.
            Intent intent = new Intent(adapter.contextOf(adapter), LoginActivity.class);
            adapter.contextOf(adapter).startActivity(intent);
            layout.setClickable(true);
        }
    }
}
