/*
 * Resolves which forum a new post goes to, fetches that forum's publish configuration, and then
 * either lists its categories for the user to pick or forwards straight into an editor. init reads
 * fid, fname and sortid from a view link or from intent extras, checks login, and registers for
 * base settings. Once settings arrive, setupContent builds the list, loads any draft and calls
 * requestPublishInit, whose success handler fills forumData and hands off to handleInitData. A
 * chosen category goes through publishWithType. If a ForumPublishActivity is already on the stack,
 * it posts a ForumInitState on the app bus; otherwise it starts one with the gathered fields as
 * extras.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.adapter.SelectTypeAdapter;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.newforum.activity.NewForumPublishActivity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.SortInfoEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.data.DataStore;
import network.ApiClient;
import forum.model.ForumInitState;
import user.UserManager;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;

/**
 * 帖子发布列表
 */
public class SelectTypeActivity extends BaseActivity implements BaseSettingObserver {

    /**
     * The view fields below are assigned by ButterKnife.bind in init through
     * SelectTypeActivity_ViewBinding and stay null before that call.
     */
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;

    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;

    /**
     * Kept as text and parsed to an int only in requestPublishInit, so a value that is not numeric
     * closes the screen there.
     */
    public String fid = "";
    public String fname = "";
    /**
     * -1 means no sortid was given or it failed to parse; with several categories, handleInitData
     * then auto-selects nothing unless a category's id equals -1.
     */
    public int sortId = -1;
    /**
     * tag and functionName are read only from extras, never from a view link, and are forwarded
     * unchanged to the editor.
     */
    public String tag = "";
    public String functionName = "";
    public SelectTypeAdapter adapter;
    public List<SortTypeEntity> sortTypes;
    /**
     * Read from the webview_publish_forum extra in setupContent; with the new editor it selects
     * navToActivityWithFidFromJs, which also receives tag and functionName.
     */
    public boolean webviewPublish = false;
    /**
     * Null until requestPublishInit succeeds; publishWithType's bus route reads its type without a
     * null check, so rows must only become tappable after it is set.
     */
    public ForumInitEntity.DataEntity forumData;
    public boolean editDraft = false;
    /**
     * Replaced by the database record in readDraftFromIntent when a draft is being edited;
     * draftDatabaseId stays null otherwise.
     */
    public MyDraftEntity draftEntity = new MyDraftEntity();
    public Long draftDatabaseId;
    public Custom2btnDialog confirmDialog;
    /**
     * Forwarded only by publishWithType; the direct handoffs in handleInitData do not pass it on.
     */
    public List<FileEntity> beforeSelectList;
    /**
     * True only for a view link that opened this screen as the root of its task; it is forwarded
     * as isGoToMain and steers onBackPressed.
     */
    public boolean goToMain = false;

    @Override
    public void setAppTheme() {

    }

    /**
     * Posts the 300 ms delayed auto-selection in handleInitData.
     */
    public static Handler handler = new Handler();

