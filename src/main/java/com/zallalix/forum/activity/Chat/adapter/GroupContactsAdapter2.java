/*
 * Backs a contact picker list for a group: row 0 always shows the current user as group owner, and
 * every later row comes from a flat list built from letter-grouped contacts, with one header row
 * per letter followed by that letter's contacts. setContacts copies the groups, rebuilds the flat
 * rows and the letter-to-row map through buildSectionIndex, then refreshes the view. Tapping a
 * contact row flips its choose flag, refuses an eleventh pick, and, when a listener is set,
 * rebuilds selectedUids from all rows and hands it on. The section index lets a fast-scroll bar
 * jump to a letter's header row.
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
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import user.UserManager;

public class GroupContactsAdapter2 extends BaseAdapter implements SectionIndexer {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Groups as passed to setContacts; each group has a letter and its list of contacts.
     */
    public List<GroupSelectContactsEntity.ContactsEntity> contactsList;
    /**
     * Flattened rows built by buildSectionIndex; items index i is drawn at adapter position i + 1
     * because of the owner row.
     */
    public List<GroupAllContactsEntity> items;
    public OnUserAddListener listener;
    public List<Integer> selectedUids; //选择的联系人uids
    /**
     * Maps a letter to the adapter position of its header row; "↑" maps to 0, the owner row.
     */
    public Map<String, Integer> sectionPositions;
    /**
     * Letters offered to the fast-scroll bar; buildSectionIndex may overwrite the final slot with
     * the last group's letter.
     */
    public String[] sectionLetters = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    /**
     * Letters that actually got a header row in the last build, plus "↑".
     */
    public List<String> addedLetters;

    public GroupContactsAdapter2(Context context) {
        contactsList = new ArrayList<>();
        items = new ArrayList<>();
        selectedUids = new ArrayList<>();
        sectionPositions = new HashMap<>();
        addedLetters = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setContacts(List<GroupSelectContactsEntity.ContactsEntity> contacts) {
        if (contactsList != null) {
            contactsList.clear();
        }
        // contacts must not be null, since ArrayList.addAll throws on a null collection.
        contactsList.addAll(contacts);
        // Rows are rebuilt before the refresh so getCount and getView read the new items.
        buildSectionIndex();
        notifyDataSetChanged();
    }

    public List<ContactsDetailEntity> getSelectedContacts() {
        List<ContactsDetailEntity> contacts = new ArrayList<>();
        for (GroupAllContactsEntity entity : items) {
            // A row counts only if it holds a contact whose uid is in selectedUids; header rows
            // have no contact and are skipped.
            if (entity.getContactsDetailEntity() != null && selectedUids.contains(entity.getContactsDetailEntity().getUid()))
                contacts.add(entity.getContactsDetailEntity());
        }
        return contacts;
    }

    public List<Integer> getSelectedUids() {
        return selectedUids;
    }


    @Override
    public int getCount() {
        // One extra row for the owner at position 0.
        return (contactsList != null && contactsList.size() >= 0 ? items.size() : 0) + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        // The owner row gets no click listener and a hidden choose icon, so it can never be
        // selected.
        if (position == 0) {
            // 第0行为当前用户（群主）
            rootView = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
            ImageView sdv_face = rootView.findViewById(R.id.sdv_face);
            TextView tv_name = rootView.findViewById(R.id.tv_name);
            ImageView imv_choose = rootView.findViewById(R.id.imv_choose);
            View shortDivider = rootView.findViewById(R.id.divider_short);
            View longDivider = rootView.findViewById(R.id.divider_long);
            AvatarLoader.loadAvatar(sdv_face, Uri.parse(UserManager.getInstance().getAvatar()));
            tv_name.setText(UserManager.getInstance().getUserName() + "(群主)");
            imv_choose.setVisibility(View.INVISIBLE);
            longDivider.setVisibility(View.VISIBLE);
            shortDivider.setVisibility(View.GONE);

        } else {
            // Subtract one to skip the owner row.
            GroupAllContactsEntity entity = items.get(position - 1);
            // A non-empty letter marks a header row; contact rows are created without a letter.
            if (!StringUtils.isEmpty(entity.getLetter())) {
                rootView = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
                TextView tv_letter = rootView.findViewById(R.id.tv_letter);
                tv_letter.setText(entity.getLetter());
            } else {
                rootView = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
                ImageView sdv_face = rootView.findViewById(R.id.sdv_face);
                TextView tv_name = rootView.findViewById(R.id.tv_name);
                View shortDivider = rootView.findViewById(R.id.divider_short);
                View longDivider = rootView.findViewById(R.id.divider_long);
                // items.get(position) is the row after this one; a long divider is shown when this
                // is the last row or the next row is a header, a short one when the next row is
                // another contact.
                if (items.size() <= position) {
                    longDivider.setVisibility(View.VISIBLE);
                    shortDivider.setVisibility(View.GONE);
                } else {
                    if (items.get(position).getContactsDetailEntity() != null) {
                        longDivider.setVisibility(View.GONE);
                        shortDivider.setVisibility(View.VISIBLE);
                    } else {
                        longDivider.setVisibility(View.VISIBLE);
                        shortDivider.setVisibility(View.GONE);
                    }
                }

                final ImageView imv_choose = rootView.findViewById(R.id.imv_choose);
                final ContactsDetailEntity contact = entity.getContactsDetailEntity();
                if (null != contact) {
                    AvatarLoader.loadAvatar(sdv_face, Uri.parse(contact.getAvatar()));
                    tv_name.setText(contact.getNickname());
                    // The choose icon is set only for contacts with getIn_group() of 0; other
                    // contacts keep the layout's icon.
                    if (contact.getIn_group() == 0) {
                        if (contact.isChoose()) {
                            imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                        } else {
                            imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                        }
                    }

                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contact.isChoose()) {
                                contact.setChoose(false);
                                imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                            } else {
                                // Selecting is refused with a toast once selectedUids holds 10
                                // uids; deselecting has no limit.
                                if (selectedUids.size() >= 10) {
                                    Toast.makeText(context, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                contact.setChoose(true);
                                imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                            }

                            if (null != listener) {
                                // The list is rebuilt from every row's choose flag, so its order
                                // follows the row order, not the click order.
                                selectedUids.clear();
                                for (GroupAllContactsEntity entity : items) {
                                    if (entity.getContactsDetailEntity() != null && entity.getContactsDetailEntity().isChoose()) {
                                        selectedUids.add(entity.getContactsDetailEntity().getUid());
                                    }
                                }
                                listener.onUserAdd(selectedUids);
                            }
                        }
                    });
                }


            }
        }


        return rootView;
    }

    /**
     * Example: groups A with two contacts and C with one give items [A, a1, a2, C, c1] and
     * sectionPositions ↑→0, A→1, C→4, since position counts rows after the owner row.
     */
    public final void buildSectionIndex() {
        addedLetters.clear();
        addedLetters.clear();
        sectionPositions.clear();
        items.clear();
        addedLetters.add(sectionLetters[0]);
        sectionPositions.put(sectionLetters[0], 0);
        // Arrays.asList gives a view backed by the array, so contains reads the array as it
        // currently stands.
        List<String> currentSectionLetters = Arrays.asList(this.sectionLetters);
        int position = 0;
        String letter;
        GroupAllContactsEntity entity;
        GroupAllContactsEntity letterEntity;
        for (int i = 0; i < contactsList.size(); i++) {
            letter = contactsList.get(i).getLetter();
            if (i == contactsList.size() - 1) {
                // 最后一组的字母不在索引表中时，替换索引表的最后一项
                if (!currentSectionLetters.contains(letter)) {
                    sectionLetters[sectionLetters.length - 1] = letter;
                }
            }
            letterEntity = new GroupAllContactsEntity();
            letterEntity.setLetter(letter);
            items.add(letterEntity);
            position++;
            sectionPositions.put(letter, position);
            addedLetters.add(letter);
            for (int j = 0; j < contactsList.get(i).getList().size(); j++) {
                entity = new GroupAllContactsEntity();
                entity.setContactsDetailEntity(contactsList.get(i).getList().get(j));
                items.add(entity);
                position++;
            }
        }
    }

    public void setOnUserAddListener(OnUserAddListener listener) {
        this.listener = listener;
    }

    public interface OnUserAddListener {
        void onUserAdd(List<Integer> uids);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back from the requested section to the nearest letter that has a header; with no B
        // group, index 2 (B) falls back to A and returns 1, and 0 is returned if nothing matches.
        int position = 0;
        for (int m = sectionIndex; m >= 0; m--) {
            if (addedLetters.contains(sectionLetters[m])) {
                position = sectionPositions.get(sectionLetters[m]);
                break;
            }
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // The array itself is returned, including any slot replaced in buildSectionIndex.
        return sectionLetters;
    }
}
