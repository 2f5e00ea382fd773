/*
 * Shows a ranked list of gift senders in a RecyclerView, with one extra footer row after the last
 * entry that reports paging state. Callers fill the list with addData or replaceData and move the
 * footer through setFooterState, which rebinds only that last row. onCreateViewHolder and
 * onBindViewHolder pick the row kind from getItemViewType. Tapping a sender row opens that
 * sender's home page, with a one-second guard against repeated taps, and tapping the footer's
 * retry text calls the registered GiftListLoadMoreListener.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.gift.GiftHotListEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public Context context;
    public LayoutInflater inflater;
    public List<GiftHotListEntity> gifts;
    /**
     * Footer mode read in onBindViewHolder: 1 loading, 2 no more data, 3 load failed with retry, 4
     * can load more. It starts at 1, so a fresh list shows the spinner.
     */
    public int footerState = 1;
    /**
     * Time of the last tap on any row, shared by all rows, so a tap on one row also blocks a quick
     * tap on another.
     */
    public long lastClickTime = 0L;

    public GiftListLoadMoreListener loadMoreListener;

    public GiftListAdapter(Context context) {
        this.context = context;
        this.gifts = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // With no gifts the count is 1 and the only row is the footer; with 3 gifts it is 4.
        return gifts.size() + 1; // 1是底部状态
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 gifts, position 3 gives 3 + 1 == 4 and maps
        // to TYPE_FOOTER, while positions 0 to 2 map to TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void addData(List<GiftHotListEntity> items) {
        // A null list is ignored without a refresh, but an empty list still triggers a full
        // redraw.
        if (items != null) {
            gifts.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void replaceData(List<GiftHotListEntity> items) {
        if (items != null) {
            // Clearing before adding leaves exactly the new items, as when reloading from the
            // first page.
            gifts.clear();
            gifts.addAll(items);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon_num)
        ImageView iv_icon_num; //序号图标
        @BindView(R.id.tv_text_num)
        TextView tv_text_num; //排名
        @BindView(R.id.img_head)
        ImageView img_head; //头像
        @BindView(R.id.tv_name)
        TextView tv_name; //名字
        @BindView(R.id.tv_value)
        TextView tv_value; //人气值
        @BindView(R.id.tv_money_num)
        TextView tv_money_num; //礼金
        @BindView(R.id.tv_gold_num)
        TextView tv_gold_num; //金额
        @BindView(R.id.imv_vip)
        ImageView imv_vip;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through GiftListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

    public static class GiftListFooterHolder extends RecyclerView.ViewHolder {
        public TextView nomoreText;
        public TextView againText;
        public TextView loadMoreText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        /**
         * Views are looked up by ID in the item_footer layout that onCreateViewHolder inflates for
         * TYPE_FOOTER.
         */
        public GiftListFooterHolder(View convertView) {
            super(convertView);
            nomoreText = (TextView) convertView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) convertView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) convertView.findViewById(R.id.tv_footer_loadmore);
            progressBar = (ProgressBar) convertView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) convertView.findViewById(R.id.ll_footer);
        }
    }

    public void setLoadMoreListener(GiftListLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Returns true when this tap comes within 1000 ms of the previous one, and records the current
     * time in either case. The first tap compares against 0 and passes. A tap at 5600 ms after one
     * at 5000 ms gives 600 and is blocked, and because a blocked tap still updates the time, taps
     * every 900 ms keep being blocked.
     */
    public boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long duration = time - lastClickTime;
        lastClickTime = time;

        if (duration <= 1000) {
            return true;
        }

        return false;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof GiftListFooterHolder) {
            GiftListFooterHolder footerHolder = (GiftListFooterHolder) holder;
            // Each case shows one footer view and hides the other three. A value outside 1 to 4
            // matches no case and leaves the views as they were last bound.
            switch (footerState) {
                case 1: // loading
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.nomoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case 2: // no more data
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.nomoreText.setVisibility(View.VISIBLE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case 3: // load failed, retry
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.nomoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case 4: // can load more
                    footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.nomoreText.setVisibility(View.GONE);
                    break;
            }
            // The retry listener is set on every footer bind, but againText is only visible in
            // state 3.
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onRetry();
                    }
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position i indexes gifts directly because the footer is always last, so item
            // positions run from 0 to gifts.size() - 1.
            final GiftHotListEntity gift = gifts.get(i);

            // The top three positions get medal images. From position 3 on, the text shows the
            // entity's own rank value, not the position.
            if (i < 3) {
                viewHolder.iv_icon_num.setVisibility(View.VISIBLE);
                viewHolder.tv_text_num.setVisibility(View.GONE);
                if (i == 0) {
                    viewHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no1);
                } else if (i == 1) {
                    viewHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no2);
                } else if (i == 2) {
                    viewHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no3);
                }
            } else {
                viewHolder.iv_icon_num.setVisibility(View.GONE);
                viewHolder.tv_text_num.setVisibility(View.VISIBLE);
                viewHolder.tv_text_num.setText(gift.getRank()+"");
            }

            // Set in both branches because the row view may be recycled from another sender.
            if (gift.getIs_vip()==1){
                viewHolder.imv_vip.setVisibility(View.VISIBLE);
            }else {
                viewHolder.imv_vip.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(gift.getAvatar())) {
                AvatarLoader.loadImage(viewHolder.img_head, Uri.parse(gift.getAvatar()));
            }
            viewHolder.tv_name.setText(gift.getSender_name());
            viewHolder.tv_value.setText(gift.getHot());

            viewHolder.tv_money_num.setText(gift.getCash_cost());
            viewHolder.tv_gold_num.setText(gift.getGold_cost());


            // The listener captures this row's gift, so each bind replaces it with one for the
            // current entry.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRapidClick())
                        return;
                    int uid = gift.getSender_id();
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", uid + "");
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View convertView = inflater.inflate(R.layout.item_footer, viewGroup, false);
            return new GiftListFooterHolder(convertView);
        }

        return new ViewHolder(inflater.inflate(R.layout.item_gift_list, viewGroup, false));
    }

    public interface GiftListLoadMoreListener {
        void onRetry();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits at the last position, gifts.size(), so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

}
