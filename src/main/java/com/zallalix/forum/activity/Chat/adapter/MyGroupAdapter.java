/*
 * Shows the user's groups as a list followed by one footer row that reports paging state. The
 * owning screen fills the list through setData (replace) or addData (append) and drives the footer
 * through setFooterState. Each group row shows its name, cover and a review-status label, and a
 * tap opens either a pending-group screen or the group chat, depending on the status. Tapping the
 * footer in its retry state posts message 1103 to the Handler supplied at construction, which
 * leaves reloading to the owner.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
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
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.GroupsPendActivity;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "MyGroupAdapter";
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;

    public LayoutInflater inflater;
    public List<MyGroupEntity.MyGroupList.MyGroupData> data;
    public Context mContext;
    public Handler handler;
    /**
     * The footer starts in state 1103, which bindFooter shows as a progress bar, so the first bind
     * shows loading until setFooterState is called.
     */
    public int footerState = 1103;

    public MyGroupAdapter(Context context, Handler handler) {
        this.mContext = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Appends to the current rows and never clears them; a null batch is ignored and changes
     * nothing, while a non-null batch triggers a full refresh.
     */
    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 groups the count is 4, so position 3 gives
        // 3 + 1 == 4 and is TYPE_FOOTER, while positions 0 to 2 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public List<MyGroupEntity.MyGroupList.MyGroupData> getData() {
        return data;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer position is refreshed, so a state change rebinds the footer without
        // rebinding any group rows.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by onCreateViewHolder from the view type, decides whether this
        // is a group row or the footer.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // This does not go out of range, because only positions below data.size() get a
            // GroupViewHolder.
            MyGroupEntity.MyGroupList.MyGroupData item = data.get(position);
            groupViewHolder.name.setText(item.getName());
            AvatarLoader.loadImage(groupViewHolder.cover, Uri.parse(item.getCover()));
            // Statuses 2 and 3 each set their own text, colour, outlined background and 10sp size
            // on the same label view.
            if (item.getStatus() == 2) {
                groupViewHolder.status.setVisibility(View.VISIBLE);
                groupViewHolder.status.setText("已被拒");
                groupViewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.color_d33c3c));
                groupViewHolder.status.setBackgroundResource(R.drawable.corner_d33c3c_hollow);

                groupViewHolder.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (item.getStatus() == 3) {
                groupViewHolder.status.setVisibility(View.VISIBLE);
                groupViewHolder.status.setText("审核中");
                groupViewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffb627));
                groupViewHolder.status.setBackgroundResource(R.drawable.corner_ffb627_hollow);
                groupViewHolder.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                // Any other status hides the label; rows are recycled, so without this a row could
                // keep the label of an earlier group.
                groupViewHolder.status.setVisibility(View.GONE);
            }
            groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Statuses 2 and 3 share the pending-group screen, status 1 opens the chat,
                    // and any other status makes the tap do nothing.
                    switch (item.getStatus()) {
                        case 2:
                        case 3:
                            // The "tempGroupAvatar" preference is reset to an empty string before
                            // the pending screen opens, and that screen is given the group's gid.
                            PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
                            Intent intent1 = new Intent(mContext, GroupsPendActivity.class);
                            intent1.putExtra("groupId", item.getGid());
                            mContext.startActivity(intent1);
                            break;
                        case 1:
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            // chatType 2 is sent together with the IM group id, not the gid, as
                            // "uid", along with the group's name and cover.
                            intent.putExtra("chatType", 2);
                            intent.putExtra("nickname", item.getName());
                            intent.putExtra("uid", item.getIm_group_id());
                            intent.putExtra("headimagename", item.getCover());
                            mContext.startActivity(intent);
                            break;
                    }

                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        // Every case sets all four footer views, because a recycled footer may still show the
        // views of an earlier state; a footerState outside 1103 to 1106 leaves the views as they
        // were. These values are the ones NewMessageCommentAdapter names STATE_LOADING,
        // STATE_LOAD_MORE, STATE_NO_MORE and STATE_RETRY.
        switch (footerState) {
            case 1103:
                viewHolder.proFooter.setVisibility(View.VISIBLE);
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1104:
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry tap sends the loading value 1103 to the owner's Handler and
                        // does not change footerState itself; the owner is expected to call
                        // setFooterState.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new GroupViewHolder(inflater.inflate(R.layout.item_my_group, parent, false));

            case TYPE_FOOTER:
                return new MyGroupAdapter.FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                // An unknown view type is logged and yields null.
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public LinearLayout llFooter;
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        /**
         * This field hides ViewHolder's own itemView and is set to the same view in the
         * constructor.
         */
        public View itemView;
        public TextView name;
        public ImageView cover;
        public TextView status;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = itemView.findViewById(R.id.name);
            cover = itemView.findViewById(R.id.iv_avater);
            status = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Replaces the whole list with the new batch; a null argument leaves the current rows and the
     * display unchanged.
     */
    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }
}