    /**
     * Leaves early for a logged-out user; otherwise it fills the request fields and then waits for
     * base settings before any network work.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);

        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Hidden because a category is chosen by tapping a row, not by a submit button.
        tv_forum_commit.setVisibility(View.GONE);
        // A logged-out user is sent to LoginActivity and this screen closes; the return keeps
        // every later step from running.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Any exception in parsing, such as a non-numeric is_sort or a bad list extra, is
        // swallowed. The fields keep whatever was set before the failure, and setup continues.
        try {
            if (getIntent() != null) {
                // View-link path: each missing query parameter yields null, so fid and fname can
                // be null here rather than empty.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    LogUtils.d("协议被执行了====================");
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        fid = uri.getQueryParameter("fid");
                        fname = uri.getQueryParameter("fname");
                        String sortid = uri.getQueryParameter("sortid");
                        try {
                            // For example, sortid=12 gives sortId 12, while sortid=abc throws, and
                            // the catch resets sortId to -1.
                            if (!TextUtils.isEmpty(sortid))
                                sortId = Integer.parseInt(sortid);
                        } catch (NumberFormatException e) {
                            sortId = -1;
                        }
                        String is_sort = uri.getQueryParameter("is_sort");
                        if (!TextUtils.isEmpty(is_sort)) {
                            int sort = Integer.parseInt(is_sort);
                            // For example, with is_sort=0 and both fid and fname present, the
                            // whole link is routed through UrlRouter with a login requirement, and
                            // this screen closes without loading anything.
                            if (sort == 0 && !TextUtils.isEmpty(fid) && !TextUtils.isEmpty(fname)) {
                                UrlRouter.openLinkWithLogin(mContext, uri.toString(), true);
                                finish();
                                return;
                            }
                        }
                    }

                    // When nothing sits beneath this screen in its task, back must lead to the
                    // main screen rather than out of the app.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }

                } else if (getIntent().getExtras() != null) {
                    // Extras path: fid and fname default to empty text when absent, and sortid is
                    // parsed the same way as in the link path.
                    fid = getIntent().getExtras().getString("fid", "");
                    fname = getIntent().getExtras().getString("fname", "");
                    tag = getIntent().getStringExtra("tag"); //帖子发布标识
                    String sortid = getIntent().getStringExtra("sortid");
                    try {
                        if (!TextUtils.isEmpty(sortid))
                            sortId = Integer.parseInt(sortid);
                    } catch (NumberFormatException e) {
                        sortId = -1;
                    }
                    functionName = getIntent().getStringExtra("functionName"); //要调用哪个js方法
                    // Only the raw List type is checked at runtime, so a value of another type
                    // throws here and is swallowed by the outer catch.
                    beforeSelectList = (List<FileEntity>) getIntent().getSerializableExtra("beforeselectlist");
                }

            }
        } catch (Exception e) {
        }

        // The loading view covers the screen until the base-settings callback and the publish
        // request finish.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // Everything else depends on onBaseSettingReceived; onResume registers again if the
        // failure view is showing.
        BaseSettingUtils.getInstance().register(this);
    }

    @Override
    public void onBaseSettingReceived(boolean b) {
        if (b) {
            setupContent();
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseSettingUtils.getInstance().register(SelectTypeActivity.this);
                    }
                });
            }

        }
    }

    /**
     * Order matters: fid gets its default first, then readDraftFromIntent may overwrite fid with
     * the draft's typeId, and only then does requestPublishInit read fid.
     */
    private void setupContent() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        try {
            // An empty fid falls back to the default forum from settings. If reading that default
            // throws, fid stays empty, and requestPublishInit then closes the screen.
            if (StringUtils.isEmpty(fid)) {
                fid = BaseSettingUtils.getInstance().getDefaultFid() + "";
            }
        } catch (Exception e) {
            fid = "";
        }
        confirmDialog = new Custom2btnDialog(SelectTypeActivity.this);
        Intent intent = getIntent();
        webviewPublish = intent.getBooleanExtra("webview_publish_forum", false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(manager);
        // This list is shared with the adapter; handleInitData appends the server categories to
        // it, so a row position is also an index into forumData's types.
        sortTypes = new ArrayList<>();
        adapter = new SelectTypeAdapter(this, sortTypes);
        rv_select_content.setAdapter(adapter);

        readDraftFromIntent();
        requestPublishInit();

        // Row taps pass the adapter position straight to publishWithType.
        adapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                publishWithType(position);
            }
        });

        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Takes an index into the category list and hands it to the editor either as a bus message or
     * as a new screen.
     */
    public final void publishWithType(int position) {
        if (ActivityStackUtils.getActivity(ForumPublishActivity.class) != null) {// 详情存在的情况下
            // An open editor receives the choice as a bus event instead of a second editor
            // instance; it needs forumData non-null because its type is read directly.
            ForumInitState forumState = new ForumInitState(0);
            forumState.fid = fid;
            forumState.forumDesc = fname;
            // forumId=1 and typePosition are the fields the bus receiver reads, since this state
            // object is reused here as a message.
            forumState.forumId = 1;
            forumState.themeType = forumData.getType();
            forumState.initData = forumData;
            forumState.typePosition = position;
            MyApplication.getBus().post(forumState);
            confirmDialog.dismiss();
            finish();
        } else {
            // Both new-editor screens are closed before the old editor opens, so only one editor
            // stays on the stack.
            ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
            ActivityStackUtils.finishActivity(NewForumPublishActivity.class);
            // If the phone-binding check or the face-auth limit fails, the method returns and this
            // screen stays open for another try.
            if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                return;
            }
            Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
            intent.putExtra("fid", fid);
            intent.putExtra("fname", fname);
            intent.putExtra("type_position", position);
            if (forumData != null) {
                intent.putExtra("PUBLISH_DATA", forumData);
            }
            intent.putExtra("webview_publish_forum", webviewPublish);
            intent.putExtra("tag", tag); //供js传递帖子标识使用
            intent.putExtra("functionName", "" + functionName); //要调用哪个js方法
            intent.putExtra("isGoToMain", goToMain);
            intent.putExtra("edit_draft_forum", editDraft); // 是否是草稿编辑
            // A Long is Serializable, so this resolves to the Serializable overload and passes
            // null when no draft is being edited.
            intent.putExtra("edit_draft_database_id", draftDatabaseId); // 如果是草稿编辑，拿本地数据库ID
            if (beforeSelectList != null) {
                intent.putExtra("beforeselectlist", (Serializable) beforeSelectList);
            }
            SelectTypeActivity.this.startActivity(intent);
            finish();
        }
    }

    /**
     * When editing a draft, it loads it by the passed id (0 if the extra is missing) and makes the
     * draft's typeId the forum id used by the request.
     */
    public final void readDraftFromIntent() {
        Intent intent = getIntent();
        editDraft = intent.getBooleanExtra("edit_draft_forum", false);
        if (editDraft) {
            draftDatabaseId = intent.getLongExtra("edit_draft_database_id", 0);
            draftEntity = DataStore.findMyDraftById(draftDatabaseId);
            String typeId = draftEntity.getTypeId();
            fid = typeId;
        }
    }

    /**
     * 根据分类信息处理业务
     */
    public final void handleInitData() {
        if (forumData != null && forumData.getSort() != null) {
            final List<SortTypeEntity> types = forumData.getSort().getTypes();
            if (types != null) {
                // The list is filled before the delayed selection, so the user sees it even when
                // nothing is auto-selected.
                sortTypes.addAll(types);
                adapter.notifyDataSetChanged();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A single category is picked automatically at position 0, through a new
                        // editor or through the bus if an editor already exists.
                        if (types.size() == 1) {
                            if (ActivityStackUtils.getActivity(ForumPublishActivity.class) == null) {
                                if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                    return;
                                }
                                Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", fname);
                                intent.putExtra("type_position", 0);  // 默认选择第一个分类
                                if (forumData != null) {
                                    intent.putExtra("PUBLISH_DATA", forumData);
                                }
                                intent.putExtra("isGoToMain", goToMain);
                                intent.putExtra("edit_draft_forum", editDraft); // 是否是草稿编辑
                                intent.putExtra("edit_draft_database_id", draftDatabaseId); // 如果是草稿编辑，拿本地数据库ID
                                SelectTypeActivity.this.startActivity(intent);
                                finish();
                            } else {
                                ForumInitState forumState = new ForumInitState(0);
                                forumState.fid = fid;
                                forumState.forumDesc = fname;
                                forumState.forumId = 1;
                                forumState.themeType = forumData.getType();
                                forumState.initData = forumData;
                                forumState.typePosition = 0;
                                MyApplication.getBus().post(forumState);
                                confirmDialog.dismiss();
                                finish();
                            }
                        } else {
                            // Several categories: the one whose id equals sortId is selected. For
                            // example, with sortId 7 and ids [3, 7], pos is 1, so
                            // publishWithType(1) runs. With no match, or an empty list, the list
                            // waits for a tap.
                            for (SortTypeEntity sort : types) {
                                if (sort.getSortid() == Integer.valueOf(sortId)) {
                                    int pos = types.indexOf(sort);
                                    publishWithType(pos);
                                }
                            }
                        }
                    }
                }, 300);
            } else {
                ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
                ActivityStackUtils.finishActivity(NewForumPublishActivity.class);
                // Publish mode 0 selects the old ForumPublishActivity editor. Any other value
                // opens NewForumPublish2Activity with fid parsed as an int.
                if (BaseSettingUtils.getInstance().getPublishMode() == 0) {
                    //旧编辑器
                    if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                        return;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                        return;
                    }
                    Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);
                    intent.putExtra("tag", tag); //供js传递帖子标识使用
                    intent.putExtra("functionName", "" + functionName); //要调用哪个js方法
                    intent.putExtra("isGoToMain", goToMain);
                    if (forumData != null && forumData.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", forumData);
                    }
                    intent.putExtra("webview_publish_forum", webviewPublish);
                    intent.putExtra("edit_draft_forum", editDraft); // 是否是草稿编辑
                    intent.putExtra("edit_draft_database_id", draftDatabaseId); // 如果是草稿编辑，拿本地数据库ID
                    SelectTypeActivity.this.startActivity(intent);
                } else {
                    //新编辑器
                    if (webviewPublish){
                        NewForumPublish2Activity.navToActivityWithFidFromJs(mContext, Integer.valueOf(fid), tag, functionName);
                    }else {
                        NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(fid));
                    }
                }
                finish();
            }
            // Reached on both the list path and the direct path, after the loading view was shown
            // in setupContent.
            if (mLoadingView.isShowing()) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            // With no sort info, the same choice of editor is made, but PUBLISH_DATA is added only
            // when forumData has a type.
            ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
            ActivityStackUtils.finishActivity(NewForumPublishActivity.class);
            if (BaseSettingUtils.getInstance().getPublishMode() == 0) { //开关关闭，走旧编辑器
                // A failed check returns before finish, leaving this screen open.
                if (!BindPhoneUtils.checkBindPhone(mContext, 1)) {
                    return;
                }
                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                    return;
                }
                Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("fname", fname);
                intent.putExtra("tag", tag); //供js传递帖子标识使用
                intent.putExtra("functionName", "" + functionName); //要调用哪个js方法
                intent.putExtra("isGoToMain", goToMain);
                if (forumData != null && forumData.getType() != null) {
                    intent.putExtra("PUBLISH_DATA", forumData);
                }
                intent.putExtra("webview_publish_forum", webviewPublish);
                intent.putExtra("edit_draft_forum", editDraft); // 是否是草稿编辑
                intent.putExtra("edit_draft_database_id", draftDatabaseId); // 如果是草稿编辑，拿本地数据库ID
                SelectTypeActivity.this.startActivity(intent);
            } else {
                if (webviewPublish){
                    NewForumPublish2Activity.navToActivityWithFidFromJs(mContext, Integer.valueOf(fid), tag, functionName);
                }else {
                    NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(fid));
                }
            }
            finish();
        }

    }

    /**
     * fid must parse as an int, so empty or non-numeric text closes the screen. On success, the
     * server's sort, type and forum name become forumData, and handleInitData runs.
     */
    private void requestPublishInit() {
        int forumId;
        try {
            forumId = Integer.parseInt(fid);
        } catch (NumberFormatException e) {
            finish();
            return;
        }
        ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(ForumService.class).publishInitRx(forumId, 0, 0)))
                .subscribe(new ApiSubscriber<PublishInitConfig>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Throwable e, int code) {
                        // Network or transport failure: the code is shown on the failure view, and
                        // tapping it repeats the whole request.
                        if (mLoadingView.isShowing()) {
                            mLoadingView.dismissLoadingView();
                        }
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPublishInit();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity baseEntity, final int code) {
                        if (mLoadingView.isShowing()) {
                            mLoadingView.dismissLoadingView();
                        }
                        mLoadingView.showFailed(baseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPublishInit();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(PublishInitConfig initConfig) {
                        LogUtils.d(initConfig.toString());
                        // Sort and type may be null, which sends handleInitData to its
                        // direct-to-editor branches.
                        SortInfoEntity sort = initConfig.forum_sort;
                        ThemeTypeEntity type = initConfig.forum_type;
                        forumData = new ForumInitEntity.DataEntity();
                        forumData.setType(type);
                        forumData.setSort(sort);
                        forumData.setName(initConfig.forum_name);
                        handleInitData();

                        if (mLoadingView.isShowing()) {
                            mLoadingView.dismissLoadingView();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // goToMain reroutes back through finishAndGoToMain so that a screen opened from a link
        // does not simply close the task.
        if (goToMain) {
            finishAndGoToMain();
        }else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only when the failure view is up and the user is now logged in, for example
        // after returning from LoginActivity opened from that view.
        if (mLoadingView != null && mLoadingView.isShowFailed()) {
            if (UserManager.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                BaseSettingUtils.getInstance().register(this);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
