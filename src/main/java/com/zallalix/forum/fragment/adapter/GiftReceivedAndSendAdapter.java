/*
 * Lists gift records, received or sent, in a RecyclerView followed by one footer row that reports
 * paging state. Callers fill it through addData or replaceData and drive the footer with
 * setFooterState, which rebinds only the last row. The mode passed at construction decides whether
 * each row shows a give button. Tapping a row routes to the record's target through UrlRouter,
 * with a one-second guard against repeated taps. Tapping the give button opens the record user's
 * home page, and the footer's retry text calls the registered GiftReceivedLoadMoreListener.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.gift.GiftRecordEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftReceivedAndSendAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public Context context;
    public LayoutInflater inflater;
    public List<GiftRecordEntity> records;
    /**
     * Footer mode read in onBindViewHolder: 1 loading, 2 no more data, 3 load failed with retry, 4
     * can load more. A new adapter starts in loading.
     */
    public int footerState = 1;
    /**
     * Shared by all rows, so a tap on one row within a second of a tap on another is also ignored.
     */
    public long lastClickTime = 0L;
    public GiftReceivedLoadMoreListener loadMoreListener;
    /**
     * Read on every bind; any value other than 1 shows the button.
     */
    public int mode; // 1 hides the give button

    public GiftReceivedAndSendAdapter(Context context, int mode) {
        this.mode = mode;
        this.context = context;
        this.records = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the footer.
        return records.size() + 1; // 1是底部状态
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 records the count is 6, so only position 5 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void addData(List<GiftRecordEntity> items) {
        // A null list changes nothing and triggers no redraw.
        if (items != null) {
            records.addAll(items);
            notifyDataSetChanged();
        }
    }


    public void replaceData(List<GiftRecordEntity> items) {
        if (items != null) {
            // Clearing first leaves exactly the new items, as when reloading from the first page.
            records.clear();
            records.addAll(items);
            notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_give)
        TextView tv_give;
        @BindView(R.id.img_head)
        ImageView img_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_from)
        TextView tv_from;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.imv_vip)
        ImageView imv_vip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class GiftReceivedFooterHolder extends RecyclerView.ViewHolder {
        public TextView nomoreText;
        public TextView againText;
        public TextView loadMoreText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public GiftReceivedFooterHolder(View convertView) {
            super(convertView);
            nomoreText = (TextView) convertView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) convertView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) convertView.findViewById(R.id.tv_footer_loadmore);
            progressBar = (ProgressBar) convertView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) convertView.findViewById(R.id.ll_footer);
        }
    }

    public void setLoadMoreListener(GiftReceivedLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Returns true for a tap within 1000 ms of the previous one, and records the time either way.
     * A tap at 3400 ms after one at 3000 ms gives 400 and is ignored; the first tap compares
     * against 0 and passes.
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
        if (holder instanceof GiftReceivedFooterHolder) {
            GiftReceivedFooterHolder footerHolder = (GiftReceivedFooterHolder) holder;
            // Each case shows one of the four footer views. A value outside 1 to 4 leaves them as
            // last bound.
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
            // The listener is set again on every footer bind, but the text is only visible in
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
            // Item positions run from 0 to records.size() - 1 because the footer always takes the
            // last position.
            final GiftRecordEntity record = records.get(i);
            if (mode == 1) {
                viewHolder.tv_give.setVisibility(View.GONE);
            } else {
                viewHolder.tv_give.setVisibility(View.VISIBLE);
                // The give button opens the record user's home page with from_type set to true,
                // unlike the row tap below.
                viewHolder.tv_give.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", record.getUser_id() + "");
                        intent.putExtra("from_type", true);
                        context.startActivity(intent);
                    }
                });
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception thrown while opening the target is caught, and the tap then
                    // does nothing further.
                    try {
                        if (isRapidClick())
                            return;
                        // The record's type and target id pick the destination in UrlRouter, which
                        // also receives the user's id, name and avatar.
                        int type = record.getType();
                        int target_id = record.getTarget_id();
                        UrlRouter.openTargetByType(context, type, target_id, record.getUser_id(), record.getUser_name(), record.getAvatar());
                    } catch (Exception e) {

                    }
                }
            });

            // An empty avatar skips loading and clears any image left on a recycled row.
            if (!StringUtils.isEmpty(record.getAvatar())) {
                AvatarLoader.loadImage(viewHolder.img_head, Uri.parse(record.getAvatar()));
            } else {
                viewHolder.img_head.setImageDrawable(null);
            }
            Spanned htmlInfo;
            // Gift info is treated as HTML markup, so tags in it are rendered as styled text.
            String info = record.getGift_info();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
                // we are using this flag to give a consistent behaviour
                htmlInfo = Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY);
            } else {
                // The single-argument fromHtml is used below Android N, where the overload that
                // takes a flag does not exist.
                htmlInfo = Html.fromHtml(info);
            }
            viewHolder.tv_content.setText(htmlInfo);
            viewHolder.tv_name.setText(record.getUser_name());
            viewHolder.tv_from.setText(record.getType_name());
            viewHolder.tv_num.setText(record.getCost());

            // Set in both branches so a recycled row does not keep the previous record's badge.
            if (record.getIs_vip() == 1) {
                viewHolder.imv_vip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imv_vip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View convertView = inflater.inflate(R.layout.item_footer, viewGroup, false);
            return new GiftReceivedFooterHolder(convertView);
        }
        // Every non-footer type gets a record row from item_my_received_gift.
        View convertView = inflater.inflate(R.layout.item_my_received_gift, viewGroup, false);
        return new ViewHolder(convertView);
    }

    public interface GiftReceivedLoadMoreListener {
        void onRetry();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer's position is records.size(), so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }
}
