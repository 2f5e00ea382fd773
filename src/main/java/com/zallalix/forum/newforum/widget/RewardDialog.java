package com.zallalix.forum.newforum.widget;

import android.content.Context;

public class RewardDialog extends android.app.Dialog {
    public RewardDialog(Context context) {
        this(context, 0);
    }

    public RewardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
