/*
 * Builds the profile step that follows a one-click login: it shows the phone number, collects a
 * username and a gender, and submits them through RegisterManager. init must run first because it
 * fills the intent-derived fields and attaches the tap listener that the rest of the class relies
 * on. All taps go through one onClick, which dispatches by view identity. register validates the
 * input, then closes the screen on success or shows the server message as a toast on failure.
 */
package com.zallalix.forum.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.util.RegisterManager;
import com.zallalix.forum.wedgit.ClearableEditText;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * After a one-click (carrier) login of an unknown number: the user picks a username and gender
 * and is registered with the carrier record (umeng_record_id); the number itself is only shown.
 */
public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout backRl;
    TextView tvPhone;
    ClearableEditText mUsernameEditText;
    ImageView icon_regist_male;
    ImageView icon_regist_female;
    TextView tv_female_label;
    TextView tv_male_label;
    ImageView icon_regist_baomi;
    TextView tv_baomi_label;
    VariableStateButton btn_next;
    View v_username_divider;

    /**
     * umengRecordId is sent unchanged as umeng_record_id. getStringExtra leaves it null when the
     * extra is absent.
     */
    public String umengRecordId;
    public String carrierName;
    public String phone;
    /**
     * 1 male, 2 female, 0 secret; -1 until one is chosen.
     */
    public int gender = -1;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_oneclick_login_userinfo);
        ButterKnife.bind(this);
        setSlideBack();
        umengRecordId = getIntent().getStringExtra("umeng_record_id");
        carrierName = getIntent().getStringExtra("carrierName");
        phone = getIntent().getStringExtra("phone");
        // When a carrier name is present it is appended in full-width parentheses after the phone.
        // When the carrier name is empty, the phone is shown alone.
        tvPhone.setText(StringUtils.isEmpty(carrierName) ? phone : phone + "（" + carrierName + "）");
        // Only these eight views take taps. The username field and the divider get no listener
        // from this loop.
        for (View view : new View[]{backRl, btn_next, icon_regist_male, tv_male_label, icon_regist_female, tv_female_label, icon_regist_baomi, tv_baomi_label}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference. The final else only receives the two "baomi" views,
        // because those are the only registered views left after the earlier branches.
        if (v == backRl) {
            finish();
        } else if (v == btn_next) {
            register();
        } else if (v == icon_regist_male || v == tv_male_label) {
            choseGender(1);
        } else if (v == icon_regist_female || v == tv_female_label) {
            choseGender(2);
        } else {
            choseGender(0);
        }
    }

    /**
     * type is stored first and then drives all six views. For example, choseGender(2) gives the
     * male icon its normal image, the female icon its selected image and the baomi icon its normal
     * image. Only the female label takes its selected color. Any value other than 0, 1 or 2 is
     * still stored but shows all three as unselected.
     */
    public void choseGender(int type) {
        gender = type;
        icon_regist_male.setBackgroundResource(type == 1 ? R.mipmap.icon_new_regist_male_selected : R.mipmap.icon_new_regist_male_normal);
        icon_regist_female.setBackgroundResource(type == 2 ? R.mipmap.icon_new_regist_female_selected : R.mipmap.icon_new_regist_female_normal);
        icon_regist_baomi.setBackgroundResource(type == 0 ? R.mipmap.icon_new_regist_baomi_selected : R.mipmap.icon_new_regist_baomi_normal);
        tv_male_label.setTextColor(ContextCompat.getColor(this, type == 1 ? R.color.color_male_selected : R.color.color_gender_unselected));
        tv_female_label.setTextColor(ContextCompat.getColor(this, type == 2 ? R.color.color_female_selected : R.color.color_gender_unselected));
        tv_baomi_label.setTextColor(ContextCompat.getColor(this, type == 0 ? R.color.color_4B8DFF : R.color.color_gender_unselected));
    }

    /**
     * The username comes first, then the gender; the first missing one is named in a toast.
     */
    public void register() {
        // A null Editable counts as empty. Trimming makes input of only spaces fail the emptiness
        // check.
        String username = mUsernameEditText.getText() == null ? "" : mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(this, getString(R.string.input_username_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // gender stays at -1 until one of the six gender views is tapped, so a negative value
        // means no choice yet.
        if (gender < 0) {
            Toast.makeText(this, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }
        // gender is boxed into the map as an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        params.put("username", username);
        params.put("gender", gender);
        // On failure the screen stays open with its input, so the user can correct it and tap next
        // again.
        RegisterManager.INSTANCE.submitRegister(this, params, "phone", new RegisterManager.RegisterListener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(OneClickLoginUserInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
