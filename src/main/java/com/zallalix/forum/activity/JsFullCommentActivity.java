/*
 * A full-screen comment composer for web pages. naveToActivity puts a ReplyConfig into the intent
 * and keeps the result listener in a static field, and init reads that config to decide which
 * inputs are shown: title, location, anonymity, emoji, mentions and attachments. Publishing runs
 * an optional server filter check, then uploads the chosen images tagged with requestTag, and the
 * upload result comes back as a JsUploadEvent on the app bus. submitResult packs everything into
 * replyData, gives it to the listener and closes the screen. Mention picks and emoji panel actions
 * also arrive as bus events, so the activity registers on the bus in init and unregisters in
 * onDestroy.
 */
package com.zallalix.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import forum.model.PublishFormState;

import network.ApiClient;

import callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.adapter.ForumAddPhotoAdapterForJs;
import com.zallalix.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.zallalix.forum.service.UpLoadService;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.UploadUtils;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.cyrofen.base.apiservice.ToolService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.AddressComponentEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.HasFilterEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.event.my.SelectContactsEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.js.JsReplyData;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import emoji.EmojiconHandler;

import mention.ImageItem;

import lib.base.util.ActivityCleaner;

import app.dialog.ProgressDialogFactory;

import retrofit2.Call;

public class JsFullCommentActivity extends BaseActivity {

