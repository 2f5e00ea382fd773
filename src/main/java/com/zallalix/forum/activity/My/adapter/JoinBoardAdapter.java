/*
 * Lists the forums a user has joined, each row with an icon, a name, collect and join counts and a
 * collect toggle, followed by one footer row that shows the paging state. Pages are appended with
 * addItems. The owner reports loading progress through setFooterState and receives a retry tap as
 * message 1 on the handler it passed in. Tapping the toggle sends a collect or uncollect request;
 * only a successful reply flips the entity's is_collect flag and redraws the list. Tapping a row
 * opens the entity's direct link through UrlRouter.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.JoinForumEntity;
import com.cyrofen.qfui.rlayout.RImageView;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JoinBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position is a normal row except the last, which is the footer.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_FOOTER = 1;

    public List<JoinForumEntity.JoinListEntity> items;
    public Context context;
    public Handler handler;
    /**
     * Starts at 1 so the footer shows the progress bar before the first page arrives;
     * setFooterState documents the meaning of 1 to 4.
     */
    public int footerState = 1;
    /**
     * Position where the latest page was inserted; only addItems writes it.
     */
    public int insertStart = 0;

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows one row. With 3 items the
        // count is 4 and position 3 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    public JoinBoardAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        items = new ArrayList<>();
    }

    /**
     * Appends after the current items and notifies just that range, so the footer only shifts
     * down. Adding 5 models to 3 items inserts positions 3 to 7 and moves the footer to 8.
     */
    public void addItems(List<JoinForumEntity.JoinListEntity> models) {
        insertStart = items.size();
        items.addAll(models);
        notifyItemRangeInserted(insertStart, models.size());
    }

    /**
     * Row holder whose four views ButterKnife fills from the inflated row in the constructor.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_join_board)
        RImageView iv;
        @BindView(R.id.title_item_join_board)
        TextView titleTv;
        @BindView(R.id.des_item_join_board)
        TextView desTv;

        @BindView(R.id.bt_item_join_board)
        ImageView bt;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * state is the target value sent to the server, 1 to collect and 0 to cancel; the entity
     * changes only in onSuc.
     */
    public final void requestCollect(final JoinForumEntity.JoinListEntity entity, final int state) {
        ApiClient.getInstance().create(ForumService.class)
                .getFAVER_FORUM(entity.getId() + "", state).enqueue(new ApiCallback<BaseEntity<Void>>() {
            // Failures and other return codes are ignored, so the icon stays as it was and the
            // user can tap again.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int tag) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int tag) {

            }


            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> model) {
                if (state == 1) {
                    entity.setIs_collect(1);
                } else {
                    entity.setIs_collect(0);
                }
                // Redraws all rows because the entity's position is not tracked here;
                // onBindViewHolder then picks the new icon and the next target state.
                JoinBoardAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each of states 1 to 4 shows exactly one footer view; any other value leaves the
            // views as they were last set.
            switch (footerState) {
                case 1:
                    footerViewHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 3:
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                // Last case, so no break is needed.
                case 4:
                    footerViewHolder.tv_footer_more.setVisibility(View.VISIBLE);
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
            }
            // Retry is signalled to the owner through the handler; the adapter does not reload by
            // itself.
            footerViewHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });

        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            // position is below items.size() here because the last position always gets a
            // FooterViewHolder.
            final JoinForumEntity.JoinListEntity item = items.get(position);
            ImageLoader.INSTANCE.loadUrlWith(itemHolder.iv, item.getIcon(), ImageOptions.Companion.newBuilder().build());
            itemHolder.titleTv.setText(item.getName());
            itemHolder.desTv.setText(item.getCollect_num() + "人收藏" + " · " + item.getJoin_num() + "人参与");
            // Captured per bind: a collected item (is_collect 1) asks for 0, any other value asks
            // for 1, and the next bind after a success recomputes it.
            final int collectState;
            if (item.getIs_collect() == 1) {  //收藏- cancel
                itemHolder.bt.setImageResource(R.mipmap.ic_collected);
                collectState = 0;
            } else {                        //未收藏 - require
                itemHolder.bt.setImageResource(R.mipmap.ic_collect);
                collectState = 1;
            }

            itemHolder.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestCollect(item, collectState);
                }
            });

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlRouter.openLinkWithLogin(context, item.getDirect(), false);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            // Replaces the inflated params so the footer spans the full width and wraps its
            // height.
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_person_join_board, parent, false);
            return new ItemHolder(v);
        }

    }

    /**
     * 设置和更新上拉加载状态
     *
     * @param state 1.正在加载 2.没有更多 3.加载失败 4.加载更多
     */
    public void setFooterState(int state) {
        // Redraws every row, not just the footer, whenever the state changes.
        footerState = state;
        notifyDataSetChanged();
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_footer_nomore)
        TextView tv_footer_nomore;

        @BindView(R.id.tv_footer_again)
        TextView tv_footer_again;

        @BindView(R.id.pro_footer)
        ProgressBar pro_footer;

        @BindView(R.id.tv_footer_loadmore)
        TextView tv_footer_more;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
