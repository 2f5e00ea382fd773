/*
 * Drives a compose screen for a post made of text, up to nine images or a single video, topic
 * tags, @-mentions, an optional place and AI declaration marks, then hands it to a background
 * upload task. All editor state lives in pageData, which is serialized to the local draft store
 * and shared with publishTask; syncUploadTasks re-hands it to the task after every attachment
 * change. init checks login, reads intent extras and registers for base settings, and only when
 * onBaseSettingReceived succeeds are the draft, views, listeners and hot topics set up, in that
 * order. The text watcher re-parses topics on every edit and keeps selectedTopics and the
 * TopicView in step with the text, while publishPost validates, saves the draft with storage type
 * 1 and starts the task.
 */
package com.zallalix.forum.activity.Pai;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.AiDeclarationActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Pai.adapter.PaiPublishAddImageAdapter;
import com.zallalix.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.zallalix.forum.entity.ChoosePraiseAndReplyEntity;
import com.zallalix.forum.entity.PaiNetFileEntity;
import com.zallalix.forum.entity.pai.PaiPublishTask;
import com.zallalix.forum.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.zallalix.forum.newforum.callback.ChooseImageTouchCallback;
import com.zallalix.forum.util.ArrayUtils;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.zallalix.forum.wedgit.MyScrollView;
import com.zallalix.forum.wedgit.dialog.CustomViewDialog;
import com.zallalix.forum.wedgit.topicview.TopicView;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.CameraConfig;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.AiDeclarationItem;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.event.my.SelectContactsEvent;
import com.cyrofen.base.entity.event.pai.TopicSelectEvent;
import com.cyrofen.base.entity.pai.MarkSetItem;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.pai.PublishMatchTopicEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.CameraModeUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import app.download2.DownloadCallback;
import com.cyrofen.base.wedgit.dialog.videodownload.VideoDownloader;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.video.VideoUtils;

import callback.ApiCallback;
import app.config2.AppConstants;
import app.util.date.DateUtils;
import app.data.DataStore;
import app.entity.ShowKeyboardEvent;
import image.BitmapUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import mention.ImageItem;
import app.view.debounce.NoDoubleClickListener;
import location.LocationManager2;
import logging.Logger;
import network.ApiClient;
import user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 用户点击发帖
 */
