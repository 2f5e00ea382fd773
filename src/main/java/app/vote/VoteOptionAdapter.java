/*
 * Binds each vote option to an item_vote row and lets the user cast one vote from the list. While
 * the shared vote object has join 0 and is not finished, rows hide the count, bar and arrow, and a
 * click casts a vote. Otherwise rows show the count and percentage, grow a result bar over one
 * second, and mark the option the user picked. A successful vote rewrites the vote object's join,
 * option, total and options in place, then calls the DataCallback so the owner can rebind.
 * setVoteData must be called before the first bind, since convert reads vote on every row.
 */
package app.vote;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.VoteSupportApi;
import callback.ApiCallback;
import listener.OnNoDoubleClickListener;
import app.callback.DataCallback;
import network.ApiClient;
import router.Router;
import user.UserManager;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VoteOptionAdapter extends BaseQuickAdapter<VoteOrAnswerOptions, BaseViewHolder> {

    /**
     * Passed to Router.jumpWithLogin when a row is clicked after voting or after the vote has
     * finished; set it through setKey before rows are bound.
     */
    public String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Stored by reference, not copied: convert reads it for every row and a successful vote
     * changes it.
     */
    public VoteorAnswerItems vote;
    public DataCallback<String> callback;

    public VoteOptionAdapter(List<VoteOrAnswerOptions> list) {
        super(R.layout.item_vote, list);
    }

    public void setVoteData(VoteorAnswerItems vote, DataCallback<String> callback) {
        this.vote = vote;
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, final VoteOrAnswerOptions item) {
        final TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvRight = helper.getView(R.id.tv_right);
        final ImageView ivArrow = helper.getView(R.id.iv_arrow);
        final RRelativeLayout rlProgress = helper.getView(R.id.rl_progress);
        final RLinearLayout outView = helper.getView(R.id.outview);
        // This truncates rather than rounds. A ratio of 0.376 gives 37.6, cast to 37, so with 12
        // votes the right label reads 12票37%.
        final int persent = (int) (item.getRatio() * 100);
        tvLeft.setText(item.getOption());
        tvRight.setText(item.getNum() + "票" + persent + "%");
        final boolean hasFinish = vote.getHasFinish();
        // join 0 means this user has not voted yet; once the vote has finished, results are shown
        // even without a vote.
        if (vote.getJoin() == 0 && !hasFinish) {
            rlProgress.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            bindVoteClick(item, outView);
        } else {
            outView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Router.jumpWithLogin(mContext, key, false);
                }
            });
            tvRight.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);

            // The target width is the screen width minus 28dp, scaled by the option's ratio. On a
            // 1080px screen where 28dp is 84px, a ratio of 0.376 gives (1080 - 84) * 0.376 =
            // 374.496, cast to 374px, and the bar animates from 0 to that width.
            int[] mTempValues = new int[]{0, (int) ((DensityUtils.getScreenWidth(ActivityStackUtils.getContext()) - DensityUtils.dp2px(mContext, 28.0f)) * item.getRatio())};
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
            rlProgress.setLayoutParams(layoutParams);
            // Every bind starts a fresh one-second animation, so a recycled or rebound row replays
            // the bar from zero.
            ValueAnimator anim = ValueAnimator.ofInt(mTempValues);
            anim.setDuration(1000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
                    layoutParams.width = val;
                    rlProgress.setLayoutParams(layoutParams);
                }
            });
            anim.start();
            // Compares option text, not ids, against the option stored on the vote object; after a
            // successful vote that value comes from the server's reply.
            if (item.getOption().equals(vote.getOption())) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A logged-out user is sent to the login screen instead, and no request is posted.
     */
    private void bindVoteClick(final VoteOrAnswerOptions item, RLinearLayout outView) {
        outView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, Router.resolveClass(QfRouterClass.Login));
                    mContext.startActivity(intent);
                } else {
                    // Checks join again at click time, because a row bound before a vote succeeded
                    // keeps this listener until it is rebound.
                    if (vote.getJoin() == 1) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("option", item.getOption());
                    map.put("vote_id", vote.getVote_id());
                    map.put("tid", vote.getTid());
                    // The request is sent asynchronously through enqueue, and of the callbacks
                    // below only onSuc changes any state.
                    ApiClient.getInstance().create(VoteSupportApi.class).supportVote(map).enqueue(new ApiCallback<BaseEntity<VoteSupportResult>>() {
                        @Override
                        public void onSuc(BaseEntity<VoteSupportResult> ret) {
                            VoteSupportResult voteData = ret.getData();
                            // Marks the vote as joined, so the next convert pass shows results on
                            // every row.
                            vote.setJoin(1);
                            vote.setOption(voteData.getOption());
                            vote.setTotal(voteData.getTotal());
                            List<VoteOrAnswerOptions> options = voteData.getOptions();
                            // Refills the existing options list instead of replacing it, so any
                            // holder of that same list reference sees the new counts and ratios.
                            vote.getOptions().clear();
                            vote.getOptions().addAll(options);
                            // Tells the owner that the vote data changed; the rows only update
                            // when the owner rebinds them.
                            callback.getData("");
                        }

                        @Override
                        public void onFail(Call<BaseEntity<VoteSupportResult>> call, Throwable t,
                                           int errCode) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<VoteSupportResult> ret, int retCode) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });
                }
            }
        });
    }


}
