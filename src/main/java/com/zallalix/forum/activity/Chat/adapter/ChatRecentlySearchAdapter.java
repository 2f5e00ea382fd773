/*
 * Builds the chat picker's search results from three sources held in memory: recent chats,
 * contacts and groups, each turned into ChatRecentlyEntity rows by its setter. The source setters
 * do not refresh the list; only filter rebuilds results and notifies, so data must be set before
 * filter runs for it to appear. Binding reads results together with originUids, selectedUids and
 * multiChoose, whose setters redraw at once.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of the chat picker (SearchRecyclerView): recent chats, contacts and groups whose
 * name holds the typed text, one row each uid. A group's uid is its im group id (type 1), as the
 * group share list builds it. A tap sends message 3 with the entity to the host's handler and 101
 * to the search view's handler, which clears the input. Uids of the origin data (already in the
 * group or already chosen by the caller) are shown as chosen and can't be tapped.
 */
public class ChatRecentlySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Handler viewHandler;
    /**
     * May stay null; a tap then only sends 101 to viewHandler.
     */
    private Handler handler;
    private boolean multiChoose;
    /**
     * Not final because setRecentlyData replaces it with the caller's list, which is kept by
     * reference, not copied.
     */
    private List<ChatRecentlyEntity> recently = new ArrayList<>();
    private final List<ChatRecentlyEntity> contacts = new ArrayList<>();
    private final List<ChatRecentlyEntity> groups = new ArrayList<>();
    private final List<ChatRecentlyEntity> results = new ArrayList<>();
    /**
     * Uids shown chosen and half transparent in multi-choose mode.
     */
    private final List<String> originUids = new ArrayList<>();
    private final List<String> selectedUids = new ArrayList<>();

    public ChatRecentlySearchAdapter(Context context, Handler viewHandler) {
        this.context = context;
        this.viewHandler = viewHandler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setMultiChoose(boolean multiChoose) {
        this.multiChoose = multiChoose;
        notifyDataSetChanged();
    }

    /**
     * uids must not be null, as addAll would throw.
     */
    public void setOriginData(List<String> uids) {
        originUids.clear();
        originUids.addAll(uids);
        notifyDataSetChanged();
    }

    public void setSelectedData(List<ChatRecentlyEntity> selected) {
        selectedUids.clear();
        for (ChatRecentlyEntity entity : selected) {
            selectedUids.add(entity.getUid());
        }
        notifyDataSetChanged();
    }

    public void setRecentlyData(List<ChatRecentlyEntity> recently) {
        this.recently = recently == null ? new ArrayList<>() : recently;
    }

    /**
     * data must not be null. Fixed entries come first and use target_val as uid; lettered entries
     * follow, with getUid() turned into a string by + "" so all uids compare as strings.
     */
    public void setChatData(ResultContactsEntity.ContactsDataEntity data) {
        contacts.clear();
        if (data.getFixed() != null) {
            for (ResultContactsEntity.ContactsDataEntity.FixedEntity fixed : data.getFixed()) {
                contacts.add(new ChatRecentlyEntity(fixed.getTarget_val(), fixed.getNickname(), fixed.getAvatar()));
            }
        }
        if (data.getList() != null) {
            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity letter : data.getList()) {
                // A letter with no list is skipped rather than ending the loop.
                if (letter.getList() == null) {
                    continue;
                }
                for (ContactsDetailEntity detail : letter.getList()) {
                    contacts.add(new ChatRecentlyEntity(detail.getUid() + "", detail.getNickname(), detail.getAvatar()));
                }
            }
        }
    }

    /**
     * groupList must not be null; an empty list clears the groups.
     */
    public void setGroupData(List<MyGroupEntity.MyGroupList.MyGroupData> groupList) {
        groups.clear();
        for (MyGroupEntity.MyGroupList.MyGroupData group : groupList) {
            groups.add(new ChatRecentlyEntity(group.getIm_group_id(), group.getName(), group.getCover(), 1));
        }
    }

    /** Keeps the rows whose name holds the text (trimmed), recent chats first; empty text keeps none. */
    public void filter(String text) {
        results.clear();
        // Trimming means text of only spaces matches nothing, like null.
        String key = text == null ? "" : text.trim();
        if (!key.isEmpty()) {
            List<String> uids = new ArrayList<>();
            // Source order gives recent chats priority: a uid seen there hides later contact or
            // group rows with the same uid. Example: with key "ab", a recent chat uid 7 named
            // "abc", a contact uid 7 named "xab" and a group g1 named "ab" give two rows, 7 from
            // recent chats and g1.
            for (List<ChatRecentlyEntity> source : java.util.Arrays.asList(recently, contacts, groups)) {
                for (ChatRecentlyEntity entity : source) {
                    // contains is case sensitive and matches anywhere in the nickname; rows with a
                    // null nickname never match.
                    if (entity.getNickname() != null && entity.getNickname().contains(key) && !uids.contains(entity.getUid())) {
                        uids.add(entity.getUid());
                        results.add(entity);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used and the
        // views are looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_recently, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatRecentlyEntity entity = results.get(position);
        ImageView chooseView = holder.itemView.findViewById(R.id.iv_choose);
        AvatarLoader.loadAvatar((ImageView) holder.itemView.findViewById(R.id.img_fans_avatar), entity.getAvatar());
        ((TextView) holder.itemView.findViewById(R.id.tv_fans_name)).setText(entity.getNickname());
        // Checked in both modes, so an origin row cannot be tapped even when the choose icon is
        // hidden.
        boolean origin = originUids.contains(entity.getUid());
        if (multiChoose) {
            // Origin rows always show the selected icon; other rows show it only when their uid is
            // in selectedUids, which changes only through setSelectedData, so a tap does not flip
            // it here.
            boolean chosen = origin || selectedUids.contains(entity.getUid());
            chooseView.setImageResource(chosen ? R.mipmap.icon_group_add_contacts_selected : R.mipmap.icon_round_unchoose);
            chooseView.setAlpha(origin ? 0.5f : 1f);
            chooseView.setVisibility(View.VISIBLE);
        } else {
            chooseView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (origin) {
                return;
            }
            if (handler != null) {
                // Message what 3 carries the ChatRecentlyEntity as obj; the host decides what the
                // tap does with it.
                handler.sendMessage(Message.obtain(handler, 3, entity));
            }
            viewHandler.sendEmptyMessage(101);
        });
    }
}
