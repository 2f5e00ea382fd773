/*
 * Lets the user send a request to join a group, with a reason. The group id and an optional tips
 * text come from the intent, and the commit button accepts clicks only while the reason box is
 * non-empty. A tap submits the trimmed reason through ChatService; a submitting flag blocks
 * further taps until the callback's onAfter clears it, and a success dialog closes the screen when
 * its button is pressed.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.ApiCallback;
import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.cyrofen.base.apiservice.ChatService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.utilslibrary.StringUtils;

public class ApplyAddGroupActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.btn_commit)
    VariableStateButton btn_commit;
    /**
     * Read from the add_gid extra in setupReasonInput, 0 when absent.
     */
    public int groupId;
    /**
     * True from the start of submitApply until onAfter, so a second tap during the request returns
     * early in onClick.
     */
    public boolean submitting = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_add_group);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Starts not clickable because the reason box is empty; the text watcher enables it once
        // text is entered.
        btn_commit.setClickable(false);
        setupReasonInput();
    }

    @Override
    public void setAppTheme() {
    }

    private void setupReasonInput() {
        String addTips = getIntent().getStringExtra("add_tips");
        groupId = getIntent().getIntExtra("add_gid", 0);

        // The tips view shows the extra only when it is non-empty; otherwise the view is removed
        // from layout with GONE.
        if (!StringUtils.isEmpty(addTips)) {
            tv_tips.setText(addTips);
        } else {
            tv_tips.setVisibility(View.GONE);
        }

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: deleting the last character makes the button not
                // clickable again, typing "a" into an empty box enables it.
                if (StringUtils.isEmpty(s.toString())) {
                    btn_commit.setClickable(false);
                } else {
                    btn_commit.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Ignores taps while a request is in flight.
                if (submitting) {
                    return;
                }
                submitApply();
                break;
        }
    }

    public final void submitApply() {
        // The reason is trimmed before sending.
        String reason = EditTextUtil.trimmedText(et_reason);
        // Set before enqueue so a tap arriving while the request is pending is ignored.
        submitting = true;
        ApiClient.getInstance().create(ChatService.class).requestApplyAdd(groupId, reason)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        try {
                            final TripleTextDialog dialog = new TripleTextDialog(mContext);
                            // showTwoItems fills in the message and button text; the dialog's
                            // second button is then wired to dismiss it and finish the activity.
                            dialog.showTwoItems("申请成功，请等待管理员审核", "好的");
                            dialog.show();
                            dialog.setSecondClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int rspCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int rspCode) {

                    }

                    @Override
                    public void onAfter() {
                        // Clearing the flag here allows a new submission after any outcome that
                        // reaches onAfter.
                        submitting = false;
                    }
                });
    }
}
