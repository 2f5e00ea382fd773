/*
 * Lists balance records in a RecyclerView with one footer row after them. setData and addData both
 * refresh every row. The footerState field selects which footer view bindFooter shows, and
 * setFooterState rebinds only the footer position. In the try-again state, tapping the footer
 * sends message 1103 to the Handler passed in by the owner, which is how a retry reaches the
 * loading code.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.zallalix.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.zallalix.forum.entity.my.MyAssetBalanceEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    /**
     * Log tag used when onCreateViewHolder gets an unknown view type.
     */
    public static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    public Context context;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    public LayoutInflater inflater;
    /**
     * Receives message 1103 when the footer's try-again text is tapped.
     */
    public Handler handler;
    // 1103 loading, 1104 load more, 1105 no more data, 1106 try again
    public int footerState = 1103;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given records into the adapter's own list, so later changes to the caller's list
     * do not affect it. A null argument makes addAll throw a NullPointerException.
     */
    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        this.dataList.clear();
        this.dataList.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Appends a page and rebinds every row, including the footer, instead of announcing only the
     * inserted range.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        this.dataList.addAll(data);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty list shows just the footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Record rows get type 1204 and the last position gets footer type 1203. For example, with
        // 3 records, positions 0 to 2 are rows and position 3 is the footer.
        if (position < getItemCount() - 1) {
            return 1204;
        }
        return 1203;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1204:
                return new BalanceViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
            case 1203:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            // getItemViewType returns only 1204 or 1203, so this branch is not reached through the
            // normal adapter flow.
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BalanceViewHolder) {
            MyAssetBalanceEntity.MyAssetBalanceData entity = dataList.get(position);
            BalanceViewHolder realHolder = (BalanceViewHolder) holder;
            realHolder.titleText.setText(entity.getTitle());
            realHolder.priceText.setText(entity.getAmount());
            realHolder.dateText.setText(entity.getDate());
            realHolder.balanceText.setText(entity.getBalance());

            // Any "-" in the amount string selects the 222222 color, and every other amount uses
            // FFB648. For example, "-5.00" and "+5.00" are colored differently.
            if (entity.getAmount().contains("-")) {
                TextColorUtil.setTextColor(context, R.color.color_222222, realHolder.priceText);
            } else {
                TextColorUtil.setTextColor(context, R.color.color_FFB648, realHolder.priceText);
            }
            // A positive id marks a record that has a detail page. Such rows show the arrow and
            // open the detail screen when tapped. Rows with an id of 0 or less show no arrow, and
            // tapping them does nothing.
            if (entity.getId() > 0) {
                realHolder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                realHolder.arrowIcon.setVisibility(View.GONE);
            }
            // Empty or null tips hide the tips view. Because holders are recycled, it is hidden
            // explicitly rather than left in its previous state.
            if (!TextUtils.isEmpty(entity.getTips())) {
                realHolder.tipsText.setVisibility(View.VISIBLE);
                realHolder.tipsText.setText(entity.getTips());
            } else {
                realHolder.tipsText.setVisibility(View.GONE);
            }
            realHolder.balanceText.setText(entity.getBalance());
            // The id is checked again at tap time. The record id is passed as the
            // "asset_detail_id" extra.
            realHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", entity.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }


    /**
     * Sets the footer views to match footerState. Only 1106 attaches a click listener, and it is
     * not cleared in the other states. Any other value, such as 1107, leaves the views unchanged.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = ((FooterViewHolder) holder);
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.tryAgainText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.tryAgainText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.tryAgainText.setVisibility(View.VISIBLE);
                footerViewHolder.tryAgainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts 1103 to the owner's handler, which decides what to do. This
                        // adapter does not change footerState here.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.tryAgainText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Rebinds only the last position, without a payload, so onBindViewHolder runs bindFooter with
     * the new state.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Views are looked up once, with findViewById, from the shared footer layout.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView tryAgainText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            tryAgainText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * rootView is the whole row, and it gets the click listener that opens the detail screen.
     */
    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, priceText, dateText, balanceText, tipsText;
        public View rootView;
        public ImageView arrowIcon;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arrow);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            balanceText = (TextView) itemView.findViewById(R.id.tv_balance);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            rootView = itemView;
        }
    }

}
