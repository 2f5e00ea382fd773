package com.cyrofen.base.wedgit.dialog.gift;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.gift.GiftSourceEntity;

public class GiftDialog extends androidx.fragment.app.DialogFragment {

    /** Who and what the gift is for (type, toUid, targetId, fid), as the opener fills it. */
    public GiftSourceEntity giftSource;

    public void show(FragmentManager manager, GiftSourceEntity source) {
        giftSource = source;
        show(manager, "GiftDialog");
    }

    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    public void showGiftDialog(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }
}
