/*
 * Shows a list of articles from the searchThread service and returns the one the user taps. With
 * me 1 it shows a title bar and loads the user's own articles at once. With me 0 it shows a search
 * bar and loads only after a non-blank search. Paging uses the page number held by
 * recyclerViewSearch plus mCursor, which each successful response replaces. A tap builds an
 * AddLinkEntity from the item's title and direct link, passes it to the static listener set by
 * navToActivity, and closes the screen.
 */
package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.newforum.entity.AddLinkEntity;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.zallalix.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.module.listener.OnItemClickListener;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 选择/搜索 文章 页面
 */
public class ChooseAndSearchArticleActivity extends BaseActivity {

    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.recyclerView_search)
    QfPullRefreshRecycleView recyclerViewSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Starts empty, so the immediate load in "my articles" mode sends an empty keyword.
     */
    public String keyWord = ""; //搜索关键字
    public int me = 0; //1 : 查询我的文章
    private BaseQfDelegateAdapter adapter;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Static and set by navToActivity before the screen starts; item clicks call it directly.
     */
    public static GetDataListener<AddLinkEntity> listener;

    public static void navToActivity(Context context, int me,  GetDataListener<AddLinkEntity> dataListener) {
        Intent intent = new Intent(context, ChooseAndSearchArticleActivity.class);
        intent.putExtra("me", me);
        listener = dataListener;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_and_search_article);
        ButterKnife.bind(this);
        setSlideBack();
        // A missing extra falls back to 0, the search mode.
        me = getIntent().getIntExtra("me", 0);
        if(me == 0){
            searchForumBar.setVisibility(View.VISIBLE);
            title_bar.setVisibility(View.GONE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        } else {
            searchForumBar.setVisibility(View.GONE);
            title_bar.setVisibility(View.VISIBLE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        recyclerViewSearch.setLoadingView(mLoadingView);
        // addExtraSingleData is left empty, so no extra items are added to the list.
        adapter = new BaseQfDelegateAdapter(this, recyclerViewSearch.getRecycleView().getRecycledViewPool(), recyclerViewSearch.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemEntity) {

            }
        };
        recyclerViewSearch.setAdapter(adapter);
        // Type 1 (refresh) resets the cursor so the list restarts; any other type keeps the cursor
        // and loads the next page.
        recyclerViewSearch.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int type) {
                // 1: refresh, restart from the first cursor
                if (type == 1) {
                    mCursor = "0";
                }
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<InfoFlowListEntity>() {
            @Override
            public void itemClick(InfoFlowListEntity data, String modelId, int itemPosition, int moduleItemPosition) {
                AddLinkEntity addLinkEntity = new AddLinkEntity();
                addLinkEntity.introduce = data.getTitle();
                addLinkEntity.url = data.getDirect();
                // The tapped item's title becomes the description and its direct link becomes the
                // url.
                listener.getData(addLinkEntity);
                onBackPressed();
            }
        }, true);
        initListener();
        // Only "my articles" loads on open; search mode waits for onSearch.
        if(me == 1){
            mLoadingView.setLoadingVisible(true);
            getData();
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * "0" asks for the first page; after each successful load it holds the cursor returned by the
     * server for the next request.
     */
    String mCursor = "0";

    private void getData() {

        try {
            // The request combines the current keyword, mode, the list view's page number and the
            // cursor, so all four must be set before getData runs.
            Call call = ApiClient.getInstance().create(ForumService.class).searchThread(keyWord, me, recyclerViewSearch.getmPage(), mCursor);
            call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                    mLoadingView.hideLoading();
                    // The next cursor is stored before the data is shown, so a load-more triggered
                    // afterwards continues from it.
                    mCursor = entity.getData().getCursors();
                    recyclerViewSearch.setData(entity);
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int code) {
                    // Failed calls and non-success responses both go to the list's error handling
                    // with their code.
                    recyclerViewSearch.onLoadError(code);
                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                    recyclerViewSearch.onLoadError(code);
                }

                @Override
                public void onAfter() {

                }
            });
        } catch (Exception e) {
        }


    }

    private void initListener() {
        searchForumBar.setActivity(this);
        searchForumBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {

            }
        });
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onTextChange(String searchContent) {
            }

            @Override
            public void onClean() {

            }

            @Override
            public void onSearch(String searchContent) {
                // The keyboard is hidden first; input of only whitespace shows a toast and sends
                // no request.
                hideKeyboard(recyclerViewSearch);
                if (searchContent.trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                } else {
                    keyWord = searchContent;
                    // Resetting the list and the cursor makes a new keyword start from the first
                    // page rather than continue the previous results.
                    recyclerViewSearch.reset();
                    mCursor = "0";
                    mLoadingView.setLoadingVisible(true);
                    getData();
                }
            }
        });
    }

    private void hideKeyboard(View v) {
        // The keyboard is hidden using the window token of the passed view.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Converts a fastjson JSONObject into class T by writing it to a JSON string and parsing that
     * string; if the object is not a JSONObject, the cast fails and null is returned.
     */
    public static <T> T getInfoFlowEntity(Object object, Class<T> t){
        try {
            JSONObject jsonObject = (JSONObject) object;
            return JSON.parseObject(jsonObject.toJSONString(), t);
        } catch (ClassCastException e) {
        }
        return null;
    }
}
