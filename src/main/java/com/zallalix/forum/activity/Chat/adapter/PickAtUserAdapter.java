/*
 * Backs a sectioned contact picker: row 0 is a search header, followed by a flattened run of
 * letter headings and contact rows. setContacts copies the grouped contacts and calls
 * rebuildEntities, which fills entities, sectionLetters and letterIndexMap so that each letter
 * maps to its list position. The SectionIndexer methods use that map to move a fast-scroll index
 * to the nearest letter that is present. Tapping a contact sets it as the activity's OK result and
 * finishes the activity, and tapping the header's search area notifies searchListener.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.GroupSelectContactsEntity;
import com.zallalix.forum.entity.chat.PickAtEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickAtUserAdapter extends BaseAdapter implements SectionIndexer {
    public Activity activity;
    public List<GroupSelectContactsEntity.ContactsEntity> contacts = new ArrayList<>();
    public List<PickAtEntity> entities = new ArrayList<>();
    /**
     * Maps each section letter to its list position, counting the search header as position 0, so
     * "↑" always maps to 0.
     */
    public Map<String, Integer> letterIndexMap = new HashMap<String, Integer>();
    /**
     * Section labels returned by getSections; rebuildEntities can overwrite the last slot, and
     * each adapter instance holds its own array.
     */
    public String[] letters = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    public List<String> sectionLetters = new ArrayList<String>();
    public LayoutInflater inflater;
    public OnSearchClickListener searchListener;

    public PickAtUserAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * A null list is ignored and the previous contacts stay shown; otherwise the groups are copied
     * into this adapter's own list and the rows are rebuilt before the list redraws.
     */
    public void setContacts(List<GroupSelectContactsEntity.ContactsEntity> contacts) {
        if (contacts == null) return;
        this.contacts.clear();
        this.contacts.addAll(contacts);
        rebuildEntities();
        notifyDataSetChanged();
    }

    public List<PickAtEntity> getEntities() {
        return entities;
    }

    /**
     * Flattens the groups into one heading entity followed by one detail entity per contact. index
     * counts list positions including the header: with group A holding two contacts and then group
     * B, A gets 1, its contacts take 2 and 3, and B gets 4.
     */
    public final void rebuildEntities() {
        sectionLetters.clear();
        sectionLetters.clear();
        letterIndexMap.clear();
        entities.clear();
        int index = 0;
        sectionLetters.add(letters[0]);
        letterIndexMap.put(letters[0], index);
        List<String> tempLetters = Arrays.asList(letters);
        for (int i = 0; i < contacts.size(); i++) {
            String letter = contacts.get(i).getLetter();
            // An unknown letter on the last group takes over the final section slot
            if (i == contacts.size() - 1 && !tempLetters.contains(letter)) {
                // From here on, getSections shows this group's letter in place of the last label,
                // and getPositionForSection can resolve to it.
                letters[letters.length - 1] = letter;
            }
            PickAtEntity entity = new PickAtEntity();
            entity.setLetter(letter);
            entities.add(entity);
            index += 1;
            letterIndexMap.put(letter, index);
            sectionLetters.add(letter);
            for (int j = 0; j < contacts.get(i).getList().size(); j++) {
                PickAtEntity detailEntity = new PickAtEntity();
                detailEntity.setContactsDetailEntity(contacts.get(i).getList().get(j));
                entities.add(detailEntity);
                index += 1;
            }
        }
    }

    @Override
    public int getCount() {
        // The extra row is the search header at position 0.
        return entities.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back from the requested section to the nearest letter present in the data;
        // touching C when only A and B have groups returns B's position. Index 0 is "↑", which is
        // always present, so the walk ends at 0 at worst.
        while (sectionIndex >= 0) {
            if (sectionLetters.contains(letters[sectionIndex])) {
                return letterIndexMap.get(letters[sectionIndex]);
            }
            sectionIndex--;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return letters;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Data rows start at 1, so entities are read at position - 1.
        if (position == 0) {
            convertView = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
            convertView.findViewById(R.id.rl_search_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchListener != null) {
                        searchListener.onSearchClick();
                    }
                }
            });
        } else {
            PickAtEntity entity = entities.get(position-1);
            if (!StringUtils.isEmpty(entity.getLetter())) {
                convertView = inflater.inflate(R.layout.item_pick_at_letter, parent, false);
                TextView tvLetter = convertView.findViewById(R.id.tv_letter);
                tvLetter.setText(entity.getLetter() + "");
            } else {
                convertView = inflater.inflate(R.layout.item_pick_at_detail, parent, false);
                ImageView ivFace = convertView.findViewById(R.id.iv_face);
                TextView tvName = convertView.findViewById(R.id.tv_name);
                View dividerShort = convertView.findViewById(R.id.divider_short);
                // entities.get(position - 1) is the current row and entities.get(position) is the
                // next one; the short divider shows only when a next entity exists and its letter
                // equals the current one.
                if (position<entities.size() && null != entities.get(position)
                        && entities.get(position - 1).getLetter().equals(entities.get(position).getLetter())) {
                    dividerShort.setVisibility(View.VISIBLE);
                } else {
                    dividerShort.setVisibility(View.GONE);
                }
                AvatarLoader.loadImage(ivFace, Uri.parse(entity.getContactsDetailEntity().getAvatar()));
                tvName.setText(entity.getContactsDetailEntity().getNickname());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns the picked contact to the caller under the "entity" extra of the
                        // activity's own intent, then closes the picker.
                        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("entity", entity.getContactsDetailEntity()));
                        activity.finish();
                    }
                });
            }
        }
        return convertView;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Called when the header's search area is tapped; callers assign searchListener directly
     * through the public field.
     */
    public interface OnSearchClickListener {
        public void onSearchClick();
    }
}
