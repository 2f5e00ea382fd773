/*
 * Shows a swipeable stack of recommended people fetched page by page from the server, and sends a
 * like or dislike choice for the top card each time one leaves the stack. Two feeds fill the same
 * meetList: getData pages the main feed with currentPage and a lastUserId cursor, while
 * loadNextPage pages a second feed with moreDataPage once the again button sets useAltFilter, and
 * DragCardsView's about-to-empty callback picks one by that flag. Either response can show a
 * profile-editing panel or a countdown panel, and while either is visible no further automatic
 * loading happens. The countdown runs on a Timer whose task posts to timerHandler each second, and
 * cancelCountdown has to run before a new schedule. getData also looks up the location when
 * permitted to request a notice bar, and login or refresh bus events reset paging and reload.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.My.PayForMakeFriendsActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.entity.NoticeEntity;
import com.zallalix.forum.entity.pai.PaiFriendChooseEntity;
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity;
import com.zallalix.forum.wedgit.DragCardsView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.event.pai.PaiFriendRefreshEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import com.zallalix.forum.wedgit.RotateOrbitAnimation;
import api.PaiFriendApi;
import com.cyrofen.base.entity.event.LoginEvent;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.fragment.pai.adapter.PaiFriendMeetAdapter;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import callback.ApiCallback;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.map.IMapServiceProvider;
import location.LocationManager2;
import user.UserManager;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import preference.PreferenceHelper;
import network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Bound views are filled by ButterKnife.bind in init, so nothing may touch them before init runs.
 * meetList is the one list shared by the adapter, the card listeners and checkLikeMatch, and index
 * 0 is treated as the card on top.
 */
