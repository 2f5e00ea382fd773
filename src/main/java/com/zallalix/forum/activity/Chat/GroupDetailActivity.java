/*
 * Shows and manages the settings of one chat group: it loads the group's details from the server,
 * fills the header, notice, description, member grid and toggles, and runs the user's actions
 * (clear history, quit or dissolve, mute, searchability, edit, notice, members, QR code, report).
 * init reads the "eid" extra, binds views, wires listeners and calls getData, whose success
 * callback stores the response in groupData and groupId, which the click handlers and later
 * requests read. Mute state is reconciled between the IM core and the server's ignore flag on
 * every load. Event-bus handlers, registered in init and unregistered in onDestroy, patch the
 * cached groupData and adapter when the notice, members or edit state change elsewhere.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.GroupDetailAdapter;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.zallalix.forum.entity.chat.GroupDetailEntity;
import com.zallalix.forum.wedgit.ToggleButton;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.chat.GroupAnnouncementEvent;
import com.cyrofen.base.entity.event.chat.GroupDestroyEvent;
import com.cyrofen.base.entity.event.chat.GroupInfoEvent;
import com.cyrofen.base.entity.event.chat.GroupMemberAddEvent;
import com.cyrofen.base.entity.event.chat.GroupMemberDeleteEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import user.UserManager;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import app.util.date.DateUtils;
import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;
import network.ApiClient;
import preference.PreferenceHelper;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Besides labelling the exit button, this text is compared against the button's current text
     * in onClick to choose between dissolving and quitting, so the label and the action must stay
     * in step.
     */
    public static final String DELETE_AND_QUIT = "删除并退出";
    public static final String DISSOLVE_GROUP = "解散群聊";
    public static final String TAG = "GroupDetailActivity";
    public Toolbar toolbar;
    public TextView groupNameView;
    public TextView noticeView;
    public TextView noticeEmptyView;
    public ImageView noticeArrowView;
    public TextView descriptionView;
    public TextView descriptionEmptyView;
    public ToggleButton msgBlockedToggle;
    public TextView clearConversionView;
    public Button exitButton;

    public RecyclerView memberRecyclerView;
    public GroupDetailAdapter adapter;
    public FrameLayout memberMoreView;

    public TextView editButton;
    public ImageView avatarView;

    public LinearLayout canSearchLayout;
    public LinearLayout announcementEmptyLayout;
    public LinearLayout groupQrLayout;
    public LinearLayout reportLayout;
    public RelativeLayout noticeLayout;

    public ToggleButton canSearchToggle;

    public Custom2btnDialog clearDialog;
    public ProgressDialog progressDialog;

    public ConfirmDialog exitDialog;
    /**
     * Last successful detail response; null until getData's first success, and read by the click
     * handlers and event handlers.
     */
    public GroupDetailEntity.GroupDetailData groupData;
    /**
     * Group id taken from the launching intent; it is the key for the detail request, the IM mute
     * calls and the local conversation lookup, and init finishes the screen when it is missing.
     */
    public String eid = null;
    public String nickname = null;
    /**
     * String form of the server gid, filled on each successful load; setIgnoreState sends it, so
     * ignore updates only work after a load has succeeded.
     */
    public String groupId;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Requests the group detail for eid and rebuilds the whole screen from the reply; called from
     * init, from pull-to-refresh and from the retry click on the failed loading view.
     */
    private void getData() {
        ApiClient.getInstance().create(ChatGroupApi.class).getGroupDetail(eid).enqueue(new ApiCallback<BaseEntity<GroupDetailEntity.GroupDetailData>>() {
            @Override
            public void onFail(Call<BaseEntity<GroupDetailEntity.GroupDetailData>> call, Throwable ex, int errorNo) {
                // On transport failure the loading view shows the error and its retry click
                // re-runs this same request.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorNo);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<GroupDetailEntity.GroupDetailData> baseEntity, int errorNo) {
                // A reply with a non-success return code is handled the same way as a transport
                // failure: error view plus retry.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorNo);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<GroupDetailEntity.GroupDetailData> baseEntity) {
                try {
                    // Stops the pull-to-refresh spinner whenever a reply arrives, even one that is
                    // later skipped because ret is not 0.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    if (baseEntity.getRet() == 0) {
                        if (baseEntity.getData() != null) {
                            GroupDetailEntity.GroupDetailData data = baseEntity.getData();
                            groupData = baseEntity.getData();
                            // groupId must be set before the ignore sync below, because
                            // setIgnoreState reads it.
                            groupId = data.getGid() + "";
                            if (data.getCan_search() == 1) {
                                canSearchToggle.setToggleOn(false);
                            } else {
                                canSearchToggle.setToggleOff(false);
                            }
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }
                            AvatarLoader.loadImage(avatarView, Uri.parse(data.getCover()));
                            groupNameView.setText(data.getName());
                            setNoticeText(data.getNotice());
                            setDescriptionText(data.getDesc());

                            // The last-but-one flag marks the group as full; for example 200
                            // members with a maximum of 200 gives 200 >= 200, so true.
                            adapter.setData(data.getUsers(), data.getNum() >= data.getMax_num(), data.getIs_admin(), data.getGid());

                            updateEditButton(data.getIs_edit());

                            // Admins get the dissolve label, the notice arrow, the empty-notice
                            // prompt and the searchable switch; other members get the quit label,
                            // and the edit button and searchable row are hidden.
                            if (data.getIs_admin() == 1) {
                                exitButton.setText(DISSOLVE_GROUP);
                                noticeArrowView.setVisibility(View.VISIBLE);
                                noticeEmptyView.setVisibility(View.VISIBLE);
                                canSearchLayout.setVisibility(View.VISIBLE);
                                announcementEmptyLayout.setEnabled(true);
                            } else {
                                exitButton.setText(DELETE_AND_QUIT);
                                noticeArrowView.setVisibility(View.GONE);
                                noticeEmptyView.setVisibility(View.GONE);
                                canSearchLayout.setVisibility(View.GONE);
                                editButton.setVisibility(View.GONE);
                                announcementEmptyLayout.setEnabled(false);
                            }
                            // The "more members" entry only appears from ten members up: 9 hides
                            // it, 10 shows it.
                            if (data.getNum() < 10) {
                                memberMoreView.setVisibility(View.GONE);
                            } else {
                                memberMoreView.setVisibility(View.VISIBLE);
                            }

                            // Keep the server's ignore flag in line with the local mute state
                            if (data.getIgnore() == 1) {
                                if (ImCore.INSTANCE.containsImGroupId(eid)) {
                                    msgBlockedToggle.toggleOn();
                                } else {
                                    setIgnoreState(0);
                                }
                            } else {
                                if (ImCore.INSTANCE.containsImGroupId(eid)) {
                                    msgBlockedToggle.toggleOn();
                                    setIgnoreState(1);
                                } else {
                                    msgBlockedToggle.toggleOff();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Looks up every view field by id; initView and getData dereference these fields, so this must
     * run first.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        groupNameView = (TextView) findViewById(R.id.tv_group_name);
        noticeView = (TextView) findViewById(R.id.tv_notice);
        noticeEmptyView = (TextView) findViewById(R.id.tv_notice_empty);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        descriptionEmptyView = (TextView) findViewById(R.id.tv_description_empty);
        msgBlockedToggle = (ToggleButton) findViewById(R.id.btn_msg_blocked);
        clearConversionView = (TextView) findViewById(R.id.tv_clear_conversion);
        exitButton = (Button) findViewById(R.id.btn_exit_group);
        memberRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noticeLayout = (RelativeLayout) findViewById(R.id.rl_group_notice);
        memberMoreView = (FrameLayout) findViewById(R.id.fl_member_more);
        editButton = (TextView) findViewById(R.id.btn_edit);
        avatarView = (ImageView) findViewById(R.id.iv_group_avatar);
        announcementEmptyLayout = (LinearLayout) findViewById(R.id.ll_announcement_empty);
        canSearchToggle = (ToggleButton) findViewById(R.id.btn_can_search);
        groupQrLayout = (LinearLayout) findViewById(R.id.ll_group_qr);
        noticeArrowView = (ImageView) findViewById(R.id.iv_notice_empty_arrow);
        canSearchLayout = (LinearLayout) findViewById(R.id.ll_can_search);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        reportLayout = (LinearLayout) findViewById(R.id.ll_report);
    }

    /**
     * Shows the loading view, sets up the five-column member grid and its adapter, and routes
     * clicks to onClick and toggle changes to the request methods.
     */
    private void initView() {
        mLoadingView.showLoading();
        setBaseBackToolbar(toolbar, "群组设置");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        memberRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GroupDetailAdapter(this);
        memberRecyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        clearConversionView.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        memberMoreView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        announcementEmptyLayout.setOnClickListener(this);
        groupQrLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        msgBlockedToggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Sets the visible state before the request so the switch reflects the tap at
                // once; setMessageBlocked flips it back if the IM core reports an error.
                if (on) {
                    msgBlockedToggle.toggleOn();
                } else {
                    msgBlockedToggle.toggleOff();
                }
                setMessageBlocked(on);

            }
        });

        canSearchToggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // The same optimistic update for searchability; setCanSearch restores the previous
                // state when the request fails.
                if (on) {
                    canSearchToggle.toggleOn();
                } else {
                    canSearchToggle.toggleOff();
                }
                setCanSearch(on);
            }
        });


        // Starts hidden until a loaded response says the group may be edited.
        editButton.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Maps the server's edit state onto the edit button: 1 shows an enabled "编辑", 2 shows a
     * greyed, disabled "审核中", and any other value hides the button.
     */
    public final void updateEditButton(int isEdit) {
        if (isEdit == 1) {
            editButton.setText("编辑");
            editButton.setVisibility(View.VISIBLE);
            editButton.setTextColor(getResources().getColor(R.color.color_666666));
            editButton.setEnabled(true);
        } else if (isEdit == 2) {
            editButton.setText("审核中");
            editButton.setVisibility(View.VISIBLE);
            editButton.setTextColor(getResources().getColor(R.color.color_cccccc));
            editButton.setEnabled(false);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the local message history of this group's conversation, looked up by eid with type
     * argument 2; does nothing when no conversation exists yet.
     */
    public final void clearConversation() {
        QfConversation temVo = ImMessageStore.INSTANCE.getConversation(eid, 2);
        if (temVo != null) {
            ImMessageStore.INSTANCE.clearConversation(temVo);
        }
    }

    public final void dissolveGroup() {
        // Obtains the ChatGroupApi through ProgressDialogHelper with the progress dialog that
        // onClick has just created and labelled.
        ChatGroupApi apiService = ProgressDialogHelper.showDialogAndRequest(progressDialog, ChatGroupApi.class);
        apiService.closeGroup(groupData.getGid(), 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable ex, int errorNo) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int errorNo) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (baseEntity.getRet() == 0) {
                        MyApplication.getBus().post(new GroupDestroyEvent(groupData.getGid()));
                        clearConversation();
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        GroupDetailActivity.this.setResult(RESULT_OK);
                        GroupDetailActivity.this.finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void quitGroup() {
        ChatGroupApi apiService = ProgressDialogHelper.showDialogAndRequest(progressDialog, ChatGroupApi.class);
        // Same flow as dissolveGroup but calls quitChatGroup; success likewise posts
        // GroupDestroyEvent, clears history and finishes with RESULT_OK.
        apiService.quitChatGroup(groupData.getGid()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            // Every callback hides the progress dialog.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable ex, int errorNo) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int errorNo) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (baseEntity.getRet() == 0) {
                        MyApplication.getBus().post(new GroupDestroyEvent(groupData.getGid()));
                        clearConversation();
                        Toast.makeText(mContext, "退出成功", Toast.LENGTH_SHORT).show();
                        GroupDetailActivity.this.setResult(RESULT_OK);
                        GroupDetailActivity.this.finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout has to be set before bindViews can find the views.
        setContentView(R.layout.activity_chat_room_detail);

        this.setSlideBack();
        // Registered before the eid check, so an early finish still reaches onDestroy, which
        // unregisters.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            try {
                eid = getIntent().getStringExtra("eid");
                nickname = getIntent().getStringExtra("nickname");
            } catch (Exception e) {
            }
        }
        // Without an eid there is nothing to load, so the screen closes before any view is bound.
        if (eid == null) {
            finish();
            return;
        }

        // bindViews must come before initView, and both before getData, whose callbacks write into
        // the bound views.
        bindViews();
        initView();

        Executors.newSingleThreadExecutor();
        getData();
    }

    /**
     * A non-empty notice shows the notice row and hides the empty prompt; an empty or null notice
     * clears the text and shows the prompt instead.
     */
    public final void setNoticeText(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            noticeLayout.setVisibility(View.VISIBLE);
            announcementEmptyLayout.setVisibility(View.GONE);
            noticeView.setText(notice);
        } else {
            noticeView.setText("");
            noticeLayout.setVisibility(View.GONE);
            announcementEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same swap for the description: text view when present, empty placeholder otherwise.
     */
    public final void setDescriptionText(String description) {
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionEmptyView.setVisibility(View.GONE);
            descriptionView.setText(description);
        } else {
            descriptionView.setText("");
            descriptionView.setVisibility(View.GONE);
            descriptionEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the ignore flag for groupId to the server; every callback is empty, so a failure
     * leaves the local toggle as it is.
     */
    public final void setIgnoreState(int newIgnore) {
        ChatGroupApi chatApi = ApiClient.getInstance().create(ChatGroupApi.class);
        chatApi.setChatGroupIgnore(groupId, newIgnore).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int errorNo) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int errorNo) {

            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {

            }
        });
    }

    /**
     * Mute is applied in two places: the IM core setting, whose error callback flips the toggle
     * back and shows the message, and the server ignore flag, which is sent right away without
     * waiting for the IM result.
     */
    public final void setMessageBlocked(final boolean isBlocked) {
        ImCore.INSTANCE.updateGroupMute(eid, isBlocked ? 0 : 1, () -> null, errorMsg -> {
            if (isBlocked) {
                msgBlockedToggle.toggleOff();
            } else {
                msgBlockedToggle.toggleOn();
            }
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            return null;
        });
        setIgnoreState(isBlocked ? 1 : 0);
    }

    /**
     * Sends the searchable flag for the loaded gid; success confirms the requested state, and
     * failure or a non-success return code restores the opposite one.
     */
    public final void setCanSearch(final boolean canSearch) {
        ChatGroupApi chatApi = ApiClient.getInstance().create(ChatGroupApi.class);
        chatApi.changeSearchSetting(groupData.getGid(), canSearch ? 1 : 0).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable ex, int errorNo) {
                canSearchToggle.setToggle(!canSearch);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int errorNo) {
                canSearchToggle.setToggle(!canSearch);
            }

            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                canSearchToggle.setToggle(canSearch);
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_group_avatar: {
                // Opens the cover in the photo viewer as a one-item list starting at position 0.
                ArrayList<AttachesEntity> photoList = new ArrayList<>();
                AttachesEntity attachesEntity = new AttachesEntity();
                attachesEntity.setBig_url(groupData.getCover());
                photoList.add(attachesEntity);
                Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", photoList);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            }
            case R.id.tv_clear_conversion:
                // The dialog is created once and reused; its button listeners are reattached on
                // every click.
                if (clearDialog == null) {
                    clearDialog = new Custom2btnDialog(mContext);
                }
                clearDialog.showInfo("确定要清空聊天记录？","确定", "取消");
                clearDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDialog.dismiss();
                        clearConversation();
                        Toast.makeText(mContext, "清除成功！", Toast.LENGTH_SHORT).show();
                    }
                });
                clearDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_exit_group:
                if (exitDialog == null) {
                    exitDialog = new ConfirmDialog(mContext);
                }
                // The button's text, set in getData from the admin flag, decides which
                // confirmation text is shown and, after confirmation, whether dissolveGroup or
                // quitGroup runs.
                if (DISSOLVE_GROUP.equals(exitButton.getText().toString())) {
                    exitDialog.showWithButtons("解散群聊", "一旦解散，群组会被删除，所有的成员都会被踢出", "确认解散", "取消");
                } else {
                    exitDialog.showWithButtons("退出群聊", "退出后，不会再接收到此群的消息", "确定", "取消");
                }

                exitDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                        // The progress dialog must exist and carry its message before
                        // dissolveGroup or quitGroup run, since both pass it on to
                        // ProgressDialogHelper and dismiss it in their callbacks.
                        if (null == progressDialog) {
                            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
                        }
                        if (DISSOLVE_GROUP.equals(exitButton.getText().toString())) {
                            progressDialog.setMessage(getString(R.string.chatting_is_dissolution));
                        } else {
                            progressDialog.setMessage(getString(R.string.is_quit_the_group_chat));
                        }
                        if (DISSOLVE_GROUP.equals(exitButton.getText().toString())) {
                            dissolveGroup();
                        } else {
                            quitGroup();
                        }
                    }
                });
                exitDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
                break;
            case R.id.rl_group_notice:
            case R.id.ll_announcement_empty:
                // An existing notice opens the read view along with its edit time; an empty notice
                // opens the editor with an empty text.
                if (!TextUtils.isEmpty(groupData.getNotice())) {
                    Intent noticeIntent = new Intent(this, GroupAnnouncementActivity.class);
                    noticeIntent.putExtra("is_admin", groupData.getIs_admin());
                    noticeIntent.putExtra("announcement", groupData.getNotice());
                    noticeIntent.putExtra("noticeAt", groupData.getNotice_at());
                    noticeIntent.putExtra("groupId", groupData.getGid());
                    startActivity(noticeIntent);
                } else {
                    Intent noticeIntent = new Intent(this, GroupAnnouncementEditActivity.class);
                    noticeIntent.putExtra("is_admin", groupData.getIs_admin());
                    noticeIntent.putExtra("announcement", "");
                    noticeIntent.putExtra("groupId", groupData.getGid());
                    startActivity(noticeIntent);
                }

                break;
            case R.id.fl_member_more:
                if (groupData != null && groupData.getGid() != 0) {
                    Intent membersIntent = new Intent(this, GroupMembersActivity.class);
                    membersIntent.putExtra("groupId", groupData.getGid());
                    membersIntent.putExtra("is_admin", groupData.getIs_admin());
                    membersIntent.putExtra("groupNum", groupData.getNum());
                    membersIntent.putExtra("groupMaxNum", groupData.getMax_num());
                    startActivity(membersIntent);
                }
                break;
            case R.id.btn_edit:
                if (groupData != null) {
                    // Resets the "tempGroupAvatar" preference before the editor opens, then passes
                    // the current id, cover, name and description.
                    PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
                    Intent intent1 = new Intent(this, GroupEditInfoActivity.class);
                    intent1.putExtra("groupId", groupData.getGid());
                    intent1.putExtra("groupImage", groupData.getCover());
                    intent1.putExtra("groupName", groupData.getName());
                    intent1.putExtra("groupDescription", groupData.getDesc());
                    startActivity(intent1);
                }
                break;
            case R.id.ll_group_qr:
                Intent intent = new Intent(this, GroupQrCodeActivity.class);
                intent.putExtra("qrcode_url", groupData.getQr_url());
                intent.putExtra("group_name", groupData.getName());
                intent.putExtra("group_desc", groupData.getDesc());
                intent.putExtra("group_avatar", groupData.getCover());
                startActivity(intent);
                break;
            // Hands the gid to ChatUtil.jumpToReport.
            case R.id.ll_report:
                ChatUtil.jumpToReport(mContext, groupData.getGid());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Applies a notice edited elsewhere to both the screen and groupData, and builds the edit
     * label from the current user name and today's date, so reopening the notice shows the new
     * text.
     */
    public void onEvent(GroupAnnouncementEvent event) {
        if (event != null) {
            String newAnnouncement = event.getAnnouncement();
            setNoticeText(newAnnouncement);
            groupData.setNotice(newAnnouncement);
            groupData.setNotice_at(UserManager.getInstance().getUserName() + " 编辑于" + DateUtils.formatCurrentTime("yyyy-MM-dd"));
        }
    }

    /**
     * The count is raised before addMembers so the full flag uses the new size: 48 of 50 plus 2
     * added gives 50 >= 50, so true.
     */
    public void onEvent(GroupMemberAddEvent event) {
        if (event != null && groupData.getGid() == event.getGid()) {
            if (event.getUserList() != null && event.getUserList().size() > 0) {
                groupData.setNum(groupData.getNum() + event.getUserList().size());
                adapter.addMembers(event.getUserList(), groupData.getNum() >= groupData.getMax_num());
            }
        }

    }

    /**
     * Removes the users from the grid, then lowers the cached count by the number removed; the
     * full flag is not recomputed here.
     */
    public void onEvent(GroupMemberDeleteEvent event) {
        if (event != null && groupData.getGid() == event.getGid()) {
            if (event.getUserList() != null && event.getUserList().size() > 0) {
                adapter.removeMembers(event.getUserList());
                groupData.setNum(groupData.getNum() - event.getUserList().size());
            }
        }
    }

    /**
     * A successful info edit puts the edit button into its disabled pending state (2) until the
     * next load reports otherwise.
     */
    public void onEvent(GroupInfoEvent event) {
        if (event.isSuccess()) {
            updateEditButton(2);
        }
    }

}
