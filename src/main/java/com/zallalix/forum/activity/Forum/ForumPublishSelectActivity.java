/*
 * Lets the user pick a parent forum and then one of its subforums before publishing, in two
 * side-by-side lists. init reads the fid, has_classify and sid extras (and sid/tid from a VIEW
 * uri), then fills the parent list either from the list kept by MyApplication or by a network
 * request. Both routes post EVENT_CLICK_PARENT_FORUM to the shared handler, which the two adapters
 * also receive. The `forums` list and `selectedParentIndex` are the state that the handler, paging
 * and the subforum filter all read, and each change to `forums` is written back through
 * MyApplication.addAllForumData. A subforum click either asks for confirmation in a dialog, hands
 * the choice back over the event bus, or calls jumpToPublish, which opens the new publish screen
 * or loads the forum's publish config and chooses the next screen from its sort types.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.zallalix.forum.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.wedgit.ChangeForumDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.forum.SortInfoEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.SubForumEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.LoadingDialog;

import callback.ApiCallback;

import forum.model.ForumInitState;

import network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The handler, the click listeners and the network callbacks all change the public fields below.
 * The handler is created in a field initializer, so it is bound to the looper of the thread that
 * builds the activity.
 */
public class ForumPublishSelectActivity extends BaseActivity {
    public static final int CODE_RESULT_OK = 1000;

    /**
     * Message.what codes for handler. For EVENT_CLICK_PARENT_FORUM, arg1 is the parent index. For
     * EVENT_FOLLOW_CHILD_FORUM, arg1 is the subforum index and arg2 the new favor value.
     * EVENT_LOAD_MORE_FORUM uses neither argument.
     */
    public static final int EVENT_CLICK_PARENT_FORUM = 0;
    public static final int EVENT_FOLLOW_CHILD_FORUM = 1;
    public static final int EVENT_LOAD_MORE_FORUM = 2;

    @BindView(R.id.parent_fourm_recyclerview)
    RecyclerView parent_forum_recyclerview;
    @BindView(R.id.child_forum_recyclerview)
    RecyclerView child_forum_recyclerview;

    @BindView(R.id.title)
    TextView tvTitle;


    public Publish_ParentForumSelectAdapter parentAdapter;
    public Publish_ChildForumSelectAdapter childAdapter;

    /**
     * Index into forums of the highlighted parent. It is set only by EVENT_CLICK_PARENT_FORUM, and
     * follow updates, paging and sub-forum requests all read it.
     */
    public int selectedParentIndex = 0;


    /**
     * Created in init, filled from the response or from MyApplication.getParentForumsList(), and
     * pushed back with addAllForumData after each edit.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    /**
     * Next page of extra subforums to request for the selected parent. Each parent click resets it
     * to 1, and it advances only in the success callback.
     */
    public int page = 1;
    /**
     * Starts from the "sid" extra and is overridden by a VIEW uri's sid. It is only passed on to
     * the new publish screen.
     */
    public int subForumId = 0;

    public ChangeForumDialog dialog;

    public String forumId;
    /**
     * Read from "has_classify" with -1 when the extra is missing. The subforum click handler uses
     * it to choose between a confirmation dialog, a bus hand-off and a direct jump.
     */
    public int hasClassify;
    /**
     * Set only from a VIEW uri's tid. When it is positive, jumpToPublish opens the new publish
     * screen for that thread instead of for the forum.
     */
    public int threadId = 0;//帖子ID

