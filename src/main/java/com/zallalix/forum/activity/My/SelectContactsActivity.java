/*
 * Shows a contact picker with a selection cap of ten. On start it fetches contacts from UserApi
 * into an indexed list, and mirrors the picks in a horizontal bottom strip and a "完成(n/10)"
 * counter. A search overlay filters a snapshot of the loaded contacts, and its footer opens
 * SelectNetContactsActivity, whose pick is merged back through a listener. Confirming, from the
 * complete button or the expand dialog, goes through submitSelection, which stores the picked user
 * ids in BaseSettingUtils.integerList. The list is then handed to the static dataListener if one
 * is set, or else posted as a SelectContactsEvent on the app bus; finish posts
 * SelectContactsCloseEvent and clears dataListener.
 */
package com.zallalix.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.ContactsAdapter;
import com.zallalix.forum.activity.My.adapter.ContactsSearchAdapter;
import com.zallalix.forum.activity.My.adapter.ContactsSelectBottonAdapter;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.zallalix.forum.wedgit.IndexableListView;
import com.zallalix.forum.wedgit.dialog.SelectContactsDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.my.SelectContactsEvent;
import com.cyrofen.base.entity.my.SelectContactsEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import com.cyrofen.base.business.newforum.GetDataListener;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import network.ApiClient;

import event.SelectContactsCloseEvent;

import callback.ApiCallback;

import mention.ImageItem;

/**
 * 选择通讯录
 */
