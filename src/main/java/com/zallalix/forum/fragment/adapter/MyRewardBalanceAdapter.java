/*
 * Shows a user's reward-balance records in a RecyclerView, with one footer row after them that
 * shows loading, load more, no more or retry. setData replaces the rows, addData appends, and
 * setFooterState rebinds only the footer; tapping retry sends message 1103 to the Handler given to
 * the constructor. Each row shows the other user's avatar, name, VIP mark, date, description and
 * amount. Tapping a row routes by source type to a post screen, a detail screen or a web page, and
 * shows a toast for any other type.
 */
package com.zallalix.forum.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.entity.my.MyRewardBalanceEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Content rows in display order. Adapter positions below items.size() index this list
     * directly, and the footer takes the position after them.
     */
    public List<MyRewardBalanceEntity.MyRewardBalanceData> items;
    public Handler handler;
    public final int viewType;
    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public int footerState = 1103;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final static int ITEM_TYPE_FOOTER = 1203;
    private static final int ITEM_TYPE_CONTENT = 1204;

    public MyRewardBalanceAdapter(Context context, Handler handler, int viewType) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike the null check in MyMeetFragmentAdapter.addData, the list goes straight to addAll,
     * which throws NullPointerException on null, so callers must pass a non-null list; setData has
     * the same rule.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Plus one for the footer row, so an empty list still shows the footer at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 records the count is 3, so positions 0 and 1 are content and position 2
        // is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE_CONTENT;
        }
        return ITEM_TYPE_FOOTER;
    }

    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int position) {
        if (viewHolder1 instanceof RewardViewHolder) {
            RewardViewHolder viewHolder = (RewardViewHolder) viewHolder1;
            // The footer position is bound by the other branch, so position is always a valid
            // index here.
            MyRewardBalanceEntity.MyRewardBalanceData data = items.get(position);
            AvatarLoader.loadAvatar(viewHolder.avatarView, data.getUser().getAvatar());
            viewHolder.nameView.setText(data.getUser().getUsername());
            viewHolder.timeView.setText(data.getDate());
            viewHolder.contentView.setText(data.getDesc());
            viewHolder.moneyView.setText(data.getAmount());
            // Set both ways so a reused holder does not keep the previous record's VIP mark.
            if (data.getUser().getIs_vip() == 1) {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }

            // The listener holds this row's data; the source id goes to the target screen as a
            // string.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 1 opens SystemPostActivity with the id under "tid", 2 opens
                    // PaiDetailActivity under "id", and 3 opens the source link as a web page. Any
                    // other value shows a toast that ends with the type number.
                    switch (data.getSourcetype()) {
                        case 1:
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, PaiDetailActivity.class);
                            intent2.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent2);
                            break;
                        case 3:
                            NavigationUtils.openWebPage(context, data.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (viewHolder1 instanceof RewardFooterViewHolder) {
            updateFooter(viewHolder1);
        }

    }

    /**
     * For each of the four known states exactly one footer view is visible; any other state value
     * leaves the views as they were.
     */
    private void updateFooter(RecyclerView.ViewHolder viewHolder) {
        RewardFooterViewHolder footerViewHolder = (RewardFooterViewHolder) viewHolder;
        switch (footerState) {
            case 1103: {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            }
            case 1104: {
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;

            }
            case 1105: {
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;

            }
            case 1106: {
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry sends message 1103 to the handler, the same value the loading
                        // state uses.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;

            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type is logged and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_CONTENT:
                holder = new RewardViewHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
                break;
            case ITEM_TYPE_FOOTER:
                holder = new RewardFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(this.getItemCount() - 1);
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView vipIcon;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView moneyView;
        /**
         * This field hides ViewHolder's own itemView and is set to the same view in the
         * constructor.
         */
        public View itemView;

        public RewardViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarView = itemView.findViewById(R.id.iv_header);
            vipIcon = itemView.findViewById(R.id.imv_vip);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            moneyView = itemView.findViewById(R.id.tv_money);
        }

    }

    /**
     * Holds the views of the item_footer row; container is looked up but not read by this adapter.
     */
    public class RewardFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView retryView;
        public TextView loadMoreView;
        public LinearLayout container;

        public RewardFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            container = itemView.findViewById(R.id.ll_footer);
        }
    }

}
