/*
 * Settings screen for chat message options. It shows a list loaded from
 * UserService.settingEMChatList and a speaker toggle stored in the "is_set_msg_no_speaker"
 * preference. init binds the views, registers on the app event bus, sets up the toolbar and
 * listeners, then the RecyclerView, and starts the first load. A LoginEvent on the bus reloads the
 * list. Load failures show a retryable failure view only until the first successful load.
 */
package com.zallalix.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Setting.adapter.SettingEMChatAdapter;
import com.zallalix.forum.wedgit.ToggleButton;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.my.SettingEMChatEntity;

import java.util.List;

import network.ApiClient;

import preference.PreferenceHelper;

import retrofit2.Call;

public class SettingEMChatActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.setting_easemob_msg_speaker_togglebutton)
    ToggleButton setting_easemob_msg_speaker_togglebutton;
    @BindView(R.id.recyclerView_emchat)
    RecyclerView recyclerView;
    public SettingEMChatAdapter adapter;
    public String localClassName;
    /**
     * Stays true until the first successful response, and only then does the full-screen loading
     * or failure view appear.
     */
    public boolean firstLoad = true;
    /**
     * False while a list request is in flight; set back to true in onAfter.
     */
    public boolean loadFinished = true;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_emchat);
        ButterKnife.bind(this);
        // Registering lets onEvent(LoginEvent) reload the list; onDestroy removes the
        // registration.
        MyApplication.getBus().register(this);
        setSlideBack();
        initToolbar();
        // Sets the layout manager and an empty adapter before getData, so the list exists before
        // any response arrives.
        initRecyclerView();
        getData();

    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getData() {
        loadFinished = false;
        if (firstLoad) {
            // Later reloads, for example after a login event, update the list without a loading
            // overlay.
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserService.class).settingEMChatList().enqueue(new ApiCallback<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>() {
            @Override
            public void onSuc(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> result) {
                if (firstLoad) {
                    mLoadingView.dismissLoadingView();
                    firstLoad = false;
                }
                // An empty or missing list returns early and keeps whatever rows are already
                // shown.
                if (result.getData() == null || result.getData().size() == 0) {
                    return;
                }
                // A fresh adapter is set before adding, so each reload through onEvent replaces the
                // existing rows.
                adapter = new SettingEMChatAdapter(SettingEMChatActivity.this);
                recyclerView.setAdapter(adapter);
                adapter.addData(result.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> result, int flag) {
                // Failures after the first successful load are silent and leave the current rows
                // in place.
                if (firstLoad) {
                    mLoadingView.showFailed(flag);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> request, Throwable error, int flag) {
                if (firstLoad) {
                    mLoadingView.showFailed(flag);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Runs after each outcome, success or failure, so the flag never stays false after
                // a finished request.
                loadFinished = true;
            }
        });
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        // The toggle starts from the stored preference, off when none is stored, and each change
        // writes the new state back.
        if (PreferenceHelper.getInstance().getBoolean("is_set_msg_no_speaker", false)) {
            setting_easemob_msg_speaker_togglebutton.setToggleOn();
        } else {
            setting_easemob_msg_speaker_togglebutton.setToggleOff();
        }

        setting_easemob_msg_speaker_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {

                if (on) {
                    PreferenceHelper.getInstance().putBoolean("is_set_msg_no_speaker", true);
                    setting_easemob_msg_speaker_togglebutton.setToggleOn();
                } else {
                    PreferenceHelper.getInstance().putBoolean("is_set_msg_no_speaker", false);
                    setting_easemob_msg_speaker_togglebutton.setToggleOff();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    public void onEvent(LoginEvent event) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Uses ret 0 as success. Unlike onSuc, it appends to the existing adapter instead of replacing
     * it, so it assumes initRecyclerView has already created one.
     */
    public final void handleListResult(SettingEMChatEntity entity) {
        if (entity.getRet() != 0) {
            if (firstLoad) {
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        } else {
            if (firstLoad) {
                mLoadingView.dismissLoadingView();
                firstLoad = false;
            }
            if (entity.getData() == null || entity.getData().size() == 0) {
                return;
            }
            adapter.addData(entity.getData());
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        localClassName = getLocalClassName();
        setUniversalTitle(tvTitle);

        // Listeners are attached from here, which is why the binding of click and toggle handlers
        // depends on initToolbar being called.
        initListener();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new SettingEMChatAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
