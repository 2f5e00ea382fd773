/*
 * Reacts to GroupUtils reporting a full group by disabling the join image on the listener's row,
 * tinting its icon with the adapter's gray and showing a short toast.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.widget.Toast;

import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.GroupUtils;

public class JoinCallback implements GroupUtils.GroupFullListener {

    public final JoinClickListener listener;

    public JoinCallback(JoinClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void groupFull() {
        // Disabling the image blocks further join taps on this row.
        listener.holder.joinImage.setEnabled(false);
        listener.holder.joinImage.setImageDrawable(DrawableTintUtil.tint(listener.adapter.joinIcon, listener.adapter.colorGray));
        Toast.makeText(listener.adapter.context, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
    }
}
