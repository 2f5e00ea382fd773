package com.cyrofen.base.entity.follow;

import com.cyrofen.base.entity.MyFriendsEntity;

import java.util.List;

/**
 * One page of follow/recommend-users: the recommended users, in the feed's form.
 */
public class FollowRecommendEntity {

    private List<MyFriendsEntity.FeedBean> list;

    public List<MyFriendsEntity.FeedBean> getList() {
        return list;
    }

    public void setList(List<MyFriendsEntity.FeedBean> list) {
        this.list = list;
    }
}