    /**
     * Used when MyApplication holds no parent forums. On success it replaces forums, refreshes the
     * parent adapter and the stored list, then lets the handler select index 0 so the child list
     * is filled through the same path as a user click. Any failure shows a retry view whose click
     * calls getData again.
     */
    private void getData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(ForumService.class)
                .request_all_forums(0, 2)
                .enqueue(new ApiCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> entity) {
                        forums.clear();
                        forums.addAll(entity.getData().getForums());
                        // Marks the first parent as highlighted right away. The handler clears the
                        // flags again and reselects the parent at arg1, which is 0 here.
                        forums.get(0).setIsSelected(true);
                        parentAdapter.clear();
                        parentAdapter.addData(forums);
                        MyApplication.addAllForumData(forums);
                        //发送消息 加载相应父板块对应子版块
                        Message msg = new Message();
                        // Sent through the handler instead of handled inline, so the child list is
                        // built when the main looper reaches the message.
                        msg.what = EVENT_CLICK_PARENT_FORUM;
                        msg.arg1 = 0;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int httpCode) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(httpCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> t, int ret) {
                        // A non-success server code is shown through the same failed view, using
                        // the entity's ret value.
                        mLoadingView.showFailed(t.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish://返回
                finish();
                break;
            default:
                break;

        }
    }


    /**
     * Back always finishes this screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 处理父板块点击、子板块关注和加载更多子板块的消息
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // All three cases work on the parent at selectedParentIndex, so a click must have set
            // it before any follow or load-more message arrives.
            switch (msg.what) {
                case EVENT_CLICK_PARENT_FORUM:
                    // Clears every selection flag and sets only the chosen one, then rebuilds the
                    // parent adapter so the highlight moves.
                    selectedParentIndex = msg.arg1;
                    for (ResultAllForumEntity.DataEntity.ForumsEntity data : forums) {
                        data.setIsSelected(false);
                    }
                    forums.get(selectedParentIndex).setIsSelected(true);
                    parentAdapter.clear();
                    parentAdapter.addData(forums);
                    MyApplication.addAllForumData(forums);
                    //显示选中父板块的子板块，剔除跳转板块
                    childAdapter.clearSubforums();
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subForums = forums.get(selectedParentIndex).getSubforum();
                    // removeSkipSubforums removes skip entries from the parent's stored list
                    // itself. After this, indexes into getSubforum() follow the filtered order the
                    // child list shows.
                    subForums = removeSkipSubforums(subForums);
                    childAdapter.addSubforums(subForums);
                    // getShowextra controls whether load-more is offered. requestSubForums stores
                    // 0 there once a page comes back empty.
                    childAdapter.setLoadMoreState(forums.get(selectedParentIndex).getShowextra());
                    page = 1;
                    break;
                case EVENT_FOLLOW_CHILD_FORUM:
                    //关注子板块
                    forums.get(selectedParentIndex).getSubforum().get(msg.arg1).setIsfavor(msg.arg2);
                    MyApplication.addAllForumData(forums);
                    break;
                case EVENT_LOAD_MORE_FORUM:
                    requestSubForums();
                    break;
                default:

            }
            // Returning false passes the message on to Handler.handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    private void initView() {
        dialog = new ChangeForumDialog(this);
        // Both adapters get the same handler, so the handler's cases also cover messages the
        // adapters send.
        parentAdapter = new Publish_ParentForumSelectAdapter(mContext, handler);
        parent_forum_recyclerview.setAdapter(parentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        parent_forum_recyclerview.setLayoutManager(linearLayoutManager);
        parent_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());

        childAdapter = new Publish_ChildForumSelectAdapter(mContext, handler);
        child_forum_recyclerview.setAdapter(childAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        child_forum_recyclerview.setLayoutManager(linearLayoutManager2);
        RecyclerViewUtil.setDefaultAnimator(child_forum_recyclerview);
        child_forum_recyclerview.setNestedScrollingEnabled(false);

        childAdapter.setChildClickListener(new Publish_ChildForumSelectAdapter.ChildForumClickListener() {

            @Override
            public void onChildForumClick(final String fid, final String fname, final int eventType, final ThemeTypeEntity currentSelectType) {
                // Routing for eventType 0: has_classify 0 confirms through the dialog when a
                // ForumPublishActivity is open in publish mode 1, and otherwise posts to the bus
                // and finishes; has_classify -1 jumps at once; any other value needs the dialog
                // first. For other event types, only has_classify 0 asks for confirmation. For
                // example, a missing has_classify (-1) jumps directly for either event type.
                if (eventType == 0) {
                    if (hasClassify == 0 || hasClassify == -1) {
                        if (hasClassify == 0) {
                            // Confirmation is asked only here, because jumpToPublish finishes any
                            // open ForumPublishActivity.
                            if (ActivityStackUtils.getActivity(ForumPublishActivity.class) != null && BaseSettingUtils.getInstance().getPublishMode() == 1) {
                                // The shared dialog's listeners are set again on each click, so OK
                                // always carries this click's fid, name and type.
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jumpToPublish(fid, fname, eventType, currentSelectType);
                                    }
                                });
                                dialog.show();
                            } else {
                                // The bus event reuses ForumInitState fields: forumDesc carries
                                // the name, and forumId the eventType.
                                // Receivers must read them this way.
                                ForumInitState initState = new ForumInitState(0);
                                initState.fid = (fid);
                                initState.forumDesc = (fname);
                                initState.forumId = (eventType);
                                initState.themeType = (currentSelectType);
                                initState.initData = (null);
                                // Posting and then finishing hands the choice to whichever bus
                                // subscriber takes ForumInitState; no screen is started from here.
                                MyApplication.getBus().post(initState);
                                finish();
                            }
                        } else {
                            jumpToPublish(fid, fname, eventType, currentSelectType);
                        }
                    } else {
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jumpToPublish(fid, fname, eventType, currentSelectType);
                            }
                        });
                        dialog.show();
                    }
                } else {
                    if (hasClassify == 0) {
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This OK handler dismisses the dialog before jumping.
                                // jumpToPublish dismisses it again.
                                dialog.dismiss();
                                jumpToPublish(fid, fname, eventType, currentSelectType);
                            }
                        });
                        dialog.show();
                    } else {
                        jumpToPublish(fid, fname, eventType, currentSelectType);
                    }
                }
            }
        });
        setUniversalTitle(tvTitle);
    }

    /**
     * 选择子板块跳转至发帖界面
     */
    public final void jumpToPublish(String fid, String fname, int eventType, ThemeTypeEntity currentSelectType) {
        // Both kinds of open publish screen are closed first, so the screen opened next does not
        // stack on an old one.
        ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
        ActivityStackUtils.finishActivity(ForumPublishActivity.class);
        // For eventType 0 the publish-mode setting decides: mode 0 loads the forum config through
        // getForumInfoAndJump, and mode 1 opens the new publish screen. Any other mode only
        // dismisses the dialog.
        if (eventType == 0) {
            dialog.dismiss();

            if (BaseSettingUtils.getInstance().getPublishMode() == 0) {
                getForumInfoAndJump(this, fid, fname);
            }
            if (BaseSettingUtils.getInstance().getPublishMode() == 1) {
                // A positive threadId (from the uri's tid) opens that thread. Otherwise the fid,
                // parsed with Integer.valueOf, is sent together with subForumId.
                if (threadId > 0) {
                    NewForumPublish2Activity.navToActivityWithTid(this, threadId);
                } else {
                    NewForumPublish2Activity.navToActivityWithFid(this, Integer.valueOf(fid), "", subForumId);
                }
                // Only mode 1 finishes here. Mode 0 finishes inside getForumInfoAndJump's success
                // callback, after its checks pass.
                finish();
            }

        } else {
            dialog.dismiss();
            getForumInfoAndJump(this, fid, fname);
        }
    }

