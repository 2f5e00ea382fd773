/*
 * Lets a user write or edit a forum post, building one PublishForumPageData model and showing it
 * in a RecyclerView whose header holds the title field and type picker. init picks how to fill the
 * model from pageParmer, fetches the board's publish config, stores that config in the
 * ForumPublishDataManager singleton and then calls updataUi, which builds the adapter on its first
 * run and refreshes it later. Click handlers open picker screens whose callbacks write into the
 * same model and call updataUi again. Back press checks whether anything was entered and offers to
 * save the model as a JSON draft through DataStore. The activity registers on the app event bus in
 * init and unregisters in onDestroy, so ForumInitState events can retarget the board while it is
 * open.
 */
package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import forum.model.ForumInitState;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.ForumPublishSelectActivity;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.My.SelectContactsActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.zallalix.forum.newforum.adapter.ForumPublishAdapter;
import com.zallalix.forum.newforum.adapter.TypesBeanAdapter;
import com.zallalix.forum.newforum.callback.PostItemTouchCallback;
import com.zallalix.forum.newforum.entity.ForumPublishPageParmer;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.zallalix.forum.newforum.widget.ExpressionView;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.retrofit.rx.ResultMapper;
import com.cyrofen.base.retrofit.rx.RetryOnErrorFunction;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import app.data.DataStore;

import network.ApiClient;

/**
 * Screen for writing a new forum post. pageParmer.forumPublishEnterFrom picks how it starts: 2
 * reopens a saved draft, 3 loads the post with id tid from the server, 4 starts an empty post
 * in board fid. Any other value leaves the loading view up and loads no data.
 */
