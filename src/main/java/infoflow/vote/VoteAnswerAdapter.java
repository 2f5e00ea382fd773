/*
 * Draws each vote or quiz option as a list row, either as a tappable choice before the user has
 * voted or as an animated result bar afterwards. bindData must run before any row is drawn,
 * because convert reads the shared voteInfo on every bind. When the vote request succeeds,
 * submitVote's callback overwrites voteInfo's join flag, chosen option, total and option list from
 * the server response, then calls dataLoader.getData with an empty string. A tap on a row in
 * result mode passes the stored tag to the router instead.
 */
package infoflow.vote;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

import app.api.VoteSupportApi;
import callback.ApiCallback;
import app.router.Router;
import user.UserManager;
import app.callback.DataCallback;
import network.ApiClient;
import listener.OnNoDoubleClickListener;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteAnswerAdapter extends BaseQuickAdapter<VoteOrAnswerOptions, BaseViewHolder> {
    /**
     * Shared by every row and updated in place after a successful vote; it is null until bindData
     * runs.
     */
    public VoteorAnswerItems voteInfo;
    /**
     * Called with an empty string once a successful vote response has been copied into voteInfo.
     */
    public DataCallback<String> dataLoader;
    /**
     * Passed to Router.jumpWithLogin when a row already showing results is tapped; it stays null
     * unless setTag or a direct assignment sets it.
     */
    public String tag;

    public VoteAnswerAdapter(List<VoteOrAnswerOptions> options) {
        // Rows are inflated from item_answer, and the options list becomes the base adapter's
        // data.
        super(R.layout.item_answer, options);
    }

    @Override
    public void convert(final BaseViewHolder helper, final VoteOrAnswerOptions item) {

        TextView left_tv = helper.getView(R.id.tv_left);
        TextView right_tv = helper.getView(R.id.tv_right);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        RRelativeLayout rl_progress = helper.getView(R.id.rl_progress);
        RLinearLayout outView = helper.getView(R.id.outview);

        // Ratio is a fraction, and the cast truncates: a ratio of 0.456 gives per 45, so a label
        // such as 12票45%.
        final double ratio = item.getRatio();
        int per= (int) (ratio * 100);
        left_tv.setText(item.getOption());
        right_tv.setText(item.getNum()+"票"+per+"%");
        boolean hasFinish = voteInfo.getHasFinish();
        // 未投票
        if (voteInfo.getJoin() == 0&&!hasFinish){
            rl_progress.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
            // Installs the handler that sends this option as the user's vote on tap.
            submitVote(item,outView);
            left_tv.setTextColor(Color.parseColor("#51719E"));

        }else {
            // In result mode the same row view gets a router handler in place of any voting
            // handler left from an earlier bind.
            outView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Router.jumpWithLogin(mContext,tag, false);
                }
            });

            right_tv.setVisibility(View.VISIBLE);
            rl_progress.setVisibility(View.VISIBLE);
            //显示进度条

            int width = DensityUtils.getScreenWidth(ActivityStackUtils.getContext());
            // Full bar width is the screen width less 28dp. On a 1080px screen where 28dp is 84px,
            // width is 996, and a ratio of 0.25 gives a 249px bar.
            width = width - DensityUtils.dp2px(mContext, 28.0F);
            int progressWidth= (int) (width* ratio);
            final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rl_progress.getLayoutParams();

            final int[] stops = {0, progressWidth};
            // These params go back unchanged; the bar's width is set only by the animator below.
            rl_progress.setLayoutParams(layoutParams2);
            //进度条动画
            ValueAnimator valueAnimator = ValueAnimator.ofInt(stops);

            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                    // Each frame writes the animated value into the bar's layout width.
                    int currentWidth = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_progress.getLayoutParams();
                    layoutParams.width = currentWidth;
                    rl_progress.setLayoutParams(layoutParams);
                }
            });


            valueAnimator.start();
            // The correct option is checked before the user's choice, so a correct pick shows
            // green rather than red, and the correct answer is marked whether or not it was
            // picked.
            if (item.getITrue()==1){
                //如果是正确答案
                iv_arrow.setVisibility(View.VISIBLE);
                iv_arrow.setImageResource(R.mipmap.answer_right);
                rl_progress.getHelper().setBackgroundColor(Color.parseColor("#CEF2DA"));
                right_tv.setTextColor(Color.parseColor("#57976C"));
                left_tv.setTextColor(Color.parseColor("#57976C"));
            }else if (item.getOption().equals(voteInfo.getOption())){
                //投该票，且错了
                iv_arrow.setVisibility(View.VISIBLE);
                // Reached only when this option is not correct but equals the option stored as the
                // user's choice.
                iv_arrow.setImageResource(R.mipmap.answer_error);
                rl_progress.getHelper().setBackgroundColor(Color.parseColor("#FED7D7"));
                right_tv.setTextColor(Color.parseColor("#D14F4F"));
                left_tv.setTextColor(Color.parseColor("#D14F4F"));
            } else {
                // The icon is hidden explicitly because a reused row may still show one from an
                // earlier bind.
                iv_arrow.setVisibility(View.GONE);
                rl_progress.getHelper().setBackgroundColor(Color.parseColor("#E3EDF8"));
                right_tv.setTextColor(Color.parseColor("#51719E"));
                left_tv.setTextColor(Color.parseColor("#51719E"));
            }
        }


    }

    /**
     * Only installs a click handler on outView; nothing is sent until the row is tapped.
     */
    public final void submitVote(final VoteOrAnswerOptions item, RLinearLayout outView) {
        outView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // 1.判断用户是否登录
                if (!UserManager.getInstance().isLogin()) {
                    // A user who is not logged in is sent to the login screen, and no request is
                    // made.
                    Intent intent = new Intent(mContext, Router.getActivityClass(QfRouterClass.Login));
                    mContext.startActivity(intent);
                    return;
                }
                //2.判断用户是否已经投过票了

                if (voteInfo.getJoin() == 1) {
                    // Blocks a second vote when join became 1 after this handler was installed,
                    // before the list rebinds.
                    return;
                }
                // The request carries the option text, plus the vote id and tid taken from
                // voteInfo.
                final Map<String, Object> params = new HashMap<>();
                params.put("option", item.getOption());
                params.put("vote_id", voteInfo.getVote_id());
                params.put("tid", voteInfo.getTid());
                // The call is asynchronous, and its outcome arrives through the callback methods
                // below.
                ApiClient.getInstance().create(VoteSupportApi.class)
                        .supportVote(params)
                        .enqueue(new ApiCallback<BaseEntity<VoteSupportResult>>() {
                            @Override
                            public void onSuc(BaseEntity<VoteSupportResult> entity) {
                                VoteSupportResult data = entity.getData();
                                // Setting join to 1 makes convert draw result mode on the next
                                // bind and makes the tap guard above return early.
                                voteInfo.setJoin(1);
                                voteInfo.setOption(data.getOption());
                                voteInfo.setTotal(data.getTotal());
                                List<VoteOrAnswerOptions> options = data.getOptions();
                                // The list voteInfo holds is cleared and refilled in place, so
                                // that list object is kept while its contents change.
                                voteInfo.getOptions().clear();
                                voteInfo.getOptions().addAll(options);

                                // The adapter does not redraw itself here; any redraw depends on
                                // what dataLoader does with this call.
                                dataLoader.getData("");
                            }

                            // Failure, other return codes and completion do nothing, leaving
                            // voteInfo as it was.
                            @Override
                            public void onFail(Call<BaseEntity<VoteSupportResult>> call, Throwable throwable, int code) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<VoteSupportResult> entity, int code) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });
            }
        });
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Stores both references for all rows; call it before the adapter binds any row, or convert
     * dereferences a null voteInfo.
     */
    public void bindData(VoteorAnswerItems voteInfo, DataCallback<String> dataLoader){
        this.voteInfo = voteInfo;
        this.dataLoader = dataLoader;

    }
}
