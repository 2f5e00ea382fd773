/*
 * Shows and edits the signed-in user's profile. loadUserInfo fetches user data from the server and
 * stores it in UserManager, and loadUserData then draws the avatar, phone, signature, username,
 * birthday and gender from that cache and writes it to the local database. refreshProfile runs on
 * each resume while logged in and after each saved edit; it fills in the completion percent, the
 * action button, the auth rows, the first profile tag, the enterprise chat row and the face-auth
 * state. Edits go through saveUserField, which saves one field per call, and uploadAvatar; a
 * successful save clears the base-setting user info and the cookie, then refreshes. Bus events
 * from other screens update the shared fields userData, authStatus, joinMeet, avatarUrl and
 * basicInfo, and basicInfo is posted back when the user presses back.
 */
package com.zallalix.forum.activity.My;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.CompanyChatActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.identification.IdentificationInfoActivity;
import com.zallalix.forum.activity.My.identification.VerifiedResultActivity;
import com.zallalix.forum.activity.My.wallet.MyShippingAddressActivity;
import com.zallalix.forum.entity.my.BasicInfoEntity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.my.AuthPersonListEntity;
import com.cyrofen.base.entity.my.ProfileEntity;
import com.cyrofen.base.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import status.holder.AuthStatusEvent;
import event.BusEvent;

import com.zallalix.forum.base.retrofit.HostManager;

import profile.DeviceUtil;
import avatar.UploadFailedEvent;

import app.dialog.ProgressDialogFactory;
import event.BindPhoneEvent;
import event.BirthdayChangedEvent;
import event.GenderChangedEvent;
import event.RefreshUserInfoEvent;
import event.UserNameEvent;
import app.util.date.DateUtils;

import callback.ApiCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

import user.UserManager;

import database.DaoSessionManager;

/**
 * Because it is a BaseSettingObserver, BaseSettingUtils calls onBaseSettingReceived after
 * register(this). init and onResume both register, and so does the retry tap on the failed loading
 * view. The activity is also registered on the app bus in init and unregistered in onDestroy, and
 * that bus delivers the onEvent overloads below.
 */
public class PersonDetailActivity extends BaseActivity implements BaseSettingObserver {
    @BindView(R.id.img_head)
    ImageView img_head;

    @BindView(R.id.tv_username)
    TextView tv_username;


    @BindView(R.id.register_time)
    RelativeLayout register_time;

    @BindView(R.id.tv_register_name)
    TextView tv_register_name;

    @BindView(R.id.tv_register_time)
    TextView tv_register_time;

    @BindView(R.id.tv_gender)
    TextView tv_gender;




    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @BindView(R.id.signature_view)
    RelativeLayout signature_view;

    @BindView(R.id.tv_signature)
    TextView tv_signature;


    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;



    @BindView(R.id.tv_rename)
    TextView tvRename;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;


    @BindView(R.id.icon_auth)
    ImageView ivAuth;

    @BindView(R.id.tv_auth)
    TextView tvAuth;

    @BindView(R.id.auth_line)
    View lineAuth;

    @BindView(R.id.auth_view)
    RelativeLayout rlAuth;

    @BindView(R.id.icon_username_forward)
    ImageView imvUserNameForward;

    @BindView(R.id.tv_level)
    TextView levelTv;

    @BindView(R.id.iv_audit_person_detail)
    ImageView ivAudit;

    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;




    @BindView(R.id.ll_auth_list)
    LinearLayout ll_auth_list;
    @BindView(R.id.v_long_line)
    View v_long_line;
    @BindView(R.id.v_short_line)
    View v_short_line;

