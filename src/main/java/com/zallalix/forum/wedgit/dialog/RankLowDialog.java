/*
 * Full-screen transparent dialog that shows a description and two buttons. The left button closes
 * the dialog; the right one, once set up, opens a web page and then closes it. The overrides
 * supply BaseDialog with the layout id, the left-button listener, the context field and the window
 * setup, and RankLowDialog_ViewBinding fills the view fields. Callers chain setDescription and
 * setRightButtonAction before showing.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;
import com.miterix.utilslibrary.DensityUtils;

import dialog.BaseDialog;

public class RankLowDialog extends BaseDialog {
    /**
     * Set in initData and read by the right-button handler, so initData must have run before that
     * button is tapped.
     */
    public Context context;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView  tv_des;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        context = getContext();
    }


    public RankLowDialog(Context context) {
        super(context);
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        // The window covers the whole screen with a transparent background, dims what lies behind
        // it by 0.65, and centers the content.
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);

    }

    /**
     * Returns this so the setup calls can be chained.
     */
    public RankLowDialog setDescription(String description){
        tv_des.setText("" + description);
        return this;
    }
    /**
     * Until this is called, the right button has no listener from this class. The url is captured
     * here and opened with context when the button is tapped.
     */
    public RankLowDialog setRightButtonAction(String url){
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openWebPage(context,url,null);
                dismiss();
            }
        });
        return this;
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * themeResId and mode are not passed on, so this builds the same dialog as the one-argument
     * constructor.
     */
    public RankLowDialog(Context context, int themeResId, int mode) {
        super(context);
    }

    public static class RankLowDialogFactory {
        /**
         * Goes through the three-argument constructor, so the two zeros have no effect.
         */
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context, 0, 0);
        }
    }
}
