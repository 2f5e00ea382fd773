/*
 * Click handler for a red packet's confirm-receive button. It is bound to one holder and entity.
 * When the packet has no real code, it shows a confirmation dialog wired to CancelClickListener
 * and ConfirmClickListener. Otherwise it opens CheckCodeDialog for the packet's user_envelope_id.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zallalix.forum.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.cyrofen.base.entity.my.RedPacketListEntity;
import com.miterix.utilslibrary.ActivityStackUtils;

import com.zallalix.forum.wedgit.ConfirmDialog;

/**
 * 确认领取按钮点击
 */
public class RedPacketReceiveListener implements View.OnClickListener {
    public final RedPacketListViewHolder holder;
    public final RedPacketListEntity.RedPacketEntity entity;
    public final Context context;

    public RedPacketReceiveListener(RedPacketListViewHolder redPacketListViewHolder, RedPacketListEntity.RedPacketEntity entity, Context context) {
        holder = redPacketListViewHolder;
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A real_code of 0 sends the user through a confirm step whose OK button starts the
        // holder's code check. Any other value opens the code-entry dialog instead. That path
        // casts the current activity to FragmentActivity to get its fragment manager, and tags the
        // dialog "list".
        if (entity.getReal_code() == 0) { // 确认收禮
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            // Both buttons receive this listener and the dialog, so ConfirmClickListener can reach
            // the holder and the envelope id, and either button can dismiss it.
            confirmDialog.cancelButton.setOnClickListener(new CancelClickListener(this, confirmDialog));
            confirmDialog.okButton.setOnClickListener(new ConfirmClickListener(this, confirmDialog));
            confirmDialog.showWithButtons("提示", "确认领取？一旦确认，无法修改", "确定", "取消");
        } else {
            // 校验兑奖码
            new CheckCodeDialog().showWithId(entity.getUser_envelope_id(), ((FragmentActivity) ActivityStackUtils.getCurrentActivity()).getSupportFragmentManager(),"list");
        }
    }
}
