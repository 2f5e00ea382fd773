/*
 * Shows one plate tab's feed as a paged list, fetched through ForumService.getForumPlateIndex with
 * the forum, type, tab, sort and filter values held in fields. The fields start from the fragment
 * arguments, and event-bus handlers (registered in init, unregistered in onDestroy) change them,
 * reset the page and call loadData again. When firstLoad is set and page 1 succeeds, the adapter
 * is cleared and refilled by addPublishedItems. That method may insert a locally built item for a
 * just-published post kept in FakeDataManager, unless the server feed already holds that post's
 * tid. Other responses go to rv_content.onLoadSucceed, and native express ad views held by the
 * feed's ad adapters are destroyed on destroy and on tab reloads.
 */
package com.zallalix.forum.fragment.forum;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import forum.model.CountHolder;
import forum.model.ErrorInfo;
import forum.model.ForumFilterState;
import forum.model.ModuleItemHolder;
import forum.model.PublishPageState;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.event.forum.ForumPlateScrollTopEvent;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.home.InfoFlowEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import event.DraftPublishEvent;
import publish.UploadSucceedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import user.UserManager;

public class ForumPlateReplyFragment extends BaseLazyFragment {

    public String forumId;
    /**
     * The service is created when the field is initialised, so it exists before init runs.
     */
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    /**
     * typeId, tabId, sortId and filterText are sent with every request; until arguments or events
     * set them, they go out as -1, -1, 0 and null.
     */
    public int typeId = -1;
    public int tabId = -1;
    public int sortId = 0;
    public String filterText;
    @BindView(R.id.rv_content)
    QfPullRefreshRecycleView rv_content;

