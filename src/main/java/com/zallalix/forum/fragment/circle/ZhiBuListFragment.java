/*
 * Shows a searchable, paged list fetched from TribeApi.getTribeRank, 30 entries per request, where
 * tapping a row opens its direct link through UrlRouter.openLinkWithLogin. init wires the adapter,
 * the search bar toggle, the text watcher and the back button, then loads the first page. loadData
 * reads two pieces of shared state: the searchKeyword field and the recycler view's current page.
 * That is why every keyword change or cancel resets the page before reloading. applyModule colors
 * the tab bar and root view from the module's bar colors, with fallbacks when no module or no
 * colors are given.
 */
package com.zallalix.forum.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.ZhiBuEntity;
import com.zallalix.forum.entity.ZhiBuResponseEntity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.ArrayList;

import retrofit2.Call;

import api.TribeApi;

/***
 * 支部列表
 */

public class ZhiBuListFragment extends BaseHomeFragment {
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView recyclerView;
    /**
     * Static hook that reloads using whatever searchKeyword and page the given fragment currently
     * holds, without resetting the page.
     */
    public static void reload(ZhiBuListFragment fragment){
        fragment.loadData();
    }
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    EditText editContactsName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Turns a fastjson JSONObject back into JSON text and parses that into Cla. A non-JSONObject
     * argument makes the cast throw ClassCastException, and null is returned. Because T is only an
     * unchecked cast, a Cla that does not match T fails where the caller assigns the result, not
     * here.
     */
    public static <T> T parseEntity(Object object, Class Cla) {   //T表示:传入的参数类型，Class也是，本来是T.class的，java不支持
        T Entity=null;
        try
        {
            Entity = (T) JSON.parseObject(((JSONObject) object).toJSONString(), Cla);
        }
        catch(ClassCastException e)
        {
            return null;
        }
        return Entity;
    }

    /**
     * Written by the text watcher and cleared by cancel. It is sent as the first argument of every
     * getTribeRank request.
     */
    public String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    /**
     * These home-tab hooks are left empty, so scroll-to-top requests and later visibility changes
     * do nothing on this screen.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Stores fromMainActivity in the arguments. init casts that value to boolean, so the argument
     * must be present before init runs.
     */
    public static ZhiBuListFragment newInstance(boolean fromMainActivity) {
        ZhiBuListFragment f = new ZhiBuListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromMainActivity",fromMainActivity);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public void onFirstUserVisible() {
        LogUtils.d("dangzhibu=================onFirstUserVisible");
    }

    @Override
    public void applyModule(Module module) {
        // With no module passed in, the cached "tribe" module from ConfigProvider is used. If that
        // is also missing, styling is skipped entirely.
        if (module==null){
            ConfigProvider configProvider = ConfigProvider.getInstance(getActivity());
            module = configProvider.getModuleByType("tribe");
        }
        if (module==null){
            return;
        }
        mainTabBar.bindModule(module);
        String[] barColors = module.getBar_color();
        //过滤字符串数组中 null或空字符串‘’
        ArrayList<String> pariColor = new ArrayList<>();
        for (int i = 0; i < barColors.length; i++) {
            if (!TextUtils.isEmpty(barColors[i])) {
                pariColor.add(barColors[i]);
            }
        }
        // Example: bar colors {"#FF0000", "", "#00FF00"} leave two entries, so length is 2 and a
        // left-to-right gradient is used. One entry gives a solid color, and none falls back to
        // the theme's main color.
        int length = pariColor.size();
        int[] colors = new int[length];
        for (int i = 0; i < pariColor.size(); i++) {

            // Each kept string must be a format Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            colors[i] = Color.parseColor(pariColor.get(i));
        }
        if (length > 1) {
            //渐变
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            mainTabBar.setBackground(gradientDrawable);
            rootView.setBackground(gradientDrawable);
        } else if (length == 1) {
            //实色
            ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
            mainTabBar.setBackground(colorDrawable);
            rootView.setBackground(colorDrawable);
        } else {
            ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
            mainTabBar.setBackground(colorDrawable);
            rootView.setBackground(colorDrawable);
        }
    }

    @Override
    public void init() {

        // Must stay equal to the count of 30 passed to getTribeRank in loadData.
        recyclerView.setmPageSize(30);
        loadingView.showLoading(false);
        //支部列表
        recyclerView.setAdapterWithListener(
                new BaseQuickAdapter<ZhiBuEntity,BaseView>(R.layout.item_zhibu){
                    @Override
                    public void convert(@NonNull BaseView helper, ZhiBuEntity item) {
                        AvatarLoader.loadImage(helper.getView(R.id.image),item.cover);
                        helper.setText(R.id.tv_name,item.name);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener is replaced on every bind, so a recycled row always
                                // opens the entry it is currently showing.
                                UrlRouter.openLinkWithLogin(ZhiBuListFragment.this.context,item.direct, false);
                            }
                        });
                    }
                },this::onLoadMore
        );

        // Tapping the placeholder bar swaps it for the real search row, and cancel swaps them
        // back.
        rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is cleared and the page reset before reloading, so the unfiltered
                // list comes back starting from page one.
                searchKeyword = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                recyclerView.resetPage();
                loadData();
            }
        });

        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs once per typed or deleted character. Each edit resets to the first page and
                // starts a new request with the whole current text.
                searchKeyword = editable.toString();
                recyclerView.resetPage();
                // 刷新重新搜索
                loadData();

            }
        });


        loadData();
        // When opened from the main activity, the back row is hidden and its click does nothing.
        // Otherwise it finishes the host activity.
        boolean fromMainActivity = (boolean) getArguments().get("fromMainActivity");
        if(fromMainActivity){
            rl_back.setVisibility(View.GONE);
        }else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!fromMainActivity){
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Asks for page recyclerView.getmPage() with 30 entries matching searchKeyword, then passes
     * the list to setPageData. Every outcome (success, failure or another return code) hides the
     * loading view.
     */
    public final void loadData() {
        ApiClient.getInstance().create(TribeApi.class).getTribeRank(searchKeyword,recyclerView.getmPage(), 30).enqueue(new ApiCallback<BaseEntity<ZhiBuResponseEntity>>() {
            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> entity) {
                loadingView.dismissLoadingView();
                // Null data or an empty list is passed on as an empty page, and the loading view
                // is still dismissed.
                if (null != entity.getData()) {
                    recyclerView.setPageData(entity.getData().list);
                } else {
                    recyclerView.setPageData(new ArrayList<ZhiBuEntity>());
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int errorType) {
                loadingView.dismissLoadingView();
                // Page 1 means no rows are on screen yet, so the loading view's failed state is
                // used. On later pages the loaded rows stay, and the list reports the load-more
                // failure instead.
                if (1 == recyclerView.getmPage()) {
                    loadingView.showFailed(0);
                } else {
                    recyclerView.showLoadMoreFailed();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> entity, int errorType) {
                loadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {
            }
        });

    }
    /**
     * page and pageSize are ignored: loadData takes the page from recyclerView.getmPage() and
     * always asks for 30.
     */
    public final void onLoadMore(int page, int pageSize) {
        loadData();
    }

    /**
     * Receives login events but takes no action.
     */
    public void onEventMainThread(LoginEvent event) {

    }
}
