/*
 * Shows one post's detail in either a video or an image fragment inside fl_content. init reads the
 * post id, reply id, scenario and title from a VIEW link or from extras. It then previews an
 * unsent draft, shows the video fragment at once, or calls requestDetail, whose callback comes
 * back into showDetail. showDetail picks the fragment and its tag. onSaveInstanceState stores the
 * fragment under that tag, so a recreated activity takes it back from the bundle. mLoadingView
 * covers the screen until the fragment reports it has finished loading.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.NewDetailVideoFragment;
import com.zallalix.forum.fragment.pai.PaiDetailImageFragment;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.listener.OnLoadingFinishListener;
import com.miterix.utilslibrary.ClickUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.data.DataStore;
import image.BitmapCompressor;
import user.UserManager;
import ui.StatusBarHelper;

import java.util.ArrayList;
import java.util.Set;

public class PaiDetailActivity extends BaseActivity {

    public static final String Reply_id = "reply_id";
    public static final String POSITION = "position";
    public static final String USER_NAME = "user_name";
    public static final String REPLY_ID = "replay_id";
    public static final String TO_REPLY_ID = "to_replay_id";
    public static final String DEFAULT_USERNAME = "我也说一句...";

    public static final int TRYAGAIN = 0x1;
    public static final int RELAY_ONCLICK = 0x2;
    public int detailMode = 0;

    /**
     * When true, back finishes and opens the main screen; it comes from the isGoToMain extra or,
     * for a VIEW link, from whether this activity is the task root.
     */
    public boolean goToMain = false;
    public int initialPage = 1;
    public int replyId;//评论id
    public String toComment;
    public String userNameHint = DEFAULT_USERNAME; //输入框提示文案
    public boolean autoLoad = true;
    public boolean needsRefresh = false;
    public boolean fromHotFragment = false; //是否从热门页面跳转
    public int position = -1;

    /**
     * Post id sent to the detail request; if it is empty or null, init shows the empty state.
     */
    public String sid = null;

    public static final String SOURCE_FROM_HOT_FRAGMENT = "source_from_hot_fragment";

    public boolean isRecommend;
    public static final String RECOMMEND_VIDEO = "recommend";
    /**
     * Draft id of a local upload, or -1 when absent; any value of 0 or more marks the fragments as
     * showing a preview.
     */
    public long uploadEntityId;
    public String scenario = "";

    public String pageTitle = "";
    /**
     * The fragment currently placed in fl_content, kept so onSaveInstanceState can store it.
     */
    public BaseFragment fragment;

    // Lets helper classes in this package reach the protected loading view.
    public static LoadingView loadingViewOf(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        // A full swipe closes the panel and then runs the same back logic as the back key.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeBackView, int currentState) {
                swipeBackView.close(true);
                onBackPressed();
            }
        });

        isRecommend = getIntent().getBooleanExtra(RECOMMEND_VIDEO, false);
        String action = getIntent().getAction();
        position = getIntent().getIntExtra(POSITION, -1);
        fromHotFragment = getIntent().getBooleanExtra(SOURCE_FROM_HOT_FRAGMENT, false);
        uploadEntityId = getIntent().getLongExtra("upload_entity_id", -1);

        // A draft that still exists locally is previewed from its saved publish data, and no
        // request is made.
        if (uploadEntityId >= 0 && DataStore.findNewDraftByDraftId(uploadEntityId) != null) {
            //加载本地预览内容

            restoreFromUpload(uploadEntityId, savedInstanceState);
            return;
        }
        boolean hasScenario = false;
        try {
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    sid = uri.getQueryParameter("sid");
                    Set<String> names = uri.getQueryParameterNames();
                    // Only the presence of a scenario key counts, even when its value is empty; it
                    // later selects the direct video path.
                    if (names != null && names.size() > 0) {
                        if (names.contains("scenario")) {
                            hasScenario = true;
                        }
                    }
                    scenario = uri.getQueryParameter("scenario");
                    String mReplyId = uri.getQueryParameter("reply_id");
                    if (StringUtils.isEmpty(mReplyId)) {
                        mReplyId = "0";
                    }
                    pageTitle = uri.getQueryParameter("pagettitle");
                    // A reply_id that is not a number throws, and the catch below resets sid to
                    // empty, so the empty state is shown.
                    replyId = Integer.parseInt(mReplyId);
                    // When a link opens this activity as the first one in its task, back goes to
                    // the main screen instead of just finishing.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } else {
                // Missing extras throw here and fall into the same catch.
                goToMain = getIntent().getExtras().getBoolean("isGoToMain", false);
                sid = getIntent().getExtras().getString("id", "");
                scenario = getIntent().getExtras().getString("scenario", "");
                // pagettitle is read with get and a cast, so a value that is not a string also
                // throws into the catch.
                pageTitle = (String) getIntent().getExtras().get("pagettitle");
                toComment = getIntent().getExtras().getString("toComment", "");
                String reply_id = getIntent().getExtras().getString("reply_id", "");
                if (StringUtils.isEmpty(reply_id)) {
                    reply_id = "0";
                }
                this.replyId = Integer.parseInt(reply_id);
            }
        } catch (Exception e) {
            sid = "";
            this.replyId = 0;
        }

        if (StringUtils.isEmpty(sid)) {
            mLoadingView.showEmpty("");
        } else {
            mLoadingView.getLoadingRootView().setFitsSystemWindows(false);
            // With video play style 0 and a scenario given by extras or link, the video fragment
            // is shown at once with no request; every other case loads the detail from the server
            // first.
            if (BaseSettingUtils.getInstance().getVideoPlayStyle() == 0) {
                if ((getIntent().getExtras() != null && getIntent().getExtras().containsKey("scenario"))
                        || hasScenario) {
                    showDetail(1, savedInstanceState, null);
                } else {
                    requestDetail(savedInstanceState);
                }
            } else {
                requestDetail(savedInstanceState);
            }
        }
        // Runs after showDetail, so only later reads of pageTitle see this replacement.
        if (StringUtils.isEmpty(pageTitle)) {
            pageTitle = "";
        }
    }

    /**
     * Hides the loading view's back button, shows the spinner and fetches the post with the
     * current sid, replyId and scenario. The callback keeps the saved-state bundle, so a retry
     * passes it back here.
     */
    public final void requestDetail(Bundle savedInstanceState) {
        mLoadingView.setShowBack(false);
        mLoadingView.showLoading();
        ApiClient.getInstance().create(PaiService.class).getPaiDetail(sid, replyId, "0", 0, scenario)
                .enqueue(new DetailLoadCallback(PaiDetailActivity.this, savedInstanceState));
    }

    /**
     * Key under which onSaveInstanceState stores the fragment and under which showDetail reads it
     * back.
     */
    public String fragmentTag;

    /**
     * showVideo 1 means video content. With style 0 and showVideo 1 you get NewDetailVideoFragment
     * tagged video_detail. With any other style and showVideo 1 you get PaiDetailImageFragment,
     * still tagged video_detail. showVideo 0 gives the image fragment tagged image_detail. entity
     * is null on the direct video path.
     */
    public final void showDetail(int showVideo, Bundle savedInstanceState, ModuleDataEntity.DataEntity entity) {
        if (BaseSettingUtils.getInstance().getVideoPlayStyle() == 0 && showVideo == 1) {
            //短视频样式
            fragmentTag = VIDEO_DETAIL_TYPE;
            StatusBarHelper.setImmersive(this);
            // After recreation, the fragment saved by onSaveInstanceState is taken back from the
            // bundle rather than built again.
            if (savedInstanceState != null) {
                fragment = (NewDetailVideoFragment) getSupportFragmentManager().getFragment(savedInstanceState, VIDEO_DETAIL_TYPE);
            } else {
                // The launch rectangle extras, each 0 when absent, are handed to the video
                // fragment.
                int x = getIntent().getIntExtra("target_x", 0);
                int y = getIntent().getIntExtra("target_y", 0);
                int width = getIntent().getIntExtra("target_width", 0);
                int height = getIntent().getIntExtra("target_height", 0);
                String firstTargetId = TextUtils.isEmpty(sid) ? "0" : sid;
                // The entity is passed only when the activity was opened from a draft; otherwise
                // the fragment gets null.
                fragment = NewDetailVideoFragment.newInstance(2, 2, firstTargetId, 0, "0", replyId, isRecommend, uploadEntityId >= 0, uploadEntityId >= 0 ? entity : null,
                        x, y, width, height, scenario);
            }

        } else {
            if (showVideo == 1) {
                // A video shown in image style still gets the video tag, and recovery below
                // reads the same tag.
                fragmentTag = VIDEO_DETAIL_TYPE;
            } else {
                fragmentTag = IMAGE_DETAIL_TYPE;
            }
            if (!ClickUtils.isFastClick()) {
                StatusBarHelper.setDefaultStyle(this);
            }
            //图片样式
            if (savedInstanceState != null) {
                fragment = (PaiDetailImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, fragmentTag);
            } else {
                fragment = PaiDetailImageFragment.newInstance(entity, sid, replyId, position, fromHotFragment, uploadEntityId >= 0, pageTitle, toComment);
            }
        }
        // With a saved bundle, the spinner is dismissed at once instead of waiting for the
        // fragment's finish callback.
        if (savedInstanceState != null && mLoadingView != null) {
            mLoadingView.dismissLoading();
        }
        // The transaction is skipped once the fragment manager is destroyed, for example when a
        // response arrives after the activity has gone.
        if (!getSupportFragmentManager().isDestroyed()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        }
        // Whenever the fragment reports that loading has finished, the activity's spinner is
        // dismissed.
        fragment.setOnLoadingFinishListener(new OnLoadingFinishListener() {
            @Override
            public void onLoadingFinish() {
                LogUtils.d("Fragment加载结束");
                if (mLoadingView != null) {
                    mLoadingView.dismissLoading();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only an attached fragment is saved, because putFragment requires the fragment to be in
        // this manager.
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentTag, fragment);
        }
        super.onSaveInstanceState(outState);
    }

    public static final String VIDEO_DETAIL_TYPE = "video_detail";
    public static final String IMAGE_DETAIL_TYPE = "image_detail";

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Reads the draft's publish JSON and turns it into a one-item feed with buildDetailEntity. It
     * shows the feed as video when the first file has type 2 and as images otherwise. If the draft
     * has been removed since init, nothing is shown.
     */
    public final void restoreFromUpload(long uploadEntityId, Bundle savedInstanceState) {
        if (DataStore.findNewDraftByDraftId(uploadEntityId) != null) {
            PaiPublishPageData data = JSON.parseObject(DataStore.findNewDraftByDraftId(uploadEntityId).getPublishJson(), PaiPublishPageData.class);
            ModuleDataEntity.DataEntity paiDetailEntity = buildDetailEntity(data);
            if (data.fileEntityList != null && data.fileEntityList.size() > 0 && data.fileEntityList.get(0).getType() == 2) {
                showDetail(1, savedInstanceState, paiDetailEntity);
            } else {
                showDetail(0, savedInstanceState, paiDetailEntity);
            }
        }

    }


    /**
     * Builds, for the local preview, the same shape of entity that showDetail gets from the
     * server. It holds one feed item of type 125, whose data is a PaiNewDetailEntity in JSON form
     * with id 0, the signed-in user as a followed author, and zero replies and likes. If the first
     * file has type 2, there is one video attachment; if it has type 0, every file is added as an
     * image. Any other type, or an empty list, leaves the attachments empty.
     */
    public final ModuleDataEntity.DataEntity buildDetailEntity(PaiPublishPageData data) {
        ModuleDataEntity.DataEntity dataEntity = new ModuleDataEntity.DataEntity();
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(125);
        PaiNewDetailEntity paiDetailEntity = new PaiNewDetailEntity();
        paiDetailEntity.setId(0);
        CommonUserEntity userEntity = new CommonUserEntity();
        userEntity.setAvatar(UserManager.getInstance().getAvatar());
        userEntity.setUid(UserManager.getInstance().getUid());
        userEntity.setIs_followed(1);
        userEntity.setGender(UserManager.getInstance().getGender());
        userEntity.setUsername(UserManager.getInstance().getUserName());
        paiDetailEntity.setAuthor(userEntity);

        // data may be null here; the content is then left unset, while the author and counts are
        // still filled.
        if (data != null) {
            paiDetailEntity.setContent(data.atContent);
        }
        paiDetailEntity.setReply_num(0);
        paiDetailEntity.setLike_num(0);
        paiDetailEntity.setIs_liked(0);
        paiDetailEntity.setAddress(paiDetailEntity.getAddress());

        ArrayList<CommonAttachEntity> commonAttachEntities = new ArrayList<>();

        if (data != null && data.fileEntityList != null && data.fileEntityList.size() > 0 && data.fileEntityList.get(0).getType() == 2) {
            //视频
            FileEntity fileEntity = data.fileEntityList.get(0);
            CommonAttachEntity attachEntity1 = new CommonAttachEntity();
            // The cover image becomes the display url, and the local file path serves as both
            // origin and play url.
            attachEntity1.setUrl(fileEntity.getCoverImage());
            attachEntity1.setOrigin_url(fileEntity.getPath());
            attachEntity1.setPlay_url(fileEntity.getPath());
            attachEntity1.setWidth(fileEntity.getWidth());
            attachEntity1.setHeight(fileEntity.getHeight());
            attachEntity1.setType(2);
            commonAttachEntities.add(attachEntity1);

        }

        if (data != null && data.fileEntityList != null && data.fileEntityList.size() > 0 && data.fileEntityList.get(0).getType() == 0) {
            //图片
            for (int i = 0; i < data.fileEntityList.size(); i++) {
                FileEntity fileEntity = data.fileEntityList.get(i);
                CommonAttachEntity attachEntity = new CommonAttachEntity();
                attachEntity.setOrigin_url(fileEntity.getPath());
                attachEntity.setUrl(fileEntity.getPath());
                // Each image's width and height are measured from the local file rather than taken
                // from the file entity.
                Pair<Integer, Integer> imageSize = BitmapCompressor.getImageSize(fileEntity.getPath());

                attachEntity.setWidth(imageSize.first);
                attachEntity.setHeight(imageSize.second);
                attachEntity.setType(0);
                commonAttachEntities.add(attachEntity);
            }
        }

        paiDetailEntity.setAttaches(commonAttachEntities);
        item.setData(JSON.toJSON(paiDetailEntity));
        item.setLine(1);
        ArrayList<ModuleItemEntity> moduleItemEntities = new ArrayList<>();
        moduleItemEntities.add(item);
        dataEntity.setFeed(moduleItemEntities);
        return dataEntity;
    }


}
