/*
 * RecyclerView adapter for the personal-center red packet list, with one extra footer row always
 * placed after the entities. Callers fill the list with setData or addData, change single rows
 * with updateStatusById or replaceEntity, and drive the footer with setFooterState.
 * onCreateViewHolder and onBindViewHolder pick the row kind by position. Ordinary rows are drawn
 * by RedPacketListViewHolder. The footer's views are switched by footerState, and its retry text
 * posts a message to the Handler given to the constructor.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.RedPacketListEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-红包适配器
 */
public class RedPacketListAdapter extends RecyclerView.Adapter {
    public static int ITEM_TYPE = 1;
    public static int FOOTER_TYPE = 2;
    public Context context;
    /**
     * Must be one of the codes that bindFooter switches on. Any other value leaves the footer
     * views as they last were.
     */
    public int footerState = 1104; // 默认为可加载更多
    /**
     * Backs every position except the last one, which getItemCount reserves for the footer.
     */
    public List<RedPacketListEntity.RedPacketEntity> entities = new ArrayList<>();
    public Handler handler;

    public RedPacketListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Appends the new packets and reports only the inserted range, which sits before the footer.
     * With 10 entities and 5 added, positions 10 to 14 are inserted and the footer moves from 10
     * to 15.
     */
    public void addData(List<RedPacketListEntity.RedPacketEntity> redPacketList) {
        int size = this.entities.size();
        this.entities.addAll(redPacketList);
        notifyItemRangeInserted(size, redPacketList.size());
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Replaces the whole list and redraws everything, including the footer.
     */
    public void setData(List<RedPacketListEntity.RedPacketEntity> redPacketList) {
        this.entities.clear();
        this.entities.addAll(redPacketList);
        notifyDataSetChanged();
    }

    /**
     * 更新状态
     */
    public void updateStatusById(int envelopeId, int status) {
        // Linear scan by user_envelope_id. Only the first matching row is updated, and an id that
        // isn't in the list changes nothing.
        for (int i = 0; i < entities.size(); i++) {
            RedPacketListEntity.RedPacketEntity redPacket = entities.get(i);
            if (redPacket.getUser_envelope_id() == envelopeId) {
                redPacket.setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 替换对应的红包
     */
    public void replaceEntity(RedPacketListEntity.RedPacketEntity targetRedPacket) {
        // Swaps in the new object at the position whose user_envelope_id matches, so later binds
        // use the replacement's fields. Only the first match is replaced.
        for (int i = 0; i < entities.size(); i++) {
            RedPacketListEntity.RedPacketEntity redPacket = entities.get(i);
            if (redPacket.getUser_envelope_id() == targetRedPacket.getUser_envelope_id()) {
                entities.set(i, targetRedPacket);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row. An empty list still has count 1, and its position 0 is
        // the footer.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For 3 entities, positions 0 to 2 are items and position
        // 3 is the footer.
        if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    public void bindFooter(BaseViewHolder footerView, int footerState, final Handler handler) {
        ProgressBar proFooter = (ProgressBar) footerView.getView(R.id.pro_footer);
        TextView tvFooterNoMore = (TextView) footerView.getView(R.id.tv_footer_nomore);
        TextView tvFooterAgain = (TextView) footerView.getView(R.id.tv_footer_again);
        TextView tvFooterLoadmore = (TextView) footerView.getView(R.id.tv_footer_loadmore);
        LinearLayout llFooter = (LinearLayout) footerView.getView(R.id.ll_footer);
        llFooter.setBackgroundColor(Color.WHITE);
        // Each case sets all four footer views, so a recycled footer shows nothing left over from
        // an earlier state.
        switch (footerState) {
            case 1104:
                proFooter.setVisibility(View.GONE);
                tvFooterLoadmore.setVisibility(View.VISIBLE);
                tvFooterNoMore.setVisibility(View.GONE);
                tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1103: //加载中
                proFooter.setVisibility(View.VISIBLE);
                tvFooterLoadmore.setVisibility(View.GONE);
                tvFooterNoMore.setVisibility(View.GONE);
                tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105: //没有数据了
                tvFooterLoadmore.setVisibility(View.GONE);
                proFooter.setVisibility(View.GONE);
                tvFooterNoMore.setVisibility(View.VISIBLE);
                tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106: //加载失败
                tvFooterLoadmore.setVisibility(View.GONE);
                proFooter.setVisibility(View.GONE);
                tvFooterNoMore.setVisibility(View.GONE);
                tvFooterAgain.setVisibility(View.VISIBLE);
                tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry click sends message code 1103, the same code the footer uses
                        // for its loading state. It goes to the Handler the adapter was built
                        // with.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            // In state 1107 all four footer views are hidden, leaving only the white background.
            case 1107:
                tvFooterLoadmore.setVisibility(View.GONE);
                proFooter.setVisibility(View.GONE);
                tvFooterNoMore.setVisibility(View.GONE);
                tvFooterAgain.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions line up directly with entities, because the footer comes after them and
        // adds no offset.
        if (getItemViewType(position) == ITEM_TYPE) {
            RedPacketListViewHolder redPacketListViewHolder = (RedPacketListViewHolder) holder;
            RedPacketListEntity.RedPacketEntity redPacket = entities.get(position);
            redPacketListViewHolder.bindRedPacket(context, redPacket);
        } else {
            bindFooter((BaseViewHolder) holder, footerState, handler);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than ITEM_TYPE is built as the footer, using a plain BaseViewHolder.
        if (viewType == ITEM_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet, parent, false);
            return new RedPacketListViewHolder(view, context);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new BaseViewHolder(view);
        }
    }
}
