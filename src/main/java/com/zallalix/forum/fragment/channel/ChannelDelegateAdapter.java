/*
 * Builds and updates the module list for a channel page, mapping each head module from the server
 * data to a child adapter for the virtual layout. addData rebuilds the whole list. It also records
 * where the icon-entrance item with subscript value 10 sits, as a head index, a pager page and an
 * item slot. refreshDraftBadge later follows those three indices through the view tree to show a
 * draft count. The asset and header adapters are kept in fields so later updates can reach them
 * without a rebuild, and the other methods find a pai adapter by id and edit its entity for likes
 * and replies.
 */
package com.zallalix.forum.fragment.channel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.quadalio.module.adapter.a_110.InfoFlowSingleAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_132.InfoFlowUserHeaderAdapter;
import com.quadalio.module.adapter.a_133_153.InfoFlowUserAssetAdapter;
import com.quadalio.module.adapter.a_208.InfoFlowUserSettingAdapter;
import com.quadalio.module.adapter.a_209.InfoFlowUserEntranceAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.CustomSubscript;
import com.miterix.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;
import app.data.DataStore;

public class ChannelDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Last asset adapter built by addExtraSingleData for type 133 or 153; null until then, and the
     * update methods do nothing while it is null.
     */
    public InfoFlowUserAssetAdapter assetAdapter;
    /**
     * Last header adapter built for type 132, used by updateHeader, updateHeaderText and
     * updateModuleItem.
     */
    public InfoFlowUserHeaderAdapter headerAdapter;
    /**
     * Head index of the entrance module holding the badge item, or -1 when none has been found;
     * refreshDraftBadge skips its work at -1.
     */
    public int entranceIndex = -1;
    /**
     * Pager page of that item, computed in addData from the module's row count and items per row.
     */
    public int viewpageIndex = -1;
    /**
     * Position of the item within its page's RecyclerView.
     */
    public int itemIndex = -1;

    public ChannelDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager mVirtualLayoutManager) {
        super(context, pool, mVirtualLayoutManager);
    }

    @Override
    public void addData(ModuleDataEntity.DataEntity data) {
        // The adapter list is rebuilt from scratch on each call; the three indices are only
        // written on a match, so a call without one keeps the earlier values.
        getAdapters().clear();
        List<ModuleItemEntity> moduleItemEntities = data.getHead();
        if (moduleItemEntities != null && moduleItemEntities.size() > 0) {
            for (int i = 0; i < moduleItemEntities.size(); i++) {
                ModuleItemEntity entity = moduleItemEntities.get(i);
                // The adapter for each head entry is added first; the scan below only records
                // indices.
                addSingleData(entity);
                try {
                    // Any exception while reading this module is swallowed by the catch below, and
                    // the indices keep whatever they held.
                    if (entity.getType() == 209) {
                        InfoFlowIconEntranceEntity entranceEntity = getInfoFlowEntity(entity.getData(), InfoFlowIconEntranceEntity.class);
                        if (entranceEntity != null) {
                            if (entranceEntity.getItems() != null && entranceEntity.getItems().size() > 0) {
                                for (int j = 0; j < entranceEntity.getItems().size(); j++) {
                                    InfoFlowIconEntranceEntity.Item item = entranceEntity.getItems().get(j);
                                    if (item.getSubscript() == 10) {
                                        entranceIndex = i;
                                        if (entranceEntity.getRow_num() != 0) {
                                            // Items fill pages of rows times per-row slots: with 2
                                            // rows of 4, a page holds 8, so the item at j = 10
                                            // lands on page 1, slot 2.
                                            viewpageIndex = j / (entranceEntity.getRow_num() * entranceEntity.getItem_per_row());
                                            itemIndex = j % (entranceEntity.getRow_num() * entranceEntity.getItem_per_row());
                                        } else {
                                            // A zero row count is treated as a single page, so j
                                            // is used directly as the slot.
                                            viewpageIndex = 0;
                                            itemIndex = j;
                                        }
                                        // Only the first item with subscript 10 in a module is
                                        // recorded; a later matching module overwrites the
                                        // indices.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        // Pushes the rebuilt list to the delegate layout before the full redraw.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Maps channel module types to child adapters; other types add nothing, and a module whose
     * data does not yield its entity is skipped.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 110:
                InfoFlowListEntity infoFlowListEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntity != null) {
                    QfModuleAdapter singleAdapter = new InfoFlowSingleAdapter(mContext, infoFlowListEntity);
                    singleAdapter.line = moduleItemEntity.getLine();
                    adapters.add(singleAdapter);
                }
                break;
            case 153:
            // Both asset types share one adapter class, which is passed the module type.
            case 133:
                InfoFlowUserAssetEntity userAssetEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserAssetEntity.class);
                if (userAssetEntity != null) {
                    // Overwrites any earlier asset adapter, so only the latest one receives
                    // updateAsset calls.
                    assetAdapter = new InfoFlowUserAssetAdapter(mContext, userAssetEntity, moduleItemEntity.getType());
                    assetAdapter.setLine(moduleItemEntity.getLine());
                    adapters.add(assetAdapter);
                }
                break;
            case 132:
                InfoFlowUserHeaderEntity userHeaderEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserHeaderEntity.class);
                if (userHeaderEntity != null) {
                    headerAdapter = new InfoFlowUserHeaderAdapter(mContext, userHeaderEntity);
                    headerAdapter.setLine(moduleItemEntity.getLine());
                    adapters.add(headerAdapter);
                }
                break;
            case 208:
                InfoFlowUserSettingEntity infoFlowUserSettingEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserSettingEntity.class);
                if (infoFlowUserSettingEntity != null) {
                    // Lets the shared pool keep up to 30 recycled views of type 208; the settings
                    // adapter is given this same pool.
                    getRecycledViewPool().setMaxRecycledViews(208, 30);
                    InfoFlowUserSettingAdapter settingAdapter = new InfoFlowUserSettingAdapter(mContext, infoFlowUserSettingEntity, getRecycledViewPool());
                    settingAdapter.line = moduleItemEntity.getLine();
                    adapters.add(settingAdapter);
                }
                break;
            case 209:
                InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (infoFlowIconEntranceEntity != null) {
                    // The same pool sizing is applied to view type 1000, and the entrance adapter
                    // also receives the pool.
                    getRecycledViewPool().setMaxRecycledViews(1000, 30);
                    InfoFlowUserEntranceAdapter entranceAdapter = new InfoFlowUserEntranceAdapter(mContext, infoFlowIconEntranceEntity, getRecycledViewPool());
                    entranceAdapter.line = moduleItemEntity.getLine();
                    adapters.add(entranceAdapter);
                }
                break;
        }
    }

    /**
     * Refreshes the asset or header module in place from new module data; other types, including
     * 153, are ignored, and so is an update when the matching adapter is missing.
     */
    public void updateModuleItem(ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 133:
                if (assetAdapter != null) {
                    InfoFlowUserAssetEntity userAssetEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserAssetEntity.class);
                    assetAdapter.setAssetEntity(userAssetEntity);
                }
                break;
            case 132:
                if (headerAdapter != null) {
                    InfoFlowUserHeaderEntity userHeaderEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserHeaderEntity.class);
                    headerAdapter.setHeaderEntity(userHeaderEntity);
                }
                break;
        }
    }

    /**
     * 刷新草稿箱角标
     */
    public void refreshDraftBadge(VirtualLayoutManager mVirtualLayoutManager) {
        // Idle drafts take priority; read drafts show only when there are no idle ones, and if
        // both are zero the badge is hidden.
        if (UserManager.getInstance().isLogin()) {
            int newDraftNumber = 0;
            // Idle and read draft counts come from DataStore; a null or empty list counts as zero.
            List<NewDraftEntity> idleDrafts = DataStore.listIdleNewDrafts();
            if (idleDrafts != null && idleDrafts.size() != 0) {
                newDraftNumber = idleDrafts.size();
            }

            int oldDraftNumber = 0;
            List<NewDraftEntity> readDrafts = DataStore.listReadNewDrafts();
            if (readDrafts != null && readDrafts.size() != 0) {
                oldDraftNumber = readDrafts.size();
            }
            // Walks the entrance row, the pager, the page RecyclerView, the item view and the
            // subscript in turn. A missing link ends the walk silently, and exceptions such as a
            // failed cast are swallowed, so the badge is left unchanged.
            try {
                if (entranceIndex > -1) {
                    View view = mVirtualLayoutManager.findViewByPosition(entranceIndex);
                    if (view != null) {
                        ViewPager viewPager = view.findViewById(R.id.viewpager);
                        if (viewPager != null) {
                            if (viewpageIndex > -1) {
                                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(viewpageIndex);
                                if (recyclerView != null) {
                                    if (recyclerView.getLayoutManager() != null) {
                                        View entranceView = recyclerView.getLayoutManager().findViewByPosition(itemIndex);
                                        if (entranceView != null) {
                                            CustomSubscript subscript = entranceView.findViewById(R.id.cs_subscript1);
                                            if (subscript != null) {
                                                if (newDraftNumber > 0) {
                                                    subscript.setVisibility(View.VISIBLE);
                                                    subscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                                    // The count is shown as text, e.g. 3 idle drafts
                                                    // display "3".
                                                    subscript.showSubscript(4, 0, "" + newDraftNumber, 15, 15);
                                                } else if (oldDraftNumber > 0) {
                                                    subscript.setVisibility(View.VISIBLE);
                                                    subscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                                    subscript.showSubscript(4, 0, "" + oldDraftNumber, 15, 15);
                                                } else {
                                                    subscript.setVisibility(View.INVISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks up the pai adapter by id, removes it, then rebuilds and redraws the full list.
     */
    @Override
    public void deletePai(int pai_id) {
        InfoFlowPaiAdapter adapter = findPaiAdapterById(pai_id);
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Linear scan over the pai adapters; it returns the first whose entity id matches, or null
     * when none does.
     */
    public InfoFlowPaiAdapter findPaiAdapterById(int pai_id) {
        List<InfoFlowPaiAdapter> adapters = findAdaptersByType(InfoFlowPaiAdapter.class);
        for (InfoFlowPaiAdapter paiAdapter : adapters) {
            if (paiAdapter.getPaiEntity().getId() == pai_id) {
                return paiAdapter;
            }
        }
        return null;
    }

    /**
     * Applies a like or unlike locally. It sets is_liked, moves like_num by one (5 becomes 6 or
     * 4), adds or removes the current user's entry in the likes list, then redraws only that
     * adapter. Nothing happens when no adapter has this id.
     */
    public void updateLikeState(int pai_id, boolean isLike) {
        InfoFlowPaiAdapter adapter = findPaiAdapterById(pai_id);
        if (adapter != null) {
            adapter.getPaiEntity().setIs_liked(isLike ? 1 : 0);
            int likeNum = adapter.getPaiEntity().getLike_num();
            adapter.getPaiEntity().setLike_num(isLike ? likeNum + 1 : likeNum - 1);
            List<InfoFlowPaiEntity.Like> likes = adapter.getPaiEntity().getLikes();
            if (isLike) {
                // 添加自己头像
                if (likes == null) {
                    likes = new ArrayList<>();
                }
                InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
                like.setAvatar(UserManager.getInstance().getAvatar());
                like.setUser_id(UserManager.getInstance().getUid());
                like.setUsername(UserManager.getInstance().getUserName());
                // Inserted at index 0 so the user's avatar appears first.
                likes.add(0, like);
            } else {
                // 删除自己头像
                if (likes != null && likes.size() > 0) {
                    for (InfoFlowPaiEntity.Like like : likes) {
                        if (like.getUser_id() == UserManager.getInstance().getUid()) {
                            likes.remove(like);
                            // Stopping right after remove keeps the for-each loop from continuing
                            // over a modified list, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Prepends a reply built from the posted reply entity and raises reply_num by one, e.g. 4
     * becomes 5; ignored when no adapter has this id.
     */
    public void addReply(int pai_id, PaiReplyEntity replyEntity) {
        InfoFlowPaiAdapter adapter = findPaiAdapterById(pai_id);
        if (adapter != null) {
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setContent(replyEntity.getContent());
            reply.setId(replyEntity.getId());
            reply.setNickname(replyEntity.getUser().getUsername());
            // When the reply is addressed to a user, that user's name and uid become the reply
            // target.
            if (replyEntity.getTo_user() != null) {
                reply.setReply_nickname(replyEntity.getTo_user().getUsername());
                reply.setReply_user_id(replyEntity.getTo_user().getUid());
            } else {
                // Without an addressed user, reply_user_id falls back to the author's uid.
                reply.setReply_user_id(replyEntity.getUser().getUid());
            }
            reply.setReward_type(replyEntity.getType());
            // Index 0 puts the newest reply at the front.
            adapter.getPaiEntity().getReplies().add(0, reply);
            int replyCount = adapter.getPaiEntity().getReply_num();
            adapter.getPaiEntity().setReply_num(replyCount + 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes the first reply with this id and lowers reply_num by one, e.g. 4 becomes 3; the
     * count is lowered even if no reply matched.
     */
    public void removeReply(int pai_id, int reply_id) {
        InfoFlowPaiAdapter adapter = findPaiAdapterById(pai_id);
        if (adapter != null) {
            List<InfoFlowPaiEntity.Reply> replies = adapter.getPaiEntity().getReplies();
            for (InfoFlowPaiEntity.Reply reply : replies) {
                if (reply.getId() == reply_id) {
                    replies.remove(reply);
                    // Breaking right after remove avoids continuing the for-each over a changed
                    // list.
                    break;
                }
            }
            int replyCount = adapter.getPaiEntity().getReply_num();
            adapter.getPaiEntity().setReply_num(replyCount - 1);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 更新资产item
     */
    public void updateAsset(InfoFlowUserAssetEntity userAssetEntity) {
        // Does nothing until addData has built an asset module.
        if (assetAdapter != null) {
            assetAdapter.setAssetEntity(userAssetEntity);
        }
    }

    /**
     * 更新用户头部信息
     */
    public void updateHeader(InfoFlowUserHeaderEntity userHeaderEntity) {
        // Does nothing until a header module has been built.
        if (headerAdapter != null) {
            headerAdapter.setHeaderEntity(userHeaderEntity);
        }
    }

    public void updateHeaderText(String auth_txt) {
        // Only the header's auth text changes; skipped when no header adapter exists.
        if (headerAdapter != null) {
            headerAdapter.setAuthText(auth_txt);
        }
    }
}
