/*
 * Shows searched contacts as rows with an avatar, a nickname and, when checkable, a check icon,
 * and lets a tap add a contact to a selection list capped at ten. The selection is kept in two
 * places: each entity's choose flag drives the icon, and selectedContacts holds the picked
 * entities. A caller may swap in its own list through setSelectedContacts. After every tap the
 * whole list is redrawn and the listener, if set, is told which item was tapped, whether or not
 * the selection changed.
 */
package com.zallalix.forum.activity.My.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearchAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    /**
     * Holds the picked contacts; the cap of ten is checked against its size, not against the
     * choose flags.
     */
    public List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    public ContactsSelectListener listener;

    public ContactsSearchAdapter() {
        super(R.layout.item_search_contacts_detail);
        // The no-argument constructor always shows check icons; the boolean constructor lets a
        // caller hide them.
        checkable = true;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContactsDetailEntity item) {

        ImageView ivCheck = helper.getView(R.id.iv_ischeck);
        ImageView sdvFace = helper.getView(R.id.sdv_face);
        TextView tvName = helper.getView(R.id.tv_name);

        if (checkable) {
            ivCheck.setVisibility(View.VISIBLE);
            if (item.isChoose()) {
                ivCheck.setImageResource(R.mipmap.ic_selected_blue);
            } else {
                ivCheck.setImageResource(R.mipmap.icon_checkbox_unselect);
            }
        } else {
            ivCheck.setVisibility(View.GONE);
        }


        AvatarLoader.loadAvatar(sdvFace, Uri.parse(item.getAvatar()));
        tvName.setText(item.getNickname());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps only select: an item already chosen stays chosen and gets a toast instead
                // of being cleared.
                if (!item.isChoose()) {
                    // With ten already selected, tapping an eleventh unchosen item leaves it
                    // unchosen and only shows a toast.
                    if (selectedContacts.size() != 10) {
                        item.setChoose(true);
                        if (!selectedContacts.contains(item)) {
                            selectedContacts.add(item);
                        }
                    } else {
                        Toast.makeText(mContext, "一次最多只能选择10个哦", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(mContext, "已经被选中了哦", Toast.LENGTH_SHORT).show();
                }

                // Runs in every branch, so the listener fires even when nothing was added.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(item);
                }
            }
        });
    }

    public void setSelectedContacts(List<ContactsDetailEntity> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }


    public interface ContactsSelectListener {

        void onSelect(ContactsDetailEntity item);
    }


    public void setListener(ContactsSelectListener listener) {
        this.listener = listener;
    }

    public boolean checkable;

    public ContactsSearchAdapter(boolean checkable) {
        super(R.layout.item_search_contacts_detail);
        this.checkable = checkable;
    }
}
