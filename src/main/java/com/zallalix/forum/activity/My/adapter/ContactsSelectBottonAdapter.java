/*
 * Renders each contact as an avatar only, loaded from the entity's avatar string through
 * AvatarLoader into the bottom item layout. It keeps no selection state of its own, so it shows
 * exactly the list the caller supplies.
 */
package com.zallalix.forum.activity.My.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

public class ContactsSelectBottonAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    public ContactsSelectBottonAdapter() {
        super(R.layout.item_bottom_select_contacts);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContactsDetailEntity item) {
        ImageView sdFace = helper.getView(R.id.sdv_face);
        AvatarLoader.loadAvatar(sdFace, Uri.parse(item.getAvatar()));

    }
}
