/*
 * Lets the user pick a country from an indexed list, or from a search overlay, and hands the
 * choice back by posting it on the application event bus before finishing. init binds the views,
 * builds both adapters and wires the listeners. It then fills the index adapter from the cache
 * manager when that holds a non-empty SelectCountryEntity, and otherwise from a network request.
 * Opening search copies the index adapter's display items into allCountries. Each edit of the
 * search field filters that copy into searchResults, which the search adapter then shows. Both
 * adapters report a selection through the same post-and-finish path.
 */
package com.zallalix.forum.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.adapter.CountrySearchAdapter;
import com.zallalix.forum.activity.adapter.CountryListAdapter;
import com.zallalix.forum.entity.login.AllCountryEntity;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.SelectCountryEntity;
import com.zallalix.forum.wedgit.IndexableListView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import cache.CacheManager;

import callback.ApiCallback;

import app.api.UserApi;

public class SelectCountryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.ilv_content)
    IndexableListView ilv_content;
    @BindView(R.id.ll_search_country)
    LinearLayout ll_search_country;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.edit_country_name)
    EditText edit_country_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Copy of the index adapter's display items, refilled each time the search entry is clicked;
     * filterCountries reads only this copy, so results reflect the list as it stood when search
     * opened.
     */
    public List<AllCountryEntity> allCountries = new ArrayList<>();
    public CacheManager cacheManager;
    /**
     * Key used both for the cache read in init and for the cache write after a successful load.
     */
    public final String cacheKey = "select_country";//缓存key
    /**
     * Matches from the last filterCountries call, cleared and refilled in place and then passed to
     * the search adapter.
     */
    public List<CountryDetailEntity> searchResults = new ArrayList<>();
    public CountryListAdapter indexAdapter;
    public CountrySearchAdapter searchAdapter;

    /**
     * 过滤数据，根据关键字更新数据集
     *
     * @param keyword 当前关键字
     */
    private void filterCountries(String keyword) {
        // Cleared first so matches from earlier keystrokes never pile up.
        searchResults.clear();
        for (AllCountryEntity country : allCountries) {
            // Entries with a non-empty letter are skipped; only entries whose letter is empty
            // contribute their wrapped country entity.
            if (StringUtils.isEmpty(country.getLetter())) {
                String countryEntityCountry = country.getCountryEntity().getCountry();
                // Plain case-sensitive substring test; e.g., the keyword "an" matches any name
                // containing "an" anywhere, but not one containing only "AN".
                if (countryEntityCountry.contains(keyword)) {
                    searchResults.add(country.getCountryEntity());
                }
            }
        }
    }

    /**
     * Fetches the country list through UserApi.getNationalMobiles while the loading view is shown.
     * On success it feeds the index adapter and writes the cache. onFail and the error branches of
     * onSuc show a failed state whose click calls this method again.
     */
    private void loadCountries() {
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(UserApi.class)
                .getNationalMobiles()
                .enqueue(new ApiCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int httpRetCode) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(httpRetCode);
                            // Retry re-enters loadCountries, which shows the loading view again
                            // and issues a fresh request.
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadCountries();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> info, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> baseEntity) {
                        try {
                            if (baseEntity != null) {
                                // A missing or empty list leaves the adapter unchanged but still
                                // dismisses loading, so whatever the adapter held before stays on
                                // screen.
                                if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                                    indexAdapter.setCountryData(baseEntity.getData());
                                    // Writes the string form of the list under cacheKey.
                                    cacheManager.put(cacheKey, "" + baseEntity.getData());
                                }
                                mLoadingView.dismissLoadingView();
                            } else {
                                if (mLoadingView != null) {
                                    mLoadingView.dismissLoadingView();
                                    mLoadingView.showFailed(baseEntity.getRet());
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            loadCountries();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(baseEntity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadCountries();
                                    }
                                });
                            }
                        }
                    }
                });
    }


    /**
     * 强制显示软键盘
     */
    private void toggleSoftInput() {
        // Forces the keyboard up; the caller requests focus for the search field right after this.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN; otherwise it
        // hides the keyboard only if some view has focus, because that view's window token is
        // needed.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views, and before setListener and
     * the cache read in init, which use indexAdapter, searchAdapter and cacheManager.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //后面两个参数值即为Toolbar左侧边缩进与右侧边缩进，根据需求更改
        toolbar.setContentInsetsAbsolute(0, 0);
        indexAdapter = new CountryListAdapter(SelectCountryActivity.this);
        ilv_content.setFastScrollEnabled(true);
        ilv_content.setAdapter(indexAdapter);
        cacheManager = CacheManager.getInstance(SelectCountryActivity.this);
        searchAdapter = new CountrySearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
    }

    /**
     * Wires both adapters' selection callbacks, the search-entry click and the search field's text
     * watcher.
     */
    private void setListener() {
        indexAdapter.setCountrySelectListener(new CountryListAdapter.CountrySelectListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity country) {
                if (country != null) {
                    // The chosen country is delivered only as a bus event; nothing is returned
                    // through setResult before finish.
                    MyApplication.getBus().post(country);
                    SelectCountryActivity.this.finish();
                }
            }
        });
        indexAdapter.setSearchClickListener(new CountryListAdapter.SearchClickListener() {
            @Override
            public void onSearchClicked() {
                try {
                    // The copy is rebuilt on every search click, so a list that was reloaded after
                    // a retry is searched with its new content.
                    allCountries.clear();
                    if (indexAdapter.getDisplayItems() != null && indexAdapter.getDisplayItems().size() >= 0) {
                        allCountries.addAll(indexAdapter.getDisplayItems());
                    }
                    // Shows the overlay first, then forces the keyboard and focuses the field.
                    ll_search_country.setVisibility(View.VISIBLE);
                    toggleSoftInput();
                    edit_country_name.requestFocus();
                } catch (Exception e) {

                }
            }
        });
        edit_country_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String content = s.toString();
                    // An empty field clears and hides the result list instead of filtering.
                    if (StringUtils.isEmpty(content)) {
                        searchAdapter.clearCountries();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        filterCountries(content);
                        // With no matches, the result list keeps its previous content and
                        // visibility; only the loading view's empty message is shown, passed
                        // rl_search's height.
                        if (searchResults.size() > 0) {
                            searchAdapter.replaceCountries(searchResults);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Dismisses an empty message left over from an earlier keystroke that
                            // had no matches.
                            mLoadingView.dismissLoadingView();
                        } else {
                            mLoadingView.showEmpty("没有搜索结果", rl_search.getHeight());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // Results picked from search leave through the same post-and-finish path as the index
        // list.
        searchAdapter.setCountrySelectListener(new CountrySearchAdapter.CountrySelectListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity country) {
                if (country != null) {
                    MyApplication.getBus().post(country);
                    SelectCountryActivity.this.finish();
                }
            }
        });
    }


    /**
     * Order matters: the layout is set before binding, binding runs before initView, and initView
     * runs before setListener and the cache lookup, since those use the adapters and cacheManager.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        this.setSlideBack();
        ButterKnife.bind(this);
        initView();
        setListener();
        // The cached value is cast to SelectCountryEntity; a missing entry or an empty list falls
        // through to a network load.
        SelectCountryEntity savedData = (SelectCountryEntity) cacheManager.getAsObject(cacheKey);
        if (savedData == null || savedData.getData() == null || savedData.getData().size() <= 0) {
            loadCountries();
        } else {
            indexAdapter.setCountryData(savedData.getData());
        }
    }

    /**
     * Finishes directly, so back leaves the screen even while the search overlay is open.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The generated binding routes clicks on these three views here. Cancel and a tap on the
     * overlay itself both hide the overlay and the keyboard; cancel also dismisses the loading
     * view. Neither clears the search text.
     */
    @OnClick({R.id.btn_back, R.id.cancel, R.id.ll_search_country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cancel:
                mLoadingView.dismissLoadingView();
                ll_search_country.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.ll_search_country:
                hideKeyboard();
                ll_search_country.setVisibility(View.GONE);
                break;
        }
    }
}
