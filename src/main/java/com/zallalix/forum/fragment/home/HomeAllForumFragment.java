/*
 * Shows a two-pane forum directory, with parent sections on one side and the sub-forums of the
 * selected section on the other. init registers with the event bus, binds the adapters and
 * requests all sections. On success it selects the first one through the same Handler message the
 * parent adapter uses for taps. The Handler is shared by both adapters: MSG_SELECT_PARENT switches
 * sections, MSG_FAVOR_CHANGED records a favorite toggle, and MSG_RELOAD fetches the next page of
 * sub-forums. After each change the forums list is copied into MyApplication, and bus events keep
 * the favorite state and the tab bar current.
 */
package com.zallalix.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import network.ApiClient;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Forum.adapter.ChildForumAdapter;
import com.zallalix.forum.activity.Forum.adapter.ParentForumAdapter;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.forum.SubForumEntity;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.ResUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import app.entity.ItemRecord;

public class HomeAllForumFragment extends BaseHomeFragment {

    @BindView(R.id.parent_fourm_recyclerview)
    RecyclerView parent_forum_recyclerview;
    @BindView(R.id.child_forum_recyclerview)
    RecyclerView child_forum_recyclerview;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    public ParentForumAdapter parentAdapter;
    public ChildForumAdapter childAdapter;
    /**
     * The single list behind both adapters. Each change is also passed to
     * MyApplication.addAllForumData.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    public int selectedParentIndex = 0;
    /**
     * The next sub-forum page to request. It is reset to 1 when the section changes and goes up by
     * one only when a response is accepted.
     */
    public int page = 1;
    public static final int MSG_SELECT_PARENT = 0;
    public static final int MSG_FAVOR_CHANGED = 1;
    public static final int MSG_RELOAD = 2;
    /**
     * Read from a string resource in initRecyclerViews. Only "1" lets the publish button be shown.
     */
    public String publishEnabled = "1";
    public String title = "";

