/*
 * Lets the user pick a chat-group member: it requests the member list for the group id from the
 * launching intent, loads it into an indexable fast-scroll list, and overlays a search panel that
 * filters the entries already loaded. init runs bindViews, initView and getData in that order,
 * because initView configures views that bindViews looks up, and getData's callbacks fill the
 * adapter that initView creates. Pull-to-refresh and the failure view's retry both call getData
 * again. The search panel's visibility is shared state: the search entry and cancel button change
 * it, and the back handler reads it.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.PickAtUserAdapter;
import com.zallalix.forum.activity.adapter.PickAtUserSearchAdapter;
import com.zallalix.forum.entity.chat.GroupSelectContactsEntity;
import com.zallalix.forum.entity.chat.PickAtEntity;
import com.zallalix.forum.wedgit.IndexableListView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.miterix.utilslibrary.StringUtils;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class PickAtUserActivity extends BaseActivity {
    public static final String TAG = "PickAtUserActivity";
    public Toolbar toolbar;
    public EditText searchEdit;
    public SwipeRefreshLayout swipeRefreshLayout;
    public IndexableListView listView;
    public LinearLayout searchContainer;
    public PickAtUserAdapter adapter;
    public PickAtUserSearchAdapter searchAdapter;
    public RecyclerView recyclerView;
    public TextView cancelView;
    /**
     * Read from the "groupId" intent extra. It stays 0 when the extra or the intent is missing,
     * and that 0 is still sent to getAtUserList.
     */
    public int groupId;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_at_user);
        if(getIntent()!=null){
            groupId = getIntent().getIntExtra("groupId",0);
        }
        setSlideBack();
        // Must run before initView, which dereferences listView and swipeRefreshLayout without
        // null checks.
        bindViews();
        initView();
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's state rather than forcing it open; it is called
            // right after the search field requests focus.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void hideKeyboard() {
        // Does nothing when the window's soft input mode is already the hidden state or when no
        // view has focus, since hideSoftInputFromWindow needs the focused view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initView() {
        if (mLoadingView != null) {
            // The loading state stays until onSuc dismisses it or a failure callback swaps it for
            // the failed view.
            mLoadingView.showLoading();
        }
        setBaseBackToolbar(toolbar, "我的聊天室");
        searchContainer = findViewById(R.id.ll_search_contacts);
        searchEdit = findViewById(R.id.edit_contacts_name);
        recyclerView = findViewById(R.id.recyclerView);
        cancelView = findViewById(R.id.cancel);

        adapter = new PickAtUserAdapter(this);
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);
        // Opens the search panel when the list's search entry is tapped
        adapter.searchListener = new PickAtUserAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                searchContainer.setVisibility(View.VISIBLE);
                searchEdit.requestFocus();
                showKeyboard();
            }
        };

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Clearing the text fires afterTextChanged with an empty string, which empties the
                // search adapter and hides the results before the panel closes.
                searchEdit.setText("");
                searchContainer.setVisibility(View.GONE);
            }
        });
        // Tapping the panel itself only hides the keyboard; the panel stays open.
        searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        searchAdapter = new PickAtUserSearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the filter over the whole loaded list.
                filterContacts(s.toString());
            }
        });
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Each of the three outcomes first stops any pull-to-refresh spinner. A network failure
     * (onFail) and a non-success server reply (onOtherRet) both show the failed view with a retry
     * click that calls this method again.
     */
    public void getData() {
        ApiClient.getInstance().create(ChatGroupApi.class).getAtUserList(groupId).enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable t, int errorCode) {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // A null body or null data leaves both the loading view and the list as they were.
                if (entity != null && entity.getData() != null) {
                    adapter.setContacts(entity.getData());
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> reslutModel, int errorCode) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    // Here the failed view gets the ret value from the reply body instead of the
                    // errorCode argument.
                    mLoadingView.showFailed(reslutModel.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the search panel and a second press leaves the screen;
        // unlike the cancel button, it neither clears the search text nor hides the keyboard.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            searchContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Case-sensitive substring search over the adapter's loaded entries; entries without a
     * contacts detail are skipped. The nickname is checked first and show_name only when the
     * nickname is null or does not match, so each contact is added at most once. Example: keyword
     * "Ja" with nickname "Jane" and show_name "Janet" adds the contact once through the nickname;
     * with nickname "Bob" and show_name "Jack" it matches through show_name.
     */
    public final List<ContactsDetailEntity> searchContacts( String keyword) {
        List<ContactsDetailEntity> list = new ArrayList<>();
        for (PickAtEntity entity : adapter.getEntities()) {
            if (entity.getContactsDetailEntity() == null) {
                continue;
            }
            if (entity.getContactsDetailEntity().getNickname() != null && entity.getContactsDetailEntity().getNickname().contains(keyword)) {
                list.add(entity.getContactsDetailEntity());
            } else if (entity.getContactsDetailEntity().getShow_name() != null && entity.getContactsDetailEntity().getShow_name().contains(keyword)) {
                list.add(entity.getContactsDetailEntity());
            }
        }
        return list;
    }
    /**
     * An empty keyword, as judged by StringUtils.isEmpty, clears and hides the results. Otherwise
     * the matches replace the previous results. When nothing matches, the list is only hidden, so
     * the search adapter keeps its last items until the next match or an empty keyword clears
     * them.
     */
    public final void filterContacts(String keyword) {
        if(StringUtils.isEmpty(keyword)){
            searchAdapter.clearContacts();
            recyclerView.setVisibility(View.GONE);
        }else {
            List<ContactsDetailEntity> searchList = searchContacts(keyword);
            if (searchList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                searchAdapter.clearContacts();
                searchAdapter.replaceContacts(searchList);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
