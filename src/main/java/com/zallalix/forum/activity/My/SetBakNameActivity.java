/*
 * Lets the user edit the remark name shown for another user and sends it to the server. init reads
 * user_name and user_id from the intent and looks up a stored per-user flag. It prefills the field
 * and sets the finish button from that flag, and a text watcher checks the button again on every
 * edit. Finish calls submitBakName, which trims the text and sends it with setBakName. On success
 * it posts a RefreshEvent with the new name, stores the flag as false and closes the screen.
 */
package com.zallalix.forum.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import app.model3.RefreshEvent;

import preference.PreferenceHelper;

import retrofit2.Call;

public class SetBakNameActivity extends BaseActivity {
    @BindView(R.id.et_bak_name)
    EditText et_bak_name;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.rl_cancel)
    TextView rl_cancel;
    @BindView(R.id.bak_name_toolbar)
    Toolbar bak_name_toolbar;


    /**
     * Prefilled into the field; when no remark is set, the finish button stays disabled while the
     * text equals this name.
     */
    public String userName;
    /**
     * 0 when the extra is missing or reading it fails; it also forms the preference key "bakName_"
     * + userId.
     */
    public int userId;
    /**
     * Read from the preference "bakName_" + userId; it chooses which rule the text watcher
     * applies.
     */
    public boolean hasBakName;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_bak_name);
        setSlideBack();
        ButterKnife.bind(this);
        setSupportActionBar(bak_name_toolbar);
        bak_name_toolbar.setContentInsetsAbsolute(0,0);

        // Any exception while reading the extras or the preference falls back to an empty name, id
        // 0 and no remark, so the screen still opens.
        try {
            if (getIntent() != null) {
                userName = getIntent().getStringExtra("user_name");
                userId = getIntent().getIntExtra("user_id", 0);

                hasBakName = PreferenceHelper.getInstance().getBoolean("bakName_" + userId, false);
            }
        } catch (Exception e) {
            userName = "";
            userId = 0;

            hasBakName = false;
        }


        et_bak_name.requestFocus();
        et_bak_name.setText(userName);
        // Puts the cursor after the prefilled text so that typing appends; for example, a
        // 5-character name puts the cursor at 5.
        et_bak_name.setSelection(et_bak_name.getText().length());

        // Before any edit the button follows only the flag: enabled when a remark exists, and
        // disabled otherwise, because the untouched text still equals userName.
        updateFinishButton(hasBakName);
        et_bak_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bakName = s.toString();
                // With a remark name already set only empty input is blocked; otherwise it must differ from the user name
                if (isBakNameSet(SetBakNameActivity.this)) {
                    if (StringUtils.isEmpty(bakName)) {
                        updateFinishButton(false);
                    } else {
                        updateFinishButton(true);
                    }
                } else {
                    if (bakName.equals(userName)) {
                        updateFinishButton(false);
                    } else {
                        updateFinishButton(true);
                    }
                }
            }
        });
    }

    /**
     * true enables finish in the theme's main color; false disables it and keeps the same red,
     * green and blue channels with a lower alpha.
     */
    public final void updateFinishButton(boolean b) {
        if (b) {
            tv_finish.setEnabled(true);
            tv_finish.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            tv_finish.setEnabled(false);
            int colorMainInt = ConfigHelper.getColorMainInt(mContext);
            // main color at 60% opacity
            tv_finish.setTextColor(Color.argb(153, Color.red(colorMainInt), Color.green(colorMainInt), Color.blue(colorMainInt)));
        }
    }

    /**
     * Both views share this handler, so the view id decides between closing without saving and
     * submitting.
     */
    @OnClick({R.id.rl_cancel, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.tv_finish:
                submitBakName();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void submitBakName() {
        // Trimmed before sending and final because onSuc posts the same string in its
        // RefreshEvent.
        final String bakName = EditTextUtil.trimmedText(et_bak_name);
        ApiClient.getInstance().create(UserService.class)
                .setBakName(userId, bakName).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int id) {
                // A non-success reply shows the server's text and keeps the screen open for
                // another try.
                Toast.makeText(SetBakNameActivity.this, response.getText(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                // Listeners on the app bus receive the new remark name before this screen closes.
                MyApplication.getBus().post(new RefreshEvent(bakName));
                // Writes to the same "bakName_" + userId key that init reads, with the id taken
                // from the field set in init.
                PreferenceHelper.getInstance().putBoolean("bakName_" + getUserId(SetBakNameActivity.this), false);
                finish();
            }
        });
    }





    /**
     * Static accessors over the instance fields; the text watcher and onSuc reach hasBakName and
     * userId through them.
     */
    public static int getUserId(SetBakNameActivity activity){
        return activity.userId;
    }
    public static boolean isBakNameSet(SetBakNameActivity activity){
        return activity.hasBakName;
    }
    public static void setFinishEnabled(SetBakNameActivity activity,boolean enable){
        activity.updateFinishButton(enable);
    }
    public static String getUserName(SetBakNameActivity activity){
        return activity.userName;
    }
}