public class NewForumPublishActivity extends BaseActivity {


    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
     ImageView ivHuati;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.activity_publish)
     RelativeLayout activityPublish;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    private View line;
    /**
     * Set by the emoji button each time it is tapped; when true the expression panel is shown and
     * the keyboard hidden.
     */
    private boolean isShowExpression = false;
    private ForumPublishAdapter adapter;
    private ForumPublishPageParmer pageParmer;
    /**
     * Assigned from publishForumPageData.items_data before each updataUi call, then handed to the
     * adapter and the drag callback when they are first built; the cover picker and draft checks
     * walk the items through the model.
     */
    private List<ForumItemEntity> forumItemEntities;
    private View heardView;
    /**
     * Stays -1 unless the screen was opened from a draft, where it takes that draft's id;
     * insertIntoMyDraft passes it to DataStore.saveMyDraft.
     */
    Long draftId = -1L;
    private Custom2btnDialog dialog;
    TypesBeanAdapter typesBeanAdapter;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * Read only in finishForumPublishActivity, where it decides whether to open the main tab
     * screen on exit.
     */
    private boolean isGoToMain = false;
    @BindView(R.id.rl_title_bar)
     RelativeLayout rlTitleBar;

    /**
     * The one model for the post being edited: title, items, board, address, watch range, cover,
     * summary and music. Null until the chosen init branch sets it; in mode 3 that only happens
     * once the first network request returns.
     */
    private PublishForumPageData publishForumPageData;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        // Views must be bound before initView, which touches publishForumTitle and
        // expression_view.
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive ForumInitState; onDestroy undoes it.
        MyApplication.getBus().register(this);
        setSlideBack();

        initView();
        // Precondition: the intent carries a ForumPublishPageParmer under "pageParmer", as each of
        // the three static navToActivity methods puts one.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");

        // The loading view stays up until updataUi dismisses it or a failure callback swaps in a
        // failure view with the HTTP or return code.
        mLoadingView.showLoading(true);
        // Mode 3 chains two requests: publishInfoRx(0, tid) loads the existing post, then flatMap
        // uses that post's target_fid to request the board config, so the config call cannot start
        // before the post is known.
        if (3 == pageParmer.forumPublishEnterFrom) {
            ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInfoRx(0, pageParmer.tid)).flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                @Override
                public Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                    // Kept in the field because onSuccess below only receives the config, not the
                    // post data.
                    publishForumPageData = data;
                    LogUtils.d("currentthread" + Thread.currentThread());
                    return ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1));
                }
            })).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig d) {
                    // The config must be in the singleton before updataUi, which reads its
                    // show_range list when the watch range is "3".
                    ForumPublishDataManager.getInstance().publishInitConfig = d;
                    forumItemEntities = publishForumPageData.items_data;
                    // Board name and theme types always come from the fresh config, overriding
                    // whatever the loaded post carried.
                    publishForumPageData.forum_name = d.forum_name;
                    publishForumPageData.themeTypeEntity = d.forum_type;
                    updataUi();
                }

                @Override
                public void onFail(Throwable e, int httpCode) {
                    mLoadingView.showFailed(httpCode);
                }

                @Override
                public void onOtherRet(BaseEntity object, int retCode) {
                    mLoadingView.showFailed(retCode);
                }

                @Override
                public void onAfter() {

                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // Mode 4 starts from a new, empty model and only needs the board config from the
            // server.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;

            //默认添加一个空的内容项
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            // The back-press check and insertIntoMyDraft both look for items whose item type is 7
            // and read their content and attaches, so a new post begins with one such block.
            forumItemEntity.setType(7);
            // An empty list rather than null, so insertIntoMyDraft can call attaches.size() on
            // this item.
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            ApiRxHelper.wrap(ObservableTransformers.applySchedulers(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1))).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig d) {
                    ForumPublishDataManager.getInstance().publishInitConfig = d;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = d.forum_name;
                    publishForumPageData.themeTypeEntity = d.forum_type;
                    updataUi();
                }

                @Override
                public void onFail(Throwable e, int httpCode) {
                    mLoadingView.showFailed(httpCode);
                }

                @Override
                public void onOtherRet(BaseEntity object, int retCode) {
                    mLoadingView.showFailed(retCode);
                }

                @Override
                public void onAfter() {

                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // Restores the model from the JSON string insertIntoMyDraft wrote with
            // JSON.toJSONString, so a draft reopens with every field it was saved with.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // Keeps the draft's id so a later save passes it to DataStore.saveMyDraft.
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiRxHelper.wrap(ObservableTransformers.applySchedulers(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1))).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig d) {
                    ForumPublishDataManager.getInstance().publishInitConfig = d;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = d.forum_name;
                    publishForumPageData.themeTypeEntity = d.forum_type;
                    updataUi();
                }

                // In draft mode, as in modes 3 and 4, a failed config request shows a failure
                // view.
                @Override
                public void onFail(Throwable e, int httpCode) {
                    mLoadingView.showFailed(httpCode);
                }

                @Override
                public void onOtherRet(BaseEntity object, int retCode) {
                    mLoadingView.showFailed(retCode);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }


    /**
     * Runs when a ForumInitState event arrives, for example after the user picks a different
     * board. The event's fid is parsed as the new target_fid. Watch range is reset to "0",
     * and the new board's config is fetched before the UI refreshes. If the fid text is not a
     * number, the whole event is ignored.
     */
    public void onEvent(ForumInitState event) {
        try {
            // Integer.valueOf throws on non-numeric text, which jumps to the empty catch before
            // any other field changes.
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumDesc();
            publishForumPageData.themeTypeEntity = event.getThemeType();
            publishForumPageData.show_range = "0";
            // Unlike the init calls, this request applies ResultMapper and RetryOnErrorFunction
            // directly instead of going through ApiRxHelper.wrap.
            ObservableTransformers.applySchedulers(ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1))
                    .compose(new ResultMapper(0)).compose(new RetryOnErrorFunction(0))
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig d) {
                            ForumPublishDataManager.getInstance().publishInitConfig = d;
                            forumItemEntities = publishForumPageData.items_data;
                            // The config's theme types and board name overwrite the values just
                            // taken from the event.
                            publishForumPageData.themeTypeEntity = d.forum_type;
                            publishForumPageData.forum_name = d.forum_name;
                            updataUi();
                        }

                        // On failure the fields set from the event stay in the model, but updataUi
                        // is not called, so the screen shows the old board until another refresh.
                        @Override
                        public void onFail(Throwable e, int httpCode) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity object, int retCode) {
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onDestroy() {
        // Matches the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Pushes the model onto the screen; called after every config load and after the cover,
     * summary, music and watch-range pickers return. Only the first call builds the adapter,
     * header and drag support; later calls just notify the adapter and rewrite the header and
     * toolbar views.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        // The header views used further down (et_title, line, typeRecycleView, zhifu_tip_message)
        // are assigned only by initHeardView, so they exist only after this branch has run once.
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // ItemTouchHelper adds drag and swipe handling to the list; its callback gets both the
            // adapter and the same item list the adapter was built with.
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // When the watch range is "3" the payment tip in the header is shown, and the config's
        // range entries of type "3" are checked for a non-empty need_cash.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean bean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (bean.type.equals("3")) {
                    if (!StringUtils.isEmpty(bean.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }
                }
            }
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the placeholder text; the map callback compares against the same
        // text to tell "no location" apart from a real place.
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());

        // A show_type of -1 gives the unselected cover icon; any other value, as set by the cover
        // picker callback, gives the selected one.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        // The model's music object must be non-null here; only its url decides which icon shows.
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        //更新页面
        //更新标题
        et_title.setText(publishForumPageData.title);

        //更新类型
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter is built on each refresh; picking a type writes its id straight into
            // target_sid.
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer type_sid) {
                    publishForumPageData.target_sid = type_sid;
                }
            });

            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // A setting value of 1 gives the hint for a required title; any other value gives the
        // optional-title hint.
        if (BaseSettingUtils.getInstance().getTitleMust() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    @OnClick({R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.publish_forum_title, R.id.tv_choose_address,
            R.id.tv_choose_watch_limit, R.id.tv_cancel, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue,
            R.id.tv_forum_preview, R.id.iv_delete_address,R.id.iv_dashang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                hideKeyboard();
                // Two shared static lists in BaseSettingUtils are emptied before every launch of
                // the contact picker.
                BaseSettingUtils.integerList.clear();
                BaseSettingUtils.cachedItems.clear();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> List) {
                        // A null result means nothing was picked; otherwise each contact is
                        // inserted through the adapter, and is dropped if the adapter has not been
                        // built yet.
                        if (List == null) {
                            return;
                        }

                        for (ContactsDetailEntity contactsDetailEntity : List) {
                            if (adapter != null) {
                                adapter.addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_huati:
               Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                   @Override
                   public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                       if (adapter != null) {
                           // The picked topic is inserted only once the adapter exists.
                           adapter.addTopic(infoFlowTopicEntity);
                       }
                   }
               });
                break;
            case R.id.iv_emoje:
                // Showing the panel hides the keyboard; in the other direction, the listener in
                // initView hides the panel whenever the keyboard appears.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_dashang:

                break;
            case R.id.iv_fengmian:
                // Gathers the attachments of every item into one list for the cover picker,
                // skipping null or empty lists; items with 2, 0 and null attachments give a list
                // of 2.
                ArrayList<CommonAttachEntity> commonAttachEntities = new ArrayList<>();
                for (ForumItemEntity entity :
                        forumItemEntities) {
                    if (entity.attaches == null || entity.attaches.size() == 0) {
                        continue;
                    }
                    commonAttachEntities.addAll(entity.attaches);
                }
                // The picker returns the chosen cover attachments and a show_type, both stored on
                // the model before a refresh.
                SetCoverActivity.navToActivity(mContext, commonAttachEntities, publishForumPageData.title, (attaches, show_type) -> {
                    publishForumPageData.attaches = attaches;
                    publishForumPageData.show_type = show_type;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // Tells the summary screen whether a summary already exists and passes the current
                // text; the returned text replaces it.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, summary -> {
                    publishForumPageData.summary = summary;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue:
                // True when the post already has a music url, so the picker opens in that state
                // with the current music.
                boolean isAddHere = !StringUtils.isEmpty(publishForumPageData.music.url);
                // Only the chosen song's file url is copied into the existing music object.
                ChooseMusicActivity.Instance.navToActivity(mContext, isAddHere, publishForumPageData.music, Position.FORUM, songEntity -> {
                    publishForumPageData.music.url = songEntity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.tv_choose_address:
                // The map picker opens at the stored coordinates. Its callback always stores the
                // returned coordinates, but if the chosen name equals the placeholder text the
                // address is cleared and the delete button hidden.
                MapLauncher.startPoiSelection(this, publishForumPageData.latitude, publishForumPageData.longitude, QfConstant.MapPick.Source.FORUM, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressEntity) {
                        publishForumPageData.latitude = mapAddressEntity.latitude;
                        publishForumPageData.longitude = mapAddressEntity.lontitude;
                        tv_choose_address.setText(mapAddressEntity.poi_name);
                        if ("显示位置".equals(mapAddressEntity.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = mapAddressEntity.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }


                        LogUtils.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.iv_delete_address:
                // Clears address and both coordinates to empty strings, returning the row to its
                // placeholder state.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                // The returned range replaces show_range, and updataUi then re-evaluates the
                // payment tip for range "3".
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, show_range -> {
                    publishForumPageData.show_range = show_range;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });

                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes; otherwise
                // unablePublishTip(2) supplies the toast text.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.tv_cancel:
                // Cancel takes the same path as the back key, including the save-draft prompt.
                onBackPressed();
                break;
            case R.id.publish_forum_title:
                // Launched with startActivity, so no result comes back here; in this class
                // target_fid only changes through onEvent.
                Intent intent = new Intent(mContext, com.zallalix.forum.activity.Forum.ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * Inflates the list header with no parent and stores its child views in fields that updataUi
     * fills in; it runs once, when the adapter is first built.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the model's title equal to the text field after every edit, so preview,
                // draft check and draft save see the latest title.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through the content check, which ends by
        // finishing the activity itself.
        checkInputPublishContent();
    }


    /**
     * 检测
     */
    private void checkInputPublishContent() {
        //直接退出的时候,查看内容是不是有数据,如果有数据,提示是否保存到草稿箱
        try {
            // A title, a type-7 item with content or attachments, or any item of another type
            // leads to the save-draft prompt.
            boolean needRemindSaveDraft = false;
            for (ForumItemEntity entity : publishForumPageData.items_data) {
                if (entity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(entity.content)) {
                        needRemindSaveDraft = true;
                    }
                    if (entity.attaches != null && entity.attaches.size() > 0) {
                        needRemindSaveDraft = true;
                    }
                }
                if (entity.getItemType() != 7) {
                    needRemindSaveDraft = true;
                }
            }
            if (!StringUtils.isEmpty(publishForumPageData.title)) {
                needRemindSaveDraft = true;
            }

            if (needRemindSaveDraft) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                        mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In draft mode the old draft row is deleted before the model is saved
                        // again.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DataStore.deleteMyDraftById(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(NewForumPublishActivity.this.mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining in draft mode still deletes the old draft, so the edited post
                        // is not kept at all.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DataStore.deleteMyDraftById(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });

            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            // Any exception in the check, for example publishForumPageData still null because the
            // mode-3 request has not returned, ends the screen without a prompt.
            finish();
        }
    }

    private void finishForumPublishActivity() {
        // Dismissing first keeps a showing dialog from outliving its activity window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // When this is the only activity left in the stack, the main tab screen is started in a
        // new task before finishing.
        if (isGoToMain && ActivityStackUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Undoes the soft-input listener registered in initView.
        KeyboardUtils.unregisterSoftInputListener(this);
        this.finish();
    }


    /**
     * Builds a list preview for the draft from the first item whose type is 7 only: its text
     * without HTML, plus the type and url of its first attachment. With items ["hi" plus image A,
     * "x"], the preview is "hi" and image A. With no such item, content and image stay empty and
     * image_type stays 0. The full model is saved as JSON, which mode 2 parses back.
     */
    private void insertIntoMyDraft() {
        String content = "";
        String image = "";
        int image_type = 0;
        for (ForumItemEntity entity : publishForumPageData.items_data) {
            if (entity.getItemType() == 7) {
                content = entity.contentWithOutHtml;
                if (entity.attaches.size() > 0) {
                    image_type = entity.attaches.get(0).getType();
                    image = entity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        LogUtils.d("插入返回的resultId" + DataStore.saveMyDraft(draftId, publishForumPageData.target_id, UserUtils.getUserId(),
                publishForumPageData.title, content, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name,
                image_type, image, JSON.toJSONString(publishForumPageData), 2));
    }


    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        // When FaceAuthLimitUtil reports a limit the method returns without starting anything; the
        // other two static starters do the same.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 2;
        // Mode 2 carries the draft entity itself, whose JSON and id are read in init and again
        // when leaving.
        parmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Sets tid and mode 3, which loads an existing post.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.tid = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    public static void navToActivityWithFid(Context context, int forumId) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = forumId;
        // Mode 4 only needs the board id; the post starts empty.
        pageParmer.forumPublishEnterFrom = 4;

        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    private void initView() {
        // The board title stays hidden until updataUi has data to show in it.
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtils.d("" + emojicon.getEmojiStr());
                // Picked emoji are inserted at the adapter's current position.
                adapter.addEmojicon(emojicon);
            }
        });

        KeyboardUtils.registerSoftInputListener(this, new KeyboardUtils.SoftInputListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is showing, so the emoji panel is hidden to
                // avoid both covering the screen.
                if (height > 0) {
                    //软键盘弹出时隐藏表情面板
                    expression_view.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token hideSoftInputFromWindow needs; the
        // RecyclerView is used here.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }
}
