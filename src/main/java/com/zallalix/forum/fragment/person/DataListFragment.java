/*
 * Shows a user's profile section: it fetches that user's profile data for the uid given to
 * newInstance, works out from the join, friend, privacy, approval and VIP flags how much the
 * viewer may see, and fills the photo wall, declaration, voice clip, tags, auth groups and basic
 * details to match. loadUserInfo copies the response flags into fields, calls updateViewState to
 * set tipsStatus and maskStatus, and then branches on those two values. onPhotoClicked calls
 * updateViewState again and either opens the photo viewer or shows the dialog that matches
 * tipsStatus. The fragment is on the application event bus from onCreate to onDestroy; a
 * LoginEvent or EmptyBeanT starts a fresh load, and each load posts reviewStatusMe and, when
 * present, the distance back onto the bus. Audio playback keeps one MediaPlayer and one animation
 * in fields, and both are released on completion, pause and destroy.
 */
package com.zallalix.forum.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.activity.My.adapter.PersonLevelAdapter;
import com.zallalix.forum.activity.photo.MakeFriendPhotoActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.zallalix.forum.entity.pai.PaiFriendChooseEntity;
import com.zallalix.forum.fragment.adapter.HorizontalPhotoAdapter;
import com.zallalix.forum.fragment.adapter.LikerAdapter;
import com.zallalix.forum.wedgit.AutoLineFeedLayoutManager;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.zallalix.forum.wedgit.labelLayout.LabelLayout;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.fragment.BaseScrollFragment;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import message.MessageEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import api.PaiFriendApi;

import app.entity.IntValueHolder;
import app.entity.EmptyBeanT;

import user.UserManager;

/**
 * The fields below are shared state. loadUserInfo writes the server flags, updateViewState turns
 * them into tipsStatus and maskStatus, and the load callback, onPhotoClicked and the click handler
 * all read those two results, so they must be recomputed whenever the flags or the login state
 * change.
 */
public class DataListFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {
    /**
     * Uid of the profile being shown, taken from the "uid" argument in onCreate. It stays 0 when
     * the fragment has no arguments, and it is compared with myUid to detect the viewer's own
     * profile.
     */
    public int userId;
    /**
     * reviewStatusMe as sent by the server; -1 marks it unknown. updateViewState resets it to -1
     * for a logged-out viewer on the branch without the VIP rule, so onPhotoClicked skips the
     * status dialogs that check for a value other than -1.
     */
    public int reviewStatusMe = -1;
    public int myUid;
    /**
     * Only one player is held at a time. playAudio replaces it, and onCompletion, onPause and
     * onDestroy release it and set the field to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Parallel to LABEL_COLORS: tag i gets LABEL_COLORS[i % 4] and LABEL_DRAWABLES[i % 4], so the
     * fifth tag (i = 4) reuses the first pair.
     */
    public static final int[] LABEL_DRAWABLES = new int[]{R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] LABEL_COLORS = new int[]{R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    public int pendingIndex;
    public int pendingCount;
    // 0：可查看
    // 1：对方设置了隐私
    // 2：对方设置了仅好友查看
    // 3：无权查看->完善资料
    // 4：未登录
    // 5：未申请交友
    // 6：需开通特权会员
    public int tipsStatus = -1;
    // 照片遮罩状态，3 为全部可见
    public int maskStatus;
    /**
     * A joinStatus of 0 or 2 hides the basic info list in loadUserInfo. It also blocks every
     * privacy-based grant in updateViewState, since those all require joinStatus 1.
     */
    public int joinStatus;
    /**
     * For a logged-in viewer, a joinStatusMe of 0 or 2 gives maskStatus 2 and tipsStatus 3 in
     * updateViewState, unless the first check there matched already.
     */
    public int joinStatusMe;
    /**
     * isFriend 2 hides the basic info list and, on another user's profile, gives tipsStatus 5.
     * Under friends-only privacy, 1 grants the full view and 0 gives tipsStatus 2.
     */
    public int isFriend;
    /**
     * Read by updateViewState: 0 grants the full view, 1 grants it only when isFriend is 1, and 2
     * gives tipsStatus 1.
     */
    public int privacyStatus;
    /**
     * Per-field visibility flags from the response. In showPersonDetails a flag of 0 hides that
     * row even when the value is present, and the constellation row is shown only when its flag is
     * 1. When this is null, no row is hidden for that reason and the constellation row keeps its
     * layout visibility.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.line_constellation)
    View lineConstellation;
    /* 基本资料 */
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.tv_more)
    TextView tv_more;
    // 有权限时展开的详细资料
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    // 认证信息的容器
    @BindView(R.id.ll_auth_info)
    LinearLayout ll_auth_info;
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout ll_auth_jiaoyou;
    // 认证权限的容器
    public RecyclerView authRecyclerView;
    /**
     * True when the auth list was placed in ll_auth_info, which is the branch that hides the basic
     * info list. Together with a gone tv_more and at least one auth item, it hides
     * lineConstellation.
     */
    public boolean authInInfo;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    /* 交友资料 */
    // 照片墙
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    /**
     * Holds one entry per real photo, copied field by field from the response. This is the list
     * handed to PhotoSeeAndSaveActivity, and only real photos are ever added to it.
     */
    public ArrayList<AttachesEntity> photoAttaches;
    /**
     * Built over the photoInfos list instance, so the photo row updates by clearing and refilling
     * that list and then calling notifyDataSetChanged.
     */
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Real photos followed by blank entries up to photos_num, so it can be longer than
     * photoAttaches. It backs the horizontal row and is passed whole to MakeFriendPhotoActivity.
     */
    public ArrayList<PhotoInfoEntity> photoInfos;

