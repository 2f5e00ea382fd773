/*
 * Shows the gift-claimed screen on top of BaseDialogFragment, supplying the layout id and filling
 * the hooks for listeners, data and window setup. The caller sets goldNum and mallUrl before
 * showing, either directly as NewGiftDialog does or through the chainable setters. initData writes
 * goldNum into the gold text view, and the enter button opens mallUrl.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.TextAppendUtil;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.base.dialog.BaseDialogFragment;

public class NewGiftGetDialog extends BaseDialogFragment{

    public static class NewGiftGetDialogFactory {
        public static NewGiftGetDialog create() {
            return new NewGiftGetDialog();
        }
    }

    @BindView(R.id.imv_gift)
    ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    TextView txGoldNum;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.btn_login_get)
    Button imvEnterShop;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;

    public String goldNum;
    public String mallUrl;

    public NewGiftGetDialog setGoldNum(String goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    public NewGiftGetDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_gift_get;
    }

    @Override
    public void init() {
    }

    @Override
    public void setListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to mallUrl before closing the dialog; a null mallUrl is passed through as
                // it is.
                UrlRouter.openLinkWithLogin(getContext(), mallUrl, false);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Fills txGoldNum from goldNum, with a new empty StringBuilder as the starting text.
        TextAppendUtil.appendTextAndSet(new StringBuilder(""), goldNum, txGoldNum);
    }

    @Override
    public void setDialogWindow(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Same window treatment as NewGiftDialog: full display size, transparent background and a
        // dim of 0.65.
        dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(lp);
    }

    public void show(FragmentManager manager) {
        // Shows the dialog under the tag newGiftGet.
        super.show(manager, "newGiftGet");
    }
}
