/*
 * Runs a forum post editor: it fetches the chosen forum's posting config, builds topic-type chips
 * and a dynamic set of classify fields from it, gathers title, text-and-image blocks and field
 * values into the shared pageData object, validates them and hands the post to publishTask after
 * saving it as a draft. Setup flows from init to requestPublishInit, whose success calls
 * dealwithdata, which runs applyPublishInitData and buildClassifyItems; the publish button stays
 * disabled until then. Picker screens and the content adapter report back through the bus onEvent
 * handlers. Drafts store pageData as JSON, and reopening one replaces pageData whole.
 */
package com.zallalix.forum.activity.Forum;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import user.UserManager;
import network.ApiClient;
import app.data.DataStore;
import app.dialog.ProgressDialogFactory;
import app.entity.ShowKeyboardEvent;
import app.util.date.DateUtils;
import callback.ApiCallback;
import emoji.EmojiconHandler;
import forum.model.ForumInitState;
import forum.model.PublishFormState;
import mention.ImageItem;
import retrofit2.Call;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.AiDeclarationActivity;
import com.zallalix.forum.activity.Forum.adapter.ImageSelectAdapter;
import com.zallalix.forum.activity.Forum.adapter.NewAddImgTextAdapter;
import com.zallalix.forum.activity.Forum.adapter.ThemeClassifyAdapter;
import com.zallalix.forum.activity.Forum.explosion.ExplosionField;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.forum.MileZaEntity;
import com.zallalix.forum.entity.forum.OldPublishForumTask;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.wedgit.DeclarationBarView;
import keyboard.KeyboardHelper;
import com.zallalix.forum.wedgit.MyScrollView;
import com.zallalix.forum.wedgit.RecycleViewDivider;
import com.zallalix.forum.wedgit.dialog.CustomViewDialog;
import com.zallalix.forum.wedgit.labelLayout.SingleLabelTextView;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.AiDeclarationItem;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.event.my.SelectContactsEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.SortInfoEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.pai.MarkSetItem;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.retrofit.rx.ResultMapper;
import com.cyrofen.base.retrofit.rx.RetryOnErrorFunction;
import com.app.base.util.ThemeUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ValidatorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ForumPublishActivity extends BaseActivity implements KeyboardHelper.OnKeyboardListener {

    @BindView(R.id.forum_publish_et_title)
    EditText edit_forumPublishTitle;
    /**
     * Holds the text-and-image blocks of the post; its adapter is imgTextAdapter and its layout
     * manager is layoutManager, both set in initImageList before any other code reads them.
     */
    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;
    /**
     * Container that the add...Item methods fill with one row per classify field;
     * onEvent(ForumInitState) empties it before the rows for a newly chosen forum are built.
     */
    @BindView(R.id.ll_classify_info)
    LinearLayout ll_classify_info;
    /**
     * Publish button; init disables it and dealwithdata enables it again as its last view step, so
     * it cannot be pressed before the forum config has been applied.
     */
    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;
    /**
     * Toggles pageData.anonymous between 0 and 1; checkAnonymous resets the value to 0 and shows
     * this view only when the server reports anonymous as 1 for the forum.
     */
    @BindView(R.id.tv_niming)
    RTextView tv_niming;
    @BindView(R.id.rv_themes)
    RecyclerView rv_themes;
    @BindView(R.id.tv_select_theme)
    TextView tv_select_theme;
    @BindView(R.id.ll_select_theme)
    LinearLayout ll_select_theme;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Tip bar and its text, shown by setupTips only when the settings hold a non-empty tip.
     */
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.sv_input_content)
    MyScrollView sv_input_content;
    /**
     * Outer scroll view of the page: scrolled to the bottom after a block is added, back to the
     * top after setup, and down by the keyboard height or a fixed 180 in onKeyboardShown.
     */
    @BindView(R.id.sv_root)
    MyScrollView sv_root;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.v_classify_divider)
    View v_classify_divider;
    @BindView(R.id.iv_fun_splash)
    ImageView iv_fun_splash;
    @BindView(R.id.emoji_viewpager)
    ChatExpressionView emojiViewpager;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.activity_publish)
    LinearLayout activity_publish;
    @BindView(R.id.img_ai)
    ImageView imvAi;
    /**
     * Filled by requestData in dealwithdata; its confirm callback rebuilds pageData.mark_set, and
     * publishForum consults checkRequired only when a block holds a file of type 2.
     */
    @BindView(R.id.declarationBarView)
    DeclarationBarView declarationBarView;
    /**
     * Bottom tool bar driven by setBottomVisible; it is hidden while the title or a classify field
     * has focus and shown when a content block takes focus.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.img_at)
    ImageView img_at;
    /**
     * Panel around emojiViewpager; every code path that hides it also tints imgFace back to its
     * idle colour, and the face button tints imgFace with the theme's main colour while the panel
     * is open.
     */
    @BindView(R.id.lin_face)
    LinearLayout linFace;
    /**
     * Assigned in buildClassifyItems, and every add...Item method inflates through it, so those
     * methods only work after that assignment.
     */
    public LayoutInflater inflater;
    /**
     * Layout manager of rv_add_content; onKeyboardShown reads its first and last visible positions
     * to decide whether to scroll.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Upload and publish task for this page; init gives its id a random UUID suffix, dealwithdata
     * attaches pageData and queues existing files, and publishForum starts it with the saved draft
     * id.
     */
    public OldPublishForumTask publishTask;
    public NewAddImgTextAdapter imgTextAdapter;
    /**
     * Intent extra keys shared with the select screens; MU_SELECT, SINGLE_SELECT and MU_LEV_SELECT
     * carry the field's data bean to the matching picker, and SELECTED carries selectedList.
     */
    public static final String SELECTED = "SELECTED";
    public static final String MU_SELECT = "MU_SELECT";
    public static final String SINGLE_SELECT = "SINGLE_SELECT";
    public static final String MU_LEV_SELECT = "MU_LEV_SELECT";
    public static final String BACK_OPTIONID = "BACK_OPTIONID";
    public static final String BACK_POSITION = "BACK_POSITION";
    /**
     * Extra holding a list of FileEntity chosen before this page opened; init appends them to the
     * first block.
     */
    public static final String BEFORESELECTLIST = "beforeselectlist";
    /**
     * Labels from the most recent mu_commite event, replaced on each such event and handed to
     * MultipleSelectActivity under SELECTED when a checkbox row is tapped.
     */
    public ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Maps a classify field's kind id to the view that shows its value; date, select,
     * single-select and multi-level rows register a TextView and image rows a RecyclerView.
     * Created in dealwithdata before the rows are built, and read by onEvent to display a picker
     * result.
     */
    public SparseArray<View> viewsByKindId;
    /**
     * Single holder of all form state; saveDraft serializes it and init replaces it from JSON when
     * a draft is reopened, so anything set on it before that replacement is kept only for new
     * posts.
     */
    public OldPublishForumPageData pageData = new OldPublishForumPageData();//页面数据
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    /**
     * Edit field that emoji, big-smile and mention input go to; set by the type_focus and
     * TYPE_FIRST_ITEM events and null until one of them arrives.
     */
    public PasteEditText currentEditText;
    /**
     * Not assigned anywhere on this page; blocks are reached through rv_add_content and
     * imgTextAdapter instead.
     */
    public NewAddImgTextAdapter.ViewHolder currentViewHolder;
    public ThemeClassifyAdapter themeAdapter;
    /**
     * Built in dealwithdata as a spinner that back and outside touches cannot cancel; the
     * image-failure event dismisses it when it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Built on the first tap of a long tip in setupTips and reused on later taps.
     */
    public CustomViewDialog tipsDialog;
    //草稿
    public NewDraftEntity draftEntity = new NewDraftEntity();
    public boolean fromMyDraft = false;//标识是否是来自我的草稿
    /**
     * Set by publishForum just before it closes the page, so finishForumPublishActivity sends the
     * webview cancel event only for the other ways of leaving.
     */
    public boolean finishActiityByPublishBtn = false;

    /**
     * -1 until a draft is passed in or saved; saveDraft replaces it with the id DataStore returns,
     * and later saves pass that id back to createNewDraft.
     */
    public Long draftId = -1L;

    //安卓原生键盘相关
    public KeyboardHelper keyboardHelper;
    /**
     * Two-button dialog used for the leave prompt; created in initView, so before dealwithdata has
     * run checkInputPublishContent hits a null dialog and its catch simply closes the page.
     */
    public Custom2btnDialog customDialog;
    /**
     * Message codes handled by uiHandler below.
     */
    public static final int MSG_HIDE_KEYBROAD = 102;
    public static final int MSG_REFRESH_IMAG = 103;


    /**
     * Posted with a 300 ms delay by the contact-pick and ShowKeyboardEvent handlers, so
     * showSoftKeyboard runs on the main thread after those handlers have returned.
     */
    public Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showSoftKeyboard();
        }
    };
    // 当前页面是否为任务栈的根页面
    public boolean isRootTask = false;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, the main thread. MSG_HIDE_KEYBROAD hides the keyboard, and
     * MSG_REFRESH_IMAG passes arg1 to the adapter's refreshItem as the item to redraw.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //关闭键盘
                case MSG_HIDE_KEYBROAD:
                    hideKeyboard();
                    break;
                case MSG_REFRESH_IMAG:
                    imgTextAdapter.refreshItem(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches the started state; each result is routed to
     * onAiDeclarationResult.
     */
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onAiDeclarationResult);


    /**
     * Reads the intent, restores a draft when asked, sets up the block list and starts the config
     * request. The order matters: a draft's JSON replaces pageData whole, so fid, tag,
     * typePosition and typeId read before it only survive for new posts, and initImageList must
     * run before addSelectedImages, which writes into block 0.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);

        // A UUID suffix gives each opening of the page its own task id, so two publish tasks never
        // share one.
        publishTask = new OldPublishForumTask("old_forum_publish_task_id_" + UUID.randomUUID().toString());
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registers the bus subscriber that receives the onEvent handlers of this class; onDestroy
        // unregisters it, so the two calls must stay paired.
        MyApplication.getBus().register(this);
        //在页面创建时订阅系统设置广播
        BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean showNewCommunity) {
            }
        });
        // getExtras() returns null for an intent with no extras, and the catch then leaves fid
        // empty so that the settings default below is used.
        try {
            pageData.fid = getIntent().getExtras().getString("fid", "");
        } catch (Exception e) {
            pageData.fid = "";
        }
        //如果fid为空，使用默认的fid
        try {
            // Example: an intent without fid gives an empty fid, and a settings default of 12
            // turns it into "12"; if reading the default throws, fid stays empty.
            if (StringUtils.isEmpty(pageData.fid)) {
                pageData.fid = "" + BaseSettingUtils.getInstance().getDefaultFid();
            }
        } catch (Exception e) {
            pageData.fid = "";
        }
        // 当前页面是否为任务栈的根页面
        if (isTaskRoot()) {
            isRootTask = true;
        } else {
            isRootTask = false;
        }
        // mLoadingView comes from the base class; the spinner stays until requestPublishInit
        // receives a response of any kind.
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        //Webveiw跳转发帖页面
        pageData.isWebviewPublishForum = getIntent().getBooleanExtra("webview_publish_forum", false);
        pageData.tag = getIntent().getStringExtra("tag");
        pageData.functionName = getIntent().getStringExtra("functionName");
        //是否是来自我的草稿的编辑页
        fromMyDraft = getIntent().getBooleanExtra("edit_draft_forum", false);
        //从选择分类进来的携带参数
        pageData.typePosition = getIntent().getIntExtra("type_position", 0);
        pageData.typeId = getIntent().getIntExtra("type_id", 0);
        // When editing a draft, fid, tag, functionName, typePosition, typeId and the webview flag
        // all come from the stored JSON rather than from this intent.
        if (fromMyDraft) {
            draftId = getIntent().getLongExtra("edit_draft_database_id", -1L);
            draftEntity = DataStore.findNewDraftByDraftId(draftId);
            pageData = JSON.parseObject(draftEntity.getPublishJson(), OldPublishForumPageData.class);
        }

        // Must come before the pre-selected files are added, because a new post gets its first
        // empty block here and a draft gets its saved blocks.
        initImageList();

        // Files chosen before this page opened are appended to the first block only; their upload
        // tasks are queued later, in dealwithdata, once publishTask has pageData.
        if (getIntent().getSerializableExtra(BEFORESELECTLIST) != null) {
            List<FileEntity> list = (List<FileEntity>) getIntent().getSerializableExtra(BEFORESELECTLIST);
            if (list.size() > 0) {
                addSelectedImages(0, 0, list);
            }
        }
        // Re-enabled at the end of dealwithdata, after the config has been applied.
        tv_forum_publish.setEnabled(false);
        requestPublishInit();
        updateAiIcon();
    }

    /**
     * One handler for the toolbar close button, the add-block button, the anonymous toggle, the
     * forum title, the AI declaration icon and the mention icon, dispatched by view id.
     */
    @OnClick({R.id.rl_finish, R.id.ll_add_imgtxt, R.id.tv_niming, R.id.publish_forum_title, R.id.img_ai, R.id.img_at})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finishForumPublishActivity();
                break;
            // 点击添加图文内容框
            case R.id.ll_add_imgtxt:
                //判断emoji表情视图是否展开,展开隐藏
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                // Blocks are capped at 18: with 17 blocks one more is added, with 18 a toast shows
                // the limit and nothing is added.
                if (pageData.mAddList.size() >= 18) {
                    Toast.makeText(this, getResources().getString(R.string.forum_image_max, "18"), Toast.LENGTH_LONG).show();
                } else {
                    NewAddImgTextEntity newAddImgTextEntity = new NewAddImgTextEntity();
                    imgTextAdapter.addEntity(newAddImgTextEntity);
                    // The scroll is posted to uiHandler so it runs after this click has returned,
                    // when the new row can be part of the content; any error from fullScroll is
                    // ignored.
                    Runnable updateUI = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sv_root.fullScroll(View.FOCUS_DOWN);
                            } catch (Exception e) {

                            }
                        }
                    };
                    uiHandler.post(updateUI);
                }
                //调用此方法隐藏系统键盘
                hideKeyboard();
                break;
            case R.id.tv_niming:
                //匿名按钮
                if (pageData.anonymous == 0) {
                    tv_niming.setSelected(true);
                    pageData.anonymous = 1;
                } else {
                    tv_niming.setSelected(false);
                    pageData.anonymous = 0;
                }
                break;
            case R.id.publish_forum_title:
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", pageData.fid);
                // has_classify is 0 when no classify entity is set or its sortid is 0, and 1
                // otherwise.
                intent.putExtra("has_classify", pageData.classifyEntity == null || pageData.classifyEntity.getSortid() == 0 ? 0 : 1);
                startActivity(intent);
                break;

            case R.id.img_ai:
                Intent aiIntent = new Intent(this, AiDeclarationActivity.class);
                // The picker opens with id 0, and its choice comes back through activityLauncher
                // into onAiDeclarationResult.
                aiIntent.putExtra("ai_declaration_id", 0);
                activityLauncher.launch(aiIntent);
                break;
            case R.id.img_at:
                hideKeyboard();
                // currentEditText stays null until a content block reports focus, so the mention
                // picker needs a block to have been tapped first.
                if (currentEditText == null) {
                    Toast.makeText(mContext, "请先点击下需要添加内容的位置", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The focused block's uid list is shared through BaseSettingUtils.atUidList, and
                // the block position travels as a string together with the cursor offset;
                // onEvent(SelectContactsEvent) later writes the chosen names into the block at
                // pageData.mCurrentPosition.
                BaseSettingUtils.atUidList = imgTextAdapter.getViewMap().get(pageData.mCurrentPosition).getAtUidList();
                MentionHelper.startMention(mContext, String.valueOf(pageData.mCurrentPosition), currentEditText.getSelectionStart(), false);
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onBackPressed() {
        // Back never finishes the page directly; it always goes through the draft prompt check.
        checkInputPublishContent();
    }

    /**
     * 取消发帖的时候，判断是否缓存
     */
    public final void checkInputPublishContent() {
        // Closes at once when no block has text or images; otherwise asks whether to keep a draft.
        // OK saves pageData as a status-0 draft and closes, cancel deletes the draft under draftId
        // and closes, and any exception, such as a dialog not yet created, also just closes.
        try {
            List<NewAddImgTextEntity> mAddList = pageData.mAddList;
            boolean inputNotEmpty = false;
            boolean addImageNotEmpty = false;
            String inputContent;
            // A null or empty block list skips both scans, so the page closes without a prompt.
            if (null != mAddList && mAddList.size() > 0) {
                // Stops at the first block whose text is not empty; the image scan below runs only
                // if needed for the decision.
                for (int i = 0; i < pageData.mAddList.size(); i++) {
                    inputContent = pageData.mAddList.get(i).getInputContent();
                    if (!StringUtils.isEmpty(inputContent)) {
                        inputNotEmpty = true;
                        break;
                    }
                }
                int size = pageData.mAddList.size();
                for (int i = 0; i < size; i++) {
                    // A block with any image triggers the draft prompt.
                    if (pageData.mAddList.get(i).getImagePath().size() > 0) {
                        addImageNotEmpty = true;
                        break;
                    }
                }
            }
            if (!inputNotEmpty && !addImageNotEmpty) {
                finishForumPublishActivity();
            } else {
                customDialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                customDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 is the value used here and in onStop for ordinary saves;
                        // publishForum saves with status 1.
                        saveDraft(draftId, 0);
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 直接关闭页面  并删除该草稿
                        deleteDraft();
                        finishForumPublishActivity();
                    }
                });
            }
        } catch (Exception e) {
            finishForumPublishActivity();
        }
    }

    /**
     * Second stage of setup, called only from requestPublishInit's success: builds the progress
     * dialog, theme chips and tips, applies the config, wires the declaration bar, views and
     * listeners, then queues existing files on publishTask and enables publishing.
     * applyPublishInitData sits in a try, so a failure there leaves the classify area unbuilt but
     * setup still completes.
     */
    public void dealwithdata() {
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.forum_publish));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Must exist before applyPublishInitData runs, because the select, date and image rows
        // register their views in it.
        viewsByKindId = new SparseArray<View>();
        // 主题类型
        // 主题收集类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_themes.setFocusable(false);
        rv_themes.setLayoutManager(linearLayoutManager);
        // The adapter shares pageData.mList, so applyPublishInitData refills that list and calls
        // notifyDataSetChanged rather than creating a new adapter.
        themeAdapter = new ThemeClassifyAdapter(this, pageData.mList);
        rv_themes.setAdapter(themeAdapter);
        rv_themes.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        setupTips();
        // With a mandatory title the tool bar starts hidden; applyPublishInitData and
        // buildClassifyItems may change this again once the fields are known.
        if (BaseSettingUtils.getInstance().getTitleMust() == 1) {//标题必填，隐藏操作按钮
            edit_forumPublishTitle.setHint(getResources().getString(R.string.forum_title_hint));
            setBottomVisible(false);
        } else {
            edit_forumPublishTitle.setHint(getResources().getString(R.string.forum_title_hint_no));
            setBottomVisible(true);
        }

        try {
            applyPublishInitData();
        } catch (Exception e) {

        }
        //初始化声明栏
        declarationBarView.requestData(this);
        // Confirming in the bar rebuilds pageData.mark_set through onDeclarationConfirmed and
        // refreshes the AI icon.
        declarationBarView.setOnConfirmListener(this::onDeclarationConfirmed);
        onPostInit();
        // initView creates customDialog, so the leave prompt becomes available only from this
        // point.
        initView();
        initListener();

        //滚动到顶部
        try {
            sv_root.smoothScrollTo(0, 0);
        } catch (Exception e) {

        }
        // The helper reports the keyboard height to onKeyboardShown; onDestroy releases it.
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.register(this);


        // Touching the title sets mCurrentPosition to -1, meaning no content block is current, and
        // hides the tool bar; returning false lets the EditText still handle the touch itself.
        edit_forumPublishTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        edit_forumPublishTitle.setFocusable(true);
                        edit_forumPublishTitle.setFocusableInTouchMode(true);
                        edit_forumPublishTitle.requestFocus();
                        edit_forumPublishTitle.findFocus();
                        pageData.mCurrentPosition = -1;
                        setBottomVisible(false);
                    } catch (Exception e) {

                    }
                }
                return false;
            }
        });
        // This replaces the focus listener that bindEditFocusHideFace put on the title in
        // initView, because a view keeps only one focus listener.
        edit_forumPublishTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setBottomVisible(false);
                }
            }
        });
        edit_forumPublishTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps pageData.publishTitle in step with every edit, so a draft saved at any
                // moment carries the current title.
                pageData.publishTitle = s.toString();
            }
        });
        // publishTask holds the same pageData object, and every file already in a block, whether
        // from a draft or the pre-selected list, gets an upload task here.
        publishTask.setPageData(pageData);
        //添加待上传文件的任务
        for (NewAddImgTextEntity item : pageData.mAddList) {
            for (FileEntity fileentity : item.getImagePath()) {
                publishTask.addEveryUploadFileTask(fileentity);
            }
        }
        checkAnonymous(pageData.fid);

        //修改标题
        publish_forum_title.setText(pageData.fname);

        tv_forum_publish.setEnabled(true);
        //初期化此发帖的类变量
        FakeDataManager.getInstance().resetData();
    }

    public final void onPostInit() {
    }

    /**
     * Creates the leave dialog, the face button and the emoji panel, and copies the forum name and
     * title from pageData into the views, which is how a reopened draft shows its saved title.
     */
    private void initView() {
        customDialog = new Custom2btnDialog(mContext);
        initFaceButton();
        publish_forum_title.setText(pageData.fname);
        if (ThemeUtils.isDarkMode()) {
            // In dark mode the forum title's compound drawables are tinted white.
            publish_forum_title.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }
        edit_forumPublishTitle.setText(pageData.publishTitle);
        new LinearLayoutManager(this).setOrientation(RecyclerView.HORIZONTAL);
        // The first listener receives small emojis, where null stands for delete; the second
        // receives big smileys, which are added as images to the current block.
        emojiViewpager.setup(getSupportFragmentManager(), new GetDataListener<EveryExpression>() {
            @Override
            public void getData(EveryExpression expression) {
                if (currentEditText != null) {
                    // A null expression means the delete key: a down and up KEYCODE_DEL pair is
                    // sent to the field, so it removes text the same way a real key press would.
                    if (expression == null) {
                        // 模拟删除键
                        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                        currentEditText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                        currentEditText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
                    } else {
                        // The parsed expression is inserted at the cursor and sized to the field's
                        // current text size.
                        currentEditText.getEditableText().insert(currentEditText.getSelectionStart(),
                                DigitsUtils.parseExpression(ActivityStackUtils.getContext(), expression.getName(), (int) currentEditText.getTextSize()));
                    }
                }
            }
        }, new GetDataListener<EveryBigSmileExpression>() {
            @Override
            public void getData(EveryBigSmileExpression expression) {
                // 大表情作为已上传的图片加入当前内容框
                ArrayList<FileEntity> list = new ArrayList<>();
                // The big smiley becomes a FileEntity marked as already uploaded: both upload
                // times are now, upload state is 2, type is 0, and a FileResponse with the
                // expression path and size is attached.
                FileEntity fileEntity = new FileEntity();
                fileEntity.setUploadSuccessTime(System.currentTimeMillis());
                fileEntity.setUploadStartTime(System.currentTimeMillis());
                fileEntity.setPath(expression.getUrl());
                fileEntity.setWidth(expression.getWidth());
                fileEntity.setHeight(expression.getHeight());
                fileEntity.setUploadState(2);
                fileEntity.setType(0);
                FileResponse fileResponse = new FileResponse();
                fileResponse.name = expression.getPath();
                fileResponse.w = expression.getWidth();
                fileResponse.h = expression.getHeight();
                fileEntity.fileResponse = fileResponse;
                // The one-item list goes to the photo adapter of the block at
                // pageData.mCurrentPosition, looked up through the RecyclerView's view holder for
                // that adapter position.
                list.add(fileEntity);
                ((NewAddImgTextAdapter.ViewHolder) rv_add_content.findViewHolderForAdapterPosition(pageData.mCurrentPosition))
                        .getPhotoAdapter().onFilesSelected(list);
            }
        });
    }

    /**
     * Rebuilds pageData.mark_set from the bar's choice: the parent first, carrying desc only when
     * its mark id is 5, then each child with an empty description. Example: parent 5 with desc "x"
     * and children 2 and 3 give three entries, the first holding "x"; a parent with id 4 would get
     * an empty description instead.
     */
    public final void onDeclarationConfirmed(AiDeclarationItem parent,
                                             List children, String desc) {
        pageData.mark_set.clear();
        if (parent != null) {
            String d = (parent.getMark_id() == 5) ? desc : "";
            pageData.mark_set.add(new MarkSetItem(parent.getMark_id(), d));
        }
        for (Object child : children) {
            AiDeclarationItem item = (AiDeclarationItem) child;
            pageData.mark_set.add(new MarkSetItem(item.getMark_id(), ""));
        }
        updateAiIcon();
    }

    /**
     * Tints the AI icon with one colour while mark_set is empty and another once it has entries;
     * it is called after each change to mark_set and once at the end of init.
     */
    public final void updateAiIcon() {
        Drawable drawable;
        if (pageData.mark_set.isEmpty()) {
            drawable = DrawableTintUtil.tint(mContext, R.mipmap.ic_ai_declaration,
                    Color.parseColor("#989B90"));
        } else {
            drawable = DrawableTintUtil.tint(mContext, R.mipmap.ic_ai_declaration,
                    Color.parseColor("#4B8EFF"));
        }
        imvAi.setImageDrawable(drawable);
    }

    /**
     * Only RESULT_OK with data is handled. A positive mark id replaces mark_set with that single
     * entry, while id 0 keeps the previous set and only refreshes the icon; other result codes
     * change nothing.
     */
    public final void onAiDeclarationResult(ActivityResult result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK
                && result.getData() != null) {
            int markId = result.getData().getIntExtra("ai_declaration_id", 0);
            if (markId > 0) {
                pageData.mark_set.clear();
                pageData.mark_set.add(new MarkSetItem(markId, ""));
            }
            updateAiIcon();
        }
    }

    /**
     * 获得服务器数据后对界面进行渲染
     */
    public final void applyPublishInitData() {
        // Renders the forum config kept in pageData. With mDataEntity set, which both shown
        // callers do before calling, sort and theme types come from it; without it the method uses
        // mThemeType and the draft's classifyEntity. It sets sortId, typeId, the theme chips, the
        // classify rows and the title and tool bar state, then installs the chip listener and
        // checks anonymous support.
        ForumInitEntity.DataEntity pageDataEntity = null;

        if (pageData.mDataEntity != null) {
            pageDataEntity = pageData.mDataEntity;
            SortInfoEntity sortinfo = pageDataEntity.getSort();
            if (sortinfo != null && sortinfo.getTypes().size() > 0) {
                // typePosition from the intent picks the sort type; example: typePosition 1 with
                // three sort types takes the second type's sortid, and a typePosition past the end
                // throws into dealwithdata's catch.
                pageData.sortId = sortinfo.getTypes().get(pageData.typePosition).getSortid();
            } else {
                pageData.sortId = 0;
            }
            //类型选择
            if (pageData.mDataEntity.getType() != null && pageData.mDataEntity.getType().getTypes() != null && pageData.mDataEntity.getType().getTypes().size() > 0) {
                tv_select_theme.setVisibility(View.VISIBLE);
                ll_select_theme.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                pageData.mThemeType = pageData.mDataEntity.getType();
                pageData.mThemeRequired = pageData.mThemeType.getRequired();
                List<TypesBean> list = pageData.mThemeType.getTypes();

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setRequired(pageData.mThemeRequired);
                        list.get(i).setFid(pageData.fid);
                    }
                    // A required type list with exactly one entry is selected for the user, since
                    // there is nothing else to choose.
                    if (list.size() == 1 && pageData.mThemeRequired == 1) {
                        list.get(0).setSelect(true);
                        pageData.typeId = list.get(0).getTypeid();
                    }

                    //页面携带进来的选中
                    for (int i = 0; i < list.size(); i++) {
                        // This runs after the auto-pick, so when several entries arrive selected,
                        // the last one in list order decides typeId.
                        if (list.get(i).getIsSelect() == true) {
                            pageData.typeId = list.get(i).getTypeid();
                        }
                    }
                    // Copying into pageData.mList keeps the adapter's list instance the same,
                    // which is why notifyDataSetChanged is enough.
                    pageData.mList.clear();
                    pageData.mList.addAll(list);

                    themeAdapter.notifyDataSetChanged();
                } else {
                    tv_select_theme.setVisibility(View.GONE);
                    ll_select_theme.setVisibility(View.GONE);
                    v_divider.setVisibility(View.GONE);
                }
            } else {
                // With no theme types in the config, an earlier mThemeType only supplies
                // mThemeRequired.
                if (pageData.mThemeType != null) {
                    pageData.mThemeRequired = pageData.mThemeType.getRequired();
                }
                tv_select_theme.setVisibility(View.GONE);
                ll_select_theme.setVisibility(View.GONE);
                v_divider.setVisibility(View.GONE);
            }

            ll_classify_info.setVisibility(View.VISIBLE);
            v_classify_divider.setVisibility(View.VISIBLE);
            // In this branch the keyboard is set to start hidden before it is known whether sort
            // fields exist; buildClassifyItems sets the mode again from whether any row was added.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            List<SortTypeEntity> sortArray = null;
            if (sortinfo != null) {
                sortArray = sortinfo.getTypes();
            }
            if (sortArray != null && sortArray.size() > 0) {
                // classifyEntity is taken with the same typePosition index that chose sortId, so
                // both refer to the same sort type.
                pageData.classifyEntity = sortArray.get(pageData.typePosition);
                buildClassifyItems();
            } else {
                //如果必须发标题
                if (BaseSettingUtils.getInstance().getTitleMust() == 1) {
                    edit_forumPublishTitle.setFocusable(true);
                    imgTextAdapter.setAutoFocusFirst(false);
                    setBottomVisible(false);
                } else {
                    imgTextAdapter.setAutoFocusFirst(true);
                    setBottomVisible(true);
                }
            }
        } else {
            // Reached when pageData.mDataEntity is null, so the chips are rebuilt from mThemeType
            // alone, with the same auto-pick and pre-selection rules as above.
            if (pageData.mThemeType != null) {
                tv_select_theme.setVisibility(View.VISIBLE);
                ll_select_theme.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                //类型选择
                pageData.mThemeRequired = pageData.mThemeType.getRequired();
                List<TypesBean> list = pageData.mThemeType.getTypes();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setRequired(pageData.mThemeRequired);
                        list.get(i).setFid(pageData.fid);
                    }
                    if (list.size() == 1 && pageData.mThemeRequired == 1) {
                        list.get(0).setSelect(true);
                        pageData.typeId = list.get(0).getTypeid();
                    }
                    //页面携带进来的选中
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIsSelect() == true) {
                            pageData.typeId = list.get(i).getTypeid();
                        }
                    }
                    pageData.mList.clear();
                    pageData.mList.addAll(list);
                    themeAdapter.notifyDataSetChanged();
                } else {
                    tv_select_theme.setVisibility(View.GONE);
                    ll_select_theme.setVisibility(View.GONE);
                    v_divider.setVisibility(View.GONE);
                }
            } else {
                tv_select_theme.setVisibility(View.GONE);
                ll_select_theme.setVisibility(View.GONE);
                v_divider.setVisibility(View.GONE);
            }
            //来自草稿且存在分类信息时，恢复分类信息
            if (fromMyDraft && null != pageData.classifyEntity) {
                v_classify_divider.setVisibility(View.VISIBLE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The draft's stored field values are dropped here, and fresh rows are built from
                // classifyEntity.
                pageData.mileZaList.clear();
                buildClassifyItems();
            } else {
                // Without a classify entity from a draft, the classify area and its divider are
                // hidden and the keyboard may open at start.
                pageData.classifyEntity = null;
                ll_classify_info.setVisibility(View.GONE);
                v_classify_divider.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                //如果必须发标题
                if (BaseSettingUtils.getInstance().getTitleMust() == 1) {
                    edit_forumPublishTitle.setFocusable(true);
                    imgTextAdapter.setAutoFocusFirst(false);
                    setBottomVisible(false);
                } else {
                    imgTextAdapter.setAutoFocusFirst(true);
                    setBottomVisible(true);
                }
            }
        }

        // Chip taps toggle a single selection: the tapped chip flips, every other chip is cleared,
        // and typeId follows. Example: tapping chip 2 while chip 0 is on selects 2 and stores its
        // typeid; tapping chip 2 again clears it and sets typeId to 0, which publishForum rejects
        // when a type is required.
        themeAdapter.setOnItemSelectListener(new ThemeClassifyAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(View view, int position) {
                SingleLabelTextView singleLabelTextView = (SingleLabelTextView) view;
                for (int i = 0; i < pageData.mList.size(); i++) {
                    TypesBean typesBean = pageData.mList.get(i);
                    if (i == position) {
                        if (!typesBean.isSelect()) {
                            // The tapped view is restyled at once, then notifyDataSetChanged
                            // redraws the other chips from their select flags.
                            singleLabelTextView.setTextColor(ConfigHelper.getColorMainInt(mContext));
                            singleLabelTextView.setBackgroundResource(R.drawable.label_selected_themecolor);
                            typesBean.setSelect(true);
                            pageData.typeId = typesBean.getTypeid();
                        } else {
                            singleLabelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.label_unselected));
                            singleLabelTextView.setBackgroundResource(R.drawable.label_unselected);
                            typesBean.setSelect(false);
                            pageData.typeId = 0;
                        }
                    } else {
                        typesBean.setSelect(false);
                    }
                }
                themeAdapter.notifyDataSetChanged();
            }
        });
        //查询该版块是否支持匿名
        checkAnonymous(pageData.fid);
    }

    /**
     * Resets anonymous to 0 and unselects the toggle before asking the server, so a forum switch
     * does not carry an earlier choice over. The toggle is shown only when the response data has
     * anonymous 1, and hidden on any other ret or a failed call.
     */
    public final void checkAnonymous(String fid) {
        pageData.anonymous = 0;
        tv_niming.setSelected(false);
        // The call is enqueued, so the toggle's visibility changes later in a callback, after this
        // method has returned.
        ForumService service = ApiClient.getInstance().create(ForumService.class);
        HashMap map = new HashMap<>();
        map.put("fid", fid);
        service.getHasOpenAnonymous(map).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                if (entity.getData().anonymous == 1) {
                    tv_niming.setVisibility(View.VISIBLE);
                } else {
                    tv_niming.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> entity, int ret) {
                tv_niming.setVisibility(View.GONE);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable e, int code) {
                tv_niming.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求接口
     */
    public final void requestPublishInit() {
        // Fetches the posting config for pageData.fid, which Integer.parseInt requires to be
        // numeric. On success it wraps sort and theme into a ForumInitEntity.DataEntity on
        // pageData, marks theme types whose typeid equals the incoming typeId as selected, and
        // calls dealwithdata. On failure or a non-success ret, the loading view shows the error
        // and repeats this request when tapped.
        ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class)
                .publishInitRx(Integer.parseInt(pageData.fid), 0, 0))).subscribe(new ApiSubscriber<PublishInitConfig>() {
            @Override
            public void onSuccess(PublishInitConfig config) {
                if (mLoadingView.isLoading()) {
                    mLoadingView.dismissLoadingView();
                }
                LogUtils.d(config.toString());
                SortInfoEntity sort = config.forum_sort;
                ThemeTypeEntity theme = config.forum_type;
                LogUtils.d(config.toString());
                ForumInitEntity.DataEntity forumInitEntity = new ForumInitEntity.DataEntity();
                forumInitEntity.setType(theme);
                forumInitEntity.setSort(sort);
                forumInitEntity.setName(config.forum_name);
                // Storing the entity before dealwithdata makes applyPublishInitData take its
                // mDataEntity branch.
                pageData.mDataEntity = forumInitEntity;
                pageData.fname = config.forum_name;
                pageData.mThemeType = theme;
                if (theme != null) {
                    List<TypesBean> list = theme.getTypes();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setRequired(pageData.mThemeType.getRequired());
                            list.get(i).setFid(pageData.fid);
                            //页面携带进来的选中
                            if (pageData.typeId == list.get(i).getTypeid()) {
                                list.get(i).setSelect(true);
                            }
                        }
                    }
                }
                dealwithdata();
            }

            @Override
            public void onFail(Throwable e, int code) {
                if (mLoadingView.isLoading()) {
                    mLoadingView.dismissLoadingView();
                }
                mLoadingView.showFailed(code);
                // The retry listener calls this method again, which builds a new request and
                // subscriber each time it is tapped.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPublishInit();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity entity, int ret) {
                if (mLoadingView.isLoading()) {
                    mLoadingView.dismissLoadingView();
                }
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPublishInit();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });


    }

    //<-------------------以下为选择后的视图渲染-------------->
    public final void addDateItem(final SortTypeEntity.DataBean itemData) {
        // Adds a read-only row whose tap opens a date picker; the chosen date is shown in the row
        // and stored as yyyy-MM-dd text on every mileZaList entry with the same kind id.
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        TextView tv_select_content = (TextView) view.findViewById(R.id.tv_select_content);
        tv_select.setText(itemData.getName());
        tv_select_content.setHint(itemData.getDesc());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }

        ll_classify_info.addView(view);
        viewsByKindId.put(itemData.getKindid(), tv_select_content);
        // Each add...Item method appends one MileZaEntity per field in config order, copying type,
        // kind id, identifier, name, maxlength and required; values are later written into it by
        // kind id, and validateMileZa walks this list at publish time.
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        tv_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                          int dayOfMonth) {
                        if (datePicker.isShown()) {
                            String text = "";
                            try {
                                // The month arrives zero-based, so 1 is added, and month and day
                                // below 10 get a leading zero: monthOfYear 2 and dayOfMonth 7 end
                                // the text with "-03-07".
                                text = year + "-";
                                if (monthOfYear + 1 < 10) {
                                    text = text + "0" + (monthOfYear + 1) + "-";
                                } else {
                                    text = text + (monthOfYear + 1) + "-";
                                }
                                if (dayOfMonth < 10) {
                                    text = text + "0" + dayOfMonth;
                                } else {
                                    text = text + dayOfMonth;
                                }
                                tv_select_content.setText(text);
                                for (int i = 0; i < pageData.mileZaList.size(); i++) {
                                    if (pageData.mileZaList.get(i).getKindid() == itemData.getKindid()) {
                                        pageData.mileZaList.get(i).setSelect(text);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }, tv_select_content);
            }
        });
    }


    /**
     * Adds a free-text row. lowId is the kind id of the first text-like field in the config, and
     * only the row whose own kind id matches it requests focus, so at most one field is focused on
     * load. Each edit is stored through updateClassifySelection, and losing focus warns about an
     * empty required value or a length above maxlength, which here is a whole number.
     */
    public final void addTextAreaItem(final SortTypeEntity.DataBean itemData, int lowId, final int kindId) {
        final View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_num_content);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setHint(itemData.getDesc());
        if (lowId == kindId) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            //设置为自动获取焦点
            et_content.requestFocus();
            //设置光标到键盘获得焦点
            et_content.findFocus();
        }
        tv_num.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        // The listeners this call sets are replaced further down: the focus one by the listener
        // below and the click one by bindEditClickFocus, because a view holds only one of each.
        bindEditFocusHideFace(et_content);
        ll_classify_info.addView(view);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes to mileZaList at once, so validateMileZa sees the current text
                // even if the field never loses focus.
                updateClassifySelection(s.toString(), itemData);
            }
        });

        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus only warns; the value stays stored, and validateMileZa checks
                // it again when publishing.
                if (!hasFocus) {
                    //判断是否必填
                    int editCount = et_content.getText().length();
                    if (itemData.getRequired() == 1 && editCount == 0) {
                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!StringUtils.isEmpty(itemData.getMaxlength())) {
                            // Example: maxlength "10" with 12 characters shows the limit toast; an
                            // empty maxlength skips the length check.
                            int max = Integer.valueOf(itemData.getMaxlength());
                            if (editCount > max) {
                                Toast.makeText(mContext, "最大不能超过" + max + "个字符", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                } else {
                    // Gaining focus marks no content block as current and hides the tool bar.
                    pageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }

            }
        });
        bindEditClickFocus(et_content);

    }

    /**
     * Single-line text row with the same storage and focus rules as addTextAreaItem; losing focus
     * checks emptiness through EditTextUtils.isTextEmpty and over-length input only warns.
     */
    public final void addTextItem(final SortTypeEntity.DataBean itemData, int lowId, final int kindId) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_num_content);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setHint(itemData.getDesc());
        if (lowId == kindId) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            //设置为自动获取焦点
            et_content.requestFocus();
            //设置光标到键盘获得焦点
            et_content.findFocus();
        }
        tv_num.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        bindEditFocusHideFace(et_content);
        ll_classify_info.addView(view);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClassifySelection(s.toString(), itemData);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //判断是否必填
                    if (itemData.getRequired() == 1 && EditTextUtils.isTextEmpty(et_content)) {
                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                    } else {
                        int editCount = et_content.getText().length();
                        if (!StringUtils.isEmpty(itemData.getMaxlength())) {
                            int max = Integer.valueOf(itemData.getMaxlength());
                            if (editCount > max) {
                                Toast.makeText(mContext, "最大不能超过" + max + "个字符", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    pageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }

            }
        });
        bindEditClickFocus(et_content);

    }

    /**
     * Email row; the input type asks for an address keyboard. On losing focus an empty required
     * value warns first, otherwise the text goes through ValidatorUtils.isEmail and a failure only
     * shows a toast, since validateMileZa repeats the check before publishing.
     */
    public final void addEmailItem(final SortTypeEntity.DataBean itemData, int lowId, final int kindId) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_num_content);
        et_content.setHint(itemData.getDesc());
        et_content.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (kindId == lowId) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            //设置为自动获取焦点
            et_content.requestFocus();
            //设置光标到键盘获得焦点
            et_content.findFocus();
        }
        tv_num.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        bindEditFocusHideFace(et_content);
        ll_classify_info.addView(view);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClassifySelection(s.toString(), itemData);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //判断是否必填
                    int editCount = et_content.getText().length();
                    if (itemData.getRequired() == 1 && editCount == 0) {
                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!ValidatorUtils.isEmail(et_content.getText().toString())) {
                            Toast.makeText(mContext, getResources().getString(R.string.forum_message_email), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    pageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }
            }
        });
        bindEditClickFocus(et_content);
    }

    /**
     * URL row built like the email row; losing focus runs ValidatorUtils.isUrl on a
     * non-empty-check path and only warns, and validateMileZa repeats the check at publish time.
     */
    public final void addUrlItem(final SortTypeEntity.DataBean itemData, int lowId, final int kindId) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_num_content);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setHint(itemData.getDesc());
        if (kindId == lowId) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            //设置为自动获取焦点
            et_content.requestFocus();
            //设置光标到键盘获得焦点
            et_content.findFocus();
        }
        tv_num.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        bindEditFocusHideFace(et_content);
        ll_classify_info.addView(view);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClassifySelection(s.toString(), itemData);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //判断是否必填
                    int editCount = et_content.getText().length();
                    if (itemData.getRequired() == 1 && editCount == 0) {
                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                    } else {

                        if (!ValidatorUtils.isUrl(et_content.getText().toString())) {
                            Toast.makeText(mContext, getResources().getString(R.string.forum_message_url), Toast.LENGTH_SHORT).show();
                        }


                    }
                } else {
                    pageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }
            }
        });
        bindEditClickFocus(et_content);

    }

    /**
     * Numeric row whose key listener accepts only digits and '.'. Its maxlength holds a range as
     * "min,max", and losing focus warns when StringUtils.isGreater places the value outside it,
     * using the same branch rules as validateMileZa.
     */
    public final void addNumberItem(final SortTypeEntity.DataBean itemData, int lowId, final int kindId) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_num_content);
        et_content.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_content.setHint(itemData.getDesc());
        if (kindId == lowId) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            //设置为自动获取焦点
            et_content.requestFocus();
            //设置光标到键盘获得焦点
            et_content.findFocus();
        }
        tv_num.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        bindEditFocusHideFace(et_content);
        ll_classify_info.addView(view);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClassifySelection(s.toString(), itemData);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                } else {
                    // Parsing: "1,100" gives min "1" and max "100"; "5," splits into one element,
                    // so reading rangs[1] throws after min is set and max stays empty; an empty
                    // maxlength leaves both empty.
                    String maxRange = "", minRange = "";
                    try {
                        if (!StringUtils.isEmpty(itemData.getMaxlength())) {
                            String[] rangs = itemData.getMaxlength().split(",");
                            minRange = rangs[0];
                            maxRange = rangs[1];
                        }
                    } catch (Exception e) {

                    }
                    // Empty parts become "0", and "0" means no bound below: "0,0" or an empty
                    // maxlength disables the range check.
                    try {
                        if (StringUtils.isEmpty(minRange)) {
                            minRange = "0";
                        }
                        if (StringUtils.isEmpty(maxRange)) {
                            maxRange = "0";
                        }
                        String minNumber = minRange;
                        String maxNumber = maxRange;
                        String fn = et_content.getText().toString();

                        //判断是否必填
                        if (itemData.getRequired() == 1 && StringUtils.isEmpty(fn)) {
                            Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        } else {
                            if (!StringUtils.isEmpty(fn)) {
                                // Only a max bound: warn when isGreater(value, max) is true; a
                                // maxlength of "0,50" takes this branch.
                                if ("0".equals(minNumber) && !"0".equals(maxNumber)) {
                                    if (StringUtils.isGreater(fn, maxNumber)) {
                                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_range_max) + maxNumber, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!"0".equals(minNumber) && "0".equals(maxNumber)) {
                                    if (!StringUtils.isGreater(fn, minNumber)) {
                                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_range_min) + minNumber, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!"0".equals(minNumber)) {
                                    boolean isGreaterthanMin = StringUtils.isGreater(fn, minNumber);
                                    boolean isGreaterMax = StringUtils.isGreater(fn, maxNumber);
                                    if (!StringUtils.isEmpty(fn) && (!isGreaterthanMin || isGreaterMax)) {
                                        Toast.makeText(mContext, itemData.getName() + "必须在最小值" + minNumber + ",最大值" + maxNumber + "之间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        bindEditClickFocus(et_content);
    }

    /**
     * Same as addNumberItem, except that min and max start as "0" instead of empty, which gives
     * the same bounds once the empty-to-"0" step has run.
     */
    public final void addRangeItem(final SortTypeEntity.DataBean itemData, int lowId, final int kindId) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_num_content);
        et_content.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_content.setHint(itemData.getDesc());
        if (kindId == lowId) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            //设置为自动获取焦点
            et_content.requestFocus();
            //设置光标到键盘获得焦点
            et_content.findFocus();
        }
        tv_num.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        bindEditFocusHideFace(et_content);
        ll_classify_info.addView(view);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClassifySelection(s.toString(), itemData);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                } else {
                    String maxRangs = "0", minRangs = "0";
                    try {
                        if (!StringUtils.isEmpty(itemData.getMaxlength())) {
                            final String[] rangs = itemData.getMaxlength().split(",");
                            minRangs = rangs[0];
                            maxRangs = rangs[1];
                        }
                    } catch (Exception e) {

                    }
                    try {
                        if (StringUtils.isEmpty(minRangs)) {
                            minRangs = "0";
                        }

                        if (StringUtils.isEmpty(maxRangs)) {
                            maxRangs = "0";
                        }
                        String fn = et_content.getText().toString();
                        //判断是否必填
                        if (itemData.getRequired() == 1 && StringUtils.isEmpty(fn)) {
                            Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        } else {
                            if (!StringUtils.isEmpty(fn)) {
                                if ("0".equals(minRangs) && !"0".equals(maxRangs)) {
                                    if (StringUtils.isGreater(fn, maxRangs)) {
                                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_range_max) + maxRangs, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!"0".equals(minRangs) && "0".equals(maxRangs)) {
                                    if (!StringUtils.isGreater(fn, minRangs)) {
                                        Toast.makeText(mContext, itemData.getName() + getResources().getString(R.string.forum_message_range_min) + minRangs, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!"0".equals(minRangs)) {
                                    final boolean isGreaterthanMin = StringUtils.isGreater(fn, minRangs);
                                    boolean isGreaterMax = StringUtils.isGreater(fn, maxRangs);
                                    if (!StringUtils.isEmpty(fn) && (!isGreaterthanMin || isGreaterMax)) {
                                        Toast.makeText(mContext, itemData.getName() + "必须在最小值" + minRangs + ",最大值" + maxRangs + "之间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }


                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        bindEditClickFocus(et_content);
    }

    /**
     * Row that opens SingleSelectActivity with the field's data under SINGLE_SELECT; the choice
     * returns as a single_select event, whose title is shown in this row through viewsByKindId and
     * whose subtitle is stored.
     */
    public final void addSingleSelectItem(final SortTypeEntity.DataBean itemData) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        RelativeLayout rl_select = (RelativeLayout) view.findViewById(R.id.ll_select);
        TextView tv_select_content = (TextView) view.findViewById(R.id.tv_select_content);
        tv_select.setText(itemData.getName());
        tv_select_content.setHint(itemData.getDesc());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }

        ll_classify_info.addView(view);
        viewsByKindId.put(itemData.getKindid(), tv_select_content);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(mContext, SingleSelectActivity.class);
                intent.putExtra(SINGLE_SELECT, itemData);
                startActivity(intent);
            }
        });

    }

    /**
     * Row that opens MultiLevelSelectActivity with the field's data under MU_LEV_SELECT; the
     * result returns as a mu_lev_select event handled the same way as a single select.
     */
    public final void addMultiLevelItem(final SortTypeEntity.DataBean itemData) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        tv_select.setText(itemData.getName());
        RelativeLayout rl_select = (RelativeLayout) view.findViewById(R.id.ll_select);
        TextView tv_select_content = (TextView) view.findViewById(R.id.tv_select_content);
        tv_select_content.setHint(itemData.getDesc());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        viewsByKindId.put(itemData.getKindid(), tv_select_content);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(mContext, MultiLevelSelectActivity.class);
                intent.putExtra(MU_LEV_SELECT, itemData);
                startActivity(intent);
            }
        });

    }

    /**
     * Checkbox row that opens MultipleSelectActivity with the field's data and selectedList; the
     * result returns as a mu_commite event, which shows the joined labels here and stores the
     * joined codes.
     */
    public final void addSelectItem(final SortTypeEntity.DataBean itemData) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        RelativeLayout rl_select = (RelativeLayout) view.findViewById(R.id.ll_select);
        TextView tv_select_content = (TextView) view.findViewById(R.id.tv_select_content);
        tv_select.setText(itemData.getName());
        tv_select_content.setHint(itemData.getDesc());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }

        ll_classify_info.addView(view);
        viewsByKindId.put(itemData.getKindid(), tv_select_content);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(mContext, MultipleSelectActivity.class);
                intent.putExtra(MU_SELECT, itemData);
                intent.putStringArrayListExtra(SELECTED, selectedList);
                startActivity(intent);
            }
        });
    }

    /**
     * Image row with a horizontal ImageSelectAdapter keyed by kind id; when a file is picked, its
     * uploaded name, width and height become the entity's image, which validateMileZa checks for
     * required image fields instead of the select text.
     */
    public final void addImageItem(final SortTypeEntity.DataBean itemData) {
        View view = inflater.inflate(R.layout.layout_classify_info_image, ll_classify_info, false);
        TextView tv_image = (TextView) view.findViewById(R.id.tv_image);
        TextView tv_must_fill = (TextView) view.findViewById(R.id.tv_not_null);
        RecyclerView rv_add_image = (RecyclerView) view.findViewById(R.id.rv_add_image);
        rv_add_image.setFocusable(false);
        tv_image.setText(itemData.getName());
        if (itemData.getRequired() == 1) {
            tv_must_fill.setVisibility(View.VISIBLE);
        } else {
            tv_must_fill.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        viewsByKindId.put(itemData.getKindid(), rv_add_image);
        final MileZaEntity entity = new MileZaEntity();
        entity.setType(itemData.getType());
        entity.setKindid(itemData.getKindid());
        entity.setIdentifier(itemData.getIdentifier());
        entity.setName(itemData.getName());
        entity.setMaxlength(itemData.getMaxlength());
        entity.setRequired(itemData.getRequired());
        pageData.mileZaList.add(entity);
        ImageSelectAdapter imgsAdapter = new ImageSelectAdapter(this, itemData.getKindid());
        imgsAdapter.listener = new ImageSelectAdapter.OnImageSelectListener() {
            @Override
            public void onImageSelected(FileEntity file) {
                MileZaEntity.ImageData imageData = new MileZaEntity.ImageData();
                // getFileResponse() is read straight away, so the listener expects a file that
                // already carries its upload response.
                imageData.setUrl(file.getFileResponse().name);
                imageData.setWidth(file.getWidth());
                imageData.setHeight(file.getHeight());
                entity.setImage(imageData);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_add_image.setLayoutManager(layoutManager);
        rv_add_image.setAdapter(imgsAdapter);
    }

    /**
     * On tap, turns focusability back on and requests focus, so a field that was made
     * non-focusable can still be entered by tapping it.
     */
    public final void bindEditClickFocus(final EditText et_content) {
        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_content.setFocusable(true);
                et_content.setFocusableInTouchMode(true);

                et_content.requestFocus();
                et_content.findFocus();
            }
        });
    }

    /**
     * Upserts a value by kind id: the first mileZaList entry with parent's kind id receives the
     * value, and if none exists a new entry is built from parent and appended. Example: a kind id
     * 4 field already added by buildClassifyItems is updated in place, so the field keeps a single
     * entry.
     */
    public final void updateClassifySelection(String value, SortTypeEntity.DataBean parent) {
        // 保存分类信息的值
        boolean existed = false;
        int kindId = parent.getKindid();
        for (int i = 0; i < pageData.mileZaList.size(); i++) {
            MileZaEntity item = pageData.mileZaList.get(i);
            if (item.getKindid() == kindId) {
                item.setSelect(value);
                existed = true;
                break;
            }
        }
        if (!existed) {
            MileZaEntity entity = new MileZaEntity();
            entity.setSelect(value);
            entity.setType(parent.getType());
            entity.setKindid(kindId);
            entity.setIdentifier(parent.getIdentifier());
            entity.setName(parent.getName());
            entity.setMaxlength(parent.getMaxlength());
            entity.setRequired(parent.getRequired());
            pageData.mileZaList.add(entity);
        }
    }

    /**
     * Rebuilds mileZaList and the classify rows from pageData.classifyEntity. Each config type
     * string maps to a code and the code picks the add method; an unknown type maps to -1 and adds
     * neither row nor entry. Any exception ends the build quietly, keeping the rows added so far.
     */
    public final void buildClassifyItems() {
        pageData.mileZaList.clear();
        SortTypeEntity.DataBean itemData = null;
        try {
            List<SortTypeEntity.DataBean> arr = pageData.classifyEntity.getData();
            // inflater is first set here, so the add...Item methods depend on this call having
            // run.
            inflater = LayoutInflater.from(this);
            int count = arr.size();
            int lowId = -1;
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    itemData = arr.get(i);
                    final String type = itemData.getType();
                    //内容的类型
                    int itemtype = -1;
                    switch (type) {
                        case "checkbox":
                            itemtype = 1;
                            break;
                        case "select":
                            itemtype = 7;
                            break;
                        case "radio":
                            itemtype = 5;
                            break;
                        case "calendar":
                            itemtype = 0;
                            break;
                        case "number":
                            itemtype = 4;
                            break;
                        case "text":
                            itemtype = 8;//单行信息
                            break;
                        case "email":
                            itemtype = 2;
                            break;
                        case "image":
                            itemtype = 3;
                            break;
                        case "textarea":
                            itemtype = 9;
                            break;
                        case "url":
                            itemtype = 10;
                            break;
                        case "range":
                            itemtype = 6;
                            break;
                    }
                    // lowId takes the kind id of the first email, number, range, text, textarea or
                    // url field. Example: calendar kind 3, text kind 7 and email kind 9 give lowId
                    // 7, so only the text row requests focus and the email row gets lowId 7
                    // against its own 9.
                    switch (itemtype) {
                        //日历
                        case 0:
                            addDateItem(itemData);
                            break;
                        //多选
                        case 1:
                            addSelectItem(itemData);
                            break;
                        case 2:
                            if (lowId == -1) {
                                lowId = itemData.getKindid();
                            }
                            addEmailItem(itemData, lowId, itemData.getKindid());
                            break;
                        case 3:
                            addImageItem(itemData);
                            break;
                        //纯数字
                        case 4:
                            if (lowId == -1) {
                                lowId = itemData.getKindid();
                            }
                            addNumberItem(itemData, lowId, itemData.getKindid());
                            break;
                        //单选
                        case 5:
                            addSingleSelectItem(itemData);
                            break;
                        case 6:
                            if (lowId == -1) {
                                lowId = itemData.getKindid();
                            }
                            addRangeItem(itemData, lowId, itemData.getKindid());
                            break;
                        case 7:
                            addMultiLevelItem(itemData);
                            break;
                        case 8:
                            if (lowId == -1) {
                                lowId = itemData.getKindid();
                            }
                            addTextItem(itemData, lowId, itemData.getKindid());
                            break;
                        case 9:
                            if (lowId == -1) {
                                lowId = itemData.getKindid();
                            }
                            addTextAreaItem(itemData, lowId, itemData.getKindid());
                            break;
                        case 10:
                            if (lowId == -1) {
                                lowId = itemData.getKindid();
                            }
                            addUrlItem(itemData, lowId, itemData.getKindid());
                            break;
                        default:
                            break;
                    }
                }
                // With no text-like field, the title gets focus if it is mandatory and otherwise
                // the first content block does; with one, the title is made non-focusable so the
                // first classify field keeps focus.
                if (lowId == -1) {
                    // 没有可输入的分类项，可以输入标题
                    if (BaseSettingUtils.getInstance().getTitleMust() == 1) {
                        edit_forumPublishTitle.setFocusable(true);
                        edit_forumPublishTitle.setFocusableInTouchMode(true);
                        //设置为自动获取焦点
                        edit_forumPublishTitle.requestFocus();
                        //设置光标到键盘获得焦点
                        edit_forumPublishTitle.findFocus();
                        imgTextAdapter.setAutoFocusFirst(false);
                        setBottomVisible(false);
                    } else {
                        edit_forumPublishTitle.setFocusable(false);
                        imgTextAdapter.setAutoFocusFirst(true);
                        setBottomVisible(true);
                    }
                } else {
                    edit_forumPublishTitle.setFocusable(false);
                    imgTextAdapter.setAutoFocusFirst(false);
                    setBottomVisible(false);
                }
                // Refreshes the content blocks so they pick up the auto-focus setting chosen just
                // above.
                imgTextAdapter.notifyDataSetChanged();

                // 有分类信息
                if (null == ll_classify_info.getChildAt(0)) {
                    // When no row was added, the divider is hidden and the keyboard may open at
                    // start; otherwise the keyboard starts hidden.
                    v_classify_divider.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    v_classify_divider.setVisibility(View.VISIBLE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 校验分类信息SortTypeEntity
     */
    public final boolean validateMileZa() {
        //分类信息不为空
        try {
            if (pageData.mileZaList != null && pageData.mileZaList.size() > 0) {
                // 逻辑校验不通过时继续校验其余项，最后返回结果
                boolean valid = true;
                MileZaEntity mileZaEntity = null;
                int length = pageData.mileZaList.size();
                for (int i = 0; i < length; i++) {
                    mileZaEntity = pageData.mileZaList.get(i);
                    int required = mileZaEntity.getRequired();
                    String fn = mileZaEntity.getSelect();
                    //必填校验

                    if (required == 1 && StringUtils.isEmpty(fn)) {
                        // Image entries skip this check because their value lives in getImage,
                        // which the image case below tests.
                        if (!"image".equals(mileZaEntity.getType())) {
                            Toast.makeText(mContext, mileZaEntity.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                    //逻辑校验
                    switch (mileZaEntity.getType()) {
                        case "text":
                            if (!StringUtils.isEmpty(mileZaEntity.getSelect())) {
                                int sumLength = mileZaEntity.getSelect().length();
                                if (!StringUtils.isEmpty(mileZaEntity.getMaxlength())) {
                                    // For text and textarea, maxlength is a single whole number;
                                    // for number and range it is "min,max". Example: maxlength
                                    // "20" and 25 characters fails with a toast.
                                    int max = Integer.valueOf(mileZaEntity.getMaxlength());
                                    if (sumLength > max) {
                                        Toast.makeText(mContext, mileZaEntity.getName() + "最大不能超过" + max + "个字符", Toast.LENGTH_SHORT).show();
                                        valid = false;
                                    }
                                }
                            }
                            break;
                        case "textarea":
                            if (!StringUtils.isEmpty(mileZaEntity.getSelect())) {
                                int sumLength = mileZaEntity.getSelect().length();
                                if (!StringUtils.isEmpty(mileZaEntity.getMaxlength())) {
                                    int max = Integer.valueOf(mileZaEntity.getMaxlength());
                                    if (sumLength > max) {
                                        Toast.makeText(mContext, mileZaEntity.getName() + "最大不能超过" + max + "个字符", Toast.LENGTH_SHORT).show();
                                        valid = false;
                                    }

                                }
                            }
                            break;
                        case "email":
                            if (!StringUtils.isEmpty(fn) && !ValidatorUtils.isEmail(fn)) {
                                Toast.makeText(mContext, getResources().getString(R.string.forum_message_email), Toast.LENGTH_LONG).show();
                                valid = false;
                            }
                            break;
                        case "url":
                            if (!StringUtils.isEmpty(fn) && !ValidatorUtils.isUrl(fn)) {
                                Toast.makeText(mContext, getResources().getString(R.string.forum_message_url), Toast.LENGTH_SHORT).show();
                                valid = false;
                            }
                            break;
                        case "number":
                        case "range":
                            String rangMax = "";
                            String rangMin = "";
                            try {
                                // Parsed as in addNumberItem: a missing or empty part ends up as
                                // "0", which means that side has no bound.
                                if (!StringUtils.isEmpty(mileZaEntity.getMaxlength())) {
                                    String[] rangs = mileZaEntity.getMaxlength().split(",");
                                    rangMin = rangs[0];
                                    rangMax = rangs[1];
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (StringUtils.isEmpty(rangMin)) {
                                    rangMin = "0";
                                }
                                if (StringUtils.isEmpty(rangMax)) {
                                    rangMax = "0";
                                }

                                String minNumber = rangMin;
                                String maxNumber = rangMax;

                                if (!StringUtils.isEmpty(fn)) {
                                    if ("0".equals(minNumber) && !"0".equals(maxNumber)) {
                                        //校验最大值
                                        if (StringUtils.isGreater(fn, maxNumber)) {
                                            Toast.makeText(mContext,
                                                    mileZaEntity.getName() +
                                                            getResources().getString(R.string.forum_message_range_max) + maxNumber, Toast.LENGTH_SHORT).show();
                                            valid = false;
                                        }
                                    } else if (!"0".equals(minNumber) && "0".equals(maxNumber)) {
                                        //校验最小值
                                        if (!StringUtils.isGreater(fn, minNumber)) {
                                            Toast.makeText(mContext, mileZaEntity.getName() + getResources().getString(R.string.forum_message_range_min) + minNumber, Toast.LENGTH_SHORT).show();
                                            valid = false;
                                        }
                                    } else if (!"0".equals(minNumber)) {
                                        boolean isGreaterthanMin = StringUtils.isGreater(fn, minNumber);
                                        //实数与最大值的关系,如果大于最大值，则为true
                                        boolean isGreaterMax = StringUtils.isGreater(fn, maxNumber);
                                        if (!StringUtils.isEmpty(fn) && (!isGreaterthanMin || isGreaterMax)) {
                                            Toast.makeText(mContext, mileZaEntity.getName() + "必须在最小值" + minNumber + ",最大值" + maxNumber + "之间", Toast.LENGTH_SHORT).show();
                                            valid = false;
                                        }

                                    }
                                }
                            } catch (Exception e) {

                            }
                            break;
                        case "image":
                            // A required image fails only when no file was picked, since
                            // ImageSelectAdapter's listener is what sets getImage.
                            if (required == 1 && mileZaEntity.getImage() == null) {
                                Toast.makeText(mContext, getResources().getString(R.string.forum_message_image_not_null), Toast.LENGTH_SHORT).show();
                                valid = false;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return valid;
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.forum_message_publish_fail), Toast.LENGTH_LONG).show();
            return false;
        }
        // Reached only when the list is null or empty.
        return true;
    }

    /**
     * GONE rather than INVISIBLE, so the layout reclaims the tool bar's space while it is hidden.
     */
    public final void setBottomVisible(boolean isShow) {
        if (isShow) {
            linBottom.setVisibility(View.VISIBLE);
        } else {
            linBottom.setVisibility(View.GONE);
        }
    }

    //键盘弹出时，当前输入项在最后一个可见位置或屏幕中间时滚动页面
    @Override
    public void onKeyboardShown(int height) {
        // Scrolls the outer view when the current block is the last visible row or the exact
        // middle one, and does nothing when there is only one block. Example: visible rows 2 to 4
        // with current 4 scroll by the keyboard height; rows 2 to 4 with current 3 (sum 6, even,
        // middle 3) scroll by 180; rows 2 to 5 give an odd sum, so the middle check is skipped. A
        // current position of -1 matches neither.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        try {
            if (pageData.mAddList.size() != 1) {
                if ((layoutManager.findLastVisibleItemPosition() == pageData.mCurrentPosition)) {
                    sv_root.smoothScrollBy(0, height);
                }
                if ((firstItem + lastItem) % 2 == 0) {
                    if (pageData.mCurrentPosition == (firstItem + lastItem) / 2) {
                        sv_root.smoothScrollBy(0, 180);
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onKeyboardClosed() {

    }

    /**
     * The face button toggles the emoji panel and its tint, and every tap hides the keyboard as
     * well.
     */
    public final void initFaceButton() {
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
            }
        });
        // Tapping or focusing the title closes the emoji panel; the focus part is replaced later
        // in dealwithdata.
        bindEditFocusHideFace(edit_forumPublishTitle);
    }

    /**
     * Any tap, and any focus change whether gained or lost, closes the emoji panel and resets the
     * face icon tint.
     */
    public final void bindEditFocusHideFace(EditText newEditText) {
        newEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        });
        newEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        });
    }

    /**
     * A new post starts with one empty block, while a draft brings its saved blocks. The adapter
     * is given pageData.mAddList itself and uses stable ids, and dragging the list clears focus
     * from whatever view holds it.
     */
    public final void initImageList() {
        if (!fromMyDraft) {
            NewAddImgTextEntity item = new NewAddImgTextEntity();
            pageData.mAddList.add(item);
        }
        layoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(layoutManager);
        imgTextAdapter = new NewAddImgTextAdapter(this, pageData.mAddList, publishTask, true, true, new ExplosionField(this));
        imgTextAdapter.setHasStableIds(true);
        rv_add_content.setAdapter(imgTextAdapter);
        rv_add_content.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Results and UI requests from the picker pages and the content adapter, told apart by event
     * kind.
     */
    public void onEvent(PublishFormState formState) {
        // 选择分类信息返回
        ll_classify_info.setFocusable(true);

        // The first three kinds carry picker results, using getKindId to find the display view and
        // getSortType to store the value; the remaining kinds come from the content blocks and the
        // upload side.
        if ("mu_commite".equals(formState.getEventKind())) {
            List<String> mList = formState.getImageUrls();
            List<String> mSelectList = formState.getSelectedUrls();
            selectedList.clear();
            selectedList.addAll(mList);
            TextView view = (TextView) viewsByKindId.get(formState.getKindId());
            StringBuilder sb = new StringBuilder();
            StringBuilder sb_essCode = new StringBuilder();
            // Labels and codes are joined in parallel with commas and no trailing comma: labels
            // ["A","B"] with codes ["1","2"] show "A,B" and store "1,2". The code list must be at
            // least as long as the label list.
            for (int i = 0, size = mList.size(); i < size; i++) {
                if (i == mList.size() - 1) {
                    sb.append(mList.get(i));
                    sb_essCode.append(mSelectList.get(i));
                } else {
                    sb.append(mList.get(i)).append(",");
                    sb_essCode.append(mSelectList.get(i)).append(",");
                }
            }
            view.setText(sb.toString());

            //保存选中信息
            updateClassifySelection(sb_essCode.toString(), formState.getSortType());
        } else if ("single_select".equals(formState.getEventKind())) {
            TextView view = (TextView) viewsByKindId.get(formState.getKindId());
            view.setText(formState.getTitle());
            //保存选中信息
            updateClassifySelection(formState.getSubtitle(), formState.getSortType());
        } else if ("mu_lev_select".equals(formState.getEventKind())) {
            TextView view = (TextView) viewsByKindId.get(formState.getKindId());
            view.setText(formState.getTitle());
            //保存选中信息
            updateClassifySelection(formState.getSubtitle(), formState.getSortType());
        } else if ("type_focus".equals(formState.getEventKind())) {
            try {
                // Enabled means a content block took focus: the tool bar is shown and the emoji
                // panel closed; otherwise the bar is hidden.
                if (formState.getEnabled()) {//显示
                    setBottomVisible(true);
                    if (linFace.getVisibility() == View.VISIBLE) {
                        linFace.setVisibility(View.GONE);
                        imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    }
                } else {//隐藏
                    setBottomVisible(false);
                }

                currentEditText = (PasteEditText) formState.getRootView();

                // For "type_focus", position holds the adapter position of the block that took
                // focus.
                pageData.mCurrentPosition = formState.getPosition();

            } catch (Exception e) {

            }
        } else if ("type_emoji".equals(formState.getEventKind())) {
            if (currentEditText == null) {
                return;
            }

            // The last grid position is the delete key. Example: with 21 entries, positions 0 to
            // 19 insert an emoji and position 20 removes one.
            if (formState.getPosition() + 1 != formState.getEmojiList().size()) {
                Emojicon emojicon = (Emojicon) formState.getListView().getAdapter().getItem(formState.getPosition());
                EmojiconHandler.input(currentEditText, emojicon);
            } else {
                // delete text
                EmojiconHandler.backspace(currentEditText);
            }
        } else if ("type_hide_emoji".equals(formState.getEventKind())) {

            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
        } else if ("qiniu_image_fail".equals(formState.getEventKind())) {
            // Shows a failure toast and stops the progress dialog; nothing is retried from here.
            Toast.makeText(getApplicationContext(), "发布帖子失败", Toast.LENGTH_SHORT).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else if ("TYPE_FIRST_ITEM".equals(formState.getEventKind())) {
            //FirstItem
            currentEditText = (PasteEditText) formState.getRootView();
            // Makes the first block current without changing the tool bar.
            pageData.mCurrentPosition = 0;
        }
    }

    private void initListener() {
        // Hides the keyboard before the checks, so any toast from publishForum is not covered by
        // it.
        tv_forum_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发布时先关闭键盘
                hideKeyboard();
                publishForum();
            }
        });
    }


    /**
     * Runs its checks in order, stopping at the first failure: fast repeat click, login, required
     * theme type, mandatory title, classify fields, and the declaration when a type 2 file is
     * attached. Then, if any block has text, it saves pageData as a status-1 draft, starts
     * publishTask with that id, opens the forum list unless the page came from a webview, and
     * closes. Blocks holding only images fail the text scan, and an empty block list ends with no
     * message.
     */
    public final void publishForum() {
        //防止连续快速点击
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, getResources().getString(R.string.login_first), Toast.LENGTH_SHORT).show();
            // Without a login the user is sent to LoginActivity and the form stays as it is.
            tv_forum_publish.setClickable(true);
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        //type的校验
        if (pageData.mThemeRequired == 1 && pageData.typeId == 0) {
            Toast.makeText(mContext, getResources().getString(R.string.forum_message_theme), Toast.LENGTH_SHORT).show();
            return;
        }
        if (BaseSettingUtils.getInstance().getTitleMust() == 1) {

            if (StringUtils.isEmpty(edit_forumPublishTitle.getText().toString().trim())) {
                Toast.makeText(mContext, getResources().getString(R.string.forum_title_msg), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //分类校验
        if (!validateMileZa()) {
            return;
        }
        // 版权声明校验
        if (hasVideoFile() && !declarationBarView.checkRequired()) {
            return;
        }

        if (pageData.mAddList.size() > 0) {
            for (int i = 0; i < pageData.mAddList.size(); i++) {
                if (!StringUtils.isEmpty(pageData.mAddList.get(i).getInputContent())) {
                    // The first block with text starts publishing; the returned id is kept in
                    // draftId so the task and later saves use the same draft record.
                    Long id = saveDraft(draftId, 1);
                    draftId = id;
                    publishTask.setUploadPaiTaskStart(true, id, pageData);
                    //如果不是webview跳转过来的，就跳转到帖子列表
                    if (!pageData.isWebviewPublishForum) {
                        Intent intent = new Intent(mContext, ForumPlateActivity.class);
                        // Any open ForumPlateActivity is finished first and a new one is opened
                        // with fid and forum name; FakeDataManager receives pageData with its
                        // counters set to 0.
                        ActivityStackUtils.finishActivity(ForumPlateActivity.class);
                        intent.putExtra("fid", "" + pageData.fid);
                        intent.putExtra("FNAME", "" + pageData.fname);
                        //初期化此发帖的类变量
                        FakeDataManager.getInstance().oldPublishForumPageData = pageData;
                        FakeDataManager.getInstance().publishEnter = 0;
                        FakeDataManager.getInstance().mSendStatus = 0;
                        FakeDataManager.getInstance().tid = 0;
                        startActivity(intent);
                    }
                    // 关闭该页面
                    finishActiityByPublishBtn = true;
                    finishForumPublishActivity();
                    return;
                }
            }
            Toast.makeText(mContext, "帖子内容不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Serializes the whole pageData with fastjson, stores it through DataStore under databaseId
     * with the given status, keeps the returned id in draftId and returns it as well for callers
     * that assign it themselves.
     */
    public final Long saveDraft(Long databaseId, int status) {
        NewDraftEntity newDraftEntity = DataStore.createNewDraft(databaseId, 0, JSON.toJSONString(pageData), status);
        // 草稿箱数据入库
        draftId = newDraftEntity.getDraftId();

        return newDraftEntity.getDraftId();
    }

    /**
     * Deletes the record for the current draftId.
     */
    public final void deleteDraft() {
        DataStore.deleteNewDraftByDraftId(draftId);
    }

    /**
     * 关闭发帖页面
     */
    public final void finishForumPublishActivity() {
        // Common exit path: dismisses the leave dialog, clears the shared mention lists in
        // BaseSettingUtils, opens MainTabActivity in a new task when this page is the task root
        // and the only activity, posts the webview cancel event unless publishing closed the page,
        // hides the keyboard and finishes.
        if (null != customDialog && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        // 清理@好友的数据
        BaseSettingUtils.atUidList.clear();
        BaseSettingUtils.cachedItems.clear();
        if (isRootTask && ActivityStackUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // webview跳转来的页面未通过发布按钮关闭时，发送取消事件
        if (pageData.isWebviewPublishForum && !finishActiityByPublishBtn) {
            QfH5_JumpPostThread_CancelEvent updataLessionEvent = new QfH5_JumpPostThread_CancelEvent(pageData.tag + "", pageData.functionName);
            MyApplication.getBus().post(updataLessionEvent);
        }
        hideKeyboard();
        finish();
    }

    /**
     * Shows the post tip from settings in a one-line bar, or hides the bar when the tip is empty.
     * After layout the line count is read: more than one line shows the arrow and makes a tap open
     * the full text in a dialog, while a single line makes the tap do nothing. The dialog is built
     * with create() on the first tap and reused by show() after that.
     */
    public final void setupTips() {
        final String tipStr = BaseSettingUtils.getInstance().getBbsPostTip();
        if (!StringUtils.isEmpty(tipStr)) {
            rl_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(tipStr);
            // Posted so getLineCount is read after the text has been laid out; before layout it
            // reports 0.
            tv_tips.post(new Runnable() {
                @Override
                public void run() {
                    int length = tv_tips.getLineCount();
                    if (length > 1) {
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
                public void onClick(View view) {
                    if (iv_arrow.getVisibility() == View.VISIBLE) {

                        if (null == tipsDialog) {
                            tipsDialog = new CustomViewDialog.Builder(mContext).inflateContent(R.layout.dialog_post_tips)
                                    .setCancelable(true)
                                    .setScrollableText(R.id.tv_content, tipStr)
                                    .setClickableText(R.id.tv_ok, "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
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

    //就是一个日期选择器
    public final void showDatePicker(DatePickerDialog.OnDateSetListener dateListener, TextView textview) {
        // Opens the picker at the row's current date, or today when the row is empty. The text is
        // read by position as yyyy-MM-dd, optionally followed by T and a time: characters 0 to 3
        // are the year, 5 and 6 the month, made zero-based, and 8 and 9 the day. A year of 1970 is
        // swapped for the current year minus 23, and any parse error is swallowed, so no picker
        // opens.
        String value = textview.getText().toString();
        try {

            String defaultDate = stripTimeSuffix(value);
            if (TextUtils.isEmpty(defaultDate)) {
                defaultDate = formatDate(new Date());
            }
            String yearStr = defaultDate.substring(0, 4);
            if (yearStr.equals("1970")) {
                yearStr = "" + (DateUtils.getCurrentYear() - 23);
            }
            String monthStr = defaultDate.substring(5, 7);
            String dayStr = defaultDate.substring(8, 10);
            int year = Integer.parseInt(yearStr);
            int monthOfYear = Integer.parseInt(monthStr) - 1;
            int dayOfMonth = Integer.parseInt(dayStr);

            showDatePickerDialog(textview, dateListener, year, monthOfYear, dayOfMonth);
        } catch (Exception e) {

        }
    }

    /**
     * Formats with a new SimpleDateFormat on each call in the default locale and time zone, and
     * returns an empty string if formatting throws.
     */
    public static String formatDate(Date date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns the part before the first 'T', or the input unchanged when there is no 'T'; a null
     * input makes contains throw, which is caught, so null comes back.
     */
    public static String stripTimeSuffix(String defaultDate) {
        try {
            if (defaultDate.contains("T")) {
                return defaultDate.substring(0, defaultDate.indexOf("T"));
            }
        } catch (Exception e) {

        }
        return defaultDate;
    }

    //就是一个日期选择器对话框
    public final void showDatePickerDialog(TextView textView, DatePickerDialog.OnDateSetListener dateListener, int year, int monthOfYear, int dayOfMonth) {
        // Builds and shows a stock DatePickerDialog; its listener receives the chosen values with
        // a zero-based month, which addDateItem adjusts.
        DatePickerDialog dpd = new DatePickerDialog(mContext, dateListener, year, monthOfYear, dayOfMonth);
        dpd.show();
    }

    //隐藏软键盘，只是隐藏软键盘
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    //弹出软键盘，通过设置currentEditText，弹出键盘
    public final void showSoftKeyboard() {
        // Focuses currentEditText, forces the keyboard up and closes the emoji panel; it does
        // nothing before any block has been focused, and any error is swallowed.
        try {
            if (currentEditText != null) {
                currentEditText.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(currentEditText, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Releases the keyboard helper and unregisters from the bus that init registered with.
     */
    @Override
    public void onDestroy() {
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
        hideKeyboard();
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Scans every file of every block and stops at the first one of type 2; with no blocks or no
     * files the result is false.
     */
    public final boolean hasVideoFile() {
        for (NewAddImgTextEntity entity : pageData.mAddList) {
            for (FileEntity f : entity.getImagePath()) {
                // 类型2为视频
                if (f.getType() == 2) return true;
            }
        }
        return false;
    }

    /**
     * Leaving the foreground hides the keyboard and, when the base class's isActive is false,
     * saves pageData as a status-0 draft under draftId.
     */
    @Override
    public void onStop() {
        super.onStop();
        //关闭键盘
        hideKeyboard();
        if (!isActive) {
            //保存草稿箱
            saveDraft(draftId, 0);
        }
    }

    /**
     * If the emoji panel is open on return, the keyboard hide is queued through uiHandler, so it
     * runs after this resume step has finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (linFace.getVisibility() == View.VISIBLE) {
            uiHandler.sendEmptyMessage(MSG_HIDE_KEYBROAD);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭键盘
        hideKeyboard();
    }

    /**
     * Appends files to the image list of the block at position, which must already exist.
     */
    public final void addSelectedImages(int position, int type, List<FileEntity> list) {
        pageData.mAddList.get(position).getImagePath().addAll(list);
    }

    // 切换版块后重新拉取发帖配置
    public void onEvent(ForumInitState event) {
        // Handles a forum switch: fid and then typePosition come from the event, the config is
        // fetched again, and on success the old classify rows and values are discarded and
        // applyPublishInitData rebuilds the page. fid is assigned before the request is sent, and
        // the failure callbacks have empty bodies.
        try {
            rv_themes.setFocusable(false);
            pageData.fid = event.getFid();
            ObservableTransformers.applySchedulers(ApiClient.getInstance().create(ForumService.class).publishInitRx(Integer.parseInt(pageData.fid), 0, 0)
                    .compose(new RetryOnErrorFunction(0)).compose(new ResultMapper(0)))
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int ret) {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig config) {
                            pageData.fname = config.forum_name;
                            ThemeTypeEntity theme = config.forum_type;
                            pageData.mThemeType = theme;
                            if (theme != null) {
                                List<TypesBean> list = theme.getTypes();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setRequired(pageData.mThemeType.getRequired());
                                        list.get(i).setFid(pageData.fid);
                                    }
                                }
                            }
                            pageData.typePosition = event.getTypePosition();
                            if (!StringUtils.isEmpty(pageData.fname)) {
                                publish_forum_title.setText(pageData.fname);
                            }
                            SortInfoEntity sort = config.forum_sort;
                            ThemeTypeEntity forumType = config.forum_type;
                            LogUtils.d(config.toString());
                            ForumInitEntity.DataEntity forumInitEntity = new ForumInitEntity.DataEntity();
                            forumInitEntity.setType(forumType);
                            forumInitEntity.setSort(sort);
                            forumInitEntity.setName(config.forum_name);
                            pageData.mDataEntity = forumInitEntity;
                            // 清除旧分类项的焦点监听后移除
                            for (int i = 0; i < ll_classify_info.getChildCount(); i++) {
                                // Removing a focused field moves focus away, and without clearing
                                // these listeners that move would run required and range toasts
                                // for rows that are being removed.
                                View view = (EditText) ll_classify_info.getChildAt(i).findViewById(R.id.et_num_content);
                                if (view != null) {
                                    view.setOnFocusChangeListener(null);
                                }
                            }
                            ll_classify_info.removeAllViews();
                            // sortId, mileZaList and mList are reset so that applyPublishInitData
                            // fills them only from the new config.
                            pageData.sortId = 0;
                            List<MileZaEntity> mileZaList = pageData.mileZaList;
                            if (mileZaList != null) {
                                mileZaList.clear();
                            }
                            pageData.mList.clear();
                            applyPublishInitData();
                        }
                    });
        } catch (Exception e) {
        }
    }

    //选择好友的回调
    public void onEvent(SelectContactsEvent event) {
        // Inserts picked contacts into the block at pageData.mCurrentPosition: cached items are
        // appended first, a '@' just before the cursor is removed, then each contact not yet in
        // the field's uid list becomes an '@' mention. Example: text "hi @" with the cursor at 4
        // has '@' at index 3, which is deleted before the names go in. The list is then refreshed
        // and the keyboard shown 300 ms later; any error is swallowed.
        try {
            PasteEditText editText = imgTextAdapter.getViewMap().get(pageData.mCurrentPosition);
            if (null != BaseSettingUtils.cachedItems) {
                for (ImageItem imageItem : BaseSettingUtils.cachedItems) {
                    editText.appendObject(imageItem);
                }
            }
            int start = editText.getSelectionStart();
            //删除输入的@字符
            String content = editText.getText().toString();
            // The bounds check covers a cursor at 0, where no character precedes it, and a
            // selection start of -1.
            if (start - 1 >= 0 && start - 1 < content.length() && content.charAt(start - 1) == '@') {
                editText.getText().delete(start - 1, start);
            }

            List<ContactsDetailEntity> list = event.getList();
            if (list == null) {
                return;
            }
            for (ContactsDetailEntity entity : list) {
                //确保不会多次@同一个人
                if (!editText.getAtUidList().contains(entity.getUser_id())) {
                    final ImageItem item = new ImageItem();
                    item.symbol = "@";
                    item.nickname = entity.getNickname();
                    item.userId = entity.getUser_id();
                    editText.setObject(item);
                }
            }

            imgTextAdapter.notifyDataSetChanged();
            uiHandler.postDelayed(showKeyboardTask, 300);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed keyboard show as after a contact pick, through showKeyboardTask.
     */
    public void onEvent(ShowKeyboardEvent event) {
        uiHandler.postDelayed(showKeyboardTask, 300);
    }

}
