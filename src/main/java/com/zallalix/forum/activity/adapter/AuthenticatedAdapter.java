/*
 * Lists the user's authentications between a fixed header row and a fixed empty-state row, so the
 * row count is always the number of entries plus two. The header and empty row behave as in
 * AuthListAdapter, except that the empty row's height is left alone and its text is fixed when the
 * holder is created. Each entry row shows the current user's avatar with the entry's badge, its
 * name, its tag groups, a vip icon and a show or hide action label, all driven by numeric flags on
 * the entry. A tap on the action label goes to OnAuthActionListener with the entry index, and
 * getEntities exposes the live list so the host can read and change the entries before refreshing.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.cyrofen.base.entity.my.AuthListEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import user.UserManager;

public class AuthenticatedAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List<AuthListEntity> entities;
    /**
     * Set through setListener; it must be set before the action label is tapped, because the click
     * handler calls it directly.
     */
    public OnAuthActionListener listener;
    public String headerText;
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_EMPTY = 2;
    public Context context;

    public AuthenticatedAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        entities = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // For example, 2 entries give 4 rows: header at 0, entries at 1 and 2 and the empty row at
        // 3.
        return entities.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, entities.size() + 1 is the empty row, and every position in
        // between is an entry.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == entities.size() + 1) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show only after the
     * host notifies the adapter.
     */
    public List<AuthListEntity> getEntities() {
        return entities;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    public void setListener(OnAuthActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder authHolder = (ViewHolder) holder;
            // Row position minus one is the entry index, so row 1 binds entities[0].
            AuthListEntity authListEntity = entities.get(position - 1);
            authHolder.getAvatar().loadAvatar(UserManager.getInstance().getAvatar(), Collections.singletonList(authListEntity.getBadge()));
            authHolder.nameText.setText(authListEntity.getName());
            // Tag groups are wrapped in a new TagsEntity for UserLevelLayout; a null or empty list
            // hides the tag area.
            List<UserTagEntity.GroupsBean> tag = authListEntity.getTag();
            if (tag != null && tag.size() > 0) {
                authHolder.getTagLayout().setVisibility(View.VISIBLE);
                CommonUserEntity.TagsEntity data = new CommonUserEntity.TagsEntity();
                data.setGroups(tag);
                authHolder.getTagLayout().setTags(data);
            } else {
                authHolder.getTagLayout().setVisibility(View.GONE);
            }
            // An is_show of 1 means the entry is shown, so the label offers hiding in grey
            // color_999999; any other value offers showing in color_4c9ee8.
            if (authListEntity.getIs_show() == 1){// 展示中： 去隐藏
                authHolder.getActionText().setText("去隐藏");
                TextColorUtil.setTextColor(context, R.color.color_999999, authHolder.getActionText());
            } else {// 隐藏中： 去展示
                authHolder.getActionText().setText("去展示");
                TextColorUtil.setTextColor(context, R.color.color_4c9ee8, authHolder.getActionText());
            }
            // Only an allow_change of exactly 1 shows the action label; when it is hidden, it
            // cannot be tapped.
            if (authListEntity.getAllow_change() == 1) {// 是否允许编辑
                authHolder.actionText.setVisibility(View.VISIBLE);
            } else {
                authHolder.actionText.setVisibility(View.GONE);
            }
            // The vip icon shows only when is_vip is exactly 1.
            if (authListEntity.getIs_vip() == 1) {// 是否是vip
                authHolder.getVipIcon().setVisibility(View.VISIBLE);
            } else {
                authHolder.getVipIcon().setVisibility(View.GONE);
            }
            // Only the last entry shows the long divider; all other entries show the short one.
            if (position - 1 == entities.size() - 1) {
                authHolder.getLongLine().setVisibility(View.VISIBLE);
                authHolder.getShortLine().setVisibility(View.GONE);
            } else {
                authHolder.getLongLine().setVisibility(View.GONE);
                authHolder.getShortLine().setVisibility(View.VISIBLE);
            }
            authHolder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at this bind, minus one, so row 2 reports entry
                    // index 1.
                    listener.onAuthAction(position - 1);
                }
            });
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // With header text the header wraps its formatted content; without it the header
            // shrinks to a 1-pixel row but keeps its position.
            if (!StringUtils.isEmpty(headerText)) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerHolder.getContainer().setLayoutParams(params);
                headerHolder.getHeaderText().setText(DigitsUtils.formatText(context, headerHolder.getHeaderText(), headerText));
            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                headerHolder.getContainer().setLayoutParams(params);
            }
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            // Visible only when there are no entries and header text is set; unlike
            // AuthListAdapter, the container height is not changed here.
            if (entities.size() == 0 && !StringUtils.isEmpty(headerText)) {
                emptyHolder.getContainer().setVisibility(View.VISIBLE);
            } else {
                emptyHolder.getContainer().setVisibility(View.GONE);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null only for a type that getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            holder = new ViewHolder(inflater.inflate(R.layout.item_authenticated, parent, false));
        } else if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(inflater.inflate(R.layout.item_auth_tips, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(inflater.inflate(R.layout.item_auth_empty, parent, false));
        }
        return holder;
    }

    /**
     * Copies the entries into the adapter's own list and redraws every row, including the header
     * and the empty row.
     */
    public void setData(List<AuthListEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Receives the entry index rather than the row index.
     */
    public interface OnAuthActionListener {
        void onAuthAction(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public TextView nameText;
        public TextView actionText;
        public UserLevelLayout tagLayout;
        public View longLine, shortLine;
        public ImageView vipIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            actionText = itemView.findViewById(R.id.tv_go_auth);
            nameText = itemView.findViewById(R.id.tv_auth_name);
            longLine = itemView.findViewById(R.id.long_line);
            shortLine = itemView.findViewById(R.id.short_line);
            tagLayout = itemView.findViewById(R.id.ull_tag);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            avatar = itemView.findViewById(R.id.ca_avatar);
        }

        public LayerIconsAvatar getAvatar() {
            return avatar;
        }

        public ImageView getVipIcon() {
            return vipIcon;
        }

        public View getLongLine() {
            return longLine;
        }

        public View getShortLine() {
            return shortLine;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getActionText() {
            return actionText;
        }

        public UserLevelLayout getTagLayout() {
            return tagLayout;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {// 头部

        public TextView headerText;
        public LinearLayout container;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tv_content);
            container = itemView.findViewById(R.id.rl_item);
        }

        public LinearLayout getContainer() {
            return container;
        }

        public TextView getHeaderText() {
            return headerText;
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {// 底部

        public LinearLayout container;
        public TextView emptyText;

        public EmptyHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_empty);
            emptyText = itemView.findViewById(R.id.text_loadingview_empty);
            // The empty-state text is set once per holder, when the holder is created, not on each
            // bind.
            emptyText.setText("空空如也");
        }


        public LinearLayout getContainer() {
            return container;
        }
    }
}
