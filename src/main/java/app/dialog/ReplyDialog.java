/*
 * Shows a bottom sheet of reply actions; the caller supplies what copy and report do. init sets
 * the layout, looks up the views through the window, docks the window at the bottom at full width,
 * and wires the cancel and manage entries. That order matters: the lookups need the content
 * already set, and the listeners need the views already found. The manage entry opens the reply
 * admin page for targetId.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalix.forum.R;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import app.forum.url.ForumPaths;
import router.Navigator;

/**
 * 回复操作弹窗（复制、举报、管理、取消）。
 */
public class ReplyDialog extends Dialog {
    public TextView copyView, cancelView, reportView, managerView;
    public Context context;
    public LinearLayout deleteLayout;
    /**
     * Reply id appended to the admin URL. It stays 0 when the one-argument constructor is used.
     */
    public int targetId;

    public LinearLayout getDeleteLayout() {
        return deleteLayout;
    }

    public TextView getReportView() {
        return reportView;
    }

    public ReplyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        init();
    }

    public ReplyDialog(Context context, int id) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.targetId = id;
        init();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.pai_reply_dialog, null);
        // Views are found through the window, so they come from the layout set in init, and init
        // must call setContentView before this method.
        copyView = getWindow().findViewById(R.id.copy);
        cancelView = getWindow().findViewById(R.id.cancel);
        reportView = getWindow().findViewById(R.id.report);
        managerView = getWindow().findViewById(R.id.tv_manager);
        deleteLayout = getWindow().findViewById(R.id.ll_delete);
        // Any nonzero admin flag shows the manage entry.
        boolean isAdmin = BaseSettingUtils.getInstance().getIsAdmin() != 0;
        if (isAdmin) {
            managerView.setVisibility(View.VISIBLE);
        } else {
            managerView.setVisibility(View.GONE);
        }
    }

    public void init() {
        setContentView(R.layout.pai_reply_dialog);
        initViews();
        initWindow();
        setListeners();
    }

    public final void setListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        managerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a targetId of 42 gives buildApiUrl(adminSideReplyPath) + "?id=42".
                String url = ForumPaths.buildApiUrl(ForumPaths.adminSideReplyPath) + "?id=" + targetId;
                Navigator.openUrlWithBundle(context, url, null);
                dismiss();
            }
        });
    }

    /**
     * Copy and report get no listener inside this class, so the caller supplies them here.
     * deleteLayout likewise gets no listener and is exposed only through getDeleteLayout.
     */
    public void setCopyListener(View.OnClickListener copyListener) {
        copyView.setOnClickListener(copyListener);
    }

    public void setReportListener(View.OnClickListener reportListener) {
        reportView.setOnClickListener(reportListener);
    }

    public final void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // MATCH_PARENT width together with BOTTOM gravity stretches the sheet across the bottom of
        // the screen.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
    }
}
