/*
 * Shows one level of a hierarchical picker as a RecyclerView list. Each MultiLevelEntity becomes a
 * row with its content text, and rows whose entity has children get a right arrow. A click on a
 * row goes to the OnItemClickListener2 given through setListener, along with the row position, so
 * the caller decides whether to open the children or end the choice. The adapter keeps no
 * selection state of its own.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.MultiLevelEntity;

import java.util.List;

/**
 * @Description 版块多级选择器adapter
 */

public class MultiLevelSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MultiLevelEntity> items;
    public Context context;
    /**
     * Called on every row click without a null check, so it must be set before the list can be
     * tapped.
     */
    public MultiLevelSelectAdapter.OnItemClickListener2 listener;


    public MultiLevelSelectAdapter(Context c, List<MultiLevelEntity> data) {
        this.items = data;
        this.context = c;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(MultiLevelSelectAdapter.OnItemClickListener2 listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener2 {
        public void onItemClick(View view, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MultiLevelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MultiLevelViewHolder viewHolder = (MultiLevelViewHolder) holder;
        final MultiLevelEntity item = items.get(position);
        viewHolder.titleView.setText(item.getContent());
        // A null child list and an empty one both count as a leaf. Leaf rows clear the drawable
        // because a recycled holder may still carry the arrow from a non-leaf row.
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            viewHolder.titleView.setCompoundDrawables(null, null, null, null);
        } else { //非叶子节点 添加右侧箭头
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_arrow_right);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its minimum size; with zero bounds the arrow would draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
        }
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                listener.onItemClick(v, position);
            }
        });
    }


    public static class MultiLevelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout contentLayout;

        public MultiLevelViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_content);
            contentLayout = view.findViewById(R.id.ll_select_content);
        }
    }
}
