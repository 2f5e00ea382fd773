/*
 * Shows the contacts screen list: row 0 is a header holding a search bar and a nested list of
 * fixed contacts, and every later row n shows contacts[n-1]. Tapping a contact starts ChatActivity
 * with that contact's uid, nickname and avatar as extras. Tapping the search bar calls the
 * OnSearchClickListener set through setListener. The header's search area shows only while
 * UserManager reports a login, and setTopHidden hides or shows the whole header row. updateData
 * replaces both lists and redraws everything, and the SectionIndexer methods map first letters to
 * rows.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

public class ChatContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    public final static int TYPE_CONTACT = 1204;
    public final static int TYPE_TOP = 1205;
    /**
     * Read only when row 0 is bound; change it through setTopHidden so that row is rebound.
     */
    public boolean topHidden = false;
    /**
     * Can stay null; the search bar click checks before calling it.
     */
    public OnSearchClickListener listener;
    public LayoutInflater inflater;
    public List<AllContactsEntity> contacts;
    public List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedContacts;
    public Context context;

    public ChatContactsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        contacts = new ArrayList<>();
        fixedContacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One row is added for the header, so the count is 1 even with no contacts.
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
        // position is an adapter position, so the contact sits at position - 1.
        return contacts.get(position - 1).getLetter().charAt(0);
    }

    @Override
    public String[] getSections() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContactsTopHolder) {
            final ContactsTopHolder holder1 = (ContactsTopHolder) holder;
            if (fixedContacts != null && fixedContacts.size() > 0) {
                // The nested adapter is given this adapter's fixedContacts list only when it is
                // non-empty; otherwise it is not updated here.
                holder1.getTopAdapter().setData(fixedContacts);
            }

            // Login is checked on every bind of row 0, so notifyItemChanged(0) is enough to
            // reflect a login change.
            if (UserManager.getInstance().isLogin()) {
                holder1.searchParent.setVisibility(View.VISIBLE);
            } else {
                holder1.searchParent.setVisibility(View.GONE);
            }
            if (topHidden) {
                // A hidden header still counts as row 0; only its view is GONE, so contact
                // positions stay offset by one.
                holder1.itemView.setVisibility(View.GONE);
            } else {
                holder1.itemView.setVisibility(View.VISIBLE);
            }

            holder1.searchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTopClick();
                    }
                }
            });

        } else {
            final ContactsItemHolder holder1 = (ContactsItemHolder) holder;
            final AllContactsEntity entity = contacts.get(position - 1); // 减一！！！！！

            if (entity.isLetter()) {
                holder1.letterView.setVisibility(View.VISIBLE);
                holder1.letterView.setText(entity.getLetter());
            } else {
                holder1.letterView.setVisibility(View.GONE);
            }


            // contacts.get(position) is the contact after this row's contacts[position-1]. The
            // divider shows unless that next entry starts a letter group, and the last row has
            // none.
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
            if (StringUtils.isEmpty(bakName)) {
                holder1.bakNameView.setVisibility(View.GONE);
            } else {
                holder1.bakNameView.setVisibility(View.VISIBLE);
                holder1.bakNameView.setText(context.getResources().getString(R.string.text_bak_name) + bakName);
            }
            // The follow icon shows only when is_friend is exactly 1.
            if (entity.getContactsDetailEntity().getIs_friend()==1) {
                holder1.followIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.followIcon.setVisibility(View.GONE);
            }
            holder1.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ChatActivity reads the extras "uid", "nickname" and "headimagename". Empty
                    // or null name and avatar are sent as "".
                    Intent intent = new Intent(context, ChatActivity.class);
                    String userId = entity.getContactsDetailEntity().getUser_id() + "";
                    String nickName = entity.getContactsDetailEntity().getNickname();
                    if (StringUtils.isEmpty(nickName)) {
                        nickName = "";
                    }
                    String avatar = entity.getContactsDetailEntity().getAvatar();
                    if (StringUtils.isEmpty(avatar)) {
                        avatar = "";
                    }
                    intent.putExtra("uid", userId);
                    intent.putExtra("nickname", nickName);
                    intent.putExtra("headimagename", avatar);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewInt) {
        if (viewInt == TYPE_TOP) {
            return new ContactsTopHolder(inflater.inflate(R.layout.item_chat_contacts_top, viewGroup, false));
        } else {
            return new ContactsItemHolder(inflater.inflate(R.layout.item_chat_contacts_detail, viewGroup, false));
        }
    }


    /**
     * Both lists are copied into the adapter's own lists, null counts as empty, and every row is
     * redrawn.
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
     * Only contacts are emptied, so the header row remains.
     */
    public void clearContacts() {
        contacts.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it take effect without any notify
     * call.
     */
    public List<AllContactsEntity> getContacts() {
        return contacts;
    }


    public class ContactsItemHolder extends RecyclerView.ViewHolder {
        public TextView letterView;
        public ImageView avatarView;
        public TextView nameView;
        public ImageView followIcon;
        public TextView bakNameView;
        public RelativeLayout itemLayout;
        public View divider;

        public ContactsItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_fans_name);
            followIcon = (ImageView) itemView.findViewById(R.id.icon_follow);
            bakNameView = (TextView) itemView.findViewById(R.id.tv_bak_name);
            letterView = (TextView) itemView.findViewById(R.id.tv_letter);
            divider = itemView.findViewById(R.id.line);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        }
    }


    public class ContactsTopHolder extends RecyclerView.ViewHolder {
        public RelativeLayout searchParent, searchBar;
        public RecyclerView recyclerView;
        public ChatContactsTopAdapter topAdapter;

        /**
         * Each header holder builds its own nested RecyclerView and ChatContactsTopAdapter, which
         * onBindViewHolder fills through getTopAdapter.
         */
        public ContactsTopHolder(View itemView) {
            super(itemView);
            searchParent = (RelativeLayout) itemView.findViewById(R.id.rl_search_parent);
            searchBar = (RelativeLayout) itemView.findViewById(R.id.rl_searchbar);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            topAdapter = new ChatContactsTopAdapter(context);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
            recyclerView.addItemDecoration(new ChatContactsTopAdapter.ItemDivider(context));
            recyclerView.setAdapter(topAdapter);
        }

        public ChatContactsTopAdapter getTopAdapter() {
            return topAdapter;
        }
    }

    /**
     * Only row 0 is rebound, which reapplies the visibility of the header view.
     */
    public void setTopHidden(boolean topHidden) {
        this.topHidden = topHidden;
        notifyItemChanged(0);
    }

    public void setListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to react to taps on the header's search bar.
     */
    public interface OnSearchClickListener {
        void onTopClick();
    }
}
