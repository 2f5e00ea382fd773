/*
 * Builds a RecyclerView list from a shared header section followed by the feed section of one of
 * three tabs. setModuleData rebuilds the header adapters when head modules arrive, appends a tab
 * bar when there is more than one tab, appends feed modules to the named tab's list, and refreshes
 * the visible list only if that tab is current. switchTab swaps the tab section under the header,
 * inserting a loading placeholder and returning true when the target tab has no adapters yet. Each
 * tab keeps its own ViewState (page, footer state, scroll position and offset), and the paging and
 * footer methods act on the current tab's state.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tab.fragments.TabSelectListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.quadalio.module.adapter.a_121.PaiLoadingAdapter;
import com.quadalio.module.adapter.a_131.InfoFlowSearchAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.forum.ForumTabEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.ViewState;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForumDelegateAdapter extends BaseQfDelegateAdapter {
    public static final String TAG = "ForumDelegateAdapter";
    public static final int NO_TAB = 9999;
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    // 组装之前老的数据
    public List<ForumTabEntity> tabs;
    /**
     * The ext block from the latest setModuleData call; getTabId reads tab ids from it.
     */
    public ModuleDataEntity.DataEntity.ExtEntity ext;
    /**
     * Raw feed items, appended only when data arrives for the tab that is current at that moment.
     */
    public List<ModuleItemEntity> firstFeedItems = new ArrayList<>();
    public List<ModuleItemEntity> secondFeedItems = new ArrayList<>();
    public List<ModuleItemEntity> thirdFeedItems = new ArrayList<>();


    // 当前tab
    public int currentTab = TAB_FIRST;

    public Context context;

    public ViewState firstTabState, secondTabState, thirdTabState;

    public TabSelectListener listener;

    /**
     * Header adapters stay in place across tab switches and are placed ahead of the tab section
     * each time the visible list is rebuilt.
     */
    public List<QfModuleAdapter> headAdapters;

    public List<QfModuleAdapter> firstTabAdapters;

    public List<QfModuleAdapter> secondTabAdapters;

    public List<QfModuleAdapter> thirdTabAdapters;


    public ForumDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.context = context;
        headAdapters = new ArrayList<>();
        firstTabAdapters = new ArrayList<>();
        secondTabAdapters = new ArrayList<>();
        thirdTabAdapters = new ArrayList<>();

        firstTabState = new ViewState();
        secondTabState = new ViewState();
        thirdTabState = new ViewState();
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity model) {
        int moduleType = model.getType();

        switch (moduleType) {

            case 131:
                InfoFlowSearchEntity searchEntity = BaseQfDelegateAdapter.getInfoFlowEntity(model.getData(), InfoFlowSearchEntity.class);
                if (searchEntity != null) {
                    QfModuleAdapter searchAdapter = new InfoFlowSearchAdapter(context, searchEntity);
                    searchAdapter.line = model.getLine();
                    adapters.add(searchAdapter);
                }
                break;
        }

    }

    @Override
    public boolean canLoadMore() {
        // True only when the current tab's footer state is FOOTER_MORE, so each tab pages
        // independently.
        return getFooterState() == FOOTER_MORE;
    }

    @Override
    public int getFooterState() {
        // Any currentTab other than 0 or 1 reads the third tab's state.
        return currentTab == TAB_FIRST ? firstTabState.getFootState() : currentTab == TAB_SECOND ?
                secondTabState.getFootState() : thirdTabState.getFootState();
    }

    /**
     * Feeds are appended, not replaced, so a refresh of one tab needs clearTabAdapters first. A
     * tab value other than 0 or 1 is stored as the third tab. Data for a tab that isn't current is
     * kept and shown later by switchTab.
     */
    public void setModuleData(ModuleDataEntity.DataEntity dataEntity, int tab) {
        List<ModuleItemEntity> heads = dataEntity.getHead();
        List<ModuleItemEntity> feeds = dataEntity.getFeed();
        ext = dataEntity.getExt();
        int headSize;
        // 有新的头部数据时重新构建头部适配器
        if (heads != null && heads.size() > 0) {
            headAdapters.clear();
            for (int i = 0; i < heads.size(); i++) {
                addSingleData(headAdapters, heads.get(i));
            }
        }
        headSize = headAdapters.size();
        // 首次从扩展字段取tab信息，之后把已有的tab写回扩展字段
        if (tabs == null) {
            if (ext != null && ext.getTab_info() != null) {
                tabs = ext.getTab_info();
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).getTab_info();
                    tabs.get(i).getTabid();
                }
            }
        } else if (ext != null) {
            ext.setTab_info(tabs);
        }
        // tab多于一个且头部还没有tab栏时追加tab栏
        if (tabs != null && tabs.size() > 1) {
            boolean hasTabAd = false;
            for (int i = 0; i < headAdapters.size(); i++) {
                if ((DelegateAdapter.Adapter) headAdapters.get(i) instanceof InfoFlowForumTabAdapter) {
                    hasTabAd = true;
                    break;
                }
            }
            if (headSize == 0 || !hasTabAd) {
                headAdapters.add(new InfoFlowForumTabAdapter(context, listener, tabs));
                headSize = headAdapters.size() - 1;
            }

        }
        // All three tabs start their saved position at headSize, which this method sets.
        firstTabState.setPosition(headSize);
        secondTabState.setPosition(headSize);
        thirdTabState.setPosition(headSize);
        if (feeds != null) {

            if (tab == TAB_FIRST) {
                for (int i = 0; i < feeds.size(); i++) {
                    addSingleData(firstTabAdapters, feeds.get(i));
                }
            } else if (tab == TAB_SECOND) {
                for (int i = 0; i < feeds.size(); i++) {
                    addSingleData(secondTabAdapters, feeds.get(i));
                }
            } else {
                for (int i = 0; i < feeds.size(); i++) {
                    addSingleData(thirdTabAdapters, feeds.get(i));
                }
            }
        }

        // Only the current tab rebuilds the visible list as header adapters followed by that tab's
        // adapters, and then notifies the whole list.
        if (currentTab == tab) {
            if (tab == TAB_FIRST) {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(firstTabAdapters);
                if (feeds != null)
                    firstFeedItems.addAll(feeds);
            } else if (tab == TAB_SECOND) {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(secondTabAdapters);
                if (feeds != null)
                    secondFeedItems.addAll(feeds);
            } else {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(thirdTabAdapters);
                if (feeds != null)
                    thirdFeedItems.addAll(feeds);

            }
            // 数据更新
            setQfAdapters(getAdapters());
            // 通知视图刷新
            notifyDataSetChanged();
        }
    }

    /**
     * Increments only the current tab's page; resetStates puts every tab back to page 1.
     */
    public void nextPage() {
        if (currentTab == TAB_FIRST) {
            firstTabState.setPage(firstTabState.getPage() + 1);
        } else if (currentTab == TAB_SECOND) {
            secondTabState.setPage(secondTabState.getPage() + 1);
        } else {
            thirdTabState.setPage(thirdTabState.getPage() + 1);
        }
    }

    /**
     * Clears every adapter list but leaves the feed item lists, the tab states and the stored tabs
     * unchanged.
     */
    public void clearAllAdapters() {
        getAdapters().clear();
        headAdapters.clear();
        firstTabAdapters.clear();
        secondTabAdapters.clear();
        thirdTabAdapters.clear();
    }

    public void clearTabAdapters(int tab) {
        if (tab == TAB_FIRST) {
            firstTabAdapters.clear();
        } else if (tab == TAB_SECOND) {
            secondTabAdapters.clear();
        } else {
            thirdTabAdapters.clear();
        }
    }

    /**
     * Unlike clearTabAdapters, only 0, 1 and 2 are matched; any other value clears nothing.
     */
    public void clearFeedItems(int tab) {
        switch (tab) {
            case TAB_FIRST:
                firstFeedItems.clear();
                break;
            case TAB_SECOND:
                secondFeedItems.clear();
                break;
            case TAB_THIRD:
                thirdFeedItems.clear();
                break;
        }

    }

    public final List<QfModuleAdapter> getTabAdapters(int tab) {
        return tab == TAB_FIRST ? firstTabAdapters :
                tab == TAB_SECOND ? secondTabAdapters : thirdTabAdapters;
    }

    public int getHeadCount() {
        return headAdapters.size();
    }

    /**
     * Returns null for a tab value outside 0 to 2.
     */
    public List<ModuleItemEntity> getFeedItems(int tab) {
        switch (tab) {
            case TAB_FIRST:
                return firstFeedItems;
            case TAB_SECOND:
                return secondFeedItems;
            case TAB_THIRD:
                return thirdFeedItems;
        }
        return null;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getCurrentPage() {
        if (currentTab == TAB_FIRST) {
            return firstTabState.getPage();
        } else if (currentTab == TAB_SECOND) {
            return secondTabState.getPage();
        } else {
            return thirdTabState.getPage();
        }
    }

    @Override
    public void setFooterState(int state) {
        if (currentTab == TAB_FIRST) {
            firstTabState.setFootState(state);
        } else if (currentTab == TAB_SECOND) {
            secondTabState.setFootState(state);
        } else {
            thirdTabState.setFootState(state);
        }
        if (getAdapters().size() > 0) {
            getAdapters().get(getAdapters().size() - 1).notifyDataSetChanged();

        }
    }

    /**
     * The saved position of the given tab is checked, while the current tab's state is the one
     * reset and returned. A position at or before the header count moves it to the last header row
     * with offset 0; for example, 3 header adapters and a saved position of 2 give position 2,
     * offset 0.
     */
    public ViewState getTabState(int tab) {
        if (currentTab == TAB_FIRST) {
            if (getViewState(tab).getPosition() - headAdapters.size() <= 0) {
                firstTabState.setPosition(headAdapters.size() - 1);
                firstTabState.setOffset(0);
            }
            return firstTabState;
        } else if (currentTab == TAB_SECOND) {
            if (getViewState(tab).getPosition() - headAdapters.size() <= 0) {
                secondTabState.setPosition(headAdapters.size() - 1);
                secondTabState.setOffset(0);
            }
            return secondTabState;
        } else {
            if (getViewState(tab).getPosition() - headAdapters.size() <= 0) {
                thirdTabState.setPosition(headAdapters.size() - 1);
                thirdTabState.setOffset(0);
            }
            return thirdTabState;
        }
    }

    public int getTabId(int currentTab) {
        // Returns 0 when there is no ext, no tab info, or the index is not below the tab count.
        if (ext != null && ext.getTab_info() != null && ext.getTab_info().size() > 0 && currentTab < ext.getTab_info().size()) {
            return ext.getTab_info().get(currentTab).getTabid();
        }
        return 0;
    }

    public final ViewState getViewState(int tab) {
        if (tab == TAB_FIRST) {
            return firstTabState;
        } else if (tab == TAB_SECOND) {
            return secondTabState;
        } else {
            return thirdTabState;
        }
    }

    /**
     * Each tab returns to page 1 at position 0 with offset 0 after every adapter is cleared.
     */
    public void resetStates() {
        clearAllAdapters();
        firstTabState.setPage(1);
        firstTabState.setPosition(0);
        firstTabState.setOffset(0);
        secondTabState.setPage(1);
        secondTabState.setPosition(0);
        secondTabState.setOffset(0);
        thirdTabState.setPage(1);
        thirdTabState.setPosition(0);
        thirdTabState.setOffset(0);
    }

    /**
     * Returns true when the target tab had no adapters and now shows a loading placeholder, which
     * tells the caller to fetch its first page. It returns false when existing adapters are shown
     * again.
     */
    public boolean switchTab(int tab, int position, int offset) {
        // Captured before currentTab changes, so its size is the number of rows removed when the
        // loading placeholder replaces it.
        List<QfModuleAdapter> oldTabAdapter = getTabAdapters(currentTab);
        currentTab = tab;
        if (tab == TAB_FIRST) {
            // A position past the header is copied, with its offset, into the other two tabs'
            // states.
            if (position >= headAdapters.size()) {
                secondTabState.setPosition(position);
                secondTabState.setOffset(offset);
                thirdTabState.setPosition(position);
                thirdTabState.setOffset(offset);
            }
            // Adding the placeholder makes the list non-empty, so switching back to this tab later
            // takes the else branch instead of inserting another placeholder.
            if (firstTabAdapters != null && firstTabAdapters.size() == 0) {
                getAdapters().clear();
                firstTabAdapters.add(new PaiLoadingAdapter(context));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(firstTabAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeRemoved(headAdapters.size(), oldTabAdapter.size());
                return true;
            } else {
                // A visible list longer than header plus target adapters first has its tail
                // reported as removed. Example: 2 header and 5 old adapters make 7 rows; a target
                // tab with 3 adapters reports 2 removed from index 5, then 3 changed from index 2.
                if (getAdapters().size() > headAdapters.size() + firstTabAdapters.size()) {
                    notifyItemRangeRemoved(headAdapters.size() + firstTabAdapters.size(), getAdapters().size() - headAdapters.size() - firstTabAdapters.size());
                }
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(firstTabAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(headAdapters.size(), firstTabAdapters.size());
                return false;
            }
        } else if (tab == TAB_SECOND) {
            if (position >= headAdapters.size()) {
                firstTabState.setPosition(position);
                firstTabState.setOffset(offset);
                thirdTabState.setPosition(position);
                thirdTabState.setOffset(offset);
            }
            // Same placeholder path as the first tab, using the second tab's adapter list.
            if (secondTabAdapters != null && secondTabAdapters.size() == 0) {
                // 删除之前tab的数据

                getAdapters().clear();
                secondTabAdapters.add(new PaiLoadingAdapter(context));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(secondTabAdapters);

                setQfAdapters(getAdapters());
                notifyItemRangeRemoved(headAdapters.size(), oldTabAdapter.size());

                return true;
            } else {

                // 删除之前tab的数据
                if (getAdapters().size() > headAdapters.size() + secondTabAdapters.size()) {
                    notifyItemRangeRemoved(headAdapters.size() + secondTabAdapters.size(), getAdapters().size() - headAdapters.size() - secondTabAdapters.size());
                }
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(secondTabAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(headAdapters.size(), secondTabAdapters.size());

                return false;
            }

        } else {

            // 第三个tab
            if (position >= headAdapters.size()) {
                firstTabState.setPosition(position);
                firstTabState.setOffset(offset);
                secondTabState.setPosition(position);
                secondTabState.setOffset(offset);
            }

            // Any tab value other than 0 or 1 ends here and uses the third tab's adapters.
            if (thirdTabAdapters != null && thirdTabAdapters.size() == 0) {
                // 删除之前tab的数据

                getAdapters().clear();
                thirdTabAdapters.add(new PaiLoadingAdapter(context));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(thirdTabAdapters);

                setQfAdapters(getAdapters());
                notifyItemRangeRemoved(headAdapters.size(), oldTabAdapter.size());

                return true;
            } else {

                // 删除之前tab的数据
                if (getAdapters().size() > headAdapters.size() + thirdTabAdapters.size()) {
                    notifyItemRangeRemoved(headAdapters.size() + thirdTabAdapters.size(), getAdapters().size() - headAdapters.size() - thirdTabAdapters.size());
                }

                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(thirdTabAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(headAdapters.size(), thirdTabAdapters.size());

                return false;
            }


        }
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Acts only when the current tab's first adapter is the loading placeholder that switchTab
     * inserted; it then shows retry for moduleId and sets the footer to FOOTER_EMPTY.
     */
    public void setRetryListener(int moduleId, View.OnClickListener listener) {

        if (currentTab == TAB_FIRST) {
            if (firstTabAdapters.size() > 0 && firstTabAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) firstTabAdapters.get(0)).showRetry(moduleId, listener);
                setFooterState(FOOTER_EMPTY);
            }
        } else if (currentTab == TAB_SECOND) {
            if (secondTabAdapters.size() > 0 && secondTabAdapters.get(0) instanceof PaiLoadingAdapter) {

                ((PaiLoadingAdapter) secondTabAdapters.get(0)).showRetry(moduleId, listener);
                setFooterState(FOOTER_EMPTY);
            }
        } else {
            if (thirdTabAdapters.size() > 0 && thirdTabAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) thirdTabAdapters.get(0)).showRetry(moduleId, listener);
                setFooterState(FOOTER_EMPTY);

            }
        }
    }


}
