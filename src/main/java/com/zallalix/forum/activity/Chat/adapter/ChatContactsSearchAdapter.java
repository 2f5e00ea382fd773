/*
 * Shows a searchable list of contacts in a RecyclerView and turns a tap on a row into either a
 * chat screen or the contact's user page. The owner fills the adapter through replaceContacts or
 * empties it with clearContacts, and each call rewrites the private list and refreshes every row.
 * onBindViewHolder reads the same list both when binding a row and inside that row's click
 * handler. jumpType is fixed at construction and picks which screen a tap opens.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsSearchAdapter extends RecyclerView.Adapter<ChatContactsSearchAdapter.ChatItemContactsViewHolder> {
    private LayoutInflater inflater;
    private List<ContactsDetailEntity> contacts;
    private Context context;
    /**
     * Selects the tap action: 0 opens ChatActivity, 1 opens the user page link, and any other
     * value makes the tap do nothing.
     */
    private int jumpType;

    public ChatContactsSearchAdapter(Context context, int jumptype) {
        this.context = context;
        this.jumpType = jumptype;
        inflater = LayoutInflater.from(context);
        contacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list, so
     * later edits to the argument do not show until the next call; a null argument throws a
     * NullPointerException from addAll.
     */
    public void replaceContacts(List<ContactsDetailEntity> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public void clearContacts() {
        this.contacts.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ChatItemContactsViewHolder holder, int position) {
        AvatarLoader.loadImage(holder.avatarView, "" + contacts.get(position).getAvatar());
        ContactsDetailEntity remarkEntity = contacts.get(position);
        holder.nameView.setText("" + remarkEntity.getNickname());
        // The remark row appears only when show_name is non-empty, and then shows the fixed 备注名：
        // prefix before the name.
        if (StringUtils.isEmpty(remarkEntity.getShow_name())) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText("备注名：" + remarkEntity.getShow_name());
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = "";
                // A non-zero user_id wins over uid. For example, user_id 0 with uid 57 gives "57",
                // while user_id 12 gives "12" whatever uid holds.
                if (contacts.get(position).getUser_id() != 0) {
                    uid = "" + contacts.get(position).getUser_id();
                } else {
                    uid = "" + contacts.get(position).getUid();
                }
                switch (jumpType) {
                    // open the chat with the contact
                    case 0:
                        Intent intent = new Intent(context, ChatActivity.class);
                        String userName = "";
                        // An empty nickname or avatar is sent as "", so ChatActivity gets all
                        // three extras on every tap.
                        if (!StringUtils.isEmpty(contacts.get(position).getNickname())) {
                            userName = contacts.get(position).getNickname();
                        }
                        String userIcon = "";
                        if (!StringUtils.isEmpty(contacts.get(position).getAvatar())) {
                            userIcon = contacts.get(position).getAvatar();
                        }
                        intent.putExtra("uid", uid);
                        intent.putExtra("nickname", userName);
                        intent.putExtra("headimagename", userIcon);
                        context.startActivity(intent);
                        break;

                    // open the contact's home page
                    case 1:
                        String url = context.getString(R.string.app_name_pinyin) + "://user/?uid=" + uid;
                        UrlRouter.openLinkWithLogin(context, url, false);
                        break;
                }
            }
        });

    }

    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(view);

    }

    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView avatarView;
        public TextView nameView, remarkView,letterView;
        public ImageView followIcon;

        public ChatItemContactsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.img_fans_avatar);
            nameView = itemView.findViewById(R.id.tv_fans_name);
            remarkView = itemView.findViewById(R.id.tv_bak_name);
            followIcon = itemView.findViewById(R.id.icon_follow);
            letterView = itemView.findViewById(R.id.tv_letter);
            // The shared row layout also carries a follow icon and a letter header, and this
            // search list hides both on every row.
            followIcon.setVisibility(View.GONE);
            letterView.setVisibility(View.GONE);
        }

    }

}
