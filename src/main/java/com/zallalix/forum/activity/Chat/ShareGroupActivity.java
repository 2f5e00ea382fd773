/*
 * Shows the user's chat groups so they can pick one or more as share targets. init binds the
 * views, reads the intent extras in initView, builds the adapter, and then either shows the groups
 * cached in MyApplication or shows loading while getData fetches them. The adapter reports back
 * through handler: what 1 updates the count on the right title and what 100 opens the share dialog
 * for one chat. In multi-choose mode, tapping the right title returns the selected chats as the
 * activity result. A ShareChatEvent posted on the app bus closes the screen.
 */
package com.zallalix.forum.activity.Chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ShareGroupAdapter;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.entity.my.ChatRecentlysEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ChatShareUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

public class ShareGroupActivity extends BaseActivity {
    public static final String TAG = "GroupsActivity";

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView rightTitleView;
    public ShareGroupAdapter adapter;
    /**
     * The same list is given to the adapter, and the handler and the done click read its size, so
     * all three see the same selection.
     */
    public List<ChatRecentlyEntity> selectedChats = new ArrayList<>();
    public boolean isMultiChoose;
    /**
     * Read from the "entity" extra and handed to the adapter unchanged; it is null when the extra
     * is absent.
     */
    public ArrayList<String> selectedEntities;
    /**
     * Defaults to 0 when the "chooseNum" extra is missing, and is passed straight to the adapter.
     */
    public int chooseNum;
    public ShareEntity shareEntity;
    // 1: selection changed, 100: share to a single chat
    public Handler handler = new Handler() {
        // The no-argument Handler uses the Looper of the thread that creates the activity, so the
        // adapter's messages run on the UI thread and can update the views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    shareToChat((ChatRecentlyEntity) msg.obj);
                    break;
                case 1:
                    // With 3 chats selected the title shows the count in parentheses, "完成(3)", in
                    // the bright color; at 0 it drops the count and uses the pale color.
                    if (selectedChats.size() > 0) {
                        rightTitleView.setText("完成(" + selectedChats.size() + ")");
                        rightTitleView.setTextColor(getResources().getColor(R.color.color_15bfff));
                    } else {
                        rightTitleView.setText("完成");
                        rightTitleView.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    }
                    break;
            }
        }
    };

    /**
     * A null chat is ignored; otherwise it is wrapped in a one-element list, because
     * showShareDialog takes a list of targets.
     */
    private void shareToChat(ChatRecentlyEntity chatRecentlyEntity) {
        if (chatRecentlyEntity != null) {
            ArrayList<ChatRecentlyEntity> chatRecentlyEntities = new ArrayList<>();
            chatRecentlyEntities.add(chatRecentlyEntity);
            ChatShareUtil.showShareDialog(this, getSupportFragmentManager(), chatRecentlyEntities, shareEntity, false);
        }
    }

    /**
     * Needs bindViews to have run first, since it uses toolbar and rightTitleView. The extras are
     * read before the adapter is built because its constructor takes isMultiChoose,
     * selectedEntities and chooseNum.
     */
    private void initView() {
        setBaseBackToolbar(toolbar, "选择群组");
        if (getIntent() != null) {
            isMultiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            selectedEntities = getIntent().getStringArrayListExtra("entity");
            chooseNum = getIntent().getIntExtra("chooseNum", 0);
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }

        if (!isMultiChoose) {
            // Single-choose mode keeps the right title hidden; showGroupList shows it again only
            // in multi-choose mode.
            rightTitleView.setVisibility(View.GONE);
        }
        adapter = new ShareGroupAdapter(this, isMultiChoose, handler, selectedChats, selectedEntities, chooseNum);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while nothing is selected. Otherwise it puts the selection, wrapped
                // in a ChatRecentlysEntity, under "entity" on the launching intent and returns it
                // as RESULT_OK.
                if (selectedChats.size() > 0) {
                    setResult(Activity.RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(selectedChats)));
                    finish();
                }
            }
        });
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rightTitleView = (TextView) findViewById(R.id.tv_right_title);
    }

    public void back(View v) {
        finish();
    }

    /**
     * Fetches every group the user belongs to. A failure and a non-success reply both show the
     * failed state, and tapping it calls getData again, so retries can repeat without limit.
     */
    public void getData() {
        ApiClient.getInstance().create(ChatGroupApi.class)
                .getMyAllGroups().enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int errorType) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorType);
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
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> data) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // A null or empty list shows the empty-state message and is not cached, so the
                    // next init fetches again.
                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                        // Caching the list lets later launches take the fast path in init and skip
                        // the request.
                        MyApplication.setGroupEntityList(data.getData().getList());
                        showGroupList(data.getData().getList());
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.showEmpty("您尚未加入任何群");
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> responseBody, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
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
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_group);
        setSlideBack();
        // Registration is needed for onEvent to receive ShareChatEvent, and it is undone in
        // onDestroy.
        MyApplication.getBus().register(this);
        bindViews();
        initView();
        // Uses the application-wide cache when it holds at least one group; otherwise it shows
        // loading and fetches.
        if (MyApplication.getGroupEntityList() != null && MyApplication.getGroupEntityList().size() > 0) {
            showGroupList(MyApplication.getGroupEntityList());
        } else {
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
            getData();
        }
    }

    /**
     * Called from both the cached path and the network path, so the right title only becomes
     * visible once data is present.
     */
    public final void showGroupList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (isMultiChoose) {
            rightTitleView.setVisibility(View.VISIBLE);
        }
        adapter.setData(list);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any ShareChatEvent on the app bus closes this screen, whoever posted it.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }
}
