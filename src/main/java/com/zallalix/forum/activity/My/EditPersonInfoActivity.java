/*
 * Edits the current user's meeting profile: the user's own details, the details wanted in a
 * partner (gender, age, height, income), a photo and video album, an audio clip, a declaration and
 * tags. loadUserInfo fills the views and editInfo from the server, then snapshotEditInfo copies
 * editInfo into originalInfo, and hasUnsavedChanges compares the two. Pickers, the album and other
 * screens report choices through the event bus, and onEvent(BusEvent) writes each choice into a
 * view and into editInfo according to its type number. photoList is shared with PhotosAdapter and
 * usually starts with a placeholder entry whose url is "ADD", so counts subtract it and loops skip
 * it. Saving is a chain: validateAndSave may first upload an avatar, uploadPendingPhotos uploads
 * local files, uiHandler repeats checkPhotoUploadState until every photo has a key, and
 * submitEditInfo sends editInfo and may offer to share the result.
 */
package com.zallalix.forum.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.wallet.AddressProvinceActivity;
import com.zallalix.forum.activity.Pai.PaiPublishActivity;
import com.zallalix.forum.activity.adapter.PhotosAdapter;
import com.zallalix.forum.activity.adapter.TagsAdapter;
import com.zallalix.forum.activity.helper.MyItemTouchCallback;
import com.zallalix.forum.activity.helper.OnRecyclerItemClickListener;
import com.zallalix.forum.entity.my.BasicInfoEntity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.service.UpLoadService;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.SoftKeyboardWatcher;
import com.zallalix.forum.wedgit.AutoLineFeedLayoutManager;
import com.zallalix.forum.wedgit.ListOptionDialog;
import com.zallalix.forum.wedgit.OptionDialog;
import com.zallalix.forum.wedgit.dialog.MakeFriendDialog;
import com.zallalix.forum.wedgit.dialog.PhotoPickDialog;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.CameraConfig;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.event.pai.PaiFriendRefreshEvent;
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.EditInfoEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoBackData;
import com.cyrofen.base.entity.my.PhotoBackEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.CameraModeUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LayoutUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.ValidatorUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import event.BusEvent;

import app.image.ImageUtils;
import image.GifUrlHelper;
import image.ImageCompressHelper;

import event.LoginStatusEvent;
import uploadevent.UploadAvatarEvent;

import app.image2.ImageCompressor;
import app.util.date.DateUtils;
import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;
import event.GenderChangedEvent;
import userevent.ProfileUpdatedEvent;
import userevent.UserInfoSavedEvent;

