/*
 * Toggles the like state of a feed item. A click looks up the holder's like views once and caches
 * them, and sends logged-out users to login. Otherwise it locks the button, plays the like
 * animation on the icon, and after the animation sends a like or unlike request. The request goes
 * to one of two services depending on the target type. On success the adapter and holder are
 * updated and a thumbs-up event is logged. In every case the adapter is then refreshed and the
 * button re-enabled.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.OpenRedPacketDialog;
import app.prinevo.PrineVoHolder;

import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.zallalix.forum.R;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.follow.InfoFollowEntity;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;

import callback.ApiCallback;

import network.ApiClient;

import retrofit2.Call;

import router.Navigator;

import user.UserManager;

public class LikeClickListener implements View.OnClickListener {
    /**
     * Entity whose is_like, target id, target type, author and feed title drive the request and
     * the logging.
     */
    public InfoFollowEntity entity;
    public InfoFlowFollowAdapter adapter;
    public ProxyAdapterDelegate adapterDelegate;
    public Context context;
    /**
     * The three view fields start null and are filled from the view holder on the first click.
     */
    public LinearLayout likeLayout;
    public ImageView likeIcon;
    public TextView likeText;
    public InfoFlowFollowViewHolder viewHolder;

    public LikeClickListener(Context context, InfoFollowEntity entity, InfoFlowFollowAdapter adapter, ProxyAdapterDelegate adapterDelegate, InfoFlowFollowViewHolder viewHolder) {
        this.context = context;
        this.adapterDelegate = adapterDelegate;
        this.adapter = adapter;
        this.entity = entity;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (likeLayout == null) {
            likeLayout = viewHolder.getView(R.id.ll_zan_operation);
        }
        if (likeIcon == null) {
            likeIcon = viewHolder.getView(R.id.img_zan);
        }
        if (likeText == null) {
            likeText = viewHolder.getView(R.id.tv_zan);
        }
        if (UserManager.getInstance().isLogin()) {
            // Blocks further taps while the animation runs, so one animation produces at most one
            // request; clickability is restored when it ends.
            likeLayout.setClickable(false);
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
            animatorSet.setTarget(likeIcon);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Computes the requested state: 1 (like) only when is_like() is 0; a value of
                    // 1, or any other value, requests 0 (unlike).
                    int likeFlag = (entity.is_like() != 1 && entity.is_like() == 0) ? 1 : 0;
                    likeLayout.setClickable(true);
                    sendLikeRequest(entity.getTarget_id() + "", likeFlag, likeLayout);
                }
            });
        } else {
            Navigator.login(context);
        }

    }

    /**
     * data is the target id as a string and i is the requested flag; ll_state stays disabled until
     * a response callback re-enables it.
     */
    public final void sendLikeRequest(String data, final int i, final LinearLayout ll_state) {
        ll_state.setEnabled(false);
        // Target type 2 uses PaiService with fixed arguments 0 and 2; here the flag i only decides
        // how a success is applied locally.
        if (entity.getTarget_type() == 2) {
            ApiClient.getInstance().create(PaiService.class).requestPaiLike(data, 0, 2).enqueue(
                    new ApiCallback<BaseEntity<Void>>() {

                        // The callback parameter is named entity and hides the field, which is why
                        // the field is reached through LikeClickListener.this.
                        @Override
                        public void onSuc(BaseEntity<Void> entity) {
                            ll_state.setEnabled(true);
                            // A successful like always sets state 1, while an unlike success
                            // changes local state only if the item is currently liked; the log
                            // call uses 1 for like and 2 for unlike, and the last argument is "6"
                            // on this path and "4" on the forum path.
                            if (i == 1) {
                                updateLikeState(1);
                                PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(LikeClickListener.this.entity.getUser().getUser_id()), LikeClickListener.this.entity.getFeed().getTitle(), 1, "6");
                            } else if (LikeClickListener.this.entity.is_like() == 1) {
                                updateLikeState(0);
                                PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(LikeClickListener.this.entity.getUser().getUser_id()), LikeClickListener.this.entity.getFeed().getTitle(), 2, "6");
                            }
                        }

                        // Other result codes and failures change no like state here; onAfter still
                        // refreshes the list and restores the layout.
                        @Override
                        public void onOtherRet(BaseEntity<Void> response, int code) {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call2, Throwable e, int currentCode) {
                        }

                        @Override
                        public void onAfter() {
                            // Any exception from the refresh or from re-enabling is swallowed, so
                            // the layout may stay disabled if the refresh throws.
                            try {
                                adapterDelegate.delegateNotifyDataSetChanged();
                                ll_state.setEnabled(true);
                            } catch (Exception e) {

                            }

                        }

                    }
            );
        } else {
            // All other target types use ForumService, which receives the flag i, the author id,
            // the target id, the feed title and a fixed 3.
            ApiClient.getInstance().create(ForumService.class).requestPingForum(i, LikeClickListener.this.entity.getUser().getUser_id() + "", data, LikeClickListener.this.entity.getFeed().getTitle(), 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> thumbsUpEntityBaseEntity) {
                    ll_state.setEnabled(true);
                    if (i == 1) {
                        updateLikeState(1);
                        PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(LikeClickListener.this.entity.getUser().getUser_id()), LikeClickListener.this.entity.getFeed().getTitle(), 1, "4");
                        // Only a successful like on this path passes the response data to
                        // OpenRedPacketDialog.showIfTaskFinished.
                        OpenRedPacketDialog.showIfTaskFinished(thumbsUpEntityBaseEntity.getData());
                    } else if (LikeClickListener.this.entity.is_like() == 1) {
                        updateLikeState(0);
                        PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(LikeClickListener.this.entity.getUser().getUser_id()), LikeClickListener.this.entity.getFeed().getTitle(), 2, "4");
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> response, int code) {
                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call2, Throwable e, int currentCode) {
                }

                @Override
                public void onAfter() {
                    try {
                        adapterDelegate.delegateNotifyDataSetChanged();
                        ll_state.setEnabled(true);
                    } catch (Exception e) {

                    }

                }
            });
        }
    }

    /**
     * Any value other than 1 is stored as 0. The new state goes to the adapter first, and the
     * holder is rebound from the adapter's data only when that data is non-null.
     */
    public void updateLikeState(int isLike) {
        if (isLike == 1) {//isLike==1代表的赞
            adapter.updateLikeState(1);
        } else {
            adapter.updateLikeState(0);
        }
        if (adapter.getData() != null) {
            viewHolder.bindLikeState(context, adapter.getData());
        }

    }
}
