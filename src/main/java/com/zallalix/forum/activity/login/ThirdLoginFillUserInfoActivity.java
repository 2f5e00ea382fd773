/*
 * Screen that completes a third-party signup. It prefills the name from the third-party nickname
 * and lets the user pick one of three gender options. When no phone was passed in, it also asks
 * for agreement to the service terms and offers binding to an existing account instead. Submitting
 * builds a register form from the entered values and the intent extras and sends it through
 * UserApi, with ThirdLoginCallback handling the reply. The shared progressDialog, the enable state
 * of the inputs and the public static accessors are how the callback classes reach back into this
 * activity.
 */
package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.util.ActivityStack;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.ClearableEditText;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.utilslibrary.StringUtils;

import antifraud.BlackBoxHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.UserApi;

import app.dialog.ProgressDialogFactory;

public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;

    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    /**
     * Agreement checkbox state, flipped by tapping iv_privacy_userinfo; when the service row is
     * visible and this is false, the next button shows PrivacyDialog2 before submitting.
     */
    public boolean isSelect = false;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;

    /**
     * Exactly one of these three flags is true after choseGender(0), (1) or (2); all are false
     * until the first such call, and submitRegister refuses to send while all are false.
     */
    public boolean isSelectedMale = false;
    public boolean isSelectedFemale = false;
    public boolean isSelectedSecret = false;
    /**
     * Gender code sent as "gender": 1 selects male, 2 female and 0 the secret option, per
     * choseGender. initView overwrites this default from the intent.
     */
    public int gen = 2;

    /**
     * Created in initView, shown by submitRegistration and dismissed by ThirdLoginCallback, so
     * initView must run before any submit.
     */
    public ProgressDialog progressDialog;

    /**
     * Third-party nickname from the intent; it prefills the name field, is sent as "nickname" even
     * if the user edits the field, and is passed on to BindAccountActivity.
     */
    public String thirdLoginUsername;


    /**
     * Icons and their text labels map to the same choseGender codes, so tapping either one selects
     * that option.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        // Typing updates the next button's clickable state, as choseGender does.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

    }

    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.tv_service, R.id.iv_privacy_userinfo, R.id.tv_bind_account})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // llService is visible only when no phone extra was given (see initView); only
                // then must the terms be agreed, either by the checkbox or through the dialog's OK
                // button.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (isSelect) {
                        // Inputs are disabled before the request so a second tap cannot send
                        // another one; setViewEnableStatus(true) turns them back on after an empty
                        // name, a network failure or an onOtherRet code other than 10004.
                        setViewEnableStatus(false);
                        submitRegister();
                    } else {
                        PrivacyDialog2 chooseDialog2 = new PrivacyDialog2(mContext);
                        chooseDialog2.showWithOkListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitRegister();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitRegister();
                }

                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_privacy_userinfo:
                // Toggles agreement and swaps the checkbox image to match.
                if (isSelect) {
                    isSelect = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isSelect = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_bind_account:
                // Forwards the third-party identity extras unchanged, together with
                // thirdLoginUsername, to the account binding screen; this activity stays open
                // beneath it.
                String third_login_type = getIntent().getStringExtra("third_login_type");
                String third_login_open_id = getIntent().getStringExtra("third_login_open_id");
                String third_login_unionId = getIntent().getStringExtra("third_login_unionId");
                String third_login_nickname = getIntent().getStringExtra("third_login_nickname");
                String third_login_gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", third_login_unionId);
                intent.putExtra("third_login_open_id", third_login_open_id);
                intent.putExtra("third_login_type", third_login_type);
                intent.putExtra("third_login_nickname", third_login_nickname);
                intent.putExtra("third_login_gender", third_login_gender);
                mContext.startActivity(intent);
                break;
            default:
                break;

        }

    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // The name is trimmed before the empty check, so whitespace-only input counts as empty. If
        // a check fails, a toast is shown; an empty name also re-enables the inputs.
        String username = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            setViewEnableStatus(true);
            Toast.makeText(mContext, getResources()
                    .getString(R.string.input_username), Toast.LENGTH_SHORT).show();
        } else if (!this.isSelectedFemale && !this.isSelectedMale && !this.isSelectedSecret) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
        } else {
            // Phone is read from the extras bundle and may be null; submitRegistration then leaves
            // it out of the form.
            Bundle bundle = getIntent().getExtras();
            String phone = bundle.getString("phone");
            String black = BlackBoxHelper.getBlackBox(getApplicationContext());
            String type = getIntent().getStringExtra("third_login_type");
            String openId = getIntent().getStringExtra("third_login_open_id");
            String unId = getIntent().getStringExtra("third_login_unionId");
            String avater = getIntent().getStringExtra("third_login_usericon");
            // Always passes bind = 1, sent as needBindThird. The avatar URL is not part of the
            // form; it goes to the callback for the avatar screen.
            submitRegistration(username, gen, phone,
                    1, type, openId, unId, avater, black);
        }
    }

    /**
     * Gives the callback the same dialog that submitRegistration showed, so the callback can
     * dismiss it.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity a) {
        return a.progressDialog;
    }

    /**
     * Runs submitRegister directly, skipping onClick's agreement check and its disabling of the
     * inputs.
     */
    public static void triggerSubmit(ThirdLoginFillUserInfoActivity a) {
        a.submitRegister();
    }

    /**
     * The five context getters all return mContext; each caller uses its own getter, so one can be
     * changed without touching the others.
     */
    public static Context getSaveContext(ThirdLoginFillUserInfoActivity a) {
        return a.mContext;
    }

    public static Context getSuccessContext(ThirdLoginFillUserInfoActivity a) {
        return a.mContext;
    }

    public static Context getFailureContext(ThirdLoginFillUserInfoActivity a) {
        return a.mContext;
    }

    public static Context getIntentContext(ThirdLoginFillUserInfoActivity a) {
        return a.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity a) {
        return a.mContext;
    }

    private void initView() {
        // Runs after ButterKnife.bind in init, since it writes to the bound views.
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        // The text is set before initListener adds the TextWatcher, so this setText does not call
        // updateNextButton.
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        String third_login_gender = getIntent().getStringExtra("third_login_gender");
        // Only the exact value "男" selects 1; null, empty or any other value gives 2. Example:
        // extra "男" gives gen 1, and choseGender(1) then marks male as selected.
        if (!StringUtils.isEmpty(third_login_gender) && third_login_gender.equals("男")) {
            this.gen = 1;
        } else {
            this.gen = 2;
        }
        // Runs after the name is prefilled, so its updateNextButton call already sees that name;
        // with a non-empty nickname the next button starts clickable.
        choseGender(gen);
        String phone = getIntent().getStringExtra("phone");
        // No phone means the plain third-party path, so the bind-account link and the terms row
        // are shown; with a phone both are hidden and the next button submits without the
        // agreement step.
        if (StringUtils.isEmpty(phone)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        initListener();


    }

    /**
     * Checks the untrimmed text, so a name of only spaces makes the button clickable, while
     * submitRegister trims it and then rejects it as empty. Clickability is separate from the
     * enabled state set by setViewEnableStatus.
     */
    private void updateNextButton() {
        if ((this.isSelectedMale || this.isSelectedFemale || this.isSelectedSecret) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * gen is stored before the switch, so a code other than 0, 1 or 2 is kept in gen and sent on
     * submit while the flags, icons and colors stay as they were.
     */
    public void choseGender(int gender) {
        gen = gender;
        switch (gender) {
            case 1:
                this.isSelectedMale = true;
                this.isSelectedFemale = false;
                this.isSelectedSecret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                // Each branch re-checks the button, since choosing a gender can complete the
                // required pair of name and gender.
                updateNextButton();

                break;
            case 2:
                this.isSelectedFemale = true;
                this.isSelectedMale = false;
                this.isSelectedSecret = false;

                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButton();

                break;
            case 0:

                this.isSelectedFemale = false;
                this.isSelectedMale = false;
                this.isSelectedSecret = true;

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));

                updateNextButton();

                break;
            default:
                break;
        }
    }


    public final void submitRegistration(String username, int gender, String phone,
                                    int bind, String type, String openId, String unId, String avater, String black) {
        // Shown before the request is built; ThirdLoginCallback dismisses it in onSuc, onFail and
        // onOtherRet.
        progressDialog.show();
        // 联网注册
        Map<String, Object> map = new HashMap<>();

        map.put("username", username);
        map.put("gender", gender);
        // The + "" turns a missing extra into the string "null", so a missing comeType falls to
        // the phone branch; with comeType umeng, a missing umeng_record_id is sent as "null". The
        // phone is skipped when it is empty or the literal "null".
        if ("umeng".equals(getIntent().getStringExtra("comeType") + "")) {
            map.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id") + "");
        } else {
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                map.put("phone", phone + "");
            }
        }
        map.put("needBindThird", bind);
        map.put("thirdPartyType", type);
        map.put("openId", openId);
        map.put("unionId", unId);
        map.put("black_box", black);
        // nickname always carries the original third-party name, while username carries the field
        // text, which the user may have edited.
        map.put("nickname", thirdLoginUsername);
        // The callback receives the avatar URL and gender so that the avatar upload screen can be
        // opened with them after success.
        ApiClient.getInstance().create(UserApi.class).register(map).enqueue(new ThirdLoginCallback(this, type, openId, unId, avater, gender));
    }


    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views exist, and initView must follow
        // bind since it uses them.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the shared ActivityStack here and removed in onDestroy, which pairs the
        // stack entry with this activity's lifetime.
        ActivityStack.getSharedInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getSharedInstance().removeActivity(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_username:
                    if (hasFocus) {
                        v_username_divider
                                .setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                    } else {
                        v_username_divider
                                .setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                    break;
            }
        }
    }

    /**
     * 设置组件可用状态
     *
     * @param b 是否可用
     */
    public void setViewEnableStatus(boolean b) {
        // Covers the name field, the male and female icons and the next button, which onClick
        // turns off before submitting.
        mUsernameEditText.setEnabled(b);
        icon_regist_female.setEnabled(b);
        icon_regist_male.setEnabled(b);
        btn_next.setEnabled(b);

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen through finish, the same as the rl_finish button.
        finish();

    }
}
