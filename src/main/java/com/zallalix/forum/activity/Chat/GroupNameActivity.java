/*
 * Lets the user edit a group name and returns it to the calling screen as the groupName extra with
 * RESULT_OK. init prefills the field and the counter from the intent before initView attaches the
 * text watcher, so only real typing marks the text as edited and enables the confirm button.
 * Pressing back after an edit asks before leaving.
 */
package com.zallalix.forum.activity.Chat;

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

/**
 * 群名称
 */
public class GroupNameActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public EditText nameInput;
    public TextView countText;
    public Button confirmButton;

    /**
     * Set by any text change made after initView. onBackPressed reads it to decide whether to ask
     * before leaving.
     */
    public boolean edited;
    /**
     * Created on first use and reused for later back presses.
     */
    public Custom2btnDialog exitDialog;

    private void initView() {
        setBaseBackToolbar(toolbar, "修改群名称");
        confirmButton.setOnClickListener(this);
        // The confirm button starts disabled even when a name was prefilled. It becomes usable
        // only after a change that leaves non-empty text.
        setConfirmEnabled(false);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edited = true;
                if (editable.length() == 0) {
                    setConfirmEnabled(false);
                } else {
                    setConfirmEnabled(true);
                }
                // The counter shows the current length over 16, so a 5-character name shows 5/16.
                countText.setText(editable.toString().length() + "/16");
            }
        });
        nameInput.requestFocus();
    }

    /**
     * The disabled state is also dimmed to 60% opacity.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1.0f);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.6f);
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        nameInput = findViewById(R.id.et_group_name);
        countText = findViewById(R.id.tv_name_num);
        confirmButton = findViewById(R.id.btn_sure);
    }

    public void back(View v) {
        onBackPressed();
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_name);
        setSlideBack();
        bindViews();
        if (getIntent() != null) {
            String groupName = getIntent().getStringExtra("groupName");
            // The name is set before initView adds the watcher, so the prefill does not count as
            // an edit.
            if (!TextUtils.isEmpty(groupName)) {
                nameInput.setText(groupName);
                countText.setText(groupName.length() + "/16");
            }
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        if (edited) {
            // The flag is cleared before the dialog opens. If the user chooses to keep editing, a
            // later back press with no new typing closes the screen directly.
            edited = false;
            if (exitDialog == null) {
                exitDialog = new Custom2btnDialog(mContext);
            }
            exitDialog.showInfo("退出此次编辑？", "继续编辑", "退出");
            exitDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });
            exitDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String name = nameInput.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    // Returns the launching intent with groupName added. An empty name is refused
                    // with a toast.
                    setResult(RESULT_OK, getIntent().putExtra("groupName", name));
                    finish();
                } else {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
