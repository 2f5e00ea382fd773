/*
 * Handles a tap on a plain row's unfollow button. It sends followUser with 0 for the stored feed's
 * uid and passes the reply to UnfollowCallback, which reads the adapter and feed fields below.
 */
package com.zallalix.forum.activity.adapter;

import android.view.View;

import network.ApiClient;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.MyFriendsEntity;

public class UnfollowClickListener implements View.OnClickListener {
    final MyFollowsAdapter adapter;
    final MyFriendsEntity.FeedBean feed;
    /**
     * Kept from binding time, but the callback finds the row with indexOf instead.
     */
    final int position;

    public UnfollowClickListener(MyFollowsAdapter adapter, MyFriendsEntity.FeedBean feed, int position) {
        this.adapter = adapter;
        this.feed = feed;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UserService userService = ApiClient.getInstance().create(UserService.class);
        userService.followUser(feed.getData().getUid(), 0).enqueue(new UnfollowCallback(this));
    }
}
