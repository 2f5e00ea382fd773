/*
 * Shows a user's expressions for one category in a four-column grid and lets the user reorder or
 * delete them. Data arrive through loadPage, which puts an "add" item in front of page 1. The
 * adapter reads manageMode from this activity, and SelectClickListener fills selectedExpressions.
 * Toggling the right button flips manageMode, rewires the bottom buttons in updateManageMode and
 * rebinds the grid through refreshView. Reorder and delete send comma-joined face ids to
 * SmileDataApi and then reload page 1, which brings back the add item and resets the title count.
 */
package com.zallalix.forum.activity.expression;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.recycleview.divider.SimpleGridDivider;
import com.miterix.utilslibrary.DensityUtils;

import callback.ApiCallback;

import app.view.debounce.NoDoubleClickListener;

import router.Navigator;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ExpressionSortActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    /**
     * Moves the selected expressions to the front; updateBottomText disables it while nothing is
     * selected.
     */
    public TextView removeButton;
    public TextView deleteButton;
    public RelativeLayout bottomLayout;
    public TextView titleView;
    public TextView closeButton;
    public TextView rightButton;

    public List<EveryBigSmileExpression> expressions = new ArrayList<>();

    public BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> adapter;
    /**
     * Read from the "category_id" intent extra and sent with every list and create request.
     */
    public String categoryId;

    // 用户选择的管理状态下的表情.
    public List<EveryBigSmileExpression> selectedExpressions = new ArrayList<>();

    /**
     * ExpressionAdapter reads this on each bind to choose between selection clicks and detail
     * clicks.
     */
    public boolean manageMode = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expression_sort);
        recyclerView = (PullRefreshRecycleView) findViewById(R.id.rv_list);
        removeButton = (TextView) findViewById(R.id.tv_remove);
        deleteButton = (TextView) findViewById(R.id.tv_delete);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.tv_close);
        categoryId = getIntent().getStringExtra("category_id");
        // Close runs the same handling as the system back key, including the Navigator
        // notification.
        closeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        rightButton = (TextView) findViewById(R.id.tv_right_button);

        // 设置表情网格数据
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        // Draws a 0.25dp hairline divider, converted to pixels, across the same four columns as
        // the layout manager.
        recyclerView.addItemDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), DensityUtils.dp2px(mContext, 0.25f), 4));

        // 管理按钮中的事件处理
        rightButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // refreshView runs after updateManageMode and rebinds every tile, so the select
                // icons and click listeners follow the new mode.
                manageMode = !manageMode;
                updateManageMode();
                refreshView();
            }
        });

        // 设置表情列表适配器
        adapter = new ExpressionAdapter(this, R.layout.expression_sort_item, expressions);

        // Pull-to-refresh and load-more both go through loadPage with the recycler view's page
        // number. The page size of 30 matches the count requested in faceList.
        recyclerView.setAdapterAndListener(adapter, new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int mPage, int mPageSize) {
                loadPage(mPage);
            }}).setmPageSize(30);
        // The full-screen loading view stays until a successful response dismisses it.
        mLoadingView.showLoading();
        loadPage(1);
        updateManageMode();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 更新底部状态
     */
    public void updateBottomText() {
        // With nothing selected, both bottom buttons are disabled and dimmed to half alpha.
        // Otherwise the delete label shows the count, so three selections give "删除(3)".
        if (selectedExpressions.size() == 0) {
            deleteButton.setText("删除");
            removeButton.setEnabled(false);
            deleteButton.setEnabled(false);
            removeButton.setAlpha(0.5f);
            deleteButton.setAlpha(0.5f);

        } else {
            removeButton.setEnabled(true);
            deleteButton.setEnabled(true);
            removeButton.setAlpha(1f);
            deleteButton.setAlpha(1f);

            deleteButton.setText("删除" + "(" + selectedExpressions.size() + ")");
        }
    }

    /**
     * 刷新表情列表并更新标题中的数量.
     */
    public final void refreshView() {
        // Rebinding all rows also reapplies manageMode to the click listeners. With 31 rows
        // loaded, the title below reads 30.
        adapter.notifyDataSetChanged();

        // 减去添加按钮
        titleView.setText("添加的表情(" + (recyclerView.getData().size() - 1) + ")");
    }

    public final void loadPage(final int page) {
        // Page 1 resets the recycler view's page counter, which the failure handlers below check
        // before showing the error screen.
        if (page == 1) {

            recyclerView.setmPage(1);
        }
        ApiClient.getInstance().create(SmileDataApi.class)
                .faceList(categoryId + "", page, 30)
                .enqueue(new ApiCallback<BaseEntity<List<EveryBigSmileExpression>>>() {
                    @Override
                    public void onFail(Call<BaseEntity<List<EveryBigSmileExpression>>> call, Throwable t, int id) {
                        // Only a failed first page replaces the screen with the error view, and
                        // tapping it retries page 1. Failures while loading later pages are not
                        // handled here.
                        if (recyclerView.getmPage() == 1 && mLoadingView != null) {
                            mLoadingView.showFailed(0);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPage(1);
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<EveryBigSmileExpression>> bean, int id) {
                        if (recyclerView.getmPage() == 1 && mLoadingView != null) {
                            // A non-success return code on the first page is handled the same way,
                            // with its id passed to the error view.
                            mLoadingView.showFailed(id);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPage(1);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<List<EveryBigSmileExpression>> result) {
                        mLoadingView.dismissLoadingView();
                        // This local list shadows the field. It holds the "add" item (page 1 only)
                        // followed by the server's items and is passed to setPageData.
                        List<EveryBigSmileExpression> expressions = new ArrayList<>();
                        List<EveryBigSmileExpression> recommends = result.getData();

                        if (page == 1) {
                            // 第一页插入一个特殊的数据
                            EveryBigSmileExpression expression = new EveryBigSmileExpression();
                            expression.setPath("add");
                            expressions.add(expression);
                        }

                        expressions.addAll(recommends);

                        recyclerView.setPageData(expressions);

                        refreshView();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The listener registered in Navigator is told to refresh once with "refrish" and then
        // cleared, so a later back press does not call it again.
        if (Navigator.ExpressionSortNavigator.expressionListener != null) {
            Navigator.ExpressionSortNavigator.expressionListener.getData("refrish");
            Navigator.ExpressionSortNavigator.expressionListener = null;
        }
    }

    public final void updateManageMode() {
        // The bottom bar is refreshed first, so its buttons match the current selection before the
        // bar is shown or hidden.
        updateBottomText();
        if (manageMode) {

            // Pull-to-refresh stays off for the whole of manage mode and is turned back on only in
            // the else branch.
            recyclerView.setRefreshEnabled(false);
            rightButton.setText("完成");
            bottomLayout.setVisibility(View.VISIBLE);

            // 更新每个表情的选择状态
            List<EveryBigSmileExpression> expressions = adapter.getData();
            // Entering manage mode clears each loaded item's selected flag. selectedExpressions
            // itself is emptied when leaving manage mode or after a successful reorder or delete.
            for (EveryBigSmileExpression expression : expressions) {
                expression.setSelected(false);
            }

            // 移动到前面
            removeButton.setOnClickListener(new NoDoubleClickListener() {

                @Override
                public void onNoDoubleClick(View v) {
                    // Builds the new order from all loaded rows: drop the "add" item at index 0,
                    // drop selected items walking backwards so the indices stay valid, then put
                    // selectedExpressions in front in the order they were tapped. For example,
                    // rows [add, A, B, C, D] with C tapped before A give [C, A, B, D].
                    List<EveryBigSmileExpression> temp = new ArrayList<>();

                    // 取出已选表情.
                    temp.addAll(adapter.getData());
                    temp.remove(0);
                    for (int i = temp.size() - 1; i >= 0; i--) {
                        EveryBigSmileExpression expression = temp.get(i);
                        if (expression.isSelected()) {
                            temp.remove(temp.get(i));

                        }
                    }

                    // 插到头部.
                    temp.addAll(0, selectedExpressions);

                    // Joins face ids with commas and cuts off the last comma, so ids 5, 9 and 2
                    // become "5,9,2".
                    StringBuilder builder = new StringBuilder();
                    for (EveryBigSmileExpression item : temp) {
                        builder.append(item.getFace_id() + ",");
                    }

                    CharSequence result = builder.subSequence(0, builder.length() - 1);

                    // Only onSuc acts: it clears the selection and reloads page 1 to show the
                    // server's new order. The failure overrides do nothing here.
                    ApiClient.getInstance().create(SmileDataApi.class)
                            .sort(result.toString())
                            .enqueue(new ApiCallback<BaseEntity<Void>>() {
                                @Override
                                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {

                                }

                                @Override
                                public void onOtherRet(BaseEntity<Void> bean, int id) {

                                }

                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onSuc(BaseEntity<Void> result) {
                                    selectedExpressions.clear();
                                    loadPage(1);
                                }
                            });
                }});

            deleteButton.setOnClickListener(new NoDoubleClickListener() {

                @Override
                public void onNoDoubleClick(View view) {
                    // Deletion waits for the confirm button of a two-button dialog; the cancel
                    // button only dismisses it.
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.contentView.setGravity(Gravity.CENTER);
                    dialog.showInfo("确认删除吗？\n删除的表情无法恢复", "确定", "取消");
                    dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the same comma join as the reorder path, built from
                            // selectedExpressions only.
                            StringBuilder builder = new StringBuilder();
                            for (EveryBigSmileExpression item : selectedExpressions) {
                                builder.append(item.getFace_id() + ",");
                            }

                            CharSequence result = builder.subSequence(0, builder.length() - 1);

                            // 删除表情.
                            ApiClient.getInstance().create(SmileDataApi.class)
                                    .delete(result.toString())
                                    .enqueue(new ApiCallback<BaseEntity<Void>>() {
                                        @Override
                                        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {

                                        }

                                        @Override
                                        public void onOtherRet(BaseEntity<Void> bean, int id) {

                                        }

                                        @Override
                                        public void onAfter() {

                                        }

                                        @Override
                                        public void onSuc(BaseEntity<Void> result) {
                                            // After a successful delete, page 1 is reloaded, the
                                            // selection emptied, the bottom bar disabled again and
                                            // the dialog closed. On failure the dialog stays open.
                                            loadPage(1);
                                            selectedExpressions.clear();
                                            updateBottomText();
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    });

                    dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }});
        } else {
            // Leaving manage mode hides the bottom bar, empties selectedExpressions and resets
            // each loaded item's flag, then turns pull-to-refresh back on.
            recyclerView.setRefreshEnabled(false);
            rightButton.setText("整理");
            bottomLayout.setVisibility(View.GONE);
            this.selectedExpressions.clear();

            // 更新每个表情的选择状态
            List<EveryBigSmileExpression> expressions = adapter.getData();
            for (EveryBigSmileExpression expression : expressions) {
                expression.setSelected(false);
            }
            recyclerView.setRefreshEnabled(true);
        }
    }
}
