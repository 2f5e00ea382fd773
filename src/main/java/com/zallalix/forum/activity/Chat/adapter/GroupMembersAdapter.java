/*
 * Lays out one list as the search bar, the members, optional action cells and a footer, with every
 * position worked out from members, allLoaded, groupNum and the admin flag. Pages arrive through
 * addData, which also decides whether the +/− cells may show. They appear only once the last page
 * is in, so they never sit between pages. setFooterState redraws only the last row, and a tap on a
 * failed footer sets the loading state and posts to the screen's Handler. Member and action cells
 * use GroupDetailAdapter.MemberHolder, so they look and behave like the cells of the group detail
 * grid.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All members of a group, five to a row under a search bar: each member opens the member's page,
 * "+" invites while the group has room, "−" lets an admin remove members, and the footer tells
 * the paging state (1103 loading, 1104 more to come, 1105 no more, 1106 failed: a tap asks the
 * screen's handler to load the page again).
 */
public class GroupMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The search bar and the footer take a whole row (the screen's span lookup reads these). */
    private static final int TYPE_SEARCH = 3;
    /**
     * Its value differs from the other four types; getItemViewType returns it for the last row.
     */
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;

    public interface OnSearchClickListener {
        void onSearchClick();
    }

    private final Context context;
    private final int groupId;
    /**
     * Receives message 1103 when the user retries a failed load.
     */
    private final Handler handler;
    private final boolean admin;
    /**
     * Not final because setGroupNum updates it; the change only shows at the next notify.
     */
    private int groupNum;
    private final int groupMaxNum;
    private final List<ContactsDetailEntity> members = new ArrayList<>();
    /**
     * Set by addData; while it is false, both action cells are hidden.
     */
    private boolean allLoaded;
    /**
     * Starts at 1104, which the footer shows as empty text.
     */
    private int footerState = 1104;
    private OnSearchClickListener onSearchClickListener;

    public GroupMembersAdapter(Context context, int groupId, Handler handler, int isAdmin, int groupNum, int groupMaxNum) {
        this.context = context;
        this.groupId = groupId;
        this.handler = handler;
        this.admin = isAdmin == 1;
        this.groupNum = groupNum;
        this.groupMaxNum = groupMaxNum;
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.onSearchClickListener = listener;
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last item, so only that row is bound again.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void clear() {
        members.clear();
        // allLoaded keeps its value; the next addData sets it again.
        notifyDataSetChanged();
    }

    /** Appends a page of members; isEnd 1 when it was the last page (the +/− cells follow it). */
    public void addData(List<ContactsDetailEntity> users, int isEnd) {
        if (users != null) {
            members.addAll(users);
        }
        // Any isEnd other than 1 means more pages are coming, and the action cells stay hidden.
        allLoaded = isEnd == 1;
        notifyDataSetChanged();
    }

    public List<ContactsDetailEntity> getData() {
        return members;
    }

    /**
     * For example, with the last page loaded, 20 of 50 members and admin, this returns 2; full at
     * 50 of 50 with admin returns 1; not yet all loaded returns 0.
     */
    private int actionCount() {
        if (!allLoaded) {
            return 0;
        }
        return (groupNum < groupMaxNum ? 1 : 0) + (admin ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // Search bar, members, action cells and footer; with 10 members and 2 action cells, this
        // is 1 + 10 + 2 + 1 = 14.
        return 1 + members.size() + actionCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        }
        // Checked before the member range, so the last position is the footer even when there are
        // no members.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        int index = position - 1;
        if (index < members.size()) {
            return TYPE_MEMBER;
        }
        // In the 14-item example, positions 1–10 are members (index 0–9), 11 is add and 12 is
        // remove; when the group is full, position 11 is remove.
        return index == members.size() && groupNum < groupMaxNum ? TYPE_ADD : TYPE_REMOVE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEARCH || viewType == TYPE_FOOTER) {
            TextView row = new TextView(parent.getContext());
            float dp = parent.getResources().getDisplayMetrics().density;
            row.setGravity(Gravity.CENTER);
            row.setTextSize(14);
            row.setTextColor(Color.GRAY);
            row.setPadding(0, (int) (10 * dp), 0, (int) (10 * dp));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (viewType == TYPE_SEARCH) {
                GradientDrawable bar = new GradientDrawable();
                bar.setColor(0xFFF2F2F2);
                bar.setCornerRadius(16 * dp);
                row.setBackground(bar);
                // The bar is a plain TextView, not an input field; a tap only calls
                // onSearchClickListener.
                row.setText("搜索");
                params.setMargins((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
            }
            row.setLayoutParams(params);
            return new RecyclerView.ViewHolder(row) {
            };
        }
        // Cell views come from GroupDetailAdapter, so both grids look the same.
        return new GroupDetailAdapter.MemberHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_SEARCH) {
            holder.itemView.setOnClickListener(v -> {
                if (onSearchClickListener != null) {
                    onSearchClickListener.onSearchClick();
                }
            });
        } else if (type == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            switch (footerState) {
                case 1103:
                    footer.setText("正在加载...");
                    break;
                case 1105:
                    footer.setText("已经到底了");
                    break;
                case 1106:
                    footer.setText("加载失败，点击重试");
                    break;
                // 1104, and any state not listed, shows empty text.
                default:
                    footer.setText("");
                    break;
            }
            // Only the failed state gets a listener; passing null clears any listener left by an
            // earlier bind.
            footer.setOnClickListener(footerState == 1106 ? v -> {
                // Switching to 1103 first means the footer is bound again with the loading text
                // and no click listener.
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            } : null);
        } else {
            GroupDetailAdapter.MemberHolder cell = (GroupDetailAdapter.MemberHolder) holder;
            // position - 1 skips the search bar at position 0.
            cell.bind(context, type, type == TYPE_MEMBER ? members.get(position - 1) : null, groupId);
        }
    }
}