    /**
     * The adapters post messages here. Returning false lets Handler go on to its own
     * handleMessage, which this class does not override.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is the index of a section in forums. The handler marks only that section as
                // selected, rebuilds the parent list, replaces the child list with that section's
                // sub-forums, and takes the load-more state from its showextra value.
                case MSG_SELECT_PARENT:
                    //改变当前选择的分区。同时重置子分区所在页面
                    selectedParentIndex = msg.arg1;
                    //设置当前选中和非选中状态
                    for (ResultAllForumEntity.DataEntity.ForumsEntity entity : forums) {
                        entity.setIsSelected(false);
                    }
                    forums.get(selectedParentIndex).setIsSelected(true);
                    //刷新父分区UI
                    parentAdapter.clearForums();
                    parentAdapter.addForums(forums);
                    MyApplication.addAllForumData(forums);
                    //刷新子分区UI
                    childAdapter.clearSubforums();
                    childAdapter.addSubforums(forums.get(selectedParentIndex).getSubforum());
                    childAdapter.setLoadMoreState(forums.get(selectedParentIndex).getShowextra());
                    page = 1;
                    break;
                case MSG_FAVOR_CHANGED:
                    // arg1 is an index into the selected section's sub-forum list, and arg2 is the
                    // new favor value, which is also sent as the record's count.
                    int index = msg.arg1;
                    int isFavor = msg.arg2;
                    forums.get(selectedParentIndex).getSubforum().get(index).setIsfavor(isFavor);
                    MyApplication.addAllForumData(forums);
                    ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity =
                            forums.get(selectedParentIndex).getSubforum().get(index);
                    String fid = subforumEntity.getFid();
                    String name = subforumEntity.getName();
                    String logo = subforumEntity.getLogo();
                    ItemRecord itemRecord = new ItemRecord(0);
                    // fid must be a decimal integer string; otherwise Integer.valueOf throws
                    // NumberFormatException.
                    itemRecord.typeCode = Integer.valueOf(fid);
                    itemRecord.title = name;
                    itemRecord.content = logo;
                    itemRecord.count = isFavor;
                    // This record is posted with enabled false. This fragment's own ItemRecord
                    // handler acts only on records whose isEnabled() is true.
                    itemRecord.enabled = false;
                    MyApplication.getBus().post(itemRecord);
                    break;
                case MSG_RELOAD:
                    requestSubForums();
                    break;
            }
            return false;
        }
    });

    public void initTabBar(Module moduleBean) {
        if (mainTabBar != null) {
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
            // Without a module, a default tab bar is built with a fixed title. When a module is
            // supplied, the publish button is removed from its parent layout, not just hidden.
            if (moduleBean == null) {
                moduleBean = new Module();

                Left left = new Left();

                left.setLeft_option(100);
                moduleBean.setLeft(left);


                Center center = new Center();
                center.setTitle("全部版块");
                center.setCenter_option(2);
                moduleBean.setCenter(center);

            } else {
                ViewGroup parent = (ViewGroup) iv_publish.getParent();
                parent.removeView(iv_publish);
            }

            mainTabBar.setModule(moduleBean);

            // The title from the arguments is applied after setModule, so it is shown in place of
            // the module's title.
            showTitle(mainTabBar.getTvTitle(), title);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_forum;
    }

    @Override
    public void init() {
        // Order matters here: the adapters must exist before the async request's success handler
        // fills them. The title must also be read before initTabBar uses it.
        MyApplication.getBus().register(this);
        forums = new ArrayList<>();
        //初始化view
        initRecyclerViews();
        if (MyApplication.getParentForumsList().size() != 0) {
            MyApplication.getParentForumsList().clear();
        }
        //请求所有分类
        requestAllForums();
        if (getArguments() != null) {
            // Bundle.getString returns null when the key is absent, so title can become null here.
            title = getArguments().getString("pagettitle");
        }
        initTabBar(module);
    }

    private void requestAllForums() {
        loadingView.showLoading(true);
        ApiClient.getInstance().create(ForumService.class).request_all_forums(0, 1).enqueue(new ApiCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loadingView.dismissLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int netWorkCode) {
                loadingView.dismissLoading();
                loadingView.showFailed(netWorkCode);
                // The failure view gets a retry click that runs this whole request again,
                // including the loading indicator.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAllForums();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> entity, int retcode) {
                loadingView.showFailed(entity.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAllForums();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> entity) {
                // Assumes at least one section; an empty list would make forums.get(0) throw.
                forums.clear();
                forums.addAll(entity.getData().getForums());
                //默认选中第一个分区
                forums.get(0).setIsSelected(true);
                parentAdapter.clearForums();
                parentAdapter.addForums(forums);
                MyApplication.addAllForumData(forums);
                // Selection goes through the Handler so the first section loads exactly as a tap
                // would. sendMessage only queues it, so it runs after this callback returns.
                Message msg = new Message();
                msg.what = MSG_SELECT_PARENT;
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        });
    }

    private void initRecyclerViews() {
        // Both adapters get the shared Handler, which is how taps and load-more requests reach
        // handleMessage.
        parentAdapter = new ParentForumAdapter(context, handler);
        parent_forum_recyclerview.setAdapter(parentAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        parent_forum_recyclerview.setLayoutManager(layoutManager);
        parent_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        childAdapter = new ChildForumAdapter(context, handler);
        child_forum_recyclerview.setAdapter(childAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        child_forum_recyclerview.setLayoutManager(linearLayoutManager2);
        RecyclerViewUtil.setDefaultAnimator(child_forum_recyclerview);
        child_forum_recyclerview.setNestedScrollingEnabled(false);

        publishEnabled = ResUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishEnabled)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        // The publish button hides while the list moves vertically and comes back when scrolling
        // stops, but only if publishing is enabled.
        child_forum_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    //上下滑动
                    if (iv_publish != null) {
                        iv_publish.hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止
                    if (iv_publish != null) {
                        if ("1".equals(publishEnabled)) {//允许发布
                            iv_publish.show();
                        }
                    }
                }
            }
        });
    }


    /**
     * Stores the title under the "pagettitle" key, which init reads back.
     */
    public static HomeAllForumFragment newInstance(String title){
        Bundle args = new Bundle();
        HomeAllForumFragment fragment = new HomeAllForumFragment();
        args.putString("pagettitle",title);
        fragment.setArguments(args);
        return fragment;
    }


