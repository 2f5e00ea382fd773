/*
 * Shows a paged list of group notices in a RecyclerView and acts on taps according to each
 * notice's type. init binds the views, sets up the adapter and scroll listener through initView,
 * then loads page 1 with loadGroupInform. Reaching the end of the list while scrolling is idle
 * increments page and loads again. The isLoading and hasMore flags are shared by the scroll
 * listener and the request callbacks to decide whether another request may start. A type-1 notice
 * opens a review screen for request code 1001, and onActivityResult writes that screen's reply
 * back into the matching adapter item; type 2 goes through checkCanAddGroup, and type 3 opens the
 * group chat.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import network.ApiClient;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.GroupInformAdapter;
import com.zallalix.forum.entity.chat.GroupInformData;
import com.zallalix.forum.entity.chat.GroupInformEntity;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.CanAddGroupEntity;
import com.cyrofen.base.util.GroupUtils;
import callback.ApiCallback;
import retrofit2.Call;

import java.util.List;

/**
 * Lists group notices such as join requests, invitations and group entries, loaded one page at a
 * time from ChatGroupApi with page starting at 1.
 */
public class GroupInformActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    public GroupInformAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TripleTextDialog statusView;
    /**
     * The next page number to request; it starts at 1, a value of 1 makes the response replace the
     * adapter's data, and any higher value makes it append.
     */
    public int page = 1;
    /**
     * True while a notice request is in flight; every callback except onAfter resets it, so a
     * second scroll-triggered request cannot start meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Cleared once a page comes back short or empty; after that, scrolling never requests another
     * page.
     */
    private boolean hasMore = true;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_inform);
        setSlideBack();
        // Binding must happen before initView, which uses the bound rv_content and btn_back.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        // The loading view is shown only for the first load; later pages load behind the list
        // without it.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        loadGroupInform();
    }

    /**
     * Fetches the notice page held in page and routes the result into the adapter; failures show a
     * retry on the loading view.
     */
    private void loadGroupInform() {
        isLoading = true;
        ChatGroupApi api = ApiClient.getInstance().create(ChatGroupApi.class);
        api.getGroupNotice(
                page
        ).enqueue(new ApiCallback<BaseEntity<GroupInformEntity.DataEntity>>(){

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GroupInformEntity.DataEntity>> call, Throwable t, int errorCode) {
                isLoading = false;
                if (mLoadingView != null){
                    mLoadingView.showFailed(errorCode);
                    // Retrying re-requests the same page number, because page is not changed on
                    // failure.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mLoadingView != null){
                                mLoadingView.showLoading();
                            }
                            loadGroupInform();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupInformEntity.DataEntity> o, int ret) {
                isLoading = false;
                if (mLoadingView != null){
                    mLoadingView.showFailed(o.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadGroupInform();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<GroupInformEntity.DataEntity> o) {
                isLoading = false;
                try {
                    if (mLoadingView != null){
                    mLoadingView.dismissLoadingView();
                    }
                    // A missing data object or list shows the empty state; an empty list only
                    // stops paging and leaves the items already loaded in place.
                    if (o.getData() != null && o.getData().getList() != null){
                        int list_size = o.getData().getList().size();
                        if (list_size > 0){
                            if (page == 1){
                                adapter.setData(o.getData().getList());
                            }else {
                                adapter.addData(o.getData().getList());
                            }
                            // Ten items is taken as a full page, so for example a page of 7 items
                            // marks it as the last page and turns off the adapter's "more" state.
                            if (list_size < 10){
                                adapter.setHasMore(false);
                                hasMore = false;
                            }
                        }else {
                            adapter.setHasMore(false);
                            hasMore = false;
                        }
                    }else {
                        mLoadingView.showEmpty("");
                    }
                }catch (Exception e){

                }

            }
        });
    }

    private void initView() {
        adapter = new GroupInformAdapter(this);
        // The third argument reverses the layout, so position 0 is drawn at the bottom and the
        // highest position sits at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int itemCount = adapter.getItemCount();
                // The end of the list is detected when the last visible position is itemCount - 1;
                // for example, with 10 items, lastVisiblePosition 9 triggers the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == itemCount
                        && !isLoading && hasMore) {
                    // An idle stop on the last item requests the next page only when no request
                    // is pending and more pages remain.
                    page++;
                    loadGroupInform();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that onScrollStateChanged can compare it with the
                // item count once scrolling stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        adapter.setOnItemClickListener(new GroupInformAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GroupInformData data) {
                // Notice types other than 1, 2 and 3 are ignored on tap.
                switch (data.getType()){
                    case 1:
                        //点击同意加群申请
                        Intent checkGroup = new Intent(mContext, AddGroupCheckActivity.class);
                        checkGroup.putExtra("APPLY_ID",data.getApply_id());
                        // Request code 1001 is matched in onActivityResult to update this notice's
                        // label once the review screen returns.
                        startActivityForResult(checkGroup, 1001);
                        break;
                    case 2:
                        //点击加入群聊
                        checkCanAddGroup(data.getGid());
                        break;
                    case 3:
                        //点击进入群聊聊天
                        try {
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            // chatType 2, together with the group's IM id passed as uid, opens the
                            // chat screen as a group conversation.
                            intent.putExtra("chatType", 2);
                            intent.putExtra("uid", data.getGroup().getIm_group_id());
                            intent.putExtra("nickname",data.getGroup().getName());
                            intent.putExtra("headimagename",data.getGroup().getCover());
                            startActivity(intent);
                        }catch (Exception e){}
                        break;
                }

            }
        });
    }

    /**
     * Asks the server whether the user can join groupId and picks the next step: a notice if
     * already a member, a direct join when no verification is needed, or the application screen
     * otherwise.
     */
    public final void checkCanAddGroup(final int groupId) {
        ChatApi api = ApiClient.getInstance().create(ChatApi.class);
        api.canAddGroup(
                groupId
        ).enqueue(new ApiCallback<BaseEntity<CanAddGroupEntity.DataEntity>>(){

            @Override
            public void onAfter() {

            }

            // A network failure here produces no feedback to the user.
            @Override
            public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> o, int ret) {
                Toast.makeText(mContext, o.getText(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> o) {
                try {
                    if (o.getData() != null){
                        // An in value of 1 means the user is already a member, so a toast is shown
                        // instead of starting a join.
                        if (o.getData().getIn() == 1){
                            Toast.makeText(mContext, "您已经在此群中", Toast.LENGTH_LONG).show();
                        }else {
                            // A need_verify value of 0 means the group accepts members directly; a
                            // successful join closes this screen.
                            if (o.getData().getNeed_verify() == 0){
                                GroupUtils.applyAddGroup(mContext, groupId, new GroupUtils.AddGroupListener() {
                                    @Override
                                    public void addGroupSuccess() {
                                        finish();
                                    }
                                });
                            }else {
                                //申请加群
                                Intent add_group = new Intent(mContext, ApplyAddGroupActivity.class);
                                // The server's text is forwarded as the tip shown on the
                                // application screen, alongside the group id.
                                add_group.putExtra("add_tips",o.getData().getText());
                                add_group.putExtra("add_gid",groupId);
                                startActivity(add_group);
                            }
                        }
                    }
                }catch (Exception e){

                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001){
            if (data != null) {
                // Both extras default to 0 when absent; a status other than 1 or 2 leaves the
                // label text unchanged but still sets its colour.
                int apply_id = data.getIntExtra("APPLY_ID",0);
                int status =  data.getIntExtra("STATUS",0);
                List<GroupInformData> dataList = adapter.getData();
                int use_position = 0;
                if (dataList != null){
                    for (int i=0;i<dataList.size();i++){
                        GroupInformData dataEntity = dataList.get(i);
                        // Only the first item whose apply id matches is updated.
                        if (dataEntity.getApply_id() == apply_id){
                            use_position = i;
                            if (status == 1){
                                dataEntity.setBottom("已通过");
                            }else if (status == 2){
                                dataEntity.setBottom("已拒绝");
                            }
                            dataEntity.setBottom_color("#222222");
                            break;
                        }
                    }
                    adapter.notifyItemChanged(use_position);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