public class SelectContactsActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ilv_content)
    IndexableListView ilvContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_complete)
    TextView completeTv;

    //适配器
    public ContactsAdapter contactsAdapter;
    /**
     * Drives the search overlay's RecyclerView, fed from searchResults each time the search text
     * changes.
     */
    public ContactsSearchAdapter searchAdapter;
    //底部
    @BindView(R.id.rv_st_bottom)
    RecyclerView bottomRv;
    /**
     * Horizontal strip of picked contacts, reloaded from contactsAdapter.getSelectedContacts()
     * after each change to the selection.
     */
    public ContactsSelectBottonAdapter bottonAdapter;
    @BindView(R.id.iv_expand)
    ImageView BottomExpandIv;

    /**
     * Last text typed in the search box; it is also forwarded to SelectNetContactsActivity when
     * the footer is tapped.
     */
    public String searchText; //搜索的关键字

    /**
     * Created on the first expand tap and reused on later taps.
     */
    public SelectContactsDialog selectDialog;//选择通讯录dialog
    /**
     * Reused by filterContacts, which clears it before each search.
     */
    public List<ContactsDetailEntity> searchResults = new ArrayList<>(); //搜索结果
    /**
     * Copied from contactsAdapter each time the overlay opens, so contacts loaded after that are
     * not searched until the overlay is opened again.
     */
    public List<AllContactsEntity> allContacts = new ArrayList<>(); //全部通讯录联系人

    /**
     * Static, so it is shared across instances; it is set by navToActivityFromForum before launch
     * and cleared on delivery and in finish, so one listener serves one pick.
     */
    public static GetDataListener<List<ContactsDetailEntity>> dataListener = null; //从论坛进入，选择联系人

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: views must exist before binding, and initView creates the adapters that
        // initListener and loadContacts use.
        setContentView(R.layout.activity_select_contacts);
        setSlideBack();
        ButterKnife.bind(this);
        initView();
        initListener();
        loadContacts();
    }

    //获取所有的联系人
    private void loadContacts() {
        // On success with a non-empty list the data goes to contactsAdapter; an empty list only
        // dismisses loading. Failure shows an error view whose tap calls loadContacts again.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(UserApi.class).getContacts().enqueue(new ApiCallback<BaseEntity<List<SelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectContactsEntity.ContactsEntity>> entity) {
                try {
                    if (entity != null) {
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            contactsAdapter.setContacts(entity.getData());
                            // Refreshes the strip right after the data is set, so it shows
                            // whatever selection contactsAdapter holds then.
                            bottonAdapter.setNewData(contactsAdapter.getSelectedContacts());
                        }
                        mLoadingView.dismissLoadingView();
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadContacts();
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadContacts();
                            }
                        });
                    }
                }


            }

            // Left empty, so this screen takes no action of its own here.
            @Override
            public void onOtherRet(BaseEntity<List<SelectContactsEntity.ContactsEntity>> entity, int errorCode) {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> call, Throwable t, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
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
        // Routes back through finish so the close event, listener reset and exit animation all
        // apply.
        finish();
    }

    @Override
    public void finish() {
        // Posted on every close, including the one after submitSelection.
        MyApplication.getBus().post(new SelectContactsCloseEvent());
        // Clearing the static listener means a later launch without navToActivityFromForum posts
        // an event instead of calling an old listener.
        dataListener = null;
        super.finish();
        // Applied after super.finish to slide the screen out at the top, matching the
        // slide_in_bottom entry in navToActivityFromForum.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    //显示键盘
    private void showSoftInput() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard, so it appears when it is hidden.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  //显示软键盘
    }

    //隐藏键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the window is not already set to hidden and a view has
        // focus, because hideSoftInputFromWindow needs that view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    //点击事件
    @OnClick({R.id.btn_back, R.id.cancel, R.id.iv_expand, R.id.ll_search, R.id.tv_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete: //完成
                submitSelection(contactsAdapter.getSelectedContacts());
                break;
            case R.id.iv_expand: //展开已选 底部
                // The dialog opens only with at least one pick; otherwise a toast is shown.
                if ((contactsAdapter.getSelectedContacts().size() > 0)) {
                    if (selectDialog == null) {
                        // The dialog's callback submits the list the dialog hands back, not the
                        // adapter's selection.
                        selectDialog = new SelectContactsDialog(this, new SelectContactsDialog.OnContactsSelectedListener() {
                            @Override
                            public void onSelected(List<ContactsDetailEntity> list) {
                                submitSelection(list);
                            }
                        });
                    }
                    // Each open reloads the dialog with the current selection.
                    selectDialog.showContacts(contactsAdapter.getSelectedContacts()); //弹出dialog
                } else {
                    Toast.makeText(this, "未选择数据哦", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.cancel://取消
                // Cancel and a tap on the overlay background both hide the keyboard and the
                // overlay; the typed text and the results stay.
                mLoadingView.dismissLoadingView();
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.ll_search://关闭搜索界面
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initView() {

        setSupportActionBar(toolbar);
        // The title is hidden and the insets are zeroed so the toolbar's own content spans its
        // full width.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        ilvContent.setFastScrollEnabled(true); //快速滑动状态
        contactsAdapter = new ContactsAdapter(mContext);
        ilvContent.setAdapter(contactsAdapter);

        searchAdapter = new ContactsSearchAdapter(false);
        // Inflated without a parent and added below the search results as a footer.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_contacts_footer, null, false);
        inflate.setOnClickListener(new View.OnClickListener() { //点击底部跳转SelectNetContactsActivity
            @Override
            public void onClick(View v) {
                // Passes the current keyword and this screen's "tag" and "cursor_index" extras,
                // with -1 as the index default.
                SelectNetContactsActivity.navToActivity(mContext, searchText, getIntent().getStringExtra("tag"), getIntent().getIntExtra("cursor_index", -1));
                // Registered on each footer tap, after the other screen is started, for the pick
                // it returns.
                SelectNetContactsActivity.setNetSelectResultListener(new SelectNetContactsActivity.NetSelectResultListener() {
                    @Override
                    public void onContactSelected(ContactsDetailEntity item) {
                        // Enforces the cap: with 9 picked, one more is accepted and the counter
                        // shows 10/10; at 10 a toast is shown and nothing is added.
                        if (contactsAdapter.getSelectedContacts().size() < 10) {
                            // Marks the first full-list entry with the same user_id as chosen;
                            // this runs before the duplicate check below.
                            for (AllContactsEntity data : contactsAdapter.getAllContacts()) {
                                if (data.getContactsDetailEntity() != null && data.getContactsDetailEntity().getUser_id() == item.getUser_id()) {
                                    data.getContactsDetailEntity().setChoose(true);
                                    break;
                                }
                            }
                            // Relies on ContactsDetailEntity equality; a duplicate only shows a
                            // toast, and a new pick goes into both the selection and the strip.
                            if (contactsAdapter.getSelectedContacts().contains(item)) {
                                Toast.makeText(mContext, "已经被选中了哦", Toast.LENGTH_SHORT).show();
                            } else {
                                contactsAdapter.getSelectedContacts().add(item);
                                bottonAdapter.addData(item);
                            }

                        } else {
                            Toast.makeText(mContext, "一次最多只能选择10个哦", Toast.LENGTH_SHORT).show();
                        }
                        mLoadingView.dismissLoadingView();
                        hideKeyboard();
                        llSearch.setVisibility(View.GONE);
                        // The counter and the overlay are updated whichever branch ran.
                        completeTv.setText("完成(" + contactsAdapter.getSelectedContacts().size() + "/10)");
                    }
                });
            }
        });
        searchAdapter.addFooterView(inflate);
        recyclerView.setAdapter(searchAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //初始化底部
        bottonAdapter = new ContactsSelectBottonAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bottomRv.setLayoutManager(linearLayoutManager);
        bottomRv.setAdapter(bottonAdapter);
        // Before contacts load, the counter counts the ids saved by the last submitSelection;
        // later updates count the adapter's selection.
        String sizeText = "完成(" + BaseSettingUtils.integerList.size() + "/10)";
        completeTv.setText(sizeText);
    }

    private void initListener() {
        contactsAdapter.setContactSelectListener(new ContactsAdapter.OnContactSelectedListener() {
            @Override
            public void onContactSelected(ContactsDetailEntity data) { //选择联系人
                hideKeyboard();
                // Keeps the counter in step with the adapter after each pick or removal in the
                // main list.
                String sizeText = "完成(" + contactsAdapter.getSelectedContacts().size() + "/10)";
                completeTv.setText(sizeText);
                bottonAdapter.setNewData(contactsAdapter.getSelectedContacts());
                // Scrolls to the last item so the newest pick is visible.
                bottomRv.scrollToPosition(bottonAdapter.getItemCount() - 1);
            }
        });
        contactsAdapter.setSearchClickListener(new ContactsAdapter.OnSearchClickListener() { //显示搜索界面
            @Override
            public void onSearchClick() {
                try {
                    // Refreshes the snapshot that filterContacts searches.
                    allContacts.clear();
                    if (contactsAdapter.getAllContacts() != null && contactsAdapter.getAllContacts().size() >= 0) {
                        allContacts.addAll(contactsAdapter.getAllContacts());
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    showSoftInput();
                    etSearchContent.requestFocus();
                    //将已经选中的联系人，更新选中效果
                    searchAdapter.setSelectedContacts(contactsAdapter.getSelectedContacts());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    searchText = s.toString(); //获取搜索关键词
                    // Empty text empties and hides the results list; any other text re-filters and
                    // shows it.
                    if (StringUtils.isEmpty(searchText)) {
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        filterContacts(searchText); //过滤本地通讯录
                        searchAdapter.setNewData(searchResults); //设置搜索数据
                        recyclerView.setVisibility(View.VISIBLE);
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        searchAdapter.setListener(new ContactsSearchAdapter.ContactsSelectListener() { //选择联系人
            @Override
            public void onSelect(ContactsDetailEntity item) {
                mLoadingView.dismissLoadingView();
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                // Refreshes the main list, the counter and the strip from contactsAdapter's
                // selection after a pick made in search.
                contactsAdapter.notifyDataSetChanged();
                String sizeText = "完成(" + contactsAdapter.getSelectedContacts().size() + "/10)";
                completeTv.setText(sizeText);
                bottonAdapter.setNewData(contactsAdapter.getSelectedContacts());
                bottomRv.scrollToPosition(bottonAdapter.getItemCount() - 1);
            }
        });

    }

    //筛选联系人，名字匹配
    public final void filterContacts(String query) {
        // Only entries with an empty letter are matched, and it is a case-sensitive substring
        // match: "an" matches "Zhang an" but not "AN".
        searchResults.clear();
        for (AllContactsEntity item : allContacts) {
            if (StringUtils.isEmpty(item.getLetter())) {
                //根据搜索的文字匹配名称
                String name = item.getContactsDetailEntity().getNickname();
                if (name.contains(query)) {
                    searchResults.add(item.getContactsDetailEntity());
                }
            }
        }
    }

    //提交更改数据
    public final void submitSelection(List<ContactsDetailEntity> list) {
        // collectSelectedUserIds reads the previous integerList before it is replaced here, so
        // this order must stay.
        BaseSettingUtils.integerList = collectSelectedUserIds(list);
        // A listener from navToActivityFromForum takes the result; otherwise the result goes out
        // on the bus.
        if (dataListener != null) {
            dataListener.getData(list);
            dataListener = null;
            finish();
        } else {
            SelectContactsEvent event = new SelectContactsEvent ();
            // The event carries back the launch extras so the receiver can tell which request and
            // cursor position it answers.
            event.setTag(getIntent().getStringExtra("tag"));
            event.setCursorIndex(getIntent().getIntExtra("cursor_index", -1));
            event.setList(list);
            MyApplication.getBus().post(event);
            finish();
        }
    }

    //收集选中用户的id，并记录原先已选、本次被移除的用户
    public final List<Integer> collectSelectedUserIds(List<ContactsDetailEntity> list) {
        // Returns the ids in list order, then builds an "@" ImageItem for each earlier id that was
        // dropped and stores them in cachedItems. Earlier ids [3,5,8] and a new list [5,9] return
        // [5,9] and cache items for 3 and 8. If integerList is null, cachedItems is left
        // unchanged.
        List<Integer> ids = new ArrayList<>();
        for (ContactsDetailEntity data : list) {
            ids.add(data.getUser_id());
        }
        if (BaseSettingUtils.integerList != null) {
            List<ImageItem> items = new ArrayList<>();
            for (Integer userId : BaseSettingUtils.integerList) {
                if (!ids.contains(userId)) {
                    ImageItem item = new ImageItem();
                    item.symbol = "@";
                    // The nickname comes from the adapter's map of user ids to names.
                    item.nickname = contactsAdapter.getSelectedIdNames().get(userId);
                    item.userId = userId;
                    items.add(item);
                }
            }
            BaseSettingUtils.cachedItems = items;
        }
        return ids;
    }

    //从论坛模块跳转过来的
    public static void navToActivityFromForum(Context context, GetDataListener<List<ContactsDetailEntity>> listener) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        // Set before startActivity so the new instance finds it when it submits.
        dataListener = listener;
        context.startActivity(intent);
        // Runs the bottom slide-in on whichever activity is on top of the stack.
        if (ActivityStackUtils.getTopActivity() != null) {
            ActivityStackUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

}