public class PaiFriendMeetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.dragCardsView)
    public DragCardsView mDragCardsView;
    @BindView(R.id.btn_like)
    public ImageView btn_like;
    @BindView(R.id.btn_dislike)
    public ImageView btn_dislike;
    @BindView(R.id.iv_pai_friend)
    public ImageView ivPaiFriend;
    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;
    @BindView(R.id.iv_pai_friend_meet)
    public ViewStub iv_pai_friend_meet;
    @BindView(R.id.iv_magnifying_glass)
    public ImageView iv_magnifying_glass;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.rl_time)
    public RelativeLayout rl_time;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.btn_again)
    public Button btn_again;
    @BindView(R.id.btn_edit)
    public Button btn_edit;
    @BindView(R.id.btn_open_vip_card)
    public Button btn_open_vip_card;
    @BindView(R.id.rl_edit)
    public RelativeLayout rl_edit;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rl_nodata;
    @BindView(R.id.sdw_edit_data)
    public ImageView sdw_edit_data;

    /**
     * Replaced with a freshly fetched map service on every getData call.
     */
    public IMapServiceProvider locationHelper;

    private PaiFriendMeetAdapter cardAdapter;
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> meetList = new ArrayList<>();

    /**
     * Page number for the second feed read by loadNextPage. It starts at 1, rises only after a
     * non-empty page, and is reset to 1 by the again button and by refresh events; page 1 makes
     * the next non-empty response replace the list instead of appending.
     */
    private int moreDataPage = 1;
    /**
     * Page number for the main feed from getData, sent together with lastUserId; page 1 clears
     * meetList when the response carries entries.
     */
    private int currentPage = 1;
    /**
     * Chooses the feed: false continues with getData, true with loadNextPage. It is also sent to
     * chooseMeet as type 2 instead of 1. Only the again button sets it, and only a refresh event
     * clears it.
     */
    private boolean useAltFilter = false;
    /**
     * Cleared when a feed request starts and set again in onAfter, so the about-to-empty callback
     * does not start a second request while one is still in flight.
     */
    private boolean canLoadMore = true;
    private RotateOrbitAnimation magnifyAnimation;
    /**
     * Seconds left in the countdown panel; timerHandler lowers it by one on each tick.
     */
    private int countdownSeconds = 0;
    /**
     * User id of the last card in the latest main-feed page, sent as a cursor with currentPage; 0
     * starts from the top. Example: a first page ending with user 512 makes the next call
     * getMeetView(2, 512).
     */
    private int lastUserId = 0;
    /**
     * True only while the magnifying-glass animation runs, so it is cleared only after it was
     * started.
     */
    private boolean isSearchAnimating;
    /**
     * Touch-down points and cancel flags for the like and dislike buttons; moving farther than the
     * button's height from the down point cancels that press.
     */
    public float likeDownX;
    public float likeDownY;
    public float dislikeDownX;
    public float dislikeDownY;
    public boolean likeCancelled;
    public boolean dislikeCancelled;
    /**
     * Time of the last accepted tap in isFastDoubleClick. Both buttons and onClick share it, so
     * one 500 ms window covers like and dislike together.
     */
    private long lastClickTime;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created on first use by formatSeconds and reused.
     */
    private SimpleDateFormat timeFormat;
    /**
     * Request code that onActivityResult matches to reload after the location settings screen.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 1;
    /**
     * Built once and reused for every login prompt.
     */
    private Custom2btnDialog loginDialog;
    private static final String TAG = PaiFriendMeetActivity.class.getSimpleName();
    // 是否由外部链接打开且位于任务栈根部
    private boolean isLaunchedFromView = false;
    // 载入next页面
    private void loadNextPage() {
        // Requests page moreDataPage of the second feed. The response is handled as in getData,
        // except that no cursor is kept, the VIP button is left as it is and no notice bar is
        // requested.
        LogUtils.e(TAG, "getMoreData");
        // Blocks onAdapterAboutToEmpty from starting another load until onAfter runs.
        canLoadMore = false;
        ApiClient.getInstance().create(PaiFriendApi.class).getMeetViewAgain(moreDataPage).enqueue(new ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> baseEntity) {
                // The first-load spinner is hidden as soon as any successful response arrives.
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                if (baseEntity.getData() != null) {
                    // 若开启了交友才能获悉更多数据
                    if (baseEntity.getData().getMeet_allow() != 0) {
                        // A missing or empty list leaves meetList unchanged; the buttons are
                        // hidden only when nothing is left to swipe.
                        if (baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 0) {
                            // Page 1 replaces the cards instead of appending, which is how the
                            // again button and refresh events restart this feed.
                            if (moreDataPage == 1) {
                                meetList.clear();
                            }
                            // New cards have arrived, so the searching animation started when the
                            // stack emptied is stopped.
                            if (magnifyAnimation != null && isSearchAnimating) {
                                iv_magnifying_glass.clearAnimation();
                                isSearchAnimating = false;
                            }
                            meetList.addAll(baseEntity.getData().getList());
                            cardAdapter.notifyDataSetChanged();
                            btn_like.setVisibility(View.VISIBLE);
                            btn_dislike.setVisibility(View.VISIBLE);
                            // Raised only after a non-empty page, so an empty reply asks for the
                            // same page again next time.
                            moreDataPage++;
                        } else {
                            if (meetList.size() == 0) {
                                btn_like.setVisibility(View.INVISIBLE);
                                btn_dislike.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    // Is_full 0 shows the edit panel for logged-in users instead of the countdown;
                    // while either panel is visible, onAdapterAboutToEmpty loads nothing more.
                    if (baseEntity.getData().getIs_full() == 0) {
                        if (UserManager.getInstance().isLogin()) {
                            rl_edit.setVisibility(View.VISIBLE);
                        } else {
                            rl_edit.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Have_more 0 shows last_time seconds in the countdown panel as HH:mm:ss
                        // and, when positive, starts counting it down once a second.
                        if (baseEntity.getData().getHave_more() == 0) {
                            tv_time.setText(formatSeconds(baseEntity.getData().getLast_time()));
                            rl_time.setVisibility(View.VISIBLE);
                            if (baseEntity.getData().getLast_time() > 0) {
                                //先将计时器置0
                                countdownSeconds = 0;
                                // The old Timer and task are cancelled and nulled so getTimer and
                                // getTask build new ones, since a cancelled Timer or TimerTask
                                // cannot be scheduled again.
                                cancelCountdown();
                                //重新进行计数倒计时
                                countdownSeconds = baseEntity.getData().getLast_time();
                                // First tick after one second, then one every second, each posting
                                // a message to timerHandler.
                                getTimer().schedule(getTask(), 1000, 1000);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int code) {
                // A network failure shows the error code with a tap-to-retry that calls
                // loadNextPage again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadNextPage();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> baseEntity, int code) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    // The error shown is the ret value from the body, and it appears only if the
                    // loading view is still on screen, so a failure after the first load leaves
                    // the cards as they are.
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Runs after the response has been handled and lets onAdapterAboutToEmpty load
                // again.
                canLoadMore = true;
            }
        });
    }

    // 设置左右滑动监听
    private void setupCardListeners() {
        // 左右滑动监听
        mDragCardsView.setFlingListener(new DragCardsView.OnFlingListener() {
            @Override
            public void onDragEnd() {

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // More cards are requested only when the user is logged in, no request is pending
                // and neither the edit nor the countdown panel is showing; useAltFilter picks
                // which feed continues.
                LogUtils.e(TAG, "onAdapterAboutToEmpty：" + itemsInAdapter);
                if (canLoadMore && UserManager.getInstance().isLogin() && rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                    if (useAltFilter) {
                        loadNextPage();
                    } else {
                        getData();
                    }
                }
            }

            @Override
            public void onCardRemoved(boolean isLike) {
                // Logged-out swipes record nothing: the adapter is refreshed and the login dialog
                // shown instead.
                if (UserManager.getInstance().isLogin()) {
                    // checkLikeMatch reads meetList.get(0), so it must run before the card is
                    // removed below. A right swipe (isLike true) sends 0 and a left swipe sends 1.
                    if (isLike) {
                        checkLikeMatch(0);
                    } else {
                        checkLikeMatch(1);
                    }
                    // 判空，防止数组下标越界
                    if (meetList.size() > 0) {
                        meetList.remove(0);
                    }
                    // Once the last card is gone, the buttons hide and the magnifying glass spins
                    // while a reload is awaited, unless a panel already covers the screen.
                    if (meetList.isEmpty()) {
                        btn_like.setVisibility(View.INVISIBLE);
                        btn_dislike.setVisibility(View.INVISIBLE);
                        // 放大镜的旋转动画
                        if (magnifyAnimation == null) {
                            // Built once and reused: one turn per second, repeated until cleared.
                            magnifyAnimation = new RotateOrbitAnimation();
                            magnifyAnimation.setDuration(1000);
                            magnifyAnimation.setRepeatCount(Animation.INFINITE);
                            magnifyAnimation.setInterpolator(new LinearInterpolator());
                        }
                        if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                            iv_magnifying_glass.startAnimation(magnifyAnimation);
                            isSearchAnimating = true;
                        }
                    } else {
                        // Cards remain, so a running search animation is stopped.
                        if (magnifyAnimation != null) {
                            if (isSearchAnimating) {
                                iv_magnifying_glass.clearAnimation();
                                isSearchAnimating = false;
                            }
                        }
                    }
                    // The adapter is told only after meetList has changed, so the stack matches
                    // the list.
                    cardAdapter.notifyDataSetChanged();
                } else {
                    cardAdapter.notifyDataSetChanged();
                    showLoginDialog();
                }
            }

            @Override
            public void onDragProgress(double progress) {

            }

            @Override
            public void onLeftDragProgress(double progress) {

            }

            @Override
            public void onRightDragProgress(double progress) {

            }
        });

        // 点击卡片
        mDragCardsView.setOnItemClickListener(new DragCardsView.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, Object item) {
                // Rapid repeat taps are dropped. The catch covers a position outside meetList, so
                // such a tap has no effect.
                if (ClickUtils.isFastClick()) return;
                try {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The profile screen receives the user id as a string.
                    intent.putExtra("uid", String.valueOf(meetList.get(position).getUser_id()));
                    intent.putExtra("enter_type", "enter_jiayou");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //设置按钮按压动画
        final Animation animBig = AnimationUtils.loadAnimation(mContext, R.anim.scale_big_slow);
        // FillAfter keeps the enlarged size while the finger stays down; animSmall plays on
        // release.
        animBig.setFillAfter(true);
        final Animation animSmall = AnimationUtils.loadAnimation(mContext, R.anim.scale_small_to_big);
        // Returns true for each event, so the press animation, cancel check and swipe are all
        // driven from this handler.
        btn_dislike.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btn_dislike.startAnimation(animBig);
                        dislikeDownX = event.getX();
                        dislikeDownY = event.getY();
                        dislikeCancelled = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distance from the down point. Example: down at (10,10) and a move to
                        // (40,50) give dx 30, dy 40 and a distance of 50, which cancels a
                        // 48-pixel-high button.
                        double dx = event.getX() - dislikeDownX;
                        double dy = event.getY() - dislikeDownY;
                        int distance = (int) Math.sqrt(dx * dx + dy * dy);
                        if (distance > btn_dislike.getHeight()) {
                            dislikeCancelled = true;
                            btn_dislike.clearAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release swipes only if the press was not cancelled, cards remain and
                        // the last accepted tap was at least 500 ms earlier.
                        if (!dislikeCancelled) {
                            btn_dislike.clearAnimation();
                            btn_dislike.startAnimation(animSmall);
                            if (mDragCardsView != null && meetList.size() > 0) {
                                if (!isFastDoubleClick()) {
                                    mDragCardsView.swipeLeft();
                                }
                            }
                        }
                        break;
                    // The system taking over the gesture counts as a cancel.
                    case MotionEvent.ACTION_CANCEL:
                        dislikeCancelled = true;
                        btn_dislike.clearAnimation();
                        break;
                }
                return true;
            }
        });
        // Same handling as the dislike button, but a release swipes right.
        btn_like.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btn_like.startAnimation(animBig);
                        likeDownX = event.getX();
                        likeDownY = event.getY();
                        likeCancelled = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double dx = event.getX() - likeDownX;
                        double dy = event.getY() - likeDownY;
                        int distance = (int) Math.sqrt(dx * dx + dy * dy);
                        if (distance > btn_like.getHeight()) {
                            likeCancelled = true;
                            btn_like.clearAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!likeCancelled) {
                            btn_like.clearAnimation();
                            btn_like.startAnimation(animSmall);
                            if (mDragCardsView != null && meetList.size() > 0) {
                                if (!isFastDoubleClick()) {
                                    mDragCardsView.swipeRight();
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        likeCancelled = true;
                        btn_like.clearAnimation();
                        break;
                }
                return true;
            }
        });
    }

    // 跳转编辑个性资料界面
    public void goToEditActivity() {
        // Logged-out users are sent to login instead. SINGLE_TOP keeps a second editor from being
        // launched when one is already on top.
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("refresh", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    // 提交对当前卡片的选择，满足条件时打开配对页面
    private void checkLikeMatch(int isLike) {
        // Nothing is sent when the list is empty; otherwise the top card's user goes out with the
        // choice, a fixed 1, and type 2 for the second feed or 1 for the main one.
        if (meetList.size() == 0) return;
        int type = useAltFilter ? 2 : 1;
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(meetList.get(0).getUser_id(), isLike, 1, type).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity) {
                if (baseEntity.getData() != null) {
                    PaiFriendChooseEntity.PaiFriendChooseData mData = baseEntity.getData();
                    // The pair screen opens only when like_yet is 1, is_like_both is 0 and a name
                    // came back. Failures and other return codes are ignored, so a lost choice is
                    // not sent again.
                    if (mData.getLike_yet() == 1) {
                        if (mData.getIs_like_both() == 0) {
                            if (!TextUtils.isEmpty(mData.getLike_name())) {
                                Intent intent = new Intent(mContext, PaiFriendPairActivity.class);
                                intent.putExtra("uid", mData.getUid());
                                intent.putExtra("user_name", mData.getLike_name());
                                intent.putExtra("user_avater", mData.getUser_icon());
                                intent.putExtra("is_join", mData.getIs_join());
                                intent.putExtra("age", mData.getAge());
                                intent.putExtra("distance", mData.getDistance());
                                intent.putExtra("height", mData.getHeight());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    // 获取交友推荐列表信息
    private void getData() {
        // The location lookup here and the feed request below run side by side; only the notice
        // bar waits for coordinates.
        locationHelper = LocationManager2.getMapService();
        PermissionUtil.checkLocationPermission(this, "", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationHelper.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(final LocationResultEntity locationResultEntity) {
                        // Coordinates go out as strings; a location error or missing permission
                        // sends two empty strings instead.
                        loadNoticeTips("" + locationResultEntity.getLongitude(), "" + locationResultEntity.getLatitude());
                    }

                    @Override
                    public void locationError(String error) {
                        loadNoticeTips("", "");
                    }
                });
            }

            @Override
            public void noPermission() {
                loadNoticeTips("", "");
            }
        });
        LogUtils.e(TAG, "getMoreData");
        // As in loadNextPage, held false until onAfter.
        canLoadMore = false;
        // Requests the main feed with currentPage and the lastUserId cursor.
        ApiClient.getInstance().create(PaiFriendApi.class).getMeetView(currentPage, lastUserId).enqueue(new ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> baseEntity) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                if (baseEntity.getData() != null) {
                    // 若开启了交友才能获悉更多数据
                    if (baseEntity.getData().getMeet_allow() != 0) {
                        if (baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 0) {
                            if (currentPage == 1) {
                                // Page 1 replaces whatever the stack held, for example after a
                                // login or refresh event.
                                if (meetList != null) meetList.clear();
                            }
                            List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> listData = baseEntity.getData().getList();
                            meetList.addAll(listData);
                            cardAdapter.notifyDataSetChanged();
                            // The last user of this page becomes the cursor for the next request;
                            // the list is known to be non-empty here.
                            lastUserId = listData.get(listData.size() - 1).getUser_id();
                            btn_like.setVisibility(View.VISIBLE);
                            btn_dislike.setVisibility(View.VISIBLE);
                            currentPage++;
                        } else {
                            if (meetList.size() == 0) {
                                btn_like.setVisibility(View.INVISIBLE);
                                btn_dislike.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    if (baseEntity.getData().getIs_full() == 0) {
                        if (UserManager.getInstance().isLogin()) {
                            rl_edit.setVisibility(View.VISIBLE);
                        } else {
                            rl_edit.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (baseEntity.getData().getHave_more() == 0) {
                            tv_time.setText(formatSeconds(baseEntity.getData().getLast_time()));
                            rl_time.setVisibility(View.VISIBLE);
                            if (baseEntity.getData().getLast_time() > 0) {
                                //先将计时器置0
                                countdownSeconds = 0;
                                cancelCountdown();
                                //重新进行计数倒计时
                                countdownSeconds = baseEntity.getData().getLast_time();
                                getTimer().schedule(getTask(), 1000, 1000);
                            }
                        }
                    }
                    // Only the main feed decides whether the VIP button shows.
                    if (baseEntity.getData().getShow_meet_vip_direct() == 0) {
                        btn_open_vip_card.setVisibility(View.INVISIBLE);
                    } else {
                        btn_open_vip_card.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int code) {
                // A network failure shows the error code, and tapping it retries the main feed.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> baseEntity, int code) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                canLoadMore = true;
            }
        });
    }

    // 请求顶部提示条的数据
    private void loadNoticeTips(String lng, String lat) {
        // Asks for the notice bar for the given coordinates, which are empty strings when no
        // location was available.
        ApiClient.getInstance().create(PaiFriendApi.class).getNotice(lng, lat).enqueue(new ApiCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
            @Override
            public void onSuc(BaseEntity<NoticeEntity.NoticeEntityData> entity) {
                // Number 2 keeps the bar visible even when the user dismissed tips or the text is
                // empty, and it hides the delete icon so the bar cannot be closed. A null payload
                // hides the bar.
                if (entity.getData() == null) {
                    rl_tips.setVisibility(View.GONE);
                    return;
                }
                // Trace: number 1 with text and tips enabled skips this block and shows the bar
                // with its delete icon; number 1 after the user deleted tips (preference false)
                // hides it; number 0 hides it.
                if (entity.getData().getNumber() == 0 || TextUtils.isEmpty(entity.getData().getTxt()) || !PreferenceHelper.getInstance().getBoolean("friend_tips", true)) {
                    if (entity.getData().getNumber() != 2) {
                        rl_tips.setVisibility(View.GONE);
                        return;
                    }
                    rl_tips.setVisibility(View.VISIBLE);
                }
                ImageView iv_delete = (ImageView) rl_tips.findViewById(R.id.iv_delete);
                if (entity.getData().getNumber() == 2) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
                rl_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(entity.getData().getTxt());
                // A tap on the bar picks its action from the number; numbers other than 1 to 3 do
                // nothing.
                rl_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1、2：跳转编辑个性资料页，3：跳转到系统设置开启定位服务
                        switch (entity.getData().getNumber()) {
                            case 1:
                                goToEditActivity();
                                break;
                            case 2:
                                goToEditActivity();
                                break;
                            case 3:
                                openLocationSettings();
                                break;
                        }
                    }
                });
                // Deleting stores friend_tips as false, so later responses hide the bar unless
                // their number is 2.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceHelper.getInstance().putBoolean("friend_tips", false);
                        rl_tips.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int code) {
                // Any failure or other return code hides the bar.
                rl_tips.setVisibility(View.GONE);
            }

            @Override
            public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> entity, int code) {
                rl_tips.setVisibility(View.GONE);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    // 打开系统的定位服务设置界面
    private void openLocationSettings() {
        // If no settings screen can be started, the feed reloads at once; otherwise
        // onActivityResult reloads when the user comes back.
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
        } catch (Exception e) {
            getData();
        }
    }

    // 提示登录的对话框
    private void showLoginDialog() {
        // The same dialog is reused, and both button listeners are set again on each show.
        if (loginDialog == null)
            loginDialog = new Custom2btnDialog(mContext);
        loginDialog.showInfo("想看照片，也先登录一下嘛～", "立即登录", "残忍拒绝");
        loginDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        loginDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });
    }

    // 简单的格式化成时分秒描述
    private String formatSeconds(int seconds) {
        // Built once. GMT keeps any zone offset out, so the millisecond count prints as a plain
        // duration. Example: 3725 seconds becomes 3725000 ms and prints 01:02:05.
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return timeFormat.format(seconds * 1000);
    }

    // 获取计时器
    public Timer getTimer() {
        // Created on demand; cancelCountdown nulls it so the next schedule gets a new Timer.
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    // 获取计时任务
    public TimerTask getTask() {
        if (timerTask == null) {
            // Runs on the Timer's background thread and only posts message 1, so timerHandler
            // changes the text on the thread that created the handler.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    timerHandler.sendMessage(message);
                }
            };
        }
        return timerTask;
    }

    // 取消计时器
    private void cancelCountdown() {
        // Both are nulled after cancelling, because neither can be scheduled again once cancelled.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 每秒刷新倒计时显示的 Handler
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each tick lowers the count by one, and at zero or below the text stays at
                    // 00:00:00 until the timer is cancelled. Example: starting at 3, the ticks
                    // show 00:00:02, 00:00:01, then 00:00:00.
                    countdownSeconds--;
                    if (countdownSeconds > 0) {
                        tv_time.setText(formatSeconds(countdownSeconds));
                    } else {
                        tv_time.setText("00:00:00");
                    }
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them. The bus registration is undone
        // in onDestroy.
        setContentView(R.layout.activity_pai_friend_meet);
        ButterKnife.bind(this);
        //注册bus事件
        MyApplication.getBus().register(this);
        tool_bar.setContentInsetsAbsolute(0, 0);
        //由其他地方或外部应用打开本App时，记录状态
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isLaunchedFromView = true;
            } else {
                isLaunchedFromView = false;
            }
        }
        setSlideBack();
        if (mLoadingView != null) {
            // The loading view stays up until the first feed response.
            mLoadingView.showLoading(false);
        }
        btn_open_vip_card.setOnClickListener(this);
        btn_again.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        sdw_edit_data.setOnClickListener(this);
        rl_nodata.setVisibility(View.VISIBLE);
        // getData runs before the adapter exists, and its feed responses arrive through the
        // request callbacks that reach cardAdapter.
        getData();
        cardAdapter = new PaiFriendMeetAdapter(mContext, meetList);
        mDragCardsView.setAdapter(cardAdapter);
        mDragCardsView.setSwipeButtons(btn_dislike, btn_like);
        ImageLoader.INSTANCE.loadResource(ivPaiFriend, R.mipmap.bg_pai_meet, ImageOptions.builder().build());
        setupCardListeners();
        // The guide overlay shows on the first visit only: the preference is set false right after
        // inflating, and a tap on the overlay hides it.
        if (PreferenceHelper.getInstance().getBoolean("pai_friend_meet", true)) {
            iv_pai_friend_meet.inflate();
            findViewById(R.id.iv_pai_friend_meet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });
            PreferenceHelper.getInstance().putBoolean("pai_friend_meet", false);
        }
        // 设置标题
        setUniversalTitle(tvTitle);
    }

    // 判断是否快速点击
    public boolean isFastDoubleClick() {
        // Example: with the last accepted tap at 1000 ms, a tap at 1300 gives 300 and is rejected
        // without moving lastClickTime; a tap at 1600 gives 600, is accepted and becomes the new
        // reference. A zero or negative difference is accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String log = "requestCode:" + requestCode + ",resultCode:" + requestCode;
        // Coming back from location settings reloads the feed whatever the result, which also
        // repeats the permission and location check for the notice bar.
        switch (requestCode) {
            case REQUEST_LOCATION_SETTINGS:
                getData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 当本页面是由其他地方或外部应用打开时
        if (isLaunchedFromView) {
            // 跳转本App的主Activity
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    // 指定非静态方法注册为bus事件，事件类型为LoginEvent
    public void onEvent(LoginEvent event) {
        // A login change restarts the main feed from page 1 with an empty stack and the loading
        // view; moreDataPage and useAltFilter keep their values.
        LogUtils.e(TAG, "LoginEvent");
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // 隐藏喜欢和不喜欢按钮
        btn_like.setVisibility(View.INVISIBLE);
        btn_dislike.setVisibility(View.INVISIBLE);
        currentPage = 1;
        lastUserId = 0;
        meetList.clear();
        cardAdapter.notifyDataSetChanged();
        getData();
    }

    public void onEvent(PaiFriendRefreshEvent event) {
        //初始化重置
        currentPage = 1;
        moreDataPage = 1;
        useAltFilter = false;
        lastUserId = 0;
        countdownSeconds = 0;
        rl_edit.setVisibility(View.INVISIBLE);
        rl_time.setVisibility(View.INVISIBLE);
        getData();
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps bus events away from the destroyed activity, and cancelling the
        // Timer stops ticks that would update its views.
        super.onDestroy();
        //解绑bus事件
        MyApplication.getBus().unregister(this);

        //销毁时清除
        countdownSeconds = 0;
        cancelCountdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Like and dislike share the login check and the 500 ms tap window used by the touch
            // handlers.
            case R.id.btn_like:
                if (!UserManager.getInstance().isLogin()) {
                    showLoginDialog();
                    return;
                }
                if (mDragCardsView != null && meetList.size() > 0) {
                    if (!isFastDoubleClick()) {
                        mDragCardsView.swipeRight();
                    }
                }
                break;
            case R.id.btn_dislike:
                if (!UserManager.getInstance().isLogin()) {
                    showLoginDialog();
                    return;
                }
                if (mDragCardsView != null && meetList.size() > 0) {
                    if (!isFastDoubleClick()) {
                        mDragCardsView.swipeLeft();
                    }
                }
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.btn_edit:
            case R.id.sdw_edit_data:
                goToEditActivity();
                break;
            case R.id.btn_open_vip_card:
                // Opening the paid screen requires login; logged-out users get the dialog.
                if (!UserManager.getInstance().isLogin()) {
                    showLoginDialog();
                    return;
                }
                Intent intent = new Intent(mContext, PayForMakeFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_again:
                // Switches to the second feed from page 1: the countdown is stopped and both
                // panels hidden, and loadNextPage replaces the list once cards arrive.
                if (!UserManager.getInstance().isLogin()) {
                    showLoginDialog();
                    return;
                }
                //先取消计时器
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                rl_time.setVisibility(View.INVISIBLE);
                rl_edit.setVisibility(View.INVISIBLE);
                // Both panels were just hidden, so with an empty stack the magnifying glass starts
                // spinning while the request runs.
                if (meetList.isEmpty()) {
                    btn_like.setVisibility(View.INVISIBLE);
                    btn_dislike.setVisibility(View.INVISIBLE);
                    // 放大镜的旋转动画
                    if (magnifyAnimation == null) {
                        magnifyAnimation = new RotateOrbitAnimation();
                        magnifyAnimation.setDuration(1000);
                        magnifyAnimation.setRepeatCount(Animation.INFINITE);
                        magnifyAnimation.setInterpolator(new LinearInterpolator());
                    }
                    if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                        iv_magnifying_glass.startAnimation(magnifyAnimation);
                        isSearchAnimating = true;
                    }
                }
                // 重置页码后重新加载
                useAltFilter = true;
                moreDataPage = 1;
                loadNextPage();
                break;
        }
    }
}
