package com.cyrofen.base.wedgit.dialog;

import android.content.Context;

public class ChatRedPacketDialog extends android.app.Dialog {
    public ChatRedPacketDialog(Context context) {
        this(context, 0);
    }

    public ChatRedPacketDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