    // 交友宣言
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;

    // 语音条
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    /**
     * Frame animation on the play button while a clip is being prepared or played. Every stop path
     * also puts back the static icon_yuyin3 background.
     */
    public AnimationDrawable audioAnimation;
    /**
     * Last response with ret 0 and non-null data; playAudio reads the audio URL from it.
     */
    public MakeFriendsData makeFriendsData;
    // 星座
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;

    /**
     * One adapter and one layout manager are reused for whichever auth RecyclerView bindAuthGroups
     * is given. levelAdapter's item count also feeds the lineConstellation check.
     */
    public PersonLevelAdapter levelAdapter;
    public AutoLineFeedLayoutManager autoLineFeedLayoutManager;
    /**
     * Both dialogs are created once in initViews and reused. Each use in onPhotoClicked sets fresh
     * text and fresh button listeners, replacing those from the previous use.
     */
    public TripleTextDialog infoDialog;
    public Custom2btnDialog confirmDialog;

    /**
     * A scroll listener whose two callbacks do nothing.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Stores userId under the "uid" key, which onCreate reads back. Fragment arguments survive
     * recreation, so the id is kept when the system rebuilds the fragment.
     */
    public static DataListFragment newInstance(int userId) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onModuleChanged(Module skinModule) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void init() {
        // mLoadingView may be null. When present, the loading state is shown before initViews
        // starts the request, and loadUserInfo's callbacks later dismiss it or switch it to the
        // failed state.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initViews();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    public void onFirstUserInvisible() {

    }

    /**
     * Data is not loaded here; init starts the request through initViews.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        prepare();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Both scroll-delegate answers come from svRoot, so the delegate reports whether the inner
        // ScrollView can still move (negative direction is up, positive is down).
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. While the fragment is registered, the onEvent
        // methods below reload the profile.
        MyApplication.getBus().register(this);
        // myUid is read once, at creation, and compared with userId to decide whether this is the
        // viewer's own profile.
        myUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            // Without arguments userId keeps its default of 0.
            userId = getArguments().getInt("uid");
        }
    }

    private void setPhotoClickListener() {
        // The adapter reports the tapped index. Index 0 opens the viewer at once, while any other
        // index goes through the status and tipsStatus checks in onPhotoClicked.
        photoAdapter.setPhotoClickListener(new HorizontalPhotoAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(int pos) {
                onPhotoClicked(pos);
            }
        });
    }

    /**
     * Creates the lists, dialogs and adapters before loadUserInfo, because the response callback
     * fills photoInfos and photoAttaches and binds levelAdapter and autoLineFeedLayoutManager.
     */
    private void initViews() {
        photoAttaches = new ArrayList<>();
        infoDialog = new TripleTextDialog(mContext);
        confirmDialog = new Custom2btnDialog(mContext);
        // 照片布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The photo wall scrolls sideways as a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(mContext, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        //  点赞人的头像
        likers = new ArrayList<>();
        // Wraps the same likers list instance, which updateHandler refreshes with
        // notifyDataSetChanged.
        likerAdapter = new LikerAdapter(mContext, likers);
        // 等级布局
        levelAdapter = new PersonLevelAdapter(mContext, null);
        autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();

        // enqueue returns before the response arrives, so setPhotoClickListener below runs before
        // any callback can touch the photo row.
        loadUserInfo();

        setPhotoClickListener();
    }

