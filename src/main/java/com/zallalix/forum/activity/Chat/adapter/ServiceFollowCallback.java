/*
 * Receives the result of the follow request that ServiceFollowClickListener sends, and reaches the
 * header views and adapter through that listener's public fields. When ret is 0, it hides the
 * follow button and divider, shows a toast, adds one to the follower count on adapter.data, marks
 * the account as followed, rebinds the stats line and tells FollowHelper. Other return codes and
 * failures change nothing here. onAfter closes the progress dialog opened by the click.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.FollowHelper;

import callback.ApiCallback;
import retrofit2.Call;

public class ServiceFollowCallback extends ApiCallback<BaseEntity<String>> {
    public final ServiceFollowClickListener listener;
    public ServiceFollowCallback(ServiceFollowClickListener followClickListener) {
        super();
        listener = followClickListener;
    }
    @Override
    public void onSuc(BaseEntity<String> data) {
        if (data.getRet() == 0) {
            listener.dividerView.setVisibility(View.GONE);
            listener.followButton.setVisibility(View.GONE);
            Toast.makeText(listener.adapter.context, "关注成功", Toast.LENGTH_SHORT).show();

            // For example, 99 followers becomes 100, which reaches the >= 100 limit in bindStats,
            // so the stats line appears if pushCount is above 0. listener.entity is adapter.data
            // when the header was bound through onBindViewHolder, so the rebind shows the new
            // count.
            int followers = listener.adapter.data.getFollowers();
            listener.adapter.data.setFollowers(++followers);
            listener.adapter.data.setIsFollow(1);
            listener.adapter.bindStats(listener.holder, listener.entity);
            FollowHelper.INSTANCE.onUserAction(listener.adapter.context, 2);
        }
    }
    @Override
    public void onOtherRet(BaseEntity<String> data, int code) {

    }
    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

    }
    @Override
    public void onAfter() {
        // Closes the "关注中..." dialog that ServiceFollowClickListener opened before sending the
        // request.
        listener.adapter.dismissProgress();
    }
}