    @BindView(R.id.rl_item_chat)
    RelativeLayout rl_item_chat;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.phone_view)
    RelativeLayout phone_view;

    @BindView(R.id.birthday_view)
    RelativeLayout birthday_view;

    @BindView(R.id.tv_percent)
    TextView tv_percent;


    /**
     * Spinner shown while an avatar uploads. uploadAvatar's success-with-data branch, onFail,
     * onOtherRet and an UploadFailedEvent each dismiss it.
     */
    public ProgressDialog uploadDialog;
    public Uri photoUri;
    public File photoFile;
    /**
     * Sends single-field edits for saveUserField; it is created in init with the argument 0.
     */
    public PagedList<ProfileEntity> infoUpdater;
    /**
     * Sends the avatar upload for uploadAvatar; it is created in init the same way as infoUpdater.
     */
    public PagedList<ResultUploadAvatarEntity> avatarUploader;
    /**
     * Set only when the activity was opened with ACTION_VIEW. It is true when the activity is then
     * the root of its task, and in that case onBackPressed calls finishAndGoToMain instead of a
     * plain finish.
     */
    public boolean finishToMain = false;
    /**
     * Local reference to UserManager's user entity. loadUserData sets it, and so do the gender and
     * birthday events. It stays null until the first load, and updateGenderText and the click
     * handlers read it.
     */
    public UserDataEntity userData;
    /**
     * Collects sex, birthday, sign, header and phone as this screen learns them. saveBasicInfo
     * posts it when the user leaves.
     */
    public BasicInfoEntity basicInfo;
    /**
     * The avatar the server returned, saved before loadUserInfo may replace the entity's avatar
     * with old_avatar. The screen therefore shows the newly uploaded avatar even while it awaits
     * review.
     */
    public String avatarUrl;
    /**
     * Starts at 2, which updateAuthView would draw as the fallback "未通过" state. A tap on auth_view
     * with this value opens VerifiedResultActivity. refreshProfile and AuthStatusEvent replace it.
     */
    public int authStatus = 2;
    /**
     * Copied from the profile's is_join_meet. When it is 1, a tap on the gender row sends the user
     * to EditPersonInfoActivity instead of the gender picker.
     */
    public int joinMeet;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before anything below touches a field, and the bus must be
        // registered before events can reach the onEvent methods.
        setContentView(R.layout.activity_person_detail);
        setSlideBack();
        ButterKnife.bind(PersonDetailActivity.this);
        MyApplication.getBus().register(this);
        // This only enqueues the request. Its callback, which calls loadUserData and writes into
        // basicInfo, runs later, after basicInfo and the uploaders have been created below.
        loadUserInfo();
        basicInfo = new BasicInfoEntity();
        infoUpdater = new PagedList<>(0);
        avatarUploader = new PagedList<>(0);
        uploadDialog = ProgressDialogFactory.createProgressDialog(this);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        uploadDialog.setMessage("正在上传头像...");

        if (getIntent() != null) {
            // The "detail" extra defaults to 0. With -1 the action button is hidden; any other
            // value shows it until setupButton decides from the server data.
            int type1 = getIntent().getIntExtra("detail", 0);
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                // Leaving by back should reach the main screen only if this activity was opened by
                // the link and nothing sits beneath it.
                if (isTaskRoot()) {//是否为任务栈的根Activity
                    finishToMain = true;
                } else {
                    finishToMain = false;
                }
            }
            if (type1 == -1) {
                btn_next.setVisibility(View.GONE);
            } else {
                btn_next.setVisibility(View.VISIBLE);
            }
        } else {
            btn_next.setVisibility(View.GONE);
        }

        // The login check runs only when a loading view exists. A logged-out user is sent to
        // LoginActivity, and the return skips the phone label, the title and the observer
        // registration.
        if (mLoadingView != null) {
            mLoadingView.startLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                //未登录
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }

        showPhoneLabel();

        setUniversalTitle(tvTitle);
        // Cached base-setting user info is cleared before this observer registers.
        // onBaseSettingReceived then ends the loading view and sets whether the rename entry is
        // visible.
        BaseSettingUtils.getInstance().clearUserInfo();
        BaseSettingUtils.getInstance().register(this);

    }

    private void showPhoneLabel() {
        tvPhone.setText("手机");
    }

    /**
     *  详情-保存数据
     * */
    public final void saveBasicInfo() {
        // Posted as a BusEvent of type 18. The sex and birthday are taken from the on-screen text,
        // so they carry the shown label (for example the configured male name or "保密") rather than
        // a numeric code. sign, header and phone keep whatever basicInfo already holds.
        BusEvent event = new BusEvent(0);
        event.type = 18;
        basicInfo.setSex(tv_gender.getText().toString());
        basicInfo.setBirthday(tv_birthday.getText().toString());
        event.basicInfo = basicInfo;
        MyApplication.getBus().post(event);

    }

    @Override
    public void onBackPressed() {
        // Saving first means listeners get the values shown at the moment the user leaves, on
        // either exit path.
        saveBasicInfo();
        if (finishToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // Success closes the loading view. A rename flag of 1 shows both the forward arrow and the
        // rename-card text; any other value hides both.
        if (isSuccess) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }


            if (BaseSettingUtils.getInstance().getIsOpenRename() == 1) {
                //显示
                imvUserNameForward.setVisibility(View.VISIBLE);
                tvRename.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                imvUserNameForward.setVisibility(View.GONE);
                tvRename.setVisibility(View.GONE);
            }


        } else {
            if (mLoadingView != null) {
                // 加载失败，点击重试
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().register(PersonDetailActivity.this);
                    }
                });
            }
        }
    }

    @OnClick({R.id.avatar_view, R.id.birthday_view, R.id.level_view, R.id.phone_view, R.id.signature_view, R.id.gender_view, R.id.auth_view, R.id.rl_address, R.id.rl_username, R.id.rl_finish})
    public void onClick(View v) {
        // Handles taps on the rows bound by @OnClick. The phone and signature rows make themselves
        // unclickable before they launch, and onResume makes them clickable again.
        switch (v.getId()) {

            case R.id.avatar_view: {
                // The picker is set to one image, with cropping and without the camera entry. The
                // first result's file response name is the path passed to uploadAvatar. A
                // logged-out user goes to login instead.
                if (UserManager.getInstance().isLogin()) {
                    //设置头像
                    PictureSelector.obtain()
                            .setMode(0)
                            .setShowCameraEntry(false)
                            .setMaxNum(1)
                            .setCrop(true)
                            .setCustomTag("相册选择图片设置头像")
                            .setPosition(Position.USER)
                            .select(new OnResultCallbackListener() {
                                @Override
                                public void onResult(final List<FileEntity> resultList) {
                                    // An empty result list leaves the avatar as it is and only
                                    // shows a toast.
                                    if (resultList.size() > 0) {
                                        String path = resultList.get(0).getFileResponse().name;
                                        uploadAvatar(path);
                                    } else {
                                        Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            }
            case R.id.gender_view: {
                // A user who joined meetups gets a two-button dialog. "前往" opens
                // EditPersonInfoActivity with type 1, and cancel only closes the dialog.
                if (joinMeet == 1) {
                    String content = "您当前参与了在线交友，修改性别需前往交友编辑资料";
                    final Custom2btnDialog confirmDialog = new Custom2btnDialog(mContext);
                    confirmDialog.showInfo(content, "前往", "取消");
                    confirmDialog.confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                    confirmDialog.cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    //设置性别
                    TripleTextDialog genderDialog = new TripleTextDialog(mContext, R.style.DialogTheme);
                    // Both choices use the male and female labels from ConfigProvider. The first
                    // choice saves field type 2 with "1", the second with "2", and
                    // updateGenderText maps those same codes back to the labels.
                    genderDialog.showTwoItems(ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale(), ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale());
                    genderDialog.show();
                    genderDialog.firstText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveUserField(2, "1");
                            genderDialog.dismiss();
                        }
                    });
                    genderDialog.secondText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveUserField(2, "2");
                            genderDialog.dismiss();
                        }
                    });
                }
                break;
            }


            case R.id.rl_finish: {
                onBackPressed();
                break;
            }
            case R.id.phone_view: {
                //手机号
                if (!UserManager.getInstance().isLogin()) return;
                // Disabling the row stops a second tap from launching twice before onResume
                // re-enables it. A stored phone leads to VerifyBindPhoneActivity; a missing one
                // starts the bind flow.
                phone_view.setClickable(false);
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    this.startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                } else {
                    PhoneBindNavigator.toBindPhone(mContext);
                }

                break;
            }
            case R.id.signature_view: {
                //设置签名
                if (!UserManager.getInstance().isLogin()) return;
                signature_view.setClickable(false);
                Intent intent = new Intent(mContext, SignatureActivity.class);
                // Passes the current signature, or an empty string when userData has not loaded
                // yet.
                intent.putExtra("signature", userData != null ? userData.getSign() : "");
                mContext.startActivity(intent);
                break;
            }
            case R.id.birthday_view: {
                //设置生日
                if (!UserManager.getInstance().isLogin()) return;
                startActivity(new Intent(mContext, BirthdaySetActivity.class));
                break;
            }
            case R.id.auth_view: {
                // -1 (not certified) opens the identification form, and 1 (certified) does
                // nothing. Every other value, such as 0 under review or 4 forbidden, opens the
                // result page. The row is hidden for -2.
                if (authStatus == -1) {
                    Intent intent = new Intent(mContext, IdentificationInfoActivity.class);
                    startActivity(intent);
                } else if (authStatus != 1) {
                    Intent intent = new Intent(mContext, VerifiedResultActivity.class);
                    startActivity(intent);
                }
                break;
            }

            case R.id.rl_username: {
                // 隐藏修改用户名的条件
                if (BaseSettingUtils.getInstance().getIsOpenRename() == 1) {
                    NavigationUtils.openWebPage(this, BaseSettingUtils.getInstance().getRenameCardUrl(), null);
                } else {
                    return;
                }
                break;
            }
            case R.id.rl_address: {
                //地址管理
                startActivity(new Intent(mContext, MyShippingAddressActivity.class));
                break;
            }
            case R.id.level_view: {
                // Taps that ClickUtils flags as too fast are dropped. The grade-list URL is the
                // current host plus a fixed path, opened with a login requirement.
                if (ClickUtils.isFastClick()) return;
                String url = HostManager.HOST + "store-view/tribe/gradeList";
                UrlRouter.openLinkWithLogin(mContext, url, true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rebuilds the auth rows from the profile list. A non-empty list shows the container with the
     * short divider above it, while null or an empty list hides it and shows the long divider.
     */
    public final void showAuthList(List<AuthPersonListEntity> list) {
        if (list != null && list.size() > 0) {
            ll_auth_list.setVisibility(View.VISIBLE);
            v_short_line.setVisibility(View.VISIBLE);
            v_long_line.setVisibility(View.GONE);
            // Cleared first, because refreshProfile runs on every resume and would otherwise stack
            // duplicate rows.
            ll_auth_list.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_auth_detail_list, null);
                TextView tv_go_auth = view.findViewById(R.id.tv_go_auth);
                TextView tv_auth_name = view.findViewById(R.id.tv_auth_name);
                // These locals hide the activity fields of the same name. They point at the
                // dividers inside this row's own layout.
                View v_long_line = view.findViewById(R.id.long_line);
                View v_short_line = view.findViewById(R.id.short_line);
                tv_auth_name.setText(list.get(i).getName());
                String direct = list.get(i).getDirect();
                tv_go_auth.setText(list.get(i).getText());
                // The server color is expected without '#'; for example "FF0000" becomes "#FF0000"
                // before parsing.
                tv_go_auth.setTextColor(Color.parseColor("#"+list.get(i).getColor()));
                ll_auth_list.addView(view);
                // Only the last row shows its long bottom divider, so that for three rows the
                // first two show short lines and the third the long one.
                if (i == list.size() - 1) {
                    v_long_line.setVisibility(View.VISIBLE);
                    v_short_line.setVisibility(View.GONE);
                } else {
                    v_long_line.setVisibility(View.GONE);
                    v_short_line.setVisibility(View.VISIBLE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row opens its own direct link, captured when the row was built.
                        UrlRouter.openLinkWithLogin(mContext, direct, false);
                    }
                });
            }

        } else {
            ll_auth_list.setVisibility(View.GONE);
            v_short_line.setVisibility(View.GONE);
            v_long_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the action button from the profile's button info. A null value or type -1 hides it.
     * Types 0 to 5 attach a listener, and any other type shows the button without attaching one.
     */
    public final void setupButton(final ProfileEntity.DataEntity.ButtonInfo btn) {
        if (btn != null) {

            if (btn.getType() == -1) {
                btn_next.setVisibility(View.GONE);
            } else {
                btn_next.setVisibility(View.VISIBLE);

                switch (btn.getType()) {
                    case 0://完善资料
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) return;
                                // Enterprise accounts get a long toast instead of the edit screen.
                                if(BaseSettingUtils.getInstance().getIsEnterprise()==1){
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);

                            }
                        });
                        break;
                    case 1:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) return;
                                // Types 1 and 2 open the same authcenter deep link and differ only
                                // in the type query, 3 or 1. The scheme comes from the
                                // app_name_pinyin string.
                                UrlRouter.openLinkWithLogin(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=3", false);
                            }
                        });
                        break;
                    case 2://去认证
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) return;
                                UrlRouter.openLinkWithLogin(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=1", false);
                            }
                        });
                        break;
                    case 3://去交友
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) return;
                                UrlRouter.openLinkWithLogin(mContext, getString(R.string.app_name_pinyin) + "://friend", false);
                            }
                        });
                        break;
                    case 4://去邂逅
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) return;
                                UrlRouter.openLinkWithLogin(mContext, getString(R.string.app_name_pinyin) + "://encounter", false);
                            }
                        });
                        break;
                    case 5:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) return;
                                // Type 5 opens whatever URL the server put in the button info.
                                UrlRouter.openLinkWithLogin(mContext, btn.getUrl(), false);
                            }
                        });
                        break;
                }

                // An empty text falls back to the fixed default label.
                if (btn.getTxt().equals("")) {
                    btn_next.setText("完善资料，遇见有缘人");
                } else {
                    btn_next.setText(btn.getTxt());
                }

                String colorStr = btn.getColor();
                if (!TextUtils.isEmpty(colorStr)) {
                    // Unlike the auth rows, this color must already include '#', for example
                    // "#FF6600". SRC mode replaces the background's own colors with that flat
                    // color.
                    btn_next.getBackground().setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC);
                }

            }
        } else {
            btn_next.setVisibility(View.GONE);
        }
    }

    public final void refreshProfile() {
        // Fetches the profile summary for the current uid. Failures and other return codes are
        // ignored, so the screen keeps whatever it showed before.
        ApiClient.getInstance().create(UserService.class).profileJudge(UserManager.getInstance().getUid()).enqueue(new ApiCallback<BaseEntity<ProfileEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ProfileEntity.DataEntity>> call, Throwable t, int htt_code) {

            }

            @Override
            public void onSuc(BaseEntity<ProfileEntity.DataEntity> entity) {
                String percentText = "";
                // Every step sits in one try block. An exception in any step silently skips all
                // the later steps, such as the auth state.
                try {
                    final ProfileEntity.DataEntity data = entity.getData();
                    joinMeet = data.getIs_join_meet();
                    // The percent label and its link to profile_url are set only while the profile
                    // is unfinished. When profile_done is not 0, the view is left as it was.
                    if (data.getProfile_done() == 0) {
                        String text = entity.getData().getProfile_percent() + "";
                        if (StringUtils.isEmpty(text)) {
                            tv_percent.setVisibility(View.GONE);
                        } else {
                            tv_percent.setVisibility(View.VISIBLE);
                            percentText = text;
                        }
                        tv_percent.setText(percentText);
                        tv_percent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NavigationUtils.openWebPage(mContext, data.getProfile_url(), null);
                            }
                        });
                    }
                    setupButton(data.getButtonInfo());


                    showAuthList(data.getList());

                    //设置专属标签
                    if (data.getProfile_info() != null && data.getProfile_info().size() > 0) {
                        register_time.setVisibility(View.VISIBLE);
                        ProfileEntity.DataEntity.ProfileInfo info = data.getProfile_info().get(0);
                        tv_register_name.setText(info.getName());
                        tv_register_time.setText(info.getText());
                        String color = info.getColor();
                        if (!StringUtils.isEmpty(color)) {
                            //判断颜色值是否带有#号
                            if (color.contains("#")) {
                                tv_register_time.setTextColor(Color.parseColor(color));
                            } else {
                                tv_register_time.setTextColor(Color.parseColor("#" + color));
                            }
                        }

                    } else {
                        register_time.setVisibility(View.GONE);
                    }

                    //企业联系客服
                    if (data.getIs_enterprise() == 1) {
                        rl_item_chat.setVisibility(View.VISIBLE);
                        rl_item_chat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PersonDetailActivity.this, CompanyChatActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        rl_item_chat.setVisibility(View.GONE);
                    }

                    //认证
                    authStatus = data.getFace_auth_status();
                    updateAuthView(authStatus);

                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ProfileEntity.DataEntity> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 加载用户个人基本信息
     */
    public final void loadUserData() {
        // Reads the cached entity and turns '/' into '-' in the birthday, so "2011/01/01" becomes
        // "2011-01-01". It then saves the entity to the local database. Any exception skips the
        // rest of this block, but the gender text is still updated afterward.
        try {
            userData = UserManager.getInstance().getUserDataEntity();
            if (userData != null) {
                String birthday = (userData.getBirthday()).replace("/", "-");
                UserManager.getInstance().getUserDataEntity().setBirthday(birthday);  //将原始的数据替换为-号支持的时间类型  2011-01-01
                DaoSessionManager.getInstance().update(UserManager.getInstance().getUserDataEntity());
                // Uses avatarUrl rather than the entity's avatar, so an avatar still under review
                // is shown to its owner.
                AvatarLoader.loadAvatar(img_head, avatarUrl);
                tvPhoneNum.setText(userData.getPhone());
            }
            // An empty phone shows an orange prompt to bind one. Otherwise the number is formatted
            // and drawn in black.
            if (userData != null && TextUtils.isEmpty(userData.getPhone())) {
                tvPhoneNum.setText("安全等级低马上绑定手机");
                tvPhoneNum.setTextColor(
                        ContextCompat.getColor(mContext, R.color.orange_ff7a40));
            } else {
                tvPhoneNum.setText(StringUtils.formatPhone(userData.getPhone()));
                tvPhoneNum.setTextColor(
                        ContextCompat.getColor(mContext, R.color.black));
            }

            String sign = userData.getSign();
            // An empty signature shows a placeholder on screen but stores "" in basicInfo. The
            // placeholder therefore never reaches the posted BusEvent.
            if (StringUtils.isEmpty(sign)) {
                sign = getString(R.string.user_sign_empty);
                basicInfo.setSign("");
            } else {
                //如果签名不为空 那么设置当前签名
                basicInfo.setSign(sign);
            }
            tv_signature.setText(sign);
            tv_username.setText(userData.getUsername() + "");
            // When is_secrecy is 1, the text "保密" is shown in place of the date.
            if (userData.getIs_secrecy() == 1) {
                tv_birthday.setText("保密");
            } else {
                tv_birthday.setText(userData.getBirthday() + "");
            }

            // The rename card replaces the label only when it is non-empty, so an empty value
            // keeps the previous text.
            if (!StringUtils.isEmpty(userData.getRename_card())) {
                //显示自定义名片
                tvRename.setText(userData.getRename_card() + "");
            }
        } catch (Exception e) {

        }
        updateGenderText();

    }

    /*** 从服务器加载用户基本信息 */
    public final void loadUserInfo() {

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // isBindPhone(0) returns the full user entity. The loading view shows until onAfter closes
        // it, whatever the outcome.
        ApiClient.getInstance().create(UserService.class)
                .isBindPhone(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // Saved before the swap below. If is_avatar_verify is 1, UserManager keeps the
                // old, approved avatar while this screen shows the new one.
                avatarUrl = entity.getData().getAvatar();
                if (entity.getData().getIs_avatar_verify() == 1) {
                    entity.getData().setAvatar(entity.getData().getOld_avatar());
                }
                UserManager.getInstance().setUserDataEntity(entity.getData());

                // Prefixes the level with "LV", so level 5 shows "LV5".
                levelTv.setText("LV" + entity.getData().getLevel());
                loadUserData();
                setAuditVisible(entity.getData().getIs_avatar_verify() == 1 ? true : false);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int htt_code) {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {

            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /**
     * Code 1 shows the configured male label, 2 the female label, and any other value "保密". If
     * userData is null, the exception is caught and the text stays unchanged.
     */
    public final void updateGenderText() {
        String maleName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale();
        String femaleName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale();
        try {
            if (userData.getGender() == 1) {
                tv_gender.setText(maleName);

            } else if (userData.getGender() == 2) {
                tv_gender.setText(femaleName);

            } else {
                tv_gender.setText("保密");
            }
        } catch (Exception e) {

        }
    }

    public final void setAuditVisible(boolean visible) {
        // Shows the badge that marks an avatar still waiting for review.
        if (visible) {
            ivAudit.setVisibility(View.VISIBLE);
        } else {
            ivAudit.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the date picker at the displayed birthday. Any parse error, such as when the text is
     * "保密" and substring(0, 4) fails, means no dialog appears.
     */
    private void showBirthdayPicker(DatePickerDialog.OnDateSetListener listener) {
        String birthday = tv_birthday.getText().toString();
        try {
            birthday = stripTimeSuffix(birthday);
            // An empty text falls back to today's date in yyyy-MM-dd form.
            if (TextUtils.isEmpty(birthday)) {
                birthday = formatDate(new Date());
            }
            String year = birthday.substring(0, 4);
            LogUtils.debug("devuser", "year:" + year);
            // A year of 1970 is replaced by the current year minus 23; if the current year were
            // 2030, the picker would open at 2007.
            if (year.equals("1970")) {
                year = DateUtils.getCurrentYear() - 23 + "";
                LogUtils.debug("devuser", "new year:" + year);
            }
            // Fixed positions assume yyyy-MM-dd. For "1995-08-17" this gives month "08" and day
            // "17", and the month is passed as 7 because DatePickerDialog counts months from 0.
            String month = birthday.substring(5, 7);
            String day = birthday.substring(8, 10);
            showDatePicker(listener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));

        } catch (Exception e) {

        }
    }

    /**
     * Formats a date as yyyy-MM-dd, or returns "" if formatting throws.
     */
    private static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    private void showDatePicker(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // Uses the Holo light dialog theme with a transparent window background.
        DatePickerDialog dialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, day);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Dismissing the dialog re-enables the birthday row, whichever way the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                birthday_view.setClickable(true);
            }
        });
        dialog.show();
    }

    /**
     * Removes everything from the first 'T' onward, so "1995-08-17T00:00:00" becomes "1995-08-17".
     * Text without a 'T' comes back unchanged.
     */
    private static String stripTimeSuffix(String birthday) {
        try {
            if (birthday.contains("T")) {
                int timeIndex = birthday.indexOf("T");
                birthday = birthday.substring(0, timeIndex);
            }
        } catch (Exception e) {

        }
        return birthday;
    }

    /**
     * 保存字段 - 一次只能保存一个字段
     */
    public final void saveUserField(final int type, final String value) {

        // The type codes handled here are 2 for gender, 3 for signature and 4 for birthday. Only
        // return code 0 applies the change; failures and other codes do nothing.
        infoUpdater.modifyField(type, value, new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                try {
                    if (entity.getRet() == 0) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();

                        switch (type) {
                            case 2://性别
                                // Both userData and the UserManager entity are updated before the
                                // entity is saved to the database.
                                userData.setGender(Integer.valueOf(value));
                                UserManager.getInstance().getUserDataEntity().setGender(Integer.valueOf(value));

                                updateGenderText();

                                // This activity receives the event too, and its handler reloads
                                // userData from UserManager and redraws the gender label.
                                MyApplication.getBus().post(new GenderChangedEvent(0));

                                DaoSessionManager.getInstance().update(UserManager.getInstance().getUserDataEntity());

                                break;

                            case 3://个人签名
                                userData.setSign(value);
                                tv_signature.setText(userData.getSign());

                                UserManager.getInstance().getUserDataEntity().setSign(value);
                                DaoSessionManager.getInstance().update(UserManager.getInstance().getUserDataEntity());

                                break;
                            case 4://生日
                                userData.setBirthday(value);

                                tv_birthday.setText(userData.getBirthday()); //show the new date in the corresponding textView

                                UserManager.getInstance().getUserDataEntity().setBirthday(value);
                                DaoSessionManager.getInstance().update(UserManager.getInstance().getUserDataEntity());

                                break;

                            default:
                                break;
                        }
                        // Every successful save, including one of an unhandled type, clears the
                        // base-setting user info and the cookie, then refreshes the profile
                        // summary.
                        BaseSettingUtils.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        refreshProfile();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int htt_code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 上传后台篇
     */
    public final void uploadAvatar(String path) {

        // Sends the chosen file for the current uid, converted to a string, while the spinner
        // shows.
        uploadDialog.show();
        avatarUploader.uploadAvatar((UserManager.getInstance().getUid() + ""), path, new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                // A return code of 0 with data updates the screen, basicInfo, avatarUrl and
                // AccountManager together. The toast depends on whether the new avatar needs
                // review. With code 0 but no data, only the server's text is shown.
                if (entity.getRet() == 0) {
                    if(entity.getData() != null) {
                        BaseSettingUtils.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        Uri avatarUri = Uri.parse(entity.getData().getAvatar());
                        AvatarLoader.loadAvatar(img_head, avatarUri);
                        setAuditVisible(entity.getData().getIs_avatar_verify() == 1);
                        basicInfo.setHeader(entity.getData().getAvatar());
                        avatarUrl = entity.getData().getAvatar();

                        AccountManager.updateAvatar(entity.getData().getIs_avatar_verify(), entity.getData().getAvatar());

                        uploadDialog.dismiss();

                        LogUtils.e("UploadUserAvatarEvent","faceUrl===>"+entity.getData().getAvatar());
                        Toast.makeText(PersonDetailActivity.this, entity.getData().getIs_avatar_verify() == 1 ? "已提交修改头像申请，请耐心等待管理员审核" : "上传头像成功", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(PersonDetailActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int htt_code) {
                uploadDialog.dismiss();
                Toast.makeText(PersonDetailActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity, int ret) {
                // Any other return code only closes the spinner, with no message.
                uploadDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Redraws from the cached entity without a new network call.
     */
    public void onEvent(RefreshUserInfoEvent baseEvent) {
        loadUserData();
    }

    /**
     * Shows the newly bound phone and keeps it in basicInfo for the back-press event.
     */
    public void onEvent(BindPhoneEvent baseEvent) {
        tvPhoneNum.setText(StringUtils.formatPhone(UserManager.getInstance().getPhone()));
        basicInfo.setPhone(UserManager.getInstance().getPhone());
    }

    /**
     * Username and rename card come straight from the event, each converted to text so a null
     * prints as "null".
     */
    public void onEvent(UserNameEvent baseEvent) {
        tv_username.setText(baseEvent.getUserName() + "");
        tvRename.setText(baseEvent.getRenameCard() + "");

    }

    public void onEvent(GenderChangedEvent baseEvent) {
        userData = UserManager.getInstance().getUserDataEntity();
        updateGenderText();

    }

    /**
     * Re-reads the entity and converts '/' to '-' the same way loadUserData does.
     */
    public void onEvent(BirthdayChangedEvent baseEvent) {
        userData = UserManager.getInstance().getUserDataEntity();
        String birthday = (userData.getBirthday()).replace("/", "-");
        tv_birthday.setText(birthday + "");
    }

    /**
     * Closes the spinner only if it is still showing, then shows the failure message.
     */
    public void onEvent(UploadFailedEvent event) {
        String text = event.getMessage();
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        LogUtils.e("PersonDetailActivity", "uploadUserAvatarFailed===>" + text);
        Toast.makeText(PersonDetailActivity.this, text + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the avatar from avatarUrl, and only while the user is logged in.
     */
    public void onEvent(DeviceUtil event) {
        if (UserManager.getInstance().isLogin()) {   //当前账号已登录
            AvatarLoader.loadAvatar(img_head, avatarUrl);
        }
    }

    /**
     * 认证消息
     */
    public void onEvent(AuthStatusEvent baseEvent) {
        authStatus = baseEvent.getStatus();
        updateAuthView(authStatus);
    }

    public final void updateAuthView(int authStatus) {
        // -2 hides the auth row and its divider. Otherwise -1 shows "未认证", 0 "审核中", 1 "已认证" and 4
        // "被禁止", and any other value shows "未通过".
        if (authStatus == -2) {
            //删除掉认证
            lineAuth.setVisibility(View.GONE);
            rlAuth.setVisibility(View.GONE);
        } else {
            lineAuth.setVisibility(View.VISIBLE);
            rlAuth.setVisibility(View.VISIBLE);

            if (authStatus == -1) {
                ivAuth.setImageResource(R.mipmap.points);
                tvAuth.setText("未认证");
                tvAuth.setTextColor(getResources().getColor(R.color.color_999999));
            } else if (authStatus == 0) {
                ivAuth.setImageResource(R.mipmap.ic_auth_check);
                tvAuth.setText("审核中");
                tvAuth.setTextColor(Color.parseColor("#FEB02A"));
            } else if (authStatus == 1) {
                ivAuth.setImageResource(R.mipmap.icon_authed);
                tvAuth.setText("已认证");
                tvAuth.setTextColor(Color.parseColor("#4ABF5A"));
            } else if (authStatus == 4) { // 禁止
                ivAuth.setImageResource(R.mipmap.icon_auth_forbid);
                tvAuth.setText("被禁止");
                tvAuth.setTextColor(Color.parseColor("#FF0000"));
            } else {
                ivAuth.setImageResource(R.mipmap.icon_auth_fail);
                tvAuth.setText("未通过");
                tvAuth.setTextColor(Color.parseColor("#FE4E2A"));
            }
        }
    }

    /**
     * Handled the same way as RefreshUserInfoEvent, by redrawing from the cache.
     */
    public void onEvent(UpdateUserInfoEvent baseEvent) {
        loadUserData();
    }

    @Override
    public void onResume() {
        // Re-enables the rows that were disabled when tapped, once the screens they opened have
        // returned here.
        phone_view.setClickable(true);
        birthday_view.setClickable(true);
        signature_view.setClickable(true);

        // A loading view still showing means the base settings have not arrived or have failed.
        // While logged in, loading restarts and this observer registers again.
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserManager.getInstance().isLogin()) { //刷新用户数据
                mLoadingView.startLoading(false);
                BaseSettingUtils.getInstance().register(this);
            }
        }

        // Each return to the screen refreshes the profile summary, so changes made on other
        // screens appear here.
        if (UserManager.getInstance().isLogin()) {
            refreshProfile();
        }
        super.onResume();
    }
}
