/*
 * Shows a paged list of users that the server finds for a search keyword, and hands the user that
 * gets tapped back to whoever opened the screen. init binds the views and wires the
 * pull-to-refresh list so that every refresh or load-more calls getData. It then reads the keyword
 * from the intent and makes the first request. getData asks UserService.searchUserLister for the
 * list's current page and fills the loading view and the list from the reply. A tap goes to the
 * static NetSelectResultListener when one is set, or else to returnSelectedContact, which passes a
 * one-item list to SelectContactsActivity's static listener or posts a SelectContactsEvent on the
 * app bus, then closes both screens.
 */
package com.zallalix.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.ContactsSearchAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.my.SelectContactsEvent;
import com.cyrofen.base.retrofit.BaseListEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.utilslibrary.ActivityStackUtils;

import callback.ApiCallback;

import retrofit2.Call;

import java.util.ArrayList;

public class SelectNetContactsActivity extends BaseActivity {


    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * Search term sent with every page request; init overwrites it with the "keyword" extra before
     * the first request, so it is null if that extra is absent.
     */
    public String keyword = "";


    /**
     * Static, so it is shared by all instances and is not tied to one screen; it stays set until
     * setNetSelectResultListener replaces it.
     */
    public static NetSelectResultListener netSelectResultListener;

    @Override
    public void setAppTheme() {

    }

    /**
     * For a caller that wants the tapped contact directly; the activity finishes right after
     * calling it.
     */
    public interface NetSelectResultListener {
        void onContactSelected(ContactsDetailEntity entity);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_net_contacts);
        ButterKnife.bind(this);
        ContactsSearchAdapter adapter = new ContactsSearchAdapter(false);
        // The page and pageSize arguments are not used; getData reads the current page from
        // pullRecyclerView itself.
        pullRecyclerView.setAdapterWithListener(adapter, new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page, int pageSize) {
                getData();
            }
        });
        // The adapter reports taps through this public field, which is assigned before any data
        // has been loaded.
        adapter.listener = new ContactsSearchAdapter.ContactsSelectListener() {
            @Override
            public void onSelect(ContactsDetailEntity entity) {
                // Without a registered listener the contact goes back to the contacts picker
                if (getNetSelectResultListener() == null) {
                    returnSelectedContact(entity);
                } else {
                    netSelectResultListener.onContactSelected(entity);
                    // This branch closes only this screen, while returnSelectedContact also closes
                    // SelectContactsActivity.
                    finish();
                }

            }
        };
        // Page size the list uses for its paging; the request itself sends only the keyword and
        // the page number.
        pullRecyclerView.setmPageSize(10);
        keyword = getIntent().getStringExtra("keyword");
        // The full-screen loading view is shown for this first request, and onSuc dismisses it.
        mLoadingView.showLoading(true);
        getData();
    }

    /**
     * Requests the list's current page for keyword. Failures and non-success replies replace the
     * screen with a retry view only on page 1, so a failed later page leaves the rows already
     * shown. The retry click calls getData again through reloadData, asking for whatever page the
     * list then holds.
     */
    private void getData() {
        ApiClient.getInstance().create(UserService.class)
                .searchUserLister(keyword, pullRecyclerView.getmPage()).enqueue(new ApiCallback<BaseEntity<BaseListEntity<ContactsDetailEntity>>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>> call, Throwable t, int id) {
                        if (pullRecyclerView.getmPage() == 1) {
                            loadingViewForFail(SelectNetContactsActivity.this).showFailed(id);
                            loadingViewForFailClick(SelectNetContactsActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadData(SelectNetContactsActivity.this);
                                }
                            });
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<BaseListEntity<ContactsDetailEntity>> response, int id) {
                        if (pullRecyclerView.getmPage() == 1) {
                            loadingViewForOtherRet(SelectNetContactsActivity.this).showFailed(id);
                            loadingViewForOtherRetClick(SelectNetContactsActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadData(SelectNetContactsActivity.this);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<BaseListEntity<ContactsDetailEntity>> response) {
                        loadingViewForSuccess(SelectNetContactsActivity.this).dismissLoadingView();
                        pullRecyclerView.setData(response.getData().list);
                        // Only an empty first page, such as a keyword that matches no user, shows
                        // the empty-state view with its no-results text and the flag true.
                        if (pullRecyclerView.getmPage() == 1 && response.getData().list.size() == 0) {
                            loadingViewForEmpty(SelectNetContactsActivity.this).showEmpty("没有搜索结果", true);
                        }
                    }


                });
    }

    /**
     * Wraps the contact in a one-item list, because both receivers take a list. A set
     * SelectContactsActivity.dataListener takes priority and is cleared after one use, so a later
     * selection goes through the event instead. The event echoes the tag and cursor_index extras
     * from navToActivity, with -1 when cursor_index is missing. Both branches finish
     * SelectContactsActivity from the activity stack before finishing this screen.
     */
    public final void returnSelectedContact(ContactsDetailEntity entity) {
        ArrayList<ContactsDetailEntity> list = new ArrayList<>();
        list.add(entity);
        if (SelectContactsActivity.dataListener != null) {
            SelectContactsActivity.dataListener.getData(list);
            SelectContactsActivity.dataListener = null;
            ActivityStackUtils.finishActivity(SelectContactsActivity.class);
            finish();
        } else {
            SelectContactsEvent event = new SelectContactsEvent();
            event.setTag(getIntent().getStringExtra("tag"));
            event.setCursorIndex(getIntent().getIntExtra("cursor_index", -1));
            event.setList(list);
            MyApplication.getBus().post(event);
            ActivityStackUtils.finishActivity(SelectContactsActivity.class);
            finish();
        }
    }

    /**
     * Static helpers that the anonymous callbacks use to reach instance members; reloadData
     * re-requests the list's current page.
     */
    public static void reloadData(SelectNetContactsActivity activity) {
        activity.getData();
    }

    public static void returnContact(SelectNetContactsActivity activity, ContactsDetailEntity entity) {
        activity.returnSelectedContact(entity);
    }


    /**
     * All six loadingViewFor accessors return the same mLoadingView; they differ only in which
     * callback calls them.
     */
    public static LoadingView loadingViewForSuccess(SelectNetContactsActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForEmpty(SelectNetContactsActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForOtherRet(SelectNetContactsActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForOtherRetClick(SelectNetContactsActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForFail(SelectNetContactsActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForFailClick(SelectNetContactsActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Starts this screen; keyword drives the search, while tag and cursorIndex are only carried
     * back in the SelectContactsEvent built by returnSelectedContact.
     */
    public static void navToActivity(Context context, String keyword, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectNetContactsActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }

    public static NetSelectResultListener getNetSelectResultListener() {
        return netSelectResultListener;
    }

    /**
     * Set this before navigating here to receive the tapped contact directly; passing null
     * restores the return through SelectContactsActivity or the bus.
     */
    public static void setNetSelectResultListener(NetSelectResultListener netSelectResultListener) {
        SelectNetContactsActivity.netSelectResultListener = netSelectResultListener;
    }
}
