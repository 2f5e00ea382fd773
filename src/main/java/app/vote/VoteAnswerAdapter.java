/*
 * Binds each vote or quiz option into an item_answer row. The shared VoteorAnswerItems given
 * through setVoteData decides the mode. While the user has not joined and the vote is open, rows
 * are plain choices that submit a vote when tapped. Otherwise each row shows its count and
 * percentage, animates a bar to its share of the width, and is coloured as correct, the user's
 * wrong pick, or other. A successful vote updates voteItems in place and then calls the listener.
 */
package app.vote;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.base.apiservice.VoteService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteOrAnswerOptions;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteSupportResult;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteorAnswerItems;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;

import router.Router;
import app.view.debounce.NoDoubleClickListener;

import user.UserManager;
import network.ApiClient;
import callback.ApiCallback;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * desc   : 投票/答题选项适配器
 */
public class VoteAnswerAdapter extends BaseQuickAdapter<VoteOrAnswerOptions, BaseViewHolder> {
    /**
     * Route used by result-mode rows; it is read when tapped, so setting it after binding still
     * takes effect.
     */
    public String targetUrl;
    /**
     * Shared vote state read by convert and the click handler; a successful vote mutates it,
     * including the contents of its options list.
     */
    public VoteorAnswerItems voteItems;
    public GetDataListener<String> listener;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public VoteAnswerAdapter(List<VoteOrAnswerOptions> data) {
        super(R.layout.item_answer, data);
    }

    /**
     * Call this before any row is bound, because convert reads voteItems with no null check.
     */
    public void setVoteData(VoteorAnswerItems voteItems, GetDataListener<String> listener) {
        this.voteItems = voteItems;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, VoteOrAnswerOptions item) {
        TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvRight = helper.getView(R.id.tv_right);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        RRelativeLayout rlProgress = helper.getView(R.id.rl_progress);
        RLinearLayout outview = helper.getView(R.id.outview);
        // Ratio is a fraction, truncated to a whole percent: 0.456 becomes 45, shown for example
        // as "12票45%".
        int ratio = (int) (item.getRatio() * 100);
        tvLeft.setText(item.getOption());
        tvRight.setText(item.getNum() + "票" + ratio + "%");
        //未参与且未结束时可投票，否则展示投票结果
        boolean hasFinish = voteItems.getHasFinish();
        int join = voteItems.getJoin();
        if (join == 0 && !hasFinish) {

            rlProgress.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            // Only this mode gets the vote handler; the other branch replaces it, so a recycled
            // row never keeps the wrong listener.
            setupVoteClick(item, outview);
            tvLeft.setTextColor(Color.parseColor("#51719E"));

        } else {
            // In result mode a tap passes targetUrl, read at tap time, to Router.jumpWithLogin.
            outview.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Router.jumpWithLogin(mContext, targetUrl, false);
                }
            });
            tvRight.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            // Bar width is the screen width minus 28dp, times the ratio. For example, on a 1080 px
            // screen at 3x density, 28dp is 84 px, and a ratio of 0.5 gives (1080-84)*0.5 = 498
            // px.
            int width = (int) ((DensityUtils.getScreenWidth(ActivityStackUtils.getCurrentContext()) - DensityUtils.dp2px(mContext, 28)) * item.getRatio());
            // A new one-second animator starts each time the row is bound, growing the bar from 0
            // by rewriting its layout width every frame.
            ValueAnimator anim = ValueAnimator.ofInt(0, width);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
            rlProgress.setLayoutParams(params);
            anim.setDuration(1000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    int w = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
                    params.width = w;
                    rlProgress.setLayoutParams(params);
                }
            });
            anim.start();
            //判断是否回答正确
            int answer = item.getITrue();
            if (answer == 1) { //正确
                ivArrow.setVisibility(View.VISIBLE);
                ivArrow.setImageResource(R.mipmap.answer_right);
                rlProgress.getHelper().setBackgroundColor(Color.parseColor("#CEF2DA"));
                tvRight.setTextColor(Color.parseColor("#57976C"));
                tvLeft.setTextColor(Color.parseColor("#57976C"));
            } else { //不正确
                // A wrong option is marked as an error only when it equals the option stored in
                // voteItems as the user's choice.
                if (item.getOption().equals(voteItems.getOption())) { //判断自己是否回答
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.answer_error);
                    rlProgress.getHelper().setBackgroundColor(Color.parseColor("#FED7D7"));
                    tvRight.setTextColor(Color.parseColor("#D14F4F"));
                    tvLeft.setTextColor(Color.parseColor("#D14F4F"));
                } else { //没有投票
                    // Each branch sets the arrow visibility and all colours explicitly because row
                    // views are reused for other options.
                    ivArrow.setVisibility(View.GONE);
                    rlProgress.getHelper().setBackgroundColor(Color.parseColor("#E3EDF8"));
                    tvRight.setTextColor(Color.parseColor("#51719E"));
                    tvLeft.setTextColor(Color.parseColor("#51719E"));
                }
            }
        }
    }

    /**
     * Vote handler: sends the user to the login screen when logged out, ignores taps once joined,
     * and otherwise posts option, vote_id and tid through VoteService.voteSupport.
     */
    public final void setupVoteClick(VoteOrAnswerOptions item, RLinearLayout outview) {
        outview.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, Router.resolveClass(QfRouterClass.Login));
                    mContext.startActivity(intent);
                    return;
                }
                // Join is checked again at tap time because voteItems can change after this row
                // was bound.
                if (voteItems.getJoin() == 1) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("option", item.getOption());
                params.put("vote_id", voteItems.getVote_id());
                params.put("tid", voteItems.getTid());
                // The request is asynchronous, so the row keeps its vote state until the callback
                // runs.
                ApiClient.getInstance().create(VoteService.class).voteSupport(params).enqueue(new ApiCallback<BaseEntity<VoteSupportResult>>() {
                    @Override
                    public void onSuc(BaseEntity<VoteSupportResult> ret) {
                        // Copies the server result into the shared voteItems: it marks the user as
                        // joined, records the chosen option and total, and replaces the contents
                        // of the options list it holds rather than the list object.
                        VoteSupportResult data = ret.getData();
                        voteItems.setJoin(1);
                        voteItems.setOption(data.getOption());
                        voteItems.setTotal(data.getTotal());
                        List<VoteOrAnswerOptions> options = data.getOptions();
                        voteItems.getOptions().clear();
                        voteItems.getOptions().addAll(options);
                        // The adapter does not rebind itself; showing results depends on the
                        // listener, which receives an empty string.
                        listener.getData("");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<VoteSupportResult> ret, int requestId) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<VoteSupportResult>> call, Throwable ex, int requestId) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        });
    }

}
