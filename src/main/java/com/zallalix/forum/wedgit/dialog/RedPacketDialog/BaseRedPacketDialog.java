/*
 * Configures the window of every red-packet dialog fragment so that it opens as a tall,
 * bottom-anchored, transparent sheet with its own animation. onStart passes the fragment's dialog
 * to setupWindow before the superclass start runs, so subclasses get this window setup without
 * making any call of their own. Dialog and view creation are left entirely to BaseDialogFragment.
 */
package com.zallalix.forum.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalix.forum.R;
import com.cyrofen.base.base.dialog.BaseDialogFragment;
import com.cyrofen.base.util.ClickUtil;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.NavigationBarUtils;
import com.miterix.utilslibrary.NetworkUtils;

public abstract class BaseRedPacketDialog extends BaseDialogFragment {

    /** The window is laid out once the dialog exists, before it shows. */
    @Override
    public void onStart() {
        // getDialog() can be null for a fragment that has no dialog; in that case the window step
        // is skipped.
        if (getDialog() != null) {
            setupWindow(getDialog());
        }
        super.onStart();
    }

    /**
     * The height is the screen height minus 50dp and the status bar, plus the navigation bar when
     * both checks report one. For example, on a 1920px screen at density 3 with a 72px status bar,
     * the height is 1920 - 150 - 72 = 1698px, or 1842px with a 144px navigation bar. The height is
     * only set when a current activity is on the stack; otherwise the window keeps its default
     * size.
     */
    public void setupWindow(Dialog dialog) {

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (ActivityStackUtils.getCurrentActivity() != null) {
            int screenHeight = DensityUtils.getScreenHeight(getContext())
                    - DensityUtils.dp2px(getContext(), 50.0f)
                    - ClickUtil.getStatusBarHeight(ActivityStackUtils.getApplication());
            if (NetworkUtils.hasNavBarRom() && NavigationBarUtils.hasNavigationBar(getContext())) {
                screenHeight = screenHeight + NavigationBarUtils.getNavigationBarHeight(getContext());
            }
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.0f;        // 等于0表示完全透明
        // With FLAG_DIM_BEHIND set and a dim amount of zero, the dim layer exists but nothing
        // behind the sheet is darkened.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
        // Not-touch-modal lets touches outside the sheet pass to the windows behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