    private void requestSubForums() {
        //加载更多按钮进入loading状态
        childAdapter.setLoadMoreListener(new ChildForumAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(Button loadMoreBtn) {
                loadMoreBtn.setEnabled(false);
            }
        });
        // These values are captured so that a late response can be matched to the request that
        // caused it.
        final int requestIndex = selectedParentIndex;
        final int requestPage = page;
        ApiClient.getInstance().create(ForumService.class).request_sub_forums("" + forums.get(selectedParentIndex).getFid(), "" + page).enqueue(new ApiCallback<BaseEntity<List<SubForumEntity>>>() {
            @Override
            public void onAfter() {
                //加载更多按钮取消loading状态
                childAdapter.setLoadMoreListener(new ChildForumAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(Button loadMoreBtn) {
                        loadMoreBtn.setEnabled(true);
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int netWorkCode) {
                // On network failure only a toast is shown; onOtherRet shows nothing.
                String errmsg = context.getString(R.string.http_request_failed);
                Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<List<SubForumEntity>> entity, int retcode) {

            }

            @Override
            public void onSuc(BaseEntity<List<SubForumEntity>> entity) {
                // The response is dropped if the section or the page changed meanwhile. For
                // example, a page-2 request for section 0 is ignored if the user then taps section
                // 1, which resets page to 1.
                if (requestIndex != selectedParentIndex || requestPage != page) {
                    return;
                }
                page++;
                List<SubForumEntity> list = entity.getData();
                // Each result is converted to the nested sub-forum type and appended to the
                // selected section, and the whole child list is reloaded. A null or empty page
                // sets showextra to 0, which turns off load-more for that section.
                if (null != list && list.size() > 0) {
                    for (SubForumEntity subForumEntity : list) {
                        ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity tempEntity = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                        tempEntity.setFid(subForumEntity.getFid());
                        tempEntity.setLogo(subForumEntity.getLogo());
                        tempEntity.setIsfavor(subForumEntity.getIsfavor());
                        tempEntity.setFavors(subForumEntity.getFavors());
                        tempEntity.setName(subForumEntity.getName());
                        forums.get(selectedParentIndex).getSubforum().add(tempEntity);
                    }
                    MyApplication.addAllForumData(forums);
                    childAdapter.clearSubforums();
                    childAdapter.addSubforums(forums.get(selectedParentIndex).getSubforum());
                } else {
                    //没有更多了
                    forums.get(selectedParentIndex).setShowextra(0);
                    MyApplication.addAllForumData(forums);
                    childAdapter.setLoadMoreState(0);
                }
            }
        });
    }

    public void onLazyLoad() {

    }

    public void onReleaseData() {

    }

    public void refreshData() {

    }

    public void onLoadFinished() {

    }

    /**
     * Passes 0 as the second argument of the bind-checked publish route.
     */
    @OnClick({R.id.iv_publish})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_publish) {
            UrlRouter.publishWithBindCheck(context, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        MyApplication.getBus().unregister(this);

    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }


    public void onEventMainThread(LoginOutEvent event) {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * p is a position in the selected section's sub-forum list, read from MyApplication's parent
     * forum list rather than from the local forums list. Any exception, such as a position out of
     * range, is swallowed and leaves the list unchanged.
     */
    public void onEventMainThread(ItemRecord itemRecord) {
        try {
            if (itemRecord.isEnabled()) {
                int p = itemRecord.getPosition();
                ResultAllForumEntity.DataEntity.ForumsEntity entities = MyApplication.getParentForumsList().get(selectedParentIndex);
                List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum = entities.getSubforum();
                ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity entity = subforum.get(p);
                entity.setIsfavor(itemRecord.getCount());
                childAdapter.setItemFavor(p, itemRecord.getCount());
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        // The tab bar refreshes on each resume as well as on the user-info and logout events.
        super.onResume();
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }
}