    public final void requestSubForums() {
        // While the request runs, the load-more listener disables the pressed button. onAfter then
        // installs a listener that enables it on the next press.
        childAdapter.setLoadMoreListener(new Publish_ChildForumSelectAdapter.LoadMoreClickListener() {

            @Override
            public void onLoadMoreClick(Button btnLoadMore) {
                btnLoadMore.setEnabled(false);
            }
        });
        // Asks for page `page` of the selected parent's subforums, sending both the fid and the
        // page number as strings.
        ApiClient.getInstance().create(ForumService.class)
                .request_sub_forums(forums.get(selectedParentIndex).getFid() + "", page + "")
                .enqueue(new ApiCallback<BaseEntity<List<SubForumEntity>>>() {

                    @Override
                    public void onAfter() {
                        childAdapter.setLoadMoreListener(new Publish_ChildForumSelectAdapter.LoadMoreClickListener() {
                            @Override
                            public void onLoadMoreClick(Button btnLoadMore) {
                                btnLoadMore.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onSuc(BaseEntity<List<SubForumEntity>> entity) {
                        // The page advances before the result is checked. For example, a
                        // successful page 1 moves page to 2 even if it comes back empty.
                        page += 1;
                        List<SubForumEntity> subForums = entity.getData();
                        if (subForums != null && subForums.size() > 0) {
                            for (final SubForumEntity subForumEntity : subForums) {
                                // Each result is copied into the entry type used by the parent's
                                // subforum list. Only fid, logo, favor flag, favor count and name
                                // are set.
                                ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subForumEntity1 = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                                subForumEntity1.setFid(subForumEntity.getFid());
                                subForumEntity1.setLogo(subForumEntity.getLogo());
                                subForumEntity1.setIsfavor(subForumEntity.getIsfavor());
                                subForumEntity1.setFavors(subForumEntity.getFavors());
                                subForumEntity1.setName(subForumEntity.getName());
                                forums.get(selectedParentIndex).getSubforum().add(subForumEntity1);
                            }
                            MyApplication.addAllForumData(forums);
                            // The whole stored list is filtered and re-added rather than only the
                            // new page, so skip entries in the new page are dropped as well.
                            childAdapter.clearSubforums();
                            List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subForums2 = forums.get(selectedParentIndex).getSubforum();
                            subForums2 = removeSkipSubforums(subForums2);
                            childAdapter.addSubforums(subForums2);
                        } else {
                            // A null or empty page ends paging. Storing showextra 0 also hides
                            // load-more when this parent is selected again later.
                            forums.get(selectedParentIndex).setShowextra(0);
                            MyApplication.addAllForumData(forums);
                            childAdapter.setLoadMoreState(0);
                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int httpCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SubForumEntity>> t, int ret) {

                    }
                });

    }

    /**
     * 剔除跳转板块
     */
    public final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> removeSkipSubforums(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumEntities) {
        // Collects every entry with is_skip 1 and a non-empty url, then removes them after the
        // loop so indexes don't shift while iterating. It returns the same list it was given.
        // Example: [A(skip 0), B(skip 1, url), C(skip 1, no url)] becomes [A, C].
        List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> removeSubForums = new ArrayList<>();
        try {
            for (int i = 0; i < subforumEntities.size(); i++) {
                ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity one = subforumEntities.get(i);
                if (one.getIs_skip() == 1) {
                    if (!StringUtils.isEmpty(one.getUrl())) {
                        removeSubForums.add(one);
                    }
                }
            }
            subforumEntities.removeAll(removeSubForums);
        } catch (Exception e) {
            // Any exception, a null argument included, gives a new empty list, and the child list
            // then shows no entries.
            return new ArrayList<>();
        }
        return subforumEntities;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Views are bound and forums is created before initView, and initView runs before the data
        // load because both load paths use parentAdapter and the handler uses childAdapter.
        setContentView(R.layout.activity_publishing_all_forum);
        setSlideBack();
        ButterKnife.bind(this);
        forums = new ArrayList<>();

        forumId = getIntent().getStringExtra("fid");
        hasClassify = getIntent().getIntExtra("has_classify", -1);

        subForumId = getIntent().getIntExtra("sid", 0);
        // For a VIEW uri, an empty or non-numeric sid gives 0 (sid=12 gives 12). tid changes
        // threadId only when it parses as an int.
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    if (StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
                        subForumId = 0;
                    } else {
                        try {
                            subForumId = Integer.valueOf(uri.getQueryParameter("sid"));
                        } catch (Exception e) {
                            subForumId = 0;
                        }
                    }
                    if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                        try {
                            threadId = Integer.parseInt(uri.getQueryParameter("tid"));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        initView();
        LogUtils.e("MyApplication size", MyApplication.getParentForumsList().size() + "");
        // With no stored parents the list is fetched. Otherwise the stored parents are copied in
        // and index 0 is selected through the handler. The message runs after this method returns,
        // so the handler finds forums already filled.
        if (MyApplication.getParentForumsList().size() == 0) {
            getData();
        } else {
            forums.clear();

            forums.addAll(MyApplication.getParentForumsList());
            Message msg = new Message();
            msg.what = EVENT_CLICK_PARENT_FORUM;
            msg.arg1 = 0;
            handler.sendMessage(msg);
            parentAdapter.clear();
            parentAdapter.addData(forums);
        }
    }

    /**
     * 获取板块发帖配置并跳转
     */
    public void getForumInfoAndJump(final Context context, final String fid, final String fName) {
        // Shows a transparent loading dialog and requests the publish config for fid (parsed as an
        // int, with both other arguments 0). onAfter dismisses the loading dialog.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.transparentBackground = true;
        loadingDialog.show();
        ForumService service = ApiClient.getInstance().create(ForumService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("fid", fid);
        ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInitRx(Integer.parseInt(fid), 0, 0))).subscribe(new ApiSubscriber<PublishInitConfig>() {
            @Override
            public void onSuccess(PublishInitConfig initConfig) {
                dialog.dismiss();
                // The config's forum_type, forum_sort and forum_name are carried to the next
                // screen in a ForumInitEntity.DataEntity under "PUBLISH_DATA".
                ForumInitEntity.DataEntity dataEntity = new ForumInitEntity.DataEntity();
                SortInfoEntity sort = initConfig.forum_sort;
                dataEntity.setType(initConfig.forum_type);
                dataEntity.setSort(sort);
                dataEntity.setName(initConfig.forum_name);

                // A sort with exactly one type goes straight to publishing. A sort with zero or
                // several types opens SelectTypeActivity. A missing sort or type list publishes
                // directly, attaching the data only when a type is set.
                if (dataEntity.getSort() != null) {
                    List<SortTypeEntity> types = dataEntity.getSort().getTypes();
                    if (types != null) {
                        if (types.size() == 1) {
                            //单一子版类型
                            if (ActivityStackUtils.getActivity(ForumPublishActivity.class) != null) {
                                // Unlike the bus post made on a subforum click, forumId is 1 here,
                                // initData carries the loaded config and typePosition is 0, the
                                // only type.
                                ForumInitState state = new ForumInitState(0);
                                state.fid = fid;
                                state.forumDesc = fName;
                                state.forumId = 1;
                                state.themeType = dataEntity.getType();
                                state.initData = dataEntity;
                                state.typePosition = 0;
                                // 传递数据
                                MyApplication.getBus().post(state);
                                // 关闭dialog和板块选择界面
                                dialog.dismiss();
                                finish();
                            } else {
                                //判断绑定手机
                                if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                                    // Returning from onSuccess skips the finish below, so the
                                    // selector stays open when the phone check or the face-auth
                                    // limit blocks publishing.
                                    return;
                                }

                                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                    return;
                                }

                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", fName);
                                intent.putExtra("type_position", 0);
                                intent.putExtra("PUBLISH_DATA", dataEntity);
                                intent.putExtra("isGoToMain", false);
                                context.startActivity(intent);
                            }
                        } else {
                            //多个类型，进入类型选择
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fName);
                            intent.putExtra("is_sort", 1);
                            intent.putExtra("PUBLISH_DATA", dataEntity);
                            context.startActivity(intent);
                        }
                    } else { //没有分类类型时直接跳转发帖

                        //判断绑定手机
                        if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                            return;
                        }

                        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                            return;
                        }

                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", fName);
                        if (dataEntity.getType() != null) {
                            intent.putExtra("PUBLISH_DATA", dataEntity);

                        }
                        context.startActivity(intent);

                    }
                } else {
                    //判断绑定手机
                    if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                        return;
                    }

                    if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fName);
                    if (dataEntity.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", dataEntity);
                    }
                    context.startActivity(intent);
                }
                // Reached after each branch that did not return early, including the bus hand-off
                // branch.
                finish();
            }

            @Override
            public void onFail(Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity baseEntity, int code) {

            }

            @Override
            public void onAfter() {
                loadingDialog.dismiss();
            }
        });
    }
}
