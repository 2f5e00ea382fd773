/*
 * Shows the members of one chat group in a five-column grid, loads them from the server one page
 * at a time, and lays a delayed-start member search over the grid. init reads the group id and
 * counts from the intent, builds the views in initView, then loads page 1 through getData.
 * Pull-to-refresh resets to page 1, and scrolling to the end asks for the next page. Text typed
 * into the search field is posted to MembersHandler as message 1 and reaches searchMember only
 * after typing pauses. Add and delete events from the application bus keep the list and the member
 * count in step while the screen is open.
 */
package com.zallalix.forum.activity.Chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatContactsSearchAdapter;
import com.zallalix.forum.activity.Chat.adapter.GroupMembersAdapter;
import com.zallalix.forum.entity.chat.GroupMembersEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.chat.GroupMemberAddEvent;
import com.cyrofen.base.entity.event.chat.GroupMemberDeleteEvent;
import com.cyrofen.base.wedgit.LoadingView;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import callback.ApiCallback;
import retrofit2.Call;
import app.api.ChatApi;
import api.login.ChatGroupApi;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 群成员
 */
public class GroupMembersActivity extends BaseActivity {
    /**
     * Page numbers sent to the server start here, and getData clears the adapter only when pageNo
     * equals this value.
     */
    public static final int FIRST_PAGE = 1;

    public Toolbar toolbar;

    public RecyclerView searchResultView; //搜索结果列表
    public RecyclerView listView;

    public LinearLayout searchContainer;

    public SwipeRefreshLayout refreshLayout;

    public EditText searchInput;
    public RelativeLayout searchLayout;
    public TextView cancelView;

    public GroupMembersAdapter membersAdapter;
    public ChatContactsSearchAdapter searchAdapter;
    public InputMethodManager inputMethodManager;
    public GridLayoutManager layoutManager;
    /**
     * Delay for the search: each text change moves message 1 this far into the future.
     */
    public final int searchDelayMs = 500;

    /**
     * Page that the next getData call asks for. The scroll listener increments it and
     * pull-to-refresh resets it.
     */
    public int pageNo = FIRST_PAGE;
    /**
     * These are read from the intent in init before initView runs, because the adapter receives
     * groupId, isAdmin, groupNum and groupMaxNum when it is constructed.
     */
    public int groupId;
    public int isAdmin;
    public int groupNum;
    public int groupMaxNum;

