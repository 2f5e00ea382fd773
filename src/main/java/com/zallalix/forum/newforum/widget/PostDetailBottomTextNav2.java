/*
 * Runs the bottom toolbar of a forum post editor. It inflates its layout into itself and sends
 * every button to a single onClick switch, which drives a bound RichEditor and writes into a
 * shared PublishForumPageData. Text-format state lives in bottomNav2Config: the editor's cursor
 * callbacks rebuild it, button clicks toggle it, and updateUi repaints every icon from it and from
 * the page data. The call order matters. setDataAndListener (or updateDataAndListener) must supply
 * the activity, page data and config first, because updateUi and bindWithEditor read them.
 * bindWithEditor supplies mEditor, and registerAiLauncher must run before the AI button is
 * pressed. Most buttons open another screen whose callback stores the result, calls updateUi and
 * saves the draft through the activity.
 */
package com.zallalix.forum.newforum.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.AiDeclarationActivity;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.ChooseSpecialTopicActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.My.AuthApplyListActivity;
import com.zallalix.forum.activity.My.SelectContactsActivity;
import com.zallalix.forum.newforum.activity.AddFormLinkActivity;
import com.zallalix.forum.newforum.activity.AddVotingActivity;
import com.zallalix.forum.newforum.activity.ChooseMusicActivity;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.newforum.activity.PaySettingActivity;
import com.zallalix.forum.newforum.activity.SetCoverActivity;
import com.zallalix.forum.newforum.activity.SummaryActivity;
import com.zallalix.forum.newforum.entity.AddLinkEntity;
import com.zallalix.forum.newforum.entity.BottomNav2Config;
import com.zallalix.forum.newforum.entity.ChooseColorEntity;
import com.zallalix.forum.newforum.entity.ForumPublishPageParmer;
import com.zallalix.forum.util.ArrayUtils;
import com.zallalix.forum.wedgit.dialog.SingleButtonDialog;
import com.zallalix.forum.wedgit.PayDragTipDialog;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.CameraConfig;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.TopicSearchResult;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.MusicModel;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.CameraModeUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.LogUtils;
import image.ImageCompressHelper;
import app.view.debounce.NoDoubleClickListener;
import keyboard.KeyboardHelper;
import keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;

/**
 * The view is its own click listener, so every button registered in initView, initMoreStylePop and
 * initTextStylePop reaches the one switch in onClick.
 */
public class PostDetailBottomTextNav2 extends LinearLayout implements View.OnClickListener {
    /**
     * Null until bindWithEditor runs. Every formatting, insert, undo and redo case in onClick
     * dereferences it.
     */
    public RichEditor mEditor;
    ImageView iv_bold, iv_italic, iv_yinghao, iv_unorder_list, iv_order_list;

    RelativeLayout rl_zhe_zao;
    RRelativeLayout rl_bottom_address;
    ImageView iv_h1, iv_h2, iv_h3;
    ImageView iv_choose_pic, iv_choose_video;
    ImageView iv_more;
    RTextView iv_niming;
    ImageView iv_pay_setting;
    ImageView iv_biaoqing, iv_font;
    ImageView iv_back, iv_go;
    ImageView iv_fujian;
    private boolean textStylePopShow, moreStylePopShow;
    LinearLayout ll_font_style, ll_more_style;
    public LinearLayout ll_daohang;
    ImageView iv_music, iv_sumary, iv_cover, iv_link, iv_note, iv_at,
            iv_toupiao, iv_ai, iv_hide_keyboard, iv_delete_topic, iv_choose_topic_icon;

    TextView tv_choose_address, tv_choose_topic;
    ImageView iv_delete_address, iv_dizhi_arrow;
    LinearLayout ll_bottom;
    /**
     * Mirrors the format at the editor cursor. Its style flags pick the selected or normal icon in
     * updateUi, and hasFocus decides whether the overlay rl_zhe_zao covers the toolbar.
     */
    BottomNav2Config bottomNav2Config;
    private ChatExpressionView expressionView;
    /**
     * Label read once in initData. It is used in the anonymity button text and in the anonymity
     * and pay-setting dialog wording.
     */
    String niming;
    public List<ChooseColorEntity> colors = new ArrayList<>();
    //第一次进入付费设置时自动填写摘要
    boolean isFirstGotoPaySettingActivity = true;
    //是否需要开启免费匿名效果
    boolean isCheckAnonymityFree = false;
    //默认专题 id，当前未选专题时用它打开专题选择
    int defaultSid = 0;
    /**
     * Set by setDataAndListener and updateDataAndListener. Keyboard calls, dialogs, screen
     * launches and draft saving all go through it, so clicks before either setter would fail.
     */
    NewForumPublish2Activity activity;
    private ProgressDialog mProgressDialog;
    /**
     * The next three fields hold the same objects the caller passes in, not copies. Writes here,
     * such as show_range, sid or summary, are seen by the activity through its own references.
     */
    ForumPublishPageParmer pageParmer;
    PublishForumPageData publishForumPageData;
    PublishInitConfig publishInitConfig;
    RRelativeLayout rl_choose_address;
    Context context;

