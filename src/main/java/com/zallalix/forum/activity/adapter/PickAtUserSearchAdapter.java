/*
 * Lists contact search results and, when one is tapped, returns that contact to whoever started
 * the activity. replaceContacts and clearContacts change an internal list and rebind it. A tap
 * puts the entity into the activity's own intent under "entity", sets RESULT_OK and finishes the
 * activity.
 */
package com.zallalix.forum.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PickAtUserSearchAdapter extends RecyclerView.Adapter<PickAtUserSearchAdapter.ChatItemContactsViewHolder> {

    public LayoutInflater inflater;
    public Activity activity;
    public List<ContactsDetailEntity> contacts;

    /**
     * The contacts list is owned here and starts empty, so the first count is 0.
     */
    public PickAtUserSearchAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the argument do not show
     * up; a null list makes addAll throw after the old items are already cleared.
     */
    public void replaceContacts(List<ContactsDetailEntity> list) {
        contacts.clear();
        contacts.addAll(list);
        notifyDataSetChanged();
    }

    public void clearContacts() {
        this.contacts.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChatItemContactsViewHolder holder, int position) {
        // Concatenating with an empty string passes "null" as text rather than a null avatar
        // value.
        AvatarLoader.loadAvatar(holder.avatarImage, "" + contacts.get(position).getAvatar());
        final ContactsDetailEntity contactsDetailEntity = contacts.get(position);
        holder.nameText.setText("" + contactsDetailEntity.getNickname());
        // Both branches set visibility because holders are recycled; a name that is present is
        // shown after a fixed label prefix.
        if (StringUtils.isEmpty(contactsDetailEntity.getShow_name())) {
            holder.remarkText.setVisibility(View.GONE);
        } else {
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText("备注名：" + contactsDetailEntity.getShow_name());
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra changes the activity's starting intent and returns it, so the result
                // carries its original extras plus the chosen entity.
                activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("entity", contactsDetailEntity));
                activity.finish();
            }
        });
    }

    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_at_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(view);
    }

    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView nameText;
        public TextView remarkText;
        public View rootView;

        public ChatItemContactsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarImage = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_fans_name);
            remarkText = (TextView) itemView.findViewById(R.id.tv_bak_name);
        }
    }
}
