/*
 * Presents a full-screen new-gift offer as a DialogFragment whose main button depends on login
 * state. The caller fills mallUrl and giftBackStr through the chainable setters before showing.
 * onCreateView inflates and binds the layout, initViews labels the button and wires the listeners,
 * and onStart then sizes and styles the window. On click, a logged-in user is handed on to
 * NewGiftGetDialog with the same values; a logged-out user has them parked in MyApplication and is
 * sent to LoginActivity.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.StringUtils;

import user.UserManager;

public class NewGiftDialog extends DialogFragment {

    public static class NewGiftDialogFactory {
        /**
         * Returns a fresh dialog with all values null, so the setters must be called before the
         * button is used.
         */
        public static NewGiftDialog create() {
            return new NewGiftDialog();
        }
    }
    @BindView(R.id.btn_login_get)
    Button btnLoginGet;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.tv_gold_name)
    TextView tv_gold_name;

    public String mallUrl;
    public String giftBackStr;
    public String giftName;

    /**
     * Each setter returns this so calls can be chained, e.g.
     * create().setMallUrl(url).setGiftBackStr(s).showSafely(fm).
     */
    public NewGiftDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    public NewGiftDialog setGiftBackStr(String giftBackStr) {
        this.giftBackStr = giftBackStr;
        return this;
    }
    public NewGiftDialog setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    private void setListeners() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog closes first in both branches; the follow-up dialog or the login
                // screen takes its place.
                dismiss();

                if (UserManager.getInstance().isLogin()) {
                    NewGiftGetDialog newGiftGetDialog = new NewGiftGetDialog();
                    // The gift-back text becomes the gold amount that the follow-up dialog shows.
                    newGiftGetDialog.goldNum = giftBackStr;
                    newGiftGetDialog.mallUrl = mallUrl;
                    newGiftGetDialog.show(getFragmentManager());
                } else {
                    // keep the gift data so it can be claimed after logging in
                    JudgeNewGiftEntity.DataEntity data = new JudgeNewGiftEntity.DataEntity();
                    data.setGift_back_str(giftBackStr);
                    data.setMall_url(mallUrl);
                    MyApplication.setJudgeNewData(data);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initViews() {
        // The label is fixed when the view is created, so logging in while this dialog is open
        // does not change it.
        if (UserManager.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        // The gold name from settings replaces the layout's text only when the session is ready
        // and the name is non-empty; otherwise the layout's default text stays.
        if (BaseSettingUtils.getInstance().isSessionReady() && !StringUtils.isEmpty(BaseSettingUtils.getInstance().getGoldName())) {
            tv_gold_name.setText(BaseSettingUtils.getInstance().getGoldName());
        }
        setListeners();
    }

    public void showSafely(FragmentManager manager) {
        // Any exception thrown while showing is caught and dropped, so the caller carries on and
        // the dialog simply does not appear.
        try {
            super.show(manager, "newGift");
        } catch (Exception exception) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies a plain Dialog with DialogTheme in place of the default one.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes the window to the full display in pixels. The transparent ColorDrawable(0) leaves
        // only the layout visible, and the screen behind is dimmed at 0.65.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }
}
