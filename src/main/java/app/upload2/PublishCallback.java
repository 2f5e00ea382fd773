/*
 * Receives the server reply to a forum publish request and routes it back to the owning
 * ForumPublishTask. A success is first logged through the PrineVo provider. It then either opens
 * payment with a PayResultListener, which finishes the flow if payment succeeds, or hands the
 * result straight to the task. Transport failures and non-success replies both end in
 * handlePublishFail, and onAfter hides the task's progress dialog.
 */
package app.upload2;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.miterix.utilslibrary.ActivityStackUtils;

import callback.ApiCallback;

import app.prinevo.PrineVoHolder;

import router.Navigator;

import retrofit2.Call;

public class PublishCallback extends ApiCallback<BaseEntity<ForumPublishResultData>> {

    private final ForumPublishTask forumPublishTask;

    public ForumPublishTask getForumPublishTask() {
        return forumPublishTask;
    }

    public PublishForumPageData getPageData() {
        return pageData;
    }

    private final PublishForumPageData pageData;


    public PublishCallback(ForumPublishTask forumPublishTask, PublishForumPageData pageData) {
        this.forumPublishTask = forumPublishTask;
        this.pageData = pageData;
    }

    @Override
    public void onSuc(BaseEntity<ForumPublishResultData> data) {
        PrineVoHolder.getProviderOrDefault().reportLogV2(UserUtils.getUserId(), data.getData().id + "", JSON.toJSONString(pageData.items_data), pageData.title, "4");
        // Payment is opened only for a silent task whose reply carries a positive order_id; an
        // order_id of 0 goes straight to handlePublishSuccess.
        if (forumPublishTask.silent&&data.getData().order_id>0) {
            Navigator.PayNavigator.openPay(ActivityStackUtils.getCurrentActivity(), data.getData().order_id, new PayResultListener(PublishCallback.this,data));
        }else {
            forumPublishTask.handlePublishSuccess(data.getData());
        }
    }

    @Override
    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable ex, int type) {
        forumPublishTask.handlePublishFail(ex.getMessage());
    }

    @Override
    public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
        forumPublishTask.handlePublishFail(entity.getText());
    }

    @Override
    public void onAfter() {
        // The task may never have created a dialog, hence the null check; hide() only hides it and
        // does not dismiss it.
        Dialog progressDialog = forumPublishTask.progressDialog;
        if (progressDialog != null)
            progressDialog.hide();
    }

}
