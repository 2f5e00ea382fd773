/*
 * Turns two blacklist-related error codes from a request into user feedback: one shows the message
 * as a short toast, the other shows a two-button dialog whose confirm button opens the blacklist
 * screen. Callers pass the code through handleError and use their own handling when it returns
 * false.
 */
package com.zallalix.forum.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.BlackListActivity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

public class BlacklistNoticeHelper {

    public static final int CODE_DIALOG = 80001;

    public static final int CODE_TOAST = 80002;

    /**
     * Returns true for either of the two codes even when content is null or empty and nothing is
     * shown. Every other code returns false without touching the UI.
     */
    public static boolean handleError(Context context, int error, String content) {

        if (error == CODE_TOAST) {
            showToast(context, content);
            return true;
        }

        if (error == CODE_DIALOG) {
            showBlacklistDialog(context, content);
            return true;
        }

        return false;
    }

    public static void showToast(Context context, String content) {
        if (!StringUtils.isEmpty(content)) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showBlacklistDialog(final Context context, String content) {
        if (!StringUtils.isEmpty(content)) {
            // The dialog is final so the anonymous listeners can capture it. Each listener
            // dismisses the dialog after acting: the confirm button does so after starting
            // BlackListActivity.
            final Custom2btnDialog dialog = new Custom2btnDialog(context);
            dialog.showInfo(content, "去设置", "取消");
            dialog.positiveButton.setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.negativeButton.setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BlackListActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

}
