/*
 * Click handler for the small like button on a feed post row. A logged-in click animates the icon,
 * then switches it to the opposite state and sends the like request. A successful response flips
 * the entity's liked flag, count and liker list, then refreshes the adapter so the row redraws
 * from the entity. Logged-out users go to the login screen.
 */
package prisaria;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.api.SideApi;
import callback.ApiCallback;
import app.infoflow.FeedActionListener;
import router.Navigator;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.zallalix.forum.R;

import network.ApiClient;
import app.prinevo.PrineVoHolder;
import retrofit2.Call;
import user.UserManager;

import java.util.ArrayList;

public class LikeClickListener implements View.OnClickListener {
    public Context context;
    public InfoFlowPaiEntity entity;
    public FeedActionListener adapter;
    public BaseViewHolder holder;
    public LinearLayout likeLayout;
    public ImageView likeIcon;

    public LikeClickListener(Context context, InfoFlowPaiEntity entity, FeedActionListener adapter, BaseViewHolder holder) {
        this.context = context;
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both views come from the holder on the first click and are reused afterwards, so the
        // holder must still show this entity's row.
        if (likeLayout == null) {
            likeLayout = holder.getView(R.id.ll_zan_operation);
        }
        if (likeIcon == null) {
            likeIcon = holder.getView(R.id.img_zan);
        }
        //登录状态才可以点击
        if (UserManager.getInstance().isLogin()) {
            // Taps are ignored until the animation ends, which prevents overlapping requests.
            likeLayout.setClickable(false);
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(
                    context, R.animator.btn_like_click);
            animatorSet.setTarget(likeIcon);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The icon is chosen from the state before the toggle: liked (1) shows the
                    // normal icon, and unliked (0) shows the pressed icon tinted with the theme's
                    // main color. The entity itself is changed only after the server succeeds.
                    if (entity.getIs_liked() == 1) {
                        likeIcon.setImageResource(R.mipmap.icon_like_small_normal);
                    } else if (entity.getIs_liked() == 0) {
                        likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(context)));
                    }
                    // Re-enabling clicks here is safe because sendLikeRequest disables the layout
                    // before the call goes out.
                    likeLayout.setClickable(true);
                    //发送赞请求
                    sendLikeRequest("" + entity.getId(), likeLayout);
                }
            });
        } else {
            Navigator.login(context);
        }
    }

    /**
     * 发送赞请求
     */
    public final void sendLikeRequest(String paiId, LinearLayout layout) {
        // The statistics report fires for every attempt, whatever the server answers.
        AdStatisticsUtils.report(entity.getId() + "", "圈子", "0", 1);
        layout.setEnabled(false);
        // Liking and unliking send the same call with 0 and 2; the direction is decided locally
        // from the entity's current flag on success.
        ApiClient.getInstance().create(SideApi.class).likeSide(paiId, 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int state) {

            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                layout.setEnabled(true);
                // 0 becomes 1 and is logged with action 1; 1 becomes 0 and is logged with action
                // 2. Any other value leaves the entity unchanged.
                if(entity.getIs_liked()== 0){
                    updateLikeState(1);
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getId()), entity.getContent(),1,"6");
                }
                else if(entity.getIs_liked()== 1){
                    updateLikeState(0);
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getId()), entity.getContent(),2,"6");
                }
            }

            @Override
            public void onAfter() {
                try {
                    // The refresh makes the row rebind from the updated entity; exceptions are
                    // printed.
                    adapter.delegateNotifyDataSetChanged();
                    layout.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int state) {
                layout.setEnabled(true);
            }
        });
    }

    /**
     * 更新点赞状态
     */
    public void updateLikeState(int isLiked) {
        entity.setIs_liked(isLiked);
        int likeNum = entity.getLike_num();
        if (isLiked == 1) {
            InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
            like.setUser_id(UserManager.getInstance().getUid());
            like.setAvatar(UserManager.getInstance().getAvatar());
            // A missing liker list is replaced by an empty one before the insert.
            if (entity.getLikes() == null) {
                ArrayList<InfoFlowPaiEntity.Like> likes = new ArrayList<>();
                entity.setLikes(likes);
            }
            entity.getLikes().add(0, like);
            entity.setLike_num(likeNum + 1);
        } else if (isLiked == 0) {
            // The count is lowered before the list is searched and is lowered even when no entry
            // matches.
            entity.setLike_num(likeNum - 1);
            for (int i = 0; i < entity.getLikes().size(); i++) {
                if (entity.getLikes().get(i).getUser_id() == UserManager.getInstance().getUid()) {
                    entity.getLikes().remove(i);
                    break;
                }
            }
        }
    }
}
