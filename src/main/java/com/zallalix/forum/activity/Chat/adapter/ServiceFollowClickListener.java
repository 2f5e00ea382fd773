/*
 * Handles a tap on the header's follow button. When logged out, it only opens the login flow. When
 * logged in, it shows the adapter's progress dialog and sends followUser for the entity's uid,
 * with ServiceFollowCallback handling the reply. The adapter, entity, divider, button and holder
 * are public final fields so that callback can update the same header views and the adapter's data
 * after a success.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import network.ApiClient;
import user.UserManager;

public class ServiceFollowClickListener implements View.OnClickListener{
    public final ServiceDetailAdapter adapter;
    public final ServiceDetailEntity.DataEntity entity;
    public final View dividerView;
    public final TextView followButton;
    public final BaseViewHolder holder;
    public ServiceFollowClickListener(ServiceDetailAdapter adapter, ServiceDetailEntity.DataEntity entity, View dividerView, TextView followButton, BaseViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.dividerView = dividerView;
        this.followButton = followButton;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(!UserManager.getInstance().isLogin()) {
            UrlRouter.openLinkWithLogin(adapter.context,"",true);
        }else {
            adapter.showProgress("关注中...");
            // The uid is sent as a string, and the reply goes to ServiceFollowCallback bound to
            // this listener.
            ApiClient.getInstance().create(UserService.class).followUser(entity.getUid()+"",1).enqueue(
                    new ServiceFollowCallback(this)
            );
        }
    }
}
