/*
 * Runs the forum post composer, where a rich-text web editor, a title field, a category row, a
 * vote, attachments and content declarations all write into one shared PublishForumPageData model.
 * The static navTo helpers pack a ForumPublishPageParmer, and its forumPublishEnterFrom value
 * decides how getData builds that model: fresh, from a saved draft, from an existing thread, or by
 * publish id. getData then fetches the forum's PublishInitConfig into ForumPublishDataManager.
 * Once both are ready, dealWithH5 wires the editor and bottom bar and loads the editor page. Its
 * initial-load callback calls updataUi, which clears isFirstLoad so later edits autosave through
 * updateOrInsertMyDraft. Publishing hands the model to a ForumPublishTask, which also receives
 * each image, video or attachment for upload as it is added.
 */
package com.zallalix.forum.newforum.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import forum.model.ForumInitState;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.ForumPublishSelectActivity;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.zallalix.forum.entity.ChoosePraiseAndReplyEntity;
import com.zallalix.forum.entity.forum.Data;
import com.zallalix.forum.newforum.adapter.TypesBeanAdapter;
import com.zallalix.forum.newforum.entity.ForumPublishPageParmer;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.zallalix.forum.newforum.widget.FileListViewPopup;
import com.zallalix.forum.newforum.widget.PostDetailBottomTextNav2;
import com.zallalix.forum.newforum.widget.RichEditor;
import com.zallalix.forum.util.AffairHandler;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.zallalix.forum.wedgit.dialog.CustomViewDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.AiDeclarationItem;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.pai.MarkSetItem;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.retrofit.rx.ResultMapper;
import com.cyrofen.base.retrofit.rx.RetryOnErrorFunction;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;

import app.data.DataStore;
import app.view.debounce.NoDoubleClickListener;
import app.dialog.MessageDialog;
import io.reactivex.functions.Consumer;
import keyboard.KeyboardUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import app.upload2.ForumPublishTask;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Most handlers dereference publishForumPageData and the PublishInitConfig held by
 * ForumPublishDataManager, so they assume getData has already produced both. publishForumPageData
 * stays null until getData assigns it. For entries 1 and 4 that happens synchronously; for entries
 * 3 and 7 it happens only once the first request returns.
 */
