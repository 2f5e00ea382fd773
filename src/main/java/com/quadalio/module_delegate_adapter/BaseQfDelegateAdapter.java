package com.quadalio.module_delegate_adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.follow.InfoFollowEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.module.listener.OnItemClickListener;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.entity.pai.PaiActiveEntity;
import com.quadalio.module.adapter.a_110.InfoFlowSingleAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_122.PaiActivieAdapter;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Info-flow list: turns the server's module items (head, top, feed and foot lists) into one
 * {@link QfModuleAdapter} each, through {@link #addExtraSingleData}, and shows a footer row under
 * them that tells the paging state (loading, more, no more, failed …) and reports taps.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;
    public static final int FOOTER_EMPTY = 1107;
    public static final int FOOTER_REPLY = 1108;
    public static final int FOOTER_ALL_REPLY = 1109;

    public Context mContext;
    protected final RecyclerView.RecycledViewPool viewPool;
    protected final VirtualLayoutManager layoutManager;
    protected final List<QfModuleAdapter> adapters = new ArrayList<>();
    private final FooterAdapter footerAdapter = new FooterAdapter();
    private int headCount;
    private int footerState = FOOTER_MORE;
    private int footerBackground;
    private boolean showFoot = true;
    private OnItemClickListener onItemClickListener;
    private boolean interceptItemClick;
    private OnFooterClickListener onFooterClickListener;
    private String footEmptyText;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager);
        this.mContext = context;
        this.viewPool = viewPool;
        this.layoutManager = layoutManager;
        rebuild();
    }

    /**
     * Adds the adapter (or adapters) for one module item of a type this list knows.
     */
    public abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItem);

    /**
     * Whether this list shows the footer row.
     */
    public boolean needCommonAdapter() {
        return true;
    }

    /**
     * Converts a module item's data (a parsed JSON object) to the entity class; null when it does
     * not fit.
     */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        if (clazz.isInstance(data)) {
            return clazz.cast(data);
        }
        try {
            return JSON.parseObject(JSON.toJSONString(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return viewPool;
    }

    /**
     * Shows the given module adapters (usually {@link #getAdapters()} after a change), then the
     * footer; the caller notifies the list.
     */
    /**
     * Every module's item taps go to the listener too; intercept: only to it, the item's own
     * action (opening it) is left out.
     */
    public void setOnItemClickListener(OnItemClickListener listener, boolean intercept) {
        onItemClickListener = listener;
        interceptItemClick = intercept;
        rebuild();
    }

    public void setQfAdapters(List<QfModuleAdapter> list) {
        if (list != adapters) {
            adapters.clear();
            adapters.addAll(list);
        }
        rebuild();
    }

    /**
     * Adds the adapter(s) of one module item to the shown list; setQfAdapters hands them on.
     */
    public void addSingleData(ModuleItemEntity moduleItem) {
        addSingleData(adapters, moduleItem);
    }

    public void addSingleData(List<QfModuleAdapter> into, ModuleItemEntity moduleItem) {
        if (moduleItem != null) {
            int before = into.size();
            addExtraSingleData(into, moduleItem);
            if (into.size() == before) {
                addCommonModule(into, moduleItem);
            }
        }
    }

    /**
     * The rows every info-flow list shows where the list's own adapter added none for the module
     * (addExtraSingleData is for a list's extra modules): a post (110), a short post (121) and a
     * user (122, as the like list, whose adapter adds nothing itself, shows the users who liked).
     */
    private void addCommonModule(List<QfModuleAdapter> into, ModuleItemEntity moduleItem) {
        QfModuleAdapter adapter = null;
        if (moduleItem.getType() == 110) {
            InfoFlowListEntity post = getInfoFlowEntity(moduleItem.getData(), InfoFlowListEntity.class);
            adapter = post == null ? null : new InfoFlowSingleAdapter(mContext, post);
        } else if (moduleItem.getType() == 121) {
            InfoFlowPaiEntity side = getInfoFlowEntity(moduleItem.getData(), InfoFlowPaiEntity.class);
            adapter = side == null ? null : new InfoFlowPaiAdapter(mContext, side, null, null);
        } else if (moduleItem.getType() == 122) {
            PaiActiveEntity user = getInfoFlowEntity(moduleItem.getData(), PaiActiveEntity.class);
            adapter = user == null ? null : new PaiActivieAdapter(mContext, user);
        }
        if (adapter != null) {
            adapter.line = moduleItem.getLine();
            into.add(adapter);
        }
    }

    /**
     * The shown module adapters of one class, in list order.
     */
    public <T> List<T> findAdaptersByType(Class<T> clazz) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            if (clazz.isInstance(adapter)) {
                found.add(clazz.cast(adapter));
            }
        }
        return found;
    }

    /**
     * The first row position of each shown module adapter of one class.
     */
    public int[] findAdaptersPositionByType(Class<?> clazz) {
        List<Integer> positions = new ArrayList<>();
        int row = 0;
        for (QfModuleAdapter adapter : adapters) {
            if (clazz.isInstance(adapter)) {
                positions.add(row);
            }
            row += adapter.getItemCount();
        }
        int[] result = new int[positions.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = positions.get(i);
        }
        return result;
    }

    /**
     * The first row of the first shown module adapter of one class, or -1 (no position) if none.
     */
    public int findAdapterPositionByType(Class<?> clazz) {
        int[] positions = findAdaptersPositionByType(clazz);
        return positions.length > 0 ? positions[0] : -1;
    }

    /**
     * Drops from the list the modules whose data is by the given user (a pai or a followed feed
     * item).
     */
    public void deleteWithUserId(List<QfModuleAdapter> list, int uid) {
        Iterator<QfModuleAdapter> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object data = iterator.next().getModuleData();
            if (data instanceof InfoFlowPaiEntity && ((InfoFlowPaiEntity) data).getUser_id() == uid) {
                iterator.remove();
            } else if (data instanceof InfoFollowEntity && ((InfoFollowEntity) data).getUser() != null
                    && ((InfoFollowEntity) data).getUser().getUser_id() == uid) {
                iterator.remove();
            }
        }
    }

    /**
     * Shows the current adapters again and refreshes the list.
     */
    public void update() {
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    public void removeQfAdapter(int index) {
        if (index >= 0 && index < adapters.size()) {
            adapters.remove(index);
            update();
        }
    }

    public void removeQfAdapter(QfModuleAdapter adapter) {
        if (adapters.remove(adapter)) {
            update();
        }
    }

    /**
     * The first pai row of this list whose pai has this id, or null.
     */
    public static InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter delegateAdapter, int id) {
        for (InfoFlowPaiAdapter paiAdapter : delegateAdapter.findAdaptersByType(InfoFlowPaiAdapter.class)) {
            if (paiAdapter.getPaiEntity() != null && paiAdapter.getPaiEntity().getId() == id) {
                return paiAdapter;
            }
        }
        return null;
    }

    /**
     * Removes the pai with this id from the list.
     */
    public void deletePai(int id) {

        Iterator<QfModuleAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            Object data = iterator.next().getModuleData();
            if (data instanceof InfoFlowPaiEntity && ((InfoFlowPaiEntity) data).getId() == id) {
                iterator.remove();
            }
        }
        update();
    }

    public void deleteUserWithId(int uid) {
        deleteWithUserId(adapters, uid);
        update();
    }

    /**
     * More pages are loaded only while the footer says there are more.
     */
    public boolean canLoadMore() {
        return getFooterState() == FOOTER_MORE;
    }

    /**
     * Number of adapters made from the head and top lists of the first page.
     */
    public int getHeadCount() {
        return headCount;
    }

    /**
     * Appends the modules of one page: head and top lists first (only counted as head on the first
     * page), then the feed and foot lists.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data == null) {
            return;
        }
        boolean first = adapters.isEmpty();
        addItems(data.getHead());
        addItems(data.getTop());
        if (first) {
            headCount = adapters.size();
        }
        addItems(data.getFeed());
        addItems(data.getFoot());
        rebuild();
    }

    public void addData(List<ModuleItemEntity> items) {
        addItems(items);
        rebuild();
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        adapters.clear();
        headCount = 0;
        addData(data);
        notifyDataSetChanged();
    }

    public void setData(List<ModuleItemEntity> items) {
        adapters.clear();
        headCount = 0;
        addData(items);
        notifyDataSetChanged();
    }

    private void addItems(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                if (item != null) {
                    addSingleData(item);
                }
            }
        }
    }

    public void cleanData() {
        adapters.clear();
        headCount = 0;
        rebuild();
    }

    public void cleanDataWithNotify() {
        cleanData();
        notifyDataSetChanged();
    }

    /**
     * A module's view type too large for the list's packed type (the module's type and its adapter's index, Cantor
     * paired into an int, e.g. a header's 999999) gets a negative type of its own instead: type -> {index, its type}.
     */
    private final android.util.SparseArray<int[]> bigTypes = new android.util.SparseArray<>();
    private final java.util.Map<String, Integer> bigTypeKeys = new java.util.HashMap<>();

    @Override
    public int getItemViewType(int position) {
        android.util.Pair<DelegateAdapter.AdapterDataObserver, DelegateAdapter.Adapter> p = findAdapterByPosition(position);
        if (p != null) {
            int sub = p.second.getItemViewType(position - p.first.getStartPosition());
            int index = p.first.getIndex();
            long sum = (long) sub + index;
            if (sub >= 0 && sum * (sum + 1) / 2 + index > Integer.MAX_VALUE) {
                Integer type = bigTypeKeys.get(index + ":" + sub);
                if (type == null) {
                    type = -1000 - bigTypeKeys.size();
                    bigTypeKeys.put(index + ":" + sub, type);
                    bigTypes.put(type, new int[]{index, sub});
                }
                return type;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] big = bigTypes.get(viewType);
        DelegateAdapter.Adapter adapter = big == null ? null : findAdapterByIndex(big[0]);
        if (adapter != null) {
            return adapter.onCreateViewHolder(parent, big[1]);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Hands the module adapters, and the footer when shown, to the list.
     */
    protected void rebuild() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).onItemClickListener = onItemClickListener;
            adapters.get(i).interceptItemClick = interceptItemClick;
            adapters.get(i).modelPos = i;
        }
        List<DelegateAdapter.Adapter> all = new ArrayList<>(adapters);
        if (showFoot && needCommonAdapter()) {
            all.add(footerAdapter);
        }
        setAdapters(all);
    }

    /**
     * Releases the native ad views held by the list's ad rows, before the list is refilled or dropped.
     */
    public void destoryNativeExpressADView() {
        for (InfoFlowGdtAdapter gdtAdapter : findAdaptersByType(InfoFlowGdtAdapter.class)) {
            if (gdtAdapter.getAdHolder() != null && gdtAdapter.getAdHolder().getViewGroup() != null) {
                GDTUtils.destroyNativeExpressADView(gdtAdapter.getAdHolder().getViewGroup());
                gdtAdapter.getAdHolder().setViewGroup(null);
            }
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        footerAdapter.notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Shows or hides the footer row.
     */
    public void setShowFoot(boolean showFoot) {
        this.showFoot = showFoot;
        rebuild();
        notifyDataSetChanged();
    }

    public void setFootViewBackGround(int colorRes) {
        footerBackground = colorRes;
        footerAdapter.notifyDataSetChanged();
    }

    /**
     * A text the server gives for the end of the list, shown in the "no more" footer instead of
     * the default.
     */
    public void setFootEmptyText(String footEmptyText) {
        this.footEmptyText = footEmptyText;
        footerAdapter.notifyDataSetChanged();
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    static String footerText(int state) {
        switch (state) {
            case FOOTER_LOADING:
                return "正在加载...";
            case FOOTER_MORE:
                return "上拉加载更多";
            case FOOTER_NO_MORE:
                return "没有更多了";
            case FOOTER_FAILED:
                return "加载失败，点击重试";
            case FOOTER_EMPTY:
                return "暂无数据";
            case FOOTER_REPLY:
                return "说点什么吧";
            case FOOTER_ALL_REPLY:
                return "查看全部回复";
            default:
                return "";
        }
    }

    private class FooterAdapter extends QfModuleAdapter<Integer, RecyclerView.ViewHolder> {

        @Override
        public Integer getModuleData() {
            return getFooterState();
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return FOOTER_LOADING;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999999);
            int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new FooterHolder(text);
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            int state = getFooterState();
            ((FooterHolder) holder).text.setText(state == FOOTER_NO_MORE && footEmptyText != null ? footEmptyText : footerText(state));
            if (footerBackground != 0) {
                holder.itemView.setBackgroundResource(footerBackground);
            }
            holder.itemView.setOnClickListener(v -> {
                if (onFooterClickListener != null) {
                    onFooterClickListener.onFooterClick(state);
                }
            });
        }
    }

    /** The footer's holder keeps its text: a swipe-menu list puts the item view into its menu layout. */
    private static class FooterHolder extends RecyclerView.ViewHolder {
        final TextView text;

        FooterHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }
}
