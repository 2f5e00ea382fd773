/*
 * Edits the reward text and saves it to the server. initView prefills the field from the text
 * MyApplication holds. A text watcher switches the save button between inactive and active styling
 * depending on whether the field is empty. submitReward rejects blank input, shows a progress
 * dialog and sends the text through UserService.settingRewardTitle. On success it stores the text
 * back in MyApplication and closes the screen. ButterKnife binding in init must run before
 * initView and initListener touch the views.
 */
package com.zallalix.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.dialog.ProgressDialogFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.ActivityLauncher;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * The activity is its own click listener, so one onClick handles both the finish row and the save
 * button.
 */
public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.reward_content)
    EditText reward_content;
    /**
     * Text last loaded or submitted; submitReward overwrites it with the field contents before
     * sending.
     */
    public String rewardText;
    public ProgressDialog progressDialog;

    public static void navToActivity(Context c) {
        ActivityLauncher.start(c, SettingRewardActivity.class);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_setting_reward);
        // Binding right after setContentView fills the view fields before initView uses them.
        ButterKnife.bind(this);

        setSlideBack();

        initView();
        initListener();

    }

    @Override
    public void setAppTheme() {

    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        // Falls back to an empty string if reading the stored text throws.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Whitespace-only text is also reset, e.g. "  " becomes "" so the field starts blank.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            rewardText = "";
        }
        // The watcher is added before setText below, so the initial text already sets the button
        // style.
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gets the grey inactive style; otherwise the button gets the
                // active style with white text.
                if (StringUtils.isEmpty(s.toString())) {

                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    // The skin-resolved drawable replaces the plain resource set on the line
                    // above.
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        reward_content.setText(rewardText);
        // Created once here and reused for each save.
        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在修改...");

        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                submitReward();
                break;

            case R.id.rl_finish:
                finish();
                break;

            default:
                break;
        }
    }

    public final void submitReward() {
        rewardText = reward_content.getText().toString();
        // Blank or whitespace-only input only shows a toast; no request is sent.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();

            }
            // Stays visible while the request runs; onSuc and onAfter dismiss it.
            progressDialog.show();
        }

        // The request is enqueued asynchronously, so the callbacks below run after submitReward
        // has returned.
        ApiClient.getInstance().create(UserService.class)
                .settingRewardTitle(rewardText)
                .enqueue(new ApiCallback<BaseEntity<String>>() {

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();

                            }
                            // Stores the submitted text in the app so the next opening of this
                            // screen prefills it, then closes.
                            MyApplication.setRewardTxt(rewardText);
                            finish();
                        }

                    }

                    @Override
                    public void onAfter() {
                        // Dismisses the dialog if it is still showing once the request has
                        // finished.
                        if (progressDialog != null && progressDialog.isShowing()) {

                            progressDialog.dismiss();
                        }
                    }

                });
    }
}
