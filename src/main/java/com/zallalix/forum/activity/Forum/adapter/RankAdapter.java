/*
 * Keeps the ranking rows in items and always adds one footer row after them, whose state the
 * screen sets. setData replaces the rows with a full refresh, while addData appends a page and
 * announces only the inserted range. setFooterState redraws just the footer. onBindViewHolder
 * tells the footer apart from a row by the holder's class.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.util.AvatarLoader;
import com.zallalix.forum.entity.forum.RankDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward ranking below the top three: one row a user (avatar, name, amount, vip mark), then a
 * footer that says whether more may follow (1) or the list has ended (2).
 */
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types; the footer states also use the values 1 and 2, but they live in a
     * separate field.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int FOOTER_LOAD_MORE = 1;
    public static final int FOOTER_NO_MORE = 2;

    public Context context;
    public List<RankDetailEntity> items = new ArrayList<>();
    /**
     * Any value other than the two FOOTER constants hides both the progress view and the no-more
     * text.
     */
    public int footerState = FOOTER_LOAD_MORE;

    public RankAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RankDetailEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RankDetailEntity> list) {
        int start = items.size();
        items.addAll(list);
        // New rows go in before the footer: with 20 rows and a page of 10, positions 20–29 are
        // inserted and the footer moves to 30.
        notifyItemRangeInserted(start, list.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always last, at position items.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty ranking still has one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new RankViewHolder(inflater.inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // For the two known states, exactly one of the two views is shown.
            footer.progress.setVisibility(footerState == FOOTER_LOAD_MORE ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == FOOTER_NO_MORE ? View.VISIBLE : View.GONE);
            return;
        }
        RankViewHolder row = (RankViewHolder) holder;
        RankDetailEntity entity = items.get(position);
        // Every row gets its amount, but the name, the vip mark and the avatar are set only when
        // the row has a user.
        row.amount.setText(entity.getAmount());
        if (entity.getUser() != null) {
            row.name.setText(entity.getUser().getUsername());
            // is_vip 1 shows the mark, and any other value hides it.
            row.vip.setVisibility(entity.getUser().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
            AvatarLoader.loadAvatar(row.avatar, entity.getUser().getAvatar());
        }
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView amount;
        public View vip;

        public RankViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.sdv_image);
            name = view.findViewById(R.id.tv_name);
            amount = view.findViewById(R.id.tv_num);
            vip = view.findViewById(R.id.imv_vip);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public View progress;
        public View noMore;

        public FooterViewHolder(View view) {
            super(view);
            progress = view.findViewById(R.id.pro_footer);
            noMore = view.findViewById(R.id.tv_footer_nomore);
        }
    }
}
