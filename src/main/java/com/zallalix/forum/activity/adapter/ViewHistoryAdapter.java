/*
 * Lists browsing-history entries. Each row shows formatted content, a reply count, a like count
 * hidden when it is -1, the time and the user name. Tapping a row opens SystemPostActivity with
 * "tid" for type 1, or PaiDetailActivity with "id" for type 0. clearHistory and removeItem also
 * delete from the local database. addData and clearItems change only the in-memory list.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.ViewHistoryItemEntityDao;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.cyrofen.base.util.DigitsUtils;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import database.DaoSessionManager;

public class ViewHistoryAdapter extends RecyclerView.Adapter {
    public List<ViewHistoryItemEntity> histories = new ArrayList<>();
    public Context context;

    public ViewHistoryAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<ViewHistoryItemEntity> histories) {
        // The caller's list becomes the adapter's list itself, so later clear and remove calls
        // change that same list.
        this.histories = histories;
        notifyDataSetChanged();
    }

    public void clearHistory() {
        histories.clear();
        // The list is emptied and DaoSessionManager's deleteAll is called, then the whole list is
        // redrawn.
        DaoSessionManager.getInstance().deleteAll();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return histories.size();
    }

    public void clearItems() {
        histories.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int adapterPosition) {
        // The entry is read for its Side_id before it is removed from the list, and every stored
        // row with that Side_id is deleted. executeDeleteWithoutDetachingEntities deletes in the
        // database without detaching entities already loaded in the session.
        DaoSessionManager.getInstance().getDao().queryBuilder().where(ViewHistoryItemEntityDao.Properties.Side_id.eq(histories.get(adapterPosition).getSide_id())).buildDelete().executeDeleteWithoutDetachingEntities();
        histories.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final ViewHistoryItemEntity item = histories.get(position);
        itemViewHolder.content.setText(DigitsUtils.formatContent(context,itemViewHolder.content,item.getContent()));
        itemViewHolder.numComment.setText("" + item.getNum_replay());
        // A like count of -1 hides the like view; any other value, including 0, is shown.
        if (item.getNum_like() != -1) {
            itemViewHolder.numLike.setVisibility(View.VISIBLE);
            itemViewHolder.numLike.setText("" + item.getNum_like());
        } else {
            itemViewHolder.numLike.setVisibility(View.GONE);
        }
        itemViewHolder.time.setText(item.getTime());
        itemViewHolder.userName.setText(item.getUser_name());
        itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 0 and 1 make the tap do nothing.
                switch (item.getType()) {
                    case 1:
                        Intent postIntent = new Intent(context, SystemPostActivity.class);
                        postIntent.putExtra("tid", "" + item.getSide_id());
                        context.startActivity(postIntent);
                        break;
                    case 0:
                        Intent paiDetailIntent = new Intent(context, PaiDetailActivity.class);
                        paiDetailIntent.putExtra("id", "" + item.getSide_id());
                        context.startActivity(paiDetailIntent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_view_history, parent, false);
        return new ItemViewHolder(inflate);
    }

    /**
     * Fields are package-private so the generated ViewHistoryAdapter$ItemViewHolder_ViewBinding in
     * the same package can assign them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.num_like)
        TextView numLike;
        @BindView(R.id.num_comment)
        TextView numComment;
        @BindView(R.id.container)
        LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the generated binding class. A missing view in
            // item_view_history fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


}
