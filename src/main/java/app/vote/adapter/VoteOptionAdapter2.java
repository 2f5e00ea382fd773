/*
 * Renders each vote option as a row and lets the user vote from it. While the user has not joined
 * and the vote is still open, rows show only the option text and a tap sends a vote request.
 * Otherwise rows show the count and percentage, animate a progress bar to the option's share, mark
 * the user's chosen option with an arrow, and a tap opens voteUrl. bindVoteItems must run before
 * any row is bound, because convert reads voteItems on every bind. After a successful vote,
 * voteItems is updated in place and dataListener is notified so the caller can refresh.
 */
package app.vote.adapter;

import android.animation.ValueAnimator;
import android.content.Intent;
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

import network.ApiClient;
import callback.ApiCallback;
import retrofit2.Call;
import user.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteOptionAdapter2 extends BaseQuickAdapter<VoteOrAnswerOptions, BaseViewHolder> {

    /**
     * Opened through the router when a row is tapped in results mode.
     */
    public String voteUrl;

    /**
     * Holds the join flag, chosen option, ids and options. Every bind reads it, and a successful
     * vote changes it.
     */
    public VoteorAnswerItems voteItems;

    /**
     * Called with an empty string after a successful vote.
     */
    public GetDataListener<String> dataListener;

    public VoteOptionAdapter2(List<VoteOrAnswerOptions> data) {
        super(R.layout.item_vote, data);
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public void setVoteUrl(String voteUrl) {
        this.voteUrl = voteUrl;
    }

    @Override
    public void convert(BaseViewHolder helper, final VoteOrAnswerOptions item) {
        TextView tvLeft = (TextView) helper.getView(R.id.tv_left);
        TextView tvRight = (TextView) helper.getView(R.id.tv_right);
        ImageView ivArrow = (ImageView) helper.getView(R.id.iv_arrow);
        RRelativeLayout rlProgress = (RRelativeLayout) helper.getView(R.id.rl_progress);
        RLinearLayout rLinearLayout = (RLinearLayout) helper.getView(R.id.outview);
        // The ratio is a fraction, and the cast truncates it. For example, 0.375 becomes 37, so 12
        // votes show as "12票37%".
        int ratio = (int) (100 * item.getRatio());
        tvLeft.setText(item.getOption());
        tvRight.setText(item.getNum() + "票" + ratio + "%");
        boolean hasFinished = voteItems.getHasFinish();
        // Voting mode needs both conditions. A finished vote shows results even to a user who
        // never joined.
        if (voteItems.getJoin() == 0 && hasFinished == false) {
            rlProgress.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            bindVoteClick(item, rLinearLayout);
        } else {
            rLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Router.jumpWithLogin(VoteOptionAdapter2.this.mContext, voteUrl, Boolean.FALSE);
                }
            });
            tvRight.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            ValueAnimator animator = null;
            final RelativeLayout.LayoutParams layoutParams;
            // Target width is the option's share of the screen width minus the side margins
            int maxW = (int) ((DensityUtils.getScreenWidth(ActivityStackUtils.getTopActivity()) - DensityUtils.dp2px(mContext, 28f)) * item.getRatio());
            layoutParams = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
            rlProgress.setLayoutParams(layoutParams);
            // The bar grows from 0 on every bind, so a recycled row animates again when it scrolls
            // back into view.
            animator = ValueAnimator.ofInt(0, maxW);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
                    params.width = currentValue;
                    // Setting the params again with the changed width makes the view lay out at
                    // the new width on each frame.
                    rlProgress.setLayoutParams(params);
                }


            });
            animator.start();
            // The chosen option is matched by its option text, not by an id.
            if (item.getOption().equals(voteItems.getOption())) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the tap action for a row in voting mode. The request carries the option text, vote_id
     * and tid.
     */
    private void bindVoteClick(VoteOrAnswerOptions item, RLinearLayout rLinearLayout) {
        rLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Voting requires a logged-in user
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, Router.resolveClass(QfRouterClass.Login));
                    mContext.startActivity(intent);
                    return;
                }
                // Bail out if the user has already joined since this row was bound.
                if (voteItems.getJoin() == 1) {
                    return;
                }
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("option", item.getOption());
                paramMap.put("vote_id", voteItems.getVote_id());
                paramMap.put("tid", voteItems.getTid());
                ApiClient.getInstance().create(VoteService.class).voteSupport(paramMap).enqueue(new ApiCallback<BaseEntity<VoteSupportResult>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<VoteSupportResult>> call, Throwable fail, int errorCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<VoteSupportResult> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<VoteSupportResult> data) {
                        // The result's chosen option, total and option list replace the local
                        // state. The join flag is set to 1 so the next bind shows results.
                        VoteSupportResult voteSupportResult = data.getData();
                        voteItems.setJoin(1);
                        voteItems.setOption(voteSupportResult.getOption());
                        voteItems.setTotal(voteSupportResult.getTotal());
                        List<VoteOrAnswerOptions> newOptions = voteSupportResult.getOptions();
                        // The list is cleared and refilled rather than replaced, so any holder of
                        // the same list reference sees the new options.
                        voteItems.getOptions().clear();
                        voteItems.getOptions().addAll(newOptions);
                        dataListener.getData("");
                    }
                });
            }
        });
    }

    /**
     * Must be called before the adapter binds any rows, because convert reads voteItems directly.
     */
    public void bindVoteItems(VoteorAnswerItems voteItems, GetDataListener<String> dataListener) {
        this.voteItems = voteItems;
        this.dataListener = dataListener;
    }
}
