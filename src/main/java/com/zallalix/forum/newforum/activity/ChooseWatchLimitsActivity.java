/*
 * Lets the user pick one visibility range from the shared publish configuration and hands the
 * chosen type string back through a static listener. A caller opens the screen with navToActivity,
 * which stores the listener in a static field and passes the current range type as the
 * "show_range" extra. init marks the bean whose type matches that value and lists every configured
 * range in a RecyclerView. Tapping a row moves the single selection and records that row's type.
 * The complete button delivers the recorded type to the listener and clears it, while the finish
 * button closes the screen without calling it.
 */
package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.cyrofen.base.BaseView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import app.view.debounce.NoDoubleClickListener;

import java.util.List;

public class ChooseWatchLimitsActivity extends BaseActivity {

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Type string of the selected range: it starts as the intent extra and is overwritten on each
     * row tap, so complete returns the last tapped type or, if nothing was tapped, the original
     * one.
     */
    private String currrentShow_range;

    /**
     * Called by the row click handler to record the tapped range's type on the activity instance.
     */
    public static void setCurrentShowRange(ChooseWatchLimitsActivity activity, String currrentShow_range) {
        activity.currrentShow_range = currrentShow_range;
    }

    /**
     * This is the config's own show_range list, not a copy, so the isSelect flags written here
     * stay on the shared beans after the screen closes.
     */
    List<ShowRangeBean> limitEntities;

    /**
     * Static, so it outlives any single activity instance; each navToActivity call replaces it,
     * and a completed choice sets it back to null.
     */
    public static GetDataListener<String> dataListener;

    /**
     * currrentShow_range must be non-null, because init calls equals on it for each configured
     * range.
     */
    public static void navToActivity(Context context, String currrentShow_range, GetDataListener<String> dataListener) {
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        ChooseWatchLimitsActivity.dataListener = dataListener;
        intent.putExtra("show_range", currrentShow_range);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        currrentShow_range = getIntent().getStringExtra("show_range");
        limitEntities = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
        // The beans are shared and may still carry flags from an earlier visit, so all flags are
        // cleared first. The second pass then marks every bean whose type equals the current
        // range. If none matches, no row shows a check mark.
        for (ShowRangeBean limitEntity : limitEntities) {
            limitEntity.isSelect = false;
        }
        for (ShowRangeBean limitEntity : limitEntities) {
            if (currrentShow_range.equals(limitEntity.type)) {
                limitEntity.isSelect = true;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BaseQuickAdapter<ShowRangeBean, BaseView>(R.layout.item_choose_watch_limits, limitEntities) {
            @Override
            public void convert(@NonNull BaseView helper, ShowRangeBean item) {
                // Hides the divider under the last row only; for example, with three ranges, only
                // the row at position 2 loses its line.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                helper.setText(R.id.tv_name, item.title);
                TextView textView = helper.getView(R.id.tv_tip);
                ImageView imageView = helper.getView(R.id.iv_niming_tip);
                // The dialog listener is attached on every bind, but the icon is only made visible
                // for the anonymous range below.
                imageView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        OneButtonDialog customOneButtonDialog = OneButtonDialog.create(mContext)
                                .setTitleText("匿名功能说明")
                                .setContentText("匿名后，内容会所有人可见，匿名不代表可以随意攻击，造谣他人，请友善发言，如后期修改帖子取消匿名，则匿名费用不会退还。")
                                .setContentTextColor(ContextCompat.getColor(mContext, R.color.black))
                                .setOkText("确定")
                                .setOkTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        customOneButtonDialog.setOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customOneButtonDialog.dismiss();
                            }
                        });
                        customOneButtonDialog.show();
                    }
                });
                // Type "3" is the anonymous range: show its price and the explanation icon
                if (item.type.equals("3")) {
                    imageView.setVisibility(View.VISIBLE);
                    TextColorUtil.setTextColor(mContext, R.color.color_ff6633, textView);
                    textView.setText(item.need_cash);
                } else {
                    imageView.setVisibility(View.GONE);
                    TextColorUtil.setTextColor(mContext, R.color.color_999999, textView);
                    textView.setText(item.desc);
                }
                // The check mark follows the bean's flag, which is why a tap must rebind the rows
                // to move it.
                helper.setVisible(R.id.iv_select, item.isSelect);
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Clearing every flag before setting the tapped one keeps at most one
                        // range selected. notifyDataSetChanged then rebinds all rows so the
                        // previous check mark disappears.
                        for (ShowRangeBean datum : mData) {
                            datum.isSelect = false;
                        }
                        item.isSelect = true;
                        ChooseWatchLimitsActivity.setCurrentShowRange(ChooseWatchLimitsActivity.this, item.type);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.tv_complete, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // After the type is delivered the static listener is cleared, so each
                // navToActivity call's listener receives at most one result.
                dataListener.getData(currrentShow_range);
                dataListener = null;
                onBackPressed();
                break;
            // Closing through finish leaves the listener uncalled and still stored.
            case R.id.tv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
