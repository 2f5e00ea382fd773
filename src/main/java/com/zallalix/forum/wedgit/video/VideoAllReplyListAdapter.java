/*
 * Delegate adapter that turns feed items of type 123 into one VideoAllReplyAdapter per reply and
 * refuses a reply whose id already has an adapter. insertReplyFirst puts a newly posted reply at
 * the top, and removeReplyById drops one by id. Both of these methods re-register the adapter list
 * and notify on their own. When removal leaves no child adapters of any type, the footer switches
 * to FOOTER_REPLY. The source id, reply style and reply permission given at construction are
 * passed unchanged to every child adapter created here.
 */
package com.zallalix.forum.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyResultEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class VideoAllReplyListAdapter extends BaseQfDelegateAdapter {

    public int sourceId;
    public FragmentManager fragmentManager;
    public int replyStyle;
    public boolean allowReply;

    public VideoAllReplyListAdapter(Context context, int sourceId, FragmentManager fragmentManager, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager,
                                    int replyStyle, boolean allowReply) {
        super(context, recycledViewPool, virtualLayoutManager);
        this.sourceId = sourceId;
        this.replyStyle = replyStyle;
        this.fragmentManager = fragmentManager;
        this.allowReply = allowReply;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        // Only type 123 is handled; every other module type is ignored and adds nothing.
        switch (moduleItemEntity.getType()) {
            case 123:
                PaiReplyEntity replyEntity = getInfoFlowEntity(moduleItemEntity.getData(), PaiReplyEntity.class);
                List<VideoAllReplyAdapter> adapterByType = findAdaptersByType(VideoAllReplyAdapter.class);
                boolean isIn = false;
                for (VideoAllReplyAdapter adapter : adapterByType) {
                    // Duplicate check by id across existing reply adapters; a null entity never
                    // matches and is skipped below.
                    if (replyEntity != null && adapter.entity.getId() == replyEntity.getId()) {
                        isIn = true;
                        break;
                    }
                }
                if (replyEntity != null && !isIn) {
                    // Sets the shared pool's cached-view limit for view type 1019 to 10 before
                    // another reply adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    List<QfModuleAdapter> adapters = getAdapters();
                    VideoAllReplyAdapter videoCommentAdapter = new VideoAllReplyAdapter(getContext(), replyEntity, sourceId, replyStyle, allowReply);
                    // The line value is copied from the feed item onto the child adapter.
                    videoCommentAdapter.line = moduleItemEntity.getLine();
                    adapters.add(videoCommentAdapter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null reply adds nothing, but the list is still re-registered and refreshed; unlike
     * addExtraSingleData, no id check is made here.
     */
    public void insertReplyFirst(PaiReplyResultEntity paiReplyResultEntity) {
        PaiReplyEntity replyEntity = paiReplyResultEntity.getData();
        if (replyEntity != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            List<QfModuleAdapter> adapters = getAdapters();
            VideoAllReplyAdapter videoCommentAdapter = new VideoAllReplyAdapter(getContext(), replyEntity, sourceId, replyStyle, allowReply);
            videoCommentAdapter.line = paiReplyResultEntity.getLine();
            adapters.add(0, videoCommentAdapter);
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Removes only the first adapter whose reply id matches; with no match, nothing changes and no
     * refresh happens.
     */
    public void removeReplyById(int id) {
        List<VideoAllReplyAdapter> adapterByType = findAdaptersByType(VideoAllReplyAdapter.class);
        VideoAllReplyAdapter tempAdapter = null;
        for (VideoAllReplyAdapter adapter : adapterByType) {
            if (adapter.entity.getId() == id) {
                tempAdapter = adapter;
                break;
            }
        }
        if (tempAdapter != null) {
            getAdapters().remove(tempAdapter);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // The count covers all child adapters, not only replies, so the footer changes only
            // when the list is completely empty.
            if (getAdapters().size() == 0) {
                setFooterState(FOOTER_REPLY);
            }
        }
    }
}
