/*
 * Builds a mixed feed for vlayout by turning each module item into its own sub-adapter. addData
 * passes the top, head and feed items of a page through addSingleData. addExtraSingleData handles
 * types 138 (DongTaiItemAdapter), 139 (CompanyRenZhengAdapter) and 140 (NoDataAdapter), and skips
 * other types. pageId and tabId must be set before data arrives, because they are copied into each
 * DongTaiItemAdapter when it is built. removeDongTaiByTid and updateLikeState find the first
 * DongTaiItemAdapter whose tid matches, then remove it or change its like flag and count.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.quadalio.module.adapter.a_138.DongTaiItemAdapter;
import com.quadalio.module.adapter.a_139.CompanyRenZhengAdapter;
import com.quadalio.module.adapter.a_140.NoDataAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.DongtaiItemEntity;
import com.cyrofen.base.entity.my.RenZhengItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BlendDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Read only when DongTaiItemAdapter instances are created; later changes do not reach existing
     * ones.
     */
    public int pageId;
    public int tabId;
    public BlendDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * The int argument is ignored; this behaves like the three-argument constructor.
     */
    public BlendDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int i) {
        super(context, pool, layoutManager);
    }

    /**
     * The profile's user, and the feed's allow_top ("1" when that user's posts may be pinned).
     */
    public int userId;
    public String allowTop;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAllowTop(String allowTop) {
        this.allowTop = allowTop;
    }

    /**
     * For a later page: one without feed items ends the list, one with items may be followed by
     * more.
     */
    public void setFootState(BaseEntity<ModuleDataEntity.DataEntity> page) {
        // page.getData() must be non-null. A null or empty feed gives FOOTER_NO_MORE, and any feed
        // item gives FOOTER_MORE.
        List<ModuleItemEntity> feed = page.getData().getFeed();
        setFooterState(feed != null && feed.size() > 0 ? FOOTER_MORE : FOOTER_NO_MORE);
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void removeDongTaiByTid(int tid) {
        // The entity holds tid as a string, so the int is converted before comparing. Only the
        // first match is removed.
        for (DelegateAdapter.Adapter adapter : getAdapters()) {
            if (adapter instanceof DongTaiItemAdapter) {
                if (String.valueOf(tid).equals(((DongTaiItemAdapter) adapter).getItemEntity().getInfo().getTid())) {
                    removeQfAdapter((QfModuleAdapter) adapter);
                    break;
                }
            }
        }
    }

    public void updateLikeState(int tid, boolean checked) {
        List<DongTaiItemAdapter> list = new ArrayList<>();
        for (DelegateAdapter.Adapter adapter : getAdapters()) {
            if (adapter instanceof DongTaiItemAdapter) {
                list.add((DongTaiItemAdapter) adapter);
            }
        }
        // Stops after the first matching post, so a duplicate tid further down keeps its old
        // state.
        if (list.size() > 0) {
            for (DongTaiItemAdapter adapter : list) {
                DongtaiItemEntity dongtaiDetailEntity = adapter.getItemEntity();
                if (String.valueOf(tid).equals(dongtaiDetailEntity.getInfo().getTid())) {
                    dongtaiDetailEntity.getInfo().setIs_like(checked ? 1 : 0);
                    // An empty like count counts as 0. Example: "5" becomes "6" on like; "0" stays
                    // "0" on unlike because of the clamp below.
                    int num = StringUtils.isEmpty(dongtaiDetailEntity.getInfo().getLike_num()) ? 0 : Integer.valueOf(dongtaiDetailEntity.getInfo().getLike_num());
                    if (checked) {
                        dongtaiDetailEntity.getInfo().setLike_num(String.valueOf(num + 1));
                    } else {
                        num--;
                        if (num < 0) {
                            num = 0;
                        }
                        dongtaiDetailEntity.getInfo().setLike_num(String.valueOf(num));
                    }
                    // Only the matching sub-adapter is refreshed, not the whole feed.
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> mAdapters, ModuleItemEntity data) {
        switch (data.getType()) {
            case 138:
                DongtaiItemEntity itemEntity = getInfoFlowEntity(data.getData(), DongtaiItemEntity.class);
                if (itemEntity != null) {
                    // When the style_id resource is 3, the adapter is added without copying the
                    // item's line; in every other style, line is set from the item.
                    if (mContext.getResources().getInteger(R.integer.style_id) ==3) {
                        mAdapters.add(new DongTaiItemAdapter(mContext, itemEntity,pageId,tabId));
                    } else {
                        QfModuleAdapter dongTaiItemAdapter = new DongTaiItemAdapter(mContext, itemEntity,pageId,tabId);
                        dongTaiItemAdapter.line = data.getLine();
                        mAdapters.add(dongTaiItemAdapter);
                    }
                }
                break;
            // Entities that cannot be built from the item data come back null and are skipped, so
            // no adapter is added for them.
            case 139:
                RenZhengItemEntity renZhengItemEntity = getInfoFlowEntity(data.getData(), RenZhengItemEntity.class);
                if (renZhengItemEntity != null) {
                    QfModuleAdapter adapter = new CompanyRenZhengAdapter(mContext, renZhengItemEntity);
                    adapter.line = data.getLine();
                    mAdapters.add(adapter);
                }
                break;
            case 140:
                NoDataEntity noDataEntity = getInfoFlowEntity(data.getData(), NoDataEntity.class);
                if (noDataEntity != null) {
                    mAdapters.add(new NoDataAdapter(mContext,noDataEntity));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // Checked before any adapter is added: true only when the feed was empty, which is the
        // only case that ends in a full notifyDataSetChanged here.
        boolean refresh = getAdapters().size() == 0;
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();
        // Items are handed over in the order top, head, feed, which is the order their adapters
        // are added.
        if (top != null && top.size() > 0) {
            for (int i = 0; i < top.size(); i++) {
                addSingleData(top.get(i));
            }
        }
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addSingleData(head.get(i));
            }
        }
        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                addSingleData(feed.get(i));
            }
        }
        // Hands the whole adapter list, including the ones just added, back to the base class.
        setQfAdapters(getAdapters());
        if (refresh) {
            notifyDataSetChanged();
        }
    }
}
