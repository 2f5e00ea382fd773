/*
 * Draws the options of one filter group as tappable labels, styling each one from its select flag,
 * and hands taps to an ItemClickListener. The adapter changes no flags itself. Its list is shared
 * with the caller, which updates the flags and then refreshes this adapter.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Stored by reference, not copied.
     */
    public List<SortData.DataEntity> entities;
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        SortData.DataEntity dataEntity = entities.get(position);
        // Selected options use the skin's main color and the skinned selected drawable, and the
        // others use label_unselected and the plain unselected drawable. Both branches set the
        // color and the background, so a recycled label never keeps a stale style.
        if (dataEntity.isSelect()) {
            selectViewHolder.themeView.setTextColor(ConfigHelper.getColorMainInt(context));
            selectViewHolder.themeView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context,R.drawable.single_select_selected));
        } else {
            TextView textView = ((SelectViewHolder) holder).themeView;
            TextColorUtil.setTextColor(context, R.color.label_unselected, textView);
            ((SelectViewHolder) holder).themeView.setBackgroundResource(R.drawable.single_select_unselected);
        }
        ((SelectViewHolder) holder).themeView.setText(dataEntity.getContent());
        ((SelectViewHolder) holder).themeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked label and the position captured at bind time. The listener
                // must be set before the first tap. FilterContentAdapter refreshes this whole
                // adapter after each change, so the captured position stays current there.
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false));
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView themeView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            themeView = (TextView) itemView.findViewById(R.id.ltv_theme);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
