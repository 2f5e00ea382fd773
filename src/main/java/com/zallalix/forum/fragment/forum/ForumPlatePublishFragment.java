/*
 * Shows one forum tab's paged feed, filtered by a sort id and a sort key. On a refreshed first
 * page it splices in a locally built card for the post that FakeDataManager is holding. loadData
 * fetches the page rv_content points at. When needRefresh is set and that page is 1, the feed is
 * cached in itemList and passed to showFakeDataList instead of the list's own success path.
 * showFakeDataList builds the card from either the new or the old publish data, places it after
 * any type-116 items unless a card with the same tid is already there, and clears needRefresh. Bus
 * events either reload the feed or, for draft and upload events, rebuild it from itemList; once
 * registered, the fragment stays on the bus until onDestroy.
 */
package com.zallalix.forum.fragment.forum;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import forum.model.ErrorInfo;
import forum.model.CountHolder;
import forum.model.ForumFilterState;
import forum.model.ModuleItemHolder;
import forum.model.PublishPageState;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.zallalix.forum.entity.forum.ForumListActivityEntity;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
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
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import user.UserManager;

public class ForumPlatePublishFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    QfPullRefreshRecycleView rv_content;
    public ForumPlateDelegateAdapter delegateAdapter;
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    public String forumId;
    public int typeId = -1;
    public int tabId = -1;
    public int sortId = 0;
    public ForumListActivityEntity.DataEntity.ThreadEntity thread;
    /**
     * Holds the feed of the last refreshed first page; draft and upload events rebuild the list
     * from it, and they do nothing while it is still null.
     */
    public List<ModuleItemEntity> itemList;
    /**
     * Sent as the last argument of every request; it is null until a confirmed filter event sets
     * it.
     */
    public String filterValue;
    /**
     * Set by onReload and by a matching PublishPageState, and cleared at the end of
     * showFakeDataList.
     */
    public boolean needRefresh;//记录是否需要刷新

    public void setPullRefresh(boolean isShow) {
        if (rv_content == null) {
            return;
        }
        rv_content.scrollToTop(isShow);
    }

    private void loadData() {
        forumService.getForumPlateIndex(
                rv_content.getmPage(),
                typeId,
                forumId,
                tabId,
                sortId,
                filterValue
        ).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                // Only a refresh of page 1 takes the fake-card path. That path skips
                // onLoadSuccess, and showFakeDataList reports the new item count to the list
                // instead. A later page, or any load without needRefresh, is appended by the list
                // as usual.
                if (needRefresh && rv_content.getmPage() == 1) {
                    itemList = data.getData().getFeed();
                    delegateAdapter.cleanData();
                    showFakeDataList();
                } else {
                    rv_content.onLoadSuccess(data);
                }
                ModuleItemHolder moduleItemHolder = new ModuleItemHolder();
                MyApplication.getBus().post(moduleItemHolder);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                // A server-side failure shows the footer's retry; the list is not told the load
                // failed.
                loadingView.dismissLoadingView();
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                ModuleItemHolder moduleItemHolder = new ModuleItemHolder();
                MyApplication.getBus().post(moduleItemHolder);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorNo) {
                // A failed first page shows the loading view's failed state (a later page the
                // footer's retry); the retry click then loads the same page again.
                rv_content.onLoadFailed(errorNo);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initAdapter() {
        delegateAdapter = new ForumPlateDelegateAdapter(context, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        delegateAdapter.setPlateId(1);

        if (rv_content.getRecycleView().getItemAnimator() != null) {
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        rv_content.setLoadingView(loadingView).setAutoRefresh(false).setAdapter(delegateAdapter).setLoadingView(loadingView).setOnLoadMoreListener(this::onLoadMore);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_reply;
    }

    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // getArguments must not be null; missing typeid, tabid and sortid default to -1, -1 and 0.
        BaseBundle bundle = getArguments();
        forumId = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        sortId = bundle.getInt("sortid", 0);
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views are destroyed before the fragment leaves the bus; a null adapter is ignored.
        releaseGdtAdapters(delegateAdapter);

        MyApplication.getBus().unregister(this);
    }


    /**
     * pageNo is not used, because the page comes from rv_content.
     */
    private void onLoadMore(int pageNo) {

        loadData();
    }

    //释放广点通广告
    public void releaseGdtAdapters(ForumPlateDelegateAdapter adapter) {
        // Destroys each InfoFlowGdtAdapter's native express ad view and nulls the holder's
        // reference, so a repeat call skips it; containers of other kinds stay in place.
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

    //滚顶部刷新与否
    public void onEvent(ForumPlateScrollTopEvent forumPlateScrollTopEvent) {
        // Only tab 1 reacts, and isNeedReflesh is passed on as the flag for scrollToTop.
        if (forumPlateScrollTopEvent.getCurrentTab() == 1) {
            setPullRefresh(forumPlateScrollTopEvent.isNeedReflesh());
        }
    }

    @Override
    public void onPause() {
        // Neither pause nor stop unregisters from the bus, so events keep being handled in the
        // background until onDestroy.
        super.onPause();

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

    }

    @Override
    public void onReload() {
        // Setting needRefresh routes the response through showFakeDataList only if rv_content is
        // on page 1, because the page number is not reset here.
        needRefresh = true;
        loadingView.showLoading(false);
        loadData();
    }

    public void onEvent(CountHolder countHolder) {
        // On a match, ads are released, paging restarts and thread is cleared before page 1 is
        // requested. needRefresh is left as it is, so the card is spliced in only if an earlier
        // refresh is still pending.
        if (countHolder.getCount() == tabId) {
            releaseGdtAdapters(delegateAdapter);
            rv_content.resetPage();
            thread = null;
            loadData();
        }
    }

    public void onEvent(ForumFilterState forumFilterState) {

        // Only a confirmed filter applies; its sort id is used, and its sort key as the
        // filter value.
        if ("fliter_confirm".equals(forumFilterState.getTabName())) {
            sortId = forumFilterState.getSortId();
            filterValue = forumFilterState.getSortKey();
            // Paging restarts so that the new sort and filter apply from page 1.
            rv_content.resetPage();
            loadData();
        }
    }

    public void onEvent(ErrorInfo errorInfo) {
        // Restarts at page 1 with the event's code as the type id; the adapter and the other ids
        // are left as they are.
        rv_content.resetPage();
        typeId = errorInfo.getCode();
        loadData();
    }

    public void onEvent(PublishPageState publishPageState) {
        // On a match, page 1 is reloaded with the fake-card path enabled.
        if (tabId == publishPageState.getPageIndex()) {
            needRefresh = true;
            rv_content.resetPage();
            loadData();
        }
    }

    public void onEvent(event.DraftPublishEvent draftPublishEvent) {
        // Rebuilds from the cached feed without a request: the adapter is emptied, and
        // showFakeDataList adds the feed again, with or without the card depending on
        // FakeDataManager's current state.
        if (itemList == null) {
            return;
        }

        delegateAdapter.cleanData();
        showFakeDataList();
    }

    public void onEvent(publish.UploadSucceedEvent uploadSucceedEvent) {
        // Does the same rebuild as a draft event, and nothing before a refresh has cached
        // itemList.
        if (itemList == null) {
            return;
        }
        delegateAdapter.cleanData();
        showFakeDataList();
    }

    /**
     * Fills the emptied adapter from itemList, and every caller empties it first. If there is new
     * publish data (publishEnter 1) or old publish data (publishEnter 0), and no card already
     * carries FakeDataManager's tid, a card is built and placed after all type-116 items and
     * before the rest. Example: the feed [A(116), B, C(116), D] with new data gives [A, C, card,
     * B, D]. Otherwise itemList is added unchanged.
     */
    public final void showFakeDataList() {
        // lacksFakeItem walks itemList, so this branch needs a non-null feed; the event handlers
        // return early when it is null.
        if (FakeDataManager.getInstance().fakeData != null && FakeDataManager.getInstance().publishEnter == 1 && lacksFakeItem(itemList)) {
            //防止id重复
            PublishForumPageData data = FakeDataManager.getInstance().fakeData;
            List<ModuleItemEntity> picItemList = new ArrayList<>();

            List<ModuleItemEntity> originList = new ArrayList<>();

            // Splits the feed while keeping order: type-116 items go to picItemList and everything
            // else goes to originList.
            for (int i = 0; i < itemList.size(); i++) {
                ModuleItemEntity item = itemList.get(i);
                if (item.getType() == 116) {
                    picItemList.add(item);
                } else {
                    originList.add(item);
                }
            }
            InfoFlowListEntity infoFlowListEntity = new InfoFlowListEntity();

            String title = data.title;
            // An empty title is derived. When show_range is 3, a fixed phrase is built around
            // ConfigHelper's anonymous name. Otherwise the title is the first item's text with the
            // three bracketed placeholders removed, cut to 25 characters, or replaced by a phrase
            // with the user's name if it is under 10. Example: 30 characters keep the first 25, 8
            // characters give the name phrase, and 10 to 25 stay as they are.
            if (StringUtils.isEmpty(title)) {
                if ("3".equals(data.show_range)) { //匿名帖
                    title = "来自" + ConfigHelper.getAnonymous(getContext()) + "的" + "帖子";

                } else {

                    // Requires items_data to hold at least one entry.
                    title = data.items_data.get(0).contentWithOutHtml.replace("[图片]", "").replace("[视频]", "").replace("[表情]", "");

                    if (title.length() > 25) {

                        title = title.substring(0, 25);
                    } else if (title.length() < 10) {
                        title = "来自" + UserManager.getInstance().getUserName() + "" + "的" + "帖子";

                    }
                }
            }

            infoFlowListEntity.setTitle(title);
            infoFlowListEntity.setTime_text("刚刚");

            // A null attaches list counts as zero attachments, as in the loop below.
            infoFlowListEntity.setAttach_num(data.attaches == null ? 0 : data.attaches.size());

            infoFlowListEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            // FakeDataManager's tid becomes the card's id, and lacksFakeItem later finds the card
            // by that id.
            infoFlowListEntity.setId(FakeDataManager.getInstance().tid);
            List<CommonAttachEntity> commonAttachEntity = data.attaches;

            List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
            // A null or empty attaches list leaves an empty attachment list, so the card gets type
            // 111.
            if (commonAttachEntity != null && commonAttachEntity.size() > 0) {
                for (int j = 0; j < commonAttachEntity.size(); j++) {
                    CommonAttachEntity attache = commonAttachEntity.get(j);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(attache.getUrl());
                    attacheEntity.setHeight(attache.getHeight());
                    attacheEntity.setWidth(attache.getWidth());
                    attaches.add(attacheEntity);
                }
            }
            infoFlowListEntity.setAttaches(attaches);


            // With exactly one attachment the state text follows the name, three spaces apart.
            // With any other count only the name is shown: the forum name for show_range 3, and
            // the user's name otherwise.
            if (attaches.size() == 1) {
                if ("3".equals(data.show_range)) { //匿名帖

                    infoFlowListEntity.setDesc(data.forum_name + "   " + FakeDataManager.getInstance().getStateText());
                } else {
                    infoFlowListEntity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
                }
            } else {
                if ("3".equals(data.show_range)) { //匿名帖
                    infoFlowListEntity.setDesc("" + data.forum_name);
                } else {
                    infoFlowListEntity.setDesc("" + UserManager.getInstance().getUserName());

                }
            }

            // The entity is stored in its JSON form, which parseJsonObject reads back as a
            // JSONObject in lacksFakeItem.
            Object jsonObject = JSON.toJSON(infoFlowListEntity);
            ModuleItemEntity fakeItemEntity = new ModuleItemEntity();
            fakeItemEntity.setData(jsonObject);
            fakeItemEntity.setLine(2);

            // Card type follows attachment count: 0 gives 111, 1 or 2 give 112, 3 or more give
            // 113. lacksFakeItem looks for these three types.
            if (attaches.size() > 2) {//大于等于3张图
                fakeItemEntity.setType(113);
            } else if (attaches.size() == 0) {//0图
                fakeItemEntity.setType(111);
            } else {//1-2张图
                fakeItemEntity.setType(112);
            }


            // The order of these two inserts matters: addAll at index 0 after the card is placed
            // puts every type-116 item ahead of it.
            originList.add(0, fakeItemEntity);
            originList.addAll(0, picItemList);
            delegateAdapter.addData(originList);
        } else if (FakeDataManager.getInstance().oldPublishForumPageData != null && FakeDataManager.getInstance().publishEnter == 0 && lacksFakeItem(itemList)) {
            //防止id重复
            OldPublishForumPageData data = FakeDataManager.getInstance().oldPublishForumPageData;
            // Follows the same split and card build as above, this time from the old publish data:
            // anonymous 1 takes the anonymous branch, and the title and images come from mAddList.
            List<ModuleItemEntity> picItemList = new ArrayList<>();

            List<ModuleItemEntity> originList = new ArrayList<>();

            for (int i = 0; i < itemList.size(); i++) {
                ModuleItemEntity item = itemList.get(i);
                if (item.getType() == 116) {
                    picItemList.add(item);
                } else {
                    originList.add(item);
                }
            }
            InfoFlowListEntity infoFlowListEntity = new InfoFlowListEntity();

            String title = data.publishTitle;

            if (StringUtils.isEmpty(title)) {
                if (data.anonymous == 1) { //匿名帖
                    title = "来自" + ConfigHelper.getAnonymous(getContext()) + "的" + "帖子";

                } else {

                    // With no entries the title starts empty and, being under 10 characters, ends
                    // as the name phrase.
                    if (data.mAddList.size() > 0) {
                        title = data.mAddList.get(0).getInputContent();
                    } else {
                        title = "";
                    }
                    // Strips every [s:digits] token before the length checks; for example
                    // 'ok[s:12]go' becomes 'okgo'.
                    String regex = "\\[s:[0-9]+\\]";
                    Pattern r = Pattern.compile(regex);
                    Matcher m = r.matcher(title);
                    while (m.find()) {
                        String s = m.group();
                        title = title.replace(s, "");
                    }
                    if (title.length() > 25) {

                        title = title.substring(0, 25);
                    } else if (title.length() < 10) {
                        title = "来自" + UserManager.getInstance().getUserName() + "" + "的" + "帖子";

                    }
                }
            }

            infoFlowListEntity.setTitle(title);
            infoFlowListEntity.setTime_text("刚刚");
            infoFlowListEntity.setDesc("" + UserManager.getInstance().getUserName());

            // Collects every file of every entry in order, so getImagePath must not return null
            // for any entry.
            List<FileEntity> imagePathList = new ArrayList<>();
            for (NewAddImgTextEntity newAddImgTextEntity : data.mAddList) {
                List<FileEntity> list = newAddImgTextEntity.getImagePath();
                for (FileEntity fileEntity : list) {
                    imagePathList.add(fileEntity);
                }
            }
            List<CommonAttachEntity> commonAttachEntity = new ArrayList<>();

            if (imagePathList.size() > 0) {
                // When the first file is type 2, it becomes the only attachment. Otherwise type-2
                // files are removed and at most the first three remaining files are kept. Example:
                // types [1, 2, 1, 1, 1] drop the 2 and keep three, which gives card type 113;
                // types [2, 1, 1] keep only the first, which gives 112.
                if (imagePathList.size() > 0 && imagePathList.get(0).getType() == 2) {//第一个是视频时，只展示这一个视频
                    CommonAttachEntity model = new CommonAttachEntity();
                    model.setUrl(imagePathList.get(0).getPath());
                    model.setWidth(imagePathList.get(0).getWidth());
                    model.setHeight(imagePathList.get(0).getHeight());
                    commonAttachEntity.add(model);

                } else {

                    // Removal runs from the end so that the indexes still to be visited stay
                    // valid.
                    for (int i = imagePathList.size() - 1; i >= 0; i--) {
                        FileEntity item = imagePathList.get(i);
                        if (item.getType() == 2) {
                            imagePathList.remove(i);
                        }
                    }
                    for (int i = 0; i < (imagePathList.size() > 3 ? 3 : imagePathList.size()
                    ); i++) {
                        CommonAttachEntity model = new CommonAttachEntity();
                        model.setUrl(imagePathList.get(i).getPath());
                        model.setWidth(imagePathList.get(i).getWidth());
                        model.setHeight(imagePathList.get(i).getHeight());
                        commonAttachEntity.add(model);

                    }

                }

            }


            // Counts the attachments after this trimming, so the value is at most 3.
            infoFlowListEntity.setAttach_num(commonAttachEntity.size());

            infoFlowListEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            infoFlowListEntity.setId(FakeDataManager.getInstance().tid);
            List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
            if (commonAttachEntity.size() > 0) {
                for (int j = 0; j < commonAttachEntity.size(); j++) {
                    CommonAttachEntity attache = commonAttachEntity.get(j);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(attache.getUrl());
                    attacheEntity.setHeight(attache.getHeight());
                    attacheEntity.setWidth(attache.getWidth());
                    attaches.add(attacheEntity);
                }
            }
            // Uses the same desc rule as the new-data branch, with fname as the anonymous name; it
            // replaces the desc set earlier.
            if (attaches.size() == 1) {
                if (data.anonymous == 1) { //匿名帖

                    infoFlowListEntity.setDesc(data.fname + "   " + FakeDataManager.getInstance().getStateText());
                } else {
                    infoFlowListEntity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
                }
            } else {
                if (data.anonymous == 1) { //匿名帖
                    infoFlowListEntity.setDesc("" + data.fname);
                } else {
                    infoFlowListEntity.setDesc("" + UserManager.getInstance().getUserName());

                }
            }
            infoFlowListEntity.setAttaches(attaches);

            Object jsonObject = JSON.toJSON(infoFlowListEntity);
            ModuleItemEntity fakeItemEntity = new ModuleItemEntity();
            fakeItemEntity.setData(jsonObject);
            fakeItemEntity.setLine(2);

            if (attaches.size() > 2) {//大于等于3张图
                fakeItemEntity.setType(113);
            } else if (attaches.size() == 0) {//0图
                fakeItemEntity.setType(111);
            } else {//1-2张图
                fakeItemEntity.setType(112);
            }


            originList.add(0, fakeItemEntity);
            originList.addAll(0, picItemList);
            delegateAdapter.addData(originList);
        } else {

            // No card is built: itemList goes in unchanged. A null list adds nothing but still
            // resets needRefresh and reports the item count.
            if (itemList != null) {

                delegateAdapter.addData(itemList);
            }
        }
        needRefresh = false;
        // rv_content is given the adapter's item count, because this path skips onLoadSuccess.
        rv_content.onDataLoaded(delegateAdapter.getItemCount());
    }


    /**
     * Returns false as soon as an item of type 111, 112 or 113 carries FakeDataManager's current
     * tid, so a card already in the feed is not added twice; any other list, including an empty
     * one, gives true.
     */
    public final boolean lacksFakeItem(List<ModuleItemEntity> list) {
        for (ModuleItemEntity item : list) {
            if (item.getType() == 113 || item.getType() == 111 || item.getType() == 112) {
                InfoFlowListEntity entity = parseJsonObject(item.getData(), InfoFlowListEntity.class);
                if (entity.getId() == FakeDataManager.getInstance().tid) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Converts a JSONObject to its string form and parses that into clazz; input that is not a
     * JSONObject gives null instead of an exception.
     */
    public static <T> T parseJsonObject(Object json, Class<T> clazz) {
        T e;
        try {
            JSONObject jsonObject = (JSONObject) json;
            e = JSON.parseObject(jsonObject.toJSONString(), clazz);
        } catch (ClassCastException exception) {
            e = null;
        }

        return e;
    }
}
