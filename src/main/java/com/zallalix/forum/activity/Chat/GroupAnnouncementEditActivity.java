/*
 * Lets a user edit a chat group's announcement and then publish or clear it on the server. init
 * reads the group id and current announcement from the launching intent and fills the editor, then
 * initView attaches the text watcher that tracks edits and enables or greys out the commit button.
 * Pressing commit opens a confirmation dialog whose confirm button calls publishAnnouncement. On
 * success, that method posts a GroupAnnouncementEvent on the application bus and closes the
 * screen. A single lazily created Custom2btnDialog is shared by the commit and back flows, and
 * each flow installs fresh button listeners before use.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import network.ApiClient;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.chat.GroupAnnouncementEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import callback.ApiCallback;
import retrofit2.Call;

public class GroupAnnouncementEditActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public EditText etNotice;
    public TextView btnCommit;
    public ProgressDialog progressDialog;
    /**
     * Announcement passed in by the caller; it decides whether an empty editor may still be
     * committed, as a request to clear it.
     */
    public String announcement;
    /**
     * Created on first use and reused by both the back-press and commit dialogs, so whichever flow
     * shows it last owns its button listeners.
     */
    public Custom2btnDialog dialog;
    /**
     * Falls back to 0 when the intent has no "groupId" extra.
     */
    public int groupId;
    /**
     * Set by any text change after the watcher is attached; the prefilled text from init does not
     * set it because the watcher is added afterwards.
     */
    public boolean edited;
    public String newAnnouncement;

    private void initView() {
        setBaseBackToolbar(toolbar, "群公告");
        btnCommit.setOnClickListener(this);
        etNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edited = true;
                // The button is greyed only when there is nothing to publish and nothing to clear;
                // for example, if the original is "abc" and the user deletes everything, the
                // button stays enabled and commit offers to clear the announcement.
                if (TextUtils.isEmpty(editable) && TextUtils.isEmpty(announcement)) {//内容为空且原公告为空时 按钮置灰
                    setCommitEnabled(false);
                } else {
                    setCommitEnabled(true);
                }
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etNotice.getWindowToken(), 0);
        }
    }

    /**
     * Sends the content as the new notice for groupId; an empty string clears the notice. Only the
     * success callback acts: it notifies listeners, shows a toast and closes the screen, while the
     * other callbacks leave the screen open.
     */
    public final void publishAnnouncement(String content) {
        ApiClient.getInstance().create(ChatGroupApi.class).modifyGroupNotice(groupId, content).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> ret) {
                try {
                    // Other screens subscribed to the bus receive the new text this way, since
                    // this activity returns no result intent.
                    MyApplication.getBus().post(new GroupAnnouncementEvent(groupId, content));
                    // The toast tells the user whether the announcement was cleared or published,
                    // depending on whether the content was empty.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(mContext, "清空群公告成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int ret_code) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int ret_code) {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters here: the layout must be set and views found before the intent data is
     * applied. initView runs last so that prefilling does not count as an edit.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement_edit);
        setSlideBack();
        findViews();
        if (getIntent() != null) {
            this.groupId = getIntent().getIntExtra("groupId", 0);
            this.announcement = getIntent().getStringExtra("announcement");
            if (!TextUtils.isEmpty(announcement)) {
                etNotice.setText(announcement);
            } else {
                // With no existing announcement the editor starts empty, so commit starts
                // disabled; initView's watcher re-enables it once text is typed.
                setCommitEnabled(false);
            }
        }
        initView();
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        etNotice = findViewById(R.id.et_notice);
        btnCommit = findViewById(R.id.btn_commit);
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * The keyboard is hidden first so it does not cover the dialog. Unedited screens close
     * immediately.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        if (edited) {
            // Reset before asking, so if the user chooses to keep editing and presses back again
            // without typing, the screen closes without a second prompt.
            edited = false;
            if (dialog == null) {
                dialog = new Custom2btnDialog(mContext);
            }
            dialog.showConfirm("退出此次编辑？",
                    "继续编辑", "退出"
            );
            // In this dialog the confirm button is the keep-editing choice and only dismisses; the
            // cancel button is the one that exits.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                hideKeyboard();
                // The current text is captured here, so the confirm listener publishes exactly
                // what was in the editor when commit was pressed.
                String content = etNotice.getText().toString();
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                // Empty content is treated as a request to clear the announcement and gets its own
                // wording. Otherwise the user is warned that all group members will be notified.
                if (TextUtils.isEmpty(content)) {
                    dialog.showConfirm("确定要清空群公告？",
                            "确定", "取消"
                    );
                } else {
                    dialog.showConfirm("该公告会通知全部群成员，是否发布？",
                            "发布", "取消"
                    );
                }
                // The request is started before the dialog is dismissed; the screen closes later,
                // in publishAnnouncement's success callback.
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishAnnouncement(content);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Disabled state is shown both by blocking clicks and by dimming to 60% opacity.
     */
    public final void setCommitEnabled(boolean enabled) {
        if (enabled) {
            btnCommit.setEnabled(true);
            btnCommit.setAlpha(1f);
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setAlpha(0.6f);
        }
    }
}
