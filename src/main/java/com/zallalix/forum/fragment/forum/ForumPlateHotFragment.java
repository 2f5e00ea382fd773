/*
 * Shows one forum tab's paged feed in a pull-refresh list and reloads it when bus events arrive.
 * init reads the forum, type, tab and sort ids from the arguments and builds the delegate adapter.
 * loadData then fetches whatever page the list currently points at and hands the result to the
 * list, which asks for further pages through onLoadMore. The fragment listens on the application
 * bus only while resumed: onPause and onStop unregister it, and onResume registers it again, so
 * scroll-top, count and error events that arrive while it is paused are not handled.
 */
package com.zallalix.forum.fragment.forum;

import android.os.BaseBundle;
import android.view.ViewGroup;

import butterknife.BindView;

import forum.model.CountHolder;
import forum.model.ErrorInfo;
import forum.model.ModuleItemHolder;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.forum.ForumPlateScrollTopEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.util.GDTUtils;

import callback.ApiCallback;

import retrofit2.Call;

public class ForumPlateHotFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    QfPullRefreshRecycleView rv_content;
    public ForumPlateDelegateAdapter delegateAdapter;
    /**
     * Built from ApiClient.getInstance() when the fragment is constructed, before init runs.
     */
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    public String forumId;
    public String extraKey;
    /**
     * These three ids keep their defaults (-1, -1 and 0) until init reads the arguments; tabId is
     * also the value that CountHolder events are matched against.
     */
    public int typeId = -1;
    public int tabId = -1;
    public int sortId = 0;


    /**
     * Does nothing before the view is bound, so a scroll-top event that arrives that early is
     * dropped.
     */
    public void setPullRefresh(boolean isShow) {
        if (rv_content == null) {
            return;
        }
        rv_content.scrollToTop(isShow);
    }


    /**
     * The page number comes from rv_content, so callers call resetPage first to load page one; the
     * last argument, the filter value, is passed as null here.
     */
    private void loadData() {
        forumService.getForumPlateIndex(
                rv_content.getmPage(),
                typeId,
                forumId,
                tabId,
                sortId,
                null
        ).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                rv_content.onLoadSuccess(data);
                // Both server replies, success and other return code, post a fresh
                // ModuleItemHolder on the bus; a transport failure in onFail posts nothing.
                ModuleItemHolder moduleItemHolder = new ModuleItemHolder();
                MyApplication.getBus().post(moduleItemHolder);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                rv_content.onLoadFailed(code);
                ModuleItemHolder moduleItemHolder = new ModuleItemHolder();
                MyApplication.getBus().post(moduleItemHolder);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorNo) {
                rv_content.onLoadFailed(errorNo);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initAdapter() {
        delegateAdapter = new ForumPlateDelegateAdapter(context, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        delegateAdapter.setPlateId(2);
        // A change duration of 0 gives item changes no animation time; the null check covers a
        // list that has no animator.
        if (rv_content.getRecycleView().getItemAnimator() != null) {
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The list calls onLoadMore for further pages, and every load still goes through loadData.
        rv_content.setLoadingView(loadingView).setAutoRefresh(false).setAdapter(delegateAdapter).setLoadingView(loadingView).setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_reply;
    }

    @Override
    public void init() {
        // The guard is needed because the ErrorInfo handler runs init again while the fragment is
        // already registered.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // getArguments is used without a null check, so arguments must be set; missing typeid,
        // tabid and sortid fall back to -1, -1 and 0, and a missing fid leaves forumId null.
        BaseBundle bundle = getArguments();
        forumId = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        sortId = bundle.getInt("sortid",0);
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are destroyed before the fragment leaves the bus; releaseGdtAdapters ignores a
        // null adapter.
        releaseGdtAdapters(delegateAdapter);
        MyApplication.getBus().unregister(this);
    }

    /**
     * pageNo is not used, because loadData reads the page from rv_content.
     */
    public final void onLoadMore(int pageNo) {

        loadData();
    }

    //释放广点通广告
    public void releaseGdtAdapters(ForumPlateDelegateAdapter adapter) {
        // Walks every sub-adapter. For each InfoFlowGdtAdapter whose holder's view group is a
        // native express ad view, it destroys that view and nulls the holder's reference, so a
        // second call finds null and skips it. Containers of any other kind are left in place.
        if (adapter != null && adapter.getAdapters() != null) {
                for (int i = 0; i < adapter.getAdapters().size(); i++) {
                    if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                        InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                        if (gdtAdapter != null && gdtAdapter.getAdHolder() != null && gdtAdapter.getAdHolder().getViewGroup() != null) {
                            ViewGroup container = gdtAdapter.getAdHolder().getViewGroup();
                            if (container != null) {
                                if (GDTUtils.isNativeExpressADView(container)) {
                                    GDTUtils.destroyNativeExpressADView(container);
                                    gdtAdapter.getAdHolder().setViewGroup(null);
                                }
                            }
                        }
                    }
                }
        }
    }

    public void onEvent(ForumPlateScrollTopEvent forumPlateScrollTopEvent) {
        // Only tab 2 reacts, and isNeedReflesh is passed on as the flag for scrollToTop.
        if (forumPlateScrollTopEvent.getCurrentTab() == 2) {
            setPullRefresh(forumPlateScrollTopEvent.isNeedReflesh());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onReload() {
        // A reload keeps the current page number, because loadData reads it from rv_content as it
        // stands.
        loadingView.showLoading(false);
        loadData();
    }

    public void onEvent(CountHolder countHolder) {
        // On a match, ads are released, paging restarts and page one is fetched. For example, with
        // tabId 3 a CountHolder with count 3 triggers this and one with count 2 is ignored.
        if (countHolder.getCount() == tabId) {
            releaseGdtAdapters(delegateAdapter);
            rv_content.resetPage();
            loadData();
        }
    }

    /**
     * Rebuilds the adapter through init instead of only reloading, then takes the code as the new
     * type id (after init, which reads typeid from the arguments again) and loads its first page.
     */
    public void onEvent(ErrorInfo errorInfo) {
        rv_content.resetPage();
        init();
        typeId = errorInfo.getCode();
        loadData();
    }


}
