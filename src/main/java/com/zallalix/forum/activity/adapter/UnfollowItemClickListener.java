/*
 * Handles a tap on a remark row's unfollow button. It calls followUser with 0 for the bound feed's
 * uid and lets UnfollowItemCallback apply the result through the adapter and feed kept here.
 */
package com.zallalix.forum.activity.adapter;

import android.view.View;

import network.ApiClient;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.MyFriendsEntity;

public class UnfollowItemClickListener implements View.OnClickListener {
    final MyFollowsAdapter adapter;
    final MyFriendsEntity.FeedBean feed;
    /**
     * Stored at bind time; the callback locates the row by indexOf, not by this value.
     */
    final int position;

    public UnfollowItemClickListener(MyFollowsAdapter adapter, MyFriendsEntity.FeedBean feed, int position) {
        this.adapter = adapter;
        this.feed = feed;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UserService userService = ApiClient.getInstance().create(UserService.class);
        userService.followUser(feed.getData().getUid(), 0).enqueue(new UnfollowItemCallback(this));
    }
}