    public ForumPlateDelegateAdapter adapter;
    /**
     * firstLoad is set by onFirstUserVisible, PublishPageState, draft and upload events, and
     * cleared at the end of addPublishedItems. Only the next page-1 success after it is set
     * rebuilds the list.
     */
    public boolean firstLoad = false;
    /**
     * Raw feed of the last rebuilt page 1; it stays null until the first such load, and the draft
     * and upload handlers do nothing while it is null.
     */
    public List<ModuleItemEntity> feedItems;
    public long lastUpdateTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_reply;
    }

    @Override
    public void init() {
        // Registration comes first so the onEvent handlers below receive bus posts; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        Bundle bundle = getArguments();
        // The arguments are read without a null check, so the fragment must be created with a
        // Bundle; missing int keys fall back to -1, -1 and 0.
        forumId = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        sortId = bundle.getInt("sortid", 0);
        initView();
    }

    private void initView() {
        // The adapter shares rv_content's recycled view pool and layout manager, so its view
        // holders and layout come from the same list widget.
        adapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        if(rv_content.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes item updates show at once instead of cross-fading.
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The page number handed to the listener is ignored; loadData reads the current page from
        // rv_content itself.
        rv_content.setRefreshEnabled(false).setAdapter(adapter).setLoadingView(mLoadingView).setOnRefreshListener(page -> loadData());
        adapter.setPlateId(0);
    }

    private void loadData() {
        // Argument order is page, typeId, forumId, tabId, sortId, filterText.
        forumService.getForumPlateIndex(rv_content.getmPage(), typeId, forumId, tabId, sortId, filterText).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int isOnLine) {
                // The failure path passes the online flag through to rv_content.
                rv_content.onLoadFailed(isOnLine);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int what) {
                // Any non-success return is reported to rv_content with its code.
                rv_content.onLoadFailed(what);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Only a first load of page 1 replaces the adapter content. For example, after
                // onFirstUserVisible with page 1 the feed is stored, the adapter is cleared and
                // refilled; page 2 or a plain reload goes to onLoadSucceed instead.
                if (firstLoad && rv_content.getmPage() == 1) {
                    feedItems = data.getData().getFeed();
                    adapter.cleanData();
                    addPublishedItems();
                } else {
                    rv_content.onLoadSucceed(data);
                }
                // A fresh ModuleItemHolder is posted on the bus after a successful load, whichever
                // branch ran.
                ModuleItemHolder moduleItemHolder = new ModuleItemHolder();
                MyApplication.getBus().post(moduleItemHolder);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are released while the adapter still holds its sub-adapters, then the bus
        // registration is dropped.
        releaseGdtViews(adapter);
        MyApplication.getBus().unregister(this);
    }

    public void setRefreshing(boolean refresh) {
        // rv_content is null before the view is bound, so a scroll request that early is ignored.
        if (rv_content == null) {
            return;
        }
        rv_content.scrollToTop(refresh);
    }

    /**
     * 预加载重新请求
     */
    @Override
    public void onFirstUserVisible() {
        LogUtils.e("onFirstUserVisible", "forumplatereplyfragment");
        firstLoad = true;
        mLoadingView.showLoading(false);
        loadData();
    }

    public void onEvent(ForumPlateScrollTopEvent forumPlateScrollTopEvent) {
        // Only tab index 0 reacts to the scroll-to-top event.
        if (forumPlateScrollTopEvent.getCurrentTab()==0) {
            setRefreshing(forumPlateScrollTopEvent.isNeedReflesh());
        }
    }

    public void onEvent(CountHolder co) {
        // The count must equal this fragment's tabId; on a match the page is reset and held ad
        // views are destroyed before requesting again.
        if (co.getCount() == tabId) {
            rv_content.resetPage();
            releaseGdtViews(adapter);
            loadData();

        }
    }

    public void onEvent(ForumFilterState state) {
        // Only the filter-confirm event applies; its sort id is stored, and the
        // sort key as the filter text.
        if ("fliter_confirm".equals(state.getTabName())) {
            sortId = state.getSortId();
            filterText = state.getSortKey();
            rv_content.resetPage();
            loadData();
        }

    }

    public void onEvent(ErrorInfo errorInfo) {
        rv_content.resetPage();
        // Unlike the other handlers this one is not filtered by tab: the event's code becomes the
        // new typeId for every listening instance.
        typeId = errorInfo.getCode();
        loadData();
    }

    public void onEvent(PublishPageState publishPageState) {
        // A matching page index also sets firstLoad, so the reply rebuilds the list through
        // addPublishedItems and can show a pending post.
        if (tabId == publishPageState.getPageIndex()) {
            firstLoad = true;
            rv_content.resetPage();
            loadData();
        }
    }
    //释放广告占用的广告view
    public void releaseGdtViews(ForumPlateDelegateAdapter adapter){
        if(adapter == null || adapter.getAdapters() == null){
            return;
        }
        //遍历各模块的adapter，释放广点通的广告view
        for (int i = 0; i < adapter.getAdapters().size(); i++) {
            // Only InfoFlowGdtAdapter entries are checked; other module adapters hold no ad
            // container here.
            if(adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter){
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter)adapter.getAdapters().get(i);
                if(infoFlowGdtAdapter == null || infoFlowGdtAdapter.getAdHolder() == null || infoFlowGdtAdapter.getAdHolder().getViewGroup() == null){
                    continue;
                }
                //释放持有的广告view并清除引用
                ViewGroup adContainer = infoFlowGdtAdapter.getAdHolder().getViewGroup();
                // Views not recognised by GDTUtils are left as they are; a destroyed view's
                // reference is cleared, so a later call skips that adapter through the null check
                // above.
                if(adContainer != null && GDTUtils.isNativeExpressADView(adContainer)){
                    //释放
                    GDTUtils.destroyNativeExpressADView(adContainer);
                    //移除
                    infoFlowGdtAdapter.getAdHolder().setViewGroup(null);
                }
            }
        }
    }

    // 列表中是否还没有当前发布的帖子
    private boolean isTidAbsent(List<ModuleItemEntity> data) {
        // Returns true unless some item of type 111, 112 or 113 carries FakeDataManager's tid as
        // its id; items of other types are never parsed. For example, a feed of one type-116 item
        // and one type-112 item with id 500 gives false when tid is 500.
        boolean judge = true;
        for (ModuleItemEntity item : data) {
            if (item.getType() == 112 || item.getType() == 111 || item.getType() == 113) {
                // parseObject gives null when the item data is not a fastjson JSONObject.
                InfoFlowListEntity dataEntity = parseObject(item.getData(), InfoFlowListEntity.class);
                int id = dataEntity.getId();
                if (id == FakeDataManager.getInstance().tid) {
                    judge = false;
                    break;
                }
            }
        }
        return judge;
    }

    /**
     * The object is cast to a fastjson JSONObject, turned back into a JSON string and parsed into
     * the given class; if the cast fails, the exception is swallowed and null is returned.
     */
    public static <T> T parseObject(Object o, Class<T> c) {
        try {
            JSONObject jsonObject = (JSONObject) o;

            return JSON.parseObject(jsonObject.toJSONString(), c);
        } catch (ClassCastException ex) {

        }
        return null;
    }

    public void onEvent(DraftPublishEvent draftPublishEvent) {
        // A draft publish is ignored until a rebuilt page 1 has stored feedItems; after that it
        // reloads page 1 as a first load.
        if (feedItems == null) {
            return;
        }
        firstLoad = true;
        rv_content.resetPage();
        loadData();
    }

    public void onEvent(UploadSucceedEvent uploadSucceedEvent) {
        // Same rule as the draft event: nothing happens before feedItems exists.
        if (feedItems == null) {
            return;
        }
        firstLoad = true;
        rv_content.resetPage();
        loadData();
    }

    private void addPublishedItems() {
        // The new-form post data is used when publishEnter is 1 and the old form when it is 0.
        // Both need the tid to be absent from the feed; otherwise the feed is added unchanged.
        if (FakeDataManager.getInstance().fakeData != null && FakeDataManager.getInstance().publishEnter == 1 && isTidAbsent(feedItems)) {
            PublishForumPageData newPostEntity = FakeDataManager.getInstance().fakeData;
            List<ModuleItemEntity> mTopAdapters = new ArrayList<>();
            List<ModuleItemEntity> mBottomAdapters = new ArrayList<>();
            String title = "";
            // Type-116 items go to the top list and all others to the bottom list, each keeping
            // its feed order.
            for (int i = 0; i < feedItems.size(); i++) {
                ModuleItemEntity moduleItemEntity = feedItems.get(i);
                if (moduleItemEntity.getType() != 116) {
                    mBottomAdapters.add(moduleItemEntity);
                } else {
                    mTopAdapters.add(moduleItemEntity);
                }
            }

            InfoFlowListEntity dataEntity = new InfoFlowListEntity();
            // An explicit title wins. With show_range "3" the anonymous name is used. Otherwise
            // the first item's text, with bracketed placeholder markers removed, is used: over 25
            // chars is cut to 25, under 10 gives the user-name title, and 10 to 25 is kept. For
            // example, 30 chars give the first 25, 8 give the name title, and 12 are kept.
            if (StringUtils.isEmpty(newPostEntity.title)) {
                if ("3".equals(newPostEntity.show_range)) {
                    title = "来自" + ConfigHelper.getAnonymous(getContext()) + "的帖子";
                } else {
                    // This reads the first entry of items_data.
                    String content = newPostEntity.items_data.get(0).contentWithOutHtml.replace("[图片]", "").replace("[视频]", "").replace("[表情]", "");
                    if (content.length() > 25) {
                        title = content.substring(0, 25);
                    } else {
                        if (content.length() < 10) {
                            title = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                        } else {
                            title = content;
                        }
                    }
                }
            } else {
                title = newPostEntity.title;
            }
            dataEntity.setTitle(title);
            // The time text is a fixed string rather than a formatted timestamp.
            dataEntity.setTime_text("刚刚");
            // This description is a default; the attachment-count branch below overwrites it.
            dataEntity.setDesc(UserManager.getInstance().getUserName() + "");
            // A null attaches list counts as no attachments.
            dataEntity.setAttach_num(newPostEntity.attaches == null ? 0 : newPostEntity.attaches.size());
            dataEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            dataEntity.setId(FakeDataManager.getInstance().tid);

            List<CommonAttachEntity> attaches = newPostEntity.attaches;
            List<InfoFlowEntity.AttacheEntity> attacheEntityList = new ArrayList<>();
            // Only url, height and width are copied into the list entity.
            if (attaches != null && attaches.size() > 0) {
                for (int i = 0; i < attaches.size(); i++) {
                    CommonAttachEntity commonAttachEntity = attaches.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(commonAttachEntity.getUrl());
                    attacheEntity.setHeight(commonAttachEntity.getHeight());
                    attacheEntity.setWidth(commonAttachEntity.getWidth());
                    attacheEntityList.add(attacheEntity);
                }
            }
            dataEntity.setAttaches(attacheEntityList);
            // With exactly one attachment the description becomes a name, three spaces and the
            // publish state text. The name is the forum name when show_range is "3", else the user
            // name; any other count gets the name alone.
            if (attacheEntityList.size() == 1) {
                if("3".equals(newPostEntity.show_range)) {
                    // 本地图片详情样式: 匿名投递的时候, 一图作者名显示为: 版块名
                    dataEntity.setDesc(newPostEntity.forum_name + "   " + FakeDataManager.getInstance().getStateText());
                } else {
                    dataEntity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
                }
            } else {
                if("3".equals(newPostEntity.show_range)) {
                    dataEntity.setDesc(newPostEntity.forum_name + "" );
                } else {
                    dataEntity.setDesc(UserManager.getInstance().getUserName() + "" );
                }
            }
            // The entity is converted to fastjson's tree form, the same form parseObject accepts.
            Object object = JSON.toJSON(dataEntity);
            ModuleItemEntity mNewItems = new ModuleItemEntity();
            mNewItems.setData(object);
            mNewItems.setLine(2);
            // The type follows the attachment count: 0 gives 111, 1 or 2 give 112, 3 or more give
            // 113.
            if (attacheEntityList.size() > 2) {
                mNewItems.setType(113);
            } else if (attacheEntityList.size() == 0) {
                mNewItems.setType(111);
            } else {
                mNewItems.setType(112);
            }
            // Inserting the new item at 0 and then prepending the top list gives the order:
            // type-116 items, the new post, then the rest of the feed.
            mBottomAdapters.add(0, mNewItems);
            mBottomAdapters.addAll(0, mTopAdapters);
            // The adapter was cleaned in onSuc, so this list becomes its whole content.
            adapter.addData(mBottomAdapters);
        } else if(FakeDataManager.getInstance().oldPublishForumPageData != null && FakeDataManager.getInstance().publishEnter == 0 && isTidAbsent(feedItems)) {
            OldPublishForumPageData newPostEntity = FakeDataManager.getInstance().oldPublishForumPageData;
            List<ModuleItemEntity> mTopAdapters = new ArrayList<>();
            List<ModuleItemEntity> mBottomAdapters = new ArrayList<>();
            String title = "";
            for (int i = 0; i < feedItems.size(); i++) {
                ModuleItemEntity moduleItemEntity = feedItems.get(i);
                if (moduleItemEntity.getType() != 116) {
                    mBottomAdapters.add(moduleItemEntity);
                } else {
                    mTopAdapters.add(moduleItemEntity);
                }
            }

            InfoFlowListEntity dataEntity = new InfoFlowListEntity();
            // Same title rules as above, but anonymity comes from anonymous == 1 and the text
            // comes from the first mAddList entry; an empty mAddList leaves the text empty and so
            // gives the user-name title.
            if (StringUtils.isEmpty(newPostEntity.publishTitle)) {
                if (newPostEntity.anonymous == 1) {
                    title = "来自" + ConfigHelper.getAnonymous(getContext()) + "的帖子";
                } else {
                    String content = "";
                    if(newPostEntity.mAddList.size() > 0) {
                        content = newPostEntity.mAddList.get(0).getInputContent();
                    }

                    // Tokens of the form [s:digits] are deleted before measuring; for example
                    // "hi[s:12]there" becomes "hithere" (7 chars, so the user-name title is used).
                    Pattern p = Pattern.compile("\\[s:[0-9]+\\]");
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        String group = m.group();
                        content = content.replace(group, "");
                    }

                    if (content.length() > 25) {
                        title = content.substring(0, 25);
                    } else {
                        if (content.length() < 10) {
                            title = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                        } else {
                            title = content;
                        }
                    }
                }
            } else {
                title = newPostEntity.publishTitle;
            }
            dataEntity.setTitle(title);
            dataEntity.setTime_text("刚刚");
            dataEntity.setDesc(UserManager.getInstance().getUserName() + "");
            List<FileEntity> mEnties = new ArrayList<>();
            // Files are gathered across every added entry in order.
            for (NewAddImgTextEntity entity : newPostEntity.mAddList) {
                for (FileEntity item: entity.getImagePath()) {
                    mEnties.add(item);
                }
            }
            List<CommonAttachEntity> attaches = new ArrayList<>();
            if (mEnties.size() > 0) {
                //首个为视频时只取该视频，否则去除视频后取前三张图片
                if (mEnties.size() > 0 && mEnties.get(0).getType() == 2) {
                    CommonAttachEntity attach = new CommonAttachEntity();
                    attach.setUrl(mEnties.get(0).getPath());
                    attach.setWidth(mEnties.get(0).getWidth());
                    attach.setHeight(mEnties.get(0).getHeight());
                    attaches.add(attach);
                } else {
                    // 去除视频
                    for (int i = mEnties.size() -1 ; i >= 0; i--) {
                        FileEntity fileEntity = mEnties.get(i);
                        if (fileEntity.getType() == 2) {
                            mEnties.remove(i);
                        }
                    }

                    // With the cap at three, type 113 in this branch occurs only with exactly
                    // three pictures.
                    for (int i = 0; i < (mEnties.size() > 3 ? 3 : mEnties.size()); i++) {
                        CommonAttachEntity attach = new CommonAttachEntity();
                        attach.setUrl(mEnties.get(i).getPath());
                        attach.setWidth(mEnties.get(i).getWidth());
                        attach.setHeight(mEnties.get(i).getHeight());
                        attaches.add(attach);
                    }
                }
            }
            // The count is that of the trimmed attachment list, not of all files picked.
            dataEntity.setAttach_num(attaches.size());
            dataEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            dataEntity.setId(FakeDataManager.getInstance().tid);

            List<InfoFlowEntity.AttacheEntity> attacheEntityList = new ArrayList<>();
            if (attaches.size() > 0) {
                for (int i = 0; i < attaches.size(); i++) {
                    CommonAttachEntity commonAttachEntity = attaches.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(commonAttachEntity.getUrl());
                    attacheEntity.setHeight(commonAttachEntity.getHeight());
                    attacheEntity.setWidth(commonAttachEntity.getWidth());
                    attacheEntityList.add(attacheEntity);
                }
            }
            if (attacheEntityList.size() == 1) {
                if(newPostEntity.anonymous == 1) {
                    // 本地图片详情样式: 匿名投递的时候, 一图作者名显示为: 版块名
                    dataEntity.setDesc(newPostEntity.fname + "   " + FakeDataManager.getInstance().getStateText());
                } else {
                    dataEntity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
                }
            } else {
                if(newPostEntity.anonymous == 1) {
                    dataEntity.setDesc(newPostEntity.fname + "" );
                } else {
                    dataEntity.setDesc(UserManager.getInstance().getUserName() + "" );
                }
            }
            dataEntity.setAttaches(attacheEntityList);
            Object object = JSON.toJSON(dataEntity);
            ModuleItemEntity mNewItems = new ModuleItemEntity();
            mNewItems.setData(object);
            mNewItems.setLine(2);
            if (attacheEntityList.size() > 2) {
                mNewItems.setType(113);
            } else if (attacheEntityList.size() == 0) {
                mNewItems.setType(111);
            } else {
                mNewItems.setType(112);
            }
            mBottomAdapters.add(0, mNewItems);
            mBottomAdapters.addAll(0, mTopAdapters);
            adapter.addData(mBottomAdapters);
        } else if (feedItems != null) {
            adapter.addData(feedItems);
        }
        // Clearing the flag sends later page loads through onLoadSucceed.
        firstLoad = false;
        // The list widget is told how many items the adapter now holds.
        rv_content.onDataLoaded(adapter.getItemCount());
    }

}
