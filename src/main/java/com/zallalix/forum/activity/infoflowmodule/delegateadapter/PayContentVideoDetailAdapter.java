/*
 * Builds the child adapters for a paid-content video detail page and keeps its comment section in
 * order. addExtraSingleData turns type 123 items into VideoCommentAdapter children and type 999999
 * items into InfoFlowTitleAdapter children. addNewComment inserts a newly posted comment directly
 * under the comment-section title, appending the title first if none is found, and then scrolls to
 * it. removeCommentById and scrollToCommentTitle locate children by type and act on their index in
 * the shared adapter list.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowTitleAdapter;
import com.zallalix.forum.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity;
import com.zallalix.forum.wedgit.video.VideoCommentAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyResultEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    public String infoId;
    public PayContentVideoDetailActivity activity;

    public PayContentVideoDetailAdapter(PayContentVideoDetailActivity context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, String info_id) {
        super(context, viewPool, layoutManager);
        // infoId is later parsed with Integer.valueOf for every comment adapter, so it must hold a
        // decimal integer or that call throws NumberFormatException.
        this.infoId = info_id;
        activity = context;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        // Comments of type 123 and titles of type 999999 both go into adapterList.
        switch (moduleItemEntity.getType()) {
            case 123:
                // A reply that fails to parse adds nothing, and neither does any type other than
                // 123 or 999999.
                PaiReplyEntity reply = getInfoFlowEntity(moduleItemEntity.getData(), PaiReplyEntity.class);
                List<VideoCommentAdapter> adapters = findAdaptersByType(VideoCommentAdapter.class);
                if (reply != null) {
                    // Lets the shared view pool keep up to 10 recycled views of view type 1019.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    // The fragment manager is taken from whichever activity is on top of the
                    // stack, cast to AppCompatActivity.
                    QfModuleAdapter adapter = new VideoCommentAdapter(getContext(), ((AppCompatActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), reply, Integer.valueOf(infoId), 1, null);
                    adapter.line = moduleItemEntity.getLine();
                    adapterList.add(adapter);
                }

                break;
            case 999999:
                InfoFlowTitleModelEntity t = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTitleModelEntity.class);
                if (t != null) {
                    QfModuleAdapter adapter = new InfoFlowTitleAdapter(mContext, t);
                    adapter.line = moduleItemEntity.getLine();
                    adapterList.add(adapter);
                }
                break;
        }
    }

    public void placeholder() {

    }

    @Override
    public boolean needCommonAdapter() {
        return true;
    }


    public void addNewComment(PaiReplyResultEntity paiReplyResultEntity) {
        PaiReplyEntity data = paiReplyResultEntity.getData();
        // A new comment starts with no sub-replies, and its reply and like counts are the string
        // "0".
        data.setItems(new ArrayList<>());
        data.setReply_num("0");
        data.setLiked_num("0");

        boolean isHasTitle = false;
        int titlePosition = 0;
        List<InfoFlowTitleAdapter> adapters = findAdaptersByType(InfoFlowTitleAdapter.class);
        // Searches by the fixed comment-section title text. No break follows a match, so when
        // several titles match, the last one's index is used.
        for (InfoFlowTitleAdapter titleAdapter : adapters) {
            if (titleAdapter.getModuleData().getTitle().equals("全部评论")) {
                isHasTitle = true;
                titlePosition = getAdapters().indexOf(titleAdapter);
            }
        }
        getRecycledViewPool().setMaxRecycledViews(1019, 10);
        int scrollIndex;  //滑动的位置
        if (isHasTitle) {
            QfModuleAdapter commentAdapter = new VideoCommentAdapter(getContext(), ((AppCompatActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), data, Integer.valueOf(infoId), 1, null);
            commentAdapter.line = paiReplyResultEntity.getLine();
            // With a title present, the new comment goes directly below it, ahead of older
            // comments; for example, a title at index 4 puts the comment at 5 and scrolls there.
            getAdapters().add(titlePosition + 1, commentAdapter); //有title
            scrollIndex = titlePosition + 1;
        } else {     //没有title
            // Without a title, a title adapter and then the comment are appended at the end. The
            // ModuleItemEntity built here only supplies the line value 0 for the title.
            ModuleItemEntity title = new ModuleItemEntity();
            title.setLine(0);
            title.setType(999999);
            InfoFlowTitleModelEntity info = new InfoFlowTitleModelEntity();
            info.title = "全部评论";
            title.setData(info);
            QfModuleAdapter titleAdapter = new InfoFlowTitleAdapter(mContext, info);
            titleAdapter.line = title.getLine();
            getAdapters().add(titleAdapter);
            QfModuleAdapter commentAdapter = new VideoCommentAdapter(getContext(), ((AppCompatActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), data, Integer.valueOf(infoId), 1, null);
            commentAdapter.line = paiReplyResultEntity.getLine();
            getAdapters().add(commentAdapter);
            scrollIndex = getAdapters().size() - 1;
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
        // Index 0 is never scrolled to.
        if (scrollIndex > 0) {
            mLayoutManager.scrollToPositionWithOffset(scrollIndex, 0);
        }
    }

    public int removeCommentById(int replyId) {
        List<VideoCommentAdapter> adapters = findAdaptersByType(VideoCommentAdapter.class);
        VideoCommentAdapter adapter = null;
        int replyNum = 0;
        // Takes the first comment adapter whose reply id matches.
        for (VideoCommentAdapter commentAdapter : adapters) {
            if (commentAdapter.getReplyEntity().getId() == replyId) {
                adapter = commentAdapter;
                break;
            }
        }
        if (adapter != null) {
            // Returns the removed comment's reply count, parsed from its string form, or 0 when no
            // comment matches. Integer.parseInt throws on a non-numeric count.
            replyNum = Integer.parseInt(adapter.getReplyEntity().getReply_num());
            getAdapters().remove(adapter);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // The footer switches to FOOTER_REPLY only when no child adapters at all remain.
            if (getAdapters().size() == 0) {
                setFooterState(FOOTER_REPLY);
            }
        }
        return replyNum;
    }

    public void scrollToCommentTitle() {
        List<InfoFlowTitleAdapter> list = findAdaptersByType(InfoFlowTitleAdapter.class);
        boolean isHasTitle = false;
        int titlePosition = 0;
        for (InfoFlowTitleAdapter reply : list) {
            if (reply.getModuleData().getTitle().equals("全部评论")) {
                isHasTitle = true;
                titlePosition = getAdapters().indexOf(reply);
            }
        }
        // Scrolls only when a matching title exists at an index above 0. indexOf returns -1 for a
        // title not in the list, which also skips the scroll.
        if (isHasTitle && titlePosition > 0) {
            mLayoutManager.scrollToPositionWithOffset(titlePosition, 0);
        }
    }
}
