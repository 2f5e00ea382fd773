/*
 * Shows a paged list of server-ranked topics, with a search panel over it that queries topics by
 * keyword into a second list. init inflates the layout and binds the views, then initViews gives
 * each list its own delegate adapter, initListener wires the search controls, and page 1 of the
 * ranking is requested. The ranking list's refresh and load-more both call fetchTopicRank, and the
 * search list's load-more calls searchWithInputText, which passes the current text to
 * fetchSearchTopics. Typing posts a search on searchHandler to run 500 ms later. Emptying the
 * field or pressing cancel clears the search adapter.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import network.ApiClient;
import callback.ApiCallback;
import retrofit2.Call;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

/**
 * @ModuleName: 话题
 */
public class PaiTopicActivity extends BaseActivity {

    /**
     * Message codes read by searchHandler: TRYAGAIN reloads the ranking from a reset page, and
     * SEARCHTRYAGAIN reruns the search with the text now in the field.
     */
    public static final int TRYAGAIN = 1;
    public static final int SEARCHTRYAGAIN = 2;

    // Unbinder for Butterknife
    public Unbinder binding;
    /**
     * Set true only when the activity was launched with ACTION_VIEW as the root of its task.
     * onBackPressed then returns to the main screen instead of just finishing.
     */
    public boolean isRootTask = false;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.imv_finish)
    ImageView imvFinish;

    @BindView(R.id.recyclerView_pai_topic)
    QfPullRefreshRecycleView qfPullRefreshRecycleView;

    @BindView(R.id.rl_search_topic)
    RelativeLayout rlSearchTopic;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.imv_clear)
    ImageView imvClear;

    @BindView(R.id.search_recyclerView)
    QfPullRefreshRecycleView searchRecyclerView;

    @BindView(R.id.tv_search_topic)
    TextView tvSearchTopic;

    /**
     * Assigned in initViews to the search list's adapter, the one built with the extra 0 argument.
     * The ranking list's adapter is not kept in a field, so every listener that reads item counts
     * or clears data acts on search results only.
     */
    public PaiTopicDelegateAdapter adapter;
    // 键盘的打开 关闭
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses the search field's window token, so etSearch must still be bound when this runs.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    /**
     * Created on the UI thread and also used to post the delayed search runnable.
     * removeCallbacksAndMessages in onDestroy therefore cancels both queued messages and pending
     * searches.
     */
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    // Resetting first makes fetchTopicRank receive the list's starting page, so
                    // the reload replaces the ranking instead of appending to it.
                    qfPullRefreshRecycleView.resetPage();
                    fetchTopicRank(qfPullRefreshRecycleView.getmPage());
                    break;
                case SEARCHTRYAGAIN:
                    String searchKey = "" + etSearch.getText().toString();
                    fetchSearchTopics(qfPullRefreshRecycleView.getmPage(), searchKey);
                    break;
                default:
                    break;
            }
        }
    };

    private void initListener() {
        imvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The cancel-versus-search choice in tvSearch's click handler is made by comparing against
        // this exact label text.
        tvSearch.setText("取消");
        // Tapping the search bar opens the panel and the result list, focuses the field and
        // toggles the keyboard.
        rlSearchTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearch.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                toggleKeyboard();
            }
        });

        searchRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the panel and hides the keyboard only when the search adapter
                // reports exactly one item. With more items the tap does nothing here.
                if (adapter.getItemCount() == 1) {
                    rlSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });

        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (adapter.getItemCount() == 1) {
                    rlSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
                // Returning false leaves the touch unconsumed, so scrolling and item clicks in the
                // search list still work.
                return false;
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchState();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSearch.getText().toString().equals("取消")) {
                    clearSearchState();
                } else {
                    // The emptiness check trims the text, so whitespace-only input shows the
                    // toast. The key that is sent is the untrimmed text.
                    if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        String searchKey = "" + etSearch.getText().toString();
                        searchRecyclerView.resetPage();
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        fetchSearchTopics(searchRecyclerView.getmPage(), searchKey);
                        toggleKeyboard();
                    } else {
                        Toast.makeText(mContext, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //        EditText 监听，进行搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Empty text hides the clear button, shows the empty footer and drops all search
                // results, without sending a request.
                if (StringUtils.isEmpty(s.toString())) {
                    imvClear.setVisibility((View.INVISIBLE));
                    tvSearch.setText("取消");
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
                    adapter.cleanDataWithNotify();
                } else {
                    // Non-empty text clears old results and shows the loading footer before the
                    // delayed request. Earlier runnables are not removed, and each reads the
                    // Editable when it runs. For example, typing "ab" within 500 ms posts two
                    // runnables that both search "ab".
                    searchRecyclerView.resetPage();
                    adapter.cleanDataWithNotify();
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    imvClear.setVisibility((View.VISIBLE));
                    tvSearch.setText("取消");
                    // search after a short delay
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchSearchTopics(searchRecyclerView.getmPage(), "" + s.toString());
                        }
                    }, 500);
                }
            }
        });

        // Losing focus hides the keyboard, so it does not stay open over the list.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });

        imvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged's empty branch, which hides this
                // button and clears the results.
                etSearch.setText("");
            }
        });
    }

    /**
     * Emptying the field here also triggers the watcher's empty branch. Resetting the page makes
     * the next search start from its first page.
     */
    private void clearSearchState() {
        rlSearch.setVisibility(View.GONE);
        etSearch.setText("");
        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
        searchRecyclerView.setVisibility(View.GONE);
        adapter.clear();
        searchRecyclerView.resetPage();
    }

    private void initViews() {
        // isRootTask is only changed for ACTION_VIEW launches; any other launch leaves it false.
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    isRootTask = true;
                } else {
                    isRootTask = false;
                }
            }
        }

        // The topic name from the remote config is inserted into both the label and the hint as
        // "输入" + name + "关键字".
        String topic_name = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvSearchTopic.setText("输入" + topic_name + "关键字");
        ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        etSearch.setHint("输入" + topic_name + "关键字");
        // Consumes Enter key events from the field so they take no further action. Editor actions
        // without a key event return false and pass through.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The ranking list's refresh and load-more both go to fetchTopicRank with the page the
        // list supplies. onAfter dismisses the same loading view attached here.
        qfPullRefreshRecycleView.bindAdapter(new PaiTopicDelegateAdapter(mContext, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager()));
        qfPullRefreshRecycleView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                fetchTopicRank(page);
            }
        }).setLoadingView(mLoadingView);

        // A zero change duration makes result updates redraw at once instead of animating.
        if (searchRecyclerView.getRecycleView().getItemAnimator() != null) {

            searchRecyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // The search list has no pull-to-refresh, so only load-more triggers searchWithInputText.
        searchRecyclerView.setPullRefreshEnabled(false);
        searchRecyclerView.bindAdapter(adapter = new PaiTopicDelegateAdapter(mContext,
                searchRecyclerView.getRecycleView().getRecycledViewPool(), searchRecyclerView.getmLayoutManager(), 0));
        searchRecyclerView.setRefreshListener(page -> {
            searchWithInputText(page);
        });

        setUniversalTitle(tvTitle);
    }

    /**
     * Initialize
     *
     * @param savedInstanceState
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before initViews and initListener touch them. initViews also assigns
        // adapter, which the listeners read once events arrive.
        setContentView(R.layout.activity_pai_topic);
        binding = ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initViews();
        setSlideBack();
        initListener();
        // The loading view stays up until the first ranking request's onAfter dismisses it.
        mLoadingView.showLoading(false);
        fetchTopicRank(qfPullRefreshRecycleView.getmPage());
    }

    @Override
    public void onBackPressed() {
        // An ACTION_VIEW launch that is the root of its task goes to the main screen rather than
        // closing the task.
        if (isRootTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Both steps come before unbind, which nulls etSearch. Clearing the handler drops any
        // search still waiting out its 500 ms delay.
        hideKeyboard();
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        binding.unbind();
    }

    @Override
    public void setAppTheme() {

    }

    private void fetchTopicRank(int page) {
        // If the bindings were cleared, the ranking list is looked up again by id so the request
        // can still be issued.
        if (qfPullRefreshRecycleView == null) {
            qfPullRefreshRecycleView = findViewById(R.id.recyclerView_pai_topic);
        }
        // onAfter closes the loading view and ends the list's loading state. A network failure and
        // a non-success return code both reach onLoadFailed with their code.
        ApiClient.getInstance().create(PaiService.class).
                getPai_TopicRank(page).
                enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.finishLoading();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable ex, int eCode) {
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.onLoadFailed(eCode);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> BaseEntity, int retCode) {
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.onLoadFailed(retCode);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> TopicListEntityBaseEntity) {
                        // Only on page 1, an item of type 1170 is inserted at position 0 ahead of
                        // the server's feed. Later pages are appended without it.
                        if (qfPullRefreshRecycleView != null && qfPullRefreshRecycleView.getmPage() == 1) {
                            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                            moduleItemEntity.setType(1170);
                            TopicListEntityBaseEntity.getData().getFeed().add(0, moduleItemEntity);
                        }
                        // A response that lands once the bindings are cleared skips both the page
                        // check above and the load below.
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.onLoadSucceeded(TopicListEntityBaseEntity);
                        }
                    }
                });
    }

    public final void fetchSearchTopics(int page, String key) {
        // An empty key returns before any request, so no callback runs and finishLoading is not
        // called for that page.
        if (StringUtils.isEmpty(key)) {
            return;
        }
        ApiClient.getInstance().create(PaiService.class).
                getSearchPaiTopic(page, key).
                enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // The keyboard is hidden after a response only if the field is empty by
                        // then.
                        if (etSearch != null && StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                            hideKeyboard();
                        }
                        if (searchRecyclerView != null) {
                            searchRecyclerView.finishLoading();
                        }
                    }

                    // Search failures and other return codes are ignored. onAfter still ends the
                    // list's loading state.
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable ex, int eCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> BaseEntity, int retCode) {
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                        if (searchRecyclerView != null) {
                            searchRecyclerView.onLoadSucceeded(dataEntityBaseEntity);
                        }
                    }
                });
    }

    /**
     * Reads the field on every call, so load-more pages follow whatever text is in the field now,
     * not the text of the first page.
     */
    public final void searchWithInputText(int page) {
        String searchKey = "" + etSearch.getText().toString();
        fetchSearchTopics(page, searchKey);
    }
}
