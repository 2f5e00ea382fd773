/*
 * Renders filter groups, each as a title above a four-column grid of options drawn by a
 * FilterSelectAdapter. Binding a group copies its sortid and kindid onto every option and selects
 * the first option when none is selected. Tapping an option makes it the group's only selection
 * and posts a ForumFilterState carrying that option on the application bus.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import forum.model.ForumFilterState;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterContentAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Stored by reference. Selection flags are written straight into these entries, so they
     * persist across rebinds.
     */
    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }


    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassifyViewHolder viewHolder = ((ClassifyViewHolder) holder);
        final List<SortData.DataEntity> selectList = sortList.get(position).getSelect();
        if (selectList==null){
            return;
        }
        SortData sortData = sortList.get(position);
        int sortid = sortData.getSortid();
        int kindid = sortData.getKindid();
        boolean select = false;


        //设置默认
        for (int i = 0; i < selectList.size(); i++) {
            // Each option gets its group's ids, so a posted option identifies its group by itself.
            selectList.get(i).setSortid(sortid);
            selectList.get(i).setKindid(kindid);
            if (selectList.get(i).isSelect()) {
                select = true;
            }
        }
        // When nothing is selected the first option becomes the default. An empty, non-null list
        // is left without a default.
        if (!select && !selectList.isEmpty()) {
            // Example: options [A, B, C] with no flag set come out with A selected, while a group
            // already showing B keeps B.
            selectList.get(0).setSelect(true);
        }
        // A new inner adapter is built on every bind and shares selectList with the click handler
        // below, so it draws the flags that the handler changes.
        final FilterSelectAdapter selectAdapter = new FilterSelectAdapter(context, selectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        viewHolder.selectRecyclerView.setLayoutManager(gridLayoutManager);
        viewHolder.selectRecyclerView.setAdapter(selectAdapter);
        // With no item animator, the full refresh that follows a tap redraws the grid without
        // change animations.
        viewHolder.selectRecyclerView.setItemAnimator(null);
        selectAdapter.setItemClickListener(new FilterSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int selectPosition) {
                TextView textView = (TextView) view;
                // Example: tapping C in [A, B, C] with A selected clears A and B, sets C, styles
                // it and posts it. Tapping the option that is already selected returns before
                // anything is posted or refreshed.
                for (int i = 0; i < selectList.size(); i++) {
                    SortData.DataEntity dataEntity = selectList.get(i);
                    if (i == selectPosition) {
                        if (dataEntity.isSelect()) {
                            return;
                        }
                        // Styles the tapped label at once, using the same skin color and drawable
                        // that FilterSelectAdapter uses for a selected option.
                        textView.setTextColor(ConfigHelper.getColorMainInt(context));
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context,R.drawable.single_select_selected));
                        dataEntity.setSelect(true);
                        ForumFilterState filterState = new ForumFilterState();
                        filterState.tabName = "fliter_select";
                        filterState.sortData = dataEntity;
                        MyApplication.getBus().post(filterState);
                    } else {
                        dataEntity.setSelect(false);
                    }
                }
                // Rebinds every option so the previously selected one is drawn as unselected.
                selectAdapter.notifyDataSetChanged();
            }
        });
        viewHolder.classifyNameView.setText(sortList.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false));
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView classifyNameView;
        public RecyclerView selectRecyclerView;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            classifyNameView = itemView.findViewById(R.id.tv_classify_name);
            selectRecyclerView = itemView.findViewById(R.id.rv_select);
        }
    }
}
