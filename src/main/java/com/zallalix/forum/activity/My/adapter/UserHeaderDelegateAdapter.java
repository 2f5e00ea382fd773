/*
 * Delegate adapter for the header area of a user or company page, built from server-sent info-flow
 * modules. bindHeaderData stores the ext data, rebuilds the module list from the top entries and
 * then the head entries, and refreshes the page. addExtraSingleData turns the three module types
 * 134, 137 and 152 into module adapters, each with its own recycled-view pool limit. The update
 * and reset methods edit the data of the first module in place when that module is a
 * PersonHomeHeaderModuleAdapter. They then refresh only that module, so the header changes without
 * a full reload.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.entity.my.PersonWorksItemEntity;
import com.zallalix.forum.activity.My.adapter.PersonHomeHeaderModuleAdapter;
import com.quadalio.module.adapter.a_137.CompanyChatModuleAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.CompanyGroupChatItemEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.miterix.dbhelper.model.UserDataEntity;

import java.util.List;

import user.UserManager;

public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * May stay null when the second constructor is used. It is passed as-is to the header module.
     */
    public ScrollableLayout scrollableLayout;
    /**
     * Set by bindHeaderData and read when a type-134 header module is built, so it must be
     * assigned before modules are added.
     */
    public CompanyActivityEntity.ExtItemEntity extItem;
    public boolean scrollEnabled;


    /**
     * Use this constructor when the header module needs the enclosing ScrollableLayout.
     */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout, boolean scrollEnabled) {
        super(context, recycledViewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * This constructor leaves scrollableLayout null.
     */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, boolean scrollEnabled) {
        super(context, recycledViewPool, layoutManager);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Only types 134, 137 and 152 are handled here. Other types add nothing, and a module
        // whose data can't be parsed (null) is skipped too.
        switch (itemEntity.getType()) {
            case 134: {
                PersonHeadItemEntity itemContent = getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                if (itemContent != null) {
                    // Allows up to 10 recycled holders of view type 1042 in the shared pool before
                    // the header module that uses it is added.
                    getRecycledViewPool().setMaxRecycledViews(1042, 10);
                    PersonHomeHeaderModuleAdapter personHeadModuleAdapter = new PersonHomeHeaderModuleAdapter(mContext, itemContent, extItem, getRecycledViewPool(), scrollableLayout,scrollEnabled);
                    personHeadModuleAdapter.line = 0;
                    adapters.add(personHeadModuleAdapter);
                }
                break;
            }
            case 137: {
                CompanyGroupChatItemEntity itemContent = getInfoFlowEntity(itemEntity.getData(), CompanyGroupChatItemEntity.class);
                if (itemContent != null) {
                    getRecycledViewPool().setMaxRecycledViews(1022, 10);
                    CompanyChatModuleAdapter companyChatModuleAdapter = new CompanyChatModuleAdapter(mContext, itemContent, getRecycledViewPool());
                    companyChatModuleAdapter.line = itemEntity.getLine();
                    adapters.add(companyChatModuleAdapter);
                }
                break;
            }
            case 152: {
                PersonWorksItemEntity itemContent = getInfoFlowEntity(itemEntity.getData(), PersonWorksItemEntity.class);
                if (itemContent != null) {
                    getRecycledViewPool().setMaxRecycledViews(1041, 10);
                    // The works module keeps up to 10 recycled holders of view type 1041.
                    QfModuleAdapter adapter = new PersonWorksModuleAdapter(mContext, itemContent, getRecycledViewPool());
                    adapter.line = 0;
                    adapters.add(adapter);
                }
                break;
            }
        }
    }

    /**
     * Rebuilds the whole module list from scratch. The cleared list is refilled in order, top
     * entries first and then head entries, so module index 0 is the first top entry if there is
     * one.
     */
    public void bindHeaderData(CompanyActivityEntity.DataEntity dataEntity) {
        (getAdapters()).clear();
        // Assigned before any module is added, so a type-134 header built during this call gets
        // the current ext data.
        extItem = dataEntity.getExt();
        // 置顶模块
        List<ModuleItemEntity> topData = dataEntity.getTop();
        // A null top or head list is skipped, and that section contributes no modules.
        if (topData != null) {
            for (int i = 0; i < topData.size(); i++) {
                ModuleItemEntity entity = topData.get(i);
                addSingleData(entity);
            }
        }
        // 首部区域
        List<ModuleItemEntity> headerData = dataEntity.getHead();
        if (headerData != null) {
            for (int i = 0; i < headerData.size(); i++) {
                ModuleItemEntity entity = headerData.get(i);
                addSingleData(entity);
            }
        }
        // 添加模块到适配器中
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void updateRemarkName(String remarkName) {
        // The update methods below all read getAdapters().get(0) without a size check, so they
        // expect bindHeaderData to have produced at least one module. They change data only when
        // that first module is the personal header.
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            personHeadItemEntity.setRemark_name(remarkName);
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    public void updateUsername(String username) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            personHeadItemEntity.getUser().setUsername(username);
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the signature from the logged-in user's stored data (its sign field), not from a
     * parameter. Call it after that data has been updated.
     */
    public void updateSignature() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            UserDataEntity userData = UserManager.getInstance().getUserDataEntity();
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            personHeadItemEntity.getUser().setSignature(userData.getSign());
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    public void updateAvatar(String avatar) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            personHeadItemEntity.getUser().setAvatar(avatar);
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    public void resetPersonUserId() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            // Sets the shown user's id to -1 in the header data and refreshes the module.
            personHeadItemEntity.getUser().setUser_id(-1);
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    public void updateFollowState(int followState) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            personHeadItemEntity.getUser().setIs_followed(followState);
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 修改头像和认证状态
     */
    public void updateAvatarAndVerify(int isAvatarVerify,String avatar) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
            personHeadItemEntity.getUser().setIs_avatar_verify(isAvatarVerify);
            personHeadItemEntity.getUser().setAvatar(avatar);
            personHeaderModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 修改封面图
     */
    public void updateAttachUrl(String url) {
        // An empty or null URL leaves the cover unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
                PersonHomeHeaderModuleAdapter personHeaderModuleAdapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
                PersonHeadItemEntity personHeadItemEntity = personHeaderModuleAdapter.getModuleData();
                CommonAttachEntity attach = personHeadItemEntity.getAttach();
                // Creates an attach object when the header has none, so a page without a cover can
                // still get one.
                if (attach == null) {
                    attach = new CommonAttachEntity();
                }
                // The same URL is used as both the original and the display URL.
                attach.setOrigin_url(url);
                attach.setUrl(url);
                personHeadItemEntity.setAttach(attach);
                personHeaderModuleAdapter.notifyDataSetChanged();
            }
        }
    }
}
