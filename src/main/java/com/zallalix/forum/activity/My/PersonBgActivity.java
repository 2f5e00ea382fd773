/*
 * Lets the user pick a profile cover background from a server-supplied list shown in a
 * three-column staggered grid. The last grid cell opens a single-image picker with crop, whose
 * result is sent through uploadBg; every other cell opens PersonBgChangeActivity with the tapped
 * index and the whole list. The activity registers on the application bus in init and unregisters
 * in onDestroy, so onEvent can close it when an UpdateBgEvent asks for that. The loading view is
 * shown while the list or an upload request is pending, and a failed list load offers a retry.
 */
package com.zallalix.forum.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.adapter.PersonBgAdapter;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.BgEntity;
import com.cyrofen.base.entity.my.BgListEntity;
import com.cyrofen.base.entity.photo.FileEntity;

import app.entity.UpdateBgEvent;

import callback.ApiCallback;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class PersonBgActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in init, so these are null until then.
     */
    @BindView(R.id.tool_bar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    public PersonBgAdapter adapter;
    /**
     * Null until getData succeeds with a non-null list; this same object is handed to the preview
     * screen.
     */
    public List<BgListEntity.BgList> bgList;
    public int selectedIndex;
    public String coverUrl;
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before bind, because binding looks these views up in it.
        setContentView(R.layout.activity_person_bg);
        ButterKnife.bind(this);
        setSlideBack();
        // Must run before initView, which calls getSupportActionBar().
        setSupportActionBar(toolbar);
        // Registered before the request starts, so an event posted while this screen is open
        // reaches onEvent.
        MyApplication.getBus().register(this);
        initView();
        mLoadingView.showLoading(true);
        getData();
    }

    private void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0,0);
        adapter = new PersonBgAdapter(this);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new PersonBgAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // The final cell is the custom-upload entry: with getItemCount() of 13, position
                // 12 opens the picker and positions 0 to 11 open the preview.
                if (position==adapter.getItemCount()-1){
                    PictureSelector.obtain()
                            .setMode(0)
                            .setShowCameraEntry(true).setMaxNum(1).setCrop(true).setPosition(Position.USER)
                            .setDialogTip("设置个人主页封面")
                            .setCustomTag("设置个人主页封面")
                            .select(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> list) {
                                    // Only the first picked file is used, matching setMaxNum(1);
                                    // an empty or null result shows a toast instead.
                                    if (list!=null&&list.size()>0){
                                        FileEntity fileEntity = list.get(0);
                                        String key = fileEntity.getFileResponse().name;
                                        // The server gets only the key, while the full host plus
                                        // key URL is kept for the event posted after upload; host
                                        // "h/" with key "a.jpg" gives "h/a.jpg".
                                        coverUrl = fileEntity.getFileResponse().host + key;
                                        uploadBg(key);
                                    }else {
                                        Toast.makeText(mContext,"获取图片失败",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }else {
                    Intent intent=new Intent(mContext, PersonBgChangeActivity.class);
                    // The extra name matches PersonBgChangeActivity.SELECT_BG_INDEX, which reads
                    // this position as its starting page.
                    intent.putExtra("select_bg_index",position);
                    Bundle bundle =new Bundle();
                    // The cast only succeeds if the list object from the response is itself
                    // Serializable; the receiver reads it back under the same "allData" key inside
                    // the "data" bundle.
                    bundle.putSerializable("allData", (Serializable) bgList);
                    intent.putExtra("data",bundle);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view){
        int i = view.getId();
        if (i == R.id.rl_finish) {
            finish();
        }
    }

    /**
     * Fetches the background list; it is called from init and again from the retry listener on the
     * failed-state view.
     */
    private void getData(){
        ApiClient.getInstance().create(UserService.class).bgList().enqueue(new ApiCallback<BaseEntity<BgListEntity>>() {
            @Override
            public void onSuc(BaseEntity<BgListEntity> data) {
                // The adapter keeps its old contents when the response has no data or no list, yet
                // loading is still dismissed below.
                if(data.getData()!=null&&data.getData().getList()!=null){
                    bgList = data.getData().getList();
                    adapter.setBgList(bgList);
                }
                if (mLoadingView!=null&&mLoadingView.isShowing()){
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BgListEntity>> call, Throwable t, int id) {
                // Both failure paths show the same retry state, and each retry enqueues a new
                // request.
                mLoadingView.showFailed(true,id);//状态页显示
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<BgListEntity> ret, int id) {
                mLoadingView.showFailed(true,id);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    // 背景图更换后发出的事件，需要时结束本页面
    public void onEvent(UpdateBgEvent event){
        // Only events whose shouldFinish() is true close this screen.
        if (event.shouldFinish())
            finish();
    }
    /**
     * Takes the storage key of the uploaded image and asks the server to make it the cover.
     */
    public final void uploadBg(String url){
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(UserService.class).uploadBg(url).enqueue(new ApiCallback<BaseEntity<BgEntity>>() {
            @Override
            public void onSuc(BaseEntity<BgEntity> data) {
                // An is_check of 1 means the change waits for review; either way the event is
                // posted and the screen finishes.
                if (data.getData().getIs_check() == 1) {
                    Toast.makeText(mContext, "已提交修改背景图申请，请耐心等待管理员审核", Toast.LENGTH_LONG).show();
                }
                MyApplication.getBus().post(new UpdateBgEvent(0,PersonBgActivity.this.coverUrl,false));
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<BgEntity>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<BgEntity> ret, int id) {

            }

            @Override
            public void onAfter() {
                // The only place the loading view shown at the start of this method is dismissed.
                mLoadingView.dismissLoadingView();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Closes directly without calling super.onBackPressed().
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so a destroyed activity gets no further events.
        MyApplication.getBus().unregister(this);
    }
}
