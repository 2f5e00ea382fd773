/*
 * Shows a two-column feed of hot Pai posts for today, this week or this month, with a title in the
 * top bar that opens a popup to switch between the periods. init registers on the bus, builds the
 * list and adapter, reads the period from the arguments and fires the first request.
 * requestHotList then either fills or extends the adapter, depending on the page the list view
 * reports. The dateType field is shared by the title text, the popup choices and every load-more
 * request, so switching periods empties the adapter and resets the page to 1 before asking again.
 */
package com.zallalix.forum.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.adapter.PaiHotVedioAdapter;
import com.zallalix.forum.util.StaticUtil;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ResUtils;

import callback.ApiCallback;

import java.util.ArrayList;

import retrofit2.Call;

import event.ItemLikeStateEvent;

public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    public static final String KEY_TYPE = "type";
    /**
     * Period codes passed to the server and also used as indexes into TITLES, so they must stay 0,
     * 1 and 2 in this order.
     */
    public static final int DATE_TODAY = 0;
    public static final int DATE_WEEK = 1;
    public static final int DATE_MONTH = 2;
    public static final int FIRST_PAGE = 1;
    public static final String[] TITLES = new String[]{"今日热门", "本周热门", "本月热门"};
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    public TextView titleView;
    public int dateType;//0 今日热门 1 本周热门 2 本月热门
    /**
     * Stays HOME_TAB when the fragment has no arguments; init reads it from the bundle when there
     * are some.
     */
    public StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType = StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB;
    public PaiHotVedioAdapter adapter;

    @BindView(R.id.recyclerView)
    PullRefreshRecycleView refreshRecycleView;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai__weekor_month_hot_with_choose;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so the like events handled below reach
        // this fragment between init and onDestroy.
        MyApplication.getBus().register(this);
        // The adapter and the starting page must exist before requestHotList runs, because its
        // callback reads the page and writes straight into the adapter.
        initRecyclerView();
        mLoadingView.showLoading(true);
        // newInstance stores the int boxed as an Integer, so the cast unboxes it; without
        // arguments dateType stays 0, today.
        if (getArguments() != null) {
            dateType = (Integer) getArguments().getSerializable("dateType");
            tabType = (StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE) getArguments().getSerializable("tabType");
        }
        requestHotList(dateType);
    }

    @Override
    public void onInvisible() {

    }

    public void refresh() {
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    /**
     * Fetches one page of the hot list for the given period, using the page number held by the
     * list view; the parameter shadows the field, so the caller decides which period is requested.
     */
    private void requestHotList(int dateType) {
        ApiClient.getInstance().create(PaiService.class).getWeekorMonthHotList(refreshRecycleView.getmPage(), dateType).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after either outcome and ends the list's loading state.
                refreshRecycleView.finishLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                mLoadingView.dismissLoadingView();
                // Page 1 replaces the adapter contents and later pages append; after a period
                // switch the page is back at 1, so the old list is replaced rather than extended.
                if (refreshRecycleView.getmPage() == 1) {
                    // A null or empty first page shows the empty view, and setData is still called
                    // with that same feed.
                    if (baseEntity.getData().getFeed() == null || baseEntity.getData().getFeed().size() == 0) {
                        mLoadingView.showEmpty("");
                    }
                    adapter.setData(baseEntity.getData().getFeed());
                } else {
                    adapter.addData(baseEntity.getData().getFeed());
                }
            }
        });
    }


    /**
     * Puts dateType and tabType into the arguments bundle under the same keys that init reads them
     * back from.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int dateType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putSerializable("dateType", dateType);
        args.putSerializable("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * RecyclerView初始化赋值
     */
    public void initRecyclerView() {
        //设置RecyclerView样式
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns laid out vertically; GAP_HANDLING_NONE stops the manager from moving items
        // to close gaps between the columns.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecycleView.initLayoutManager(layoutManager);
        //添加适配器
        adapter = new PaiHotVedioAdapter(R.layout.item_home_fragment_topic_content, new ArrayList<>());
        refreshRecycleView.getRecycleView().setBackgroundColor(getContext().getResources().getColor(R.color.color_f2f2f2));
        //初始化上拉下拉控件
        refreshRecycleView.setRefreshEnabled(false).bindAdapter(adapter, (page, pageSize) -> onLoadMore(page, pageSize)).setmPageSize(20);
        // Starting at page 1 makes the first request in init take the replace branch in onSuc.
        refreshRecycleView.setmPage(1);
    }

    /**
     * The page and pageSize arguments are ignored: requestHotList reads the current page from the
     * list view and the period from the dateType field, so load-more always follows the last
     * chosen period.
     */
    public final void onLoadMore(int page, int pageSize) {
        requestHotList(dateType);
    }


    @Override
    public void applyModule(Module skin) {
        if (mainTabBar != null) {
            int textColor;
            titleView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_pai_hot_top, null, false);
            // With no skin, builds a default module: a back button that finishes the activity, one
            // right-side entry linking to the app's publish scheme, and a black title. With a
            // skin, only the title color is taken from it.
            if (skin == null) {
                skin = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                skin.setLeft(left);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) mContext).finish();
                    }
                });
                Right right = new Right();
                Entrance ent = new Entrance();
                ent.setIcon("ic_pai_photo");
                ent.setTintColor("#666666");
                ent.setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://paipublish");
                ArrayList<Entrance> entrances = new ArrayList<>();
                entrances.add(ent);
                right.setFlat_entrances(entrances);
                skin.setRight(right);
                textColor = Color.BLACK;
            } else {
                // Color.parseColor throws IllegalArgumentException if the skin's title color is
                // not a valid color string.
                textColor = Color.parseColor(skin.getCenter().getTitle_color());
            }

            titleView.setTextColor(textColor);
            // The down arrow is tinted with the title text color so the two match.
            Drawable drawableSelect = DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_below), textColor);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; a drawable with empty bounds would not show.
            drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, drawableSelect, null);

            // A dateType outside 0 to 2 leaves the layout's default title text.
            switch (dateType) {
                case DATE_TODAY:
                    titleView.setText(TITLES[DATE_TODAY]);
                    break;
                case DATE_WEEK:
                    titleView.setText(TITLES[DATE_WEEK]);
                    break;
                case DATE_MONTH:
                    titleView.setText(TITLES[DATE_MONTH]);
                    break;
            }
            // The popup offers the two periods not shown now; for dateType 1 it lists today (0)
            // and this month (2).
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (dateType) {
                        case DATE_TODAY:
                            showChoosePopup(titleView, DATE_WEEK, DATE_MONTH);
                            break;
                        case DATE_WEEK:
                            showChoosePopup(titleView, DATE_TODAY, DATE_MONTH);
                            break;
                        case DATE_MONTH:
                            showChoosePopup(titleView, DATE_TODAY, DATE_WEEK);
                            break;
                    }
                }
            });
            mainTabBar.applyModule(skin);
            // The title is centred in the bar and sized to its content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mainTabBar.setCenterView(titleView, params);
        }
    }

    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    /**
     * Shows a full-width drop-down under the title with the periods first and second; picking one
     * makes it the current period and reloads from page 1.
     */
    public final void showChoosePopup(TextView centerTitle, final int first, final int second) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.popwindow_hot_with_choose, null);
        TextView tv_first = view.findViewById(R.id.tv_first);
        TextView tv_second = view.findViewById(R.id.tv_second);
        tv_first.setText(TITLES[first]);
        tv_second.setText(TITLES[second]);

        // The last argument makes the popup focusable, so it takes touches and key presses while
        // it is shown.
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(centerTitle);

        tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the adapter is emptied and the page reset before the request,
                // because requestHotList reads the page and onSuc only replaces data on page 1.
                // Setting dateType here makes later load-more calls and the title use the new
                // period.
                adapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = first;
                mLoadingView.showLoading(true);
                requestHotList(first);
                titleView.setText(TITLES[dateType]);
                popupWindow.dismiss();
            }
        });
        // Same steps as the first option, using the second period.
        tv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = second;
                mLoadingView.showLoading(true);
                requestHotList(second);

                titleView.setText(TITLES[dateType]);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Applies the event's like state to the adapter item at the event's position.
     */
    public void onEventMainThread(ItemLikeStateEvent event) {
        int position = event.getPosition();
        int isLike = event.getLikeState();
        adapter.setItemLiked(position, isLike);
    }

    /**
     * Updates the like count of the item matching the event's id; the null check covers events
     * that arrive before initRecyclerView has created the adapter.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLikeCount(event.getSideId(), event.isLike());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
        // Rebinds all items when the fragment resumes, so the list shows changes made to the
        // adapter while it was paused.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
