/*
 * Backs a sectioned list for picking contacts to add to a group. setContacts copies letter-grouped
 * contacts, and buildSectionIndex flattens them into rows of letter headers and contact rows while
 * recording each letter's list position. getView draws a fixed top item at position 0, followed by
 * those rows. Tapping a contact flips the choose flag on its detail entity, adds or removes a
 * matching entry in the shared shareList, rebuilds selectedUids from rows and passes both lists to
 * the listener. Selection lives on the detail entities themselves, so selectUid and unselectUids
 * change those flags and selectedUids together, then redraw.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.GroupAllContactsEntity;
import com.zallalix.forum.entity.chat.GroupSelectContactsEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加群成员
 */

public class GroupContactsAdapter extends BaseAdapter implements SectionIndexer {
    public LayoutInflater inflater;
    public Context context;

    /**
     * Letter groups as last passed to setContacts; buildSectionIndex has to run after every change
     * so that rows matches them.
     */
    public List<GroupSelectContactsEntity.ContactsEntity> sourceContacts = new ArrayList<>();
    /**
     * Flattened list: each group adds one row carrying only a letter, then one row per contact
     * carrying only a detail entity; a row's list position is its index plus one because of the
     * top item.
     */
    public List<GroupAllContactsEntity> rows = new ArrayList<>();
    /**
     * Supplied by the caller and changed in place on each tap; entries are matched to contacts by
     * the contact uid turned into a string.
     */
    public List<ChatRecentlyEntity> shareList;

    /**
     * Rebuilt from the choose flags in rows after each tap, but only when a listener is set; its
     * size is what the ten-person cap checks.
     */
    public List<Integer> selectedUids = new ArrayList<>();//添加时选中的uid集合

