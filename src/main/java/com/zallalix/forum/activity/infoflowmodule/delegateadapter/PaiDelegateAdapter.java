/*
 * Drives a two-tab pai feed inside one composite list: a shared head section of head modules plus
 * an optional tab bar, followed by the feed of whichever tab is current. Each tab keeps its own
 * feed adapter list and its own ViewState holding page, cursor, footer state and saved scroll
 * position, and currentTab decides which state the paging, cursor and footer methods read or
 * write. bindModuleData fills the head and feed lists from server data, and switchTab rebuilds the
 * visible list as head plus the chosen feed. The like and reply methods edit one pai entity in
 * place and refresh only that pai's adapter.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_121.PaiLoadingAdapter;
import com.quadalio.module.adapter.a_121.PaiShowLoginAdapter;
import com.quadalio.module.adapter.a_121.PaiTabAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.ViewState;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import user.UserManager;

public class PaiDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate {
    public static final int TAB_TYPE_ONE = 1;
    public static final int TAB_TYPE_TWO = 2;
    /**
     * Starts at TAB_TYPE_ONE. Every check below compares against TAB_TYPE_ONE only, so any other
     * value is treated as the second tab.
     */
    public int currentTab;
    public FragmentManager fragmentManager;

    //head+tab
    public List<QfModuleAdapter> headAdapters;
    //所有的拍
    public List<QfModuleAdapter> firstFeedAdapters;
    //关注已关注的人的拍
    public List<QfModuleAdapter> secondFeedAdapters;
    public com.cyrofen.skinlibrary.bean.config.Module module;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * firstState belongs to TAB_TYPE_ONE and secondState to every other tab value. Each holds that
     * tab's page, cursor, footer state, position and offset.
     */
    public ViewState firstState;
    public ViewState secondState;

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, viewPool, layoutManager);
        this.currentTab = TAB_TYPE_ONE;
        this.fragmentManager = fragmentManager;
        headAdapters = new ArrayList<>();
        firstFeedAdapters = new ArrayList<>();
        secondFeedAdapters = new ArrayList<>();
        firstState = new ViewState();
        secondState = new ViewState();
    }

    /*
     * 切换tab 设置footerstate，数据
     *@param tabIndex
     *@param scrollP
     * @return boolean >>> true 是tab切换后的数据为空 反之亦然
     */
    public boolean switchTab(int tabIndex, int scrollP, int scrollOffset) {
        // Set first so that setFooterState and the state getters called later in this method act
        // on the new tab.
        currentTab = tabIndex;
        if (tabIndex == TAB_TYPE_ONE) {//切换至第一个Tab（拍）
            // The scroll position belongs to the tab being left, so it is saved into the other
            // tab's state. It is saved only when it lies past the head section; for example, with
            // 3 head adapters a position of 5 is kept but 2 is not.
            if (scrollP >= headAdapters.size()) {
                secondState.setPosition(scrollP);
                secondState.setOffset(scrollOffset);
            }
            // An empty feed gets a loading placeholder so the tab shows something. The true return
            // tells the caller this tab still has to be loaded.
            if (firstFeedAdapters != null && firstFeedAdapters.size() == 0) { //第一个tab的动态数据为空
                //正在加载中
                getAdapters().clear();
                firstFeedAdapters.add(new PaiLoadingAdapter(getContext()));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(firstFeedAdapters);
                setQfAdapters(getAdapters());
                // Sends a range removal that starts right after the head and spans the other tab's
                // feed count, instead of a full refresh.
                notifyItemRangeRemoved(headAdapters.size(), secondFeedAdapters.size());
                return true;
            } else {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(firstFeedAdapters);
                setQfAdapters(getAdapters());
                // The feed already has data, so the range after the head is marked changed and
                // false is returned.
                notifyItemRangeChanged(headAdapters.size(), firstFeedAdapters.size());
                return false;
            }
        } else {//切换至第二个Tab（动态）
            if (scrollP >= headAdapters.size()) {
                firstState.setPosition(scrollP);
                firstState.setOffset(scrollOffset);
            }
            // A logged-out user sees a login prompt in place of the second feed. currentTab was
            // already updated, so the empty footer goes into secondState. Nothing needs loading,
            // hence false.
            if (!UserManager.getInstance().isLogin()) {//用户未登录，展示登陆模块
                getAdapters().clear();
                secondFeedAdapters.clear();
                secondFeedAdapters.add(new PaiShowLoginAdapter(getContext()));
                setFooterState(FOOTER_EMPTY);
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(secondFeedAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeRemoved(headAdapters.size(), firstFeedAdapters.size());
                return false;
            } else {
                // A logged-in user with an empty second feed gets the same loading placeholder and
                // true return as the first tab.
                if (secondFeedAdapters != null && secondFeedAdapters.size() == 0) {  //第二个tab的关注数据为空
                    getAdapters().clear();
                    secondFeedAdapters.add(new PaiLoadingAdapter(getContext()));
                    getAdapters().addAll(headAdapters);
                    getAdapters().addAll(secondFeedAdapters);
                    setQfAdapters(getAdapters());
                    notifyItemRangeRemoved(headAdapters.size(), firstFeedAdapters.size());
                    return true;
                } else {
                    getAdapters().clear();
                    getAdapters().addAll(headAdapters);
                    getAdapters().addAll(secondFeedAdapters);
                    setQfAdapters(getAdapters());
                    notifyItemRangeChanged(headAdapters.size(), secondFeedAdapters.size());
                    return false;
                }
            }
        }
    }

    public void setModule(com.cyrofen.skinlibrary.bean.config.Module module) {
        this.module = module;
    }

    public void setTabSelectedListener(TabLayout.OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /*
     * 设置加载错误的重试点击事件
     *@param position
     *@param retryListener
     */
    public void setRetryListener(int position, View.OnClickListener retryListener) {
        // Acts only when the current tab's feed begins with a loading placeholder. In any other
        // case the call changes nothing.
        if (currentTab == TAB_TYPE_ONE) {
            if (firstFeedAdapters.size() > 0 && firstFeedAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) firstFeedAdapters.get(0)).showRetry(position, retryListener);
                setFooterState(FOOTER_EMPTY);
            }
        } else {
            if (secondFeedAdapters.size() > 0 && secondFeedAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) secondFeedAdapters.get(0)).showRetry(position, retryListener);
                setFooterState(FOOTER_EMPTY);
            }
        }
    }

    /*
     * 依据拍的id 判断对拍的喜欢不喜欢的状态 已喜欢需要取消 未喜欢需要标注
     *@param id
     */
    public void updateLikeState(int id, boolean isLiked) {
        // When no pai adapter has this id, nothing is changed.
        InfoFlowPaiAdapter paiAdapter = findPaiAdapterById(id);
        if (paiAdapter != null) {
            // is_liked is stored as 1 or 0.
            paiAdapter.getInfoFlowPaiEntity().setIs_liked(isLiked ? 1 : 0);
            int likeNum = paiAdapter.getInfoFlowPaiEntity().getLike_num();
            // Pre-increment and pre-decrement make the stored count the new one; for example, 4
            // likes becomes 5 on like and 3 on unlike.
            paiAdapter.getInfoFlowPaiEntity().setLike_num(isLiked ? ++likeNum : --likeNum);
            List<InfoFlowPaiEntity.Like> likes = paiAdapter.getInfoFlowPaiEntity().getLikes();
            if (isLiked) {
                if (likes == null) {
                    likes = new ArrayList<>();
                }
                InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
                like.setAvatar(UserManager.getInstance().getAvatar());
                like.setUser_id(UserManager.getInstance().getUid());
                like.setUsername(UserManager.getInstance().getUserName());
                // The current user's entry goes to the front of the likes list, built from the
                // avatar, uid and name held by UserManager.
                likes.add(0, like);
            } else {
                if (likes != null && likes.size() > 0) {
                    // Removes only the first entry whose user id equals the current uid. The break
                    // ends the loop right after the removal.
                    for (InfoFlowPaiEntity.Like like : likes) {
                        if (like.getUser_id() == UserManager.getInstance().getUid()) {
                            likes.remove(like);
                            break;
                        }
                    }
                }
            }
            // Refreshes only this pai's adapter, not the whole composite list.
            paiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        // Only type 121 items that parse into an InfoFlowPaiEntity become InfoFlowPaiAdapter
        // children. The child keeps the item's line value and receives this delegate and the
        // fragment manager. Null items, other types and failed parses add nothing.
        if (moduleItemEntity != null) {
            switch (moduleItemEntity.getType()) {
                case 121: {//拍--121
                    InfoFlowPaiEntity infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowPaiEntity.class);
                    if (infoFlowEntity != null) {
                        QfModuleAdapter adapter = new InfoFlowPaiAdapter(getContext(), infoFlowEntity, fragmentManager, this);
                        adapter.line = moduleItemEntity.getLine();
                        adapterList.add(adapter);
                    }
                }
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Loading more is allowed only while the current tab's footer state equals 1104.
        int state = currentTab == TAB_TYPE_ONE ? firstState.getFootState() : secondState.getFootState();
        return state == 1104;
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int id) {
        // Removed from the visible list and from both feed lists. switchTab and bindModuleData
        // rebuild the visible list from the feed lists, so leaving it in a feed would bring it
        // back.
        InfoFlowPaiAdapter paiAdapter = findPaiAdapterById(id);
        getAdapters().remove(paiAdapter);
        getSecondFeedAdapters().remove(paiAdapter);
        getFirstFeedAdapters().remove(paiAdapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int uid) {
        // Filters both tabs' feed lists but not the head section, so the user's items stay out
        // after a tab switch.
        deleteWithUserId(getFirstFeedAdapters(), uid);
        deleteWithUserId(getSecondFeedAdapters(), uid);
        update();
    }

    @Override
    public int getFooterState() {
        // Reads the footer state of the current tab only.
        return currentTab == TAB_TYPE_ONE ? firstState.getFootState() : secondState.getFootState();
    }

    public void bindModuleData(ModuleDataEntity.DataEntity dataEntity, int tabType) {
        // Captured before anything changes. A full refresh is sent only when the visible list was
        // empty at the start, as on the first bind.
        boolean b = getAdapters().size() == 0;
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();

        if (top != null && top.size() > 0) {
            ModuleItemEntity topEntity = top.get(0);
        }
        // A non-empty head replaces the whole head section. An empty or missing head keeps the
        // previous one.
        if (head != null && head.size() > 0) {
            headAdapters.clear();
            for (int i = 0; i < head.size(); i++) {
                addSingleData(headAdapters, head.get(i));
            }
            // With info list type 1, the tab bar is appended as the last head adapter.
            if (getInfoListType(module) == 1) {
                headAdapters.add(new PaiTabAdapter(getContext(), tabSelectedListener));
            }
            // Both tabs' saved positions point at the last head adapter; for example, 3 head
            // modules plus the tab bar give position 3.
            firstState.setPosition(headAdapters.size() - 1);
            secondState.setPosition(headAdapters.size() - 1);
        }
        if (feed != null) {
            // Feed items are appended to the tab's list, not swapped in, so successive pages
            // accumulate. clearFeedByType or clearAll empties a tab beforehand.
            if (tabType == TAB_TYPE_ONE) {
                for (int i = 0; i < feed.size(); i++) {
                    addSingleData(firstFeedAdapters, feed.get(i));
                }
            } else {
                //是否登陆
                if (UserManager.getInstance().isLogin()) {
                    for (int i = 0; i < feed.size(); i++) {
                        addSingleData(secondFeedAdapters, feed.get(i));
                    }
                } else {
                    // For a logged-out user, the second feed is reset to the login prompt even
                    // when feed data arrived.
                    secondFeedAdapters.clear();
                    secondFeedAdapters.add(new PaiShowLoginAdapter(getContext()));
                    setFooterState(FOOTER_EMPTY);
                }
            }
        }
        // Data for a tab that is not on screen is only stored. The visible list is rebuilt only
        // when tabType is the current tab.
        if (currentTab == tabType) {
            if (tabType == TAB_TYPE_ONE) {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(firstFeedAdapters);
            } else {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(secondFeedAdapters);
            }
            setQfAdapters(getAdapters());
            if (b) {
                notifyDataSetChanged();
            }
        }
    }

    /*
     *增加page
     */
    public void incrementPage(int tabType) {
        // The page counter of the named tab advances, whichever tab is current.
        if (tabType == TAB_TYPE_ONE) {
            firstState.setPage(firstState.getPage() + 1);
        } else {
            secondState.setPage(secondState.getPage() + 1);
        }
    }


    /*
     * 新增评论
     *@param id 拍的id
     */
    public void addReply(int id, PaiReplyEntity paiReplyEntity) {
        InfoFlowPaiAdapter paiAdapter = findPaiAdapterById(id);
        if (paiAdapter != null) {
            // A reply with no target user has no reply nickname, and its reply_user_id falls back
            // to the author's uid.
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setContent(paiReplyEntity.getContent());
            reply.setId(paiReplyEntity.getId());
            reply.setNickname(paiReplyEntity.getUser().getUsername());
            if (paiReplyEntity.getTo_user() != null) {
                reply.setReply_nickname(paiReplyEntity.getTo_user().getUsername());
                reply.setReply_user_id(paiReplyEntity.getTo_user().getUid());
            } else {
                reply.setReply_user_id(paiReplyEntity.getUser().getUid());
            }
            reply.setReward_type(paiReplyEntity.getType());
            // The new reply goes first, and the reply count rises by one.
            paiAdapter.getInfoFlowPaiEntity().getReplies().add(0, reply);
            int replyNum = paiAdapter.getInfoFlowPaiEntity().getReply_num();
            paiAdapter.getInfoFlowPaiEntity().setReply_num(replyNum + 1);
            paiAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 清除所有数据
     */
    public void clearAll() {
        // Empties all four adapter lists without notifying the view. The two ViewStates are left
        // as they are; resetAll also resets them.
        getAdapters().clear();
        headAdapters.clear();
        firstFeedAdapters.clear();
        secondFeedAdapters.clear();
    }

    /*
     * 依据tab清除拍数据
     *@param tabType
     */
    public void clearFeedByType(int tabType) {
        // Only the named tab's feed list is emptied; the visible list is unchanged until it is
        // rebuilt.
        if (tabType == TAB_TYPE_ONE) {
            firstFeedAdapters.clear();
        } else {
            secondFeedAdapters.clear();
        }
    }

    /*
     * 删除一条评论
     */
    public void removeReply(int id, int reply_id) {
        InfoFlowPaiAdapter paiAdapter = findPaiAdapterById(id);
        if (paiAdapter != null) {
            List<InfoFlowPaiEntity.Reply> replies = paiAdapter.getInfoFlowPaiEntity().getReplies();
            // Removes the first reply with this id. The break ends the loop right after the
            // removal.
            for (InfoFlowPaiEntity.Reply reply : replies) {
                if (reply.getId() == reply_id) {
                    replies.remove(reply);
                    break;
                }
            }
            int replyNum = paiAdapter.getInfoFlowPaiEntity().getReply_num();
            paiAdapter.getInfoFlowPaiEntity().setReply_num(replyNum - 1);
            paiAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 依据id找到adapter
     */
    public InfoFlowPaiAdapter findPaiAdapterById(int id) {
        // Linear search over the pai child adapters from the base type lookup. It returns the
        // first one whose entity id matches, or null.
        List<InfoFlowPaiAdapter> adapters = findAdaptersByType(InfoFlowPaiAdapter.class);
        for (InfoFlowPaiAdapter adapter : adapters) {
            if (adapter.getInfoFlowPaiEntity().getId() == id) {
                return adapter;
            }
        }
        return null;
    }

    public String getCursor() {
        // Returns the cursor of the current tab only.
        return currentTab == TAB_TYPE_ONE ? firstState.getCursor() : secondState.getCursor();
    }

    public List<QfModuleAdapter> getSecondFeedAdapters() {
        return secondFeedAdapters;
    }

    public int getHeadCount() {
        return headAdapters.size();
    }

    @Override
    public void setFooterState(int footerState) {
        //保持滚动条的位置不动 应该只是刷新footerview
        if (currentTab == TAB_TYPE_ONE) {
            // Stores the state on the current tab only, then refreshes only the last child
            // adapter. With an empty list, only the state is stored.
            firstState.setFootState(footerState);
        } else {
            secondState.setFootState(footerState);
        }
        if (getAdapters().size() > 0) {
            getAdapters().get(getAdapters().size() - 1).notifyDataSetChanged();
        }
    }

    public List<QfModuleAdapter> getFirstFeedAdapters() {
        return firstFeedAdapters;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getPage() {
        return currentTab == TAB_TYPE_ONE ? firstState.getPage() : secondState.getPage();
    }

    public int getInfoListType(com.cyrofen.skinlibrary.bean.config.Module mModule) {
        // A null module gives 0, so bindModuleData adds no tab bar.
        int infoListType = 0;
        if (mModule != null) {
            infoListType = mModule.getInfo_list_type();
        }
        return infoListType;
    }

    public ViewState getCurrentState() {
        if (currentTab == TAB_TYPE_ONE) {
            // Before returning the shown tab's state, checks the other tab's saved position
            // against the head size. If it is at or before that size, the returned state is reset
            // to the last head item with offset 0; for example, with 4 head adapters a saved
            // position of 3 triggers the reset.
            int headOffset = secondState.getPosition() - headAdapters.size();
            if (headOffset <= 0) {
                firstState.setPosition(headAdapters.size() - 1);
                firstState.setOffset(0);
            }
            return firstState;
        } else {
            int headOffset = firstState.getPosition() - headAdapters.size();
            if (headOffset <= 0) {
                secondState.setPosition(headAdapters.size() - 1);
                secondState.setOffset(0);
            }
            return secondState;
        }
    }

    /*
     * 重置数据
     */
    public void resetAll() {
        // Clears every list, then sets both tabs to page 1, cursor "0", position 0 and offset 0.
        // Footer states and currentTab stay as they were.
        clearAll();
        firstState.setPage(1);
        firstState.setCursor("0");
        firstState.setPosition(0);
        firstState.setOffset(0);
        secondState.setPage(1);
        secondState.setCursor("0");
        secondState.setPosition(0);
        secondState.setOffset(0);
    }

    public void setCursor(String cursor, int tabType) {
        // TAB_TYPE_ONE writes firstState; any other value writes secondState.
        if (tabType == TAB_TYPE_ONE) {
            firstState.setCursor(cursor);
        } else {
            secondState.setCursor(cursor);
        }
    }
}
