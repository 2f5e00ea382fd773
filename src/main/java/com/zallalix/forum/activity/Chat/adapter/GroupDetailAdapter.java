/*
 * Keeps its own copy of the group's members, plus the full and admin flags, and builds the cell
 * list from them: members first, then an add cell unless the group is full, then a remove cell for
 * admins. setData replaces all of this state, while addMembers and removeMembers change the copy
 * after invites or removals without reloading. getItemCount and getItemViewType read the same
 * three values, so they agree on where the action cells sit. MemberHolder builds its views in
 * code, and GroupMembersAdapter uses it too; bind picks the screen that a tap opens.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.zallalix.forum.activity.Chat.GroupMemberAddActivity;
import com.zallalix.forum.activity.Chat.GroupMemberDeleteActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The member grid of the group settings: each member's avatar and name (opening the member's
 * page), then "+" to invite while the group is not full, and "−" for an admin to remove members.
 */
public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.MemberHolder> {
    /**
     * Only TYPE_MEMBER cells carry an entity; the add and remove cells share the sign view.
     */
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;

    private final Context context;
    /**
     * setData copies the given list into this one with addAll, so later changes to the caller's
     * list do not show here.
     */
    private final List<ContactsDetailEntity> members = new ArrayList<>();
    /**
     * When true, there is no add cell; removeMembers sets it back to false.
     */
    private boolean full;
    /**
     * Derived from isAdmin == 1, so any other value, such as 0 or 2, gives no remove cell.
     */
    private boolean admin;
    /**
     * Passed to the add and delete screens as the groupId extra.
     */
    private int gid;

    public GroupDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null users list leaves only the action cells, for example one add cell and, for an admin,
     * one remove cell.
     */
    public void setData(List<ContactsDetailEntity> users, boolean full, int isAdmin, int gid) {
        members.clear();
        if (users != null) {
            members.addAll(users);
        }
        this.full = full;
        this.admin = isAdmin == 1;
        this.gid = gid;
        notifyDataSetChanged();
    }

    public void addMembers(List<ContactsDetailEntity> users, boolean full) {
        // users must be non-null here; it is appended after the current members, and entries
        // already present are added again.
        members.addAll(users);
        this.full = full;
        notifyDataSetChanged();
    }

    /** Removes the members with the given users' uids; the group has room again. */
    public void removeMembers(List<ContactsDetailEntity> users) {
        // Every member whose uid equals a given user's uid is removed, so several entries with one
        // uid all go. Iterator.remove avoids the ConcurrentModificationException that removing
        // inside a for-each loop would throw.
        for (ContactsDetailEntity user : users) {
            Iterator<ContactsDetailEntity> it = members.iterator();
            while (it.hasNext()) {
                if (it.next().getUid() == user.getUid()) {
                    it.remove();
                }
            }
        }
        // Removing members leaves room, so the add cell comes back even when no uid matched.
        full = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 members, not full, admin gives 5 + 1 + 1 = 7 cells, and full without
        // admin gives just 5.
        return members.size() + (full ? 0 : 1) + (admin ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < members.size()) {
            return TYPE_MEMBER;
        }
        // The first slot after the members is the add cell only while the group is not full; any
        // other slot is the remove cell. With 5 members, not full and admin, position 5 is add and
        // 6 is remove; when full, position 5 is remove.
        return position == members.size() && !full ? TYPE_ADD : TYPE_REMOVE;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder class serves all three types, and bind switches which views are shown.
        return new MemberHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        // The entity is looked up only for member cells, because positions past members.size()
        // have none.
        int type = getItemViewType(position);
        holder.bind(context, type, type == TYPE_MEMBER ? members.get(position) : null, gid);
    }

    /** Avatar (or the +/− sign) over the name, built in code. */
    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView sign;
        final TextView name;

        /** A member opens their profile; the + or − cell opens the add or delete screen of group gid. */
        void bind(Context context, int type, ContactsDetailEntity member, int gid) {
            // Each bind sets both visibilities and a new click listener, so a recycled holder
            // keeps nothing from the type it had before.
            if (type == TYPE_MEMBER) {
                sign.setVisibility(View.GONE);
                avatar.setVisibility(View.VISIBLE);
                AvatarLoader.loadAvatar(avatar, member.getAvatar());
                name.setText(member.getNickname());
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The uid goes into the intent as a String extra, not an int.
                    intent.putExtra("uid", String.valueOf(member.getUid()));
                    context.startActivity(intent);
                });
            } else {
                avatar.setVisibility(View.GONE);
                sign.setVisibility(View.VISIBLE);
                sign.setText(type == TYPE_ADD ? "+" : "−");
                name.setText("");
                itemView.setOnClickListener(v -> {
                    // The lambda captures type, so the cell opens the screen for the type it was
                    // last bound as.
                    Intent intent = new Intent(context, type == TYPE_ADD ? GroupMemberAddActivity.class : GroupMemberDeleteActivity.class);
                    intent.putExtra("groupId", gid);
                    context.startActivity(intent);
                });
            }
        }

        MemberHolder(Context context) {
            super(new LinearLayout(context));
            // Sizes are given in dp and turned into pixels; at density 2, the 48 dp avatar and
            // sign squares are 96 px.
            float dp = context.getResources().getDisplayMetrics().density;
            int size = (int) (48 * dp);
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
            // RecyclerView.LayoutParams are used because the root is attached straight to the
            // RecyclerView.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(avatar, new LinearLayout.LayoutParams(size, size));
            sign = new TextView(context);
            sign.setGravity(Gravity.CENTER);
            sign.setTextSize(24);
            sign.setTextColor(Color.GRAY);
            GradientDrawable border = new GradientDrawable();
            // A 1 dp light-grey outline with rounded corners frames the + and − signs.
            border.setStroke((int) dp, Color.LTGRAY);
            border.setCornerRadius(4 * dp);
            sign.setBackground(border);
            root.addView(sign, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setTextSize(12);
            name.setTextColor(0xFF666666);
            name.setMaxLines(1);
            name.setGravity(Gravity.CENTER);
            root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