    /**
     * Created by the field initializer, so it already exists when initView hands it to the adapter
     * and when the search watcher posts to it.
     */
    public MembersHandler handler = new MembersHandler(this);
    /**
     * Set to false at the start of getData and back to true in onAfter. The scroll listener starts
     * a new page only while it is true, so scroll events do not stack page requests.
     */
    public boolean loadable = true;

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        searchResultView = findViewById(R.id.recyclerView);
        listView = findViewById(R.id.listview);
        searchContainer = findViewById(R.id.ll_search_contacts);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        searchInput = findViewById(R.id.edit_contacts_name);
        searchLayout = findViewById(R.id.rl_search);
        cancelView = findViewById(R.id.cancel);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "全部群成员");
        refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuc clear the old list before it adds the fresh
                // results.
                pageNo = FIRST_PAGE;
                getData();
            }
        });
        // Five columns. The lookup below gives view types 1203 and 3 all five spans so each fills
        // a row, and gives every other item one span. For example, 7 ordinary items form rows of 5
        // and 2.
        layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // item types 1203 and 3 take the full row
                if (membersAdapter.getItemViewType(position) == 1203
                        || membersAdapter.getItemViewType(position) == 3) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        listView.setLayoutManager(layoutManager);
        membersAdapter = new GroupMembersAdapter(this, groupId, handler, isAdmin, groupNum, groupMaxNum);
        listView.setAdapter(membersAdapter);
        membersAdapter.setOnSearchClickListener(new GroupMembersAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                searchContainer.setVisibility(View.VISIBLE);
                searchInput.requestFocus();
                // Opens the keyboard for the search field that was just shown and focused.
                toggleSoftInput();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when the very last adapter item is fully visible and scrolling has
                // stopped. For example, with 23 items the last completely visible position must be
                // 22.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == membersAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (loadable) {
                            membersAdapter.setFooterState(1103);
                            // The page number is advanced before the request. A failure followed
                            // by the retry button therefore asks for this same advanced page
                            // again.
                            pageNo = pageNo + 1;
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        searchResultView.setLayoutManager(layoutManager2);
        searchAdapter = new ChatContactsSearchAdapter(this, 1);
        searchResultView.setAdapter(searchAdapter);
        // Tapping the overlay itself closes the search and hides the keyboard.
        searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("ll_search_contacts", "onClick");
                hideKeyboard();
                searchContainer.setVisibility(View.GONE);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the results at once instead of waiting for the delay. A
                // message 1 that is already queued still fires, but the handler checks the text
                // again and skips the search.
                if (StringUtils.isEmpty(editable.toString())) {
                    searchAdapter.clearContacts();
                    searchResultView.setVisibility(View.GONE);
                } else {
                    // Removing the pending message restarts the 500 ms wait. Three keystrokes 200
                    // ms apart therefore send one search, 500 ms after the last one.
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1);
                    }
                    handler.sendEmptyMessageDelayed(1, searchDelayMs);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also removes any empty-result view that searchMember left in the loading view.
                mLoadingView.dismissLoadingView();
                searchContainer.setVisibility(View.GONE);
                hideKeyboard();
            }
        });
    }

    /**
     * With flags 0 and HIDE_NOT_ALWAYS, the keyboard is shown if hidden and hidden if it was not
     * forced open. The manager is fetched lazily and shared with hideKeyboard.
     */
    public final void toggleSoftInput() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        // Skips hiding when the window's soft input mode is the always-hidden state, or when
        // nothing holds focus, because the window token comes from the focused view.
        if (inputMethodManager != null
                && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void back(View v) {
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Requests page pageNo of groupId's members and passes it to the adapter, so callers must set
     * pageNo first. The refresh spinner is stopped in each of the three result callbacks.
     */
    public void getData() {
        loadable = false;
        ApiClient.getInstance().create(ChatGroupApi.class).getGroupUserList(groupId, pageNo).enqueue(new ApiCallback<BaseEntity<GroupMembersEntity.GroupMembersData>>() {

            @Override
            public void onSuc(BaseEntity<GroupMembersEntity.GroupMembersData> result) {
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    // Only ret 0 with data counts as success. Other ret values go to onOtherRet,
                    // and a success with null data leaves the list untouched.
                    if (result.getRet() == 0 && result.getData() != null) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Page 1 replaces the list and later pages append to it. is_end goes to
                        // the adapter and also picks the footer: 0 gives 1104, any other value
                        // gives 1105.
                        if (pageNo == FIRST_PAGE) {
                            membersAdapter.clear();
                        }
                        membersAdapter.addData(result.getData().getUsers(), result.getData().getIs_end());
                        if (result.getData().getIs_end() == 0) {
                            membersAdapter.setFooterState(1104);
                        } else {
                            membersAdapter.setFooterState(1105);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupMembersEntity.GroupMembersData>> call, Throwable throwable, int i) {
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    // While the loading view exists, a failure shows its failed state with a retry
                    // button that runs getData again with the current pageNo. Otherwise the footer
                    // switches to 1106.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(i);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        membersAdapter.setFooterState(1106);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupMembersEntity.GroupMembersData> result, int i) {
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(i);
                        // Same handling as onFail, for responses that arrive with a ret the
                        // callback does not treat as success.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        membersAdapter.setFooterState(1106);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                loadable = true;
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_members);
        setSlideBack();
        bindViews();
        // Registration happens before the groupId check, so even an early finish is balanced by
        // the unregister in onDestroy.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            isAdmin = getIntent().getIntExtra("is_admin", 0);
            groupNum = getIntent().getIntExtra("groupNum", 0);
            groupMaxNum = getIntent().getIntExtra("groupMaxNum", 0);
        }
        // A missing or zero groupId closes the screen before any view setup or request.
        if (groupId == 0) {
            finish();
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        initView();
        getData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Ignores events for other groups and empty user lists. Otherwise it raises groupNum by the
     * number of added users and appends them, passing 1 as the end flag.
     */
    public void onEvent(GroupMemberAddEvent event) {
        if (event != null) {
            if (groupId == event.getGid()) {
                if (event.getUserList() != null && event.getUserList().size() > 0) {
                    groupNum = groupNum + event.getUserList().size();
                    membersAdapter.setGroupNum(groupNum);
                    membersAdapter.addData(event.getUserList(), 1);
                }
            }
        }
    }

    /**
     * For each deleted user, removes the first adapter entry with the same uid. groupNum then
     * drops by the size of the event list, not by how many entries matched: 3 listed users with 2
     * matches still subtract 3.
     */
    public void onEvent(GroupMemberDeleteEvent deleteEvent) {
        if (deleteEvent != null) {
            if (groupId == deleteEvent.getGid()) {
                if (deleteEvent.getUserList() != null && deleteEvent.getUserList().size() > 0) {
                    List<ContactsDetailEntity> contactsDetailEntityList = membersAdapter.getData();
                    for (ContactsDetailEntity innerEntity : deleteEvent.getUserList()) {
                        for (ContactsDetailEntity entity : contactsDetailEntityList) {
                            if (entity.getUid() == innerEntity.getUid()) {
                                contactsDetailEntityList.remove(entity);
                                // Leaving the inner loop right after remove stops the for-each
                                // from going on over a list it just changed, which the standard
                                // list iterators reject with ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                    groupNum = groupNum - deleteEvent.getUserList().size();
                    membersAdapter.setGroupNum(groupNum);
                    membersAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Receives delayed messages for the activity: message 1 runs the search with the field's
     * current text, and message 1103 calls getData for the current pageNo.
     */
    public class MembersHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public MembersHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) {
                return;
            }
            switch (msg.what) {
                case 1103:
                    getData();
                    break;
                case 1:
                    // The text is read again when the message fires, so the search uses what is
                    // typed now, not what was typed when the message was posted.
                    if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                        searchMember(searchInput.getText().toString());
                    }
                    break;
            }
        }
    }

    /**
     * Searches groupId's members by keyword and shows any hits in the search list. An empty user
     * list, a failure or a non-success ret each show the empty-result text, sized to the height of
     * the search bar.
     */
    public void searchMember(String keyword) {
        ApiClient.getInstance().create(ChatGroupApi.class).searchGroupUser(groupId, keyword).enqueue(new ApiCallback<BaseEntity<GroupMembersEntity.GroupMembersData>>() {
            @Override
            public void onSuc(BaseEntity<GroupMembersEntity.GroupMembersData> result) {
                try {
                    if (result.getData().getUsers() != null && result.getData().getUsers().size() > 0) {
                        searchAdapter.replaceContacts(result.getData().getUsers());
                        // A successful search also removes an empty-result view left by an earlier
                        // search.
                        searchResultView.setVisibility(View.VISIBLE);
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty("没有搜索结果", searchLayout.getHeight());
                    }
                } catch (Exception exception) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupMembersEntity.GroupMembersData>> call, Throwable throwable, int i) {
                mLoadingView.showEmpty("没有搜索结果", searchLayout.getHeight());
            }

            @Override
            public void onOtherRet(BaseEntity<GroupMembersEntity.GroupMembersData> result, int i) {
                mLoadingView.showEmpty("没有搜索结果", searchLayout.getHeight());
            }

            @Override
            public void onAfter() {

            }
        });
    }
}
