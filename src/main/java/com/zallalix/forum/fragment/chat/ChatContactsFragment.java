/*
 * Shows the chat contacts screen: a pinned top section, an indexed contact list, and a search
 * panel that filters a snapshot of those contacts. loadContacts fetches the data and caches it in
 * MyApplication on success. refreshContactList then renders that cache, merging in local
 * conversations and, for logged-out users, four fixed shortcut entries. init must call initViews
 * first, because the listeners and refresh code use the adapters and input method manager that
 * initViews creates. Events from the application bus (refresh, login, logout) re-run the fetch or
 * the rebuild.
 */
package com.zallalix.forum.fragment.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatContactsAdapter;
import com.zallalix.forum.activity.Chat.adapter.ChatContactsSearchAdapter;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.wedgit.IndexableRecyclerView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.chat.NoLoginConversation;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.util.ChatUtils;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import user.UserManager;

import app.api.ChatApi;
import api.login.ChatGroupApi;

import app.prinevo.PrineVoHolder;

import callback.ApiCallback;

import app.model3.RefreshEvent;

public class ChatContactsFragment extends BaseFragment {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.listview)
    IndexableRecyclerView listView;
    @BindView(R.id.ll_search_contacts)
    LinearLayout ll_search_contacts;
    @BindView(R.id.edit_contacts_name)
    EditText edit_contacts_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Snapshot of the adapter's contacts, taken each time the search header is tapped.
     * filterContacts searches only this list, so contacts loaded after the search panel opens are
     * not matched until the panel is reopened.
     */
    public List<AllContactsEntity> allContacts = new ArrayList<>();
    /**
     * Reused buffer that filterContacts clears and refills on every query. It is then handed to
     * the search adapter.
     */
    public List<ContactsDetailEntity> searchResults = new ArrayList<>();
    public ChatContactsAdapter contactsAdapter;
    public LinearLayoutManager layoutManager;
    public ChatContactsSearchAdapter searchAdapter;
    public InputMethodManager inputMethodManager;

    /**
     * Standard fragment factory that passes the bundle as arguments, so it survives fragment
     * re-creation.
     */
    public static ChatContactsFragment newInstance(Bundle bundle) {
        ChatContactsFragment settingNewsMsgFragment = new ChatContactsFragment();
        settingNewsMsgFragment.setArguments(bundle);
        return settingNewsMsgFragment;
    }

    /**
     * Does nothing when the window's soft input mode is already SOFT_INPUT_STATE_HIDDEN or no view
     * has focus. It relies on the inputMethodManager field set in initViews, so it must not run
     * before init.
     */
    private void hideKeyboard() {
        if ((getActivity() != null && getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)) {
            if (getActivity().getCurrentFocus() != null){
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initViews() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search results list and the main indexed list each get their own adapter. Later code
        // toggles their visibility independently.
        searchAdapter = new ChatContactsSearchAdapter(getActivity(), 0);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(searchAdapter);

        contactsAdapter = new ChatContactsAdapter(getActivity());
        listView.setAdapter(contactsAdapter);
        // Attaching the refresh layout lets the indexed list coordinate its scrolling with the
        // pull-to-refresh gesture.
        listView.setSwipeRefreshLayout(swiperefreshlayout);
    }

    private void initListeners() {
        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //获取最新联系人
                loadContacts();
            }
        });
        // Tapping the search header copies the adapter's current contacts into allContacts before
        // showing the panel. Search therefore always works on what the list displayed at that
        // moment.
        contactsAdapter.setListener(new ChatContactsAdapter.OnSearchClickListener() {
            @Override
            public void onTopClick() {
                allContacts.clear();
                allContacts.addAll(contactsAdapter.getContacts());
                ll_search_contacts.setVisibility(View.VISIBLE);
                // Focus must be on the edit field before the keyboard is toggled, so the input
                // goes to it.
                edit_contacts_name.requestFocus();
                toggleInputMethod();
            }
        });
        // Tapping the panel background hides the keyboard and re-runs the search for the current
        // text.
        ll_search_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String string = edit_contacts_name.getText().toString();
                search(string);
            }
        });
        edit_contacts_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Searches live on every edit, so each keystroke re-filters allContacts.
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                search(string);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Clearing the text fires afterTextChanged with an empty string. That calls
                // search(""), which empties and hides the result list before the panel is hidden.
                edit_contacts_name.setText("");
                loadingView.showContent();
                ll_search_contacts.setVisibility(View.GONE);
            }
        });
    }

    private void toggleInputMethod() {
        // Creates a local manager rather than using the field, so this works even if called before
        // initViews.
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 加载联系人
     */
    private void loadContacts() {
        // Async fetch of the follower/contact data. Every callback body swallows exceptions,
        // because the views may already be gone when the response arrives.
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swiperefreshlayout != null) {
                        if (swiperefreshlayout.isRefreshing()) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int id) {
                try {
                    loadingView.showError(false, id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int id) {
                try {
                    loadingView.showError(false, id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                try {
                    loadingView.showContent();
                    // Only ret == 0 with non-null data updates the cache. In any other case the
                    // previous cached data and the current list stay as they are.
                    if (entity.getRet() == 0) {
                        if (entity.getData() != null) {
                            // The cache must be written before refreshContactList, because that
                            // method reads the data only from MyApplication.
                            MyApplication.setContactsDataEntity(entity.getData());
                            refreshContactList();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void search(String keyword) {
        // An empty or cleared keyword hides the results list instead of listing every contact.
        if (StringUtils.isEmpty(keyword)) {
            searchAdapter.clearContacts();
            recyclerView.setVisibility(View.GONE);
        } else {
            // Every non-empty query is also recorded through the provider, together with the
            // current user's uid.
            PrineVoHolder.getProviderOrDefault().searchLogV2(String.valueOf(UserManager.getInstance().getUid()), keyword);
            filterContacts(keyword);
            if (searchResults.size() > 0) {
                searchAdapter.replaceContacts(searchResults);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.showContent();
            } else {
                // When nothing matches, the empty message is sized to the search bar's height. The
                // results list is not hidden here.
                loadingView.showEmpty("没有搜索结果", rlSearch.getHeight());
            }
        }
    }

    /**
     * Case-sensitive substring match on nickname or show_name. For example, the query "an" matches
     * a nickname "Dan" but not "AN".
     */
    public final void filterContacts(String query) {
        searchResults.clear();
        for (AllContactsEntity contact : allContacts) {
            if (contact.getContactsDetailEntity().getNickname().contains(query) ||
                    contact.getContactsDetailEntity().getShow_name().contains(query)) {
                searchResults.add(contact.getContactsDetailEntity());
            }
        }
    }

    /**
     * Lets the host check whether the search panel is open, for example to close it before
     * handling back.
     */
    public boolean isSearchVisible() {
        return ll_search_contacts.getVisibility() == View.VISIBLE;
    }

    /**
     * True when the conversation has messages and its uid is not yet among the given entries.
     */
    public final boolean isNewConversation(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> list,
            NoLoginConversation conversation) {
        // A conversation with a null or empty message list is never new. Otherwise it is new only
        // when no entry's target_val equals its uid.
        if (conversation.getuMengInfoEntities() != null && conversation.getuMengInfoEntities().size() != 0) {
            for (ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity : list) {
                if (conversation.getUid().equals(fixedEntity.getTarget_val())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds both sections from three sources: the cached server data, local conversations, and,
     * when logged out, fixed shortcuts. It then hands both lists to the adapter in one updateData
     * call.
     */
    private void refreshContactList() {
        List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixed = new ArrayList<>(); // 置顶的
        List<AllContactsEntity> contacts = new ArrayList<>(); // 全部联系人 含有分组

        // When the cache is empty or the user is logged out, pull-to-refresh is disabled and both
        // lists start empty.
        if (MyApplication.getContactsDataEntity() == null || !UserManager.getInstance().isLogin()) {
            swiperefreshlayout.setEnabled(false);
        } else {
            swiperefreshlayout.setEnabled(true);
            // The indexed list converts the cached entity into grouped contact items for the main
            // list.
            contacts = listView.toContactItems(MyApplication.getContactsDataEntity());
            // A copy of the cached entity's list, so the adds below leave MyApplication's cached
            // data as the server sent it and each refresh starts from it again.
            fixed = new ArrayList<>(MyApplication.getContactsDataEntity().getFixed());
        }

        List<NoLoginConversation> convList = ChatUtils.getNoLoginConversations();
        // Logged-out users see one pinned entry per local conversation that has messages.
        // Logged-in users see only conversations that are missing from the server's pinned list.
        if (convList != null && convList.size() > 0) {
            if (!UserManager.getInstance().isLogin()) {
                swiperefreshlayout.setEnabled(false);
                for (NoLoginConversation noLoginConversation : convList) {
                    ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                    if (noLoginConversation.getuMengInfoEntities() == null || noLoginConversation.getuMengInfoEntities().size() <= 0) {
                        // Conversations without messages are skipped, because the entry is built
                        // from their last message.
                        continue;
                    }
                    UMengInfoEntity lastMessage = noLoginConversation.getLastMessage();
                    fixedEntity.setTarget_val(noLoginConversation.getUid());
                    fixedEntity.setAvatar(lastMessage.getFrom_imag());
                    fixedEntity.setNickname(lastMessage.getFrom_nick());
                    // The serviceId string is parsed as an int. A non-numeric value throws
                    // NumberFormatException out of this method.
                    fixedEntity.setServiceId(Integer.parseInt(lastMessage.getServiceId()));
                    fixed.add(fixedEntity);
                }
            } else {
                // The checks below run against a snapshot taken before the loop, so entries added
                // during the loop never affect later checks.
                List<ResultContactsEntity.ContactsDataEntity.FixedEntity> finalFixed = new ArrayList<>(fixed);
                for (NoLoginConversation nlc : convList) {
                    if (isNewConversation(finalFixed, nlc)) {
                        UMengInfoEntity lastMessage = nlc.getLastMessage();
                        ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                        // Logged-in conversation entries get target type 5 and are keyed by the
                        // last message's sender id.
                        fixedEntity.setTarget_type(5);
                        fixedEntity.setTarget_val(lastMessage.getFromId());
                        fixedEntity.setAvatar(lastMessage.getFrom_imag());
                        fixedEntity.setNickname(lastMessage.getFrom_nick());
                        fixed.add(fixedEntity);
                    }
                }
            }
        }

        // Logged-out users always get four shortcut entries of target type 6, identified by local
        // icon resources and an empty target_val. For example, one logged-out conversation with
        // messages plus these four gives five pinned entries.
        if (!UserManager.getInstance().isLogin()) {
            for (int i = 0; i < 4; i++) {
                ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                fixedEntity.setTarget_type(6);
                switch (i) {
                    case 0:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.my_fans);
                        fixedEntity.setNickname("我的粉丝");
                        break;
                    case 1:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.my_group);
                        fixedEntity.setNickname("我的群");
                        break;
                    case 2:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.service_list);
                        fixedEntity.setNickname("服务号列表");
                        break;
                    case 3:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.sys_alarm);
                        fixedEntity.setNickname("系统通知");
                        break;
                }
                fixed.add(fixedEntity);
            }
            // The alphabet side bar is hidden when logged out, because the main list is then
            // empty.
            listView.getSideBar().setVisibility(View.GONE);
        } else {
            listView.getSideBar().setVisibility(View.VISIBLE);
        }
        // With no pinned entries the whole screen shows the empty state. Because logged-out users
        // always get the shortcuts, this branch only happens when logged in.
        if (fixed == null || fixed.size() <= 0) {
            loadingView.showEmpty("暂无联系人", false);
            contactsAdapter.setTopHidden(true);
            recyclerView.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
        } else {
            loadingView.showContent();
            contactsAdapter.setTopHidden(false);
            recyclerView.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.VISIBLE);
        }
        // Called in every case, including with empty lists, so stale data from a previous state is
        // replaced.
        contactsAdapter.updateData(fixed, contacts);
    }

    /**
     * Only hides the panel. The search text and results are left as they are.
     */
    public void hideSearchLayout() {
        if (ll_search_contacts.getVisibility() == View.VISIBLE){
            ll_search_contacts.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_contacts;
    }

    @Override
    public void init() {
        // Sticky registration delivers the latest event posted before this fragment existed.
        MyApplication.getBus().registerSticky(this);
        initViews();
        // The empty state is the default until loading or the rebuild below replaces it.
        loadingView.showEmpty("暂无联系人", false);
        if (UserManager.getInstance().isLogin()) {
            // A logged-in user without cached data triggers a network fetch. Otherwise the list is
            // built immediately from the cache or from local data.
            if (MyApplication.getContactsDataEntity() == null) {
                loadingView.showLoading(false);
                loadContacts();
            } else {
                refreshContactList();
            }
        } else {
            refreshContactList();
        }
        // Listeners are attached after the first render, which relies on initViews having created
        // contactsAdapter.
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Bus handler that forces a fresh fetch when a RefreshEvent is posted.
     */
    public void onEvent(RefreshEvent refreshEvent) {
        try {
            loadContacts();
        } catch (Exception ignored) {
        }
    }

    public void onEventMainThread(LoginOutEvent isLoginOut) {
        LogUtils.e("onEventMainThread", "收到了LoginOutEvent");
        // The adapter is cleared even when the event is null. Only the rebuild is skipped in that
        // case.
        contactsAdapter.clearContacts();
        if (isLoginOut == null) {
            return;
        }
        refreshContactList();
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Beyond 20 rows the list first jumps to row 20, so the smooth scroll to the top
            // covers at most 20 rows.
            int position = 20;
            //先判断当前位置，然后设定不同的滑动时间
            int firstPos = layoutManager.findFirstVisibleItemPosition();
            if (firstPos > position) {
                recyclerView.scrollToPosition(position);
            }
            recyclerView.smoothScrollToPosition(0);
            if (null != swiperefreshlayout && !swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                // Shows the spinner for one second, then fetches only if logged in and stops the
                // spinner itself. loadContacts' onAfter also stops it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (UserManager.getInstance().isLogin()) {
                            loadContacts();
                        }
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        }
    }

    public void onEventMainThread(LoginEvent loginEvent) {
        LogUtils.e("onEventMainThread", "收到了LoginOutEvent");
        // Reloads only when the event asks for it. Other login events leave the list unchanged.
        if (loginEvent.isNeedLoginEase()) {
            if (loadingView != null) {
                loadingView.showLoading(false);
            }
            loadContacts();
        }
    }
}
