/*
 * Lists recent contacts for choosing chat members, with one fixed header row at adapter position 0
 * and contacts after it, so the contact at list index k sits at position k + 1. Selection is kept
 * in two lists: selectedPositions holds adapter positions and is owned here, while
 * selectedEntities is the caller's own list, read and mutated in place. In single mode a tap sends
 * the tapped entity to the handler; in multi mode taps toggle selection, capped at 9 entities, and
 * notify the handler. Tapping the header opens ChatContactsActivity for a result, carrying the
 * current selection and share data.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatContactsActivity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多用户会话创建 联系人Adapter
 */
public class ChatRecentlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final String TAG = ChatRecentlyAdapter.class.getSimpleName();

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_CONTACT = 1204;
    public static final int TYPE_HEADER = 1205;

    public List<ChatRecentlyEntity> entities;
    /**
     * The caller's list object itself, so additions and removals here are visible to the caller,
     * and the header tap reads it.
     */
    public List<ChatRecentlyEntity> selectedEntities; //已选择的联系人
    /**
     * Stores adapter positions, that is entity index plus one, and binding checks it with
     * contains.
     */
    public List<Integer> selectedPositions; //已选择的联系人位置
    public Activity activity;
    public LayoutInflater inflater;
    public Handler handler;
    public boolean multiChoose; //是否多选
    public ShareEntity shareEntity;


    public ChatRecentlyAdapter(Activity activity, Handler handler, List<ChatRecentlyEntity> selectedEntities, ShareEntity shareEntity) {
        this.activity = activity;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
        // Own list; setData copies into it rather than keeping the caller's list.
        entities = new ArrayList<>();

        this.selectedEntities = selectedEntities;
        selectedPositions = new ArrayList<>();
        this.shareEntity = shareEntity;
    }

    /**
     * A null argument is ignored and the previous contacts stay; otherwise the contents are
     * replaced and the list fully refreshed.
     */
    public void setData(List<ChatRecentlyEntity> da) {
        if (da != null) {
            entities.clear();
            entities.addAll(da);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty contact list still yields 1 item.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_CONTACT;
        }
    }

    /**
     * 切换多选，单选模式
     */
    public void toggleMultiChoose() {
        multiChoose = !multiChoose;
        // Positions are cleared on every switch so no checkmarks carry over between modes.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * 判断是否为多用户选择模式
     */
    public boolean isMultiChoose() {
        return multiChoose;
    }

    /**
     * 设置已存在的联系人
     */
    public void selectMatchingContacts(List<ChatRecentlyEntity> exist) {
        // A null or empty list changes nothing and triggers no refresh.
        if (exist != null && exist.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                ChatRecentlyEntity entity = entities.get(i);
                for (int j = 0; j < exist.size(); j++) {
                    if (entity.getUid().equals(exist.get(j).getUid())) {
                        // Header offset: a match at entity index 2 records position 3.
                        selectedPositions.add(i + 1);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 已添加的联系人圈选
     */
    public void selectByUid(String uid) {
        // -1 marks no match.
        int position = -1;
        for (int i = 0; i < entities.size(); i++) {
            ChatRecentlyEntity chatRecentlyEntity = entities.get(i);
            if (uid.equals(chatRecentlyEntity.getUid())) {
                // Plus one for the header row.
                position = i + 1;
                break;
            }
        }
        // An unknown uid leaves the selection untouched; uid itself must not be null because
        // equals is called on it.
        if (position >= 0) {
            selectedPositions.add(position);
            notifyItemChanged(position);
        }
    }

    public void deselectByUid(String uid) {
        int position = -1;
        for (int i = 0; i < selectedPositions.size(); i++) {
            // Entries of 0 or below are skipped because position 0 is the header; the rest map
            // back to an entity by subtracting one, and only the first matching entry is removed.
            if (selectedPositions.get(i) > 0 && uid.equals(entities.get(selectedPositions.get(i) - 1).getUid())) {
                position = selectedPositions.get(i);
                // remove(int) here removes by index i, not by value.
                selectedPositions.remove(i);
                break;
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.contactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that come too quickly after the previous one.
                    if (ClickUtils.isFastClick()) { //防重复点击
                        return;
                    }
                    // Collects the uids of the caller's selected entities to pass to the contacts
                    // screen.
                    ArrayList<String> selected = new ArrayList<>();
                    for (ChatRecentlyEntity entity : selectedEntities) {
                        selected.add(entity.getUid());
                    }
                    // Message code 1000 goes to the handler before the contacts screen is started.
                    handler.sendEmptyMessage(1000);
                    Intent intent = new Intent(activity, ChatContactsActivity.class);
                    intent.putExtra("isMultiChoose",multiChoose);
                    intent.putExtra("entity", selected);
                    intent.putExtra("shareEntity", shareEntity);
                    // Request code 100; the result is delivered to the activity.
                    activity.startActivityForResult(intent, 100);
                }
            });
        } else if (viewHolder instanceof ContactViewHolder) {
            final ContactViewHolder holder = (ContactViewHolder) viewHolder;
            // Minus one skips the header row to reach the entity index.
            final ChatRecentlyEntity entity = entities.get(i - 1);
            AvatarLoader.loadAvatar(holder.avatarView, Uri.parse(entity.getUserAvatar()));
            //单选多选
            if (multiChoose) {
                // The checkmark follows selectedPositions only; the chooser icon is hidden
                // entirely in single mode.
                if (selectedPositions.contains(i)) {
                    holder.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                } else {
                    holder.chooseView.setImageResource(R.mipmap.icon_round_unchoose);
                }
                holder.chooseView.setVisibility(View.VISIBLE);
            } else {
                holder.chooseView.setVisibility(View.GONE);
            }
            //名称
            holder.nameView.setText(entity.getUserName());
            //点击事件
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMultiChoose()) {
                        // Deselect path: drops the position, then the first entity in the caller's
                        // list whose uid matches this row.
                        if (selectedPositions.contains(i)) {
                            // Integer.valueOf forces List.remove(Object), removing the position
                            // value; a plain int would remove by index instead.
                            selectedPositions.remove(Integer.valueOf(i));
                            for (int j = 0; j < selectedEntities.size(); j++) {
                                if (selectedEntities.get(j).getUid().equals(entity.getUid())) {
                                    selectedEntities.remove(j);
                                    break;
                                }
                            }
                        } else {
                            // The cap counts selectedEntities, which includes any contacts the
                            // caller put there beforehand; at 9 the tap shows a toast and changes
                            // nothing.
                            if (selectedEntities.size() >= 9) { //最多一次添加9个
                                Toast.makeText(activity, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            selectedPositions.add(i);
                            selectedEntities.add(entity);
                        }
                        // Rebinds only this row, then tells the handler with code 1 that the
                        // selection changed.
                        notifyItemChanged(i);
                        handler.sendEmptyMessage(1);
                    } else {
                        // Single mode: the tapped entity travels as the message object with code
                        // 100.
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = entity;
                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // An unknown view type is logged and null is returned.
        switch (viewType) {
            case TYPE_CONTACT:
                return new ContactViewHolder(inflater.inflate(R.layout.item_chat_recently, viewGroup, false));
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_chat_recently_header, viewGroup, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView chooseView;//多人选择
        public ImageView avatarView; //头像
        public TextView nameView; //名称
        public TextView bakNameView;


        public ContactViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.img_fans_avatar);
            nameView = itemView.findViewById(R.id.tv_fans_name);
            bakNameView = itemView.findViewById(R.id.tv_bak_name);
            chooseView = itemView.findViewById(R.id.iv_choose);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView contactView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            contactView = itemView.findViewById(R.id.tv_contact);
        }
    }

}
