/*
 * Handles the response to one topic search page request for the topic chooser screen, writing
 * results into that activity's search adapter, loading view and paging flag. Each instance keeps
 * the page number and keyword it was made for. Page 1 replaces the list and owns the full-screen
 * failure view; later pages only append and update the footer. When page 1 comes back empty, a
 * single placeholder topic with id 0, titled with the keyword, is shown instead.
 */
package com.zallalix.forum.activity.Pai;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import retrofit2.Call;

public class TopicListCallback extends ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    public final Pai_Publish_ChooseTopicActivity activity;
    public final int pageIndex;
    public final String keyword;

    public TopicListCallback(Pai_Publish_ChooseTopicActivity activity, int pageIndex, String keyword) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.keyword = keyword;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
        // Footer state 3 is set on every failure. Only a failed first page also shows the loading
        // view's failure state, with a retry listener that holds this callback.
        activity.searchAdapter.setFooterState(3);
        if (pageIndex == 1) {
            activity.mLoadingView.showFailed(false, code);
            activity.mLoadingView.setOnFailedClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int code) {
        activity.searchAdapter.setFooterState(3);
    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
        // The list is cleared only after the first page succeeds, so a failed refresh leaves
        // earlier results in place.
        if (pageIndex == 1) {
            activity.searchAdapter.clear();
        }

        List<InfoFlowTopicEntity> list = new ArrayList<>();

        // An empty later page falls through to the loop and adds nothing.
        if (data.getData().getFeed().size() == 0 && pageIndex == 1) {
            InfoFlowTopicEntity infoFlowTopicEntity = new InfoFlowTopicEntity();
            infoFlowTopicEntity.setId(0);
            infoFlowTopicEntity.setIcon(
                    "https://assets.example/defaulttopicicon/7.png");
            infoFlowTopicEntity.setDesc("点击创建新话题");
            infoFlowTopicEntity.setTitle(keyword);
            list.add(infoFlowTopicEntity);
        } else {
            for (ModuleItemEntity tempData : data.getData().getFeed()) {
                list.add((InfoFlowTopicEntity) Pai_Publish_ChooseTopicActivity.getInfoFlowEntity(tempData.getData(),
                        InfoFlowTopicEntity.class));
            }
        }

        // Ten or more items means another page may follow; fewer marks the end and sets
        // stopSearchLoadMore so no further page is requested.
        if (list.size() >= 10) {
            activity.searchAdapter.setFooterState(1);
            activity.stopSearchLoadMore = false;
        } else {
            activity.searchAdapter.setFooterState(2);
            activity.stopSearchLoadMore = true;
        }
        activity.searchAdapter.addData(list);

        // This passes the raw feed size, not the list size. For an empty first page they differ: 0
        // versus 1, because of the placeholder.
        activity.updateFooterState(data.getData().getFeed().size());
    }
}
