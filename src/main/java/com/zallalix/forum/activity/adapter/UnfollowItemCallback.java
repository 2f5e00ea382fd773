/*
 * Handles the reply to an unfollow request from a remark row. On success it clears the feed's
 * followed flag, then removes that feed from the adapter's list if it is still there and notifies
 * the removal. On completion it closes the shared dialog if it is showing. Failures and other ret
 * codes change nothing.
 */
package com.zallalix.forum.activity.adapter;

import com.cyrofen.base.entity.BaseEntity;

import callback.ApiCallback;

import retrofit2.Call;

public class UnfollowItemCallback extends ApiCallback<BaseEntity<String>> {
    private final UnfollowItemClickListener listener;

    public UnfollowItemCallback(UnfollowItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuc(BaseEntity<String> data) {
        // The flag is cleared on the feed object the row was bound with.
        listener.feed.getData().setIs_followed(0);
        // the bound position may be stale after earlier removals
        int index = listener.adapter.feeds.indexOf(listener.feed);
        // indexOf yields -1 once the feed has already left the list, for example after clearFeeds,
        // and then no removal is made.
        if (index >= 0) {
            listener.adapter.feeds.remove(index);
            listener.adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable t, int e) {
    }

    @Override
    public void onOtherRet(BaseEntity<String> data, int ret) {
    }

    @Override
    public void onAfter() {
        if (listener.adapter.progressDialog != null && listener.adapter.progressDialog.isShowing()) {
            listener.adapter.progressDialog.dismiss();
        }
    }
}
