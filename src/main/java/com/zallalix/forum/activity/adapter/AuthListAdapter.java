/*
 * Lists authentication entries between a fixed header row at position 0 and a fixed empty-state
 * row after the last entry, so the row count is always the number of entries plus two. The header
 * shows headerText formatted by DigitsUtils, or shrinks to a one-pixel row when that text is
 * empty. Each entry row shows the logged-in user's avatar with the entry's badge, the entry name,
 * an optional action label and colour, and it opens the entry's direct address through UrlRouter
 * when tapped. The empty row fills the parent only when there are no entries and a header text is
 * set; otherwise it is hidden.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.my.AuthListEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import user.UserManager;

public class AuthListAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List<AuthListEntity> entities;
    public String headerText;
    /**
     * View types used by getItemViewType and onCreateViewHolder: header, entry and the trailing
     * empty row.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_EMPTY = 2;
    public Context context;

    public AuthListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        entities = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // For example, 3 entries give 5 rows: header at 0, entries at 1 to 3 and the empty row at
        // 4; no entries give 2 rows.
        return entities.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == entities.size() + 1) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Triggers a full refresh because both the header row and the empty row depend on this text.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder authHolder = (ViewHolder) holder;
            // Row position minus one is the entry index, so row 1 binds entities[0].
            AuthListEntity authListEntity = entities.get(position - 1);
            // A null entry leaves the recycled row showing whatever it was last bound with.
            if (authListEntity != null) {
                // The avatar image is always the current user's, with the entry's badge as the
                // only layered icon.
                authHolder.getAvatar().loadAvatar(UserManager.getInstance().getAvatar(), Collections.singletonList(authListEntity.getBadge()));
                authHolder.nameText.setText(authListEntity.getName());
                final String direct = authListEntity.getDirect();// 跳转地址
                // With no text or no colour supplied, the label keeps what the layout or an
                // earlier bind left on it.
                if (!StringUtils.isEmpty(authListEntity.getText())) {
                    authHolder.actionText.setText(authListEntity.getText());
                }
                if (!StringUtils.isEmpty(authListEntity.getColor())) {
                    // The colour arrives without a leading hash, so "ff0000" is parsed as
                    // "#ff0000"; Color.parseColor throws IllegalArgumentException on a value it
                    // cannot read.
                    authHolder.actionText.setTextColor(Color.parseColor("#"+authListEntity.getColor()));// 颜色值
                }

                // Only the last entry shows the long divider and hides the short one; with 3
                // entries, only row 3 does this.
                if (position - 1 == entities.size() - 1) {
                    authHolder.getLongLine().setVisibility(View.VISIBLE);
                    authHolder.getShortLine().setVisibility(View.GONE);
                } else {
                    authHolder.getLongLine().setVisibility(View.GONE);
                    authHolder.getShortLine().setVisibility(View.VISIBLE);
                }
                authHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is captured at bind time and handed to
                        // UrlRouter.openLinkWithLogin with false as the third argument.
                        UrlRouter.openLinkWithLogin(context,direct, false);
                    }
                });
            }
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            if (!StringUtils.isEmpty(headerText)) {
                // Fresh layout params replace the container's own, with a height that wraps the
                // formatted text.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerHolder.getContainer().setLayoutParams(params);
                headerHolder.getHeaderText().setText(DigitsUtils.formatText(context, headerHolder.getHeaderText(), headerText));
            } else {
                // Without header text, the header stays in the list but is only 1 pixel tall.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                headerHolder.getContainer().setLayoutParams(params);
            }
        } else if (holder instanceof AuthListAdapter.EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            ViewGroup.LayoutParams layoutParams = emptyHolder.getContainer().getLayoutParams();
            // Modifies the container's existing params: the empty row takes the full parent height
            // and shows only when there are no entries but header text is set; otherwise it wraps
            // content and is hidden.
            if (entities.size() == 0 && !StringUtils.isEmpty(headerText)) {
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                emptyHolder.getContainer().setLayoutParams(layoutParams);
                emptyHolder.getContainer().setVisibility(View.VISIBLE);
            } else {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                emptyHolder.getContainer().setLayoutParams(layoutParams);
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
            holder = new ViewHolder(inflater.inflate(R.layout.item_auth_list, parent, false));
        } else if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(inflater.inflate(R.layout.item_auth_tips, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(inflater.inflate(R.layout.item_auth_empty, parent, false));
        }
        return holder;
    }

    /**
     * Copies the entries into the adapter's own list and redraws all rows, including the header
     * and the empty row.
     */
    public void setData(List<AuthListEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public TextView nameText;
        public TextView actionText;
        public View longLine, shortLine;

        public ViewHolder(View itemView) {
            super(itemView);
            actionText = itemView.findViewById(R.id.tv_go_auth);
            nameText = itemView.findViewById(R.id.tv_auth_name);
            longLine = itemView.findViewById(R.id.long_line);
            shortLine = itemView.findViewById(R.id.short_line);
            avatar = itemView.findViewById(R.id.ca_avatar);
        }

        public LayerIconsAvatar getAvatar() {
            return avatar;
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
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {// 头部

        public TextView headerText;
        public LinearLayout container;

        public HeaderHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_item);
            headerText = itemView.findViewById(R.id.tv_content);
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

        public EmptyHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_empty);
        }


        public LinearLayout getContainer() {
            return container;
        }
    }
}
