/*
 * Builds a user page's list of module adapters from the head items of a ModuleDataEntity and keeps
 * handles so parts of the page can be refreshed later without a rebuild. addData clears the
 * adapters and feeds each head item through addSingleData; type codes 132, 133/153, 209 and 208
 * are handled in addExtraSingleData. While building, addData also notes where the first
 * icon-entrance item with subscript 10 sits: its head index, the pager page and its slot on that
 * page. updateDraftSubscript uses those three indexes to find that item's on-screen view and badge
 * it with draft counts. addData must run first: until then the indexes stay -1, the adapter fields
 * stay null, and the later update calls do nothing.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.quadalio.module.adapter.a_132.InfoFlowUserHeaderAdapter;
import com.quadalio.module.adapter.a_133_153.InfoFlowUserAssetAdapter;
import com.quadalio.module.adapter.a_208.InfoFlowUserSettingAdapter;
import com.quadalio.module.adapter.a_209.InfoFlowUserEntranceAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.CustomSubscript;
import com.miterix.dbhelper.model.NewDraftEntity;

import app.data.DataStore;
import user.UserManager;

import java.util.List;

public class MyDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Set when a type 132 item is built, so refreshItemData, updateHeaderData and updateHeaderText
     * can push new data into the existing header module.
     */
    public InfoFlowUserHeaderAdapter headerAdapter;
    /**
     * Set when a type 133 or 153 item is built; a later asset item replaces the earlier handle.
     */
    public InfoFlowUserAssetAdapter assetAdapter;
    /**
     * -1 means no matching entrance item was found; updateDraftSubscript skips its view lookup
     * while headPosition or pagerIndex is -1.
     */
    public int headPosition = -1;
    public int pagerIndex = -1;
    public int itemIndex = -1;

    public MyDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // Clearing first keeps repeated calls from stacking old modules in front of the new ones.
        getAdapters().clear();

        List<ModuleItemEntity> head = dataEntity.getHead();

        if (head != null && head.size() > 0) {
            for (int j = 0; j < head.size(); j++) {
                ModuleItemEntity itemEntity = head.get(j);
                addSingleData(itemEntity);

                // Any failure while locating the subscript item is swallowed; the item's adapter
                // has already been added, so the page still renders.
                try {
                    if (itemEntity.getType() == 209) {
                        InfoFlowIconEntranceEntity iconEntranceEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);

                        if (iconEntranceEntity != null && iconEntranceEntity.getItems() != null && iconEntranceEntity.getItems().size() > 0) {
                            for (int i = 0; i < iconEntranceEntity.getItems().size(); i++) {
                                // Only the first item with subscript value 10 in an entrance is
                                // recorded; a later head item with a match overwrites these
                                // indexes.
                                if (iconEntranceEntity.getItems().get(i).getSubscript() == 10) {
                                    headPosition = j;
                                    // A row count of 0 is treated as one unpaged list, so the item
                                    // stays on page 0 at its own index.
                                    if (iconEntranceEntity.getRow_num() == 0) {
                                        pagerIndex = 0;
                                        itemIndex = i;
                                    } else {
                                        // Items are paged row_num × item_per_row at a time; for
                                        // example, with 2 rows of 4 (8 per page), item 10 lands on
                                        // page 10 / 8 = 1 at slot 10 % 8 = 2.
                                        pagerIndex = i / (iconEntranceEntity.getRow_num() * iconEntranceEntity.getItem_per_row());
                                        itemIndex = i % (iconEntranceEntity.getRow_num() * iconEntranceEntity.getItem_per_row());
                                    }
                                    break;
                                }
                            }

                        }
                    }
                } catch (Exception e) {

                }

            }
        }
        // Hands the rebuilt list to the base adapter before the full redraw below.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }


    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {

        // Types not listed here add nothing in this method.
        switch (itemEntity.getType()) {

            case 132:
                InfoFlowUserHeaderEntity headerEntity = this.getInfoFlowEntity(itemEntity.getData(), InfoFlowUserHeaderEntity.class);
                if (headerEntity != null) {
                    headerAdapter = new InfoFlowUserHeaderAdapter(mContext, headerEntity);
                    headerAdapter.setLine(itemEntity.getLine());
                    adapters.add(headerAdapter);
                }
                break;


            case 133:
            // Codes 133 and 153 share one asset adapter; the type code is passed along so the
            // adapter receives it.
            case 153:
                InfoFlowUserAssetEntity assetEntity = this.getInfoFlowEntity(itemEntity.getData(), InfoFlowUserAssetEntity.class);
                if (assetEntity != null) {
                    assetAdapter = new InfoFlowUserAssetAdapter(mContext, assetEntity, itemEntity.getType());
                    assetAdapter.setLine(itemEntity.getLine());
                    adapters.add(assetAdapter);
                }
                break;

            case 209:
                InfoFlowIconEntranceEntity iconEntranceEntity = this.getInfoFlowEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (iconEntranceEntity != null) {
                    // The entrance adapter is given this shared pool, so the limit for view type
                    // 1000 is raised to 30 cached holders before it is built.
                    getRecycledViewPool().setMaxRecycledViews(1000, 30);
                    QfModuleAdapter iconEntranceAdapter = new InfoFlowUserEntranceAdapter(mContext, iconEntranceEntity, getRecycledViewPool());
                    iconEntranceAdapter.line = itemEntity.getLine();
                    adapters.add(iconEntranceAdapter);
                }
                break;

            case 208:
                InfoFlowUserSettingEntity userSettingEntity = this.getInfoFlowEntity(itemEntity.getData(), InfoFlowUserSettingEntity.class);
                if (userSettingEntity != null) {
                    // Same as for the entrance adapter, but for view type 1018 and the settings
                    // adapter.
                    getRecycledViewPool().setMaxRecycledViews(1018, 30);
                    QfModuleAdapter userSettingAdapter = new InfoFlowUserSettingAdapter(mContext, userSettingEntity, getRecycledViewPool());
                    userSettingAdapter.line = itemEntity.getLine();
                    adapters.add(userSettingAdapter);
                }
                break;

        }
    }

    /**
     * Updates a module in place instead of rebuilding the list. Only codes 132 and 133 are
     * handled, and the call returns early if the matching adapter was never built.
     */
    public void refreshItemData(ModuleItemEntity itemEntity) {
        switch (itemEntity.getType()) {

            case 132:
                if (headerAdapter == null) {
                    return;
                }
                InfoFlowUserHeaderEntity headerEntity = this.getInfoFlowEntity(itemEntity.getData(), InfoFlowUserHeaderEntity.class);
                headerAdapter.updateData(headerEntity);
                break;


            case 133:
                if (assetAdapter == null) {
                    return;
                }
                InfoFlowUserAssetEntity assetEntity = this.getInfoFlowEntity(itemEntity.getData(), InfoFlowUserAssetEntity.class);
                assetAdapter.updateData(assetEntity);
                break;
        }
    }

    /**
     * Badges the recorded entrance item with a draft count, and only while a user is logged in.
     * The view is found by walking from the head position to its ViewPager, then to the page's
     * RecyclerView, then to the item slot. Any null step stops the walk and leaves the view as it
     * was.
     */
    public void updateDraftSubscript(VirtualLayoutManager layoutManager) {
        if (UserManager.getInstance().isLogin()) {
            List<NewDraftEntity> newDraftIdleList = DataStore.listIdleNewDrafts();
            int freeSize = 0;
            // A null or empty list leaves the count at 0.
            if (newDraftIdleList == null || newDraftIdleList.size() == 0) {
            } else {
                freeSize = newDraftIdleList.size();
            }
            List<NewDraftEntity> autoDraftIdleList = DataStore.listReadNewDrafts();
            int autoFreeSize = 0;
            if (autoDraftIdleList == null || autoDraftIdleList.size() == 0) {
            } else {
                autoFreeSize = autoDraftIdleList.size();
            }

            // Exceptions during the walk, such as a pager child that is not a RecyclerView, are
            // swallowed.
            try {
                if (headPosition > -1) {
                    View headView = layoutManager.findViewByPosition(headPosition);
                    if (headView != null) {
                        ViewPager viewPager = headView.findViewById(R.id.viewpager);
                        if (viewPager != null) {
                            if (pagerIndex > -1) {
                                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(pagerIndex);
                                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                                    View itemView = recyclerView.getLayoutManager().findViewByPosition(itemIndex);
                                    if (itemView != null) {
                                        CustomSubscript customSubscript = itemView.findViewById(R.id.cs_subscript1);
                                        if (customSubscript != null) {
                                            // The idle-draft count takes priority; the read-draft
                                            // count shows only when there are no idle drafts, and
                                            // with neither the badge is hidden.
                                            if (freeSize > 0) {
                                                customSubscript.setVisibility(View.VISIBLE);
                                                customSubscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                                customSubscript.showSubscript(4, 0, "" + freeSize, 15, 15);
                                            } else if (autoFreeSize > 0) {
                                                customSubscript.setVisibility(View.VISIBLE);
                                                customSubscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                                customSubscript.showSubscript(4, 0, "" + autoFreeSize, 15, 15);
                                            } else {
                                                customSubscript.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    //加载某个item的数据
    public void updateAssetData(InfoFlowUserAssetEntity userAssetEntity) {
        // Has no effect until an asset adapter has been built by addData.
        if (assetAdapter != null) {
            assetAdapter.updateData(userAssetEntity);
        }
    }

    public void updateHeaderData(InfoFlowUserHeaderEntity infoFlowUserHeaderEntity) {
        if (headerAdapter != null) {
            headerAdapter.updateData(infoFlowUserHeaderEntity);
        }
    }

    public void updateHeaderText(String resignText) {
        if (headerAdapter != null) {
            // Passes the text to the header adapter's updateText; has no effect until the header
            // has been built.
            headerAdapter.updateText(resignText);
        }
    }

    /**
     * Holds the footer row's text labels, progress bar and container, looked up by id once when
     * the holder is created.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooterNoMore, tvFooterAgain, tvFooterLoadMore;
        public ProgressBar progressFooter;
        public LinearLayout layoutFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvFooterNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            progressFooter = itemView.findViewById(R.id.pro_footer);
            layoutFooter = itemView.findViewById(R.id.ll_footer);
        }
    }
}
