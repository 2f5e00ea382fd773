/*
 * Shows withdrawal records as number-and-time rows, followed by one footer row whose look depends
 * on footerState. The owner appends pages with addData, replaces everything with replaceData on
 * refresh, and calls setFooterState as loading progresses; both data methods ignore a null list.
 * Record rows get their views through ButterKnife, while the footer holder looks its views up
 * directly.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CashDetailAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ITEM = 0; // 中间正常内容
    public static final int TYPE_FOOTER = 1; // 底部加载更多
    /**
     * Footer state codes 1 to 4 follow the list on setFooterState; starting at 1 shows the spinner
     * before any data. Other values match no case and leave the footer as it was last drawn.
     */
    public int footerState =1 ;
    public List<GiftCashDetailEntity.DataEntity.CashDetailData> data;
    public Context context;
    public LayoutInflater inflater;

    public CashDetailAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 在底部增加提现明细记录
     * @param newData 要增加的提现明细记录
     */
    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> newData) {
        // A null page is ignored; otherwise the whole list is redrawn, not just the new range.
        if(newData!=null) {
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空原数据,并重新填入提现明细记录
     * @param newData 要重新填入的提现明细记录
     */
    public void replaceData(List<GiftCashDetailEntity.DataEntity.CashDetailData> newData) {
        // Used for refresh: it clears first, so the list holds only the new records. A null list
        // leaves the old records in place.
        if(newData!=null) {
            data.clear();
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows a footer: 0 records gives a
        // count of 1, and position 0 is the footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为footerView
        if(position+1== getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a footer is taken as a record row; position matches the record
        // index because the footer is last.
        if(holder instanceof CashDetailFooterViewHolder) {
            CashDetailFooterViewHolder viewHolder = (CashDetailFooterViewHolder) holder;
            switch (footerState) {
                case 1:  // 正在加载
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.retryView.setVisibility(View.GONE);
                    viewHolder.noMoreView.setVisibility(View.GONE);
                    viewHolder.loadMoreView.setVisibility(View.GONE);
                    break;
                case 2: // 数据加载完毕,没有更多了
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.retryView.setVisibility(View.GONE);
                    viewHolder.noMoreView.setVisibility(View.VISIBLE);
                    viewHolder.loadMoreView.setVisibility(View.GONE);
                    break;
                case 3: // 加载失败,显示重试
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.retryView.setVisibility(View.VISIBLE);
                    viewHolder.noMoreView.setVisibility(View.GONE);
                    viewHolder.loadMoreView.setVisibility(View.GONE);
                    break;
                case 4: // 显示加载更多
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.retryView.setVisibility(View.GONE);
                    viewHolder.noMoreView.setVisibility(View.GONE);
                    viewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            ViewHolder viewHolder = (ViewHolder) holder;
            GiftCashDetailEntity.DataEntity.CashDetailData cashDetail = data.get(position);
            viewHolder.tv_num.setText(cashDetail.getNum());
            viewHolder.tv_time.setText(cashDetail.getTime());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_FOOTER gets item_footer, the same layout BlackListAdapter uses for its footer;
        // every other type is a record row.
        if(viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new CashDetailFooterViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_cash_detail, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Record row; its fields are filled through CashDetailAdapter$ViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Static, with views found by id rather than through ButterKnife, so it holds no reference to
     * the adapter.
     */
    public static class CashDetailFooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout footerLayout;
        public TextView noMoreView;
        public TextView retryView;
        public TextView loadMoreView;
        public ProgressBar progressBar;

        public CashDetailFooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * 设置FooterView状态
     *
     * @param state 1:正在加载;2:数据加载完毕,没有更多了;3:加载失败,显示重试;4:展示加载更多
     */
    public void setFooterState(int state) {
        footerState = state;
        // Rebinds only the footer: with 10 records, position 10 is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }
}
