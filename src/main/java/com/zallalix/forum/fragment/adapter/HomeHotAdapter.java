/*
 * Shows the home hot feed: one row per entry plus a trailing footer row that reflects the loading
 * state. Each entry row shows a push time, a title and a cover whose height follows screen width,
 * and it hosts a nested vertical list of the entry's body items through HomeHotListAdapter.
 * Tapping the cover opens a screen chosen by the header type. The footer's retry text sends
 * message 1 to the supplied handler so the owner can reload. The owner calls setFooterState to
 * switch the footer between loading, no more data and network error.
 */
package com.zallalix.forum.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.MixedItemAdapter;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.entity.home.HomeHotEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.FullyLinearLayoutManager;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DensityUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

/**
 * 首页热门推荐适配器
 */

public class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for entry rows; TYPE_FOOTER marks the single last row.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    public LayoutInflater inflater;

    public List<HomeHotEntity> data;
    public Context context;
    public Handler handler;

    /**
     * Starts at 1, so the footer shows its progress bar until setFooterState changes it.
     */
    public int footerState = 1;//1 正在加载 2 没有更多数据 ，3 网络异常
    public final static int TYPE_FOOTER_ALT = 1;

    public HomeHotAdapter(Context context, List<HomeHotEntity> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        // Built once from the constructor's context and reused for every row inflated in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }


    /**
     * Holds one hot entry's views; bodyRecyclerView is given its layout manager once in
     * onCreateViewHolder and a new adapter on every bind.
     */
    public static class HotItemViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;

        public TextView titleView;

        public RImageView coverView;

        public RecyclerView bodyRecyclerView;

        public HotItemViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_hot_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_hot_title);
            coverView = (RImageView) itemView.findViewById(R.id.hot_simpleDraweeView);
            bodyRecyclerView = (RecyclerView) itemView.findViewById(R.id.hot_recyclerview);
        }

    }


    /**
     * Only one of the three footer views is visible at a time, chosen by footerState during
     * binding.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreView;
        public TextView retryView;
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
        }
    }

    /**
     * Appends to the end of data and redraws everything, so the footer stays last.
     */
    public void addData(List<HomeHotEntity> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 entries give 4 rows, and position 3 is the footer.
        return data.size() + 1;//多加 footer
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // Only the last position is a footer; with empty data, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            type = TYPE_FOOTER;
        }
        return type;
    }


    public void insertItem(HomeHotEntity entity, int position) {
        // position is a data index from 0 to data.size(), which also matches the row index because
        // the footer is last.
        data.add(position, entity);
        notifyItemInserted(position);
    }

    public void addDataAt(List<HomeHotEntity> data, int position) {
        // position is treated as one past the data index, e.g. position 1 puts the new entries at
        // the front; position 0 gives index -1 and throws.
        this.data.addAll(position - 1, data);
        notifyItemRangeInserted(position - 1, data.size());

    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotItemViewHolder) {

            // Any exception while binding, such as a missing header, stops binding this row
            // silently and can leave it partly filled.
            try {
                final HotItemViewHolder itemViewHolder = (HotItemViewHolder) holder;
                final HomeHotEntity entity = data.get(position);
                itemViewHolder.timeView.setText("" + entity.getPushtime());
                itemViewHolder.titleView.setText("" + entity.getItems().getHeader().getNew_title());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemViewHolder.coverView.getLayoutParams();
                // Cover height is the available width divided by 2.34; e.g. a 1080 px screen at
                // density 3 loses 84 px, and 996 / 2.34 gives 425 px. The context must be an
                // Activity for the cast to succeed.
                float width = DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 28.0F);
                layoutParams.height = (int) (width / 2.34f);
                ImageOptions.Builder optionsBuilder = ImageOptions.Companion.centerCropBuilder();
                // The same grey color serves as both placeholder and error image, with a 500 ms
                // fade-in.
                optionsBuilder.errorId = R.color.color_c3c3c3;
                optionsBuilder.errorDrawable = null;
                optionsBuilder.placeholderId = R.color.color_c3c3c3;
                optionsBuilder.placeholderDrawable = null;
                optionsBuilder.setFadeDuration(500);
                ImageLoader.INSTANCE.loadUrlWith(itemViewHolder.coverView, entity.getItems().getHeader().getCover(), optionsBuilder.build());

                // A new adapter for the entry's body list is set on every bind, so a recycled row
                // shows only the current entry's items.
                HomeHotListAdapter hotListAdapter = new HomeHotListAdapter(context, entity.getItems().getBody());
                itemViewHolder.bodyRecyclerView.setAdapter(hotListAdapter);

                itemViewHolder.coverView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Header type 1 opens a post by tid, 2 opens a pai detail by id, 3 opens
                        // the header URL as a web page, and 4 opens a pai tag by tag_id; any other
                        // type does nothing.
                        switch (entity.getItems().getHeader().getType()) {
                            case 1:
                                Intent intent = new Intent(context, SystemPostActivity.class);
                                intent.putExtra("tid", "" + entity.getItems().getHeader().getDataid());
                                context.startActivity(intent);
                                break;
                            case 2:
                                Intent intent2 = new Intent(context, PaiDetailActivity.class);
                                intent2.putExtra("id", "" + entity.getItems().getHeader().getDataid());
                                context.startActivity(intent2);
                                break;
                            case 3:
                                NavigationUtils.openWebPage(context, entity.getItems().getHeader().getUrl(), null);
                                break;
                            case 4:
                                Intent intent4 = new Intent(context, PaiTagActivity.class);
                                intent4.putExtra("tag_id", entity.getItems().getHeader().getDataid() + "");
                                context.startActivity(intent4);
                                break;
                        }
                    }
                });
            } catch (Exception e) {

            }

        } else {
            //显示状态
            switch (footerState) {
                // State 1 shows only the progress bar, 2 only the no-more text, 3 only the retry
                // text; any other value leaves visibility as it was.
                case 1:
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).retryView.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMoreView.setVisibility(View.GONE);
                    break;
                case 2:
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retryView.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMoreView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retryView.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).noMoreView.setVisibility(View.GONE);
                    break;
            }

            ((FooterViewHolder) holder).retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_homehot_adapter, parent, false);
            HotItemViewHolder itemViewHolder = new HotItemViewHolder(view);
            // The nested list is set up only here, once per created holder, so divider decorations
            // do not pile up on rebinding.
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false);
            itemViewHolder.bodyRecyclerView.setLayoutManager(layoutManager);
            itemViewHolder.bodyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            itemViewHolder.bodyRecyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(context));
            // The returned holder is a second wrapper around the same inflated view, so the layout
            // manager, animator and divider set through the first one remain in place.
            holder = new HotItemViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }


    /**
     * 设置FooterView的类型
     *
     * @param state 1 正在加载 2 没有更多数据 ，3 网络异常
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // Redraws only the footer row rather than the whole list.
        notifyItemChanged(getItemCount() - 1);
    }


}
