/*
 * Handles a tap on a group row's join icon. A logged-out user is sent to LoginActivity and nothing
 * else happens. Otherwise GroupUtils.jumpToGroupChat gets the group's parsed gid, its IM group id
 * as a string, its name and its cover. A GroupFullCallback wrapping this listener lets a
 * full-group answer disable the same row's icon through holder and adapter.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Intent;
import android.view.View;

import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.chat.GroupsEntity;
import com.cyrofen.base.util.GroupUtils;

import user.UserManager;

public class JoinClickListener implements View.OnClickListener {
    public final GroupsAdapter adapter;
    public final GroupsEntity.GroupsList.GroupsData groupData;
    public final GroupsAdapter.MyViewHolder holder;

    public JoinClickListener(GroupsAdapter adapter, GroupsEntity.GroupsList.GroupsData groupData, GroupsAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.groupData = groupData;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
            return;
        }
        GroupUtils.jumpToGroupChat(adapter.context, Integer.parseInt(groupData.getGid()), String.valueOf(groupData.getIm_group_id()), groupData.getName(), groupData.getCover(), new GroupFullCallback(this));
    }


}