    @BindView(R.id.select_forums_layout)
    RelativeLayout selectForumsLayout;
    @BindView(R.id.imv_del_address)
    ImageView imvDelAddress;
    @BindView(R.id.iv_niming)
    ImageView ivNiming;
    @BindView(R.id.ll_position)
    LinearLayout ll_position;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_input_content)
    PasteEditText tvInputContent;
    @BindView(R.id.img_at)
    ImageView imgAt;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.rl_finish)
    TextView rlFinish;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.publish_et_title)
    EditText publishEtTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.activity_publish)
    LinearLayout activityPublish;

    @BindView(R.id.lin_face)
    LinearLayout linFace;
    @BindView(R.id.emoji_viewpager)
    ChatExpressionView emoji_viewpager;

    public Custom2btnDialog dialog;
    public ForumAddPhotoAdapterForJs photoAdapter;
    public ProgressDialog progressDialog;
    /**
     * Result of the server filter check. It stays 0 unless onSuc in checkFilterThenUpload sets it,
     * and submitResult copies it into replyData.has_filter.
     */
    public int hasFilter = 0;
    /**
     * Location state, where empty strings mean no location. handleAddressResult sets it and the
     * delete icon clears it. address also counts in the "anything entered" checks of onBackPressed
     * and publish.
     */
    public String address = "", latitude = "", longitude = "";
    public boolean hideUser;
    /**
     * Only JsUploadEvents that carry this exact tag are handled, so uploads started by other
     * screens on the shared bus are ignored.
     */
    public String requestTag;//请求数据的标识码，用时间戳


    /**
     * Read from the intent extra "config" in init, and nearly every method reads it, so the
     * activity must be started with that extra, as naveToActivity does.
     */
    public ReplyConfig config;
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 999;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    public NewPublishEmojiAdapter emojiAdapter;
    public NewAddImgTextEntity imgTextEntity;
    /**
     * Mentioned users, with at most one entry per user id. After each change this list replaces
     * the content field's object list in full.
     */
    public List<ImageItem> atUsers = new ArrayList<>();
    /**
     * Static, so each naveToActivity call replaces the receiver for whichever instance submits
     * next. submitResult calls it only when it is non-null.
     */
    public static JsCommentResultListener jsCommentResultListener;

    private void hideKeyboard() {
        InputMethodManager iMM = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        iMM.hideSoftInputFromWindow(tvInputContent.getWindowToken(), 0);
    }

    /**
     * Must run after config and imgTextEntity are set. Each optional control's visibility follows
     * a config flag, and the photo adapter is built on imgTextEntity's image list, the same list
     * the publish and back checks read later.
     */
    private void initView() {
        dialog = new Custom2btnDialog(mContext);

        //提示信息
        if (StringUtils.isEmpty(config.warning)) {
            rlTips.setVisibility(View.GONE);
        } else {
            rlTips.setVisibility(View.VISIBLE);
        }

        if (config.isNeedPosition()) {
            ll_position.setVisibility(View.VISIBLE);
        } else {
            ll_position.setVisibility(View.GONE);
        }

        if (config.isNeedHideUser()) {
            ivNiming.setVisibility(View.VISIBLE);
        } else {
            ivNiming.setVisibility(View.GONE);
        }

        if (config.isNeedEmoticon()) {
            imgFace.setVisibility(View.VISIBLE);
        } else {
            imgFace.setVisibility(View.GONE);
        }

        if (config.isNeedAt()) {
            imgAt.setVisibility(View.VISIBLE);
        } else {
            imgAt.setVisibility(View.GONE);
        }

        if (config.isNeedAttach()) {
            rvImage.setVisibility(View.VISIBLE);
        } else {
            rvImage.setVisibility(View.GONE);
        }

        if (config.isNeedTitle()) {
            publishEtTitle.setVisibility(View.VISIBLE);
        } else {
            publishEtTitle.setVisibility(View.GONE);
        }

        emojiAdapter = new NewPublishEmojiAdapter(getSupportFragmentManager(), 0);
        // The emoji picker inserts the chosen expression at the content cursor, parsed at the
        // field's current text size so it lines up with the typed text.
        emoji_viewpager.init(getSupportFragmentManager(), new GetDataListener<EveryExpression>() {
            @Override
            public void getData(EveryExpression object) {
                if (tvInputContent != null) {
                    tvInputContent.getEditableText().insert(tvInputContent.getSelectionStart(),
                            DigitsUtils.parseExpression(ActivityStackUtils.getContext(), object.getName(), (int) tvInputContent.getTextSize()));
                }
            }
        });
        // The emoji panel starts hidden, and img_face toggles it.
        linFace.setVisibility(View.GONE);

        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(mContext);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(imageLayoutManager);

        photoAdapter = new ForumAddPhotoAdapterForJs(this, imgTextEntity.getImagePath(), config);
        rvImage.setAdapter(photoAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvImage.getLayoutParams();
        // Makes the attachment strip about a quarter of the screen width tall, so thumbnails are
        // roughly square; for example, a 1080 px wide screen gives 1080 / 4 - 14 = 256 px.
        layoutParams.height = (getResources().getDisplayMetrics().widthPixels / 4) - 14;
        rvImage.setLayoutParams(layoutParams);

        // The bottom toolbar's emoji and mention actions write into the content field. So focusing
        // the title hides the toolbar and closes an open emoji panel, resetting the icon tint to
        // grey.
        publishEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.GONE);
                    if (linFace.getVisibility() == View.VISIBLE) {
                        linFace.setVisibility(View.GONE);
                        imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    }
                }
            }
        });
        // Focusing the content field brings the toolbar back; losing focus leaves it as it is.
        tvInputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clears the shared static lists that the mention flow fills, so the next composer does not
     * start with this one's mention state. Both the back path and the discard dialog finish
     * through here.
     */
    public void finishActivity() {
        BaseSettingUtils.integerList.clear();
        BaseSettingUtils.cachedItems.clear();
        finish();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js_comment);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);// 触摸窗口不隐藏对话框
        // A missing extra leaves config null, and initView fails on its first config access.
        config = (ReplyConfig) getIntent().getSerializableExtra("config");
        imgTextEntity = new NewAddImgTextEntity();
        // A millisecond timestamp string, used to pair this screen with its own upload events.
        requestTag = System.currentTimeMillis() + "";
        initView();

        // replyData is created once and filled by submitResult. applyHints needs the views bound
        // and config loaded, hence this order.
        replyData = new JsReplyData();
        applyHints();
        LogUtils.d(config.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location chooser result is handled; any other request code is ignored here.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            handleAddressResult(data);
        }
    }

    /**
     * Reads the chosen place from the result extras. For example, a province of A, a city of B, a
     * district of C and a poi_name of D give the address "A B C D", while the label shows only D.
     * The coordinate keys are read exactly as the chooser writes them, including "lontitude".
     */
    public final void handleAddressResult(Intent data) {
        if (null != data && null != data.getExtras()) {
            Bundle bundle = data.getExtras();
            AddressComponentEntity addressComponent = (AddressComponentEntity) bundle.getSerializable("addressComponent");
            String locationName = bundle.getString("poi_name");
            String lat = bundle.getString("latitude", "");
            String lon = bundle.getString("lontitude", "");
            String detailAddress = "";
            if (addressComponent != null) {
                detailAddress = addressComponent.getProvince() + " " + addressComponent.getCity() + " " + addressComponent.getDistrict() + " " + locationName;
            }
            // When the chooser returns its default label, there is no place to show, so the delete
            // icon is hidden and address is emptied, but the returned coordinates are still stored
            // below.
            if (locationName.equals("显示位置")) {
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                address = "";
            } else {
                imvDelAddress.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                address = detailAddress;
                tvAddress.setText(locationName);
            }
            latitude = lat;
            longitude = lon;
        } else {
            address = "";
            latitude = "";
            longitude = "";
            tvAddress.setText("显示位置");
        }
    }

    @Override
    public void onBackPressed() {
        //没改变任何东西
        if (EditTextUtils.isTextEmpty(publishEtTitle)
                && StringUtils.isEmpty(tvInputContent.getText().toString())
                && StringUtils.isEmpty(address)
                && imgTextEntity.getImagePath().size() == 0) {
            hideKeyboard();
            finishActivity();
        } else {
            // Something was entered, so the user must confirm before it is discarded. OK finishes,
            // and Cancel just closes the dialog.
            dialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This still touches tvInputContent after super.onDestroy, so it relies on
        // ActivityCleaner not having cleared the views yet.
        hideKeyboard();
        ActivityCleaner.cleanViews(this);
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(JsUploadEvent event) {
        // Events posted for other tags are dropped before touching the progress dialog.
        if (!event.getTag().equals(requestTag)) {
            return;
        }
        // The dialog is dismissed for any matching event, including the state 0 error event from
        // uploadImages. In that case nothing is submitted and the composer stays open for another
        // try.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        String result = event.getJsonUrls();
        // Only state 1 with a non-empty JSON array of media entries leads to a submit.
        if (event.getState() == 1 && !TextUtils.isEmpty(result)) {
            submitResult(JSON.parseObject(result, new TypeReference<List<QiNiuMediaInfoEntity>>() {
            }));
        }
    }

    public final void uploadImages() {
        // With no images there is nothing to upload, so the reply is submitted at once with an
        // empty attachment list.
        if (imgTextEntity.getImagePath().size() == 0) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            submitResult(new ArrayList<QiNiuMediaInfoEntity>());
            return;
        }
        String name = config.callBackName;
        String tag = requestTag;
        Intent intent = new Intent(this, UpLoadService.class);
        int attach_type = config.attach_type;
        JsUploadOptions options = config.getOptions();
        ArrayList<String> imgPath = new ArrayList<>();  //需要上传的集合
        for (FileEntity fileEntity : imgTextEntity.getImagePath()) {
            imgPath.add(fileEntity.getPath());
        }
        // Upload goes by the config's attachment type and options, and the callback name and
        // requestTag travel with it. A successful result is not handled in onSuccess; it arrives
        // later as a JsUploadEvent.
        UploadUtils.upload(attach_type, options, imgPath, name, tag, new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {
                // On error, this posts a state 0 JsUploadEvent with this screen's tag, so onEvent
                // dismisses the progress dialog without submitting.
                JSONObject object = new JSONObject();
                object.put("error", "获取七牛token失败" + msg);
                MyApplication.getBus().post(new JsUploadEvent(name, JsFullCommentActivity.getTag(JsFullCommentActivity.this), object.toString(), 0));
            }
        });
    }

    // 需要过滤检查时先请求检查结果，请求结束后再上传
    public final void checkFilterThenUpload() {
        // When a filter type is configured, the content text is sent to the filter check first;
        // otherwise upload starts straight away with hasFilter left at 0.
        if (config.isNeedFilter_type()) {
            ApiClient.getInstance().create(ToolService.class)
                    .hasFilter(config.filter_type + "", tvInputContent.getText().toString())
                    .enqueue(new ApiCallback<BaseEntity<HasFilterEntity>>() {
                        @Override
                        public void onAfter() {
                            // Upload is started from onAfter, not onSuc, so publishing goes on
                            // even when the check fails or returns another code.
                            callUpload(JsFullCommentActivity.this);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<HasFilterEntity>> call, Throwable throwable, int code) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity<HasFilterEntity> entity, int code) {
                        }

                        @Override
                        public void onSuc(BaseEntity<HasFilterEntity> entity) {
                            // Only stores the server's has_filter value; it does not block
                            // publishing.
                            setHasFilter(JsFullCommentActivity.this, entity.getData().has_filter);
                        }
                    });
        } else {
            uploadImages();
        }
    }

    @OnClick({R.id.iv_niming, R.id.tv_address, R.id.tv_forum_publish, R.id.rl_finish, R.id.img_at,
            R.id.img_face, R.id.imv_del_address, R.id.rl_tips})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_tips:
                if (!StringUtils.isEmpty(config.warningUrl)) {
                    UrlRouter.openLinkWithLogin(mContext, config.warningUrl, false);
                }
                break;
            case R.id.img_at:
                // Stores the user ids already mentioned in the shared static list that
                // finishActivity clears. The cursor position is passed along and comes back as the
                // cursor index of SelectContactsEvent.
                BaseSettingUtils.integerList = tvInputContent.getAtUidList();
                //  此时的游标位置应为tvInputContent.getSelectionStart();
                MentionHelper.jumpToContacts(mContext, "0", tvInputContent.getSelectionStart(), false);
                break;
            case R.id.img_face:
                // Toggles the emoji panel, tinting the icon with the main theme colour while the
                // panel is open and grey while it is closed. The keyboard is hidden either way so
                // it does not cover the panel.
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
                break;
            case R.id.imv_del_address:
                // Clears the location and resets the label, using the unpressed icon.
                address = "";
                latitude = "";
                longitude = "";
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address_unpress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                break;
            case R.id.tv_forum_publish:
                //没改变任何东西
                if (EditTextUtils.isTextEmpty(publishEtTitle)
                        && StringUtils.isEmpty(tvInputContent.getText().toString())
                        && StringUtils.isEmpty(address)
                        && imgTextEntity.getImagePath().size() == 0) {
                    showToast("请输入内容");
                    return;
                }
                // The progress dialog is not cancelable. It is dismissed either in onEvent for
                // this tag or in uploadImages when there are no images.
                progressDialog.show();
                checkFilterThenUpload();
                break;
            case R.id.rl_finish:
                this.onBackPressed();
                break;
            case R.id.tv_address:
                Intent intent = new Intent(mContext, PaiPublishChoosePoiActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.iv_niming:
                // Flips anonymity and swaps the icon; submitResult sends the choice as hide_user 1
                // or 0.
                hideUser = !hideUser;
                if (hideUser) {
                    ivNiming.setImageResource(R.mipmap.niming_icon);
                } else {
                    ivNiming.setImageResource(R.mipmap.unselect_niming_icon);
                }
                break;
        }

    }

    /**
     * Sets the page title and warning text from config, and falls back to default hints when the
     * config placeholders are empty.
     */
    public final void applyHints() {
        publishForumTitle.setText(config.pageTitle);
        tvTips.setText(config.warning);
        if (StringUtils.isEmpty(config.titlePlaceholder)) {
            publishEtTitle.setHint("标题(可不填)");
        } else {
            publishEtTitle.setHint(config.titlePlaceholder);
        }

        if (StringUtils.isEmpty(config.contentPlaceholder)) {
            tvInputContent.setHint("请输入内容");
        } else {
            tvInputContent.setHint(config.contentPlaceholder);
        }
    }


    public JsReplyData replyData;

    /**
     * Last step of publishing: snapshots the current inputs together with the uploaded media into
     * replyData, hands it to the listener and closes the screen. It calls finish directly, so the
     * static mention lists are not cleared on this path.
     */
    public final void submitResult(List<QiNiuMediaInfoEntity> dataList) {
        replyData.address = address;
        replyData.title = publishEtTitle.getText().toString();
        replyData.content = tvInputContent.getText().toString();
        if (hideUser) {
            replyData.hide_user = 1;
        } else {
            replyData.hide_user = 0;
        }
        replyData.attaches = dataList;
        replyData.lat = latitude;
        replyData.lng = longitude;
        replyData.has_filter = hasFilter;
        if (jsCommentResultListener != null) {
            jsCommentResultListener.onResult(replyData);
        }
        hideKeyboard();
        finish();
    }

    public interface JsCommentResultListener {
        public void onResult(JsReplyData data);
    }

    /**
     * Entry point: the listener cannot travel in the intent, so it is kept in the static field
     * while the serializable config goes in as the "config" extra.
     */
    public static void naveToActivity(Context mContext, ReplyConfig config, JsCommentResultListener jsCommentResultListener) {
        Intent intent = new Intent(mContext, JsFullCommentActivity.class);
        intent.putExtra("config", config);
        JsFullCommentActivity.jsCommentResultListener = jsCommentResultListener;
        mContext.startActivity(intent);
    }


    public int pageIndex = 1;

    public int counter = 0;
    public int retryCount = 0;


    /**
     * Static accessors used from the anonymous callbacks in checkFilterThenUpload and uploadImages
     * to reach this instance's fields and methods.
     */
    public static Custom2btnDialog getDialog(JsFullCommentActivity activity) {
        return activity.dialog;
    }

    public static Context getContext(JsFullCommentActivity activity) {
        return activity.mContext;
    }

    public static String getTag(JsFullCommentActivity activity) {
        return activity.requestTag;
    }

    public static void setHasFilter(JsFullCommentActivity activity, int hasFilter) {
        activity.hasFilter = hasFilter;
    }

    public static void callUpload(JsFullCommentActivity activity) {
        activity.uploadImages();
    }


    //@的用户信息
    public void onEvent(SelectContactsEvent event) {
        try {
            // The cursor index is where the mention was requested. It is advanced after each
            // contact so several picks land one after another.
            int start = event.getCursorIndex();
            // Mention objects cached from an earlier pick are removed from the field first, so the
            // re-selected list replaces them instead of adding to them.
            if (BaseSettingUtils.cachedItems != null) {
                for (int i = 0; i < BaseSettingUtils.cachedItems.size(); i++) {
                    ImageItem atItem = BaseSettingUtils.cachedItems.get(i);
                    tvInputContent.removeObject(atItem);
                }
            }
            List<ContactsDetailEntity> data = event.getList();
            if (data == null) return;
            for (int i = 0; i < data.size(); i++) {
                ContactsDetailEntity entity = data.get(i);
                // Contacts already mentioned in the field are skipped, and the cursor just moves
                // on.
                if (!tvInputContent.getAtUidList().contains(entity.getUser_id())) {
                    String tempName = "";
                    // If the stored input is a lone "@", it is cleared and insertion starts at 0.
                    if ("@".equals(imgTextEntity.getInputContent())) {
                        imgTextEntity.setInputContent("");
                        start = 0;
                    }
                    String content = imgTextEntity.getAtContent(); //也是个筛选的条件
                    if (!StringUtils.isEmpty(entity.getNickname())) {
                        tempName = entity.getNickname();
                        // If the character just before the cursor is the "@" that opened the
                        // picker, it is deleted. For example, in "hi @" with the cursor at 4, the
                        // character at index 3 is "@", it is removed, and the mention then goes in
                        // at index 3.
                        tvInputContent.setSelection(start);
                        int curPosition = tvInputContent.getSelectionStart();
                        int atIndex = curPosition - 1;
                        String text = tvInputContent.getText().toString();
                        if (atIndex >= 0 && atIndex < text.length() && text.charAt(atIndex) == '@') {
                            tvInputContent.getText().delete(atIndex, curPosition);
                        }
                        ImageItem imageItem = new ImageItem();
                        imageItem.userId = entity.getUser_id();
                        imageItem.nickname = tempName;
                        tvInputContent.setObject(imageItem);
                        //插入前检查是否已经存在，避免重复
                        for (int index = 0; ; index++) {
                            if (index >= atUsers.size()) {
                                atUsers.add(imageItem);
                                break;
                            }
                            ImageItem temp = atUsers.get(index);
                            if (temp.getUserId() == entity.getUser_id()) {
                                break;
                            }
                        }
                        //atUsers 可能更新了 所以需要全部重新赋值
                        tvInputContent.getmRObjectsList().clear();
                        tvInputContent.getmRObjectsList().addAll(atUsers);
                    } else if (!StringUtils.isEmpty(content)) {
                        atUsers.clear();
                        atUsers.addAll(DigitsUtils.parseAtUsers(content));
                        //atUsers 可能更新了 所以需要全部重新赋值
                        tvInputContent.getmRObjectsList().clear();
                        tvInputContent.getmRObjectsList().addAll(atUsers);
                    }
                    focusInput();
                }
                // Any exception from this point on stops the remaining contacts with no message.
                start = tvInputContent.getSelectionStart();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns focus to the content field and forces the keyboard open, closing the emoji panel so
     * the two do not overlap.
     */
    private void focusInput() {
        try {
            if (tvInputContent != null) {
                tvInputContent.requestFocus();
                InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(tvInputContent, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    public void onEvent(PublishFormState event) {
        // Kind "type_hide_emoji" closes the emoji panel and greys its icon.
        if ("type_hide_emoji".equals(event.getEventKind())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        if ("type_emoji".equals(event.getEventKind())) {
            if (tvInputContent != null) {
                // The last entry of the emoji list is the delete key. For example, with 21
                // entries, positions 0 to 19 insert the emoji and position 20 deletes one
                // character.
                if (event.getPosition() + 1 != event.getEmojiList().size()) {
                    EmojiconHandler.input(tvInputContent, (Emojicon) event.getListView().getAdapter().getItem(event.getPosition()));
                } else {
                    //删除
                    EmojiconHandler.backspace(tvInputContent);
                }
            }
        }
        if ("type_focus".equals(event.getEventKind())) {
            // A focus event with enabled set closes an open emoji panel, just like focusing the
            // title field.
            if (event.getEnabled()) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        }
    }

}
