/*
 * Provides an editor for a group description and hands the confirmed text back to the calling
 * screen as an activity result. It saves nothing itself. init prefills the text and a length
 * counter from the intent, and initView then installs a watcher that marks the screen as edited,
 * enables the confirm button only for non-empty text and updates the counter. Confirming returns
 * the text under "groupDescription"; pressing back after an edit first asks whether to leave. One
 * lazily created Custom2btnDialog serves the back confirmation.
 */
package com.zallalix.forum.activity.Chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class GroupDescriptionActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public EditText etDescription;
    public Button btnSure;
    public TextView tvDescriptionNum;
    /**
     * Read as a string extra here, unlike the int group id used by the other group screens; this
     * screen never uses it after reading it.
     */
    public String groupId;
    public ProgressDialog progressDialog;
    /**
     * Becomes true on any text change after the watcher is attached, not on the prefilled text.
     */
    public boolean edited;
    public Custom2btnDialog dialog;

    private void initView() {
        setBaseBackToolbar(toolbar, "群介绍");
        btnSure.setOnClickListener(this);
        // The button starts disabled even when a description was prefilled, and becomes enabled
        // only after the user edits the text to a non-empty value.
        setSureEnabled(false);
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edited = true;
                // Empty text disables the button, which matches the empty-text toast in onClick.
                if (editable.length() == 0) {
                    setSureEnabled(false);
                } else {
                    setSureEnabled(true);
                }
                // The counter shows the current length against 300; for example, typing 12
                // characters shows "12/300". It only displays the length and does not limit input.
                tvDescriptionNum.setText(editable.toString().length() + "/300");
            }
        });
    }

    /**
     * A disabled button is also dimmed to 60% opacity, so its look matches its clickable state.
     */
    private void setSureEnabled(boolean enabled) {
        if (enabled) {
            btnSure.setEnabled(true);
            btnSure.setAlpha(1f);
        } else {
            btnSure.setEnabled(false);
            btnSure.setAlpha(0.6f);
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Prefilling happens before initView, so the watcher does not fire on the initial text and the
     * counter is set directly here instead.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_description);
        setSlideBack();
        findViews();
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
            String description = getIntent().getStringExtra("description");
            if (!TextUtils.isEmpty(description)) {
                etDescription.setText(description);
                tvDescriptionNum.setText(description.length() + "/300");
            }
        }
        initView();
    }


    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        btnSure = findViewById(R.id.btn_sure);
        etDescription = findViewById(R.id.et_group_description);
        tvDescriptionNum = findViewById(R.id.tv_description_num);
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Unedited screens close immediately. After an edit, the flag is cleared before asking, so
        // a second back press without further typing exits directly.
        if (edited) {
            edited = false;
            if (dialog == null) {
                dialog = new Custom2btnDialog(mContext);
            }
            dialog.showConfirm("退出此次编辑？",
                    "继续编辑", "退出"
            );
            // The confirm button means keep editing and only dismisses the dialog; the cancel
            // button dismisses and closes the screen.
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                String description = etDescription.getText().toString();
                if (!TextUtils.isEmpty(description)) {
                    // Returns the launching intent with the description added as
                    // "groupDescription", so the caller can read it in its result callback.
                    setResult(Activity.RESULT_OK, getIntent().putExtra("groupDescription", description));
                    finish();
                } else {
                    Toast.makeText(mContext, "请输入群介绍", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
