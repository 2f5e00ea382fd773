/*
 * Lists column names as tappable rows, with each row's height scaled by the system font scale. A
 * tap passes the row's position to the listener set through setListener. addColumn appends to the
 * shared column list and animates the new last row in.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.AutoResizeTextView;
import com.cyrofen.base.util.FontScaleUtils;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.List;

/**
 * 首页更多栏目列表适配器
 */

public class HomePWMoreAdapter extends RecyclerView.Adapter {


    public Context context;
    /**
     * Held by reference, so addColumn also changes the caller's list.
     */
    public List<ColumnEditEntity> columns;

    public HomePWMoreAdapter(Context context, List<ColumnEditEntity> columns) {
        this.context = context;
        this.columns = columns;

    }


    public static class NameViewHolder extends RecyclerView.ViewHolder {

        public AutoResizeTextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);
            nameView = (AutoResizeTextView) itemView.findViewById(R.id.tv_name);
        }
    }


    @Override
    public int getItemCount() {
        return columns.size();
    }

    public void addColumn(ColumnEditEntity entity) {
        columns.add(entity);
        // The new entry is always last, so its index is the new size minus one.
        notifyItemInserted(columns.size() - 1);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * Set through setListener; every tap calls it directly.
     */
    public OnItemClickListener2 listener;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = nameViewHolder.nameView.getLayoutParams();
        // Height is 30 dp scaled by the font scale, e.g. 90 px at density 3 times 1.3 gives 117
        // px.
        layoutParams.height = (int) (DensityUtils.dp2px(context, 30.0F) * FontScaleUtils.getFontScale());
        nameViewHolder.nameView.setLayoutParams(layoutParams);
        ColumnEditEntity columnEditEntity = columns.get(position);
        nameViewHolder.nameView.setText(columnEditEntity.getCol_name());

        nameViewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which can be out of date if rows
                // shift without rebinding.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_pw, parent, false);
        return new NameViewHolder(view);
    }


}