    /**
     * Delegates with null attributes, so initialisation happens only in the two-argument
     * constructor.
     */
    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    /**
     * initData must come before initView, because initView writes niming into the anonymity button
     * text.
     */
    public PostDetailBottomTextNav2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Same order as the two-argument constructor: read the label, then inflate and wire the views.
     */
    public PostDetailBottomTextNav2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initView();
    }

    /**
     * bottomNav2Config is created here, before any view exists, so updateUi and onClick never see
     * it null.
     */
    private void initData() {
        niming = ConfigHelper.getAnonymous(getContext());
        bottomNav2Config = new BottomNav2Config();
    }

    /**
     * Looks up the buttons of the "more" panel and routes them to onClick. It must run after the
     * layout is inflated in initView.
     */
    private void initMoreStylePop() {
        iv_ai = findViewById(R.id.iv_ai);
        iv_at = findViewById(R.id.iv_at);
        ll_more_style = findViewById(R.id.ll_more_style);
        iv_link = findViewById(R.id.iv_link);
        iv_note = findViewById(R.id.iv_note);
        iv_cover = findViewById(R.id.iv_cover);
        iv_sumary = findViewById(R.id.iv_sumary);
        iv_toupiao = findViewById(R.id.iv_toupiao);
        iv_music = findViewById(R.id.iv_music);
        iv_fujian = findViewById(R.id.iv_fujian);
        iv_ai.setOnClickListener(this);
        iv_at.setOnClickListener(this);
        iv_link.setOnClickListener(this);
        iv_note.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        iv_sumary.setOnClickListener(this);
        iv_toupiao.setOnClickListener(this);
        iv_music.setOnClickListener(this);
        iv_fujian.setOnClickListener(this);
    }

    /**
     * Looks up the text-style panel buttons (bold, italic, quote, both list types, three heading
     * levels) and routes them to onClick.
     */
    private void initTextStylePop() {
        ll_font_style = findViewById(R.id.ll_font_style);
        iv_bold = findViewById(R.id.iv_bold);
        iv_italic = findViewById(R.id.iv_italic);
        iv_yinghao = findViewById(R.id.iv_yinghao);
        iv_unorder_list = findViewById(R.id.iv_unorder_list);
        iv_order_list = findViewById(R.id.iv_order_list);
        iv_h1 = findViewById(R.id.iv_h1);
        iv_h2 = findViewById(R.id.iv_h2);
        iv_h3 = findViewById(R.id.iv_h3);
        iv_bold.setOnClickListener(this);
        iv_italic.setOnClickListener(this);
        iv_yinghao.setOnClickListener(this);
        iv_unorder_list.setOnClickListener(this);
        iv_order_list.setOnClickListener(this);
        iv_h1.setOnClickListener(this);
        iv_h2.setOnClickListener(this);
        iv_h3.setOnClickListener(this);
    }

    /**
     * setClipChildren(false) lets child views draw outside this layout's bounds. The inflate call
     * attaches the layout to this view, so every later findViewById searches that layout.
     */
    private void initView() {
        this.setClipChildren(false);
        View.inflate(context, R.layout.post_bottom_text_nav2, this);
        rl_zhe_zao = findViewById(R.id.rl_zhe_zao);
        rl_choose_address = findViewById(R.id.rl_choose_address);
        iv_dizhi_arrow = findViewById(R.id.iv_dizhi_arrow);
        iv_niming = findViewById(R.id.iv_niming);
        iv_biaoqing = findViewById(R.id.iv_biaoqing);
        iv_hide_keyboard = findViewById(R.id.iv_hide_keyboard);
        ll_bottom = findViewById(R.id.ll_bottom);
        ll_daohang = findViewById(R.id.ll_daohang);
        iv_font = findViewById(R.id.iv_font);
        iv_choose_pic = findViewById(R.id.iv_choose_pic);
        iv_choose_topic_icon = findViewById(R.id.iv_choose_topic_icon);

        iv_choose_video = findViewById(R.id.iv_choose_video);
        tv_choose_topic = findViewById(R.id.tv_choose_topic);
        iv_delete_topic = findViewById(R.id.iv_delete_topic);
        // The video button is shown or hidden once, here, based on whether forum camera mode
        // allows video. It is not rechecked later.
        if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) {
            iv_choose_video.setVisibility(VISIBLE);
        } else {
            iv_choose_video.setVisibility(GONE);
        }
        iv_more = findViewById(R.id.iv_more);
        iv_pay_setting = findViewById(R.id.iv_pay_setting);
        iv_back = findViewById(R.id.iv_back);
        iv_go = findViewById(R.id.iv_go);
        expressionView = findViewById(R.id.expression_view);
        iv_delete_address = findViewById(R.id.iv_delete_address);

        tv_choose_address = findViewById(R.id.tv_choose_address);
        tv_choose_address.setOnClickListener(this);
        iv_choose_pic.setOnClickListener(this);
        iv_font.setOnClickListener(this);
        iv_biaoqing.setOnClickListener(this);
        iv_go.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        iv_choose_video.setOnClickListener(this);
        iv_hide_keyboard.setOnClickListener(this);
        iv_delete_address.setOnClickListener(this);
        rl_zhe_zao.setOnClickListener(this);
        iv_niming.setOnClickListener(this);
        iv_pay_setting.setOnClickListener(this);
        // Button text is the configured label followed by a fixed suffix. updateUi only changes
        // its icon and enabled state, never this text.
        iv_niming.setText(niming + "发布");
        rl_bottom_address = findViewById(R.id.rl_bottom_address);
        // Both panel initialisers run last, after the shared views and listeners above are set up.
        initMoreStylePop();
        initTextStylePop();
    }

    /**
     * Before a block-style button applies its own style, this calls the editor command once more
     * for each block style currently flagged. For example, if isH1 is true when iv_h2 is clicked,
     * setHeading(1) runs here, and then setHeading(2) runs in the iv_h2 case. Bold and italic are
     * not touched.
     */
    private void resetHasSelectStyle() {
        if (bottomNav2Config.isOrderedlist) {
            mEditor.setNumbers();
        }
        if (bottomNav2Config.isUnorderedlist) {
            mEditor.setBullets();
        }
        if (bottomNav2Config.isQuote) {
            mEditor.setQuota();
        }
        if (bottomNav2Config.isH1) {
            mEditor.setHeading(1);
        }
        if (bottomNav2Config.isH2) {
            mEditor.setHeading(2);
        }
        if (bottomNav2Config.isH3) {
            mEditor.setHeading(3);
        }
    }

    /**
     * The confirm listener set here is the only place in this dialog that moves show_range back to
     * "0". After it does, both this toolbar and the activity repaint.
     */
    private void showCancelNiMingDialog() {
        final SingleButtonDialog customOneButtonDialog = SingleButtonDialog.create(activity);
        // The text warns that the anonymity fee is not refunded when the post is switched back
        // from anonymous.
        customOneButtonDialog.setContentText("取消" + niming + "将不退还" + niming + "费用，请慎重考虑！");
        customOneButtonDialog.show();
        customOneButtonDialog.setOnConfirmClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                publishForumPageData.show_range = "0";
                customOneButtonDialog.dismiss();
                updateUi();
                activity.updataUi();
            }
        });
    }

    /**
     * Switches the post to anonymous (show_range "3"). An explanatory dialog is shown the first
     * time only, and the switch happens when its button is confirmed.
     */
    private void showNiMingDialog() {
        String needCash = "";
        String feeSentence = "";
        // Takes need_cash from the show_range entry of type "3". If several match, the last one
        // wins. An empty value leaves feeSentence empty, so the dialog omits the fee.
        for(ShowRangeBean showRangeBean:publishInitConfig.show_range) {
            if(showRangeBean.type.equals("3")) {
                needCash = showRangeBean.need_cash;
            }
        }
        if (!StringUtils.isEmpty(needCash)) {
            feeSentence = "本版" + niming + needCash + "，";
        }
        // Once the preference flag is true, the switch happens at once without any dialog.
        if (PreferenceHelper.getInstance().getBoolean("has_show_niming", false)) {
            publishForumPageData.show_range = "3";
            updateUi();
            activity.updataUi();
        } else {
            final SingleButtonDialog customOneButtonDialog = SingleButtonDialog.create(activity);
            customOneButtonDialog.setContentText(feeSentence + niming + "后，内容所有人可见，但无法接受打赏，" + niming + "不代表可以随意攻击，造谣他人，请友善发言。");
            customOneButtonDialog.show();
            // The flag is stored when the dialog is shown, not when it is confirmed. A dialog
            // closed without confirming still stops it from appearing again.
            PreferenceHelper.getInstance().putBoolean("has_show_niming", true);
            customOneButtonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    publishForumPageData.show_range = "3";
                    customOneButtonDialog.dismiss();
                    updateUi();
                    activity.updataUi();
                }
            });
        }
    }

    /**
     * Fits the address and topic labels into one row. Both texts are measured at 12sp. The allowed
     * width is the screen width minus 122dp minus the anonymity button's current width. Example:
     * screen 1080px, 122dp at density 3 = 366px, button 200px, so allowed 514px. Text widths of
     * 300 + 280 = 580 exceed that, so each label is capped at 257px. Otherwise both labels go back
     * to wrap_content with a 360dp cap.
     */
    private void updateMaxWidth(NewForumPublish2Activity activity2) {
        LogUtils.d("fontScale"+context.getResources().getDisplayMetrics().scaledDensity);
        Paint addressPaint = new Paint();
        addressPaint.setTextSize(DensityUtils.sp2px(activity2,12));
        float tv_choose_addressWidth = addressPaint.measureText(tv_choose_address.getText().toString());
        Paint topicPaint = new Paint();
        topicPaint.setTextSize(DensityUtils.sp2px(activity2,12));
        float tv_choose_topicWidth = topicPaint.measureText(tv_choose_topic.getText().toString());
        // getWidth is 0 before the first layout pass, which widens the allowance in that case.
        int iv_nimingWidth = iv_niming.getWidth();
        int allow_width = DensityUtils.getScreenWidth(activity2) - DensityUtils.dp2px(activity2,122)-iv_nimingWidth;
        LogUtils.d("iv_nimingWidth"+iv_nimingWidth);
        LogUtils.d("允许总宽度"+allow_width);
        LogUtils.d("tv_choose_addressWidth"+tv_choose_addressWidth);
        LogUtils.d("tv_choose_topicWidth"+tv_choose_topicWidth);
        // Each label gets half of the allowance, even if one text is short.
        if(tv_choose_addressWidth+tv_choose_topicWidth>allow_width) {
            tv_choose_address.setMaxWidth(allow_width/2);
            tv_choose_topic.setMaxWidth(allow_width/2);
        }else {
            ViewGroup.LayoutParams params = tv_choose_address.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_choose_address.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = tv_choose_topic.getLayoutParams();
            params2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_choose_topic.setLayoutParams(params2);
            tv_choose_address.setMaxWidth(DensityUtils.dp2px(activity2,360));
            tv_choose_topic.setMaxWidth(DensityUtils.dp2px(activity2,360));
        }
    }

    /**
     * Stores the editor and listens for cursor format changes. Because it reads
     * publishForumPageData.attaches, it must run after setDataAndListener.
     */
    public void bindWithEditor(final RichEditor mEditor) {
        this.mEditor = mEditor;
        mEditor.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {

            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                LogUtils.d("光标对应状态获取" + text);
                // Flags are only ever set to true in the loop below, so any clearing of the
                // previous position's flags comes from resetDate.
                if (bottomNav2Config != null) {
                    bottomNav2Config.resetDate();
                }
                for (RichEditor.Type type : types) {
                    if (type == RichEditor.Type.BOLD) {
                        bottomNav2Config.isBold = true;
                    }
                    if (type == RichEditor.Type.ITALIC) {
                        bottomNav2Config.isItlia = true;
                    }
                    if (type == RichEditor.Type.FORMATQUOTA) {
                        bottomNav2Config.isQuote = true;
                    }
                    if (type == RichEditor.Type.UNORDEREDLIST) {
                        bottomNav2Config.isUnorderedlist = true;
                    }
                    if (type == RichEditor.Type.ORDEREDLIST) {
                        bottomNav2Config.isOrderedlist = true;
                    }
                    if (type == RichEditor.Type.H1) {
                        bottomNav2Config.isH1 = true;
                    }
                    if (type == RichEditor.Type.H2) {
                        bottomNav2Config.isH2 = true;
                    }
                    if (type == RichEditor.Type.H3) {
                        bottomNav2Config.isH3 = true;
                    }
                    //焦点对准的非编辑区域的时候
                    if (type == RichEditor.Type.NONEDITABLE) {
                        bottomNav2Config.hasFocus = false;
                    }
                }
                updateUi();
            }
        });
        // Gives the editor the cover attachments already stored in the page data. The cover case
        // in onClick updates the same list later.
        mEditor.setCommonAttachEntities(publishForumPageData.attaches);
        mEditor.setMoveListener(new RichEditor.OnUpDownMoveListener() {
            @Override
            public void move() {
            }
        });
    }

    /**
     * Starts a chat with the site admin from the top activity on the stack, not from
     * this.activity. It does nothing when the admin uid is 0 or less. The uid is passed as a
     * string extra.
     */
    public void chatAdmin() {
        final Activity ac = ActivityStackUtils.getTopActivity();
        int adminUid = BaseSettingUtils.getInstance().getAdminUid();
        if (adminUid > 0) {
            Intent intent = new Intent(ac, ChatActivity.class);
            intent.putExtra("uid", "" + adminUid);
            intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdminUsername());
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdminIcon());
            ac.startActivity(intent);
        }
    }

    /**
     * Sets up the topic chip. It is hidden when entry source is 3, when there is no subject
     * config, or when subject.show is 0, and in that case no click listeners are installed. A
     * subject id of 0 shows a grey "专题" placeholder. Any other id preselects that topic, writing
     * it into both sid and defaultSid.
     */
    public void dealWithSpecialTopic(NewForumPublish2Activity activity, PublishForumPageData publishForumPageData, PublishInitConfig publishInitConfig, ForumPublishPageParmer pageParmer) {
        // Example: forumPublishEnterFrom 3 hides the chip even when a default subject exists.
        if (pageParmer.forumPublishEnterFrom == 3 || publishInitConfig.subject == null || publishInitConfig.subject.show == 0) {
            tv_choose_topic.setVisibility(GONE);
            iv_choose_topic_icon.setVisibility(GONE);
            iv_delete_topic.setVisibility(GONE);
        } else {
            //是否有默认专题
            if (publishInitConfig.subject.id == 0) {
                tv_choose_topic.setVisibility(VISIBLE);
                tv_choose_topic.setText("专题");
                tv_choose_topic.setTextColor(Color.parseColor("#878FA4"));
                iv_choose_topic_icon.setVisibility(VISIBLE);
                iv_choose_topic_icon.setImageResource(R.mipmap.zhuanti);
                iv_delete_topic.setVisibility(GONE);
            } else {
                publishForumPageData.sid = publishInitConfig.subject.id;
                defaultSid = publishInitConfig.subject.id;
                tv_choose_topic.setVisibility(VISIBLE);
                iv_choose_topic_icon.setVisibility(VISIBLE);
                tv_choose_topic.setText(publishInitConfig.subject.name);
                tv_choose_topic.setTextColor(Color.parseColor("#4B8DFF"));
                iv_delete_topic.setVisibility(VISIBLE);
                iv_choose_topic_icon.setImageResource(R.mipmap.zhuanti_selected);
            }
            // The listeners capture the activity and publishForumPageData parameters, which shadow
            // the fields. They keep writing to the objects passed here even if the fields are
            // later replaced.
            tv_choose_topic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // After the topic is deleted (sid 0), the chooser opens on the default topic
                    // in defaultSid instead of on nothing.
                    int tempTopicId = publishForumPageData.sid;
                    if (publishForumPageData.sid == 0) tempTopicId = defaultSid;
                    // The chooser's result becomes the selected topic: sid, title and blue styling
                    // are set, the delete icon appears, and the row widths are recomputed because
                    // the label text changed.
                    ChooseSpecialTopicActivity.naveToActivity(activity, tempTopicId, new GetDataListener<TopicSearchResult>() {
                        @Override
                        public void getData(TopicSearchResult data) {
                            publishForumPageData.sid = data.getId();
                            tv_choose_topic.setVisibility(VISIBLE);
                            iv_choose_topic_icon.setVisibility(VISIBLE);
                            tv_choose_topic.setText(data.getTitle());
                            tv_choose_topic.setTextColor(Color.parseColor("#4B8DFF"));
                            iv_delete_topic.setVisibility(VISIBLE);
                            iv_choose_topic_icon.setImageResource(R.mipmap.zhuanti_selected);
                            updateMaxWidth(activity);
                        }
                    });
                }
            });
            iv_delete_topic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Only the current choice is reset. defaultSid keeps the default for the next
                    // time the chooser opens.
                    publishForumPageData.sid = 0;
                    tv_choose_topic.setVisibility(VISIBLE);
                    iv_choose_topic_icon.setVisibility(VISIBLE);
                    tv_choose_topic.setText("专题");
                    tv_choose_topic.setTextColor(Color.parseColor("#878FA4"));
                    iv_choose_topic_icon.setImageResource(R.mipmap.zhuanti);
                    iv_delete_topic.setVisibility(GONE);
                    // Widths are recomputed because the label went back to the shorter placeholder
                    // text.
                    updateMaxWidth(activity);
                }
            });
        }
    }

    public VoteChangeListener getVoteChangeListener() {
        return voteChangeListener;
    }

    /**
     * Hides only the emoji panel. The hide-keyboard button and the soft keyboard are left as they
     * are.
     */
    public void hideExpressionView() {
        expressionView.setVisibility(GONE);
    }


    /**
     * Inserts video JSON straight into the editor, the same way the video picker callback in
     * onClick does for each file.
     */
    public void insertVideo(String s) {
        mEditor.insertVideo(s);
    }

    /**
     * show_range "3" marks an anonymous post throughout this class.
     */
    public boolean isAnonymity() {
        return publishForumPageData.show_range.equals("3");
    }

    /**
     * INVISIBLE keeps the button's space in the row, so the toolbar layout does not shift when the
     * keyboard hides.
     */
    public void keyBoardHidden() {
        iv_hide_keyboard.setVisibility(INVISIBLE);
    }

    public void keyBoardShow() {
        iv_hide_keyboard.setVisibility(VISIBLE);
    }


    /**
     * Handles every toolbar button. After the switch, updateUi repaints all icons. The only
     * exceptions are the anonymity and pay-setting refusals, which return early. Screens launched
     * here answer later through callbacks, so those callbacks repaint again on their own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Bold and italic are inline toggles. The flag is flipped locally and the editor
            // command runs without resetHasSelectStyle, so they combine with block styles.
            case R.id.iv_bold:
                bottomNav2Config.isBold = !bottomNav2Config.isBold;
                mEditor.setBold();
                break;
            case R.id.italic:
                bottomNav2Config.isItlia = !bottomNav2Config.isItlia;
                mEditor.setItalic();
                break;
            case R.id.iv_italic:
                bottomNav2Config.isItlia = !bottomNav2Config.isItlia;
                mEditor.setItalic();
                break;
            // Image picking runs in mode 0 with upload enabled and no recording. Compression
            // quality comes from the forum compress-rate setting. The keyboard is hidden first and
            // brought back by cancel or by a successful result.
            case R.id.iv_choose_pic:
                KeyboardUtils.hideSoftInput(activity);
                PictureSelector.obtain().setMode(0).
                        setNeedUpload(true).setRecordEnabled(false).
                        setDialogTip(QfConstant.Publish.DialogTip.FORUM).
                        setScene(QfConstant.Publish.Scene.FORUM).setCustomTag(QfConstant.Publish.Tag.FORUM).
                        setQuality(ImageCompressHelper.parseQuality(BaseSettingUtils.getInstance().getForumCompressRate())).
                        setCancelListener(new PictureSelector.CancelListener() {
                    @Override
                    public void cancel() {
                        showKeyBoard();
                    }
                }).select(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        //开启后台队列，更改数据
                        for (FileEntity media : result) {
                            activity.backgroundPublishTask.addEveryUploadFileTask(media);
                            publishForumPageData.uploadFiles.add(media);
                        }
                        // All picked images go to the editor in one insertAllImages call. Host is
                        // empty and the name is the local compressed path. A thumbnail is set only
                        // for files marked as needing the original.
                        JSONArray imageUrlList = new JSONArray();
                        for (FileEntity media : result) {
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = media.getWidth();
                            fileResponse.h = media.getHeight();
                            fileResponse.host = "";
                            fileResponse.name = media.getCompressPath();
                            if (media.isNeedOrignal()) {
                                fileResponse.thumbnail = media.getCompressPath();
                            }
                            imageUrlList.add(fileResponse);
                        }
                        mEditor.insertAllImages(imageUrlList.toJSONString());
                        DebugLogger.getInstance().log("发帖页面拿到图片数据");
                        showKeyBoard();
                    }
                });
                // Both style panels are closed as soon as the picker opens, without waiting for a
                // result.
                ll_more_style.setVisibility(View.GONE);
                ll_font_style.setVisibility(View.GONE);
                break;
            // Closes the keyboard and the emoji panel together, and hides this button until the
            // keyboard shows again.
            case R.id.iv_hide_keyboard:
                KeyboardUtils.hideSoftInput(activity);
                expressionView.setVisibility(View.GONE);
                iv_hide_keyboard.setVisibility(View.INVISIBLE);
                break;
            // Video picking runs in mode 1 with the album hidden and the picker's own upload off.
            // Files still join the background upload queue in the callback.
            case R.id.iv_choose_video:
                KeyboardUtils.hideSoftInput(activity);
                PictureSelector.obtain().setMode(1).setShowAlbum(false).setCancelListener(new PictureSelector.CancelListener() {
                    @Override
                    public void cancel() {
                        showKeyBoard();
                    }
                }).
                        setDialogTip(QfConstant.Publish.DialogTip.FORUM).
                        setScene(QfConstant.Publish.Scene.FORUM).setCustomTag(QfConstant.Publish.Tag.FORUM).
                        setNeedUpload(false).select(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        //开启后台队列，更改数据
                        for (FileEntity media : result) {
                            activity.backgroundPublishTask.addEveryUploadFileTask(media);
                            publishForumPageData.uploadFiles.add(media);
                        }
                        // Unlike images, each video is inserted separately. Both the poster and
                        // the name are set to the cover image path.
                        for (FileEntity media : result) {
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = media.getWidth();
                            fileResponse.h = media.getHeight();
                            fileResponse.host = "";
                            fileResponse.poster = media.getCoverImage();
                            fileResponse.name = media.getCoverImage();
                            String jsonString = JSON.toJSON(fileResponse).toString();
                            mEditor.insertVideo(jsonString);
                        }
                        DebugLogger.getInstance().log("发帖页面拿到视频数据");
                        showKeyBoard();
                    }
                });
                ll_more_style.setVisibility(View.GONE);
                ll_font_style.setVisibility(View.GONE);
                break;
            // Toggles the font panel. Opening is posted 200 ms later, while closing is immediate.
            // The more panel is closed at once either way, so only one panel stays open.
            case R.id.iv_font:
                if (ll_font_style.getVisibility() == View.VISIBLE) {
                    ll_font_style.setVisibility(View.GONE);
                } else {
                    ll_font_style.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_font_style.setVisibility(View.VISIBLE);
                        }
                    }, 200);

                }
                ll_more_style.setVisibility(View.GONE);
                break;
            // With the emoji panel open, a press closes it and brings the keyboard back. The
            // hide-keyboard button is hidden only if no keyboard was active within the check. With
            // the panel closed, an active keyboard delays the panel by 300 ms; otherwise it
            // appears at once.
            case R.id.iv_biaoqing:
                if (expressionView.getVisibility() == View.VISIBLE) {
                    if (!KeyboardUtils.isSoftInputActive(activity, 200)) {
                        iv_hide_keyboard.setVisibility(INVISIBLE);
                    }
                    expressionView.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(activity);
                } else {
                    if (KeyboardUtils.isSoftInputActive(activity, 200)) {
                        KeyboardUtils.showSoftInput(activity.getmEditor());
                        // 延迟显示表情栏
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                expressionView.setVisibility(View.VISIBLE);
                                iv_hide_keyboard.setVisibility(VISIBLE);
                            }
                        }, 300);
                    } else {
                        expressionView.setVisibility(View.VISIBLE);
                        iv_hide_keyboard.setVisibility(VISIBLE);
                    }
                }
                ll_more_style.setVisibility(View.GONE);
                ll_font_style.setVisibility(View.GONE);
                break;
            // Toggles the more panel with the same 200 ms delayed opening as the font panel, and
            // closes the font panel immediately.
            case R.id.iv_more:
                if (ll_more_style.getVisibility() == View.VISIBLE) {
                    ll_more_style.setVisibility(View.GONE);
                } else {
                    ll_more_style.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_more_style.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
                ll_font_style.setVisibility(View.GONE);
                break;
            // Undo and redo go to the editor and close both panels. Format flags update on the
            // editor's next cursor callback.
            case R.id.iv_back:
                mEditor.undo();
                ll_more_style.setVisibility(View.GONE);
                ll_font_style.setVisibility(View.GONE);
                break;
            case R.id.iv_go:
                mEditor.redo();
                ll_more_style.setVisibility(View.GONE);
                ll_font_style.setVisibility(View.GONE);
                break;
            // Opens place selection centred on the stored coordinates. The callback stores the
            // coordinates and name and saves the draft. When the name equals "显示位置", the address
            // is stored empty, so updateUi shows the "您在哪里?" prompt and hides the delete icon.
            case R.id.tv_choose_address:
                MapLauncher.startPoiSelection(getContext(), publishForumPageData.latitude, publishForumPageData.longitude, QfConstant.Publish.Location.FORUM, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        if("显示位置".equals(data.poi_name)){
                            publishForumPageData.address = "";
                        }else{
                            publishForumPageData.address = data.poi_name;
                        }
                        // updateUi replaces the label set just above with the stored address, or
                        // with the prompt when the address is empty.
                        updateUi();
                        activity.updateOrInsertMyDraft();
                        updateMaxWidth(activity);
                    }
                });
                break;
            // items_data index 1 holds the vote, so size > 1 means a vote exists. Editing it
            // passes that entry: a null result removes it and any other result replaces it.
            // Otherwise a new type 3 item is created and appended. Example: [content] becomes
            // [content, vote], size 2, and updateUi marks the vote icon as selected.
            case R.id.iv_toupiao:
                if (publishForumPageData.items_data.size() > 1) {
                    KeyboardUtils.hideSoftInput(activity);
                    AddVotingActivity.Instance.navToActivity(activity, true, true, publishForumPageData.items_data.get(1), new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            if (data == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, data);
                            }
                            // Any vote change also notifies the registered listener with the whole
                            // page data, if one is set.
                            if (voteChangeListener != null) {
                                voteChangeListener.change(publishForumPageData);
                            }
                            updateUi();
                            activity.updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(activity);
                        }
                    });
                } else {
                    ForumItemEntity switchPollBtnParam = new ForumItemEntity();
                    switchPollBtnParam.setType(3);
                    KeyboardUtils.hideSoftInput(activity);
                    AddVotingActivity.Instance.navToActivity(activity, false, false, switchPollBtnParam, new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            publishForumPageData.items_data.add(data);
                            if (voteChangeListener != null) {
                                voteChangeListener.change(publishForumPageData);
                            }
                            updateUi();
                            activity.updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(activity);
                        }
                    });
                }
                ll_more_style.setVisibility(View.GONE);
                break;
            // The editor returns its image list asynchronously as JSON. An empty string becomes an
            // empty list. The cover screen's result sets attaches and show_type, pushes the
            // attaches back into the editor and saves the draft. The panel closes inside the
            // callback, after the editor answers.
            case R.id.iv_cover:
                mEditor.getAllImageList(new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        List<CommonAttachEntity> commonAttachEntities;
                        if (StringUtils.isEmpty(value)) {
                            commonAttachEntities = new ArrayList<>();
                        } else {
                            commonAttachEntities = JSON.parseArray(value, CommonAttachEntity.class);
                        }
                        KeyboardUtils.hideSoftInput(activity);
                        SetCoverActivity.navToActivity(activity, commonAttachEntities, publishForumPageData, (attaches2, show_type) -> {
                            publishForumPageData.attaches = attaches2;
                            publishForumPageData.show_type = show_type;
                            mEditor.setCommonAttachEntities(attaches2);
                            activity.updateOrInsertMyDraft();
                        });
                        ll_more_style.setVisibility(View.GONE);
                    }
                });
                break;
            // Opens the link form empty. If the result has no description, the URL itself is used
            // as the visible link text.
            case R.id.iv_link:
                KeyboardUtils.hideSoftInput(activity);
                AddFormLinkActivity.navToActivity(context, null, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        if (StringUtils.isEmpty(data.introduce)) {
                            mEditor.insertLink(data.url, data.url);
                        } else {
                            mEditor.insertLink(data.url, data.introduce);
                        }
                        updateUi();
                    }
                });
                ll_more_style.setVisibility(View.GONE);
                break;
            // The boolean tells the summary screen whether a summary already exists. The result
            // replaces the summary, including with an empty value, and the draft is saved.
            case R.id.iv_sumary:
                KeyboardUtils.hideSoftInput(activity);
                SummaryActivity.Instance.navToActivity(activity, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, new GetDataListener<String>() {
                    @Override
                    public void getData(String data) {
                        publishForumPageData.summary = data;
                        updateUi();
                        activity.updateOrInsertMyDraft();
                    }
                });
                ll_more_style.setVisibility(View.GONE);
                break;
            // The two static lists are cleared first, so selection state from an earlier contact
            // pick does not carry into this one.
            case R.id.iv_at:
                KeyboardUtils.hideSoftInput(activity);
                BaseSettingUtils.integerList.clear();
                BaseSettingUtils.cachedItems.clear();
                SelectContactsActivity.navToActivityFromForum(activity, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> entityList) {
                        // A null list means nothing was chosen. Nothing is inserted and the
                        // keyboard is not reopened.
                        if (entityList == null) {
                            return;
                        }
                        for (ContactsDetailEntity entity : entityList) {
                            // Each contact is inserted as a mention built from its user id, turned
                            // into a string, and its nickname.
                            mEditor.insertAt("" + entity.getUser_id(), entity.getNickname());
                        }
                        showKeyBoard();
                    }
                });
                ll_more_style.setVisibility(View.GONE);
                break;
            // Launches through aiLauncher, so registerAiLauncher must have run first. The current
            // mark_id is passed in, and the result arrives in that launcher's callback.
            case R.id.iv_ai:
                Intent intent = new Intent(activity, AiDeclarationActivity.class);
                intent.putExtra("ai_declaration_id", publishForumPageData.mark_id);
                aiLauncher.launch(intent);
                break;
            case R.id.iv_note:
                mEditor.insertLine();
                ll_more_style.setVisibility(View.GONE);
                break;
            case R.id.iv_music:
                KeyboardUtils.hideSoftInput(activity);
                boolean ishas = (publishForumPageData.music != null && !StringUtils.isEmpty(publishForumPageData.music.url));
                ChooseMusicActivity.Instance.navToActivity(activity, ishas, publishForumPageData.music, Position.FORUM, new GetDataListener<SongEntity>() {
                    @Override
                    public void getData(SongEntity data) {
                        if (publishForumPageData.music == null) {
                            publishForumPageData.music = new MusicModel();
                        }
                        publishForumPageData.music.url = data.getFileUrl();
                        publishForumPageData.music.name = data.getFileName();
                        updateUi();
                        activity.updateOrInsertMyDraft();
                    }
                });
                ll_more_style.setVisibility(View.GONE);
                break;
            // Block-style buttons share one pattern: re-apply the current block style, toggle this
            // flag, run the editor command only when switching on, and clear the other block
            // flags. Example: isQuote true and isOrderedlist false means setQuota, then
            // setNumbers, and the result is only isOrderedlist true.
            case R.id.iv_order_list:
                resetHasSelectStyle();
                if (bottomNav2Config.isOrderedlist) {
                    bottomNav2Config.isOrderedlist = false;
                } else {
                    bottomNav2Config.isOrderedlist = true;
                    mEditor.setNumbers();
                }
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // With attachments present, the activity's file popup is shown. Otherwise the system
            // picker opens for any openable file type, and its result returns to the activity with
            // request code 1111.
            case R.id.iv_fujian:
                if (publishForumPageData.fujianFiles.size() > 0) {
                    activity.showFliePopup();
                    KeyboardUtils.hideSoftInput(activity);
                    ll_more_style.setVisibility(View.GONE);
                } else {
                    Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent3.setType("*/*");//设置类型
                    intent3.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.startActivityForResult(intent3, 1111);
                    ll_more_style.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(activity);
                }
                break;
            // Same pattern as the ordered list, with setBullets as the command.
            case R.id.iv_unorder_list:
                resetHasSelectStyle();
                if (bottomNav2Config.isUnorderedlist) {
                    bottomNav2Config.isUnorderedlist = false;
                } else {
                    bottomNav2Config.isUnorderedlist = true;
                    mEditor.setBullets();
                }
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isOrderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // Same pattern for quote. Quote is cleared by every list and heading button too.
            case R.id.iv_yinghao:
                resetHasSelectStyle();
                if (bottomNav2Config.isQuote) {
                    bottomNav2Config.isQuote = false;
                } else {
                    bottomNav2Config.isQuote = true;
                    mEditor.setQuota();
                }
                bottomNav2Config.isOrderedlist = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // The three heading buttons follow the same pattern. Only the pressed level can stay
            // set, so at most one of H1 to H3 is true after any of these clicks.
            case R.id.iv_h1:
                resetHasSelectStyle();
                if (bottomNav2Config.isH1) {
                    bottomNav2Config.isH1 = false;
                } else {
                    bottomNav2Config.isH1 = true;
                    mEditor.setHeading(1);
                }
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_h2:
                resetHasSelectStyle();
                if (bottomNav2Config.isH2) {
                    bottomNav2Config.isH2 = false;
                } else {
                    bottomNav2Config.isH2 = true;
                    mEditor.setHeading(2);
                }
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH3 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_h3:
                resetHasSelectStyle();
                if (bottomNav2Config.isH3) {
                    bottomNav2Config.isH3 = false;
                } else {
                    bottomNav2Config.isH3 = true;
                    mEditor.setHeading(3);
                }
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            // Clears address and coordinates and saves the draft. The label and delete icon are
            // reset by the updateUi call at the end of onClick.
            case R.id.iv_delete_address:
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                activity.updateOrInsertMyDraft();
                updateMaxWidth(activity);
                break;
            // Paid posts (fee > 0) cannot become anonymous, and this returns before the final
            // updateUi. For entry sources 7 and 3, leaving anonymity needs the cancel dialog and
            // entering it is immediate. Elsewhere it is the other way round: entering goes through
            // showNiMingDialog and leaving is immediate.
            case R.id.iv_niming:
                if (!publishForumPageData.show_range.equals("3") && publishForumPageData.pay_read_fee > 0) {
                    Toast.makeText(activity, "知识付费不支持匿名发布", Toast.LENGTH_SHORT).show();
                    return;
                } else if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
                    if (publishForumPageData.show_range.equals("3")) {
                        // When the keyboard is active it is hidden first, and the dialog opens 300
                        // ms later. The same is done in the other branch below.
                        if (KeyboardUtils.isSoftInputActive(activity, 200)) {
                            KeyboardUtils.hideSoftInput(activity);
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCancelNiMingDialog();
                                }
                            }, 300);
                        } else {
                            showCancelNiMingDialog();
                        }
                    } else {
                        publishForumPageData.show_range = "3";
                        updateUi();
                        activity.updataUi();
                    }
                } else {
                    if (publishForumPageData.show_range.equals("3")) {
                        publishForumPageData.show_range = "0";
                        updateUi();
                        activity.updataUi();
                    } else {
                        if (KeyboardUtils.isSoftInputActive(activity, 200)) {
                            KeyboardUtils.hideSoftInput(activity);
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNiMingDialog();
                                }
                            }, 300);
                        } else {
                            showNiMingDialog();
                        }
                    }
                }
                break;
            // open == 2 with allow == 1 opens pay settings, unless the post is anonymous. allow
            // other than 1 offers a request path instead. open == 1 is handled by the separate
            // block further down.
            case R.id.iv_pay_setting:
                if (publishInitConfig.pay_read.getOpen() == 2) {
                    if(publishInitConfig.pay_read.getAllow() == 1) {
                        //付费规则判断，拦截
                        if (publishForumPageData.show_range.equals("3")) {
                            Toast.makeText(activity, niming + "发布不支持付费发布", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            //自动填写摘要信息，只在第一次进入时填入摘要
                            if (isFirstGotoPaySettingActivity) {
                                //判断是否有item
                                if (publishForumPageData.items_data.size() > 0) {
                                    if (!StringUtils.isEmpty(publishForumPageData.items_data.get(0).contentWithOutHtml)) {
                                        if (pageParmer.forumPublishEnterFrom != 3) {
                                            String stringIgnoreImg = publishForumPageData.items_data.get(0).contentWithOutHtml.replace("[图片]", "");
                                            stringIgnoreImg = stringIgnoreImg.replace("[视频]", "");
                                            if (stringIgnoreImg.length() >= 120) {
                                                publishForumPageData.summary = stringIgnoreImg.substring(0, 120);
                                            } else {
                                                publishForumPageData.summary = stringIgnoreImg;
                                            }
                                            // The first-visit flag clears only when some text
                                            // remained after stripping, so an empty result is
                                            // retried on the next visit.
                                            if (stringIgnoreImg.length() > 0) {
                                                isFirstGotoPaySettingActivity = false;
                                            }
                                        }
                                    }
                                }
                            }
                            // target_id > 0 is passed as a boolean. The callback stores the
                            // summary and fee, and pay_read_enable becomes 1 exactly when the fee
                            // is above 0.
                            PaySettingActivity.navToActivity(activity, publishForumPageData.summary, publishForumPageData.pay_read_fee, publishForumPageData.target_id > 0 ? true : false, new PaySettingActivity.DataCallBack() {
                                @Override
                                public void getData(String summary, float moeny) {
                                    publishForumPageData.summary = summary;
                                    publishForumPageData.pay_read_fee = moeny;
                                    if (moeny > 0) {
                                        publishForumPageData.pay_read_enable = 1;
                                    } else {
                                        publishForumPageData.pay_read_enable = 0;
                                    }
                                    //更新付费信息-- UI
                                    updateUi();
                                }
                            });
                        }
                    }else{
                        final Custom2btnDialog phoneDialog = new Custom2btnDialog(activity);
                        String values = "本功能特定用户可使用，查阅者需支付发布者设置的相关费用后，隐藏内容可见。发布者可从中获得一定收益，请保证内容质量。";
                        phoneDialog.showInfo(values, "去申请", "取消");
                        phoneDialog.confirmButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneDialog.dismiss();
                                // group_exists == 1 opens the permission application list for
                                // "post_pay_publish". Otherwise the user is sent to chat with the
                                // admin.
                                if(publishInitConfig.pay_read.getGroup_exists()==1) {
                                    Intent submit = new Intent(activity, AuthApplyListActivity.class);
                                    submit.putExtra("permission", "post_pay_publish");
                                    activity.startActivity(submit);
                                }else {
                                    chatAdmin();
                                }
                            }
                        });
                        phoneDialog.cancelButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneDialog.dismiss();
                            }
                        });
                    }
                }
                // This is a separate if, but open cannot be both 2 and 1, so at most one of the
                // two blocks runs per click.
                if(publishInitConfig.pay_read.getOpen() == 1) {
                    final Custom2btnDialog phoneDialog = new Custom2btnDialog(activity);
                    String values = "本功能在升级维护中，暂时无法使用，如有疑问可联系管理员";
                    phoneDialog.showInfo(values, "联系管理员", "取消");
                    phoneDialog.confirmButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                            chatAdmin();
                        }
                    });
                    phoneDialog.cancelButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                        }
                    });
                }
                break;
        }
        // Repaints after every handled click, including for ids with no case.
        updateUi();
    }

    /**
     * Receives the whole page data after a vote is added, edited or removed.
     */
    public interface VoteChangeListener {
        void change(PublishForumPageData entity);
    }

    VoteChangeListener voteChangeListener;

    public void setVoteChangeListener(VoteChangeListener voteChangeListener) {
        this.voteChangeListener = voteChangeListener;
    }

    public interface OnAiDeclarationStateChangedListener {
        void onAiDeclarationStateChanged(int stateId);
    }

    /**
     * Null until registerAiLauncher runs. The AI button's case depends on it.
     */
    private ActivityResultLauncher<Intent> aiLauncher;
    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, so this belongs in the activity's setup. Only RESULT_OK with data counts. A missing
     * extra gives 0, which updateUi paints grey. The listener runs after the repaint.
     */
    public void registerAiLauncher(NewForumPublish2Activity activity, OnAiDeclarationStateChangedListener listener) {
        aiLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        int stateId = result.getData().getIntExtra("ai_declaration_id", 0);
                        publishForumPageData.mark_id = stateId;
                        updateUi();
                        listener.onAiDeclarationStateChanged(stateId);
                    }
                }
        );
    }

    /**
     * Stores the shared objects, then connects the emoji panel to the editor and sets anonymity
     * and pay-setting visibility. Unlike updateDataAndListener, it initialises the emoji panel and
     * does not touch the address row.
     */
    public void setDataAndListener(NewForumPublish2Activity activity, PublishForumPageData publishForumPageData, PublishInitConfig publishInitConfig, ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.publishForumPageData = publishForumPageData;
        this.publishInitConfig = publishInitConfig;
        this.pageParmer = pageParmer;
        expressionView.init(activity.getSupportFragmentManager(), new GetDataListener<EveryExpression>() {
            @Override
            public void getData(EveryExpression data) {
                String path = "";
                if (data != null) {
                    // Example: the smile_prefix config value followed by the emoji's relative path
                    // forms the inserted URL.
                    path = publishInitConfig.smile_prefix + data.getPath();
                    // 只读取表情图片的尺寸
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // Only the bounds are decoded, so no bitmap is allocated. BitmapFactory sets
                    // outWidth and outHeight to -1 if the file cannot be decoded, and those values
                    // then go to the editor.
                    BitmapFactory.decodeFile(data.getLocalSmilePath(), options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    LogUtils.d("outWidth" + outWidth + "outHeight" + outHeight + "path" + path + data.getPath());
                    // The emoji's value, turned into a string, is passed as both the second and
                    // third arguments.
                    mEditor.insertExpression(path, data.getValue() + "", data.getValue() + "", outWidth, outHeight);
                } else {
                    // 处理删除操作
                    mEditor.deleteContent();
                }
            }
        }, new GetDataListener<EveryBigSmileExpression>() {
            @Override
            public void getData(EveryBigSmileExpression data) {
                // A big emoji is inserted like a one-image batch with its remote URL and stated
                // size. A null value does nothing here.
                if (data != null) {
                    JSONArray imageUrlList = new JSONArray();
                    FileResponse fileResponse = new FileResponse();
                    fileResponse.w = data.getWidth();
                    fileResponse.h = data.getHeight();
                    fileResponse.host = "";
                    fileResponse.name = data.getUrl();
                    imageUrlList.add(fileResponse);
                    mEditor.insertAllImages(imageUrlList.toJSONString());
                }
            }
        });

        // Anonymity is offered only when the config lists a show_range entry of type "3".
        boolean show_range_niming = false;
        for (ShowRangeBean showRangeBean : publishInitConfig.show_range) {
            if ("3".equals(showRangeBean.type)) {
                show_range_niming = true;
            }
        }
        //匿名
        if (show_range_niming) {
            // For entry sources 7 and 3, the button appears only when the post is already
            // anonymous, so it can only be switched off there. In all other cases it is shown.
            if(pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
                if (publishForumPageData.show_range.equals("3")) {
                    iv_niming.setVisibility(View.VISIBLE);
                } else {
                    iv_niming.setVisibility(GONE);
                }
            }else{
                iv_niming.setVisibility(View.VISIBLE);
            }
        } else {
            iv_niming.setVisibility(GONE);
        }
        if (publishInitConfig.pay_read != null) {
            //如果都没打开，则隐藏
            if(publishInitConfig.pay_read.getOpen() == 2 || publishInitConfig.pay_read.getOpen() == 1) {
                iv_pay_setting.setVisibility(View.VISIBLE);
                //判断是否要显示弹窗
                //已经显示过，则不显示
                if(!PreferenceHelper.getInstance().getBoolean("has_pai_show_drag", false)){
                    PreferenceHelper.getInstance().putBoolean("has_pai_show_drag", true);
                    new PayDragTipDialog(context).show();
                }
            }else{
                iv_pay_setting.setVisibility(View.GONE);
            }
        } else {
            iv_pay_setting.setVisibility(View.GONE);
        }
        updateUi();
    }

    /**
     * Together with tips.anonymity_free_can == 0, this makes updateUi grey out and disable the
     * anonymity button. Nothing in the code shown sets the flag back to false.
     */
    public void setFreeAnonymityFree() {
        isCheckAnonymityFree = true;
        updateUi();
    }

    /**
     * The keyboard is requested 100 ms later, on the main handler, after a picker or chooser has
     * closed.
     */
    public void showKeyBoard() {
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(activity);
            }
        }, 100);
    }

    /**
     * Showing the overlay also closes both style panels. Because updateUi calls this, every
     * repaint while the editor lacks focus closes them.
     */
    public void showZheZao(boolean isShow) {
        if (isShow) {
            rl_zhe_zao.setVisibility(View.VISIBLE);
            ll_more_style.setVisibility(View.GONE);
            ll_font_style.setVisibility(View.GONE);
        } else {
            rl_zhe_zao.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rules as setDataAndListener, without re-initialising the emoji panel. It
     * also shows the address row when ArrayUtils.isMapKeyMissing returns true; otherwise the row
     * becomes INVISIBLE and keeps its space.
     */
    public void updateDataAndListener(NewForumPublish2Activity activity, PublishForumPageData publishForumPageData, PublishInitConfig publishInitConfig, ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.publishForumPageData = publishForumPageData;
        this.publishInitConfig = publishInitConfig;
        this.pageParmer = pageParmer;
        boolean show_range_niming = false;
        for (ShowRangeBean showRangeBean : publishInitConfig.show_range) {
            if ("3".equals(showRangeBean.type)) {
                show_range_niming = true;
            }
        }
        //匿名
        if (show_range_niming) {
            if(pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
                if (publishForumPageData.show_range.equals("3")) {
                    iv_niming.setVisibility(VISIBLE);
                } else {
                    iv_niming.setVisibility(GONE);
                }
            }else{
                iv_niming.setVisibility(VISIBLE);
            }
        } else {
            iv_niming.setVisibility(GONE);
        }
        if (publishInitConfig.pay_read != null) {
            //如果都没打开，则隐藏
            if(publishInitConfig.pay_read.getOpen() == 2 || publishInitConfig.pay_read.getOpen() == 1) {
                iv_pay_setting.setVisibility(View.VISIBLE);
                //判断是否要显示弹窗
                //已经显示过，则不显示
                if(!PreferenceHelper.getInstance().getBoolean("has_pai_show_drag", false)){
                    PreferenceHelper.getInstance().putBoolean("has_pai_show_drag", true);
                    new PayDragTipDialog(context).show();
                }
            }else{
                iv_pay_setting.setVisibility(View.GONE);
            }
        } else {
            iv_pay_setting.setVisibility(View.GONE);
        }
        updateUi();
        if (ArrayUtils.isMapKeyMissing(context)) {
            rl_choose_address.setVisibility(View.VISIBLE);
        } else {
            rl_choose_address.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Repaints every toolbar icon from bottomNav2Config and the page data. It needs the views from
     * initView and the objects from a data setter. Calling it twice in a row gives the same
     * result.
     */
    public void updateUi() {
        if (bottomNav2Config.isBold) {
            iv_bold.setImageResource(R.mipmap.bottom_bold_selected);
        } else {
            iv_bold.setImageResource(R.mipmap.bottom_bold_normal);
        }
        if (bottomNav2Config.isItlia) {
            iv_italic.setImageResource(R.mipmap.bottom_italic_selected);
        } else {
            iv_italic.setImageResource(R.mipmap.bottom_italic_normal);
        }
        if (bottomNav2Config.isQuote) {
            iv_yinghao.setImageResource(R.mipmap.bottom_yinghao_selected);
        } else {
            iv_yinghao.setImageResource(R.mipmap.bottom_yinghao_normal);
        }
        if (bottomNav2Config.isUnorderedlist) {
            iv_unorder_list.setImageResource(R.mipmap.bottom_unorderlist_selected);
        } else {
            iv_unorder_list.setImageResource(R.mipmap.bottom_unorderlist_normal);
        }
        if (bottomNav2Config.isOrderedlist) {
            iv_order_list.setImageResource(R.mipmap.bottom_orderlist_selected);
        } else {
            iv_order_list.setImageResource(R.mipmap.bottom_order_normal);
        }
        if (bottomNav2Config.isH1) {
            iv_h1.setImageResource(R.mipmap.bottom_h1_selected);
        } else {
            iv_h1.setImageResource(R.mipmap.bottom_h1_normal);
        }
        if (bottomNav2Config.isH2) {
            iv_h2.setImageResource(R.mipmap.bottom_h2_selected);
        } else {
            iv_h2.setImageResource(R.mipmap.bottom_h2_normal);
        }
        if (bottomNav2Config.isH3) {
            iv_h3.setImageResource(R.mipmap.bottom_h3_selected);
        } else {
            iv_h3.setImageResource(R.mipmap.bottom_h3_normal);
        }
        // The cover icon shows as selected for every show_type except 4.
        if (publishForumPageData.show_type != 4) {
            iv_cover.setImageResource(R.mipmap.bottom_cover_selected);
        } else {
            iv_cover.setImageResource(R.mipmap.bottom_cover_normal);
        }
        if (!StringUtils.isEmpty(publishForumPageData.summary)) {
            iv_sumary.setImageResource(R.mipmap.bottom_sumary_selected);
        } else {
            iv_sumary.setImageResource(R.mipmap.bottom_sumary_normal);
        }
        if (publishForumPageData.items_data.size() > 1) {
            iv_toupiao.setImageResource(R.mipmap.bottom_toupiao_selected);
        } else {
            iv_toupiao.setImageResource(R.mipmap.bottom_toupiao_normal);
        }
        if (publishForumPageData.music != null && !StringUtils.isEmpty(publishForumPageData.music.url)) {
            iv_music.setImageResource(R.mipmap.bottom_music_selected);
        } else {
            iv_music.setImageResource(R.mipmap.bottom_music_normal);
        }
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("您在哪里?");
            iv_delete_address.setVisibility(View.GONE);
            iv_dizhi_arrow.setImageResource(R.mipmap.dizhiarrow_grey);
            tv_choose_address.setTextColor(Color.parseColor("#878FA4"));
        } else {
            tv_choose_address.setText(publishForumPageData.address);
            iv_dizhi_arrow.setImageResource(R.mipmap.dizhiarrow);
            iv_delete_address.setVisibility(View.VISIBLE);
            tv_choose_address.setTextColor(Color.parseColor("#ff4b8dff"));
        }
        // The disabled state wins over the anonymity selection. While it applies, the icon stays
        // normal whatever show_range holds.
        if (publishInitConfig.tips.anonymity_free_can == 0 && isCheckAnonymityFree) {
            Drawable drawable = getResources().getDrawable(R.mipmap.niming_normal);
            iv_niming.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            iv_niming.setEnabled(false);
            iv_niming.getHelper().setTextColorNormal(Color.parseColor("#949494"));
        } else {
            if (publishForumPageData.show_range.equals("3")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.niming_selected);
                iv_niming.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.niming_normal);
                iv_niming.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            iv_niming.setEnabled(true);
        }
        if (bottomNav2Config.hasFocus) {
            showZheZao(false);
        } else {
            showZheZao(true);
        }
        if (publishForumPageData.fujianFiles.size() > 0) {
            iv_fujian.setImageResource(R.mipmap.fujian_selected);
        } else {
            iv_fujian.setImageResource(R.mipmap.fujian_normal);
        }

        //知识付费
        if(publishForumPageData.pay_read_fee>0) {
            iv_pay_setting.setImageResource(R.mipmap.paysetting_icon_selected);
        }else{
            iv_pay_setting.setImageResource(R.mipmap.paysetting_icon);
        }
        float PaySettingFee = publishForumPageData.pay_read_fee;
        Drawable drawable = null;

        // 如果 mark_id 大于0，图片为蓝色，否则为灰色
        if (publishForumPageData.mark_id > 0) {
            drawable = DrawableTintUtil.tint(context, R.mipmap.ic_forum_ai_declaration, Color.parseColor("#4B8EFF"));
        } else {
            drawable = DrawableTintUtil.tint(context, R.mipmap.ic_forum_ai_declaration, Color.parseColor("#646464"));
        }
        iv_ai.setImageDrawable(drawable);
    }
}
