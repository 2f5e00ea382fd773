/*
 * Builds a bottom sheet of actions for a reply: copy, report, a manage link and cancel. init sets
 * the content view, then finds the views, places the window at the bottom and attaches the cancel
 * and manage handlers. The caller supplies copy and report behaviour through setCopyListener and
 * setReportListener. The delete row is exposed for the caller through getDeleteLayout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import router.Navigator;
import config.ShareConfig;

public class PaiReplyDialog extends Dialog {

    public Context context;
    /**
     * Appended to the manage page URL. It stays 0 when the one-argument constructor is used.
     */
    public int targetId;
    public TextView copyText, cancelText, reportText,managerText;
    public LinearLayout deleteLayout;

    public PaiReplyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        init();
    }

    public PaiReplyDialog(Context context,int targetId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.targetId = targetId;
        init();
    }

    public LinearLayout getDeleteLayout() {
        return deleteLayout;
    }

    public TextView getReportText() {
        return reportText;
    }

    public final void findViews() {
        LayoutInflater.from(context).inflate(R.layout.pai_reply_dialog, null);
        copyText = getWindow().findViewById(R.id.copy);
        cancelText = getWindow().findViewById(R.id.cancel);
        reportText = getWindow().findViewById(R.id.report);
        managerText = getWindow().findViewById(R.id.tv_manager);
        deleteLayout = getWindow().findViewById(R.id.ll_delete);

        // The manage entry is shown only when BaseSettingUtils reports a nonzero admin flag.
        if (BaseSettingUtils.getInstance().getIsAdmin() != 0) {
            managerText.setVisibility(View.VISIBLE);
        } else {
            managerText.setVisibility(View.GONE);
        }
    }

    public void init() {
        // Must come before findViews, because the lookups search the window's content view and
        // would find nothing without it.
        setContentView(R.layout.pai_reply_dialog);
        findViews();
        // Runs after findViews and before setListeners. The window attributes only affect
        // placement, so they do not depend on the view lookups.
        setWindowParams();
        setListeners();
    }

    public final void setListeners() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        managerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url2 = ShareConfig.getUrl(ShareConfig.MANAGE_PAGE);
                // Appends the id as a query parameter, so targetId 42 gives the manage page URL
                // followed by ?id=42. The page is then opened and the sheet dismissed.
                url2 = url2+"?id="+targetId;
                Navigator.openUrlWithBundle(context, url2, null);
                dismiss();
            }
        });
    }

    public void setCopyListener(View.OnClickListener listener) {
        copyText.setOnClickListener(listener);
    }

    public void setReportListener(View.OnClickListener listener) {
        reportText.setOnClickListener(listener);
    }

    public final void setWindowParams() {
        Window dialogWin = getWindow();
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the full width at the
        // bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWin.setAttributes(lp);
    }
}
