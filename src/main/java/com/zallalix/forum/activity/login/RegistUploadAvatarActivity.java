package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.login.v5_0.NewUserInfoEntity;
import com.zallalix.forum.followinfoflow.FollowRecommendActivity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.service.UpLoadService;
import com.zallalix.forum.util.AccountManager;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.login.UserDefaultAvatarEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.util.DirectoryHelper;

import image.GifUrlHelper;

import uploadevent.UploadAvatarEvent;
import event.LoginStatusEvent;

import app.config2.AppConstants;

import app.image2.ImageCompressor;
import app.dialog.ProgressDialogFactory;
import app.api.UserApi;
import network.ApiClient;
import callback.ApiCallback;
import callback.FileDownloadCallback;
import user.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;

public class RegistUploadAvatarActivity extends BaseActivity {
    @BindView(R.id.icon_avatar1)
    ImageView icon_avatar;
    @BindView(R.id.icon_avatar2)
    ImageView icon_avatar2;
    @BindView(R.id.icon_avatar3)
    ImageView icon_avatar3;
    @BindView(R.id.icon_avatar3_twoline)
    ImageView icon_avatar3_twoline;
    @BindView(R.id.icon_avatar4)
    ImageView icon_avatar4;
    /**
     * Avatar URLs from the defaultAvatar response; replaced whole on each success and used as the
     * index base for the tiles, skip and change.
     */
    public List<String> avatarList = new ArrayList<>();
    /**
     * Set to true once the third-party avatar has downloaded; loadDefaultAvatars then leaves the
     * tile layout alone and sets defaultAvatarFlag to 0.
     */
    public boolean avatarDownloadSucceeded = false;
    @BindView(R.id.icon_avatar1_st)
    ImageView icon_avatar1_st;
    @BindView(R.id.icon_avatar2_st)
    ImageView icon_avatar2_st;
    @BindView(R.id.icon_avatar3_st)
    ImageView icon_avatar3_st;
    @BindView(R.id.icon_avatar3_twoline_st)
    ImageView icon_avatar3_twoline_st;
    @BindView(R.id.icon_avatar4_st)
    ImageView icon_avatar4_st;
    @BindView(R.id.rl_avatar1)
    RelativeLayout rl_avatar1;
    @BindView(R.id.rl_avatar2)
    RelativeLayout rl_avatar2;
    @BindView(R.id.rl_avatar3)
    RelativeLayout rl_avatar3;
    @BindView(R.id.btn_camera_regist)
    TextView tv_local;
    @BindView(R.id.rl_step_over)
    RelativeLayout rl_step_over;
    @BindView(R.id.ll_change_regist)
    LinearLayout ll_change;
    @BindView(R.id.ll_four_img)
    LinearLayout ll_four_img;
    @BindView(R.id.btn_finish_regist)
    VariableStateButton btn_finish_regist;

    /**
     * Tile slot 0 to 3 that is highlighted; change uses it to point currentAvatarPath at the new
     * image in the same slot.
     */
    public int selectedIndex = 0;
    public String selectedAvatarPath;
    public String currentAvatarPath;
    /**
     * 1 when a server default or bundled image is chosen, 0 for the third-party avatar or the
     * user's own photo; sent as isDefaultAvatar and also decides whether an http path is
     * downloaded and re-uploaded (1) or submitted as a URL (0).
     */
    public int defaultAvatarFlag;
    public AlertDialog alertDialog;
    public ProgressDialog progressDialog;
    public long lastBackPressTime;
    public String text;

    /**
     * Double-back window in milliseconds: a press at t=0 uploads, a press at t=1500 closes, and a
     * press at t=2500 uploads again.
     */
    public static final long DOUBLE_BACK_INTERVAL_MS = 2000;

    /**
     * 1 selects the male bundled image; any other value, including the default 2 from initView,
     * selects the female one.
     */
    public int gender;
    public String thirdPartyAvatarUrl;
    public String registType;
    /**
     * Built by the change tap as four distinct indexes into avatarList, in the order of the four
     * tiles.
     */
    public List<Integer> excludedAvatarIndexes;


