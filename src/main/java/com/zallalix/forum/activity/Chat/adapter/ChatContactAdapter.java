/*
 * Shows a contact picker: row 0 is a pinned row built from the first fixed contact, and every
 * later row n shows contacts[n-1]. In multi-choose mode a tap toggles the row. selectedPositions
 * records the adapter position so the check icon can be drawn, and the caller's recentlyChatted
 * list gains or loses the matching entity. Picks are capped so that they plus existingUids stay
 * under 9, and each toggle sends message 1 to the handler. In single mode a tap sends message 100
 * carrying the chosen entity. The pinned row's contact text opens ShareGroupActivity for a result,
 * and SectionIndexer maps first letters to rows.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ShareGroupActivity;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * The two view types only need to differ from each other; getItemViewType picks TYPE_TOP for
     * position 0 alone.
     */
    public final static int TYPE_CONTACT = 1204;
    public final static int TYPE_TOP = 1205;
    public Activity activity;
    public LayoutInflater inflater;
    public List<AllContactsEntity> contacts;
    public List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedContacts;
    /**
     * This is the caller's list, changed in place by clicks. Its size is the current pick count
     * used for the cap and passed as chooseNum.
     */
    public List<ChatRecentlyEntity> recentlyChatted;
    /**
     * Holds adapter positions, not contact indexes: 0 is the pinned row and n is contacts[n-1].
     */
    public List<Integer> selectedPositions;
    /**
     * Filled only by updateSelectedUids and read only when ShareGroupActivity is opened.
     */
    public List<String> selectedUids;
    public Handler handler;
    public boolean multiChoose; // 是否支持多选
    /**
     * Uids drawn with the "added" icon and made unclickable. Its size lowers the pick cap.
     */
    public ArrayList<String> existingUids;
    public ShareEntity shareEntity;

    public ChatContactAdapter(Activity activity, boolean multi, Handler handler, List<ChatRecentlyEntity> recentlyEntities, ArrayList<String> existingUids, ShareEntity shareEntity) {
        this.activity = activity;
        this.handler = handler;
        this.multiChoose = multi;
        inflater = LayoutInflater.from(activity);
        contacts = new ArrayList<>();
        fixedContacts = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        selectedUids = new ArrayList<>();
        this.recentlyChatted = recentlyEntities;
        this.existingUids = existingUids;
        this.shareEntity = shareEntity;
    }

    @Override
    public int getItemCount() {
        // The extra row is the pinned row, so the count is 1 even with no contacts.
        return contacts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_CONTACT;
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        int firstPosition = -1;
        if (getItemCount() > 1) {
            for (int i = 1; i < getItemCount(); i++) {
                String sortStr = contacts.get(i - 1).getLetter();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    firstPosition = i;
                    break;
                }
            }
        }
        return firstPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        // position is an adapter position, so the contact sits at position - 1. The section is the
        // char code of its letter's first character.
        return contacts.get(position - 1).getLetter().charAt(0);
    }

    @Override
    public String[] getSections() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopHolder) {
            final TopHolder topHolder = (TopHolder) holder;
            // Only fixedContacts[0] is shown. With no fixed contacts, this branch sets no text,
            // image or listeners.
            if (fixedContacts != null && fixedContacts.size() > 0) {
                topHolder.nameView.setText("" + fixedContacts.get(0).getNickname());
                AvatarLoader.loadImage(topHolder.avatarView, "" + fixedContacts.get(0).getAvatar());
                if (multiChoose) {
                    // The selected or unselected icon is set first so that the "added" icon below
                    // can override it.
                    if (selectedPositions.contains(position)) {
                        topHolder.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                    } else {
                        topHolder.chooseView.setImageResource(R.mipmap.icon_round_unchoose);
                    }
                    if (existingUids.contains(fixedContacts.get(0).getTarget_val())) {
                        topHolder.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_added);
                        // A disabled layout delivers no click, so existing members can't be
                        // toggled. It is re-enabled in the else branch because holders are reused
                        // for other rows.
                        topHolder.adminLayout.setEnabled(false);
                    } else {
                        topHolder.adminLayout.setEnabled(true);
                    }
                    topHolder.chooseView.setVisibility(View.VISIBLE);
                } else {
                    topHolder.chooseView.setVisibility(View.GONE);
                }

                topHolder.adminLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (multiChoose) {
                            if (selectedPositions.contains(position)) {
                                // Boxing with Integer.valueOf makes List.remove drop the value,
                                // not the element at that index; remove(0) would drop whatever
                                // entry is first.
                                selectedPositions.remove(Integer.valueOf(position));
                                // Only the first recentlyChatted entry with the pinned contact's
                                // uid is removed.
                                for (int i = 0; i < recentlyChatted.size(); i++) {
                                    if (recentlyChatted.get(i).getUid().equals(fixedContacts.get(0).getTarget_val())) {
                                        recentlyChatted.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                // The cap counts existing members. With 3 in existingUids, a pick
                                // is accepted only while recentlyChatted has fewer than 6 entries.
                                // The 7th attempt shows the toast and returns before any redraw or
                                // message.
                                if (recentlyChatted.size() < (9 - existingUids.size())) {
                                    selectedPositions.add(Integer.valueOf(position));
                                    recentlyChatted.add(new ChatRecentlyEntity(fixedContacts.get(0).getTarget_val(), fixedContacts.get(0).getNickname(), fixedContacts.get(0).getAvatar()));
                                } else {
                                    Toast.makeText(activity, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Redraws just this row so its icon matches selectedPositions, then
                            // tells the handler with what 1 that the selection changed.
                            notifyItemChanged(position);
                            handler.sendEmptyMessage(1);
                        } else {
                            // Single mode keeps no selection state. The picked entity goes to the
                            // handler as message 100.
                            Message message = new Message();
                            message.what = 100;
                            message.obj = new ChatRecentlyEntity(fixedContacts.get(0).getTarget_val(), fixedContacts.get(0).getNickname(), fixedContacts.get(0).getAvatar());
                            handler.sendMessage(message);
                        }
                    }
                });
                topHolder.contactView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are ignored so the activity is not started twice.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        handler.sendEmptyMessage(1000);
                        // Joins existing members and the uids last given to updateSelectedUids
                        // into one list, so the next screen receives both.
                        ArrayList<String> strings = new ArrayList<>();
                        strings.addAll(existingUids);
                        strings.addAll(selectedUids);
                        Intent intent = new Intent(activity, ShareGroupActivity.class);
                        intent.putExtra("isMultiChoose", multiChoose);
                        intent.putExtra("entity", strings);
                        intent.putExtra("chooseNum", recentlyChatted.size());
                        intent.putExtra("shareEntity", shareEntity);
                        // Request code 100; the result comes back to the hosting activity, not to
                        // this adapter.
                        activity.startActivityForResult(intent, 100);
                    }
                });
            }

        } else {
            final ContactHolder holder1 = (ContactHolder) holder;
            final AllContactsEntity entity = contacts.get(position - 1); // 减一！！！！！

            // The letter header appears only on entries flagged isLetter; other rows hide it
            // because holders are reused.
            if (entity.isLetter()) {
                holder1.letterView.setVisibility(View.VISIBLE);
                holder1.letterView.setText(entity.getLetter());
            } else {
                holder1.letterView.setVisibility(View.GONE);
            }

            if (multiChoose) {
                if (selectedPositions.contains(position)) {
                    holder1.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                } else {
                    holder1.chooseView.setImageResource(R.mipmap.icon_round_unchoose);
                }
                // user_id is turned into a string so it can be compared with the string uids in
                // existingUids.
                if (isExisting(entity.getContactsDetailEntity().getUser_id() + "")) {
                    holder1.chooseView.setImageResource(R.mipmap.icon_group_add_contacts_added);
                    holder1.itemLayout.setEnabled(false);
                } else {
                    holder1.itemLayout.setEnabled(true);
                }
                holder1.chooseView.setVisibility(View.VISIBLE);
            } else {
                holder1.chooseView.setVisibility(View.GONE);
            }

            // contacts.get(position) is the next contact, because this row shows position - 1. At
            // position 3, contacts[2] is shown and contacts[3] is checked. The divider shows
            // unless the next entry starts a letter group, and the last row (position ==
            // contacts.size()) has none.
            if (position < contacts.size()) {
                if (!contacts.get(position).isLetter()) {
                    holder1.divider.setVisibility(View.VISIBLE);
                } else {
                    holder1.divider.setVisibility(View.GONE);
                }
            } else {
                holder1.divider.setVisibility(View.GONE);
            }


            AvatarLoader.loadImage(holder1.avatarView, "" + entity.getContactsDetailEntity().getAvatar());
            holder1.nameView.setText("" + entity.getContactsDetailEntity().getNickname());
            String bakName = entity.getContactsDetailEntity().getShow_name();
            // The second name line appears only when show_name is non-empty, prefixed with a
            // string resource.
            if (StringUtils.isEmpty(bakName)) {
                holder1.bakNameView.setVisibility(View.GONE);
            } else {
                holder1.bakNameView.setVisibility(View.VISIBLE);
                holder1.bakNameView.setText(activity.getResources().getString(R.string.text_bak_name) + bakName);
            }

            holder1.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int uid = entity.getContactsDetailEntity().getUser_id();
                    // The uid becomes a string so it matches ChatRecentlyEntity.getUid() when
                    // removing below.
                    String userId = uid + "";
                    String nickName = entity.getContactsDetailEntity().getNickname();
                    // An empty or null nickname or avatar becomes "" so the entity never carries
                    // null for them.
                    if (StringUtils.isEmpty(nickName)) {
                        nickName = "";
                    }
                    String avatar = entity.getContactsDetailEntity().getAvatar();
                    if (StringUtils.isEmpty(avatar)) {
                        avatar = "";
                    }
                    if (multiChoose) {
                        // This is the same toggle, cap and message flow as the pinned row,
                        // matching on userId.
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove(Integer.valueOf(position));
                            for (int i = 0; i < recentlyChatted.size(); i++) {
                                if (recentlyChatted.get(i).getUid().equals(userId)) {
                                    recentlyChatted.remove(i);
                                    break;
                                }
                            }
                        } else {
                            if (recentlyChatted.size() < (9 - existingUids.size())) {
                                selectedPositions.add(Integer.valueOf(position));
                                recentlyChatted.add(new ChatRecentlyEntity(userId, nickName, avatar));
                            } else {
                                Toast.makeText(activity, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        notifyItemChanged(position);
                        handler.sendEmptyMessage(1);
                    } else {
                        Message message = new Message();
                        message.what = 100;
                        message.obj = new ChatRecentlyEntity(userId, nickName, avatar);
                        handler.sendMessage(message);
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewInt) {
        // viewInt is the value returned by getItemViewType, so only position 0 gets the top
        // layout.
        if (viewInt == TYPE_TOP) {
            return new TopHolder(inflater.inflate(R.layout.item_chat_contact_top, viewGroup, false));
        } else {
            return new ContactHolder(inflater.inflate(R.layout.item_chat_contact_detail, viewGroup, false));
        }
    }


    /**
     * Both lists are copied into the adapter's own lists, and null counts as empty.
     * selectedPositions and recentlyChatted are not touched, and every row is redrawn.
     */
    public void updateData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixed, List<AllContactsEntity> entities) {
        fixedContacts.clear();
        if (fixed != null) {
            fixedContacts.addAll(fixed);
        }
        contacts.clear();
        if (entities != null) {
            contacts.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks a row as selected by uid from outside, without touching recentlyChatted.
     * fixedContacts[0] is read first, so at least one fixed contact must be loaded. Otherwise the
     * first contact with that user_id is found and stored as index + 1. An unknown uid changes
     * nothing.
     */
    public void selectContact(String uid) {
        int position = -1;
        if (fixedContacts.get(0).getTarget_val().equals(uid)) {  // 置顶联系人
            position = 0;
        } else {
            for (int i = 0; i < contacts.size(); i++) {
                if (uid.equals(contacts.get(i).getContactsDetailEntity().getUser_id() + "")) {
                    position = i + 1;
                    break;
                }
            }
        }
        if (position >= 0) {
            selectedPositions.add(Integer.valueOf(position));
            notifyItemChanged(position);
        }
    }

    public void unselectContact(String uid) {
        int position = -1;
        // Calling equals on uid lets a null target_val simply not match.
        if (uid.equals(fixedContacts.get(0).getTarget_val())) {  // 置顶联系人
            position = 0;
            // Integer.valueOf removes the value 0, not the first list element.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            for (int i = 0; i < selectedPositions.size(); i++) {
                // Stored positions are mapped back to contacts with - 1, and the pinned row's 0 is
                // skipped so it never reads contacts[-1].
                if (selectedPositions.get(i) > 0 && uid.equals(contacts.get(selectedPositions.get(i) - 1).getContactsDetailEntity().getUser_id() + "")) {
                    position = selectedPositions.get(i);
                    // Removing by index is right here because i is the loop index into
                    // selectedPositions.
                    selectedPositions.remove(i);
                    break;
                }
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces the list with the given entities' uids; null or empty input leaves it empty.
     */
    public void updateSelectedUids(List<ChatRecentlyEntity> newEntity) {
        selectedUids.clear();
        if (newEntity != null && newEntity.size() > 0) {
            for (ChatRecentlyEntity entity : newEntity) {
                selectedUids.add(entity.getUid());
            }
        }
    }

    /**
     * Views of the pinned row: adminLayout takes selection taps and contactView opens
     * ShareGroupActivity.
     */
    public class TopHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public ImageView chooseView;
        public TextView contactView;
        public RelativeLayout adminLayout;

        public TopHolder(View itemView) {
            super(itemView);
            adminLayout = (RelativeLayout) itemView.findViewById(R.id.rl_admin);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_fans_name);
            chooseView = (ImageView) itemView.findViewById(R.id.iv_choose);
            contactView = (TextView) itemView.findViewById(R.id.tv_contact);
        }
    }


    /**
     * Views of a contact row. itemLayout takes taps and is disabled for existing members.
     */
    public class ContactHolder extends RecyclerView.ViewHolder {
        public TextView letterView;
        public ImageView avatarView;
        public ImageView chooseView;
        public TextView nameView;
        public TextView bakNameView;
        public RelativeLayout itemLayout;
        public View divider;

        public ContactHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_fans_name);
            bakNameView = (TextView) itemView.findViewById(R.id.tv_bak_name);
            letterView = (TextView) itemView.findViewById(R.id.tv_letter);
            divider = itemView.findViewById(R.id.line);
            chooseView = (ImageView) itemView.findViewById(R.id.iv_choose);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        }
    }


    /**
     * A linear scan using equals, so uid must not be null.
     */
    public final boolean isExisting(String uid) {
        for (String existingUid : existingUids) {
            if (uid.equals(existingUid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only contacts are emptied; the pinned row stays, so getItemCount becomes 1.
     */
    public void clearContacts() {
        contacts.clear();
        notifyDataSetChanged();
    }
}
