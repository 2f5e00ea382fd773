/*
 * Delegate adapter for a video's comment list that builds child adapters from feed items. A top ad
 * comes from type 500, one VideoCommentAdapter per unseen reply from type 123, and an inline ad
 * from type 502, each appended in arrival order. insertReplyFirst places a newly posted comment at
 * the top. removeReplyById deletes a comment by id and returns its reply count, and both of these
 * methods re-register the list and notify themselves. Each comment adapter gets the stored
 * fragment manager, source id and common user, plus a constant 0.
 */
package com.zallalix.forum.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_500.PaiCommentTopAdAdapter;
import com.quadalio.module.adapter.a_502.PaiCommentAdAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyResultEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class VideoCommentListAdapter extends BaseQfDelegateAdapter {

    public int sourceId;
    public FragmentManager fragmentManager;
    /**
     * Passed unchanged to every comment adapter built here, including ones added by
     * insertReplyFirst.
     */
    public CommonUserEntity commonUser;

    public VideoCommentListAdapter(Context context, int sourceId, FragmentManager fragmentManager, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager,
                                   CommonUserEntity commonUser) {
        super(context, recycledViewPool, virtualLayoutManager);
        this.sourceId = sourceId;
        this.fragmentManager = fragmentManager;
        this.commonUser = commonUser;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            // Ad items skip the duplicate check that replies get, so each type 500 item with
            // parseable data adds another top-ad adapter. The ad adapter also receives this list
            // adapter and the incoming adapterList.
            case 500:
                QfAdEntity ad500Entity = getInfoFlowEntity(moduleItemEntity.getData(), QfAdEntity.class);
                if (ad500Entity != null) {
                    List<QfModuleAdapter> adapters = getAdapters();
                    PaiCommentTopAdAdapter videoCommentAdAdapter = new PaiCommentTopAdAdapter(getContext(), ad500Entity, this, adapterList);
                    videoCommentAdAdapter.line = moduleItemEntity.getLine();
                    adapters.add(videoCommentAdAdapter);
                }
                break;
            case 123:
                PaiReplyEntity replyEntity = getInfoFlowEntity(moduleItemEntity.getData(), PaiReplyEntity.class);
                List<VideoCommentAdapter> adapterByType = findAdaptersByType(VideoCommentAdapter.class);
                boolean isIn = false;
                for (VideoCommentAdapter adapter : adapterByType) {
                    // A reply whose id already has a comment adapter is dropped, so repeated feed
                    // data does not duplicate comments.
                    if (replyEntity != null && adapter.entity.getId() == replyEntity.getId()) {
                        isIn = true;
                        break;
                    }
                }
                if (replyEntity != null && !isIn) {
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    List<QfModuleAdapter> adapters = getAdapters();
                    // Built with the same arguments, including the constant 0, as the adapter made
                    // in insertReplyFirst.
                    VideoCommentAdapter videoCommentAdapter = new VideoCommentAdapter(getContext(), fragmentManager, replyEntity, sourceId, 0, commonUser);
                    videoCommentAdapter.line = moduleItemEntity.getLine();
                    adapters.add(videoCommentAdapter);
                }
                break;
            // Same handling as type 500, but with the inline ad adapter; a null entity adds
            // nothing.
            case 502:
                QfAdEntity ad502Entity = getInfoFlowEntity(moduleItemEntity.getData(), QfAdEntity.class);
                if (ad502Entity != null) {
                    List<QfModuleAdapter> adapters = getAdapters();
                    PaiCommentAdAdapter videoCommentAdAdapter = new PaiCommentAdAdapter(getContext(), ad502Entity, this, adapterList);
                    videoCommentAdAdapter.line = moduleItemEntity.getLine();
                    adapters.add(videoCommentAdAdapter);
                }
                break;
            default:
                break;
        }
    }

    public void insertReplyFirst(PaiReplyResultEntity paiReplyResultEntity) {
        PaiReplyEntity replyEntity = paiReplyResultEntity.getData();
        // A null reply adds nothing but still triggers the re-register and refresh below;
        // insertion at index 0 places the comment above every existing adapter, ads included.
        if (replyEntity != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            List<QfModuleAdapter> adapters = getAdapters();
            VideoCommentAdapter videoCommentAdapter = new VideoCommentAdapter(getContext(), fragmentManager, replyEntity, sourceId, 0, commonUser);
            videoCommentAdapter.line = paiReplyResultEntity.getLine();
            adapters.add(0, videoCommentAdapter);
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Returns the removed comment's reply count, or 0 when no comment has that id, in which case
     * nothing changes.
     */
    public int removeReplyById(int id) {
        List<VideoCommentAdapter> adapterByType = findAdaptersByType(VideoCommentAdapter.class);
        VideoCommentAdapter tempAdapter = null;
        for (VideoCommentAdapter adapter : adapterByType) {
            if (adapter.entity.getId() == id) {
                tempAdapter = adapter;
                break;
            }
        }
        int replyNum = 0;
        if (tempAdapter != null) {
            // The count is parsed before removal, so a reply_num such as "12" returns 12. A null
            // or non-numeric value makes parseInt throw and leaves the list untouched.
            replyNum = Integer.parseInt(tempAdapter.entity.getReply_num());
            getAdapters().remove(tempAdapter);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // The footer switches only when no adapters of any type remain, so a leftover ad keeps
            // the current footer.
            if (getAdapters().size() == 0) {
                setFooterState(FOOTER_REPLY);
            }
        }
        return replyNum;
    }
}
