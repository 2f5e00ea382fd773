/*
 * Handles the small like button on a circle post card, using the same flow as the full-size like
 * listener but with the small like icons. A click animates the icon and shows the state after the
 * toggle, then sends the like request. The success callback flips is_liked, adjusts like_num and
 * the liker list on the shared entity, and logs the action. The row refreshes through the adapter
 * delegate, and the layout is locked while the animation plays and again while the request runs.
 */
package app.pai;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.zallalix.forum.R;

import java.util.ArrayList;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import app.prinevo.PrineVoHolder;
import router.Navigator;
import user.UserManager;

public class PaiLikeSmallListener implements View.OnClickListener {
    public ProxyAdapterDelegate adapterDelegate;
    public Context context;
    public InfoFlowPaiEntity entity;
    /**
     * Resolved from the view holder on the first click and kept for later clicks, as is likeImage.
     */
    public LinearLayout likeLayout;
    public ImageView likeImage;
    public BaseViewHolder holder;

    public PaiLikeSmallListener(Context context, InfoFlowPaiEntity entity, ProxyAdapterDelegate adapterDelegate, BaseViewHolder holder) {
        this.context = context;
        this.adapterDelegate = adapterDelegate;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (likeLayout == null) {
            likeLayout = holder.getView(R.id.ll_zan_operation);
        }
        if (likeImage == null) {
            likeImage = holder.getView(R.id.img_zan);
        }
        if (UserManager.getInstance().isLogin()) {
            // Keeps the layout from taking another click until the animation has finished.
            likeLayout.setClickable(false);
            AnimatorSet likeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
            likeAnimator.setTarget(likeImage);
            likeAnimator.start();
            likeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The icon switch runs ahead of the request: a liked post shows the normal
                    // small icon, an unliked one shows the tinted pressed icon.
                    if (entity.getIs_liked() == 1) {
                        likeImage.setImageResource(R.mipmap.icon_like_small_normal);
                    } else if (entity.getIs_liked() == 0) {
                        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed);
                        ImageTintUtil.setTintedDrawable(context, drawable, likeImage);
                    }
                    likeLayout.setClickable(true);
                    // The toggle request is sent only from the animation's end callback.
                    sendLike("" + entity.getId(), likeLayout);
                }
            });
        } else {
            Navigator.login(context);
        }
    }

    /**
     * Updates the shared entity for a like (1) or unlike (0); other values only set the flag. A
     * like adds a Like for the current user at index 0, creating the list when it is null, and
     * takes like_num from, say, 3 to 4. An unlike takes like_num down by one and drops the first
     * Like with the current uid.
     */
    public void updateLikeState(int is_liked) {
        entity.setIs_liked(is_liked);
        int like_num = entity.getLike_num();
        if (is_liked == 1) {
            InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
            like.setUser_id(UserManager.getInstance().getUid());
            like.setAvatar(UserManager.getInstance().getAvatar());
            if (entity.getLikes() == null) {
                ArrayList<InfoFlowPaiEntity.Like> likeList = new ArrayList<>();
                entity.setLikes(likeList);
            }
            entity.getLikes().add(0, like);
            entity.setLike_num(like_num + 1);
        } else if (is_liked == 0) {
            entity.setLike_num(like_num - 1);
            for (int i = 0; i < entity.getLikes().size(); i++) {
                if (entity.getLikes().get(i).getUser_id() == UserManager.getInstance().getUid()) {
                    entity.getLikes().remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 点赞
     */
    public final void sendLike(String id, LinearLayout layout) {
        // Records the post for statistics and disables the layout until a callback re-enables it.
        AdStatisticsUtils.report(entity.getId() + "", "圈子", "0", 1);
        layout.setEnabled(false);
        ApiClient.getInstance().create(PaiService.class).requestPaiLike(id, 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                layout.setEnabled(true);
                if (entity.getIs_liked() == 0) {
                    updateLikeState(1);
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(entity.getId()), entity.getContent(), 1, "6");
                } else if (entity.getIs_liked() == 1) {
                    updateLikeState(0);
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(entity.getId()), entity.getContent(), 2, "6");
                }
            }

            @Override
            public void onAfter() {
                try {
                    adapterDelegate.delegateNotifyDataSetChanged();
                    layout.setEnabled(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                layout.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int rawResponse) {
            }
        });
    }

}