    // Writes the bundled default avatar to a file so it can be uploaded.
    public Runnable saveBitmapRunnable = new Runnable() {

        @Override
        public void run() {
            FileOutputStream fos =null;
            try {
                // mkdir creates only the last directory level, so the parent of AVATAR_DIR must
                // already exist.
                File folderPath = new File(AppConstants.AVATAR_DIR);
                if (!folderPath.exists()) {
                    folderPath.mkdir();
                }

                DirectoryHelper.createNoMediaFile(AppConstants.AVATAR_DIR);


                // Any earlier default avatar file is removed before the new one is written.
                File filePath = new File(AppConstants.DEFAULT_AVATAR_FILE);
                if (filePath.exists()) {
                    filePath.delete();
                }
                fos = new FileOutputStream(AppConstants.DEFAULT_AVATAR_FILE);

                Bitmap bitmap = null;
                if (gender == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_male_avatar);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_female_avatar);
                }
                // PNG is lossless, so Android ignores the quality value 80 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
                fos.flush();
                selectedAvatarPath = AppConstants.DEFAULT_AVATAR_FILE;
                // The Handler was created on the thread that built the activity, so 1002 is
                // handled there, not on this worker thread.
                messageHandler.sendEmptyMessage(1002);
                bitmap.recycle();
            } catch (Exception e) {
                // On any failure only the spinner is hidden; no 1002 is sent, so no upload starts.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    // Logs whether the file exists after the stream is closed.
                    LogUtils.e("saveBitmap", "File addGroupMembers Success===>" + new File(AppConstants.DEFAULT_AVATAR_FILE).exists());

                } catch (Exception e2) {

                }
            }
        }
    };

    // Message 1002: the avatar file is ready and is handed to UpLoadService.
    public Handler messageHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    if (TextUtils.isEmpty(selectedAvatarPath) || selectedAvatarPath.startsWith("res")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "上传头像选择失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // The chosen path is also stored app-wide before the service starts.
                    MyApplication.setInit_avatar_path(selectedAvatarPath);
                    Intent mIntent = new Intent(mContext, UpLoadService.class);
                    mIntent.putExtra("type", 4);
                    // onEvent acts only on events whose from type equals this same tag.
                    mIntent.putExtra("from_type", "type_regist");
                    mIntent.putExtra("INIT_AVATAR", 8);
                    startService(mIntent);
                    break;
            }

            return false;
        }
    });

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        // Views must be bound before initView, which sets colors on them and shows images in them.
        ButterKnife.bind(this);
        setSlideBack();
        // Registration is undone in onDestroy; both are needed for onEvent to receive upload
        // results only while this screen exists.
        MyApplication.getBus().register(this);
        initView();
    }

    @Override
    public void setAppTheme() {
    }

    private void initView() {
        gender = getIntent().getIntExtra("regist_key_gender", 2);
        thirdPartyAvatarUrl = getIntent().getStringExtra("THIRD_AVATER");
        registType = getIntent().getStringExtra("type");
        // One dialog is shared by every upload path; the failure branches and submitAvatar's
        // onAfter dismiss it.
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传头像");
        progressDialog.setCanceledOnTouchOutside(false);
        // If the theme color lookup throws, the button keeps its layout color.
        try {
            tv_local.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } catch (Exception e) {
        }
        // Starts the load chain: third-party avatar first (if a URL was passed), then the default
        // list.
        downloadThirdPartyAvatar();

    }


    /**
     * Success hands the uploaded file's path to submitAvatar; failure only hides the spinner and
     * shows a toast, so the user can try again.
     */
    public void onEvent(UploadAvatarEvent event) {
        if ("type_regist".equals(event.getFromType())) {
            if (event.isSuccess()) {
                submitAvatar(event.getFilePath());
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "七牛上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends uid, avatar and isDefaultAvatar to updateUser. When ret is 0 and data is present it
     * clears the cached user info and cookie, stores the new avatar, posts LoginStatusEvent(0) and
     * leaves through finishActivity; ret 0 with null data shows the server text; any other ret
     * goes to the empty onOtherRet, so only the spinner is hidden.
     */
    public final void submitAvatar(String faceUrl) {
        Map<String, Object> params = new HashMap<>();
        // Appending "" sends the uid as a string.
        params.put("user_id", UserManager.getInstance().getUid() + "");
        params.put("avatar", faceUrl);
        params.put("isDefaultAvatar", defaultAvatarFlag);
        ApiClient.getInstance().create(UserApi.class).updateUser(params)
                .enqueue(new ApiCallback<BaseEntity<NewUserInfoEntity>>() {
                    @Override
                    public void onOtherRet(BaseEntity<NewUserInfoEntity> data, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<NewUserInfoEntity>> d_, Throwable e, int ret) {
                        Toast.makeText(RegistUploadAvatarActivity.this, "上传头像接口请求失败" + ret, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(BaseEntity<NewUserInfoEntity> data) {
                        if (data.getRet() == 0) {
                            if (data.getData() != null) {
                                BaseSettingUtils.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();
                                LogUtils.e("UploadUserAvatarEvent", "faceUrl===>" + data.getData().getAvatar());
                                AccountManager.updateAvatarInfo(data.getData().getIs_avatar_verify(), data.getData().getAvatar());
                                DefaultBus.post(new LoginStatusEvent(0));
                                finishActivity();
                            } else {
                                Toast.makeText(RegistUploadAvatarActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.btn_camera_regist, R.id.rl_step_over, R.id.rl_avatar1, R.id.rl_avatar2, R.id.icon_avatar3_twoline, R.id.ll_change_regist, R.id.icon_avatar4, R.id.rl_avatar3, R.id.btn_finish_regist})
    public void onClick(View v) {
        // Counter used only by the change case to draw four indexes.
        int i = 0;
        switch (v.getId()) {
            case R.id.btn_camera_regist:
                openPictureSelector(false);
                break;
            case R.id.btn_finish_regist:
                // If no path was chosen outright, the highlighted currentAvatarPath is uploaded.
                if (TextUtils.isEmpty(selectedAvatarPath)) {
                    selectedAvatarPath = currentAvatarPath;
                }
                uploadSelectedAvatar();

                break;
            case R.id.rl_step_over:
                if (avatarList != null && avatarList.size() > 0) {
                    int position = new Random().nextInt(avatarList.size());
                    selectedAvatarPath = avatarList.get(position);
                } else {
                    if (!StringUtils.isEmpty(registType)) {
                        applyDefaultAvatarFor(true);
                    }
                    selectedAvatarPath = currentAvatarPath;
                }
                // Marks the pick as a default, so an http pick is downloaded and re-uploaded
                // instead of submitted as a URL.
                defaultAvatarFlag = 1;
                uploadSelectedAvatar();
                break;
            case R.id.ll_change_regist:
                // A new list each time; pickRandomAvatarIndex skips indexes already drawn, so the
                // four are distinct. The change button is shown only when the list holds more than
                // four entries, which the draw needs.
                excludedAvatarIndexes = new ArrayList<>();
                while (i <= 3) {
                    excludedAvatarIndexes.add(pickRandomAvatarIndex());
                    i++;
                }


                loadAvatar(avatarList.get(excludedAvatarIndexes.get(0)), icon_avatar);
                loadAvatar(avatarList.get(excludedAvatarIndexes.get(1)), icon_avatar2);
                loadAvatar(avatarList.get(excludedAvatarIndexes.get(2)), icon_avatar3_twoline);
                loadAvatar(avatarList.get(excludedAvatarIndexes.get(3)), icon_avatar4);
                // Keeps the same slot highlighted but points currentAvatarPath at the image now
                // shown there.
                currentAvatarPath = avatarList.get(excludedAvatarIndexes.get(selectedIndex));
                break;
            case R.id.rl_avatar1:
                // Tile 1 can be visible with an empty list (bundled image shown), so its tap does
                // nothing then.
                if (avatarList != null && avatarList.size() > 0) {
                    icon_avatar1_st.setVisibility(View.VISIBLE);
                    icon_avatar2_st.setVisibility(View.GONE);
                    icon_avatar3_st.setVisibility(View.GONE);
                    icon_avatar3_twoline_st.setVisibility(View.GONE);
                    icon_avatar4_st.setVisibility(View.GONE);
                    currentAvatarPath = getAvatarPathAt(0);
                    selectedIndex = 0;
                }
                break;
            case R.id.rl_avatar2:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.VISIBLE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                currentAvatarPath = getAvatarPathAt(1);
                selectedIndex = 1;
                break;
            // Slot 2 is icon_avatar3_twoline in the four-tile layout; rl_avatar3 below serves the
            // three-avatar layout, and both map to index 2.
            case R.id.icon_avatar3_twoline:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.VISIBLE);
                icon_avatar4_st.setVisibility(View.GONE);
                currentAvatarPath = getAvatarPathAt(2);
                selectedIndex = 2;
                break;
            case R.id.rl_avatar3:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.VISIBLE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                currentAvatarPath = getAvatarPathAt(2);
                selectedIndex = 2;
                break;
            case R.id.icon_avatar4:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.VISIBLE);
                currentAvatarPath = getAvatarPathAt(3);
                selectedIndex = 3;
        }
    }

    // After "change" was used, the shown avatars are the shuffled indexes, not the list order.
    public final String getAvatarPathAt(int position) {
        // Also assigns currentAvatarPath. Example: with change visible and excluded indexes [5, 2,
        // 0, 3], position 1 returns avatarList[2] with the jpg format appended.
        if (ll_change.getVisibility() == View.VISIBLE && excludedAvatarIndexes != null && excludedAvatarIndexes.size() > 0) {
            return currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(excludedAvatarIndexes.get(position)));
        } else {
            return currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(position));
        }
    }

    private void downloadThirdPartyAvatar() {
        LoadingView mLoadingView = this.mLoadingView;
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // With a URL, success shows the downloaded file in tile 1 and failure shows the bundled
        // image; both then load the defaults. Without a URL the defaults load at once.
        if (!StringUtils.isEmpty(thirdPartyAvatarUrl)) {
            int flag = 1;
            FileUtils.downloadFile(mContext, false, thirdPartyAvatarUrl, flag, AppConstants.DOWNLOAD_DIR, new FileDownloadCallback<String>() {
                @Override
                public void onFailure(Request request, Exception e, int id) {
                    avatarDownloadSucceeded = false;
                    if (RegistUploadAvatarActivity.this.mLoadingView != null) {
                        RegistUploadAvatarActivity.this.mLoadingView.dismissLoadingView();
                    }
                    // The bundled image goes up first, so tile 1 is not blank if the default list
                    // also fails; a later success may replace it.
                    applyDefaultAvatarFor(false);
                    loadDefaultAvatars();
                }

                @Override
                public void onSuccess(String response) {
                    avatarDownloadSucceeded = true;
                    if (RegistUploadAvatarActivity.this.mLoadingView != null) {
                        RegistUploadAvatarActivity.this.mLoadingView.dismissLoadingView();
                    }
                    // A local file path, so uploading it skips the http and res branches and goes
                    // straight to message 1002.
                    currentAvatarPath = response;
                    AvatarLoader.loadImage(icon_avatar, Uri.fromFile(new File(response)));
                    loadDefaultAvatars();
                }

            });
        } else {
            loadDefaultAvatars();
        }
    }

    public final void loadDefaultAvatars() {
        ApiClient.getInstance().create(UserService.class).defaultAvatar(gender).enqueue(new ApiCallback<BaseEntity<UserDefaultAvatarEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<UserDefaultAvatarEntity.Data> data) {
                // Stored even after a third-party download, so skip and change still draw from the
                // server list.
                avatarList = data.getData().getAvatars();
                String register_text = data.getData().getRegister_text();
                // A non-empty register_text from the server replaces the finish button label.
                if (register_text != null && !"".equals(register_text)) {
                    btn_finish_regist.setText(register_text);
                }
                // Layout by count: 1 shows one tile; 2 shows tiles 1 and 2; 3 uses the rl_avatar3
                // row; 4 uses the four-tile row; more than 4 shows the first four plus the change
                // button. The first entry becomes currentAvatarPath in every case.
                if (!avatarDownloadSucceeded) {
                    if (avatarList != null && avatarList.size() > 0) {
                        if (avatarList.size() == 1) {
                            rl_avatar2.setVisibility(View.GONE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.GONE);
                            ll_change.setVisibility(View.GONE);
                            currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(0));
                            loadAvatar(avatarList.get(0), icon_avatar);
                        } else if (avatarList.size() == 2) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.GONE);
                            ll_change.setVisibility(View.GONE);
                            currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(0));
                            loadAvatar(avatarList.get(0), icon_avatar);
                            loadAvatar(avatarList.get(1), icon_avatar2);

                        } else if (avatarList.size() == 3) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.VISIBLE);
                            ll_four_img.setVisibility(View.GONE);
                            ll_change.setVisibility(View.GONE);
                            currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(0));
                            loadAvatar(avatarList.get(0), icon_avatar);
                            loadAvatar(avatarList.get(1), icon_avatar2);
                            loadAvatar(avatarList.get(2), icon_avatar3);
                        } else if (avatarList.size() == 4) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.VISIBLE);
                            ll_change.setVisibility(View.GONE);
                            currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(0));
                            loadAvatar(avatarList.get(0), icon_avatar);
                            loadAvatar(avatarList.get(1), icon_avatar2);
                            loadAvatar(avatarList.get(2), icon_avatar3_twoline);
                            loadAvatar(avatarList.get(3), icon_avatar4);
                        } else if (avatarList.size() > 4) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.VISIBLE);
                            ll_change.setVisibility(View.VISIBLE);
                            currentAvatarPath = GifUrlHelper.appendJpgFormat(avatarList.get(0));
                            loadAvatar(avatarList.get(0), icon_avatar);
                            loadAvatar(avatarList.get(1), icon_avatar2);
                            loadAvatar(avatarList.get(2), icon_avatar3_twoline);
                            loadAvatar(avatarList.get(3), icon_avatar4);
                        }
                    } else {
                        // An empty or null list falls back to the bundled gender image.
                        applyDefaultAvatarFor(false);
                    }
                    // Set to 1 here even when the bundled image is the fallback.
                    defaultAvatarFlag = 1;
                } else {
                    defaultAvatarFlag = 0;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDefaultAvatarEntity.Data> data, int ret) {
                // A non-zero ret falls back to the bundled image only when no third-party avatar
                // is shown.
                if (!avatarDownloadSucceeded) {
                    applyDefaultAvatarFor(false);
                }
            }

            @Override
            public void onAfter() {
                // Hides the loading view, which the download callbacks may already have hidden.
                if (RegistUploadAvatarActivity.this.mLoadingView != null) {
                    RegistUploadAvatarActivity.this.mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDefaultAvatarEntity.Data>> d_, Throwable e, int ret) {
                // A failed request is handled the same way as a non-zero ret.
                if (!avatarDownloadSucceeded) {
                    applyDefaultAvatarFor(false);
                }
            }
        });

    }

    public final int pickRandomAvatarIndex() {
        // Draws again by recursion until it hits an index not yet in excludedAvatarIndexes.
        // Example: size 5 with [1, 3] taken, a draw of 3 retries and a draw of 4 returns 4. Needs
        // the list non-null and holding fewer entries than avatarList.
        int randomIndex = new Random().nextInt(avatarList.size());
        if (excludedAvatarIndexes.contains(randomIndex)) {
            randomIndex = pickRandomAvatarIndex();
        }
        return randomIndex;
    }

    public final void openPictureSelector(boolean useCamera) {

        // Single selection with cropping, no recording and no camera entry; the tap passes false
        // for useCamera.
        PictureSelector.obtain().setMode(0).setCrop(true).setMaxNum(1).setRecordEnabled(false).setShowCameraEntry(false).setUseCamera(useCamera).select(new OnResultCallbackListener() {

            @Override
            public void onResult(List<FileEntity> result) {
                if (result.size() > 0) {
                    // Compresses the crop into COMPRESS_DIR at quality 80 with a byte limit from
                    // the megabyte setting, e.g. 2 gives 2 * 1024 * 1024 = 2097152.
                    String compressImgPath = ImageCompressor.compressImage(result.get(0).getCropPath(), AppConstants.COMPRESS_DIR, 80, (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024 * 1024), false);

                    currentAvatarPath = compressImgPath;
                    AvatarLoader.loadImage(icon_avatar, "" + currentAvatarPath);
                    // Cleared so that finish falls back to currentAvatarPath, the compressed file;
                    // other tiles are hidden and tile 1 is highlighted.
                    selectedAvatarPath = null;
                    rl_avatar2.setVisibility(View.GONE);
                    rl_avatar3.setVisibility(View.GONE);
                    ll_four_img.setVisibility(View.GONE);
                    icon_avatar1_st.setVisibility(View.VISIBLE);
                    defaultAvatarFlag = 0;
                }
            }

        });
    }

    public final void uploadSelectedAvatar() {
        // The spinner is shown before the branches; with an empty path no branch runs and it stays
        // shown.
        progressDialog.show();
        if (!TextUtils.isEmpty(selectedAvatarPath)) {
            // An http path with flag 1 is downloaded to DOWNLOAD_DIR and the local copy goes
            // through message 1002 and UpLoadService; with flag 0 the URL is sent straight to
            // submitAvatar.
            if (selectedAvatarPath.startsWith("http")) {
                if (defaultAvatarFlag == 1) {
                    int flag = 1;
                    FileUtils.downloadFile(mContext, false, selectedAvatarPath, flag, AppConstants.DOWNLOAD_DIR, new FileDownloadCallback<String>() {
                        @Override
                        public void onFailure(Request request, Exception e, int id) {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "随机默认头像下载失败，请更换头像", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String response) {
                            selectedAvatarPath = response;
                            messageHandler.sendEmptyMessage(1002);

                        }
                    });
                } else {
                    submitAvatar(selectedAvatarPath);
                }
            } else if (selectedAvatarPath.startsWith("res")) {
                Thread t = new Thread(saveBitmapRunnable);
                t.start();
            } else {
                // Any other path is taken as a local file and handed over at once.
                messageHandler.sendEmptyMessage(1002);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init.
        MyApplication.getBus().unregister(this);
    }

    public final void loadAvatar(String url, ImageView target) {
        // The URL always passes through appendJpgFormat before loading.
        AvatarLoader.loadImage(target, GifUrlHelper.appendJpgFormat(url));
    }

    public final void applyDefaultAvatarFor(boolean flag) {
        String localPathUrl = null;
        int resId = 0;
        if (gender == 1) {
            localPathUrl = "res://" + mContext.getPackageName() + "/" + R.mipmap.ic_default_male_avatar;
            resId = R.mipmap.ic_default_male_avatar;
        } else {
            localPathUrl = "res://" + mContext.getPackageName() + "/" + R.mipmap.ic_default_female_avatar;
            resId = R.mipmap.ic_default_female_avatar;
        }

        currentAvatarPath = localPathUrl;

        if (!flag) {
            AvatarLoader.loadImage(icon_avatar, resId);
        }
    }

    private void finishActivity() {
 		// A setting of 1 opens the follow recommendation screen; otherwise the main tab screen
 		// opens only when ActivityStackUtils says it is needed.
 		if (BaseSettingUtils.getInstance().getFollowFeedRecommend() == 1) {
			startActivity(new Intent(this, FollowRecommendActivity.class));
		} else {
			if (ActivityStackUtils.needStartMainActivity()) {
				startActivity(new Intent(this, MainTabActivity.class));
			}
		}
        // Only local files are deleted, such as the compressed photo, a downloaded default or the
        // written bundled image; http and res paths are left, and delete errors are ignored.
        if (!TextUtils.isEmpty(selectedAvatarPath) && !selectedAvatarPath.startsWith("http") && !selectedAvatarPath.startsWith("res")) {
            try {
                File finalBitmap = new File(selectedAvatarPath);
                finalBitmap.delete();
            } catch (Exception e) {
            }
        }
        finish();
    }

    // The first press uploads the current avatar; a second press within the interval just closes.
    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always uploads; a second press within
        // 2000 ms closes without waiting for that upload.
        if (System.currentTimeMillis() - lastBackPressTime > DOUBLE_BACK_INTERVAL_MS) {
            lastBackPressTime = System.currentTimeMillis();
            selectedAvatarPath = currentAvatarPath;
            uploadSelectedAvatar();
        } else {
            finish();
        }
    }

}
