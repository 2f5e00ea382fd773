/*
 * Shows the user's groups as rows that can be picked for sharing and reports choices to the caller
 * through a Handler. In multi-select mode a tap toggles the row and keeps two views of the
 * selection in step: selectedPositions for drawing icons, and the caller's shareList for the
 * result; it then sends message 1. Otherwise a tap sends message 100 carrying the chosen group.
 * setData replaces the rows and rebuilds selectedPositions from shareList, while addData only
 * appends.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class ShareGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<MyGroupEntity.MyGroupList.MyGroupData> groups;
    public Handler handler;
    public static final String TAG = "MyGroupAdapter";
    public static final int MSG_REMOVE_GROUP = 1203;
    public static final int MSG_ADD_GROUP = 1204;
    /**
     * Adapter positions of selected rows, valid only for the current order of groups.
     */
    public List<Integer> selectedPositions;//选中的位置
    public boolean multiSelect;//是否可多选，如果可多选，则选择时不跳转
    /**
     * Owned by the caller and changed in place; group entries use the group's im group id as their
     * uid.
     */
    public List<ChatRecentlyEntity> shareList;
    /**
     * Ids of groups already added; their rows show the added icon and take no taps.
     */
    public List<String> addedGroupIds;
    public int reservedCount;//已被占用的位置

    public int defaultType = 1103;

    public ShareGroupAdapter(Context context, boolean multiSelect, Handler handler, List<ChatRecentlyEntity> shareList, ArrayList<String> addedGroupIds, int reservedCount) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        groups = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        this.multiSelect = multiSelect;
        this.shareList = shareList;
        this.addedGroupIds = addedGroupIds;
        this.reservedCount = reservedCount;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public List<MyGroupEntity.MyGroupList.MyGroupData> getData() {
        return groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // viewType is ignored and every row uses the group layout, which the cast in
        // onBindViewHolder relies on.
        viewHolder = new GroupViewHolder(inflater.inflate(R.layout.item_my_share_group,
                parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        MyGroupEntity.MyGroupList.MyGroupData entity = groups.get(position);
        viewHolder.nameText.setText(entity.getName());
        AvatarLoader.loadImage(viewHolder.avatarView, Uri.parse(entity.getCover()));
        if (multiSelect) {
            // selectedPositions holds adapter positions, not group ids, so setData rebuilds it from
            // shareList to match the new rows.
            if (selectedPositions.contains(position)) {
                viewHolder.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
            } else {
                viewHolder.chooseView.setImageResource(R.mipmap.icon_round_unchoose);
            }
            //已添加的群
            if (addedGroupIds.contains(entity.getIm_group_id())) {
                // Set after the selection icon so the added icon wins even for a selected
                // position; disabling root keeps its click listener from firing.
                viewHolder.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_added);
                viewHolder.root.setEnabled(false);
            } else {
                viewHolder.root.setEnabled(true);
            }
            viewHolder.chooseView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chooseView.setVisibility(View.GONE);
        }
        // The listener captures this bind's position and entity; notifyItemChanged below rebinds
        // the row with fresh ones.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (multiSelect) {
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove((Integer) position);
                        // Drops the first shareList entry whose uid equals this group's id.
                        for (int i = 0; i < shareList.size(); i++) {
                            if (shareList.get(i).getUid().equals(entity.getIm_group_id())) {
                                shareList.remove(i);
                                break;
                            }
                        }
                    } else {
                        // Nine slots are shared with already-added groups and reserved places.
                        // With two added groups and reservedCount 3, shareList may hold at most
                        // four entries before further picks are refused.
                        if (shareList.size() >= 9 - addedGroupIds.size() - reservedCount) {
                            Toast.makeText(context, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedPositions.add(position);
                        shareList.add(new ChatRecentlyEntity(entity.getIm_group_id(), entity.getName(), entity.getCover(), 1));
                    }
                    ShareGroupAdapter.this.notifyItemChanged(position);
                    // Message 1 carries no data, so the receiver reads shareList itself.
                    handler.sendEmptyMessage(1);
                } else {
                    // Single-select sends what 100 with a new entry for the tapped group and
                    // leaves shareList and selectedPositions untouched.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = new ChatRecentlyEntity(entity.getIm_group_id(), entity.getName(), entity.getCover(), 1);
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * A null list leaves everything unchanged. Each row whose group id appears as a uid in
     * shareList is marked selected, so picks made before a reload show again.
     */
    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> datas) {
        if (datas != null) {
            groups.clear();
            groups.addAll(datas);
            selectedPositions.clear();
            for (int i = 0; i < groups.size(); i++) {
                for (ChatRecentlyEntity share : shareList) {
                    if (share.getUid().equals(groups.get(i).getIm_group_id())) {
                        selectedPositions.add(i);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without rescanning shareList, so new rows show as unselected even if shareList names
     * them; positions of earlier rows stay valid.
     */
    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> datas) {
        if (datas != null) {
            groups.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView avatarView, chooseView;
        public View root;//整个view点击，多选的时候不用跳转根据这个来

        public GroupViewHolder(View root) {
            super(root);
            this.root = root;
            nameText = (TextView) root.findViewById(R.id.name);
            avatarView = (ImageView) root.findViewById(R.id.iv_avater);
            chooseView = (ImageView) root.findViewById(R.id.iv_choose);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View root) {
            super(root);

            progressBar = (ProgressBar) root.findViewById(R.id.pro_footer);
            noMoreText = (TextView) root.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) root.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) root.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) root.findViewById(R.id.ll_footer);
        }
    }
}