public class PaiPublishActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_publish)
    TextView btnPublish;
    @BindView(R.id.pai_publish_et_input)
    PasteEditText paiPublishEtInput;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.topicView)
    TopicView topicView;
    @BindView(R.id.ll_at)
    LinearLayout llAt;
    @BindView(R.id.imv_face)
    ImageView imvFace;
    @BindView(R.id.emoji_viewpager)
    ChatExpressionView emojiViewPager;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photo_gridview)
    RecyclerView photoGrid;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_hide_keyboard)
    LinearLayout llHideKeyBoard;
    @BindView(R.id.sdv_video_cover)
    ImageView sdvCover;
    @BindView(R.id.imv_del_address)
    ImageView imvDelAddress;
    @BindView(R.id.iv_go_to_advance)
    ImageView iv_go_to_advance;
    @BindView(R.id.progressBar)
    JsReplyProgressBar jsReplyProgressBar;
    @BindView(R.id.imv_play)
    ImageView imvPlay;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Created lazily by the tips bar click handler the first time the full tip text is needed,
     * then reused on later clicks.
     */
    private CustomViewDialog tipsDialog;
    @BindView(R.id.ll_bottom_topic)
    LinearLayout llBottomTopic;
    @BindView(R.id.tv_hot_topic)
    TextView tvHotTopic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_ai)
    LinearLayout llAi;
    @BindView(R.id.imv_ai)
    ImageView imvAi;
    @BindView(R.id.declarationBarView)
    DeclarationBarView declarationBarView;
    /**
     * Built in setupPhotoGrid around the very list object pageData.fileEntityList holds at that
     * moment, so code that appends to or removes from that list and then calls
     * notifyDataSetChanged updates the grid without handing the adapter a new list.
     */
    private PaiPublishAddImageAdapter mPhotoAdapter;
    /**
     * Filled from the hot-topic request; TopicView receives this same list, so an index found with
     * indexOf here is the index passed to topicView.toggleTopicAt.
     */
    private List<TopicEntity.DataEntity> allTopics;//所有可选的话题
    /**
     * Created in onBaseSettingReceived; until then it is null, so the topic event handler, the
     * topic picker result and the text watcher all depend on that setup having run first.
     */
    private List<TopicEntity.DataEntity> selectedTopics;//已经选中的话题
    /**
     * Topics matched on the previous text change; null before the first change, so the first edit
     * is never counted as a change of topic set.
     */
    private List<TopicEntity.DataEntity> lastTopics;
    /**
     * True only after the place picker returned both a latitude and a longitude; the delete button
     * resets it.
     */
    private boolean hasAddress = false;
    /**
     * Device position from requestLocation, kept apart from the picked place coordinates;
     * saveDraft copies it into pageData.lat and pageData.lng, and it stays null if location was
     * not granted or failed.
     */
    private String locationLatitude;
    private String locationLongitude;
    /**
     * When true, publishPost finishes without opening PaiDetailActivity.
     */
    private boolean skipDetailPage = false;
    /**
     * When true, publishing plain text with no attachment is allowed, and the keyboard is opened
     * shortly after setup; the value is also stored in the draft.
     */
    private boolean isLongClickPublish = false;
    private boolean isDraftEdit = false;
    private String draftText = "";
    private String shareVideoKey;
    private NewDraftEntity draftEntity = new NewDraftEntity();
    /**
     * Coordinates of the picked place; passed back to the place picker as its starting point and
     * saved as pageData.latitude and pageData.longitude.
     */
    private String addressLatitude = "";
    private String addressLongitude = "";
    /**
     * Shown while remote attachments from the launching intent are downloaded, and dismissed by
     * their success or failure callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Built lazily on the first publish attempt that fails the required-topic rule and reused
     * afterwards.
     */
    private CustomViewDialog topicRequiredDialog;//话题必填的时候弹框提示
    //匹配到的话题
    private List<TopicEntity.DataEntity> matchedTopics = new ArrayList<>();
    //当前话题的数量
    private int currentTopicCount = 0;
    //最大话题数
    private int maxTopicCount = Integer.MAX_VALUE;
    /**
     * Set by finishActivity for VIEW-launched screens; when true the screen leaves through
     * finishAndGoToMain instead of a plain finish.
     */
    private boolean finishToMain = false;
    /**
     * The single state object that is serialized into drafts and given to publishTask;
     * loadEditDraft replaces it with the parsed draft, which is why syncUploadTasks re-sends it to
     * the task afterwards.
     */
    private PaiPublishPageData pageData = new PaiPublishPageData();
    /**
     * Set when the user types a single '#'; the topic picker result then removes the last
     * character of the text before appending the chosen topic, so the typed '#' is not left
     * doubled.
     */
    private boolean hashJustTyped = false;//是否刚收到输入#
    private String shareText;//分享进来时自带的预输入内容
    private boolean isFromEdit = false;//是否从分享进入
    /**
     * Set when a topic is inserted into the text by code; the next reconcile pass is skipped once
     * and the flag cleared, so that insertion is not fed back into topic resolution.
     */
    private boolean topicFromSelect = false;//话题标签是否从选择框选择而来
    public static final int PUBLISH_REQUEST_CODE = 1011;
    /**
     * Message code that PublishHandler reacts to by showing a toast and closing the screen.
     */
    public static final int PUBLISH_FINISH_CODE = 1012;

    /**
     * Created on the main thread in onBaseSettingReceived, so its messages and delayed runnables
     * run on the UI thread; besides the finish message it carries the delayed keyboard and
     * emoji-panel tasks.
     */
    @SuppressLint("HandlerLeak")
    public class PublishHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PUBLISH_FINISH_CODE:
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }

    /**
     * Null until base settings arrive successfully; the emoji toggle, the keyboard and contact
     * events and the 520 result all post through it.
     */
    private PublishHandler handler;
    /**
     * Owns the per-file upload tasks and the final publish; its id is the current date-time string
     * built in init.
     */
    private PaiPublishTask publishTask;

    /**
     * Swipe-back is routed through onBackPressed so the save-draft prompt applies to gestures too.
     * publishTask is made and the event bus registered before the login check; a logged-out user
     * is sent to LoginActivity and this screen closes before any intent data is read. Otherwise
     * the intent is read and checkLoginState registers for base settings, whose callback finishes
     * the setup.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paipublish);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeItemLayout, int direction) {
                swipeItemLayout.close(true);
                onBackPressed();
            }
        });

        // The task first receives the initial pageData; if a draft later replaces that object,
        // syncUploadTasks hands the new one over.
        publishTask = new PaiPublishTask("" + DateUtils.getCurrentDateTime());
        publishTask.setUploadData(pageData);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);

        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        initIntentData();
        checkLoginState();
        declarationBarView.requestData(this);
        // Confirming in the declaration bar rebuilds mark_set from the chosen declaration, the
        // mention list and the nickname.
        declarationBarView.setOnConfirmListener((selectedAiDeclaration, mentionList, nickName) -> applyDeclarationMarks(selectedAiDeclaration, mentionList, nickName));
        updateAiIcon();
    }

    /**
     * Reads the launch flags and appends any pre-selected files to the attachment list, then
     * starts downloading remote attachments. When a draft is being edited, loadEditDraft later
     * replaces pageData, so files added here are replaced by the draft's own list.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            draftText = NavigationUtils.getSharedContent(PaiPublishActivity.this);

            skipDetailPage = getIntent().getBooleanExtra("", false);
            shareVideoKey = getIntent().getStringExtra("share_video_key");
            isLongClickPublish = getIntent().getBooleanExtra("long_click_publish_text", false);
            isDraftEdit = getIntent().getBooleanExtra("edit_draft_pai", false);
            shareText = getIntent().getStringExtra("share_text");
            isFromEdit = getIntent().getBooleanExtra("share_from", false);

            if (getIntent().getSerializableExtra("BEFORESELECTLIST") != null) {
                List<FileEntity> selectedList = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
                pageData.fileEntityList.addAll(selectedList);
            }

            loadNetFileAttachments();
        }
    }

    /**
     * Returns true as soon as any attachment has type 2, the type the video download path assigns;
     * publishPost then requires the declaration bar to be filled.
     */
    private boolean hasVideoFile() {
        for (FileEntity fileEntity : pageData.fileEntityList) {
            if (fileEntity.getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks between two tints of the AI declaration icon depending on whether any mark is set, so
     * the icon reflects mark_set after each change.
     */
    private void updateAiIcon() {
        Drawable drawable;
        if (!pageData.mark_set.isEmpty()) {
            drawable = DrawableTintUtil.getTintDrawable(mContext, R.mipmap.ic_ai_declaration, Color.parseColor(""));
        } else {
            drawable = DrawableTintUtil.getTintDrawable(mContext, R.mipmap.ic_ai_declaration, Color.parseColor(""));
        }
        imvAi.setImageDrawable(drawable);
    }

    /**
     * With a loading view present and no logged-in user, it shows the failure state with a
     * tap-to-login action and returns without registering; onResume registers later once login has
     * happened. In every other case it registers for base settings, which leads to
     * onBaseSettingReceived.
     */
    private void checkLoginState() {
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                });
                return;
            }
        }
        BaseSettingUtils.getInstance().register(this);
    }

    /**
     * -1 until a draft is loaded or saved; saveDraft stores the id that DataStore.createNewDraft
     * returns and passes it back on every later save, and publishPost hands it to the task and the
     * detail page.
     */
    private Long draftDatabaseId = -1L;

    /**
     * Only acts when editing a draft. It replaces pageData with the parsed draft JSON and restores
     * the text with topic spans and the mention objects. It runs before initListeners, so these
     * setText calls do not reach the text watcher's topic and mention handling. Every attachment
     * whose upload state is not 2 is reset to 0, so partially uploaded files start over.
     */
    private void loadEditDraft() {
        if (isDraftEdit) {
            draftDatabaseId = getIntent().getLongExtra("edit_draft_database_id", 0);
            draftEntity = DataStore.findNewDraftByDraftId(draftDatabaseId);
            if (null != draftEntity) {
                pageData = JSON.parseObject(draftEntity.getPublishJson(), PaiPublishPageData.class);
                draftText = pageData.atContent;
                paiPublishEtInput.setText(DigitsUtils.matchTopic(this, paiPublishEtInput, draftText).getSpannableString());
                paiPublishEtInput.setSelection(paiPublishEtInput.getText().length());
                for (ImageItem item : pageData.getAtUsersList()) {
                    paiPublishEtInput.setObject(item);
                }
            }
            // Restores the share flag stored by saveDraft as 1 or 0.
            if (pageData.isFromEdit == 1) {
                isFromEdit = true;
            } else {
                isFromEdit = false;
            }
            for (FileEntity fileEntity : pageData.fileEntityList) {
                if (!(fileEntity.getUploadState() == 2)) {
                    fileEntity.setUploadState(0);
                }
            }

        }
    }

    /**
     * Runs before loadEditDraft and setupViews; either of those overwrites the text when it has
     * draft or shared content of its own.
     */
    private void fillShareText() {
        if (null != shareText && !TextUtils.isEmpty(shareText)) {
            paiPublishEtInput.setText(shareText);
        }
    }

    /**
     * Builds the views from the final pageData, so it must run after loadEditDraft; the topic
     * labels take their wording from the skin config.
     */
    private void setupViews() {

        toolbar.setContentInsetsAbsolute(0, 0);
        String tagCopy = ConfigProvider.getInstance(this).getConfig().getOther_setting()
                .getCopywriting().getTopic_name();
        tvHotTopic.setText("" + tagCopy);
        tvTopic.setText("" + tagCopy);
        imvDelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the place clears the label, whose text is what saveDraft stores as the
                // address, and both coordinates, and switches the icon back to the unpressed one.
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address_unpress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("");
                hasAddress = false;
                addressLatitude = "";
                addressLongitude = "";
            }
        });

        setupPhotoGrid();
        refreshVideoCover();

        // Restores shared or draft text with topic spans and puts the cursor at the end.
        if (!StringUtils.isEmpty(draftText)) {
            paiPublishEtInput.setText(DigitsUtils.matchTopic(this, paiPublishEtInput, draftText).getSpannableString());
            paiPublishEtInput.setSelection(paiPublishEtInput.getText().length());

        }

        setUniversalTitle(tvTitle);
        setupTipsBar();
    }

    /**
     * Shows the configured tip in a one-line bar when there is one. The line count is read in a
     * posted runnable because a TextView has no layout, and reports 0 lines, until it has been
     * measured. Both branches clamp the bar to one line; the arrow appears only when the text
     * needed more than one, and clicks open the full text in a dialog only in that case.
     */
    private void setupTipsBar() {
        String pushTips = BaseSettingUtils.getInstance().getSidePushTip();
        if (!StringUtils.isEmpty(pushTips)) {
            rl_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(pushTips);
            tv_tips.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_tips.getLineCount() > 1) {
                        tv_tips.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });

            rl_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_arrow.getVisibility() == View.VISIBLE) {
                        if (tipsDialog == null) {
                            tipsDialog = new CustomViewDialog.Builder(mContext)
                                    .inflateContent(R.layout.dialog_post_tips).setCancelable(true)
                                    .setScrollableText(R.id.tv_content, pushTips)
                                    .setClickableText(R.id.tv_ok, "", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    }).create();
                        } else {
                            tipsDialog.show();
                        }

                    }
                }
            });
        } else {
            rl_tips.setVisibility(View.GONE);
        }
    }

    /**
     * A chosen big expression becomes an image attachment that already points at its URL, carries
     * a prefilled FileResponse and has upload state 2, the state loadEditDraft leaves untouched.
     * The nine-item cap is checked first: with 8 attachments leftCount is 1 and the item is added,
     * with 9 it is 0 and a toast is shown.
     */
    private void setupEmojiPanel() {
        emojiViewPager.init(getSupportFragmentManager(), paiPublishEtInput, new GetDataListener<EveryBigSmileExpression>() {
            @Override
            public void getData(EveryBigSmileExpression smile) {
                int leftCount = 9 - pageData.fileEntityList.size();
                if (leftCount > 0) {
                    List<FileEntity> list = new ArrayList<>();
                    FileEntity fileEntity = new FileEntity();
                    fileEntity.setUploadSuccessTime(System.currentTimeMillis());
                    fileEntity.setUploadStartTime(System.currentTimeMillis());
                    fileEntity.setPath(smile.getUrl());
                    fileEntity.setWidth(smile.getWidth());
                    fileEntity.setHeight(smile.getHeight());
                    fileEntity.setUploadState(2);
                    fileEntity.setType(0);
                    FileResponse response = new FileResponse();
                    response.name = smile.getPath();
                    response.w = smile.getWidth();
                    response.h = smile.getHeight();
                    fileEntity.fileResponse = response;
                    list.add(fileEntity);
                    pageData.fileEntityList.addAll(list);
                    // Re-sends pageData and every attachment to the upload task after the list
                    // grew.
                    syncUploadTasks();
                    if (list.size() > 0) {
                        if (list.get(0).getType() == 2) {
                            list.get(0).setNeedUploadVideoCover(true);
                            photoGrid.setVisibility(View.GONE);
                            refreshVideoCover();
                        } else {
                            photoGrid.setVisibility(View.VISIBLE);
                            refreshVideoCover();
                        }
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast("图片不能超过九张");
                }
            }
        });
    }

    /**
     * The add tile opens the picker. shotMode stays -1, which also enables recording, only when
     * nothing is attached yet and video is enabled for this mode; otherwise mode 0 is used. The
     * picker may return at most 9 minus the current count, so with 3 attached it allows 6 more.
     */
    private void setupPhotoGrid() {
        mPhotoAdapter = new PaiPublishAddImageAdapter(this, pageData.fileEntityList, publishTask);
        mPhotoAdapter.setClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int shotMode = -1;
                if (pageData.fileEntityList.size() > 0 || !CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    shotMode = 0;
                }
                PictureSelector.obtain().setMode(shotMode).setRecordEnabled(shotMode == -1)
                        .setDialogTip(QfConstant.PermissionTips.PermissionTipSetA.tipThree)
                        .setScene(QfConstant.PermissionTips.PermissionTipSetD.tipFive)
                        .setCustomTag(QfConstant.PermissionTips.PermissionTipSetC.tipTwo).setCrop(false)
                        .setMaxNum(9 - pageData.fileEntityList.size()).select(new OnResultCallbackListener() {
                    @Override
                    public void onResult(final List<FileEntity> list) {
                        // Picked files are appended and synced; when the first of them is a video
                        // it is flagged for a cover upload and the grid gives way to the video
                        // panel.
                        pageData.fileEntityList.addAll(list);
                        syncUploadTasks();
                        if (list.size() > 0) {
                            if (list.get(0).getType() == 2) {
                                list.get(0).setNeedUploadVideoCover(true);
                                photoGrid.setVisibility(View.GONE);
                                refreshVideoCover();
                            } else {
                                photoGrid.setVisibility(View.VISIBLE);
                                refreshVideoCover();
                            }
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Four columns with a 5 spacing decoration; the ItemTouchHelper with
        // ChooseImageTouchCallback lets attachments be dragged within the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        photoGrid.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, 5));
        photoGrid.setLayoutManager(layoutManager);

        ChooseImageTouchCallback callback = new ChooseImageTouchCallback(mPhotoAdapter);
        //用于Recyclerview的拖拽
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        //拖拽绑定到列表
        itemTouchHelper.attachToRecyclerView(photoGrid);

        photoGrid.setAdapter(mPhotoAdapter);
    }

    /**
     * When the first attachment has type 2 the grid is replaced by a single video panel with its
     * cover. A listener on that file drives the progress bar and state icons: progress 0.42
     * becomes 42 on a bar whose maximum is 100. The current state is applied at once, since the
     * listener only fires on later changes. In any other case the grid is shown and the video
     * panel hidden.
     */
    private void refreshVideoCover() {
        if (pageData.fileEntityList.size() > 0 && pageData.fileEntityList.get(0).getType() == 2) {
            sdvCover.setOnClickListener(this);
            rlVideo.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
            ImageOptions.Builder optionsBuilder = ImageOptions.Companion.centerCropBuilder();
            optionsBuilder.errorId = R.color.color_grey_no_image;
            optionsBuilder.errorDrawable = null;
            optionsBuilder.placeholderId = R.color.color_grey_no_image;
            optionsBuilder.placeholderDrawable = null;
            ImageLoader.INSTANCE.loadUrlWith(sdvCover, pageData.fileEntityList.get(0).getCoverImage(), optionsBuilder.build());
            pageData.fileEntityList.get(0).setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    jsReplyProgressBar.setMProgress(100);
                    jsReplyProgressBar.setProgress((int) (progress * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity file) {
                    // Reads index 0 again instead of the callback argument, and skips the update
                    // when the list was emptied meanwhile.
                    if (pageData.fileEntityList.size() > 0) {
                        updateUploadState(pageData.fileEntityList.get(0));
                    }
                }
            });
            updateUploadState(pageData.fileEntityList.get(0));
        } else {
            photoGrid.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every control; it runs once the views exist and the text has been prefilled, and
     * attaches the text watcher near its end.
     */
    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
    private void initListeners() {
        // With text or attachments present, the user is asked whether to keep a draft: confirming
        // saves with storage type 0, declining deletes the draft being edited, and both then leave
        // through finishActivity; an empty editor leaves at once.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                if (!StringUtils.isEmpty(paiPublishEtInput.getText().toString().trim())
                        || pageData.fileEntityList.size() > 0) {
                    Custom2btnDialog customDialogTitle = new Custom2btnDialog(mContext);
                    customDialogTitle.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                            mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                    customDialogTitle.positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialogTitle.dismiss();
                            saveDraftAndNotify();
                            finishActivity();
                        }
                    });
                    customDialogTitle.negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteEditedDraft();
                            customDialogTitle.dismiss();
                            finishActivity();
                        }
                    });
                } else {
                    finishActivity();
                }
            }
        });

        // The debounced listener keeps rapid double taps from starting two publishes.
        btnPublish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                publishPost();
            }
        });
        // The topic picker answers with request code 1314, handled in onActivityResult.
        tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                Intent intent = new Intent(PaiPublishActivity.this, Pai_Publish_ChooseTopicActivity.class);
                startActivityForResult(intent, 1314);
            }
        });
        // Opening the emoji panel hides the keyboard first and waits 100 ms so the panel does not
        // appear while the keyboard is still collapsing; closing it brings the keyboard back.
        llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiViewPager.getVisibility() == View.VISIBLE) {
                    hideEmojiPanel();
                    showKeyboard();
                } else {
                    hideSoftKeyboard();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmojiPanel();
                        }
                    }, 100);

                }
            }
        });
        llBottomTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                Intent intent = new Intent(PaiPublishActivity.this, Pai_Publish_ChooseTopicActivity.class);
                startActivityForResult(intent, 1314);
            }
        });
        // Result comes back through activityResultLauncher to onAiDeclarationResult.
        llAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaiPublishActivity.this, AiDeclarationActivity.class);
                intent.putExtra("ai_declaration_id", 0);
                activityResultLauncher.launch(intent);
            }
        });

        paiPublishEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectIndex = paiPublishEtInput.getSelectionStart();
                Logger.debug("selection position===>" + selectIndex);
                for (TopicEntity.DataEntity matchedTopic : matchedTopics) {
                    if (selectIndex > matchedTopic.getStartPosition() && selectIndex < matchedTopic.getEndPosition()) {
                        break;
                    }

                }
                hideEmojiPanel();
                showKeyboard();
            }
        });

        if (ArrayUtils.isMapKeyMissing(mContext)) {
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // The place picker starts at the last chosen coordinates. A result with an empty place
        // name keeps the delete button hidden, a non-empty one shows it; hasAddress becomes true
        // only when both coordinates are non-empty.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapLauncher.startPoiSelection(mContext, addressLatitude, addressLongitude, QfConstant.PermissionTips.PermissionTipSetB.tipOne, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData dataList) {
                        addressLatitude = dataList.latitude;
                        addressLongitude = dataList.lontitude;
                        String pName = dataList.poi_name;

                        if (pName.equals("")) {
                            imvDelAddress.setVisibility(View.GONE);
                            Drawable drawable = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAddress.setCompoundDrawables(drawable, null, null, null);
                            tvAddress.setText(pName);
                        } else {
                            imvDelAddress.setVisibility(View.VISIBLE);
                            Drawable drawable = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAddress.setCompoundDrawables(drawable, null, null, null);
                            tvAddress.setText(pName);
                        }

                        if (StringUtils.isEmpty(addressLatitude) || StringUtils.isEmpty(addressLongitude)) {
                            hasAddress = false;
                        } else {
                            hasAddress = true;
                        }
                    }
                });
            }
        });
        // Attached after all programmatic text setup, so the draft and share text do not trigger
        // the topic picker or mention picker.
        paiPublishEtInput.addTextChangedListener(textWatcher);
        llHideKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiPanel();
                hideSoftKeyboard();
            }
        });
        // Reads keyboard visibility from the scroll view's bottom edge: when it moves up, say from
        // 1800 to 1100, the hide-keyboard bar appears; when it moves down with the emoji panel
        // closed, the bar is hidden.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Logger.debug("oldBottom----->" + oldBottom + "bottom------->" + bottom);
                if (oldBottom < bottom && emojiViewPager.getVisibility() == View.GONE) {
                    llHideKeyBoard.setVisibility(View.GONE);
                } else if (oldBottom > bottom) {
                    llHideKeyBoard.setVisibility(View.VISIBLE);
                }
            }
        });
        llAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current mention ids go into the static BaseSettingUtils.integerList for the
                // contact picker, and the class name is the tag the picker's SelectContactsEvent
                // is checked against.
                BaseSettingUtils.integerList = paiPublishEtInput.getAtUidList();
                MentionHelper.selectContacts(PaiPublishActivity.this, PaiPublishActivity.this.getClass().getName());
            }
        });

        //禁止回复、点赞设置的入口
        if (BaseSettingUtils.getInstance().getAllowReplyLikeBan() == 1) {
            iv_go_to_advance.setVisibility(View.VISIBLE);
        } else {
            iv_go_to_advance.setVisibility(View.GONE);
        }
        iv_go_to_advance.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // pageData stores bans and the settings screen stores permissions, so each flag is
                // inverted going out (ban 0 becomes allow 1) and inverted again when the result
                // comes back.
                ChoosePraiseAndReplyEntity allowReplyEntity = new ChoosePraiseAndReplyEntity();
                if (pageData.reply_ban == 0) {
                    allowReplyEntity.allow_reply = 1;
                } else {
                    allowReplyEntity.allow_reply = 0;
                }
                if (pageData.like_ban == 0) {
                    allowReplyEntity.allow_like = 1;
                } else {
                    allowReplyEntity.allow_like = 0;
                }
                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext, allowReplyEntity, new GetDataListener<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity allowReplyEntity) {
                        if (allowReplyEntity.allow_like == 1) {
                            pageData.like_ban = 0;
                        } else {
                            pageData.like_ban = 1;
                        }
                        if (allowReplyEntity.allow_reply == 1) {
                            pageData.reply_ban = 0;
                        } else {
                            pageData.reply_ban = 1;
                        }
                    }
                });
            }
        });
    }

    /**
     * For a screen opened by a VIEW intent, the main screen is opened only when this activity is
     * the task root, so a deep link does not leave the user with no screen behind. The static
     * mention lists shared with the contact picker are cleared so the next compose screen starts
     * empty.
     */
    private void finishActivity() {
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            boolean taskRoot = isTaskRoot();
            if (taskRoot) {
                finishToMain = true;
            } else {
                finishToMain = false;
            }
        }
        BaseSettingUtils.integerList.clear();
        BaseSettingUtils.cachedItems.clear();
        if (finishToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Re-hands pageData to the task, needed after loadEditDraft swapped the object, then passes
     * every attachment, not only new ones, as an upload task, flagging videos for a cover upload.
     */
    private void syncUploadTasks() {
        publishTask.setUploadData(pageData);
        for (FileEntity entity : pageData.fileEntityList) {
            if (entity.getType() == 2) {
                entity.setNeedUploadVideoCover(true);
            }
            publishTask.addEveryUploadFileTask(entity);
        }
    }

    /**
     * Removes every occurrence of the topic wrapped in '#', for example "a #cat# b #cat#" becomes
     * "a  b ", drops it from selectedTopics and resets the text with rebuilt spans; that setText
     * goes through the text watcher, which reconciles the remaining topics.
     */
    private void removeTopicFromText(TopicEntity.DataEntity entity) {
        String content = paiPublishEtInput.getText().toString();
        String toDelete = "#" + entity.getName() + "#";
        while (content.contains(toDelete)) {
            int start = content.indexOf(toDelete);
            Logger.debug("start position:" + start);
            content = content.substring(0, start) + content.substring(start + toDelete.length(), content.length());
        }
        selectedTopics.remove(entity);
        paiPublishEtInput.setText(DigitsUtils.matchTopic(PaiPublishActivity.this, paiPublishEtInput, content).getSpannableString());
    }

    /**
     * Adds a topic that is not yet selected and, when its #name# form is absent from the text,
     * appends its name; topicFromSelect makes the watcher skip one reconcile pass for that
     * insertion.
     */
    private void selectTopic(TopicEntity.DataEntity entity) {
        String content = paiPublishEtInput.getText().toString();
        if (!selectedTopics.contains(entity)) {
            selectedTopics.add(entity);
            if (!paiPublishEtInput.getText().toString().contains("#" + entity.getName() + "#")) {
                topicFromSelect = true;
                paiPublishEtInput.setText(content + "" + entity.getName() + "#");
            }
        }
    }

    /**
     * Looks the topic up in allTopics, which is created empty here if the hot-topic request has
     * not answered yet, and returns its id, or 0 when absent. Matching uses contains and indexOf,
     * so it follows TopicEntity.DataEntity's equality. Above the topic limit the topic goes into
     * the text through selectTopic; otherwise its TopicView chip is switched on.
     */
    private int resolveTopicId(TopicEntity.DataEntity entity) {
        if (null == allTopics) {
            allTopics = new ArrayList<>();
        }
        if (allTopics.contains(entity)) {
            //选中的话题已经达到上限时直接加入文本
            int index = allTopics.indexOf(entity);
            if (currentTopicCount > maxTopicCount) {
                selectTopic(entity);
            } else {
                topicView.toggleTopicAt(index, true);
            }
            return allTopics.get(index).getId();
        }
        return 0;
    }

    /**
     * Makes the selection follow the text in two passes. Topics in the text but not selected get
     * their id resolved, which switches on their chip; selected topics no longer in the text get
     * their chip switched off. Removals are collected first and applied with removeAll, so the
     * list is not changed while it is being iterated. Example: selected A and B, text holds B and
     * C: C is resolved, A is switched off and removed.
     */
    private void reconcileSelectedTopics(List<TopicEntity.DataEntity> topics) {
        for (int i = 0; i < topics.size(); i++) {
            TopicEntity.DataEntity entity = topics.get(i);
            if (!selectedTopics.contains(entity)) {
                entity.setId(resolveTopicId(entity));
            }
        }
        List<TopicEntity.DataEntity> toDelete = new ArrayList<>();
        for (int j = 0; j < selectedTopics.size(); j++) {
            TopicEntity.DataEntity entity = selectedTopics.get(j);
            if (!topics.contains(entity)) {
                toDelete.add(entity);
                int index = allTopics.indexOf(entity);
                topicView.toggleTopicAt(index, false);
            }
        }
        selectedTopics.removeAll(toDelete);
    }

    /**
     * Bus event from topic selection: a selected topic is added to the text, a deselected one has
     * all of its #name# occurrences removed.
     */
    public void onEvent(TopicSelectEvent event) {
        if (event.isSlected()) {
            selectTopic(event.getDataEntity());
        } else {
            removeTopicFromText(event.getDataEntity());
        }
    }

    /**
     * Saves with storage type 0 and confirms with a toast; used by the back prompts and by onStop.
     */
    @SuppressLint("RestrictedApi")
    private void saveDraftAndNotify() {
        saveDraft(0);
        Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the editor into pageData: the abbreviated content, the raw text with mentions, the
     * place label, both coordinate pairs, the share and long-click flags and the mention objects.
     * It is then serialized with fastjson. Any exception is swallowed, so a failed save does not
     * stop finishing or publishing, and draftDatabaseId keeps its previous value.
     */
    private void saveDraft(final int storageType) {
        try {
            pageData.content = paiPublishEtInput.getAbbContent();
            pageData.atContent = paiPublishEtInput.getText().toString();
            pageData.typeString = ConfigHelper.getPaiName(mContext);
            pageData.address = tvAddress.getText().toString();
            pageData.latitude = addressLatitude;
            pageData.longitude = addressLongitude;
            if (isFromEdit) {
                pageData.isFromEdit = 1;
            } else {
                pageData.isFromEdit = 0;
            }
            // Stores an empty address when the label is empty and the label text otherwise.
            if (tvAddress.getText().toString().equals("")) {
                pageData.address = "";
            } else {
                pageData.address = tvAddress.getText().toString();
            }
            pageData.isLongClickPublish = isLongClickPublish;
            pageData.setAtUsersList(paiPublishEtInput.getObjects());
            pageData.lat = locationLatitude;
            pageData.lng = locationLongitude;
            draftDatabaseId = DataStore.createNewDraft(draftDatabaseId, 3,
                    JSON.toJSONString(pageData), storageType).getDraftId();
        } catch (Exception e) {

        }
    }

    /**
     * Re-parses the whole text for topics; with a limit of 3, a text holding 4 topics returns
     * true, and with no configured limit it returns false.
     */
    private boolean isOverTopicLimit() {
        int size = DigitsUtils.matchTopic(mContext, paiPublishEtInput, "" + paiPublishEtInput.getText().toString()).getTopics().size();
        return size > maxTopicCount;
    }

    private void deleteDraft(long draftId) {
        DataStore.deleteNewDraftByDraftId(draftId);
    }

    /**
     * Only a draft opened for editing is deleted; a new post has no stored draft for this to
     * delete.
     */
    private void deleteEditedDraft() {
        if (isDraftEdit) {
            deleteDraft(draftDatabaseId);
        }
    }

    /**
     * Checks run in order and each one that fails shows a message or dialog and returns with the
     * button still enabled: login, topic limit, empty post, declaration for video, at least one
     * attachment unless long-click publishing, required topic. On success the button is disabled,
     * the draft is saved as storage type 1 so the task has a draft id, the task is started, the
     * detail page optionally opened and the screen finished. Exceptions are swallowed.
     */
    private void publishPost() {
        try {
            if (!UserManager.getInstance().isLogin()) {
                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if (isOverTopicLimit()) {
                Toast.makeText(mContext, "" + maxTopicCount + "", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtils.isEmpty(paiPublishEtInput.getText().toString().trim())
                    && pageData.fileEntityList.size() == 0) {
                Toast.makeText(mContext, "内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (hasVideoFile()) {
                if (!declarationBarView.checkRequired()) {
                    return;
                }
            }
            if (!isLongClickPublish) {
                LogUtils.e("PaiPublishActivity", "Publish_Operate_longClickPublishText: " + isLongClickPublish);
                if (pageData.fileEntityList.size() == 0) {
                    Toast.makeText(this, "请选择需要上传的图片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (BaseSettingUtils.getInstance().getCreateSideNeedTag() == 1) {
                // Topics chosen through the picker or simply typed into the text both satisfy the
                // rule.
                if (selectedTopics.size() <= 0 && matchedTopics.size() <= 0) {
                    if (topicRequiredDialog == null) {
                        String tagCopy = ConfigProvider.getInstance(this).getConfig()
                                .getOther_setting().getCopywriting().getTopic_name();
                        topicRequiredDialog = new CustomViewDialog.Builder(mContext)
                                .inflateContent(R.layout.dialog_custom_one_button)
                                .setCancelable(true)
                                .setText(R.id.title, "")
                                .setScrollableText(R.id.content, "请至少选择一个" + tagCopy + "")
                                .setClickableText(R.id.ok, "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        topicRequiredDialog.dismiss();
                                    }
                                }).create();
                    }
                    topicRequiredDialog.show();
                    return;
                }

            }
            // Disabled before the slower steps so further taps cannot start a second publish while
            // this one is being handed off.
            btnPublish.setEnabled(false);
            DebugLogger.getInstance().log("点击了本地圈发布按钮" + publishTask.getTaskId());
            hideSoftKeyboard();
            // Must run before setUploadPaiTaskStart, because on a first publish this call is what
            // creates draftDatabaseId.
            saveDraft(1);
            publishTask.setUploadPaiTaskStart(true, draftDatabaseId, pageData);

            if (!skipDetailPage) {
                Intent intent = new Intent(PaiPublishActivity.this, PaiDetailActivity.class);

                intent.putExtra("upload_entity_id", draftDatabaseId);
                startActivity(intent);
            }
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * The panel and the face icon change together, so the icon shows the text icon while emojis
     * are open.
     */
    private void showEmojiPanel() {
        emojiViewPager.setVisibility(View.VISIBLE);
        imvFace.setImageResource(R.mipmap.ic_text_on);
    }

    private void hideEmojiPanel() {
        emojiViewPager.setVisibility(View.GONE);
        imvFace.setImageResource(R.mipmap.ic_posting_expression);
    }

    /**
     * Focuses the input before asking for the keyboard, since the soft input is shown for the
     * focused view.
     */
    private void showKeyboard() {
        paiPublishEtInput.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(paiPublishEtInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * After a logged-out failure state, coming back logged in restarts the base-settings
     * registration, and with it the whole setup.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mLoadingView && mLoadingView.isShowFailed() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().register(this);
        }
    }

    @Override
    public void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }

    /**
     * Hides the keyboard and, when the inherited isActive flag is false, saves the editor as a
     * draft with storage type 0.
     */
    @Override
    public void onStop() {
        hideSoftKeyboard();
        super.onStop();
        if (!isActive) {
            saveDraftAndNotify();
        }
    }

    /**
     * On success, the order matters: handler and selectedTopics exist before anything that uses
     * them, share and draft text are loaded before setupViews binds the final pageData, listeners
     * come after the prefill, and hot topics load last. A long-click publish opens the keyboard
     * after 200 ms. On failure the loading view retries registration when tapped. syncUploadTasks
     * runs in both cases.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            requestLocation();
            handler = new PublishHandler();
            selectedTopics = new ArrayList<>();
            fillShareText();
            loadEditDraft();
            setupViews();
            setupEmojiPanel();
            initListeners();
            loadHotTopics();
            if (isLongClickPublish) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                    }
                }, 200);
            }
            if (null != mLoadingView) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            if (null != mLoadingView) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().register(PaiPublishActivity.this);
                    }
                });
            }
        }
        syncUploadTasks();
    }

    /**
     * Runs from init, before the grid exists, hence the adapter null checks. Only intents whose
     * files all start with "http" are handled; an empty file list passes this check. Type 0 saves
     * all images locally and appends them. Type 2 downloads the video, the failure callback
     * closing the dialog on the top activity's UI thread and the success callback building the
     * attachment on the main handler.
     */
    private void loadNetFileAttachments() {
        if (getIntent().getSerializableExtra("NETFILEDATA") != null) {
            PaiNetFileEntity asyncTaskEntity = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
            boolean allNet = true;
            for (String item : asyncTaskEntity.files) {
                if (!item.startsWith("http")) {
                    allNet = false;
                }
            }
            if (!allNet) {
                return;
            }
            progressDialog = new ProgressDialog(PaiPublishActivity.this);
            progressDialog.setMessage("");
            progressDialog.setCancelable(true);
            progressDialog.show();
            if (asyncTaskEntity.type == 0) {
                SaveImageUtils.saveMultiplePics(asyncTaskEntity.files, new SaveImageUtils.DownLoadMultiplePicListener() {
                    @Override
                    public void allPicSaveSuccess(List<FileEntity> entities) {
                        progressDialog.dismiss();
                        pageData.fileEntityList.addAll(entities);
                        syncUploadTasks();
                        if (null != mPhotoAdapter) {
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void hasPicSaveFail() {
                        showToast("图片保存到本地出错");
                        progressDialog.dismiss();
                    }
                });
            }
            if (asyncTaskEntity.type == 2) {
                VideoDownloader.getInstance().download(asyncTaskEntity.video, new DownloadCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDownloadFailure(String errorMsg) {
                        if (ActivityStackUtils.getCurrentActivity() != null) {
                            ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(ActivityStackUtils.getAppContext(), "", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onDownloadProgress(long progress, long total, boolean done) {

                    }

                    @Override
                    public void onDownloadSuccess(final String path) {
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                List<FileEntity> fileEntityList = new ArrayList<>();
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setType(2);
                                fileEntity.setPath(path);
                                float width = 0;
                                float height = 0;
                                try {
                                    // When the size probe throws, width and height stay 0 and the
                                    // file is still added.
                                    Pair<Integer, Integer> pair = VideoUtils.getVideoSize(fileEntity.getPath());
                                    width = pair.first;
                                    height = pair.second;
                                } catch (Exception e) { } finally {
                                    fileEntity.setWidth((int) width);
                                    fileEntity.setHeight((int) height);
                                }
                                // The first video frame is saved as a full-quality JPEG named
                                // after the current time in the video cover directory and used as
                                // the cover; if saving fails the file has no cover.
                                if (StringUtils.isEmpty(fileEntity.getCoverImage())) {
                                    String picName = AppConstants.videoCoverDir + System.currentTimeMillis() + ".jpg";
                                    Bitmap bitmap = VideoUtils.getVideoThumbnail(fileEntity.getPath());
                                    try {
                                        BitmapUtils.saveBitmapToFile(bitmap, new File(picName), 100, true);
                                        fileEntity.setCoverImage(picName);
                                    } catch (Exception e) {

                                    }
                                }
                                fileEntity.setDuration(VideoUtils.getVideoDuration(fileEntity.getPath()));
                                fileEntityList.add(fileEntity);
                                pageData.fileEntityList.addAll(fileEntityList);
                                syncUploadTasks();
                                // Switches to the video panel, since this attachment has type 2.
                                refreshVideoCover();
                                if (null != mPhotoAdapter) {
                                    mPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onStartDownload(Call call) {

                    }
                });
            }
        }
    }

    //获取地址位置
    private void requestLocation() {
        // Location is read only when both fine and coarse permission were already granted; nothing
        // here asks for them. Errors are ignored, leaving both values null.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager2.getInstance().getLocation(PaiPublishActivity.this, new LocationListener() {
                @Override
                public void locationSuccess(LocationResultEntity result) {
                    LocationManager2.getInstance().convertLocationData(result);
                    locationLatitude = result.getLatitude() + "";
                    locationLongitude = result.getLongitude() + "";
                }

                @Override
                public void locationError(String message) {

                }
            });
        }
    }

    /**
     * Both callbacks leave allTopics non-null, so the topic lookups can call contains on it. On
     * success the server list replaces it, the topic row hides when the list is empty and a
     * positive tag limit becomes maxTopicCount. The text is then re-parsed with the watcher
     * detached, so setText does not re-enter it, and reconciled unless topicFromSelect asks for
     * one pass to be skipped.
     */
    private void loadHotTopics() {
        ApiClient.getInstance().create(PaiService.class).getHotTopic().enqueue(new ApiCallback<BaseEntity<List<TopicEntity.DataEntity>>>() {
            @Override
            public void onOtherRet(BaseEntity<List<TopicEntity.DataEntity>> reponse, int code) {
                if (allTopics == null) {
                    allTopics = new ArrayList<>();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<TopicEntity.DataEntity>> entity) {
                if (allTopics == null) {
                    allTopics = new ArrayList<>();
                }
                //获取标签的限制
                int newTagLimit = BaseSettingUtils.getInstance().getTagLimit();
                allTopics = entity.getData();
                if (null == allTopics || allTopics.size() == 0) {
                    llTopic.setVisibility(View.GONE);
                } else {
                    llTopic.setVisibility(View.VISIBLE);
                }
                topicView.setTopic(allTopics);
                if (newTagLimit > 0) {
                    topicView.setMaxSize(newTagLimit);
                    maxTopicCount = newTagLimit;
                }
                paiPublishEtInput.removeTextChangedListener(textWatcher);
                PublishMatchTopicEntity topicEntity = DigitsUtils.matchTopic(mContext, paiPublishEtInput, "" + paiPublishEtInput.getText());
                paiPublishEtInput.setText(topicEntity.getSpannableString());
                paiPublishEtInput.setSelection(topicEntity.getSpannableString().length());
                paiPublishEtInput.addTextChangedListener(textWatcher);
                List<TopicEntity.DataEntity> matched = topicEntity.getTopics();
                if (!topicFromSelect) {
                    reconcileSelectedTopics(matched);
                } else {
                    topicFromSelect = false;
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<List<TopicEntity.DataEntity>>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Detaches itself at the start and re-attaches at the end, so its own setText and setSelection
     * calls do not re-enter it. A single typed '#' opens the topic picker and a single typed '@'
     * opens the contact picker. Each change re-parses topics, updates the counts, rewrites the
     * spans when the topic set changed or the text ends with ']', and restores the cursor.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.e("onTextChanged", "start=>" + start + "==before==>" + before + "==count==>" + count);
            paiPublishEtInput.removeTextChangedListener(textWatcher);
            if (count == 1) {
                if ('#' == (s.toString().charAt(start))) {
                    hashJustTyped = true;
                    hideSoftKeyboard();
                    Intent intent = new Intent(PaiPublishActivity.this, Pai_Publish_ChooseTopicActivity.class);
                    startActivityForResult(intent, 1314);
                }
            }
            PublishMatchTopicEntity matchTopicEntity = DigitsUtils.matchTopic(mContext, paiPublishEtInput, "" + s.toString());
            List<TopicEntity.DataEntity> matchedList = matchTopicEntity.getTopics();
            currentTopicCount = matchedList.size();
            matchedTopics = matchedList;
            topicView.setmCurrentTopicSize(currentTopicCount);

            boolean changed = false;
            if (lastTopics != null) {
                // The sets differ when the old list lacks a new entry or the sizes differ; for
                // example [A, B] to [A, B, C] fails containsAll, and [A, B] to [A] fails the size
                // test.
                changed = !lastTopics.containsAll(matchedList) || lastTopics.size() != matchedList.size();
            }
            if (changed || s.toString().endsWith("]")) {
                paiPublishEtInput.setText(matchTopicEntity.getSpannableString());
            }

            if (changed) {
                if (matchedList.size() > maxTopicCount) {
                    // The over-limit toast fires only when the topic set changed, not on every
                    // keystroke made while over the limit.
                    Toast.makeText(mContext, "" + maxTopicCount + "", Toast.LENGTH_SHORT).show();
                }
            }
            lastTopics = matchedList;
            if (!topicFromSelect) {
                reconcileSelectedTopics(matchedList);
            } else {
                topicFromSelect = false;
            }
            // Puts the cursor after the inserted text, start + count, for example 6 after typing
            // one character at index 5; if a rewrite left the text shorter, the cursor is clamped
            // to the end.
            int endPosition = start + count;
            Logger.debug("start+count:" + endPosition);
            Logger.debug("length:" + paiPublishEtInput.getText().length());
            if (endPosition > paiPublishEtInput.getText().length()) {
                paiPublishEtInput.setSelection(paiPublishEtInput.length());
            } else {
                paiPublishEtInput.setSelection(endPosition);
            }
            String charSequence = s.toString();
            if (!StringUtils.isEmpty(charSequence) && start >= 0) {
                // start is re-checked against the current text length because the spans may have
                // been rewritten above.
                if (start < paiPublishEtInput.getText().length() && charSequence.charAt(start) == '@' && count == 1) {
                    BaseSettingUtils.integerList = paiPublishEtInput.getAtUidList();
                    MentionHelper.selectContacts(mContext, PaiPublishActivity.this.getClass().getName());
                }
            }
            paiPublishEtInput.addTextChangedListener(textWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Shared delayed task; the keyboard and contact events post it after 300 ms so the keyboard
     * opens once the emoji panel or picker has gone.
     */
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onAiDeclarationResult(result));

    /**
     * A positive id replaces all marks with that single one; an id of 0 leaves mark_set unchanged;
     * the icon is refreshed whenever the result is OK with data.
     */
    private void onAiDeclarationResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            int selectedId = result.getData().getIntExtra("ai_declaration_id", 0);
            if (selectedId > 0) {
                pageData.mark_set.clear();
                pageData.mark_set.add(new MarkSetItem(selectedId, ""));
            }
            updateAiIcon();
        }
    }

    /**
     * Rebuilds mark_set from scratch: the chosen declaration comes first, carrying nickName only
     * when its mark id is 5, then one mark per item in mentionList. A chosen item with id 5 and
     * two list items therefore gives three marks, only the first carrying the nickname.
     */
    private void applyDeclarationMarks(AiDeclarationItem selectedAiDeclaration, List<? extends AiDeclarationItem> mentionList, String nickName) {
        pageData.mark_set.clear();
        if (selectedAiDeclaration != null) {
            String retAt = "";
            if (selectedAiDeclaration.getMark_id() == 5) {
                retAt = nickName;
            }
            pageData.mark_set.add(new MarkSetItem(selectedAiDeclaration.getMark_id(), retAt));
        }
        for (AiDeclarationItem aiDeclarationItem : mentionList) {
            pageData.mark_set.add(new MarkSetItem(aiDeclarationItem.getMark_id(), ""));
        }
        updateAiIcon();
    }

    /**
     * Maps an upload state to the video panel: 3 shows a clickable resend icon that resets the bar
     * and restarts that file's task, 2 and 4 hide the bar and show a play icon for a video, 1
     * shows the bar, and any other state only makes the icon unclickable.
     */
    private void updateUploadState(FileEntity fileEntity) {
        switch (fileEntity.getUploadState()) {
            case 3:
                imvPlay.setImageResource(R.mipmap.ic_js_attach_resend);
                imvPlay.setVisibility(View.VISIBLE);
                imvPlay.setClickable(true);
                imvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jsReplyProgressBar.setProgress(0);
                        publishTask.restartTask(fileEntity);
                    }
                });
                jsReplyProgressBar.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                imvPlay.setClickable(false);
                if (fileEntity.getType() == 2) {
                    imvPlay.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    imvPlay.setVisibility(View.VISIBLE);

                } else {
                    imvPlay.setVisibility(View.GONE);
                }
                jsReplyProgressBar.setVisibility(View.GONE);
                break;
            case 1:
                jsReplyProgressBar.setVisibility(View.VISIBLE);
                imvPlay.setVisibility(View.GONE);
                break;
            default:
                imvPlay.setClickable(false);
                break;
        }
    }

    /**
     * Same draft prompt as the toolbar back button: keep saves a type 0 draft, discard deletes the
     * edited draft, and an empty editor just leaves.
     */
    @Override
    public void onBackPressed() {
        if (!StringUtils.isEmpty(paiPublishEtInput.getText().toString().trim())
                || pageData.fileEntityList.size() > 0) {
            Custom2btnDialog customDialogTitle = new Custom2btnDialog(PaiPublishActivity.this);
            customDialogTitle.showInfo(mContext.getString(R.string.publish_finish_remind_draft), "", "");

            customDialogTitle.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialogTitle.dismiss();
                    saveDraftAndNotify();
                    finishActivity();
                }
            });

            customDialogTitle.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteEditedDraft();
                    customDialogTitle.dismiss();
                    finishActivity();
                }
            });
        } else {
            finishActivity();
        }
    }

    /**
     * Closes the emoji panel and reopens the keyboard after 300 ms through the shared task.
     */
    public void onEvent(ShowKeyboardEvent e) {
        hideEmojiPanel();
        handler.postDelayed(showKeyboardTask, 300);
    }


    /**
     * Only the video cover is handled: it opens the preview, and when the preview reports back the
     * first attachment's upload task is removed, the attachment dropped and the grid shown again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_video_cover:
                if (pageData.fileEntityList.size() > 0 && pageData.fileEntityList.get(0).getType() == 2) {
                    PhotoAndVideoPreviewActivity.navToActivity(mContext, pageData.fileEntityList, 0, new GetDataListener<Integer>() {
                        @Override
                        public void getData(Integer integer) {
                            if (pageData.fileEntityList.size() > 0) {
                                //删除上传任务
                                if (publishTask != null) {
                                    publishTask.removeUploadTask(pageData.fileEntityList.get(0));
                                }
                                pageData.fileEntityList.remove(0);
                                photoGrid.setVisibility(View.VISIBLE);
                                rlVideo.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * For 1314 the returned topic string, with '#' removed, becomes the topic name; it is rejected
     * when over the limit or already selected. If '#' was just typed, the last character of the
     * text is dropped first, so with "hello #" the chosen topic is appended to "hello ".
     * Exceptions, such as from a result without data, are swallowed. For 520 the keyboard reopens
     * after 200 ms.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1314:
                    LogUtils.e("PaiPublishActivity", "requestCode==1314");
                    try {
                        Bundle mBundle = data.getExtras();
                        String topicStr = mBundle.getString("");
                        TopicEntity.DataEntity dataEntity = new TopicEntity.DataEntity();
                        dataEntity.setName(topicStr.replace("#", ""));
                        if (currentTopicCount > maxTopicCount) {
                            Toast.makeText(mContext, "" + maxTopicCount + "", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (selectedTopics.contains(dataEntity)) {
                            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String content = "" + paiPublishEtInput.getText().toString();
                        if (hashJustTyped) {
                            hashJustTyped = false;
                            content = content.substring(0, content.length() - 1);
                        }
                        content = content + topicStr;
                        paiPublishEtInput.setText(DigitsUtils.matchTopic(this, paiPublishEtInput, content).getSpannableString());
                        paiPublishEtInput.setSelection(paiPublishEtInput.getText().toString().length());
                        paiPublishEtInput.requestFocus();
                    } catch (Exception e) {
                    }
                    break;
                case 520:
                    LogUtils.e("PaiPublishActivity", "requestCode==520");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showKeyboard();
                        }
                    }, 200);
                    break;
            }
        } else {
            LogUtils.e("PaiPublishActivity", "resultCode!=RESULT_OK");
        }
    }

    /**
     * Undoes the bus registration made in init and releases the location manager.
     */
    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        LocationManager2.getInstance().onDestroy();
        super.onDestroy();
    }


    /**
     * Only events whose tag matches the end of this class name insert mentions. Mentions for the
     * items in the shared cachedItems list are removed first. Users already mentioned are skipped.
     * A '@' just before the cursor, the typed trigger, is deleted before the mention object goes
     * in, so "hi @" becomes "hi " followed by the mention. The emoji panel closes and the keyboard
     * is scheduled for every event.
     */
    public void onEvent(SelectContactsEvent event) {
        if (PaiPublishActivity.this.getClass().getName().endsWith(event.getTag())) {
            if (BaseSettingUtils.cachedItems != null) {
                for (ImageItem item : BaseSettingUtils.cachedItems) {
                    paiPublishEtInput.removeObject(item);
                }
                handler.postDelayed(showKeyboardTask, 300);
            }
            List<ContactsDetailEntity> selectList = event.getList();
            if (null == selectList) {
                return;
            }
            for (ContactsDetailEntity contactsDetailEntity : selectList) {
                if (contactsDetailEntity != null) {
                    //禁止重复@同一个人
                    if (paiPublishEtInput.getAtUidList().contains(contactsDetailEntity.getUser_id())) {
                        continue;
                    }
                    int currentPosition = paiPublishEtInput.getSelectionStart();
                    int atIndex = currentPosition - 1;
                    String editTextContent = paiPublishEtInput.getText().toString();
                    if (atIndex >= 0 && atIndex < editTextContent.length()) {
                        char lastChar = editTextContent.charAt(atIndex);
                        if (lastChar == '@') {//去掉了光标前的@，然后插入新的@
                            paiPublishEtInput.getText().delete(atIndex, currentPosition);
                        }
                    }
                    // 创建新的@提及对象
                    ImageItem item = new ImageItem();
                    item.symbol = "@";//定义为提及类型
                    item.nickname = contactsDetailEntity.getNickname();//定义为提及的用户名
                    item.userId = contactsDetailEntity.getUser_id();
                    paiPublishEtInput.setObject(item);
                }
            }
        }
        hideEmojiPanel();
        handler.postDelayed(showKeyboardTask, 300);
    }
}