public class NewForumPublish2Activity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Created once in init with an id built from a fixed prefix plus new Data().getData().
     * onEvent(FileEntity) compares incoming file events against this id to pick out the ones for
     * this page.
     */
    public ForumPublishTask backgroundPublishTask;
    /**
     * Bus subscriber, registered in init and unregistered in onDestroy. Only file events whose
     * task id equals this page's task trigger a draft save, and that save still passes through the
     * entry-mode and first-load checks in updateOrInsertMyDraft.
     */
    public void onEvent(FileEntity entity) {
        if (entity.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }
    }


    /**
     * The single model that every control writes into and that every draft save serialises with
     * fastjson. items_data[0] holds the editor content and items_data[1], when present, holds the
     * vote; the vote icon logic throughout relies on that layout.
     */
    private PublishForumPageData publishForumPageData;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    @BindView(R.id.line)
    View line;
    /**
     * Built in initView. onBackPressed dismisses it first when it is showing, and
     * hideProgressDialog dismisses it through the main handler.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Replaced by every showDialog call, so getTipsDialog always returns the most recently built
     * tips dialog.
     */
    private CustomViewDialog mTipsDialog;
    boolean isFromEdit = false;
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;
    /**
     * Created lazily by onActivityResult or showFliePopup and backed by
     * publishForumPageData.fujianFiles, so it has to be built after getData has set the model.
     */
    public FileListViewPopup fileListView;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;

    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * Points at publishForumPageData.items_data. Every config success callback re-points it,
     * because the model object itself may have been replaced. The editor's initial load reads its
     * first item.
     */
    private List<ForumItemEntity> forumItemEntities;

    /**
     * Read from the intent in init. forumPublishEnterFrom is 1 from the JS helper, 2 from a draft,
     * 3 for a thread by tid, 4 for a forum by fid, and 7 for a publish id. The draft branch of
     * getData can rewrite 2 to 3.
     */
    private ForumPublishPageParmer pageParmer;
    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;

    @BindView(R.id.declarationBarView)
    DeclarationBarView declarationBarView;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish2);
        // Binding has to happen before initView, because initView touches the bound views right
        // away.
        ButterKnife.bind(this);
        // Registers both onEvent subscribers; onDestroy unregisters them.
        MyApplication.getBus().register(this);
        setSlideBack();
        BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean isSuccess) {

            }
        });
        backgroundPublishTask = new ForumPublishTask("新版发帖任务Id" + new Data().getData());
        // Every navTo helper puts this extra. initView and getData branch on forumPublishEnterFrom
        // immediately afterwards, so it must be read before either of them runs.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        //等待接口处理中
        mLoadingView.showLoading(true);
        initView();
        getData();
        // Clears shared fake-post state; dealWithPublishForum fills it again just before it opens
        // the forum page.
        FakeDataManager.getInstance().resetData();
    }



    /**
     * 选择版块后，按所选版块重新获取发帖配置并刷新界面
     */
    public void onEvent(ForumInitState event) {
        // Any exception here is swallowed and leaves the previous forum in place, for example a
        // NumberFormatException when getFid is not numeric, or a null model if the event arrives
        // before getData finished.
        try {
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumDesc();
            publishForumPageData.themeTypeEntity = event.getThemeType();
            // Resetting show_range to "0" makes updataUi pick the publish tip rather than the
            // anonymity tip for the new forum.
            publishForumPageData.show_range = "0";
            // Refetches the config for the new fid with the current sid. The failure callbacks are
            // empty, so a failed request leaves the old config and UI in place.
            ObservableTransformers.applySchedulers(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)).compose(new ResultMapper(0)).compose(new RetryOnErrorFunction(0)).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    // Re-points the alias and overwrites the type list and forum name from the
                    // server before updataUi redraws the header and category row.
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = data.forum_type;
                    publishForumPageData.forum_name = data.forum_name;
                    updataUi();
                }

                @Override
                public void onFail(Throwable e, int code) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity entity, int code) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads the field at click time, so the OK button of the latest dialog dismisses that same
     * dialog.
     */
    private static CustomViewDialog getTipsDialog(NewForumPublish2Activity activity) {
        return activity.mTipsDialog;
    }

    private void initView() {
        // Entries 7 and 3 never autosave, because updateOrInsertMyDraft returns early for them.
        // They therefore hide the word counter and set the draft label to say no draft is kept.
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }
        // Only entry 3, editing a thread by tid, hides the shortcut to the draft box.
        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        // A failed load can be retried; this reruns the whole getData branch for the current entry
        // value.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        KeyboardUtils.registerSoftInputListener(NewForumPublish2Activity.this, new KeyboardUtils.SoftInputListener() {

            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the soft keyboard is open. The expression panel and the
                // vote icon are then hidden so they do not overlap it.
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    //没有投票时不显示图标
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        // When the keyboard closes, the vote icon comes back after 300 ms, and
                        // only if a vote occupies items_data[1].
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Cancelable, so the user can dismiss it; onBackPressed also treats a showing dialog as
        // the first thing to close.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        // setTips needs the bound tip views and reads the post tip from BaseSettingUtils.
        setTips();

        //Ai助手
        bottomNav.registerAiLauncher(this, type -> {
            // Whatever type the AI launcher reports, its callback saves a draft, which goes
            // through the usual entry and first-load checks.
            updateOrInsertMyDraft();
        });
    }

    /**
     * 处理H5初始化完成后的逻辑
     */
    public void dealWithH5() {
        // dealWithH5 is called only from a getData success callback, right after the config has
        // been stored. The advanced reply and like settings row appears only when
        // allow_reply_like_ban is 1.
        if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.allow_reply_like_ban == 1) {
            rl_advance_setting.setVisibility(View.VISIBLE);
        } else {
            rl_advance_setting.setVisibility(View.GONE);
        }
        rl_advance_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The settings screen is seeded with the model's current allow_reply and
                // allow_like values, and its callback writes the chosen values straight back into
                // the model.
                ChoosePraiseAndReplyEntity entity = new ChoosePraiseAndReplyEntity();
                entity.allow_reply = publishForumPageData.allow_reply;
                entity.allow_like = publishForumPageData.allow_like;
                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext, entity, new GetDataListener<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity entity) {
                        publishForumPageData.allow_reply = entity.allow_reply;
                        publishForumPageData.allow_like = entity.allow_like;
                    }
                });
            }
        });
        // The task gets the model before any file is added, so each later addEveryUploadFileTask
        // call is made against a task that already holds this page's data.
        backgroundPublishTask.setPublishData(publishForumPageData);
        if (!StringUtils.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        // Publishing is only warned about here; dealWithPublishForum blocks it with the same check
        // when the button is pressed.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        // Registered before loadEditUrl below starts the page load, so the first load-complete
        // callback cannot fire before the listener exists.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Edit, draft and publish-id entries arrive with content in the first item, and it
                // is pushed into the editor. A fresh post has empty content and starts blank.
                if (forumItemEntities.size() > 0 && !StringUtils.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();

                /**
                 * 走图库或者视频库回调
                 */
                if (pageParmer.list != null) {
                    // pageParmer.list is set only by navToActivityWithFidFromAlbum. uploadFiles is
                    // cleared first so it holds exactly the files that were picked.
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    DebugLogger.getInstance().log("发帖页面 选择了图片or视频回调" + " 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity file : publishForumPageData.uploadFiles) {
                        // Type 0 is an image. Each image gets its own one-element JSON array, so
                        // insertAllImages is called once per image; host is empty and name carries
                        // the local path.
                        if (file.getType() == 0) {
                            JSONArray list = new JSONArray();
                            FileResponse res = new FileResponse();
                            res.w = file.getWidth();
                            res.h = file.getHeight();
                            res.host = "";
                            res.name = file.getPath();
                            list.add(res);
                            mEditor.insertAllImages(list.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(file);
                        } else if (file.getType() == 2) {
                            FileResponse res = new FileResponse();
                            res.w = file.getWidth();
                            res.h = file.getHeight();
                            res.host = "";
                            res.poster = file.getCoverImage();
                            res.name = file.getCoverImage();
                            String videoHtml = JSON.toJSON(res).toString();
                            mEditor.insertVideo(videoHtml);
                            backgroundPublishTask.addEveryUploadFileTask(file);
                        }
                    }
                }
                // This is the first updataUi call for a normal load. It clears isFirstLoad, so
                // autosave starts only after the editor page has finished loading.
                updataUi();
            }
        });

        //富文本框滑动回调，按滚动距离上移web_top_view使其跟随滚动
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int offsetY) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                // The top view moves by the negative scroll offset; a scroll of 120 px sets
                // topMargin to -120.
                layoutParams.topMargin = -offsetY;
                web_top_view.setLayoutParams(layoutParams);
            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Assumes items_data always has its content item at index 0, which every getData
                // branch and saved draft provides.
                publishForumPageData.items_data.get(0).content = text;
                DebugLogger.getInstance().log("【富文本h5内容变化】RichEditor onTextChange==> " + text);
                LogUtils.d("text change" + text);
                // The loop walks backwards so that removing an entry does not shift the ones still
                // to be visited. With [image, videoA, videoB] and videoB's cover missing from the
                // HTML, index 2 is removed and indexes 0 and 1 are untouched.
                for (int i = publishForumPageData.uploadFiles.size() - 1; i >= 0; i--) {
                    FileEntity file = publishForumPageData.uploadFiles.get(i);
                    if (file.getType() == 2) {
                        if (!text.contains(file.getCoverImage())) {
                            LogUtils.d("当前视频被删除了 视频封面地址为" + file.getCoverImage());
                            DebugLogger.getInstance().log("由于text不包含封面地址，当前视频被删除了，视频封面地址为：" + file.getCoverImage() + "\n" + "text内容:\n" + text);
                            // The video's upload task is cancelled and the file dropped only while
                            // the task object exists.
                            if (backgroundPublishTask != null) {
                                backgroundPublishTask.removeUploadTask(file);
                                publishForumPageData.uploadFiles.remove(file);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                // The plain-text form is stored next to the HTML. Every such callback triggers a
                // draft save; only the status label is debounced, not the write itself.
                publishForumPageData.items_data.get(0).contentWithOutHtml = text;
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int count) {
                // Shows the editor's own character count followed by a separator.
                tvTextNumber.setText(count + "个字 |");
            }
        });
        // Starts the editor page load, which eventually fires the onAfterInitialLoad callback
        // registered above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        // The bottom bar receives the same model, config and page parameters, so its toggles such
        // as anonymity and vote write into this page's model.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.dealWithSpecialTopic(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);
        // The bottom bar reports vote changes here; the icon shows whenever a second item exists.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData data) {
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }

            }
        });
        // Sets the initial icon state, since a draft or an edited thread may already contain a
        // vote.
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // When a vote exists, the editor opens on items_data[1]. A null result means the
                // vote was deleted and index 1 is removed; otherwise the edited item replaces it.
                if (publishForumPageData.items_data.size() > 1) {
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, publishForumPageData.items_data.get(1), new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity t) {
                            if (t == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, t);
                            }
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    // With no vote yet, a new item of type 3 is appended. When the content item is
                    // present, that places it at index 1, where every vote check looks.
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity t) {
                            publishForumPageData.items_data.add(t);
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                }
            }
        });
        declarationBarView.requestData(this);
        declarationBarView.setOnConfirmListener((defaultDeclaration, existDeclarationList, declarationOther) -> {
            // mark_set is rebuilt from scratch on each confirm, so a declaration unchecked in the
            // bar disappears from the model.
            publishForumPageData.mark_set.clear();
            if (defaultDeclaration != null) {
                String description = "";
                //描述id为5时表示描述其他，需要带上描述内容
                if (defaultDeclaration.getMark_id() == 5) {
                    description = declarationOther;
                }
                publishForumPageData.mark_set.add(new MarkSetItem(defaultDeclaration.getMark_id(), description));
            }
            // Every already-existing declaration is added with an empty description; only the
            // default declaration can carry text.
            for (AiDeclarationItem item : existDeclarationList) {
                publishForumPageData.mark_set.add(new MarkSetItem(item.getMark_id(), ""));
            }
        });
    }

    /**
     * Instance helper reading the field; hideProgressDialog uses it from inside its posted
     * runnable.
     */
    private  ProgressDialog getProgressDialog(NewForumPublish2Activity activity) {
        return activity.mProgressDialog;
    }

    private void getData() {
        // Edit by tid loads the thread with publishInfoRx, then flatMaps into publishInitRx using
        // the loaded thread's forum, so the config request waits for the thread data.
        if (3 == pageParmer.forumPublishEnterFrom) {//编辑
            DebugLogger.getInstance().log("进入帖子发布页面，入口：编辑" + ",forumId:" + pageParmer.tid);
            ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInfoRx(0, pageParmer.tid)).flatMap(new io.reactivex.functions.Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                            // Server attachments become type 4 entries with upload state 2 and
                            // their origin URL in fujianFiles. attach_files is then cleared, so
                            // each attachment is held only once, in the list the file popup shows.
                            if (NewForumPublish2Activity.this.publishForumPageData.attach_files != null) {
                                for (CommonAttachEntity attach : NewForumPublish2Activity.this.publishForumPageData.attach_files) {
                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setFileName(attach.getName());
                                    fileEntity.setType(4);
                                    fileEntity.setUploadState(2);
                                    fileEntity.setOrigin_url(attach.getOrigin_url());
                                    NewForumPublish2Activity.this.publishForumPageData.fujianFiles.add(fileEntity);
                                }
                                NewForumPublish2Activity.this.publishForumPageData.attach_files.clear();
                            }

                            LogUtils.d("currentthread" + Thread.currentThread());
                            // Inside apply, publishForumPageData refers to the lambda parameter,
                            // which is the same object just stored in the field.
                            return ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1));
                        }
                    }))
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            // The config must be stored before dealWithH5, because dealWithH5 and
                            // updataUi read it from ForumPublishDataManager.
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            LogUtils.d("publishForumPageData" + publishForumPageData.forum_name);
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            // Both failure paths show the failed state, whose click listener
                            // reruns getData.
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int code) {
                            mLoadingView.showFailed(code);
                        }
                    });

        } else if (1 == pageParmer.forumPublishEnterFrom || 4 == pageParmer.forumPublishEnterFrom) {//默认
            DebugLogger.getInstance().log("进入帖子发布页面，入口：默认");
            // A new post builds its model synchronously, so page data exists even before the
            // config request returns.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;

            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext = pageParmer.ext;
            publishForumPageData.sid = Integer.valueOf(pageParmer.sid);
            ForumItemEntity firstItem = new ForumItemEntity();
            // Type 7 marks the main content item, and it is given an empty attaches list. It
            // becomes items_data[0], which the editor callbacks write into.
            firstItem.setType(7);
            firstItem.attaches = new ArrayList<>();
            forumItemEntities.add(firstItem);

            ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)))
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            //第一次渲染
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int code) {
                            mLoadingView.showFailed(code);
                        }
                    });

        } else if (2 == pageParmer.forumPublishEnterFrom) {//草稿箱
            // The draft's saved JSON becomes the model, including its title, items and uploads.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            DebugLogger.getInstance().log("进入帖子发布页面，入口：草稿箱" + ",target_id:" + publishForumPageData.target_id);
            // A non-zero target_id means the draft belongs to an existing thread, so the page
            // switches to entry 3. From then on autosave returns early, the publish task gets send
            // type 3, and the title click applies the admin check. initView has already run with
            // entry 2.
            if (publishForumPageData.target_id != 0) {
                pageParmer.forumPublishEnterFrom = 3;
                pageParmer.tid = publishForumPageData.target_id;
            }

            // Later saves pass this id to DataStore.createNewDraft, tying them to the draft that
            // was opened.
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiRxHelper.wrap(ObservableTransformers.applySchedulers(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)))
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            // Unlike the other branches, forum_name is not taken from the config
                            // here, so the name stored in the draft is kept.
                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int code) {
                            mLoadingView.showFailed(code);
                        }
                    });
        } else if (7 == pageParmer.forumPublishEnterFrom) {
            // Publish-id entry loads the data by publishId, then chains the config request for its
            // forum exactly as the edit branch does.
            ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInfoRx(pageParmer.publishId))
                    .flatMap(new io.reactivex.functions.Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                            // The model keeps the id it was loaded by.
                            NewForumPublish2Activity.this.publishForumPageData.publish_id = pageParmer.publishId;
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1));
                        }
                    }))
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            LogUtils.d("publishForumPageData" + publishForumPageData.forum_name);

                            dealWithH5();
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int code) {
                            mLoadingView.showFailed(code);
                        }
                    });
        }

    }


    /**
     * -1 means no draft exists. updateOrInsertMyDraft keeps the id returned by each save and
     * resets it to -1 when the draft is deleted; finishForumPublishActivity shows its saved toast
     * only for a positive id.
     */
    Long draftId = -1L;

    /**
     * Recomputed on each publish press from whether the payment tip is visible.
     */
    boolean needPay = false;

    /**
     * 点击了发帖按钮 先判断是否需要支付
     */
    private void dealWithPublishForum() {
        // A second press within the fast-click window is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            // 接口请求失败，不允许点击
            return;
        }
        // allow_publish 0 stops publishing and shows the server's reason text.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }

        // Only a post that contains a video must have its required declarations checked;
        // checkRequired returning false stops publishing.
        if (hasVideoFile()) {
            if (!declarationBarView.checkRequired()) {
                return;
            }
        }

        DebugLogger.getInstance().log("用户点击了帖子发布按钮");
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            // updataUi makes the tip visible only when the relevant tip text is non-empty and the
            // entry is not 7, so entry 7 never goes down the payment path.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }

            //匿名，不是免费匿名
            if (!needPay && bottomNav.isAnonymity() && ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_free_can == 0) {
                // The anonymity setting is changed on the bottom bar and the dialog explains why.
                // Publishing stops, so the user has to press publish again.
                String tips = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_free_text;
                bottomNav.setFreeAnonymityFree();
                MessageDialog customOneBtnDialog = new MessageDialog(mContext);
                customOneBtnDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneBtnDialog.dismiss();
                    }
                });
                customOneBtnDialog.setMessageAndButton(tips, "确定");
                return;
            }
            //先把帖子存草稿
            NewDraftEntity draft = DataStore.createNewDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 1);

            //检查是否需要支付
            boolean isPay = false;
            // By this point the draft has already been written with last argument 1, rather than
            // the 0 used by autosave, and it stays written even if a check below returns.
            // show_range "3" reads the anonymity fields, anything else reads the publish fields.
            // For example, show_range "3" with anonymity_can 0 shows the blocking dialog; with
            // anonymity_can 1 and anonymity_need_pay 1 it publishes silently.
            if (needPay) {
                if (publishForumPageData.show_range.equals("3")) {
                    isPay = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {
                    isPay = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }
            //需要支付时静默发布，否则发布后跳转到版块页
            if (needPay && isPay) {
                // Paid posts publish silently and the page stays open; only the other branch
                // navigates away.
                backgroundPublishTask.setSilent(true);
                backgroundPublishTask.setSendType(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, draft.getDraftId(), publishForumPageData);
            } else {
                // The send type is the current entry value, which the draft branch may have
                // changed from 2 to 3.
                backgroundPublishTask.setSendType(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, draft.getDraftId(), publishForumPageData);

                // Any ForumPlateActivity already on the stack is finished and a new one is opened
                // for the target forum. FakeDataManager is left holding the model, with
                // publishEnter 1, mSendStatus 0 and tid 0, for the next screen to read.
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                ActivityStackUtils.finishActivity(ForumPlateActivity.class);
                intent.putExtra("fid", "" + publishForumPageData.target_fid);
                intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;

                // The keyboard is hidden before this page finishes and the forum page starts.
                hideSoftKeyboard();
                startActivity(intent);
                finish();

            }
        } else {
            //不能发送
            showToast(publishForumPageData.unablePublishTip(0));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1111 is treated as an attachment chosen from a document picker; only
            // RESULT_OK results are processed.
            if (requestCode == 1111) {
                Uri uri = data.getData();
                FileEntity entity = new FileEntity();
                bindDataWithUri(uri, entity);
                // 20 * 1024 * 1024 is 20,971,520 bytes. The size comes only from the content
                // resolver query in bindDataWithUri, so file: URIs are not measured there.
                if (entity.getSize() > 20 * 1024 * 1024) {
                    showToast("文件大小大于20m无法选择");
                    return;
                }

                // The popup is bound to fujianFiles, so adding to it adds to the model, and the
                // draft save below captures the new file.
                if (fileListView == null) {
                    fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
                }
                fileListView.addData(entity);
                showFliePopup();
                // Upload of the attachment starts right away through the background task.
                backgroundPublishTask.addEveryUploadFileTask(entity);
                updateOrInsertMyDraft();
            }
        }
    }

    public void showFliePopup() {
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        // The popup is anchored to the bottom navigation bar. The mask view and the #80000000
        // background (black at alpha 0x80, 128 of 255) dim the page while it is open.
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        // Dismissing the popup removes the mask and restores the white background.
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    /**
     * Fills a FileEntity from a picked URI: name, size and a type code of 0 for image, 2 for video
     * and 4 for anything else. It returns the same object it was given.
     */
    public FileEntity bindDataWithUri(Uri uri, FileEntity fileEntity) {
        fileEntity.setFileUri(uri.toString());
        fileEntity.setFromAttach(true);
        // For file: URIs only the URI and the attach flag are set; name, size and type keep the
        // FileEntity defaults.
        if (uri.toString().startsWith("file")) {
            String filePath;
            filePath = uri.getPath();
        } else {
            ContentResolver contentResolver = getContentResolver();
            // A null cursor or an empty result leaves every queried field unset. A column index of
            // -1 means the provider lacks that column, and that field is skipped.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int typeNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                if (sizeIndex != -1) {
                    long size = cursor.getLong(sizeIndex);
                    fileEntity.setSize(size);
                }
                if (index != -1) {
                    String mediaStoreColumnDisplayNameValue = cursor.getString(index);
                    fileEntity.setFileName(mediaStoreColumnDisplayNameValue);
                }
                String type = "";
                if (typeNameIndex != -1) {
                    type = cursor.getString(typeNameIndex);
                } else {
                    // With no MIME column, the value in column 1 is tried as the type. Any
                    // exception leaves the type empty, which maps to 4.
                    try {
                        type = cursor.getString(1);
                    } catch (Exception e) {

                    }
                }

                // The MIME text is matched by substring: "image/png" gives 0, "video/mp4" gives 2,
                // and "application/pdf" or an empty type gives 4.
                if (StringUtils.isEmpty(type)) {
                    fileEntity.setType(4);
                } else {
                    if (type.contains("image")) {
                        fileEntity.setType(0);
                    } else if (type.contains("video")) {
                        fileEntity.setType(2);
                    } else {
                        fileEntity.setType(4);
                    }
                }
            }
        }
        return fileEntity;
    }

    /**
     * Each helper returns without launching when FaceAuthLimitUtil reports a limit. This one opens
     * a new post in forum fid as entry 4.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 4 as well, carrying the ext and sid that getData copies into the new model.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 4 with pre-picked media; the editor's initial-load callback inserts them and starts
     * their uploads.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.list = list;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 1 keeps tag and functionName, so that closing the page can post a cancel event back to
     * the web page that asked for it.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 7 loads an existing item by publishId; it never autosaves and cannot switch forum.
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 3 edits the thread with this tid.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.tid = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 2 restores a saved draft; getData may switch it to 3 when the draft belongs to an
     * existing thread.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity entity) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {return;}
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = entity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // A showing progress dialog takes the first back press; only the next press leaves the
        // page.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }

    private void finishForumPublishActivity() {
        //如果是直接打开论坛发布这个Activity
        if (this.isTaskRoot() && ActivityStackUtils.getActivityCount() == 1) {
            // When this page is the only activity in the stack, the main tab screen is started in
            // a new task so that leaving does not close the app.
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // For the JS entry, the cancel event is posted on the bus. tag + "" turns a null tag into
        // the text "null".
        if (pageParmer.forumPublishEnterFrom == 1) {
            QfH5_JumpPostThread_CancelEvent event = new QfH5_JumpPostThread_CancelEvent(pageParmer.tag + "",pageParmer.functionName);
            MyApplication.getBus().post(event);
        }

        // The toast appears only when a draft still exists; updateOrInsertMyDraft resets draftId
        // to -1 when both title and content are empty.
        if (draftId > 0) {
            AffairHandler.showToast("已保存至草稿箱",0);
        }

        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the keyboard listener from initView and the bus
        // registration from init.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.unregisterSoftInputListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private  void setTips() {
        String postTipes = BaseSettingUtils.getInstance().getBbsPostTip();
        // An empty post tip hides the whole tip row; updataUi later hides topTip when this row and
        // the payment tip are both gone.
        if (StringUtils.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);
            // The runnable is posted so that getLineCount is read after layout. Both branches
            // clamp the text to one line; the arrow shows only when the full tip needs more than
            // one.
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });

            // Both the row and the arrow open the tip through showTipDialog, which shows it only
            // while the arrow is visible, so a one-line tip opens nothing.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPostTipsDialog(NewForumPublish2Activity.this,postTipes);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPostTipsDialog(NewForumPublish2Activity.this,postTipes);
                }
            });
        }
    }

    private static void showPostTipsDialog(NewForumPublish2Activity activity, String content) {
        activity.showTipDialog(content);
    }

    private void showDialog(String message) {
        // Builds a new dialog on each call and stores it, so the OK button dismisses the dialog it
        // belongs to through getTipsDialog.
        mTipsDialog = new CustomViewDialog.Builder(mContext)
                .inflateContent(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setScrollableText(R.id.tv_content, message)
                .setClickableText(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTipsDialog(NewForumPublish2Activity.this).dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }

    private void showTipDialog(String content) {
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(content);
        }
    }

    private boolean hasVideoFile(){
        // True as soon as any upload file has type 2; used to decide whether declarations are
        // required before publishing.
        for (FileEntity entity:publishForumPageData.uploadFiles) {
            if(entity.getType() == 2){
                return true;
            }
        }
        return false;
    }

    public static void showAlwaysDenyDialog(Context context) {
    }


    public RichEditor getmEditor() {
        return mEditor;
    }



    public void hideProgressDialog() {
        // Posting to the main handler lets callers on any thread dismiss the dialog.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                getProgressDialog(NewForumPublish2Activity.this).dismiss();
            }
        });
    }

    public void showProgressDialog() {
        // Calls show directly, so callers need to be on the main thread.
        mProgressDialog.show();
    }



    public void updataUi() {
        //有分类才有修改
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            // The editor gets 150 px top padding when the forum has categories and 85 px
            // otherwise.
            mEditor.setPadding(0, 150, 0, 0);

        } else {
            mEditor.setPadding(0, 85, 0, 0);

        }

        // The hint follows the site setting that makes the title mandatory.
        if (BaseSettingUtils.getInstance().getTitleMust() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }
        // The text is set before the watcher below is added, so on the first call filling in the
        // title does not trigger a save.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each title change writes to the model and then saves a draft.
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }
        });

        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            for (TypesBean data : publishForumPageData.themeTypeEntity.getTypes()) {
                // Marks as selected the category whose type id equals the model's target_sid, so a
                // loaded post shows its current category.
                if (publishForumPageData.target_sid == data.getTypeid()) {
                    data.setSelect(true);
                }
            }

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            if (publishForumPageData.themeTypeEntity.getTypes() != null
                    && publishForumPageData.themeTypeEntity.getTypes().size() != 0){
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.GONE);
            }
            // A tapped category becomes target_sid and the draft is saved.
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer t) {
                    publishForumPageData.target_sid = t;
                    updateOrInsertMyDraft();
                }
            }));
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }

        // show_range "3" means anonymous posting, which shows the anonymity tip; anything else
        // shows the publish tip. Tip visibility is what dealWithPublishForum reads as needPay.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }

        //入口为7时隐藏提示，否则标题显示下拉图标
        if (pageParmer.forumPublishEnterFrom == 7) {
            // Hiding the tip here means entry 7 always publishes with needPay false.
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The dropdown icon hints that the forum name can be tapped to change forum, which
            // onViewClicked allows for every entry except 7.
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // Dismissal is posted through the main handler, so it also works when no dialog is
        // showing.
        hideProgressDialog();
        // On the first run this save returns early because isFirstLoad is still true; clearing the
        // flag after it means autosave starts with the next edit.
        updateOrInsertMyDraft();
        isFirstLoad = false;

        // The whole top area collapses only when both the payment tip and the post tip row are
        // hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
        // The bottom bar is refreshed with the current model and config, which may have changed
        // after a forum switch.
        bottomNav.updateDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }


    @OnClick({R.id.ll_center_title, R.id.tv_draft, R.id.tv_cancel, R.id.tv_forum_publish})
    public void onViewClicked(View view) {
       switch (view.getId()) {
            default:
            break;
          case R.id.tv_cancel:
              onBackPressed();
          break;
          case R.id.ll_center_title:
            // Entry 7 ignores the title click. Entry 3 lets only admins switch forum; everyone
            // else opens forum selection with the current fid and has_classify 0.
            if (pageParmer.forumPublishEnterFrom == 7) {
                // 入口为7时不可切换版块
            } else {
                if(pageParmer.forumPublishEnterFrom == 3){
                    if (BaseSettingUtils.getInstance().getIsAdmin() == 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                    intent.putExtra("fid", this.publishForumPageData.target_fid);
                    intent.putExtra("has_classify", 0);
                    this.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                    intent.putExtra("fid", this.publishForumPageData.target_fid);
                    intent.putExtra("has_classify", 0);
                    this.startActivity(intent);
                }
            }
           break;
           case R.id.tv_draft:
           // Opens the draft box on top of this page.
           this.startActivity(new Intent(this, MyDraftActivity.class));
           break;
          case R.id.tv_forum_publish:
          dealWithPublishForum();
           break;

       }


    }

    /**
     * Holds the pending timer that flips the draft label to saved; each new save cancels the
     * previous one.
     */
    Disposable disposable;
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    /**
     * True until the first updataUi run finishes; while it holds, draft saves are skipped.
     */
    private boolean isFirstLoad = true;

    public void updateOrInsertMyDraft() {
        // Entries 7 and 3 never write drafts, and nothing is saved before the first updataUi
        // finishes.
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            return;
        }
        if (isFirstLoad) {
            return;
        }
        tv_draft_state.setText("草稿保存中...");
        // Cancelling the previous timer means the label shows saved only one second after the last
        // call. Edits at 0.0 s and 0.6 s flip the label at 1.6 s.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Flowable.just("").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                tv_draft_state.setText("草稿已保存");
            }
        });

        // The draft is written on every call with last argument 0; only the label is debounced.
        // The returned id is kept, so the next save passes it back in.
        NewDraftEntity savedDraft = DataStore.createNewDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 0);
        LogUtils.d("插入返回的resultId" + savedDraft.getDraftId());
        draftId = savedDraft.getDraftId();

        //标题和内容都为空时删除草稿
        if (!StringUtils.isEmpty(publishForumPageData.title) || !StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {
        } else {
            // An empty title together with empty content deletes the draft and resets the id to
            // -1, so the next non-empty save starts from -1 again and leaving the page shows no
            // saved toast.
            DataStore.deleteNewDraft(savedDraft);
            draftId = -1L;
        }
    }


}
