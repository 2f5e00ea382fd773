/*
 * Shows a board's sort orders in a drop-down list and remembers, for each tab index, which sort
 * was picked. setData fills the list and sets the fallback sort, and setCurrentTab chooses whose
 * pick is highlighted. A tap records the pick for the current tab, redraws the list, posts the
 * choice on the application bus and closes the popup. The list, the per-tab map and the current
 * tab are shared between the adapter and these methods, so each change is followed by
 * notifyDataSetChanged.
 */
package com.zallalix.forum.wedgit;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.databinding.LayoutChooseFilterBinding;
import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import forum.model.ForumFilterState;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort orders of a forum board, dropped down under the toolbar. Picking one posts a
 * "fliter_confirm" ForumFilterState carrying the sort id; the board's list pages reload
 * with it. The picked sort is remembered for the page (tab) that was current.
 */
public class FilterPopup extends PopupWindow {
    private final List<ForumPlateFilterEntity> filters = new ArrayList<>();
    /**
     * Maps a tab index to its chosen sort id. A tab with no entry falls back to defaultSortId.
     */
    private final SparseIntArray selectedByTab = new SparseIntArray();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int defaultSortId;
    private int currentTab;

    public FilterPopup(Activity activity) {
        super(activity);
        LayoutChooseFilterBinding binding = LayoutChooseFilterBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Focusable with outside touches on, so a tap outside the popup or the back key dismisses
        // it.
        setFocusable(true);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                // 14 dp in pixels: at density 2 this is 28 px on each side.
                int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
                item.setPadding(padding, padding, padding, padding);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setBackgroundColor(0xFFFFFFFF);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ForumPlateFilterEntity filter = filters.get(position);
                TextView item = (TextView) holder.itemView;
                item.setText(filter.getName());
                // Colours the row whose sort id matches this tab's pick. For example, if tab 1 has
                // no pick and defaultSortId is 3, the row with sortid 3 is highlighted.
                boolean selected = filter.getSortid() == selectedByTab.get(currentTab, defaultSortId);
                item.setTextColor(selected ? ConfigHelper.getColorMainInt(item.getContext()) : 0xFF333333);
                // The position is read when the click happens, so a rebound holder uses the row it
                // shows now rather than the one it was first bound with.
                item.setOnClickListener(v -> select(filters.get(holder.getAdapterPosition()).getSortid()));
            }

            @Override
            public int getItemCount() {
                return filters.size();
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the whole list. Picks already stored per tab are kept, and sortId applies only to
     * tabs without one.
     */
    public void setData(List<ForumPlateFilterEntity> filters, int sortId) {
        this.filters.clear();
        this.filters.addAll(filters);
        defaultSortId = sortId;
        adapter.notifyDataSetChanged();
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        adapter.notifyDataSetChanged();
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void select(int sortId) {
        // Stored before posting, so reopening the popup on the same tab shows this sort
        // highlighted.
        selectedByTab.put(currentTab, sortId);
        adapter.notifyDataSetChanged();
        ForumFilterState state = new ForumFilterState();
        state.tabName = "fliter_confirm";
        state.sortId = sortId;
        MyApplication.getBus().post(state);
        dismissPopup();
    }
}
