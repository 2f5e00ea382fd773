/*
 * Popup window that lists a tab bar's pages by title in a four-column grid; a tap selects that tab
 * and closes the window. updateColumns copies the titles from the bound PagerAdapter into a local
 * list, and both bindTabs and showPopup call it, so the grid reflects the pager as of the last of
 * those calls. showPopup also records which position to colour as current and sets the window
 * height.
 */
package com.zallalix.forum.wedgit.channel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.zallalix.forum.databinding.LayoutChannelTabEditWindowBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down under a channel's tab bar listing its columns (tabs): a tap on one opens that column
 * and closes the window; the current column is marked.
 */
public class ChannelTabEditPopWindow extends android.widget.PopupWindow {
    private final Context context;
    private final LayoutChannelTabEditWindowBinding binding;
    /**
     * Titles as last read from the pager. PagerAdapter's getPageTitle can return null, which shows
     * as an empty cell.
     */
    private final List<CharSequence> columns = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private QFSlidingTabLayout tabLayout;
    /**
     * Position coloured as current. Only showPopup sets it, so a tap does not move the mark before
     * the next show.
     */
    private int currentItem;

    public ChannelTabEditPopWindow(Context context, HomeColumnsEntity columnsEntity, String cid, boolean tabMode) {
        super(context);
        this.context = context;
        binding = LayoutChannelTabEditWindowBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        binding.ivDismiss.setOnClickListener(v -> dismiss());
        binding.rvContent.setLayoutManager(new GridLayoutManager(context, 4));
        // The grid stays empty until bindTabs supplies a pager.
        binding.rvContent.setAdapter(new ColumnsAdapter());
    }

    /**
     * The columns shown are the pager's pages, by title; a chosen one is selected on the tab bar.
     */
    public void bindTabs(PagerAdapter pagerAdapter, QFSlidingTabLayout tabLayout) {
        this.pagerAdapter = pagerAdapter;
        this.tabLayout = tabLayout;
        updateColumns();
    }

    /**
     * Reads the pager's columns again (after they were edited).
     */
    public void updateColumns() {
        columns.clear();
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                columns.add(pagerAdapter.getPageTitle(i));
            }
        }
        // Refreshes the whole grid, since titles can be added, removed or renamed.
        binding.rvContent.getAdapter().notifyDataSetChanged();
    }

    public void showPopup(View anchor, int currentItem, int height) {
        this.currentItem = currentItem;
        // A height of zero or less makes the window wrap its content instead.
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        updateColumns();
        showAsDropDown(anchor);
    }

    /**
     * An inner, non-static class, so rows read the popup's titles, current position, tab bar and
     * context directly.
     */
    private class ColumnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return columns.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int height = (int) (40 * context.getResources().getDisplayMetrics().density);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(columns.get(position));
            // The current column gets a different text colour from the rest.
            text.setTextColor(position == currentItem ? 0xFF507DAF : 0xFF333333);
            text.setOnClickListener(v -> {
                if (tabLayout != null) {
                    // The tap's position is read when the tap happens. With no tab bar bound, the
                    // window still closes without changing tabs.
                    tabLayout.setCurrentTab(holder.getAdapterPosition());
                }
                dismiss();
            });
        }
    }
}
