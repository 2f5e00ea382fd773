/*
 * Shows a list of chat groups followed by one footer row whose look reflects a loading state.
 * Callers fill the list with setData or addData and change the footer with setFooterState. Binding
 * reads the shared groups list, footerState and the tint colors. Each group row tints the join
 * icon by whether the group is full and hands join taps to JoinClickListener, which can call back
 * into GroupFullCallback. Row taps open JoinGroupConfirmActivity, and the footer's retry text
 * posts message 1103 to the caller's handler.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.JoinGroupConfirmActivity;
import com.zallalix.forum.entity.chat.GroupsEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = GroupsAdapter.class.getSimpleName();
    /**
     * View type for a group row; any value other than this and TYPE_FOOTER makes
     * onCreateViewHolder return null.
     */
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;//脚部
    /**
     * Starts at 1103, the value bindFooter treats as loading. bindFooter handles 1103 to 1107 and
     * leaves the footer views as they were for any other value.
     */
    public int footerState = 1103;//脚部状态
    //数据
    public List<GroupsEntity.GroupsList.GroupsData> groups;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Receives message 1103 when the user taps the footer's retry text; the adapter sends it
     * nothing else.
     */
    public Handler handler;
    /**
     * Join-icon tint for groups that can still be joined; colorGray marks full or disabled ones.
     */
    public final int colorMain = Color.parseColor("#15BFFF");
    public final int colorGray = Color.parseColor("#FFDCD7D7");
    /**
     * Loaded once in the constructor and passed to DrawableTintUtil.tint with a color on every
     * bind.
     */
    public final Drawable joinIcon;
    /**
     * Holds the most recent dialog from showGroupFullDialog so that its button listeners can
     * dismiss it.
     */
    public Custom2btnDialog dialog;

    public GroupsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        groups = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        joinIcon = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }

    /**
     * 添加数据
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> data) {
        // A null list is ignored; otherwise rows are appended and the whole list, footer included,
        // is refreshed.
        if (data != null) {
            groups.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (groups != null) {
            groups.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // The extra 1 is the footer, so an empty list still has one row: the footer at position 0.
        count = groups.size() + 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a group row. For 3 groups the count is 4, positions 0
        // to 2 are items and 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        }

        return TYPE_FOOTER;
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the footer, always the last position, is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Shows a two-button dialog. The OK button closes it and disables and grays the given join
     * image, while the cancel button only closes it.
     */
    public final void showGroupFullDialog(final ImageView joinImage) {
        dialog = new Custom2btnDialog(context);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                joinImage.setEnabled(false);
                joinImage.setImageDrawable(DrawableTintUtil.tint(joinIcon, colorGray));
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Position is always below groups.size() here, since only those positions get
            // TYPE_ITEM and thus a MyViewHolder.
            GroupsEntity.GroupsList.GroupsData data = groups.get(position);
            myViewHolder.nameText.setText(data.getName());
            myViewHolder.descText.setText(data.getDesc());
            // Both branches set visibility, tint and enabled state because holders are reused;
            // skipping one would leave a recycled row showing the previous group's full or open
            // look.
            if (data.getIs_max() == 1) {
                myViewHolder.fillText.setVisibility(View.VISIBLE);
                myViewHolder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinIcon, colorGray));
                myViewHolder.joinImage.setEnabled(false);
            } else {
                myViewHolder.fillText.setVisibility(View.GONE);
                myViewHolder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinIcon, colorMain));
                myViewHolder.joinImage.setEnabled(true);
            }
            // A new listener per bind ties the tap to this row's data and holder, which
            // GroupFullCallback later updates if the group turns out to be full.
            myViewHolder.joinImage.setOnClickListener(new JoinClickListener(this,data,myViewHolder));
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    // Only the gid is passed, as the number the confirm screen reads. The confirm screen works from that id alone.
                    intent.putExtra("gid", Integer.parseInt(data.getGid()));
                    context.startActivity(intent);
                }
            });
            AvatarLoader.loadAvatar(myViewHolder.avatar, Uri.parse(data.getCover()));
        } else if (holder instanceof GroupsAdapter.FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type, which is only logged.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                viewHolder = new MyViewHolder(inflater.inflate(R.layout.item_row_group, parent, false));
                break;
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return viewHolder;
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (GroupsAdapter.FooterViewHolder) holder;
        // The background and visibilities are reset on every bind because the footer holder is
        // reused across state changes.
        footerViewHolder.footerLayout.setBackgroundColor(Color.WHITE);
        // Each case sets all four views, so exactly one is visible (none for 1107) whatever the
        // previous state was.
        switch (footerState) {
            case 1103://加载中
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104://加载更多
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105://没有更多
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106://加载失败，点击重试
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                // Tapping retry only sends message 1103 to the handler; footerState stays 1106
                // until the caller calls setFooterState.
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107://全部隐藏
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Footer row holding the four alternative state views that bindFooter switches between.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Group row. rootView is the whole item view and takes the tap that opens the confirm screen,
     * while joinImage takes the join tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText, fillText, descText;
        public ImageView joinImage;
        public View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            fillText = itemView.findViewById(R.id.tv_fill);
            descText = itemView.findViewById(R.id.tv_desc);
            joinImage = itemView.findViewById(R.id.imv_join_group);
            rootView = itemView;
        }
    }

    /**
     * Replaces the list contents; a null list is ignored and leaves the current groups shown.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            groups.clear();
            groups.addAll(data);
            notifyDataSetChanged();
        }
    }

}
