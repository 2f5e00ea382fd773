/*
 * Shows a one-time dialog on the top activity about setting share red packets in posts. It appears
 * only while the "share_red_packet_hint" preference is still false and getOpenPay() returns 1. The
 * confirm button opens package_explain.php under the host string, and both buttons close the
 * dialog.
 */
package com.zallalix.forum.util;

import android.app.Activity;
import android.view.View;

import com.zallalix.forum.wedgit.ConfirmDialog;

import com.zallalix.forum.R;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ResUtils;

import preference.PreferenceHelper;

/**
 * 分享红包提示
 */
public class ShareRedPacketHint {

    public static void showShareRedPacketHint() {
        // Both conditions must hold, so nothing happens once the flag is true or when getOpenPay()
        // is not 1.
        if (!PreferenceHelper.getInstance().getBoolean("share_red_packet_hint", false) && BaseSettingUtils.getInstance().getOpenPay() == 1) {
            Activity activity = ActivityStackUtils.getTopActivity();
            // With no top activity the flag is not written, so the hint can still appear on a
            // later call.
            if (activity != null) {
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTexts("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
                // Fake bold draws the title heavier without needing a bold typeface.
                dialog.titleView.getPaint().setFakeBoldText(true);
                dialog.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtils.openWebPage(activity, ResUtils.getString(R.string.host) + "html/package_explain.php", null);
                        dialog.dismiss();
                    }
                });
                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The flag is written before the dialog is shown, so a later call
                // will skip this dialog.
                PreferenceHelper.getInstance().putBoolean("share_red_packet_hint", true);
                dialog.show();
            }
        }
    }
}
