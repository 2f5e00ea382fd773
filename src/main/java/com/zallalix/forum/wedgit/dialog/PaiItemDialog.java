/*
 * Bottom-anchored action sheet for an item, with manage, copy, blacklist, delete, report and
 * cancel rows. The constructor inflates the layout, pins the window to the bottom at screen width,
 * and wires every row to this dialog's onClick. setOptions then hides the rows that do not apply
 * and stores the listener that onClick forwards row taps to. Only the cancel row dismisses the
 * sheet; closing after other rows is left to the listener.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class PaiItemDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public LinearLayout rootView;
    public LinearLayout itemManager, itemCopy, itemBlacklist, itemDelete, itemReport, itemCancel;

    /**
     * Null until setOptions is called; while it is null, row taps other than cancel do nothing.
     */
    public PaiItemListener listener;

    public interface PaiItemListener {
        void onManagerClick();

        void onCopyClick();

        void onBlacklistClick();

        void onDeleteClick();

        void onReportClick();
    }

    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = (LinearLayout) inflater.inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);

        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.qf_anim_bottom); // 设置窗口弹出动画
        // Full screen width with wrapped height, so the sheet spans the bottom edge.
        win.setLayout(DensityUtils.getScreenWidth(this.context),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    public final void bindViews() {
        itemManager = (LinearLayout) rootView.findViewById(R.id.pai_item_manager);
        itemCopy = (LinearLayout) rootView.findViewById(R.id.pai_item_copy);
        itemBlacklist = (LinearLayout) rootView.findViewById(R.id.pai_item_blacklist);
        itemDelete = (LinearLayout) rootView.findViewById(R.id.pai_item_delete);
        itemReport = (LinearLayout) rootView.findViewById(R.id.pai_item_report);
        itemCancel = (LinearLayout) rootView.findViewById(R.id.pai_item_cancel);

        itemManager.setOnClickListener(this);
        itemCopy.setOnClickListener(this);
        itemBlacklist.setOnClickListener(this);
        itemDelete.setOnClickListener(this);
        itemReport.setOnClickListener(this);
        itemCancel.setOnClickListener(this);
    }

    public void reset() {

    }

    /**
     * Own items drop the report and blacklist rows, other items drop delete, and without canManage
     * the manager row is removed. Rows are only set to GONE here, so a row hidden by an earlier
     * call stays hidden.
     */
    public void setOptions(boolean isMine, boolean canManage, PaiItemListener listener) {
        if (isMine) {
            itemReport.setVisibility(View.GONE);
            itemBlacklist.setVisibility(View.GONE);
        } else {
            itemDelete.setVisibility(View.GONE);
        }
        if (!canManage) {
            itemManager.setVisibility(View.GONE);
        }
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the clicked row's id; rows other than cancel do not dismiss the dialog.
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onManagerClick();
                }
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onCopyClick();
                }
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onBlacklistClick();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onDeleteClick();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onReportClick();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
        }
    }
}