    //用于记录每个分组的首字母的位置
    public Map<String, Integer> letterPositions = new HashMap<String, Integer>();
    //首字母集
    public String[] sectionLetters = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};

    //当前数据中出现的首字母
    public List<String> sectionHeaders = new ArrayList<>();

    /**
     * Receives the uid list and shareList after every tap that selects or deselects a contact.
     */
    public OnUserAddListener listener;

    /**
     * Created on the first tap on a contact whose max is 1, then reused for later taps.
     */
    public Custom2btnDialog dialog;

    public GroupContactsAdapter(Context context, List<ChatRecentlyEntity> shareList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.shareList = shareList;
    }

    @Override
    public int getCount() {
        // Counts rows plus the top item at position 0, so with no contacts the list still shows
        // one item.
        int count = 0;
        if (sourceContacts != null && sourceContacts.size() >= 0) {
            count = rows.size();
        }
        return count + 1; //多加一项，用于整个列表的头部布局
    }

    @Override
    public Object getItem(int position) {
        // getView reads straight from rows, so no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Walks back from the requested section to the nearest letter present in the data and
        // returns its list position. For example, with only A and D present, section 3 (C) falls
        // back past B to A and gives A's position. After a build "↑" is always present at position
        // 0, so the walk stops there; before any build the loop runs out and 0 is returned.
        int i = section;
        while (i >= 0) {
            if (sectionHeaders.contains(sectionLetters[i])) {
                return letterPositions.get(sectionLetters[i]);
            }
            i--;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0.
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Returns the live array, whose last slot buildSectionIndex may overwrite.
        return sectionLetters;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position == 0) { //列表头部添加群成员
            convertView = inflater.inflate(R.layout.item_group_contacts_top, parent, false);
        } else {
            // Shifted by one because position 0 is the top item.
            final GroupAllContactsEntity groupAllContactsEntity = rows.get(position - 1);
            if (StringUtils.isEmpty(groupAllContactsEntity.getLetter())) { //普通联系人元素
                convertView = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
                final ImageView sdvFace = convertView.findViewById(R.id.sdv_face);
                final TextView tvName = convertView.findViewById(R.id.tv_name);
                final View dividerShort = convertView.findViewById(R.id.divider_short);
                final View dividerLong = convertView.findViewById(R.id.divider_long);
                // This row is rows.get(position - 1), so rows.get(position) is the next row. A
                // following contact gets the short divider, while a following letter header, or
                // being the last row, gets the long one.
                if (rows.size() <= position) {
                    dividerLong.setVisibility(View.VISIBLE);
                    dividerShort.setVisibility(View.GONE);
                } else {
                    if (rows.get(position).getContactsDetailEntity() != null) {
                        dividerLong.setVisibility(View.GONE);
                        dividerShort.setVisibility(View.VISIBLE);
                    } else {
                        dividerLong.setVisibility(View.VISIBLE);
                        dividerShort.setVisibility(View.GONE);
                    }
                }
                final ImageView imvChoose = convertView.findViewById(R.id.imv_choose);
                final ContactsDetailEntity detail = groupAllContactsEntity.getContactsDetailEntity();
                AvatarLoader.loadImage(sdvFace, Uri.parse(detail.getAvatar()));
                tvName.setText(detail.getNickname());
                // An in_group of 0 shows the chosen or unchosen icon from the entity's flag; any
                // other value shows the already-added icon.
                if (detail.getIn_group() == 0) {
                    if (detail.isChoose()) {
                        imvChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                    } else {
                        imvChoose.setImageResource(R.mipmap.icon_round_unchoose);
                    }
                } else {
                    imvChoose.setImageResource(R.mipmap.icon_group_add_contacts_added);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.getIn_group() == 1) { //已添加的不能点击
                            return;
                        } else {
                            // A contact with max 1 cannot be chosen: the dialog says so, and its
                            // OK button only dismisses it.
                            if (detail.getMax() == 1) {
                                if (dialog == null) {
                                    dialog = new Custom2btnDialog(context);
                                }
                                dialog.showInfo("此用户加入的群数量已达上限", "知道了");
                                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            // Deselecting removes the first shareList entry whose uid string
                            // equals this contact's uid; the loop breaks right after removing,
                            // before iteration would go on.
                            if (detail.isChoose()) {
                                detail.setChoose(false);
                                imvChoose.setImageResource(R.mipmap.icon_round_unchoose);
                                for (ChatRecentlyEntity chatRecentlyEntity : shareList) {
                                    if (chatRecentlyEntity.getUid().equals(detail.getUid() + "")) {
                                        shareList.remove(chatRecentlyEntity);
                                        break;
                                    }
                                }
                            } else {
                                // The cap reads selectedUids as last rebuilt, so with ten already
                                // chosen an eleventh is refused; deselecting is never blocked.
                                if (selectedUids.size() >= 10) {
                                    Toast.makeText(context, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                detail.setChoose(true);
                                imvChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                                // Reuses an existing shareList entry with this uid so the same
                                // contact is not added twice.
                                ChatRecentlyEntity chatRecentlyEntity = null;
                                for (ChatRecentlyEntity chatRecentlyEntity2 : shareList) {
                                    if (chatRecentlyEntity2.getUid().equals(detail.getUid() + "")) {
                                        chatRecentlyEntity = chatRecentlyEntity2;
                                        break;
                                    }
                                }
                                if (chatRecentlyEntity == null) {
                                    chatRecentlyEntity = new ChatRecentlyEntity(detail.getUid() + "", detail.getNickname(), detail.getAvatar());
                                    shareList.add(chatRecentlyEntity);
                                }
                            }
                            if (listener != null) {
                                // Rebuilt from every row's choose flag rather than patched, so
                                // uids marked through selectUid or already chosen in the data also
                                // count.
                                selectedUids.clear();
                                for (GroupAllContactsEntity item : rows) {
                                    if (item.getContactsDetailEntity() != null && item.getContactsDetailEntity().isChoose()) {
                                        selectedUids.add(item.getContactsDetailEntity().getUid());
                                    }
                                }
                                listener.onUserAdd(selectedUids, shareList);
                            }
                        }
                    }
                });
            } else { //首字母标签
                // A header row shows only the group letter and has no click handling.
                convertView = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
                final TextView tvLetter = convertView.findViewById(R.id.tv_letter);
                tvLetter.setText(groupAllContactsEntity.getLetter());
            }
        }
        return convertView;
    }


    /**
     * 用户添加监听器
     */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> addUids, List<ChatRecentlyEntity> addList);
    }

    public void setListener(OnUserAddListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the groups, rebuilds rows and letter positions, then redraws; selectedUids is kept,
     * while choose flags come from the new entities.
     */
    public void setContacts(List<GroupSelectContactsEntity.ContactsEntity> datas) {
        if (sourceContacts != null) {
            sourceContacts.clear();
        }
        sourceContacts.addAll(datas);
        buildSectionIndex();
        notifyDataSetChanged();
    }

    /**
     * Marks a contact as selected from outside the list. It adds the uid once and sets choose on
     * every row with that uid, without touching shareList or calling the listener.
     */
    public void selectUid(int uid) {
        if (!selectedUids.contains(uid)) {
            selectedUids.add(uid);
        }
        for (GroupAllContactsEntity groupAllContactsEntity : rows) {
            if (groupAllContactsEntity.getContactsDetailEntity() != null) {
                if (uid == groupAllContactsEntity.getContactsDetailEntity().getUid()) {
                    groupAllContactsEntity.getContactsDetailEntity().setChoose(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the detail entities for selected uids in row order, so the result follows letter
     * order rather than selection order; selected uids with no row in the current data are left
     * out.
     */
    public List<ContactsDetailEntity> getSelectedContacts() {
        List<ContactsDetailEntity> contactsDetailEntities = new ArrayList<>();
        for (GroupAllContactsEntity entity : rows) {
            if (entity.getContactsDetailEntity() != null) {
                if (selectedUids.contains(entity.getContactsDetailEntity().getUid())) {
                    contactsDetailEntities.add(entity.getContactsDetailEntity());
                }
            }
        }
        return contactsDetailEntities;
    }

    public List<Integer> getSelectedUidList () {
        // Returns the live list, so callers share the adapter's own state.
        return selectedUids;
    }

    /**
     * Walks the groups in order, adding a header row and then its contacts, and counts list
     * positions in index so that each letter maps to its header's position. Example: A with two
     * contacts, then B, gives rows [A, c1, c2, B, ...], with A at position 1 and B at position 4,
     * and the top item at 0.
     */
    public final void buildSectionIndex() {
        sectionHeaders.clear();
        sectionHeaders.clear();
        letterPositions.clear();
        rows.clear();
        // The top item is registered under the first section symbol at position 0, which is where
        // getPositionForSection stops walking.
        sectionHeaders.add(sectionLetters[0]);
        letterPositions.put(sectionLetters[0], 0);

        int index = 0;
        List<String> sectionLettersList = Arrays.asList(sectionLetters);
        for (int i = 0; i < sourceContacts.size(); i++) {
            String letter = sourceContacts.get(i).getLetter();
            // If the last group's letter is not among the section symbols, it takes over the
            // array's final slot so that group can still be reached from the index; the change
            // stays in the array for later builds.
            if (i == sourceContacts.size() - 1 && !sectionLettersList.contains(letter)) {
                sectionLetters[sectionLetters.length - 1] = letter;
            }
            GroupAllContactsEntity letterEntity = new GroupAllContactsEntity();
            letterEntity.setLetter(letter);
            rows.add(letterEntity);
            // Pre-increment puts the header one past the previous group's last contact.
            letterPositions.put(letter, ++index);
            sectionHeaders.add(letter);
            for (int j = 0; j < sourceContacts.get(i).getList().size(); j++) {
                GroupAllContactsEntity contactsEntity = new GroupAllContactsEntity();
                contactsEntity.setContactsDetailEntity(sourceContacts.get(i).getList().get(j));
                rows.add(contactsEntity);
                index++;
            }
        }
    }

    /**
     * Clears selection for the given uids in both selectedUids and the rows' choose flags, then
     * redraws; null input does nothing.
     */
    public void unselectUids(List<Integer> unselectUids) {
        if (unselectUids != null) {
            for (Integer uid : unselectUids) {
                if (selectedUids.contains(uid)) {
                    // uid is an Integer, so remove(Object) runs and drops that value, not the
                    // element at that index.
                    selectedUids.remove(uid);
                }
            }
            for (GroupAllContactsEntity groupAllContactsEntity : rows) {
                if (groupAllContactsEntity.getContactsDetailEntity() != null) {
                    if (unselectUids.contains(groupAllContactsEntity.getContactsDetailEntity().getUid())) {
                        groupAllContactsEntity.getContactsDetailEntity().setChoose(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

}