import app.config2.AppConstants;
import preference.PreferenceHelper;
import path.PathConstants;
import logging.Logger;
import database.DaoSessionManager;
import cache.CacheManager;
import user.UserManager;
import callback.ApiCallback;
import callback.FileDownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.DragFinishListener {
    /**
     * Marker kept in the url of the placeholder entry that draws the add-photo tile. Entries with
     * this url are skipped when photos are counted, uploaded, submitted or passed to the album
     * screen.
     */
    public static final String CONST_ADD = "ADD";
    /**
     * Tag background drawables, paired by index with labelTextColors. loadUserInfo gives tag i the
     * entry at i % 4, so the fifth tag (i = 4) reuses the first colour pair.
     */
    private static final int[] labelBackgrounds = {
            R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b};
    /**
     * Must hold the same four entries as labelBackgrounds, because both arrays are indexed with i
     * % 4.
     */
    private static final int[] labelTextColors = {
            R.color.color_ffa9a9,
            R.color.color_15bfff,
            R.color.color_50d165,
            R.color.color_ff961b};
    /**
     * 头像
     */
    @BindView(R.id.img_head)
    ImageView img_head;
    /**
     * 昵称
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * 同步头像关闭
     */
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    /**
     * 同步头像打开
     */
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    /**
     * 关闭按钮
     */
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * 交友相册
     */
    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;
    /**
     * 点击同步头像布局
     */
    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;

    /**
     * Review badge for the recorded audio. loadUserInfo shows the not-passed icon for status 2,
     * the reviewing icon for status 0, and hides the badge for any other status. A type 15 event
     * that marks the audio deleted also hides it.
     */
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    /**
     * Review badge for the declaration text. It uses the same status scheme as the audio badge: 2
     * shows not passed, 0 shows reviewing, and any other value hides it.
     */
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    /**
     * 设置头像布局
     */
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;

    /**
     * 提交审核布局
     */
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    /**
     * 同步交友头像文字提示
     */
    @BindView(R.id.tv_check_text)
    TextView tv_check_text;
    /**
     * 资料完善度布局
     */
    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;

    /**
     * 标签布局
     */
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    /**
     * Fill bar of the profile-completion meter. animatePercent grows its layout width as a share
     * of the rl_photo_tips width.
     */
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    /**
     * Free-text remark field. The TextWatcher set up in setListener copies every change into
     * editInfo's remark, including the text that loadUserInfo sets.
     */
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    private boolean tagsDirty = false;
    /**
     * Request helper used only for saveMakeFriendsInfo in submitEditInfo. It is created with a
     * page argument of 0 in initView.
     */
    private PagedList<PhotoBackEntity> photoBackLoader;
    /**
     * Request helper used only for uploadAvatar, after UpLoadService reports the avatar file in
     * onEvent(UploadAvatarEvent).
     */
    private PagedList<ResultUploadAvatarEntity> avatarUploadLoader;
    /**
     * 选择器面板
     */
    private ListOptionDialog arrayPicker;
    /**
     * Rebuilt on every showOptionsPicker call, so it holds the most recently opened option list.
     */
    private OptionDialog optionsPicker;

    /**
     * 需要刷新
     */
    private boolean needRefreshPai;

    private int defaultMode = 1;
    private boolean fromPicker = false;
    private String videoPath = null;
    /**
     * Photos that may be chosen as the avatar. The list is rebuilt in loadUserInfo and excludes
     * entries whose status is 0 or 2, entries with a video url, and local videos. The img_head
     * handler refuses to open the picker when this list is empty.
     */
    private List<PhotoInfoEntity> visiblePhotos = new ArrayList<>();

    /**
     * Album list as last received: the server photo list from loadUserInfo, or the reordered list
     * from a type 13 event.
     */
    private List<PhotoInfoEntity> albumPhotos;

    /**
     * Account record from UserManager. loadBirthdayFromAccount must set it before loadUserInfo's
     * callback runs, because that callback reads the account avatar, username and gender from it.
     */
    private UserDataEntity userData;

    /**
     * Comma-terminated list of deleted server photo ids, built by type 11 events. Deleting ids 12
     * and then 15 gives "12,15,", and the whole text is copied into editInfo's photo_del_ids.
     */
    private StringBuilder deletedPhotoIds;

    private PhotosAdapter photosAdapter;

    /**
     * 照片url集合
     */
    private List<PhotoInfoEntity> photoList;

    /**
     * Working copy of the profile that the pickers and events change and that submitEditInfo
     * sends. Its photo list is rebuilt from photoList by several event types.
     */
    private EditInfoEntity editInfo;

    /**
     * Snapshot taken by snapshotEditInfo right after loading. hasUnsavedChanges and submitEditInfo
     * compare editInfo against it.
     */
    private EditInfoEntity originalInfo;

    /**
     * Files handed to the publish screen when the user accepts the share prompt after saving. It
     * holds either one video or up to nine photos.
     */
    private List<FileEntity> selectedFiles;

    /**
     * Option lists from the server's list_options, keyed by list name such as "gender" or
     * "education". Names are matched against these lists to get numeric values. A name missing
     * from the response gives null, and showOptionsPicker then returns without showing anything.
     */
    private Map<String, List<MakeFriendsData.OptionsEntity>> optionsMap = new HashMap<>();

    /**
     * Option label arrays read from resources in initView.
     */
    private String[] statureOptions;
    private String[] weightOptions;
    private String[] educationOptions;
    private String[] professionOptions;
    private String[] incomeOptions;
    private String[] houseOptions;
    private String[] carOptions;
    private String[] feelingOptions;
    private TagsAdapter tagsAdapter;

    /**
     * Latest profile response. It stays null until loadUserInfo succeeds, and img_head clicks and
     * validateAndSave return early while it is null. Its open_meet_app value picks the avatar,
     * nickname and save branches throughout.
     */
    private MakeFriendsData friendsData;
    /**
     * Row-visibility flags from the server's list_visible. updateStatusVisibility applies them.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;

    /**
     * Blocking spinner shown by validateAndSave. Every failure path in the save chain dismisses
     * it, and so does the end of submitEditInfo's callbacks.
     */
    private ProgressDialog progressDialog;

    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;

    private PhotoPickDialog pickerDialog;
    /**
     * How the screen was opened. It comes from the "entertype" query of a view link (2 when the
     * query is absent) or from the "type" extra (0 when absent). After a save, values 1, 2 and 3
     * finish the activity and 0 leaves it open.
     */
    private int enterType;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    @BindView(R.id.sv_con)
    ScrollView scrollView;

    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    /**
     * First-frame thumbnail written by extractVideoFrame and used as the avatar upload source. It
     * is deleted after the avatar upload succeeds.
     */
    private String coverImagePath;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    /**
     * Suffix used when matching a compressed video's file name in uiHandler message 3. While it is
     * null, ".mp4" is kept unchanged.
     */
    private String videoNameSuffix;
    /**
     * Upper limit on album entries, not counting the placeholder. loadUserInfo sets 24 when
     * is_meet_vip is 1 and 12 otherwise, and a RewardSuccessEvent raises it to 24.
     */
    private int maxPhotoCount = 24;
    /**
     * Main-thread message hub, also handed to PhotosAdapter. Message 1 polls upload progress, 3
     * applies a compressed video to its entry, 4 refreshes after photos are added, and 2 does
     * nothing.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    // checkPhotoUploadState posts message 1 again with no delay while uploads are
                    // unfinished, so this case keeps re-running until every photo has a key.
                    checkPhotoUploadState();
                    break;
                case 2:

                    break;
                case 3:
                    // 视频压缩完成后更新对应条目
                    String fileName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                    String videoPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                    int index = -1;
                    for (int i = 0; i < photoList.size(); i++) {
                        PhotoInfoEntity photoInfoEntity = photoList.get(i);
                        String response_local_path = photoInfoEntity.getUrl();
                        String loaclUrl = photoInfoEntity.getLoaclUrl();
                        // Only local entries (type 0) other than the placeholder are checked, and
                        // the first match wins. A local path ending "abc.mp4" with suffix "_c.mp4"
                        // matches the file name "abc_c.mp4".
                        if (photoInfoEntity.getType() == 0 && !"ADD".equals(response_local_path)
                                && loaclUrl.substring(loaclUrl.lastIndexOf("/") + 1).replace(".mp4", videoNameSuffix != null ? videoNameSuffix : ".mp4").equals(fileName)) {
                            photoInfoEntity.setLoaclUrl(videoPath);
                            // Width and height are read from the compressed file, because
                            // compression can change them from the picked original.
                            Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(videoPath);
                            photoInfoEntity.setWidth(videoSize.first);
                            photoInfoEntity.setHeight(videoSize.second);
                            index = i;
                            break;
                        }
                    }
                    // The row is refreshed only when a match was found. When no entry matches, the
                    // message is ignored.
                    if (index != -1) {
                        photosAdapter.notifyItemChanged(index);
                    }
                    break;
                case 4:
                    // When more than 24 entries are held, only the first entry is dropped, and
                    // only once per message.
                    if (photoList.size() > 24) {
                        photoList.remove(0);
                    }
                    // 没在交友APP开启交友时，显示设置头像布局
                    if (friendsData != null && friendsData.getOpen_meet_app() == 0) {
                        ll_set_header.setVisibility(View.VISIBLE);
                    }
                    photosAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The last entry of the server's all_photos list that has a video url, found by scanning from
     * the end. It becomes the shared video after a save.
     */
    private PhotoBackData firstVideoData;
    /**
     * Suggested nicknames from the server, passed to EditDatingNameActivity.
     */
    private List<String> nicknameRecommend;
    private String recordPath;
    /**
     * 1 while the sync check mark is shown and 0 otherwise. The toggle handler copies it into
     * editInfo's sync_avatar, and resetEditState and loadUserInfo reset it.
     */
    private int syncAvatarState;

    @Override
    @SuppressLint("WrongConstant")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // The guard prevents registering the activity twice on the event bus. onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        // The dialog cannot be cancelled by back or an outside tap, so the user cannot leave while
        // an upload is in progress. Only the save chain's callbacks dismiss it.
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        // 设置风格为圆形进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置提示信息
        progressDialog.setMessage("资料上传中...");
        progressDialog.setCancelable(false);
        // 设置点击外部不可取消
        progressDialog.setCanceledOnTouchOutside(false);
        // initView creates editInfo, photoList and the adapters, so it must run before setListener
        // and before resetEditState, which write into them.
        initView();
        setListener();
        // Without a login, the failure view is shown and tapping it opens LoginActivity. onResume
        // later runs resetEditState once the user is logged in.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showFailed(1122);
            // 设置加载失败视图的点击事件
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }
        resetEditState();
    }


    /**
     * Reads the option label arrays, works out the entry type from the launch intent, and creates
     * the shared state that the rest of the activity relies on.
     */
    private void initView() {
        Resources resources = mContext.getResources();
        statureOptions = resources.getStringArray(R.array.stature);
        weightOptions = resources.getStringArray(R.array.weight);
        educationOptions = resources.getStringArray(R.array.education);
        professionOptions = resources.getStringArray(R.array.profession);
        incomeOptions = resources.getStringArray(R.array.income);
        houseOptions = resources.getStringArray(R.array.house);
        carOptions = resources.getStringArray(R.array.car);
        feelingOptions = resources.getStringArray(R.array.feeling);

        Intent intent = getIntent();
        if (intent != null) {
            // For a view link, "refresh" defaults to true, while for an ordinary intent the
            // "refresh" extra defaults to false. A non-numeric "entertype" throws inside the try,
            // leaving enterType at 0.
            try {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String typeS = uri.getQueryParameter("entertype");
                        needRefreshPai = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(typeS)) {
                            enterType = Integer.parseInt(typeS);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    needRefreshPai = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {

            }

        }

        Logger.debug("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefreshPai);

        // Fresh state for this session: an empty deletion list, an empty working copy and
        // snapshot, and a photo list that holds only the placeholder.
        deletedPhotoIds = new StringBuilder();
        pickerDialog = new PhotoPickDialog(this);
        editInfo = new EditInfoEntity();
        originalInfo = new EditInfoEntity();
        photoList = new ArrayList<>();
        // The placeholder sits at index 0 so the add tile appears before the profile loads.
        // loadUserInfo clears it and adds it back.
        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
        photoInfoEntity.setUrl("ADD");
        photoList.add(0, photoInfoEntity);

        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        // The adapter gets the same photoList instance and the uiHandler. Changes made here reach
        // the screen only after the notify calls that follow them.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, windowWidth, photoList, uiHandler);
        rv_content.setAdapter(photosAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both helpers are used only for their request methods, not for paging.
        photoBackLoader = new PagedList<>(0);
        avatarUploadLoader = new PagedList<>(0);
        selectedFiles = new ArrayList<>();

        setUniversalTitle(tvTitle);
        // Grey track behind the completion bar, with 6 dp rounded corners.
        LayoutUtils.setRoundBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtils.dpToPx(mContext, 6.0F));
        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        // Tags wrap onto new lines instead of scrolling.
        lab_tags.setLayoutManager(new AutoLineFeedLayoutManager());
    }


    /**
     * Resets the avatar-sync toggle to off and makes save clickable, then reloads. loadUserInfo
     * then overwrites the sync state with the server value.
     */
    private void resetEditState() {
        loadBirthdayFromAccount();
        syncAvatarState = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        editInfo.setSync_avatar(syncAvatarState);
        ll_save.setClickable(true);
        loadUserInfo();
    }

    private void setListener() {
        // Only a tap on the placeholder entry is handled. Taps on real photos and long presses do
        // nothing here.
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if ("ADD".equals(photoList.get(vh.getLayoutPosition()).getUrl())) {
                    fromPicker = false;

                    // The image count excludes the placeholder. With a limit of 12 and 13 entries
                    // there are 12 images and no free slots, so the dialog is shown instead of the
                    // picker.
                    int imageCount = photoList.size() - 1;
                    if (maxPhotoCount - imageCount == 0) {//添加全部照片
                        // When no slots remain, the dialog's callback opens PayMakeFriendsActivity
                        // and the picker is not started.
                        new MakeFriendDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                        return;
                    }
                    PictureSelector pictureSelector = PictureSelector.obtain();

                    // Mode -1 is used when CameraModeUtils reports video enabled for the FRIEND
                    // mode, and 0 otherwise.
                    if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        pictureSelector.setMode(-1);
                    } else {
                        pictureSelector.setMode(0);
                    }

                    // Picking is capped at the free slots. With a limit of 12 and 5 images, up to
                    // 7 files can be picked.
                    pictureSelector.setMaxNum(maxPhotoCount - imageCount)
                            .setEnabled(false)
                            .setDialogTip("交友拍摄照片/录制视频")
                            .setScene("交友录制视频")
                            .setCustomTag("交友发布图片/视频")
                            .select(new OnResultCallbackListener() {


                                @Override
                                public void onResult(List<FileEntity> result) {
                                    // Results are handled 500 ms later on the main thread. An
                                    // empty result adds nothing.
                                    MainHandler.getInstance().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result.size() > 0) {
                                                // Only the first result decides the kind. If it is a
                                                // video (type 2), only that one path is added as a
                                                // video; otherwise every path is added as a photo.
                                                if (result.get(0).getType() == 2) {
                                                    List<String> videoPaths = new ArrayList<>();
                                                    videoPaths.add(result.get(0).getPath());
                                                    addSelectedPhotos(videoPaths, true);
                                                } else {
                                                    List<String> photosPath = new ArrayList<>();
                                                    for (FileEntity p : result) {
                                                        photosPath.add(p.getPath());
                                                    }
                                                    addSelectedPhotos(photosPath, false);
                                                }
                                            }
                                        }
                                    }, 500L);
                                }
                            });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }

        });

        // When the soft keyboard opens, the form scrolls to its bottom.
        new SoftKeyboardWatcher(this).keyboardListener = new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHidden() {

            }
        };
        // Only afterTextChanged is used, to keep editInfo's remark equal to the field text.
        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * Appends picked files to photoList as local entries and asks uiHandler to refresh.
     */
    private void addSelectedPhotos(List<String> photoPaths, boolean isVideo) {
        // Shown only the first time, controlled by the "first_enter_edit" preference. The dialog's
        // callback turns the sync check mark on, but it does not write to editInfo. The flag is
        // saved as soon as the dialog is shown, whatever the user chooses.
        if (PreferenceHelper.getInstance().getInt("first_enter_edit", 0) == 0) {
            MakeFriendDialog makeFriendDialog = new MakeFriendDialog(this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarState = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    return null;
                }
            });
            makeFriendDialog.show();
            PreferenceHelper.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            // New entries are type 0 (local) and carry only a local path. Their sort is the list
            // size before each add, so with the placeholder and 3 photos the next entry gets sort
            // 4.
            for (int i = 0; i < photoPaths.size(); i++) {
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setLoaclUrl(photoPaths.get(i));
                photoInfoEntity.setType(0);
                photoInfoEntity.setSort(photoList.size());
                photoInfoEntity.setLocalVideo(isVideo);
                photoList.add(photoInfoEntity);
            }
            // The refresh goes through message 4, which also trims the list and shows the
            // set-avatar row when needed.
            uiHandler.sendEmptyMessage(4);
        } catch (Exception e) {

        }
    }

    /**
     * Opens the recorder only when the loaded profile already has an audio object, and passes it
     * along. Otherwise the tap does nothing.
     */
    private void openRecordAudio() {
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (friendsData != null && friendsData.getAudio() != null) {
            intent.putExtra("audio", friendsData.getAudio());
            startActivity(intent);
        }
    }

    /**
     * Builds an avatar from a local video: it saves one frame as a JPEG and starts UpLoadService
     * in avatar mode (type 7, from_type "type_edit"). The result then arrives in
     * onEvent(UploadAvatarEvent).
     */
    private void extractVideoFrame(String videoPath) {
        String localVideoPath = videoPath;
        boolean uploadStarted = false;
        try {
            if (videoPath.contains("file://")) {
                localVideoPath = videoPath.replace("file://", "");
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            File videoFile = new File(localVideoPath);
            if (videoFile.exists()) {
                media.setDataSource(videoFile.getAbsolutePath());
                // Without arguments, getFrameAtTime returns a representative frame. A null bitmap
                // skips the upload and ends with the dialog dismissed.
                Bitmap bitmap = media.getFrameAtTime();
                if (bitmap != null) {
                    // The thumbnail goes to ROOT_PATH/edit_person_info/<current millis>_crop.jpg
                    // and is written at JPEG quality 80.
                    String imageFileName = PathConstants.ROOT_PATH + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(imageFileName);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                    } catch (Exception e) {

                    }
                    File thumbFile = new File(imageFileName);
                    if (thumbFile.exists()) {
                        LogUtils.d("第一帧图片文件存在");
                        // The service reads the upload source from the application-wide sync path,
                        // so the path must be set before startService.
                        MyApplication.setSync_avatar_path(imageFileName);
                        coverImagePath = imageFileName;
                        Intent intent2 = new Intent(mContext, UpLoadService.class);
                        intent2.putExtra("type", 7);
                        intent2.putExtra("from_type", "type_edit");
                        startService(intent2);
                        uploadStarted = true;
                    } else {
                        LogUtils.d("第一帧图片文件不存在");
                    }
                }
            } else {
                LogUtils.d("视频文件不存在");
            }
        } catch (Exception e) {

        }
        // When no upload was started (missing video, no frame, write failure or an exception), the
        // spinner is closed here. Otherwise the upload callbacks close it.
        if (!uploadStarted && progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Fetches the profile for the current uid, fills every view and editInfo, then takes the
     * snapshot. Any exception thrown while filling is absorbed by the catch, which leaves the
     * later fields and the snapshot unset.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(UserManager.getInstance().getUid())
                .enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> result) {
                        // The loading overlay is dismissed before the result code is checked, so a
                        // non-zero code in onSuc leaves the screen as it was.
                        mLoadingView.dismissLoadingView();
                        try {
                            if (result.getRet() == 0) {
                                // Clearing removes the initial placeholder. One of the branches
                                // below puts it back at index 0 when needed.
                                photoList.clear();
                                friendsData = result.getData();
                                nicknameRecommend = friendsData.getNickname_recommend();
                                userInfoStatus = friendsData.getList_visible();
                                // Sets the album limit: 24 for is_meet_vip 1 and 12 otherwise.
                                if (friendsData.getIs_meet_vip() == 1) {
                                    maxPhotoCount = 24;
                                } else {
                                    maxPhotoCount = 12;
                                }
                                // The text is capped at "100%", so 120 shows "100%".
                                // animatePercent receives the value as sent.
                                if (friendsData.getProfile_percent() != null) {
                                    int percent_int = friendsData.getProfile_percent().getPercent_int();
                                    if (percent_int < 100) {
                                        tv_value_profile_percent.setText(percent_int + "%");
                                    } else {
                                        tv_value_profile_percent.setText("100%");
                                    }
                                    animatePercent(percent_int);
                                } else {
                                    tv_value_profile_percent.setText("0%");
                                }
                                // With open_meet_app 1, the separate nickname and avatar are shown
                                // and the set-avatar row is hidden. Otherwise the account avatar
                                // and username are shown.
                                if (friendsData.getOpen_meet_app() == 1) {
                                    if (!TextUtils.isEmpty(friendsData.getNickname())) {
                                        tv_name.setText(friendsData.getNickname());
                                    }
                                    if (!TextUtils.isEmpty(friendsData.getMeet_avatar())) {
                                        AvatarLoader.loadImage(img_head, friendsData.getMeet_avatar());
                                    }
                                    ll_set_header.setVisibility(View.GONE);
                                } else {
                                    if (!StringUtils.isEmpty(userData.getAvatar())) {
                                        AvatarLoader.loadImage(img_head, userData.getAvatar() + "");
                                    }
                                    tv_name.setText(userData.getUsername());
                                }
                                // Server photos are copied into photoList before the placeholder
                                // is added, so loop index i is 0-based over server photos and 3
                                // photos get sort 1, 2 and 3.
                                List<PhotoInfoEntity> list = friendsData.getPhotos();
                                if (list != null && list.size() > 0) {
                                    albumPhotos = list;
                                    photoList.addAll(list);
                                    if (friendsData.getOpen_meet_app() == 0) {
                                        ll_set_header.setVisibility(View.VISIBLE);
                                    }
                                    visiblePhotos.clear();
                                    for (int i = 0; i < photoList.size(); i++) {
                                        PhotoInfoEntity photoEntity = photoList.get(i);
                                        int status = photoEntity.getStatus();
                                        // Pending (0) and rejected (2) photos, videos and local
                                        // videos are left out of the avatar candidates. Every
                                        // other entry is added.
                                        if (status == 0 || status == 2 || !StringUtils.isEmpty(photoEntity.getVideo_url())
                                                || photoEntity.isLocalVideo()) {

                                        } else {
                                            visiblePhotos.add(photoEntity);
                                        }

                                        // Urls that fail the url check, and big urls that pass it,
                                        // are run through ImageUtils.escapeHash.
                                        if (!ValidatorUtils.isUrl(photoEntity.getUrl())) {
                                            photoEntity.setUrl(ImageUtils.escapeHash(photoEntity.getUrl()));
                                        }
                                        if (ValidatorUtils.isUrl(photoEntity.getBig_url())) {
                                            photoEntity.setBig_url(ImageUtils.escapeHash(photoEntity.getBig_url()));
                                        }

                                        // Type 1 marks entries that came from the server, while
                                        // added local files are type 0. Each entry is also
                                        // appended to editInfo's photo list.
                                        photoEntity.setType(1);
                                        photoEntity.setSort(i + 1);
                                        editInfo.getPhotos().add(photoEntity);

                                    }
                                    // The placeholder is added only when there are fewer than 24
                                    // server photos. With 24, index 0 holds a real photo and no
                                    // add tile is shown.
                                    if (list.size() < 24) {
                                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                        photoInfoEntity.setUrl("ADD");
                                        photoList.add(0, photoInfoEntity);
                                    }
                                    photosAdapter.notifyDataSetChanged();
                                } else {
                                    PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                    photoInfoEntity.setUrl("ADD");
                                    photoList.add(0, photoInfoEntity);
                                    ll_set_header.setVisibility(View.GONE);
                                    photosAdapter.notifyDataSetChanged();
                                }
                                // The server's sync flag drives the check mark: 0 hides it and 1
                                // shows it. Other values leave the reset state from
                                // resetEditState.
                                if (friendsData.getSync_avatar() == 0) {
                                    syncAvatarState = 0;
                                    iv_sync_select.setVisibility(View.GONE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                                } else if (friendsData.getSync_avatar() == 1) {
                                    syncAvatarState = 1;
                                    iv_sync_select.setVisibility(View.VISIBLE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                                }
                                editInfo.setSync_avatar(friendsData.getSync_avatar());
                                MakeFriendsData.UserInfo userInfo = friendsData.getList();

                                // Audio review badge: status 2 shows not passed, 0 shows
                                // reviewing, and anything else hides it.
                                if (friendsData.getAudio() != null) {
                                    editInfo.setAudio(friendsData.getAudio());
                                    if (friendsData.getAudio().getStatus() == 2) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                    } else if (friendsData.getAudio().getStatus() == 0) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                    } else {
                                        iv_video_status.setVisibility(View.GONE);
                                    }
                                }
                                editInfo.setDeclaration(friendsData.getDeclaration());
                                tv_description_content.setText(friendsData.getDeclaration());
                                if (friendsData.getDeclaration_status() == 2) {
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                } else if (friendsData.getDeclaration_status() == 0) {
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                } else {
                                    iv_dec_status.setVisibility(View.GONE);
                                }
                                // Fills optionsMap from the server response. A repeated list name
                                // keeps the later list.
                                for (MakeFriendsData.ListOptionsEntity listOptionsEntity : friendsData.getList_options()) {
                                    optionsMap.put(listOptionsEntity.getName(), listOptionsEntity.getOptions());
                                }

                                // When the profile gender is empty, the account gender is shown
                                // instead. That text is then looked up by display name in the
                                // "gender" options.
                                if (StringUtils.isEmpty(userInfo.getGender())) {
                                    tv_gender.setText("" + userData.getGender());
                                } else {
                                    tv_gender.setText(userInfo.getGender());
                                }
                                // When no option name matches the shown text, gender becomes -1
                                // and the text is cleared. validateAndSave then refuses to save
                                // until a gender is chosen.
                                boolean isFound = false;
                                for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("gender")) {
                                    if (tv_gender.getText().equals(optionsEntity.getName())) {
                                        editInfo.setGender(Integer.valueOf(optionsEntity.getVal()));
                                        isFound = true;
                                    }
                                }
                                if (!isFound) {
                                    editInfo.setGender(-1);
                                    tv_gender.setText("");
                                }
                                // The birthday is a slash-separated date. It is stored in editInfo
                                // as seconds in a Double, and its zodiac text is shown beside it.
                                if (StringUtils.isEmpty(userInfo.getBirthday())) {
                                    tv_birthday.setText("请选择");
                                    tv_constellation.setText("");
                                } else {
                                    tv_birthday.setText(userInfo.getBirthday());
                                    tv_constellation.setText(DateUtils.getZodiacSlash(userInfo.getBirthday()));
                                    editInfo.setBirthday(Double.valueOf(DateUtils.parseSlashDateToSeconds(userInfo.getBirthday())));
                                }

                                if (StringUtils.isEmpty(userInfo.getHabitation())) {
                                    tv_settlements.setText("请选择");
                                } else {
                                    tv_settlements.setText(userInfo.getHabitation());
                                    editInfo.setHabitation(userInfo.getHabitation());
                                }

                                // The unit text is removed before parsing: "170CM" gives 170 and
                                // "150CM以下" gives 150. Text that is still not a number throws, and
                                // the outer catch absorbs it.
                                if (StringUtils.isEmpty(userInfo.getHeight())) {
                                    tv_stature.setText("请选择");
                                } else {
                                    tv_stature.setText(userInfo.getHeight());
                                    String height = userInfo.getHeight();
                                    if (!StringUtils.isEmpty(height)) {
                                        if (height.contains("以下")) {
                                            height = height.replace("CM以下", "");
                                        } else if (height.contains("以上")) {
                                            height = height.replace("CM以上", "");
                                        } else {
                                            height = height.replace("CM", "");
                                        }
                                        editInfo.setHeight(Integer.valueOf(height));
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getWeight())) {
                                    tv_weight.setText("请选择");
                                } else {
                                    tv_weight.setText(userInfo.getWeight());
                                    String weight = userInfo.getWeight();
                                    if (!StringUtils.isEmpty(weight)) {
                                        if (weight.contains("以下")) {
                                            weight = weight.replace("KG以下", "");
                                        } else if (weight.contains("以上")) {
                                            weight = weight.replace("KG以上", "");
                                        } else {
                                            weight = weight.replace("KG", "");
                                        }
                                        editInfo.setWeight(Integer.valueOf(weight));
                                    }
                                }
                                // Each displayed name is looked up in its option list to get the
                                // numeric value sent to the server. If the list is missing, the
                                // loop throws and the catch ends the fill early.
                                if (!StringUtils.isEmpty(userInfo.getEducation())) {
                                    tv_education.setText(userInfo.getEducation());
                                    String education = userInfo.getEducation();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("education")) {
                                        if (education.equals(optionsEntity.getName())) {
                                            editInfo.setEducation(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_education.setText("请选择");
                                }
                                if (!StringUtils.isEmpty(userInfo.getJob())) {
                                    tv_profession.setText(userInfo.getJob());
                                    String job = userInfo.getJob();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("job")) {
                                        if (job.equals(optionsEntity.getName())) {
                                            editInfo.setJob(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_profession.setText("请选择");
                                }
                                if (!StringUtils.isEmpty(userInfo.getIncome())) {
                                    tv_income.setText(userInfo.getIncome());
                                    String income = userInfo.getIncome();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("income")) {
                                        if (income.equals(optionsEntity.getName())) {
                                            editInfo.setIncome(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_income.setText("请选择");
                                }
                                if (!StringUtils.isEmpty(userInfo.getHouse())) {
                                    tv_addr.setText(userInfo.getHouse());
                                    String house = userInfo.getHouse();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("house")) {
                                        if (house.equals(optionsEntity.getName())) {
                                            editInfo.setHouse(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_addr.setText("请选择");
                                }
                                if (!StringUtils.isEmpty(userInfo.getCar())) {
                                    tv_car.setText(userInfo.getCar());
                                    String car = userInfo.getCar();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("car")) {
                                        if (car.equals(optionsEntity.getName())) {
                                            editInfo.setCar(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_car.setText("请选择");
                                }
                                if (!StringUtils.isEmpty(userInfo.getMarital_status())) {
                                    tv_feeling.setText(userInfo.getMarital_status());
                                    String marital_status = userInfo.getMarital_status();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("marital_status")) {
                                        if (marital_status.equals(optionsEntity.getName())) {
                                            editInfo.setMarital_status(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_feeling.setText("请选择");
                                }
                                if (!StringUtils.isEmpty(userInfo.getWant_gender())) {
                                    tv_hope.setText(userInfo.getWant_gender());
                                    String want_gender = userInfo.getWant_gender();
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_gender")) {
                                        if (want_gender.equals(optionsEntity.getName())) {
                                            editInfo.setWant_gender(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                } else {
                                    tv_hope.setText("请选择");
                                }

                                // Each tag gets a colour pair by index modulo 4. At most 10 tags
                                // are shown, and the add-tag label is hidden once there are 10 or
                                // more.
                                if (friendsData.getTags() != null && friendsData.getTags().size() > 0) {
                                    lab_tags.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < friendsData.getTags().size(); i++) {
                                        TagsData tags = friendsData.getTags().get(i);
                                        tags.setTextColor(labelTextColors[i % 4]);
                                        tags.setBackground(labelBackgrounds[i % 4]);
                                    }

                                    if (friendsData.getTags().size() >= 10) {
                                        tagsAdapter.setData(friendsData.getTags().subList(0, 10));
                                        tv_label.setVisibility(View.GONE);
                                    } else {
                                        tv_label.setVisibility(View.VISIBLE);
                                        tagsAdapter.setData(friendsData.getTags());
                                    }
                                    // The application-wide tag list is filled only when it is
                                    // empty, so tags already there from earlier are kept. onResume
                                    // displays that list.
                                    if (MyApplication.mTags.size() == 0) {
                                        MyApplication.mTags.addAll(friendsData.getTags());
                                    }
                                    editInfo.setTags(friendsData.getTags());
                                } else {
                                    lab_tags.setVisibility(View.GONE);
                                }

                                // fage is later reused for the wanted income text.
                                String fage = userInfo.getWant_age();
                                if (StringUtils.isEmpty(fage)) {
                                    tv_fage.setText("请选择");
                                } else {
                                    tv_fage.setText(fage);
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_age")) {
                                        if (fage.equals(optionsEntity.getName())) {
                                            editInfo.setWant_age(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtils.isEmpty(userInfo.getWant_height())) {
                                    tv_fheight.setText("请选择");
                                } else {
                                    tv_fheight.setText(userInfo.getWant_height());
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_height")) {
                                        if (userInfo.getWant_height().equals(optionsEntity.getName())) {
                                            editInfo.setWant_height(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                }

                                fage = userInfo.getWant_income();
                                if (StringUtils.isEmpty(fage)) {
                                    tv_fincome.setText("请选择");
                                } else {
                                    tv_fincome.setText(fage);
                                    for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_income")) {
                                        if (fage.equals(optionsEntity.getName())) {
                                            editInfo.setWant_income(Integer.valueOf(optionsEntity.getVal()));
                                        }
                                    }
                                }

                                // Setting the field text also fires the remark TextWatcher, which
                                // writes the same value into editInfo.
                                if (!StringUtils.isEmpty(userInfo.getRemark())) {
                                    tv_bakinfo.setText(userInfo.getRemark());
                                    editInfo.setRemark(userInfo.getRemark());
                                }


                                // The snapshot must come after every editInfo field is filled, so
                                // that hasUnsavedChanges starts by reporting no change.
                                snapshotEditInfo();
                                updateStatusVisibility();

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<MakeFriendsData>> call, Throwable t, int id) {
                        // On a network failure the album shows only the add tile and the
                        // set-avatar row is hidden. The loading overlay is left as it is.
                        photoList.clear();
                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                        photoInfoEntity.setUrl("ADD");
                        photoList.add(0, photoInfoEntity);
                        ll_set_header.setVisibility(View.GONE);
                        photosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {

                    }

                    // A non-zero result code shows the failure view with that code, and tapping it
                    // repeats the request.
                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> o, int id) {
                        mLoadingView.showFailed(o.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadUserInfo();
                            }
                        });
                    }
                });
    }

    /**
     * Copies editInfo into originalInfo. Photo and audio entries are rebuilt field by field, so
     * later changes to editInfo's photo objects (such as sort updates) do not reach the snapshot.
     * Tags are shared by reference.
     */
    private void snapshotEditInfo() {
        List<PhotoInfoEntity> photoInfoEntities = new ArrayList<>();
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
            PhotoInfoEntity photoInfoEntity2 = editInfo.getPhotos().get(i);
            photoInfoEntity.setId(photoInfoEntity2.getId());
            photoInfoEntity.setMaskStatus(photoInfoEntity2.getMaskStatus());
            photoInfoEntity.setType(photoInfoEntity2.getType());
            photoInfoEntity.setWidth(photoInfoEntity2.getWidth());
            photoInfoEntity.setBig_url(photoInfoEntity2.getBig_url());
            photoInfoEntity.setUrl(photoInfoEntity2.getUrl());
            photoInfoEntity.setHeight(photoInfoEntity2.getHeight());
            photoInfoEntity.setSort(photoInfoEntity2.getSort());
            photoInfoEntities.add(photoInfoEntity);
        }
        originalInfo.setPhotos(photoInfoEntities);
        // A new audio object is always stored in the snapshot, so after this point originalInfo's
        // audio is never null.
        AudioInfoEntity audioInfoEntity = new AudioInfoEntity();
        AudioInfoEntity audioInfoEntity2 = editInfo.getAudio();
        audioInfoEntity.setAttach_time(audioInfoEntity2.getAttach_time());
        audioInfoEntity.setUrl(audioInfoEntity2.getUrl());
        audioInfoEntity.setTxt(audioInfoEntity2.getTxt());
        originalInfo.setAudio(audioInfoEntity);
        originalInfo.setJob(editInfo.getJob());
        originalInfo.setBirthday(editInfo.getBirthday());
        originalInfo.setCar(editInfo.getCar());
        originalInfo.setDeclaration(editInfo.getDeclaration());
        originalInfo.setEducation(editInfo.getEducation());
        originalInfo.setHeight(editInfo.getHeight());
        originalInfo.setHouse(editInfo.getHouse());
        originalInfo.setIncome(editInfo.getIncome());
        originalInfo.setMarital_status(editInfo.getMarital_status());
        originalInfo.setSync_avatar(editInfo.getSync_avatar());
        originalInfo.setPrivacy_status(editInfo.getPrivacy_status());
        originalInfo.setWeight(editInfo.getWeight());
        originalInfo.setTags(editInfo.getTags());
        originalInfo.setGender(editInfo.getGender());
        originalInfo.setBasicModify(editInfo.isBasicModify());
        originalInfo.setNickname(editInfo.getNickname());
        originalInfo.setMeet_avatar(editInfo.getMeet_avatar());

        originalInfo.setHabitation(editInfo.getHabitation());
        originalInfo.setWant_age(editInfo.getWant_age());
        originalInfo.setWant_height(editInfo.getWant_height());
        originalInfo.setWant_income(editInfo.getWant_income());
        originalInfo.setRemark(editInfo.getRemark());

    }

    /**
     * Each server flag of 1 shows its row and any other value hides it. With no flags loaded, the
     * rows keep their layout visibility.
     */
    private void updateStatusVisibility() {
        if (userInfoStatus != null) {
            if (userInfoStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }
            if (userInfoStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            if (userInfoStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }
            if (userInfoStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }
            if (userInfoStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }
            if (userInfoStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            if (userInfoStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }
            if (userInfoStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard check as the close button.
        confirmDiscardOrExit();
    }

    @OnClick({R.id.img_head, R.id.rl_nick, R.id.ll_audio, R.id.rl_gender, R.id.rl_birthday,
            R.id.rl_settlements, R.id.rl_stature, R.id.rl_weight, R.id.rl_education,
            R.id.rl_profession, R.id.rl_income, R.id.rl_car, R.id.rl_finish,
            R.id.rl_addr, R.id.rl_feeling, R.id.rl_hope,
            R.id.ll_save, R.id.tv_label, R.id.rl_declaration,
            R.id.rl_friends_age, R.id.rl_friends_height, R.id.rl_income_friends, R.id.tv_preview_ablum, R.id.fl_sync_avatar, R.id.tv_check_text,
            2131364950})
    public void onClick(View view) {
        // The type numbers passed to the pickers below match the BusEvent cases in
        // onEvent(BusEvent) that write the picked value back.
        switch (view.getId()) {
            case R.id.fl_sync_avatar:
            case R.id.tv_check_text:
                // The visibility of the check mark is the toggle state. Each tap flips it, sets
                // syncAvatarState to 1 or 0, and copies that into editInfo.
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarState = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatarState = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                editInfo.setSync_avatar(syncAvatarState);

                break;
            // Without open_meet_app, the avatar is edited on PersonDetailActivity. With it, the
            // avatar is picked from the approved album photos.
            case R.id.img_head:
                if (friendsData == null) {
                    return;
                }
                if (friendsData.getOpen_meet_app() == 0) {
                    Intent intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                } else {
                    // Two guards run before the picker opens: the adapter must report at least one
                    // uploadable photo, and at least one photo must have passed review.
                    if (photosAdapter.getUploadablePhotos().size() < 1) {
                        Toast.makeText(mContext, "交友图片为空，不可选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (visiblePhotos.size() < 1) {
                        Toast.makeText(mContext, "暂无审核通过的交友图片供选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Opens the album in select mode with drag disabled. The current meet avatar
                    // is passed as "key" when one is set.
                    Intent intent = new Intent(mContext, DatingalbumActivity.class);
                    intent.putExtra("data", (Serializable) visiblePhotos);
                    if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                        intent.putExtra("key", editInfo.getMeet_avatar());
                    }
                    intent.putExtra("canDrag", false);
                    intent.putExtra("canSelect", true);
                    intent.putExtra("isAllVisible", true);
                    intent.putExtra("isMySelf", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_audio:
                openRecordAudio();
                break;
            // Gender uses type 17, which onEvent handles by setting tv_gender and editInfo's
            // gender.
            case R.id.rl_gender:
                List<MakeFriendsData.OptionsEntity> options = optionsMap.get("gender");
                showOptionsPicker(options, 17);
                break;
            case R.id.rl_nick:
                // Reads friendsData without a null check, so this row relies on loadUserInfo
                // having succeeded. With open_meet_app 1 it opens the nickname editor with the
                // suggested names.
                if (friendsData.getOpen_meet_app() == 1) {
                    Intent intent = new Intent(this, EditDatingNameActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) nicknameRecommend);
                    intent.putExtra("name", tv_name.getText().toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                }

                break;
            case R.id.rl_birthday:
                openBirthdayPicker();
                break;
            // The chosen place comes back as a type 25 event, which sets both the text and
            // editInfo's habitation.
            case R.id.rl_settlements:
                Intent intent = new Intent(mContext, AddressProvinceActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_stature:
                // Height and weight use resource string arrays instead of server options. They
                // come back as types 1 and 2.
                showArrayPicker(R.array.stature, 1);
                break;
            case R.id.rl_weight:
                showArrayPicker(R.array.weight, 2);
                break;
            case R.id.rl_education:
                // Each option row passes its server list. A missing list makes showOptionsPicker
                // return without showing anything.
                showOptionsPicker(optionsMap.get("education"), 3);
                break;
            case R.id.rl_profession:
                showOptionsPicker(optionsMap.get("job"), 4);
                break;
            case R.id.rl_income:
                showOptionsPicker(optionsMap.get("income"), 5);
                break;
            case R.id.rl_addr:
                showOptionsPicker(optionsMap.get("house"), 6);
                break;
            case R.id.rl_car:
                showOptionsPicker(optionsMap.get("car"), 7);
                break;
            case R.id.rl_feeling:
                showOptionsPicker(optionsMap.get("marital_status"), 8);
                break;
            case R.id.rl_hope:
                showOptionsPicker(optionsMap.get("want_gender"), 9);
                break;
            case R.id.rl_finish:
                confirmDiscardOrExit();
                break;
            case R.id.ll_save:
                validateAndSave();
                break;
            case R.id.tv_label:
                Intent intent1 = new Intent(this, CharacterTagsActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_declaration:
                // Passes the current declaration text. An edited declaration comes back as a type
                // 10 event.
                Intent intent2 = new Intent(this, DeclarationActivity.class);
                intent2.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent2);
                break;
            case R.id.rl_friends_age:
                showOptionsPicker(optionsMap.get("want_age"), 20);
                break;
            case R.id.rl_friends_height:
                showOptionsPicker(optionsMap.get("want_height"), 21);
                break;
            case R.id.rl_income_friends:
                showOptionsPicker(optionsMap.get("want_income"), 22);
                break;
            case R.id.tv_preview_ablum:
                // Opens the album with drag enabled and selection disabled, and requires at least
                // one uploadable photo. A reordered album comes back as a type 13 event.
                List<PhotoInfoEntity> photos = photosAdapter.getUploadablePhotos();
                if (photos == null || photos.size() == 0) {
                    Toast.makeText(mContext, "请至少先添加一张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent3 = new Intent(mContext, DatingalbumActivity.class);
                intent3.putExtra("data", (Serializable) photos);
                intent3.putExtra("canDrag", true);
                intent3.putExtra("canSelect", false);
                intent3.putExtra("isAllVisible", true);
                intent3.putExtra("isMySelf", true);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in init, so no more bus events reach this activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 选择时间
     */
    private void openBirthdayPicker() {
        // The row is disabled while a picker is open to prevent a second dialog. The dialog's
        // dismiss listener or the failure path in showBirthdayPicker enables it again.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        rl_birthday.setClickable(false);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The date is applied only when the picker is shown on screen.
                if (datePicker.isShown()) {
                    try {
                        String month1;
                        String day1;
                        // DatePicker months start at 0, so month index 2 and day 7 become "03" and
                        // "07", giving a yyyy/MM/dd text.
                        month = month + 1;
                        String date = year + "/";
                        if (month < 10) {
                            month1 = "0" + month + "/";
                        } else {
                            month1 = month + "/";
                        }
                        if (day < 10) {
                            day1 = "0" + day;
                        } else {
                            day1 = "" + day;
                        }
                        date = date + month1;
                        date = date + day1;
                        // Age is judged by year difference alone, with month and day ignored. A
                        // difference below 18 or above 100 rejects the choice.
                        int currentYear = DateUtils.getCurrentYear();
                        int temYead = currentYear - year;
                        if (temYead < 18) {
                            // A rejected date puts back the account birthday, parsed after its
                            // dashes are replaced by slashes, and shows a toast. When the account
                            // has no birthday, the rejected choice is dropped without a message.
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtils.getZodiacSlash(userData.getBirthday()));
                                String face_birthday = userData.getBirthday().replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateUtils.parseToSeconds(face_birthday, "yyyy/MM/dd")));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        if (temYead > 100) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtils.getZodiacSlash(userData.getBirthday()));
                                String face_birthday = userData.getBirthday().replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateUtils.parseToSeconds(face_birthday, "yyyy/MM/dd")));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        // An accepted date updates the text, the zodiac, and editInfo's birthday
                        // in seconds.
                        tv_birthday.setText(date);
                        tv_constellation.setText(DateUtils.getZodiacSlash(date));
                        editInfo.setBirthday(Double.valueOf(DateUtils.parseToSeconds(date, "yyyy/MM/dd")));
                    } catch (Exception e) {

                    }
                }
            }
        };

        showBirthdayPicker(dateSetListener);
    }

    /**
     * Applies a result from a picker or another screen, chosen by event type. Most cases set a
     * view's text and copy the matching value into editInfo.
     */
    public void onEvent(BusEvent event) {
        switch (event.getType()) {
            case 1:
                tv_stature.setText(event.getValue());
                // An intValue of 1 stores a height of 149. Otherwise the number is parsed from the
                // text with "CM" removed, so "175CM" gives 175.
                if (event.getIntValue() == 1) {
                    editInfo.setHeight(149);
                } else {
                    editInfo.setHeight(Integer.valueOf(event.getValue().replace("CM", "")));
                }
                break;
            case 2:
                tv_weight.setText(event.getValue());
                // Same scheme as height: intValue 1 stores 39, and otherwise "KG" is removed
                // before parsing.
                if (event.getIntValue() == 1) {
                    editInfo.setWeight(39);
                } else {
                    editInfo.setWeight(Integer.valueOf(event.getValue().replace("KG", "")));
                }
                break;
            // Option pickers send the option's numeric value in intValue and its label in value.
            case 3:
                tv_education.setText(event.getValue());
                editInfo.setEducation(event.getIntValue());
                break;
            case 4:
                tv_profession.setText(event.getValue());
                editInfo.setJob(event.getIntValue());
                break;
            case 5:
                tv_income.setText(event.getValue());
                editInfo.setIncome(event.getIntValue());
                break;
            case 6:
                tv_addr.setText(event.getValue());
                editInfo.setHouse(event.getIntValue());
                break;
            case 7:
                tv_car.setText(event.getValue());
                editInfo.setCar(event.getIntValue());
                break;
            case 8:
                tv_feeling.setText(event.getValue());
                editInfo.setMarital_status(event.getIntValue());
                break;
            case 9:
                tv_hope.setText(event.getValue());
                editInfo.setWant_gender(event.getIntValue());
                break;
            // The declaration text is stored as is, and submitEditInfo compares it with the
            // snapshot.
            case 10:
                tv_description_content.setText(event.getValue());
                editInfo.setDeclaration(event.getValue());
                break;
            case 11:
                if (!"0".equals(event.getValue())) {
                    deletedPhotoIds.append(event.getValue()).append(",");
                }
                if (!StringUtils.isEmpty(event.getFilePath())) {
                    String fileName = event.getFilePath().replace("file://", "");
                    File photoFile = new File(fileName);
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }
                }
                editInfo.setPhoto_del_ids(deletedPhotoIds.toString());
                // When only the placeholder is left, the set-avatar row is hidden.
                if (photoList.size() == 1 && "ADD".equals(photoList.get(0).getUrl())) {

                    // 照片全部删除后，隐藏设置头像布局
                    ll_set_header.setVisibility(View.GONE);
                }
                // editInfo's photos are rebuilt from photoList without the placeholder. Sort is i
                // + 1 with i counting the placeholder, so [ADD, A, B] gives A sort 2 and B sort 3.
                editInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photoInfoEntity = photoList.get(i);
                    if ("ADD".equals(photoInfoEntity.getUrl())) {
                        continue;
                    }
                    photoInfoEntity.setSort(i + 1);
                    editInfo.getPhotos().add(photoInfoEntity);
                }
                break;
            // editInfo's photos are rebuilt from photoList, and the entry with the same local path
            // takes the uploaded url and key. Its id is set to 0, and that 0 later drives the
            // share prompt.
            case 12:// 每张照片单独上传的回调
                editInfo.getPhotos().clear();
                PhotoInfoEntity photoInfoEntity = event.getPhotoInfo();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photoInfoEntity2 = photoList.get(i);
                    // Entries are matched by local path. Width and height are copied only for
                    // files not ending in .mp4, so videos keep the sizes measured after
                    // compression.
                    if (!StringUtils.isEmpty(photoInfoEntity2.getLoaclUrl()) && photoInfoEntity2.getLoaclUrl()
                            .equals(photoInfoEntity.getLoaclUrl())) {
                        photoInfoEntity2.setUrl(photoInfoEntity.getUrl());
                        photoInfoEntity2.setKey(photoInfoEntity.getKey());
                        photoInfoEntity2.setId(0);
                        if (!photoInfoEntity2.getLoaclUrl().endsWith(".mp4")) {
                            photoInfoEntity2.setWidth(photoInfoEntity.getWidth());
                            photoInfoEntity2.setHeight(photoInfoEntity.getHeight());
                        }

                    }
                    // Every entry except the placeholder is kept, including local entries that
                    // have no url yet. That is how checkPhotoUploadState can count entries still
                    // waiting for a key.
                    if (!"ADD".equals(photoInfoEntity2.getUrl())) {
                        editInfo.getPhotos().add(photoInfoEntity2);
                    }
                }
                break;
            // The reordered album replaces both lists. The sort becomes 1-based order without the
            // placeholder, and the placeholder is put back at index 0.
            case 13:// 相册排序
                editInfo.getPhotos().clear();
                albumPhotos = event.getPhotos();
                for (int i = 0; i < albumPhotos.size(); i++) {
                    PhotoInfoEntity entity = albumPhotos.get(i);
                    entity.setSort(i + 1);
                    editInfo.getPhotos().add(entity);
                }
                photoList.clear();
                photoList.addAll(albumPhotos);
                PhotoInfoEntity pEntity = new PhotoInfoEntity();
                pEntity.setUrl("ADD");
                photoList.add(0, pEntity);
                photosAdapter.notifyDataSetChanged();
                break;
            case 14:// 不显示设置头像布局
                ll_set_header.setVisibility(View.GONE);
                break;
            // Stores the new audio object. A deletion flag of 1 also hides the review badge.
            case 15:// 录音文件
                editInfo.setAudio(event.getAudioInfo());
                if (event.getAudioInfo().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            case 17:// 性别
                tv_gender.setText(event.getValue());
                editInfo.setGender(event.getIntValue());
                break;
            // Updates the avatar, gender text and birthday shown. The birthday in seconds goes
            // into originalInfo rather than editInfo.
            case 18:
                BasicInfoEntity basicInfo = event.getBasicInfo();
                if (!StringUtils.isEmpty(basicInfo.getHeader())) {
                    AvatarLoader.loadImage(img_head, basicInfo.getHeader() + "");
                }
                tv_gender.setText(basicInfo.getSex());
                if (!StringUtils.isEmpty(basicInfo.getBirthday())) {
                    String birth = basicInfo.getBirthday().replace("-", "/");
                    tv_birthday.setText(birth);
                    originalInfo.setBirthday(Double.valueOf(DateUtils.parseSlashDateToSeconds(birth)));
                    tv_constellation.setText(DateUtils.getZodiacSlash(birth));
                }
                break;
            // Closes the spinner and shows the failure toast only when the spinner is visible.
            case 19: // 上传失败通知关闭dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 20:// 期待年龄
                tv_fage.setText(event.getValue());
                editInfo.setWant_age(event.getIntValue());
                break;
            case 21: // 期待身高
                tv_fheight.setText(event.getValue());
                editInfo.setWant_height(event.getIntValue());
                break;
            case 22:// 期待收入
                tv_fincome.setText(event.getValue());
                editInfo.setWant_income(event.getIntValue());
                break;
            case 23:// 昵称
                BasicInfoEntity info = event.getBasicInfo();
                tv_name.setText(info.getNickname());
                break;
            // A chosen avatar is shown from its local file path and its value is stored as the
            // meet avatar. An empty path restores the snapshot's avatar.
            case 24:
                if (!TextUtils.isEmpty(event.getFilePath())) {
                    AvatarLoader.loadImage(img_head, event.getFilePath());
                    editInfo.setMeet_avatar(event.getValue());
                } else {
                    editInfo.setMeet_avatar(originalInfo.getMeet_avatar());
                }
                break;
            // Habitation is stored as its display text, unlike the numeric option fields.
            case 25:// 常住地
                tv_settlements.setText(event.getValue());
                editInfo.setHabitation(event.getValue());
                break;
        }
    }

    /**
     * Second step of the avatar branch of the save chain. Only results tagged "type_edit" are
     * handled, and a failed upload closes the spinner with a toast.
     */
    public void onEvent(UploadAvatarEvent event) {
        if ("type_edit".equals(event.getFromType())) {
            if (event.isSuccess()) {
                // Registers the uploaded file as the account avatar. On success the chain
                // continues with uploadPendingPhotos.
                avatarUploadLoader.uploadAvatar("" + "", event.getFilePath(), new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> result) {
                        if (result.getRet() == 0) {
                            if (result.getData() != null) {
                                // Cached user info and cookies are cleared after the avatar
                                // changes. The new avatar and its verify state are then saved
                                // through AccountManager.
                                BaseSettingUtils.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();
                                Uri uri = Uri.parse(result.getData().getAvatar());
                                AvatarLoader.loadImage(img_head, uri, R.mipmap.ic_default_icon);
                                AccountManager.saveAvatarVerify(result.getData().getIs_avatar_verify(),
                                        result.getData().getAvatar());
                                LogUtils.e("UploadUserAvatarEvent", "faceUrl===>" + result.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                // The video-frame thumbnail from extractVideoFrame is deleted once
                                // it has been used.
                                if (!StringUtils.isEmpty(coverImagePath)) {
                                    File coverFile = new File(coverImagePath);
                                    if (coverFile.exists()) {
                                        coverFile.delete();
                                        LogUtils.d("删除本地视频封面成功");
                                    }
                                }
                                // The next step of the save chain runs only when the result has
                                // data. When data is missing, the server text is shown and the
                                // spinner stays open.
                                MyApplication.getBus().post(new LoginStatusEvent(0));
                                uploadPendingPhotos();
                            } else {
                                Toast.makeText(EditPersonInfoActivity.this, result.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    // A failed request closes the spinner and stops the chain before any photos
                    // are uploaded.
                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> o, int id) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            } else {
                // The upload itself failed, so the chain stops here.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFinishDrag() {
        // Caches the current photoList under "items" after a drag. The cast holds because initView
        // creates photoList as an ArrayList.
        CacheManager.getInstance(EditPersonInfoActivity.this).put("items", (ArrayList<PhotoInfoEntity>) photoList);
    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        // Refreshes the account record and the birthday text shown. editInfo is not changed.
        loadBirthdayFromAccount();
    }

    public void onEvent(RewardSuccessEvent event) {
        // Raises the album limit to the higher value after a reward.
        maxPhotoCount = 24;
    }

    private void showOptionsPicker(List<MakeFriendsData.OptionsEntity> data, int type) {
        // Returns without showing anything for a missing or empty option list.
        if (data == null || data.size() < 1) return;
        optionsPicker = new OptionDialog(this, data);
        optionsPicker.showAt(type);
    }

    private void showArrayPicker(int id, int type) {
        arrayPicker = new ListOptionDialog(this, id);
        arrayPicker.showWithSelection(type);
    }

    /**
     * 出生日期由账号接口赋值
     */
    private void loadBirthdayFromAccount() {
        // Reloads userData from UserManager and shows its birthday and zodiac. editInfo's birthday
        // is set later by loadUserInfo or the picker.
        userData = UserManager.getInstance().getUserDataEntity();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtils.getZodiacSlash(userData.getBirthday()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a login that started from the failure view, the overlay is removed and loading
        // starts again.
        if (mLoadingView != null && mLoadingView.isShowFailed() && UserManager.getInstance().isLogin()) {
            // 登录后恢复界面
            mLoadingView.dismissLoadingView();
            resetEditState();//重置状态
        }

        // Shows the application-wide tag list on every resume: up to 10 tags, with the add label
        // hidden at 10 or more. editInfo's tags are not updated here.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }
        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    /**
     * Grows the completion bar from 0 to its share of the track over one second.
     */
    private void animatePercent(int final_percent) {
        // The target width is percent / 100 × track width, so 60 on a 300 px track gives 180 px.
        // The track width is read now, so an unmeasured track gives a target of 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, ((1.0f * final_percent) / (100) * rl_photo_tips.getWidth()));
        animator.setTarget(view_percent);
        animator.setDuration(1000L).start();
        // Each frame writes the animated value into the bar's layout width.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view_percent.getLayoutParams();
                layoutParams.width = (int) currentValue;
                view_percent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Decides whether every photo upload has finished. If so it submits; if not, it posts message
     * 1 so uiHandler calls it again.
     */
    private void checkPhotoUploadState() {
        // The number of entries in photoList not counting a leading placeholder: [ADD, A, B] gives
        // 2, and an empty list gives 0.
        int count = photoList.size() > 0 ? "ADD".equals(photoList.get(0).getUrl()) ? photoList.size() - 1 : photoList.size() : 0;
        int isUpdateNetFinish = 1;
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            if (StringUtils.isEmpty(editInfo.getPhotos().get(i).getKey())) {
                isUpdateNetFinish = 0;
                break;
            }
        }
        // Submission needs editInfo to hold as many photos as that count, each with a key. [ADD,
        // A, B] with only A keyed keeps polling.
        if (count == editInfo.getPhotos().size() && isUpdateNetFinish == 1) {
            // 所有图片上传成功
            submitEditInfo();
        } else {
            uiHandler.sendEmptyMessage(1);
        }
    }

    /**
     * 根据资料填写情况更新保存按钮是否可点击
     */
    private void updateSaveButtonState() {
        // Save is clickable only with at least one entry besides the first, a chosen birthday and
        // stature, and a change reported by hasUnsavedChanges.
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoList.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            if (hasUnsavedChanges()) {
                ll_save.setClickable(true);
            } else {
                ll_save.setClickable(false);
            }
        } else {
            ll_save.setClickable(false);
        }
    }

    /**
     * Compares editInfo with the originalInfo snapshot field by field. As a side effect it
     * replaces null declaration, nickname, habitation and remark with "" on both objects. Tags are
     * not compared.
     */
    private boolean hasUnsavedChanges() {

        List<PhotoInfoEntity> beforePhotoInfoEntities = originalInfo.getPhotos();
        List<PhotoInfoEntity> afterPhotoInfoEntities = editInfo.getPhotos();
        boolean isEdit = false;
        // Photo count without the placeholder. A change is reported when the snapshot, the working
        // list and photoList disagree on size.
        int count = "ADD".equals(photoList.get(0).getUrl()) ? photoList.size() - 1 : photoList.size();
        if (beforePhotoInfoEntities.size() != afterPhotoInfoEntities.size()
                || beforePhotoInfoEntities.size() != count) {
            isEdit = true;
        } else {
            // With equal sizes, ids are compared by position, so swapping two photos with ids 5
            // and 7 counts as a change.
            for (int i = 0; i < beforePhotoInfoEntities.size(); i++) {
                PhotoInfoEntity info1 = beforePhotoInfoEntities.get(i);
                PhotoInfoEntity info2 = afterPhotoInfoEntities.get(i);
                if (info1.getId() != info2.getId()) {
                    isEdit = true;
                }
            }
        }
        if (editInfo.getDeclaration() == null) {
            editInfo.setDeclaration("");
        }
        if (originalInfo.getDeclaration() == null) {
            originalInfo.setDeclaration("");
        }
        if (!editInfo.getDeclaration().equals(originalInfo.getDeclaration())) {
            isEdit = true;
        }

        // The shown birthday text is converted to seconds and compared with the snapshot.
        if (!StringUtils.isEmpty(tv_birthday.getText().toString())) {
            String birthdaySeconds = String.valueOf(DateUtils.parseSlashDateToSeconds(tv_birthday.getText().toString()));
            if (StringUtils.isEmpty(birthdaySeconds)) {
                birthdaySeconds = "0";
            }
            if (originalInfo.getBirthday() != Double.valueOf(birthdaySeconds)) {
                isEdit = true;
            }
        }

        // After snapshotEditInfo the snapshot's audio is not null, so the comparison is by url. A
        // null editInfo audio counts as no change.
        if (originalInfo.getAudio() != null) {
            String audioUrl = originalInfo.getAudio().getUrl();
            if (editInfo.getAudio() != null && !audioUrl.equals(editInfo.getAudio().getUrl())) {
                isEdit = true;
            }
        } else {
            if (editInfo.getAudio() != null) {
                isEdit = true;
            }
        }

        // The meet avatar counts as changed when it differs from the snapshot, or is newly set
        // while the snapshot has none. Clearing it does not count.
        if (originalInfo.getMeet_avatar() != null) {
            String headerUrl = originalInfo.getMeet_avatar();
            if (editInfo.getMeet_avatar() != null && !headerUrl.equals(editInfo.getMeet_avatar())) {
                isEdit = true;
            }
        } else {
            if (editInfo.getMeet_avatar() != null) {
                isEdit = true;
            }
        }

        if (editInfo.getNickname() == null) {
            editInfo.setNickname("");
        }
        if (originalInfo.getNickname() == null) {
            originalInfo.setNickname("");
        }

        if (!editInfo.getNickname().equals(originalInfo.getNickname())) {
            isEdit = true;
        }
        // Numeric fields compare the option values taken from the server lists or set by the
        // pickers.
        if (editInfo.getGender() != originalInfo.getGender()) {
            isEdit = true;
        }


        if (editInfo.getHabitation() == null) {
            editInfo.setHabitation("");
        }
        if (originalInfo.getHabitation() == null) {
            originalInfo.setHabitation("");
        }

        if (!editInfo.getHabitation().equals(originalInfo.getHabitation())) {
            isEdit = true;
        }


        if (editInfo.getHeight() != originalInfo.getHeight()) {
            isEdit = true;
        }
        if (editInfo.getWeight() != originalInfo.getWeight()) {

            isEdit = true;
        }
        if (editInfo.getEducation() != originalInfo.getEducation()) {
            isEdit = true;
        }

        if (editInfo.getJob() != originalInfo.getJob()) {
            isEdit = true;
        }
        if (editInfo.getIncome() != originalInfo.getIncome()) {
            isEdit = true;
        }
        if (editInfo.getHouse() != originalInfo.getHouse()) {
            isEdit = true;
        }
        if (editInfo.getCar() != originalInfo.getCar()) {
            isEdit = true;
        }
        if (editInfo.getMarital_status() != originalInfo.getMarital_status()) {
            isEdit = true;
        }

        if (editInfo.getPrivacy_status() != originalInfo.getPrivacy_status()) {
            isEdit = true;
        }


        // A basic-modify flag of true counts as a change whatever the other fields hold.
        if (editInfo.isBasicModify()) {
            isEdit = true;
        }

        if (editInfo.getWant_age() != originalInfo.getWant_age()) {

            isEdit = true;
        }
        if (editInfo.getWant_height() != originalInfo.getWant_height()) {

            isEdit = true;
        }
        if (editInfo.getWant_income() != originalInfo.getWant_income()) {

            isEdit = true;
        }


        // Remark follows the declaration pattern: nulls become "" and the texts are compared.
        if (editInfo.getRemark() == null) {
            editInfo.setRemark("");
        }
        if (originalInfo.getRemark() == null) {
            originalInfo.setRemark("");
        }

        if (!editInfo.getRemark().equals(originalInfo.getRemark())) {
            isEdit = true;
        }
        return isEdit;

    }

    /**
     * Final step of the save chain. It works out which media fields changed, sends editInfo, and
     * on success updates local user data and either offers a share or finishes.
     */
    private void submitEditInfo() {
        if (StringUtils.isEmpty(originalInfo.getDeclaration())) {
            originalInfo.setDeclaration("");
        }
        if (StringUtils.isEmpty(editInfo.getDeclaration())) {
            editInfo.setDeclaration("");
        }
        // The declaration counts as changed when its text differs, after empty values on both
        // sides are set to "".
        boolean isDeclaration = !originalInfo.getDeclaration().equals(editInfo.getDeclaration());
        // The audio changes when the snapshot has none and editInfo has one, or when both exist
        // with different urls. It also stays true when the snapshot has one and editInfo has none.
        boolean isAudio = true;
        if (originalInfo.getAudio() == null) {
            if (editInfo.getAudio() == null) {
                isAudio = false;
            }
        } else {
            if (editInfo.getAudio() != null) {
                String originalAudioUrl = originalInfo.getAudio().getUrl();
                int isEdit = 0;
                if (originalAudioUrl.equals(editInfo.getAudio().getUrl())) {

                } else {
                    isEdit = 1;
                }
                isAudio = isEdit == 1;
            }
        }

        // The avatar changes when only editInfo has one, or when both exist with different values.
        // It stays false when editInfo has none.
        boolean isHeader = true;
        if (originalInfo.getMeet_avatar() == null) {
            if (editInfo.getMeet_avatar() == null) {
                isHeader = false;
            }
        } else {
            if (editInfo.getMeet_avatar() != null) {
                String originalMeetAvatar = originalInfo.getMeet_avatar();
                if (originalMeetAvatar.equals(editInfo.getMeet_avatar())) {
                    isHeader = false;
                } else {
                    isHeader = true;
                }
            } else {
                isHeader = false;
            }
        }
        photoBackLoader.saveMakeFriendsInfo(isHeader, isDeclaration,
                isAudio, editInfo, new ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> result) {

                        if (result.getRet() == 0) {
                            // The saved gender and the shown birthday text are written to
                            // UserManager and stored in the database before the refresh events are
                            // posted.
                            UserManager.getInstance().setGender(Integer.valueOf(editInfo.getGender()));
                            MyApplication.getBus().post(new GenderChangedEvent(0));
                            UserManager.getInstance().setBirthday(tv_birthday.getText().toString());
                            DaoSessionManager.getInstance().insertOrReplaceUser(UserManager.getInstance().getUserDataEntity());
                            MyApplication.getBus().post(new UserInfoSavedEvent(0));
                            MyApplication.getBus().post(new ProfileUpdatedEvent(0));

                            // The share prompt is offered only when there is no separate meet
                            // account and at least one saved photo has id 0, meaning it was
                            // uploaded in this session.
                            boolean flag = false;
                            if (friendsData.getOpen_meet_app() == 0) {
                                for (int i = 0; i < editInfo.getPhotos().size(); i++) {
                                    PhotoInfoEntity photoInfoEntity2 = editInfo.getPhotos().get(i);
                                    if (photoInfoEntity2.getId() == 0) {
                                        flag = true;
                                        break;
                                    }
                                }

                            }
                            // The scan runs from the end, so videoPath becomes the last .mp4 entry
                            // in photoList. It stays unchanged when there is none.
                            selectedFiles.clear();
                            for (int i = photoList.size() - 1; i >= 0; i--) {
                                PhotoInfoEntity photoInfoEntity = photoList.get(i);
                                if (!StringUtils.isEmpty(photoInfoEntity.getLoaclUrl())) {
                                    if (photoInfoEntity.getLoaclUrl().endsWith(".mp4")) {
                                        if (photoInfoEntity.getLoaclUrl().startsWith("file://")) {
                                            String localVideo = photoInfoEntity.getLoaclUrl().replace("file://", "");
                                            videoPath = localVideo;
                                        } else {
                                            videoPath = photoInfoEntity.getLoaclUrl();
                                        }
                                        break;
                                    }
                                }
                            }
                            // With a local video, one type 2 file is built from the last server
                            // entry that has a video url, together with its cover and keys. It is
                            // marked with upload state 2.
                            if (!StringUtils.isEmpty(videoPath)) {
                                for (int i = result.getData().getAll_photos().size() - 1; i >= 0; i--) {
                                    PhotoBackData photoData = result.getData().getAll_photos().get(i);
                                    if (!StringUtils.isEmpty(photoData.getVideo_url())) {
                                        firstVideoData = photoData;
                                        break;
                                    }
                                }
                                FileEntity videoFile = new FileEntity();
                                videoFile.setPath(firstVideoData.getVideo_url());
                                videoFile.setCoverImage(firstVideoData.getBig_url());
                                videoFile.setType(2);
                                videoFile.setWidth(firstVideoData.getWidth());
                                videoFile.setHeight(firstVideoData.getHeight());
                                videoFile.setUploadState(2);
                                FileResponse response = new FileResponse();
                                response.name = firstVideoData.getKey();
                                response.w = firstVideoData.getWidth();
                                response.h = firstVideoData.getHeight();
                                videoFile.setFileResponse(response);
                                FileResponse response2 = new FileResponse();
                                response2.name = firstVideoData.getUrl();
                                response2.w = firstVideoData.getWidth();
                                response2.h = firstVideoData.getHeight();
                                videoFile.setCoverImageResponse(response2);
                                selectedFiles.add(videoFile);
                            } else {
                                // Without a video, up to nine photos are taken in server order and
                                // given their size in the url. A big url of "a.jpg" at 800×600
                                // becomes "a.jpg?width/800/height/600".
                                for (PhotoBackData photoData : result.getData().getAll_photos()) {
                                    if (selectedFiles.size() < 9) {
                                        String photoPath = photoData.getBig_url();
                                        // When the url already has a query, the size is appended
                                        // with "/width/" rather than "?width/".
                                        if (photoPath.contains("?")) {
                                            photoPath += ("/width/" + photoData.getWidth() + "/height/" + photoData.getHeight());
                                        } else {
                                            photoPath += ("?width/" + photoData.getWidth() + "/height/" + photoData.getHeight());
                                        }

                                        FileEntity photoFile = new FileEntity();
                                        photoFile.setPath(photoPath);
                                        photoFile.setType(0);
                                        photoFile.setWidth(photoData.getWidth());
                                        photoFile.setHeight(photoData.getHeight());

                                        FileResponse response = new FileResponse();
                                        response.name = photoData.getKey();
                                        response.w = photoData.getWidth();
                                        response.h = photoData.getHeight();

                                        photoFile.setFileResponse(response);
                                        photoFile.setUploadState(2);
                                        selectedFiles.add(photoFile);
                                    }
                                }
                            }

                            // The refresh event is posted at most once per opening of the screen,
                            // because the flag is cleared after sending.
                            if (needRefreshPai) {
                                MyApplication.getBus().post(new PaiFriendRefreshEvent());
                                needRefreshPai = false;
                            }
                            Logger.debug("edit flag:" + flag);
                            // The dialog's default buttons are replaced. Each button handler below
                            // closes the dialog itself.
                            if (flag) {
                                // 弹出分享弹窗
                                ConfirmDialog shareDialog = new ConfirmDialog(mContext);
                                shareDialog.showWithButtons("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                                shareDialog.setCanceledOnTouchOutside(false);

                                // Declining deletes the temporary edit folder and finishes for
                                // entry types 1 to 3.
                                shareDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareDialog.dismiss();
                                        FileUtils.deleteDirectoryFiles(AppConstants.EDIT_TEMP_DIR);
                                        if (enterType == 1) {
                                            finish();
                                        } else if (enterType == 2) {
                                            finish();
                                        } else if (enterType == 3) {
                                            finish();
                                        }
                                    }
                                });

                                // Sharing requires a bound phone and no face-auth limit. If either
                                // check fails the dialog closes and the screen stays open.
                                shareDialog.okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareDialog.dismiss();
                                        if (!BindPhoneUtils.checkBindPhone(mContext, 2)) {
                                            return;
                                        }
                                        if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                                            return;
                                        }
                                        // A video share passes the file list and share text as
                                        // direct extras, while a photo share passes them in a
                                        // Bundle. The activity finishes in both cases.
                                        if (!StringUtils.isEmpty(videoPath)) {
                                            Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                            intent.putExtra("share_text", result.getData().getShare_txt());//分享交友文案
                                            intent.putExtra("share_from", true);
                                            intent.putExtra("BEFORESELECTLIST", (Serializable) selectedFiles);
                                            intent.putExtra("need_start_photo_select_activity", false);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                            Bundle data = new Bundle();
                                            data.putSerializable("BEFORESELECTLIST", (Serializable) selectedFiles);
                                            data.putString("share_text", result.getData().getShare_txt());//分享交友文案
                                            data.putBoolean("share_from", true);
                                            intent.putExtras(data);
                                            startActivity(intent);
                                        }
                                        finish();
                                    }
                                });
                            } else {
                                // With no share prompt, entry types 1 to 3 finish right away and
                                // type 0 stays on screen.
                                if (enterType == 1) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                }
                            }
                            // Cached user info and cookies are cleared and editInfo's photo list
                            // is emptied once the save succeeds.
                            BaseSettingUtils.getInstance().clearUserInfo();
                            SystemCookieUtil.removeCookie();
                            editInfo.getPhotos().clear();
                        }
                        // The spinner closes whatever the result code, after the share dialog has
                        // been set up.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> o, int id) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable t, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Uploads the album entries that do not exist on the server yet, then submits. This is the
     * step of the save chain that follows the avatar step, or the start of the chain when there is
     * no avatar step.
     */
    private void uploadPendingPhotos() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            PhotoInfoEntity photoInfoEntity = photoList.get(i);
            // An entry is pending when its id is 0, it has no key and it is not the placeholder.
            // Its local path is queued.
            if (photoInfoEntity.getId() == 0
                    && StringUtils.isEmpty(photoInfoEntity.getKey())
                    && !"ADD".equals(photoInfoEntity.getUrl())) {
                paths.add(photoInfoEntity.getLoaclUrl());
            }
        }
        // With pending files, UpLoadService is started in list mode (type 5) and polling begins;
        // type 12 events fill in the keys. With nothing pending, submitEditInfo runs at once.
        if (paths.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", paths);
            startService(intent);
            checkPhotoUploadState();
        } else {
            submitEditInfo();
        }
    }

    /**
     * Asks before discarding when hasUnsavedChanges reports an edit. Otherwise the screen finishes
     * at once.
     */
    private void confirmDiscardOrExit() {
        if (hasUnsavedChanges()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            // The button wired as okButton only closes the dialog. The discard action is wired to
            // cancelButton.
            confirmDialog.showWithButtons("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            confirmDialog.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            // Discarding deletes the temporary edit folder and any recorded audio file saved under
            // "audio_record_path", clears that preference, and finishes.
            confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    try {
                        FileUtils.deleteDirectoryFiles(AppConstants.EDIT_TEMP_DIR);
                        String audioPath = PreferenceHelper.getInstance().getString("audio_record_path", "");
                        if (!StringUtils.isEmpty(audioPath)) {
                            File audioFile = new File(audioPath);
                            if (audioFile.exists()) {
                                audioFile.delete();
                                PreferenceHelper.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        finish();
                    }
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Opens the date picker on the shown birthday, or on today when none can be read. Any parse
     * failure enables the row again instead of showing a picker.
     */
    private void showBirthdayPicker(DatePickerDialog.OnDateSetListener birthdayListener) {
        String lastBirthDay = tv_birthday.getText().toString();
        try {
            // Any time part after a "T" is removed first. An empty result falls back to today in
            // yyyy-MM-dd.
            lastBirthDay = trimDateTime(lastBirthDay);
            if (TextUtils.isEmpty(lastBirthDay)) {
                lastBirthDay = formatDate(new Date());
            }

            String strMinDate;
            // A text shorter than four characters, such as the "请选择" placeholder, throws here. It
            // is then replaced by today in yyyy/MM/dd.
            try {
                strMinDate = lastBirthDay.substring(0, 4);                  //得到年份
            } catch (Exception e) {
                lastBirthDay = DateUtils.formatCurrentTime("yyyy/MM/dd");
                strMinDate = lastBirthDay.substring(0, 4);                  //得到年份
            }

            // A year of 1970 is replaced by the current year minus 23.
            if (strMinDate.equals("1970")) {
                strMinDate = "" + (DateUtils.getCurrentYear() - 23);
            }
            // Month and day are read from fixed positions (characters 5–6 and 8–9), which works
            // for both slash and dash separators. The month is then made 0-based for the picker.
            String month = lastBirthDay.substring(5, 7);             //截取月份
            String day = lastBirthDay.substring(8, 10);              //截取天
            int minYear = Integer.parseInt(strMinDate);

            int selectedYear = minYear;
            int selectedMonth = Integer.parseInt(month) - 1;
            int selectedDay = Integer.parseInt(day);

            showBirthdayDialog(birthdayListener, selectedYear, selectedMonth, selectedDay);

        } catch (Exception e) {
            rl_birthday.setClickable(true);
        }
    }

    private void showBirthdayDialog(DatePickerDialog.OnDateSetListener birthdayListener, int selectedYear, int selectedMonth, int selectedDay) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, birthdayListener, selectedYear, selectedMonth, selectedDay);
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });

        datePickerDialog.show();
    }

    /**
     * Returns the text before the first "T", or the text unchanged when it has none. A null input
     * ends in the catch and returns null.
     */
    private static String trimDateTime(String time) {
        String result = time;
        try {
            if (time.contains("T")) {
                int end = time.indexOf("T");
                result = time.substring(0, end);
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Formats with dashes. showBirthdayPicker reads the parts by fixed position, so the separator
     * does not matter there.
     */
    private static String formatDate(Date date) {
        String result = "";

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            result = sdf1.format(date);

        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Checks the required fields in order, stopping at the first failure with a toast. It then
     * shows the spinner and starts the save chain on the branch that fits the avatar mode.
     */
    private void validateAndSave() {
        if (photoList.size() == 1 && "ADD".equals(photoList.get(0).getUrl())) {
            Toast toast = Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // The gender option shown as "保密" is rejected even though it matched an option value.
        if (tv_gender.getText().equals("保密")) {
            Toast toast = Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // -1 is the value loadUserInfo sets when the shown gender matched no option.
        if (editInfo.getGender() == -1) {
            Toast toast = Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // A birthday of 0 seconds is treated as not filled in.
        if (editInfo.getBirthday() == 0) {
            Toast toast = Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        // The age is checked again from the first four characters of the shown birthday, using the
        // same 18 to 100 year-difference rule as the picker.
        int currentYear = DateUtils.getCurrentYear();
        String birthday = tv_birthday.getText().toString();
        if (!StringUtils.isEmpty(birthday) && birthday.length() >= 4) {
            int birYear = Integer.valueOf(birthday.substring(0, 4));
            if (currentYear - birYear < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            } else if (currentYear - birYear > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (editInfo.getHeight() == 0) {
            Toast toast = Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        // Without a loaded profile nothing happens, and the spinner has not been shown yet.
        if (friendsData == null) {
            return;
        }
        progressDialog.show();
        // Without a separate meet account and with sync on, the first photo after the placeholder
        // becomes the account avatar before the photos are uploaded.
        if (friendsData.getOpen_meet_app() == 0) {
            if (editInfo.getSync_avatar() == 1) {
                // Index 1 is used because index 0 is expected to be the placeholder.
                PhotoInfoEntity imageItem = photoList.get(1);
                String loaclUrl = imageItem.getLoaclUrl();
                // A photo with no big url that is not the placeholder is a local file. GIFs are
                // refused, videos go through extractVideoFrame, and images are compressed and then
                // uploaded.
                if (StringUtils.isEmpty(imageItem.getBig_url()) && !"ADD".equals(imageItem.getUrl())) {
                    if (loaclUrl.endsWith(".gif")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (loaclUrl.endsWith(".mp4")) {
                        extractVideoFrame(loaclUrl);
                    } else {
                        if (loaclUrl.contains("file://")) {
                            loaclUrl = loaclUrl.replace("file://", "");
                        }
                        // The quality is parsed from "0.9". The maximum file size is the base
                        // setting × 1024 × 1024, so 2.0 gives 2097152 bytes.
                        int pictureQuality = ImageCompressHelper.parseQuality("0.9");
                        int maxFileSize = (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024.0F * 1024.0F);
                        String compressImagePath = ImageCompressor.compressImage(loaclUrl
                                , AppConstants.COMPRESS_DIR, pictureQuality, maxFileSize, false);
                        MyApplication.setSync_avatar_path(compressImagePath);
                        // 上传交友头像
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    }
                } else if (imageItem.getBig_url().contains("http")) {
                    if (GifUrlHelper.isGifUrl(imageItem.getBig_url())) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    FileUtils.downloadFile(mContext, true, imageItem.getBig_url(), 1,
                            AppConstants.DOWNLOAD_DIR, new FileDownloadCallback<String>() {
                                @Override
                                public void onFailure(Request request, Exception e, int responseCode) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onSuccess(String filePath) {
                                    MyApplication.setSync_avatar_path(filePath);
                                    Intent intent2 = new Intent(mContext, UpLoadService.class);
                                    intent2.putExtra("type", 7);
                                    intent2.putExtra("from_type", "type_edit");
                                    startService(intent2);
                                }
                            });
                }
            } else {
                // With sync off, the avatar step is skipped.
                uploadPendingPhotos();
            }
        } else {
            // With a separate meet account, the chosen meet avatar is refused when it is a GIF.
            // Otherwise the chain goes straight to the photo uploads.
            if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                if (GifUrlHelper.isGifUrl(editInfo.getMeet_avatar())) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            uploadPendingPhotos();
        }
    }
}
