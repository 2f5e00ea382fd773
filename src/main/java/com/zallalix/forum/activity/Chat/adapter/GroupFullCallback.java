/*
 * When group-chat entry reports that the group is full, disables and grays the row's join button
 * through the JoinClickListener's holder and adapter, then shows a short toast. One instance is
 * created per logged-in join tap.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.widget.Toast;

import com.cyrofen.base.util.GroupUtils;
import com.cyrofen.base.util.DrawableTintUtil;

public class GroupFullCallback implements GroupUtils.GroupFullListener {
   public final JoinClickListener joinClickListener;

    public GroupFullCallback(JoinClickListener joinClickListener) {
        this.joinClickListener = joinClickListener;
    }

    @Override
    public void groupFull() {
        joinClickListener.holder.joinImage.setEnabled(false);
        joinClickListener.holder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinClickListener.adapter.joinIcon, joinClickListener.adapter.colorGray));
        Toast.makeText(joinClickListener.adapter.context, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
    }
}
