/*
 * Backs a ListView contact picker with an A–Z side index. setSectionList or setContacts stores the
 * raw sections, and rebuildIndex flattens the plain contacts into letter-header rows and contact
 * rows while collecting AI service entries separately. getView then draws position 0 as a search
 * bar with an AI services strip, followed by the flattened rows. Selection state lives on each
 * ContactsDetailEntity and in selectedContacts. It is restored from the user ids in
 * BaseSettingUtils.integerList on every rebuild and is capped at ten by the click handlers, which
 * then refresh the list and notify contactSelectListener.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.my.SelectContactsEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Raw sections as supplied; rebuildIndex reads only the types "ai_services" and "contacts" and
     * skips any other type.
     */
    public List<SelectContactsEntity.ContactsSectionEntity> sectionList = new ArrayList<>();
    /**
     * Flattened rows built by rebuildIndex: each letter header is an entry with only its letter
     * set, followed by one entry per contact in that group. Adapter position p maps to index p -
     * 1, because position 0 is the top row.
     */
    public List<AllContactsEntity> allContacts = new ArrayList<>();
    /**
     * Filled only when aiServicesEnabled was true at rebuild time; these entries are drawn inside
     * the top row, not as adapter positions of their own.
     */
    public List<ContactsDetailEntity> aiServicesDetails = new ArrayList<>();//AI智能服务列表
    public LayoutInflater inflater;
    /**
     * Maps each section label to its adapter position; "↑" maps to 0, the top row.
     */
    public Map<String, Integer> sectionIndexMap = new HashMap<>();
    /**
     * Labels that getSections returns for the side index. rebuildIndex may overwrite the last slot
     * with a letter not found in this array, and that change stays across later rebuilds.
     */
    public String[] sections = new String[]{"↑", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "~"};
    /**
     * Labels actually present in the current data, always starting with "↑"; getPositionForSection
     * checks membership here.
     */
    public List<String> sectionLetters = new ArrayList<>();
    /**
     * Chosen contacts from both the AI services and the plain contacts; the click handlers refuse
     * new picks once this holds ten.
     */
    public List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    /**
     * User id to name for restored selections; rebuildIndex adds to it but does not clear it, and
     * the click handlers do not touch it.
     */
    public Map<Integer, String> selectedIdNames = new HashMap<>();
    public boolean aiServicesEnabled; // 是否支持AI服务

    public interface OnContactSelectedListener {
        void onContactSelected(ContactsDetailEntity contact);
    }

    public OnContactSelectedListener contactSelectListener; // 联系人选择监听
    public OnSearchClickListener searchClickListener;

    public interface OnSearchClickListener {
        void onSearchClick();
    }

    /**
     * Only the inflater is kept; the Context itself is not stored.
     */
    public ContactsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the data wholesale. The list is copied into sectionList, rebuildIndex re-derives
     * every row and selection from it, and then the view refreshes. A null list throws on addAll.
     */
    public void setSectionList(List<SelectContactsEntity.ContactsSectionEntity> list) {
        if (this.sectionList != null) {
            this.sectionList.clear();
        }

        // 添加所有数据
        this.sectionList.addAll(list);

        // 重新构建索引
        rebuildIndex();

        notifyDataSetChanged();
    }

    /**
     * The plain contacts list (letter groups, no AI services) shown as one section.
     */
    public void setContacts(List<SelectContactsEntity.ContactsEntity> contacts) {
        // The only section has type "contacts", so rebuildIndex leaves aiServicesDetails empty and
        // the top row hides its AI strip.
        SelectContactsEntity.ContactsSectionEntity section = new SelectContactsEntity.ContactsSectionEntity();
        section.setType("contacts");
        section.setContactsList(contacts);
        List<SelectContactsEntity.ContactsSectionEntity> list = new ArrayList<>();
        list.add(section);
        setSectionList(list);
    }

    /**
     * 绑定AI智能服务联系人视图及点击选择逻辑
     *
     * @param view     当前列表项视图
     * @param contacts 当前联系人数据（ContactsDetailEntity对象，包含选中状态）
     */
    public final void bindContactView(View view, ContactsDetailEntity contacts) {
        ImageView face = view.findViewById(R.id.iv_face);
        TextView name = view.findViewById(R.id.tv_name);
        ImageView aiBadge = view.findViewById(R.id.iv_ai_badge);
        ImageView check = view.findViewById(R.id.iv_ischeck);

        // The name falls back to the username only when the nickname is empty and the username is
        // not; if both are empty, the empty nickname is shown.
        AvatarLoader.loadImage(face, Uri.parse("" + contacts.getAvatar()));
        String nickname = StringUtils.isEmpty(contacts.getNickname()) ? (StringUtils.isEmpty(contacts.getUsername()) ? contacts.getNickname() : contacts.getUsername())
                : contacts.getNickname();
        name.setText(nickname);

        // The badge is always shown here because this method binds only the rows inside the AI
        // services strip.
        aiBadge.setVisibility(View.VISIBLE);

        if (contacts.isChoose()) {
            check.setImageResource(R.mipmap.ic_selected_blue);
        } else {
            check.setImageResource(R.mipmap.icon_checkbox_unselect);
        }

        // Deselecting always succeeds, while selecting is refused with a toast once ten contacts
        // are already chosen. notifyDataSetChanged redraws position 0, which rebuilds this strip
        // and its check icons. contactSelectListener is called even when a pick was refused, so it
        // must be set before any row is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contacts.isChoose()) {
                    contacts.setChoose(false);
                    if (ContactsAdapter.this.getSelectedContacts().contains(contacts)) {
                        selectedContacts.remove(contacts);
                    }
                } else {
                    if (ContactsAdapter.this.getSelectedContacts().size() == 10) {
                        Toast.makeText(ActivityStackUtils.getContext(), "一次只能选择10个哦", Toast.LENGTH_SHORT).show();
                    } else {
                        contacts.setChoose(true);
                        if (!selectedContacts.contains(contacts)) {
                            selectedContacts.add(contacts);
                        }
                    }
                }
                ContactsAdapter.this.notifyDataSetChanged();
                contactSelectListener.onContactSelected(contacts);
            }
        });
    }

    /**
     * 重建索引，并根据已选列表恢复AI智能服务和联系人的选中状态
     */
    public final void rebuildIndex() {
        // 清空旧索引
        this.sectionLetters.clear();
        this.sectionLetters.clear();
        this.sectionIndexMap.clear();
        this.allContacts.clear();
        // Selections are rebuilt from scratch below, so a contact picked by tapping but absent
        // from BaseSettingUtils.integerList is dropped here.
        this.selectedContacts.clear();
        this.aiServicesDetails.clear();

        // 添加特殊标志
        this.sectionLetters.add(this.sections[0]);
        // The top row sits at adapter position 0, so the "↑" label jumps there.
        this.sectionIndexMap.put(this.sections[0], 0);

        /* 重新构建所有索引 */
        List<String> sectionsInListFromApi = Arrays.asList(this.sections);
        // Running adapter position, raised before each letter header is stored and once per
        // contact. Example: group A with two contacts, then B, gives A at 1, its contacts at 2 and
        // 3, and B at 4.
        int tmpIndex = 0;

        for (int i = 0; i < sectionList.size(); i++) {
            SelectContactsEntity.ContactsSectionEntity sectionEntity = sectionList.get(i);

            // 处理AI智能服务类型
            if ("ai_services".equals(sectionEntity.getType()) && aiServicesEnabled) {
                // Entries are marked chosen when their user id is in BaseSettingUtils.integerList.
                // They do not advance tmpIndex because they are not separate adapter positions.
                List<ContactsDetailEntity> aiServicesList = sectionEntity.getAiServicesList();
                if (aiServicesList != null && !aiServicesList.isEmpty()) {
                    for (ContactsDetailEntity entity : aiServicesList) {
                        if (BaseSettingUtils.integerList != null && BaseSettingUtils.integerList.contains(entity.getUser_id())) {
                            entity.setChoose(true);
                            selectedContacts.add(entity);
                            selectedIdNames.put(entity.getUser_id(), getDisplayName(entity));
                        } else {
                            entity.setChoose(false);
                        }
                        aiServicesDetails.add(entity);
                    }
                }
            }
            // 处理普通联系人类型
            else if ("contacts".equals(sectionEntity.getType())) {
                List<SelectContactsEntity.ContactsEntity> list = sectionEntity.getContactsList();
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        String letter = list.get(j).getLetter();
                        // Only the last group of each section is checked. If its letter is not yet
                        // a label, it replaces the final slot of sections. sectionsInListFromApi
                        // is a list backed by that array, so it sees earlier replacements.
                        if (j == list.size() - 1 && !sectionsInListFromApi.contains(letter)) {
                            this.sections[this.sections.length - 1] = letter;
                        }
                        AllContactsEntity letterEntity = new AllContactsEntity();
                        letterEntity.setLetter(letter);
                        this.allContacts.add(letterEntity);

                        tmpIndex++;
                        // A letter repeated across groups overwrites the earlier position and is
                        // appended to sectionLetters again.
                        this.sectionIndexMap.put(letter, tmpIndex);
                        this.sectionLetters.add(letter);

                        List<ContactsDetailEntity> detailList = list.get(j).getList();

                        if (detailList != null) {
                            for (int k = 0; k < detailList.size(); k++) {
                                AllContactsEntity detailEntity = new AllContactsEntity();
                                ContactsDetailEntity entity = detailList.get(k);

                                // Same restore rule as the AI services, but the stored name is the
                                // raw nickname even when it is empty.
                                if (BaseSettingUtils.integerList != null && BaseSettingUtils.integerList.contains(entity.getUser_id())) {
                                    entity.setChoose(true);
                                    selectedContacts.add(entity);
                                    selectedIdNames.put(entity.getUser_id(), entity.getNickname());
                                } else {
                                    entity.setChoose(false);
                                }

                                detailEntity.setContactsDetailEntity(entity);
                                this.allContacts.add(detailEntity);
                                tmpIndex++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller show up in getView.
     */
    public List<AllContactsEntity> getAllContacts() {
        return this.allContacts;
    }

    // 获取显示名称的方法
    public final String getDisplayName(ContactsDetailEntity entity) {
        // 昵称为空时显示用户名
        if (StringUtils.isEmpty(entity.getNickname())) {
            return entity.getUsername();
        } else {
            return entity.getNickname();
        }
    }

    public Map<Integer, String> getSelectedIdNames() {
        return selectedIdNames;
    }

    /**
     * Live list; the click handlers read its size for the ten-item cap.
     */
    public List<ContactsDetailEntity> getSelectedContacts() {
        return selectedContacts;
    }

    @Override
    public int getCount() {
        // One row per entry in allContacts plus the search row at position 0; with no data the
        // count is 1.
        int total=0;
        if (this.sectionList != null && this.sectionList.size() >= 0) {
                total+=this.allContacts.size();
        }
        total += 1; // 搜索位置
        return total;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the data is rebuilt.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Walks back from the requested section to the nearest label present in the data. Example:
        // with no C contacts, tapping C (index 3) lands on B if present, otherwise on A. Failing
        // both, it reaches "↑" at index 0, which is always present, and returns position 0.
        int position = section;
        while (position >= 0) {
            if (this.sectionLetters.contains(this.sections[position])) {
                return this.sectionIndexMap.get(this.sections[position]);
            }
            position--;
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
        // Returns the shared array, including any last-slot replacement made by rebuildIndex.
        return this.sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // Position 0 is the top row; each call inflates a new view and convertView is not used.
        if (position == 0) {
            v = this.inflater.inflate(R.layout.item_contacts_top, parent, false);
            TextView searchBar = (TextView) v.findViewById(R.id.tv_searchbar);
            searchBar.setText(R.string.search_at);
            LinearLayout searchBarLayout = (LinearLayout) v.findViewById(R.id.rl_searchbar);
            searchBarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchClickListener != null) {
                        searchClickListener.onSearchClick();
                    }
                }
            });
            LinearLayout aiServicesLayout = v.findViewById(R.id.ll_ai_services);
            LinearLayout aiContainer = v.findViewById(R.id.ll_ai_services_list);

            // removeAllViews runs first, so redrawing the top row after a tap does not duplicate
            // the AI entries.
            if (aiServicesDetails != null && !aiServicesDetails.isEmpty()) {

                aiServicesLayout.setVisibility(View.VISIBLE);
                aiContainer.removeAllViews();

                for (int i = 0; i < aiServicesDetails.size(); i++) {
                    ContactsDetailEntity entity = aiServicesDetails.get(i);
                    View view = inflater.inflate(R.layout.item_contacts_detail, aiContainer, false);
                    // 绑定AI联系人数据
                    bindContactView(view, entity);
                    aiContainer.addView(view);
                }
            } else {
                aiServicesLayout.setVisibility(View.GONE);
            }
        } else {
            // Entries with a non-empty letter are headers; the rest are contact rows whose
            // ContactsDetailEntity is read below.
            AllContactsEntity entity = this.allContacts.get(position - 1);
            if (!StringUtils.isEmpty(entity.getLetter())) {
                v = this.inflater.inflate(R.layout.item_contacts_letter, parent, false);
                TextView letter = (TextView) v.findViewById(R.id.tv_letter);
                letter.setText("" + entity.getLetter());
            } else {
                v = this.inflater.inflate(R.layout.item_contacts_detail, parent, false);
                ImageView face = v.findViewById(R.id.iv_face);
                TextView name = v.findViewById(R.id.tv_name);
                ImageView aiBadge = v.findViewById(R.id.iv_ai_badge);
                View dividerShort = v.findViewById(R.id.divider_short);
                View dividerLong = v.findViewById(R.id.divider_long);
                // allContacts.get(position) is the row after this one, since this row is at index
                // position - 1. A short divider is used when the next row is another contact, and
                // a long one when it is a header or this is the last row.
                if (allContacts.size() <= position) {
                    dividerLong.setVisibility(View.VISIBLE);
                    dividerShort.setVisibility(View.GONE);
                } else {
                    AllContactsEntity entity_ = allContacts.get(position);
                    if (entity_.getContactsDetailEntity() != null) {
                        dividerLong.setVisibility(View.GONE);
                        dividerShort.setVisibility(View.VISIBLE);
                    } else {
                        dividerLong.setVisibility(View.VISIBLE);
                        dividerShort.setVisibility(View.GONE);
                    }
                }
                ImageView check = v.findViewById(R.id.iv_ischeck);
                if (entity.getContactsDetailEntity().isChoose()) {
                    check.setImageResource(R.mipmap.ic_selected_blue);
                } else {
                    check.setImageResource(R.mipmap.icon_checkbox_unselect);
                }

                AvatarLoader.loadImage(face, Uri.parse("" + entity.getContactsDetailEntity().getAvatar()));
                // 昵称为空时显示用户名
                String displayName = StringUtils.isEmpty(entity.getContactsDetailEntity().getNickname()) ?
                        (StringUtils.isEmpty(entity.getContactsDetailEntity().getUsername()) ? entity.getContactsDetailEntity().getNickname() :
                                entity.getContactsDetailEntity().getUsername())
                        : entity.getContactsDetailEntity().getNickname();
                name.setText(displayName);

                // 显示AI服务标识
                if (entity.isAiService()) {
                    aiBadge.setVisibility(View.VISIBLE);
                } else {
                    aiBadge.setVisibility(View.GONE);
                }

                // Same toggle and ten-item cap as bindContactView; the refresh redraws this row's
                // check icon.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.getContactsDetailEntity().isChoose()) {
                            entity.getContactsDetailEntity().setChoose(false);
                            if (ContactsAdapter.this.getSelectedContacts().contains(entity.getContactsDetailEntity())) {
                                selectedContacts.remove(entity.getContactsDetailEntity());
                            }
                        } else {
                            if (ContactsAdapter.this.getSelectedContacts().size() == 10) {
                                Toast.makeText(ActivityStackUtils.getContext(), "一次只能选择10个哦", Toast.LENGTH_SHORT).show();
                            } else {
                                entity.getContactsDetailEntity().setChoose(true);
                                if (!selectedContacts.contains(entity.getContactsDetailEntity())) {
                                    selectedContacts.add(entity.getContactsDetailEntity());
                                }
                            }
                        }
                        ContactsAdapter.this.notifyDataSetChanged();
                        contactSelectListener.onContactSelected(entity.getContactsDetailEntity());
                    }
                });
            }
        }
        return v;
    }

    public void setContactSelectListener(OnContactSelectedListener listener) {
        this.contactSelectListener = listener;
    }

    public void setSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    /**
     * Read only by rebuildIndex, so it must be set before setSectionList or setContacts; a later
     * change has no effect until the data is set again.
     */
    public void setAiServicesEnabled(boolean aiServicesEnabled) {
        this.aiServicesEnabled = aiServicesEnabled;
    }

}