    @Override
    public void onDestroy() {
        // Stops the voice animation and releases the player if onPause has not done so already,
        // then unregisters from the bus. After onPause both fields are null and these blocks are
        // skipped.
        super.onDestroy();

        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        // Leaving the screen stops playback. The animation is stopped, the static icon restored
        // and the player released, so the next tap on the voice bar builds a new player.
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void loadUserInfo() {
        // Requests the profile data for userId. It is called again from the retry button,
        // onEvent(LoginEvent) and onEvent(EmptyBeanT), so everything it writes has to tolerate
        // repeated loads.
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(userId).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int code) {
                // On failure, the loading view shows the error code. Its retry click returns it to
                // the loading state and sends the same request again.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        loadUserInfo();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> baseEntity) {
                // The loading view is dismissed for every response that reaches onSuc, whatever
                // ret holds. Only ret 0 goes on to update fields and views.
                mLoadingView.dismissLoadingView();
                // 数据请求成功
                if (baseEntity.getRet() == 0) {
                    makeFriendsData = baseEntity.getData();
                    // This reads the data before the null check on the next line, and String.valueOf
                    // accepts a null payload.
                    String.valueOf(baseEntity.getData());
                    // A ret 0 response with no data stops here, leaving the fields and views from
                    // any earlier load unchanged.
                    if (makeFriendsData == null) return;
                    // The flags copied here are the inputs to updateViewState, which runs a few
                    // steps below.
                    userInfoStatus = makeFriendsData.getList_visible();
                    joinStatus = makeFriendsData.getJoin_status();
                    joinStatusMe = makeFriendsData.getJoin_status_me();
                    isFriend = makeFriendsData.getIs_friend();
                    privacyStatus = makeFriendsData.getPrivacy_status();
                    reviewStatusMe = makeFriendsData.getReview_status_me();
                    // Posts reviewStatusMe on the bus as an IntValueHolder for other subscribers.
                    // This is the server value, posted before updateViewState may reset it to -1
                    // for a logged-out viewer.
                    MyApplication.getBus().post(new IntValueHolder(reviewStatusMe));

                    // A server value of 1 becomes TRUE and any other value becomes FALSE.
                    // updateViewState unboxes both, so they must be assigned before it is called.
                    if (makeFriendsData.getAdmin_need_vip() == 1) {
                        adminNeedVip = Boolean.TRUE;
                    } else {
                        adminNeedVip = Boolean.FALSE;
                    }

                    if (makeFriendsData.getIs_meet_vip() == 1) {
                        meetVip = Boolean.TRUE;
                    } else {
                        meetVip = Boolean.FALSE;
                    }
                    // Must run before the branches below, which read the tipsStatus and maskStatus
                    // it sets; maskStatus is also stamped on every photo entry.
                    updateViewState();
                    List<UserTagEntity.GroupsBean> groups = null;
                    // groups stays null when the response has no auths, and then neither auth
                    // container is touched.
                    if (makeFriendsData.getAuths() != null) {
                        groups = makeFriendsData.getAuths().getGroups();
                    }
                    // 需要隐藏的的情况
                    if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                        // When the owner has not joined or isFriend is 2, the basic info list and
                        // its divider are hidden and the auth RecyclerView is taken from
                        // ll_auth_info.
                        ll_jiaoyou_info.setVisibility(View.GONE);
                        div_jiaoyou_info.setVisibility(View.GONE);
                        if (groups != null && groups.size() > 0) {
                            // The auth layout is inflated and added to the container only when it
                            // is not already there, so repeated loads reuse it.
                            if (ll_auth_info.findViewById(R.id.rv_auth) == null) {
                                ll_auth_info.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                            }
                            // authRecyclerView must be set before bindAuthGroups, which attaches
                            // the layout manager and adapter to it.
                            authRecyclerView = ll_auth_info.findViewById(R.id.rv_auth);
                            authInInfo = true;
                            ll_auth_jiaoyou.setVisibility(View.GONE);
                            // The auth views are bound into ll_auth_jiaoyou even in this branch,
                            // even though that container was just set to GONE. bindAuthGroups then
                            // sets its visibility from the item count.
                            bindAuthGroups(groups, ll_auth_jiaoyou);
                        }
                    } else {
                        // Otherwise the basic info list is shown and the auth list lives inside
                        // ll_auth_jiaoyou. Its top line and the bottom gradient are hidden, and
                        // ll_auth_info is collapsed.
                        ll_jiaoyou_info.setVisibility(View.VISIBLE);
                        div_jiaoyou_info.setVisibility(View.VISIBLE);
                        if (groups != null && groups.size() > 0) {
                            if (ll_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                ll_auth_jiaoyou.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                            }
                            authRecyclerView = ll_auth_jiaoyou.findViewById(R.id.rv_auth);
                            ll_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                            v_bottom_gradient.setVisibility(View.GONE);
                            authInInfo = false;
                            ll_auth_info.setVisibility(View.GONE);
                            bindAuthGroups(groups, ll_auth_jiaoyou);
                        }
                    }
                    // photoInfos and photoAttaches are cleared on every load.
                    if (photoInfos != null) {
                        photoInfos.clear();
                    }
                    if (photoAttaches != null) {
                        photoAttaches.clear();
                    }
                    // tipsStatus 5 hides every section below: photos, declaration, voice bar and
                    // tags.
                    if (tipsStatus == 5) {
                        ll_jiaoyou_photo.setVisibility(View.GONE);
                        tv_declaration.setVisibility(View.GONE);
                        rl_jiaoyou.setVisibility(View.GONE);
                        div_jiaoyou.setVisibility(View.GONE);
                        div_jiaoyou2.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.GONE);
                        rl_yuyin.setVisibility(View.GONE);
                        div_yuyin.setVisibility(View.GONE);
                        ll_tags.setVisibility(View.GONE);
                    } else if (tipsStatus == 6) {
                        // 照片墙
                        List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                        // tipsStatus 6 still fills the photo wall, with each entry carrying the
                        // current maskStatus, and shows tv_more. It hides the declaration, voice
                        // bar and tags.
                        if (photos == null || photos.size() == 0) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                        } else {
                            ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                            // The count label shows the server's photos_num, which may exceed the
                            // number of photos returned.
                            tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                            for (int i = 0; i < photos.size(); i++) {
                                AttachesEntity attachesEntity = new AttachesEntity();
                                PhotoInfoEntity photoInfoEntity = photos.get(i);
                                // Each entry carries the maskStatus that updateViewState computed
                                // for this load.
                                photoInfoEntity.setMaskStatus(maskStatus);
                                attachesEntity.setUrl(photoInfoEntity.getUrl());
                                attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                attachesEntity.setWidth(photoInfoEntity.getWidth());
                                attachesEntity.setHeight(photoInfoEntity.getHeight());
                                attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                photoAttaches.add(attachesEntity);
                            }
                            photoInfos.addAll(photos);
                            // Pads photoInfos with blank entries for photos that were not
                            // returned. For example, photos_num 5 with 2 photos adds 3 blanks,
                            // giving photoInfos 5 entries while photoAttaches keeps 2. Any
                            // exception while padding is swallowed, and the real photos are still
                            // shown.
                            try {
                                final int photos_num = makeFriendsData.getPhotos_num();
                                if (photos_num > photos.size()) {
                                    for (int i = 0; i < photos_num - photos.size(); i++) {
                                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                        photoInfoEntity.setMaskStatus(maskStatus);
                                        photoInfos.add(photoInfoEntity);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // The adapter shares photoInfos, so this redraws it with the real
                            // photos and the blanks.
                            photoAdapter.notifyDataSetChanged();
                        }

                        tv_declaration.setVisibility(View.GONE);
                        rl_jiaoyou.setVisibility(View.GONE);
                        div_jiaoyou.setVisibility(View.GONE);
                        div_jiaoyou2.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.GONE);
                        rl_yuyin.setVisibility(View.GONE);
                        div_yuyin.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        ll_tags.setVisibility(View.GONE);

                    } else {
                        // 照片墙
                        List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                        // Any other tipsStatus fills every section that has data. Sections with
                        // nothing to show are hidden together with their dividers.
                        if (photos == null || photos.size() == 0) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                        } else {
                            ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                            tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                            // These guards apply only if the lists were never created; initViews
                            // creates both before the request.
                            if (photoAttaches == null) {
                                photoAttaches = new ArrayList<>();
                            }
                            if (photoInfos == null) {
                                photoInfos = new ArrayList<>();
                            }
                            for (int i = 0; i < photos.size(); i++) {
                                AttachesEntity attachesEntity = new AttachesEntity();
                                PhotoInfoEntity photoInfoEntity = photos.get(i);
                                photoInfoEntity.setMaskStatus(maskStatus);
                                attachesEntity.setUrl(photoInfoEntity.getUrl());
                                attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                attachesEntity.setWidth(photoInfoEntity.getWidth());
                                attachesEntity.setHeight(photoInfoEntity.getHeight());
                                attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                photoAttaches.add(attachesEntity);
                            }
                            photoInfos.addAll(photos);
                            try {
                                final int photos_num = makeFriendsData.getPhotos_num();
                                if (photos_num > photos.size()) {
                                    for (int i = 0; i < photos_num - photos.size(); i++) {
                                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                        photoInfoEntity.setMaskStatus(maskStatus);
                                        photoInfos.add(photoInfoEntity);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (photoAdapter == null) {
                                photoAdapter = new HorizontalPhotoAdapter(mContext, photoInfos);
                            }
                            photoAdapter.notifyDataSetChanged();
                        }

                        // 交友宣言
                        if (StringUtils.isEmpty(makeFriendsData.getDeclaration())) {
                            // An empty or missing declaration hides the text together with its
                            // container and both dividers.
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                        } else {
                            tv_declaration.setVisibility(View.VISIBLE);
                            rl_jiaoyou.setVisibility(View.VISIBLE);
                            div_jiaoyou.setVisibility(View.VISIBLE);
                            div_jiaoyou2.setVisibility(View.VISIBLE);
                            tv_declaration.setText(makeFriendsData.getDeclaration());
                        }
                        // 音频
                        AudioInfoEntity audio = makeFriendsData.getAudio();
                        // A response without an audio object hides the voice bar.
                        if (audio == null || StringUtils.isEmpty(audio.getUrl())) {
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                        } else {
                            // The label shows the clip length followed by two apostrophes, so 12
                            // becomes 12''.
                            ll_yuyintiao.setVisibility(View.VISIBLE);
                            rl_yuyin.setVisibility(View.VISIBLE);
                            div_yuyin.setVisibility(View.VISIBLE);
                            tv_yuyin_time.setText(audio.getAttach_time() + "''");
                            // 音频条的长度处理
                            updateAudioBarWidth(audio.getAttach_time());
                        }
                        // 标签处理
                        if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                            // Each tag is recoloured on every load before setTags, cycling through
                            // the four colour pairs by index.
                            ll_tags.setVisibility(View.VISIBLE);
                            for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                TagsData tagsData = makeFriendsData.getTags().get(i);
                                tagsData.setTextColor(LABEL_COLORS[i % 4]);
                                tagsData.setBackground(LABEL_DRAWABLES[i % 4]);
                            }
                            lbl_label.setTags(makeFriendsData.getTags(), false);
                        } else {
                            ll_tags.setVisibility(View.GONE);
                        }
                    }

                    // 基本资料
                    MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                    // Without a user info object, the basic section keeps whatever it showed
                    // before, including tv_more.
                    if (userInfo != null) {
                        tv_gender.setText(makeFriendsData.getList().getGender());
                        // An age string equal to the literal compared here hides the age row and
                        // its divider. Any other value is shown as sent.
                        if ("0岁".equals(makeFriendsData.getList().getAge())) {
                            ll_age.setVisibility(View.GONE);
                            div_jiaoyou_age.setVisibility(View.GONE);
                        } else {
                            ll_age.setVisibility(View.VISIBLE);
                            div_jiaoyou_age.setVisibility(View.VISIBLE);
                            tv_age.setText(makeFriendsData.getList().getAge());
                        }
                        tv_constellation.setText(makeFriendsData.getList().getConstellation());

                        // This block only ever hides tv_more. Otherwise it keeps its layout
                        // visibility, or the VISIBLE set by the tipsStatus 6 branch.
                        if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                            tv_more.setVisibility(View.GONE);
                        }

                        if (userInfoStatus != null) {
                            // The constellation row follows the server flag: 1 shows it and any
                            // other value hides it.
                            if (userInfoStatus.getConstellation() == 1) {
                                rl_constellation.setVisibility(View.VISIBLE);
                            } else {
                                rl_constellation.setVisibility(View.GONE);
                            }
                        }
                        // Only maskStatus 3 fills the detail rows, and showPersonDetails also
                        // hides tv_more.
                        if (maskStatus == 3) {
                            showPersonDetails(userInfo);
                        }
                    }
                    // 全部权限都被隐藏
                    if (tv_more.getVisibility() == View.GONE && authInInfo && levelAdapter.getItemCount() > 0) {
                        // The constellation line is hidden only when tv_more is gone, the auth
                        // list sits in ll_auth_info and the adapter has at least one item.
                        lineConstellation.setVisibility(View.GONE);
                    }
                    // 距离

                    String distance = makeFriendsData.getDistance();
                    // A non-empty distance is posted on the bus as a MessageEvent of type 3 with
                    // the text in title. An empty or null distance posts nothing.
                    if (!StringUtils.isEmpty(distance)) {
                        MessageEvent messageEvent = new MessageEvent(0);
                        messageEvent.type = 3;
                        messageEvent.title = distance;
                        MyApplication.getBus().post(messageEvent);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int errorCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Attaches the shared layout manager and levelAdapter to authRecyclerView, which the caller
     * sets first. authView is shown only when setGroups left at least one item, so an empty group
     * list collapses the container.
     */
    public final void bindAuthGroups(List<UserTagEntity.GroupsBean> groups, View authView) {
        authRecyclerView.setLayoutManager(autoLineFeedLayoutManager);
        authRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setGroups(groups);
        if (levelAdapter.getItemCount() > 0) {
            authView.setVisibility(View.VISIBLE);
        } else {
            authView.setVisibility(View.GONE);
        }
    }

    public final void loadPaiFriends(int fromPos) {
        // Sends the chooseMeet request for userId with fromPos as its third argument. Every
        // callback is empty, so the response changes nothing here.
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(userId, 1, fromPos, 0).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Fills the rows of the view stub. Each row is hidden when its value is empty or its
     * userInfoStatus flag is 0. Height has no flag and depends only on its value.
     */
    public final void showPersonDetails(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try {
            // A ViewStub inflates only once. On a later call inflate throws, the catch at the end
            // absorbs it, and the rows from the first call stay as they were.
            View viewInflate = vs_info.inflate();
            RelativeLayout rl_stature = (RelativeLayout) viewInflate.findViewById(R.id.rl_stature);
            TextView tv_stature = (TextView) viewInflate.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }

            RelativeLayout rl_weight = (RelativeLayout) viewInflate.findViewById(R.id.rl_weight);
            TextView tv_weight = (TextView) viewInflate.findViewById(R.id.tv_weight);
            // Each remaining row follows the same rule. An empty value hides it; otherwise a
            // userInfoStatus flag of 0 hides it, and a null userInfoStatus or any other flag shows
            // the value. So a non-empty weight with flag 0 stays hidden.
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }

            RelativeLayout rl_education = (RelativeLayout) viewInflate.findViewById(R.id.rl_education);
            TextView tv_education = (TextView) viewInflate.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }

            RelativeLayout rl_profession = (RelativeLayout) viewInflate.findViewById(R.id.rl_profession);
            TextView tv_profession = (TextView) viewInflate.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                }
            }
            RelativeLayout rl_income = (RelativeLayout) viewInflate.findViewById(R.id.rl_income);
            TextView tv_income = (TextView) viewInflate.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }
            RelativeLayout rl_addr = (RelativeLayout) viewInflate.findViewById(R.id.rl_addr);
            TextView tv_addr = (TextView) viewInflate.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }
            }
            RelativeLayout rl_car = (RelativeLayout) viewInflate.findViewById(R.id.rl_car);
            TextView tv_car = (TextView) viewInflate.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }
            RelativeLayout rl_feeling = (RelativeLayout) viewInflate.findViewById(R.id.rl_feeling);
            TextView tv_feeling = (TextView) viewInflate.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }

        } catch (Exception ignored) {
        }
    }

    public boolean pendingFlag;
    /**
     * Boxed, so both start as null. loadUserInfo sets them before updateViewState unboxes them.
     */
    public Boolean adminNeedVip;
    public Boolean meetVip;
    /**
     * Shared with likerAdapter, which updateHandler refreshes.
     */
    public List<MakeFriendsData.Liker> likers;
    public LikerAdapter likerAdapter;

    /**
     * Derives tipsStatus and maskStatus from the copied flags, the login state and whether userId
     * equals myUid. The first matching rule wins. A rule that sets only one of the two leaves the
     * other at its previous value, which starts at -1 for tipsStatus and 0 for maskStatus.
     */
    public final void updateViewState() {
        // Without the admin VIP rule, access depends on joining, the viewer's status and privacy.
        // With it (the else branch below), a logged-in viewer who passes the join checks needs
        // meetVip or must be the owner.
        if (!adminNeedVip) {
            if (UserManager.getInstance().isLogin()) {
                // If the owner has not joined (0 or 2) and joinStatusMe is not 2, tipsStatus
                // becomes 5 and maskStatus is left unchanged. For example, joinStatus 0 with
                // joinStatusMe 1 gives tipsStatus 5.
                if ((joinStatus == 2 || joinStatus == 0) && (joinStatusMe != 2)) {
                    tipsStatus = 5;
                    return;
                }
                // A viewer reaching this point with joinStatusMe 0 or 2 gets maskStatus 2 and
                // tipsStatus 3. onPhotoClicked turns that into the dialog that leads to
                // EditPersonInfoActivity.
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                // 本人资料审核中或未通过
                if (myUid != userId && (reviewStatusMe == 0 || reviewStatusMe == 2)) {
                    // If the viewer's own status is pending (0) or rejected (2) on someone else's
                    // profile, maskStatus becomes 1 and tipsStatus is kept. onPhotoClicked then
                    // shows the matching status dialog, because reviewStatusMe is not -1.
                    maskStatus = 1;
                    return;
                }

                // The owner viewing their own profile gets the full view.
                if (myUid == userId) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else {
                    // For another user, the first match decides. Not joined or isFriend 2 gives 5;
                    // privacy 2 gives 1; privacy 1 with isFriend 0 gives 2; privacy 0, or privacy
                    // 1 with isFriend 1, gives maskStatus 3 and tipsStatus 0. For example,
                    // joinStatus 1, joinStatusMe 1, privacyStatus 1 and isFriend 1 reach the last
                    // grant. A combination that matches none leaves both values unchanged.
                    if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                        maskStatus = 1;
                        tipsStatus = 5;
                    } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                        maskStatus = 1;
                        tipsStatus = 1;// 对方设置了隐私
                    } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {// 对方设置仅好友可查看，两人没有相互关注
                        maskStatus = 1;
                        tipsStatus = 2;
                    } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                        maskStatus = 2;
                        tipsStatus = 3;
                    }
                }
            } else {
                // For a logged-out viewer, joinStatus 2 sets only tipsStatus 5. Otherwise
                // maskStatus 1 and tipsStatus 4 (the login prompt) are set, and reviewStatusMe is
                // reset to -1 so no status dialog comes before that prompt.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;
                    reviewStatusMe = -1;
                }
            }
        } else {
            // In the VIP-required branch the first match wins. Owner not joined with joinStatusMe
            // not 2 gives 5; joinStatusMe 0 or 2 gives 3; meetVip or the own profile gives the
            // full view; anything else gives tipsStatus 6, the prompt that leads to
            // PayMakeFriendsActivity.
            if (UserManager.getInstance().isLogin()) {
                if ((joinStatus == 2 || joinStatus == 0) && (joinStatusMe != 2)) {
                    tipsStatus = 5;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                } else if (meetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (myUid == userId) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else {
                    maskStatus = 1;
                    tipsStatus = 6;
                }
            } else {
                // A logged-out viewer gets the same outcomes as in the other branch, except that
                // reviewStatusMe is not reset here.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;
                }
            }
        }
    }

    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View view) {
        // Butter Knife routes all three bound views to this method by id.
        switch (view.getId()) {
            case R.id.rl_photo:
                // Opens the full photo page with photoInfos, including blank entries, and the
                // current mask, tips and status values. Unlike onPhotoClicked, this does not
                // recompute them first.
                Intent intent_makeFriendPhoto = new Intent(mContext, MakeFriendPhotoActivity.class);
                intent_makeFriendPhoto.putExtra("PHOTO_DETAIL", photoInfos);
                intent_makeFriendPhoto.putExtra("MASK_STATUS", maskStatus);
                intent_makeFriendPhoto.putExtra("TIPS_STATUS", tipsStatus);
                intent_makeFriendPhoto.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent_makeFriendPhoto);
                break;
            case R.id.tv_more:
                // tv_more passes -1, which skips the first-photo shortcut and goes through the
                // status and tipsStatus checks. Exceptions thrown there are ignored.
                try {
                    onPhotoClicked(-1);
                } catch (Exception ignored) {
                }
                break;
            case R.id.ll_yuyintiao:
                // A tap while the clip is playing is only logged; otherwise playAudio starts a new
                // playback.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtils.d("正在播放");
                } else {
                    playAudio();
                }
                break;
            default:
                break;
        }
    }

    /**
     * nums is the tapped photo index, or -1 when the call comes from tv_more.
     */
    private void onPhotoClicked(int nums) {
        // Recomputes tipsStatus and maskStatus from the stored flags and the current login state
        // before deciding.
        updateViewState();
        // Index 0 opens the viewer with no dialog. With maskStatus 3 every real photo is passed;
        // otherwise only the first.
        if (nums == 0) {
            ArrayList<AttachesEntity> temps = new ArrayList<>();
            if (maskStatus != 3) {
                temps.add(photoAttaches.get(0));
            } else {
                temps.addAll(photoAttaches);
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", temps);
            intent.putExtra("position", nums);
            mContext.startActivity(intent);
        } else {
            // 我自己时审核中或者审核拒绝
            if (maskStatus == 1 && reviewStatusMe != -1) {
                // The status gate runs before tipsStatus. Rejected (2) offers
                // EditPersonInfoActivity with type 2, pending (0) shows an information dialog, and
                // any other value falls through to the switch.
                if (reviewStatusMe == 2) {
                    confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            // When the enterprise setting is 1, a toast is shown in place of the
                            // edit screen.
                            if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    infoDialog.showTwoItems("资料审核中，请耐心等待", "确定");
                    infoDialog.show();
                    infoDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            infoDialog.dismiss();
                        }
                    });
                    return;
                }
            }

            // The remaining cases follow tipsStatus as updateViewState left it; 5 and unlisted
            // values do nothing.
            switch (tipsStatus) {
                // 0：自己或展示
                case 0:
                    // The full view passes every real photo with nums as the start position, so
                    // the tv_more path passes -1.
                    Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", photoAttaches);
                    intent.putExtra("position", nums);
                    mContext.startActivity(intent);
                    break;
                case 1:// "对方设置了隐私"
                    infoDialog.showTwoItems("对不起，该用户设置了隐私", "知道了");
                    infoDialog.show();
                    infoDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            infoDialog.dismiss();
                        }
                    });
                    break;
                case 2:// "对方设置了仅好友查看"
                    infoDialog.showTwoItems("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    infoDialog.show();
                    infoDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            infoDialog.dismiss();
                        }
                    });
                    break;
                case 3:// "无权查看->完善资料"
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4:// "未登录", "想看隐藏信息，也先登录下嘛~"
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 5:// "未申请交友"
                    break;
                case 6:
                    // tipsStatus 6 offers PayMakeFriendsActivity. Unlike case 3, there is no
                    // enterprise check.
                    confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();

                            Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                default:
            }
        }
    }

    /**
     * Starts the button animation at once, then builds a new player and prepares the clip
     * asynchronously. Playback begins in onPrepared, and onCompletion returns everything to the
     * idle state.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();
        // A new player is created per tap. The click handler only blocks this while the previous
        // one is still playing, so any earlier player is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The URL comes from makeFriendsData. The voice bar that calls this method is made
            // visible only when that audio URL is non-empty.
            mediaPlayer.setDataSource(mContext, Uri.parse(makeFriendsData.getAudio().getUrl()));
            // prepareAsync returns at once and the prepared callback arrives later, so the
            // listeners attached below are in place before it fires.
            mediaPlayer.prepareAsync();
        } catch (IOException ignored) {
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // onPause or onDestroy may have released the player and set the field to null
                // before preparation finished; in that case start is skipped.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the finished player, clears the field and restores the static icon, so
                // the next tap creates a new player.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                mediaPlayer = null;
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });

    }

    /**
     * The width starts from a 78dp base and grows 2dp per second after the first, capped at 60
     * steps. For example, 10s gives 78 + 9*2 = 96dp, 59s gives 194dp, 60s or longer gives 198dp,
     * and 0s gives 76dp.
     */
    private void updateAudioBarWidth(int time) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (time < 60) {
            params.width = DensityUtils.dp2px(mContext, 78) + (time - 1) * DensityUtils.dp2px(mContext, 2);
        } else {
            params.width = DensityUtils.dp2px(mContext, 78) + 60 * DensityUtils.dp2px(mContext, 2);
        }
        ll_yuyintiao.setLayoutParams(params);
    }

    /**
     * A message with what 1 refreshes the liker list and calls loadPaiFriends with the COUNT int
     * from the message data; other codes are ignored. Because dispatchMessage is overridden in
     * place of handleMessage, Runnables posted to this handler are not run.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                likerAdapter.notifyDataSetChanged();
                int pos = bundle.getInt("COUNT");
                loadPaiFriends(pos);
            }
        }
    };

    /**
     * Login changes the outcome of updateViewState, so the attachments are cleared and the profile
     * is fetched again.
     */
    public void onEvent(LoginEvent event) {
        if (photoAttaches != null) {
            photoAttaches.clear();
        }
        loadUserInfo();
    }

    /**
     * Any EmptyBeanT event on the bus reloads the profile.
     */
    public void onEvent(EmptyBeanT event) {
        loadUserInfo();
    }

}
