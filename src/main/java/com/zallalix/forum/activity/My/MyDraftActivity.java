/*
 * Shows the user's drafts in three pager tabs (waiting, uploading, failed), publishes a draft,
 * deletes a draft's stored rows and reacts to payment results. uploadForum stores the page data
 * and draft id in fields and posts the thread. It then either finishes the publish at once or
 * opens a payment screen; for a paid order, a matching bus event later leads to
 * publishForumSuccess, which reads those same fields. Bus registration in init is paired with
 * unregistering in onDestroy.
 */
package com.zallalix.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.adapter.MyDraftPagerAdapter;
import com.zallalix.forum.activity.My.fragment.PublishFailDraftFragment;
import com.zallalix.forum.activity.My.fragment.PublishUploadingFragment;
import com.zallalix.forum.activity.My.fragment.WaitForPublishDraftFragment;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.UpdateDraftEvent;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

import database.DaoSessionManager;

import app.data.DataStore;

import app.prinevo.PrineVoHolder;

import callback.ApiCallback;

import user.UserManager;

public class MyDraftActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;

    public static String TAG = "MyDraftActivity";
    public static final String TABINDEX = "tabIndex";

    public List<Fragment> fragments = new ArrayList<>();
    public MyDraftPagerAdapter pagerAdapter;
    public int currentTabIndex = 0;
    public PublishForumPageData publishData;
    public ForumPublishResultData publishResult;
    /**
     * -1 means no draft is attached; publishForumSuccess deletes a stored draft only when this
     * value differs from -1.
     */
    public Long draftId = -1l;

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // 等待草稿箱
        fragments.add(new WaitForPublishDraftFragment());
        // 发布中
        fragments.add(new PublishUploadingFragment());
        // 发布失败
        fragments.add(new PublishFailDraftFragment());
        // A limit of 3 keeps all three tab fragments alive across tab switches. The list order
        // matters, because publishForumSuccess reads index 0 as the waiting-drafts fragment.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // The starting tab comes from the tabIndex extra and defaults to the first tab when the
        // extra is absent.
        int currentindex = getIntent().getIntExtra(TABINDEX, 0);
        this.currentTabIndex = currentindex;
        view_page.setCurrentItem(currentTabIndex);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);

        setSlideBack();
        // A logged-out user is sent to login and the activity finishes before initView, so the
        // pager is never set up and the fragment list stays empty.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        initView();

    }


    /**
     * 删除一条草稿箱数据
     */
    public void deleteDateById(Long draftId) {
        // 先通过草稿id找到draft对象
        MyDraftEntity myDraftEntity = DataStore.findMyDraftById(draftId);
        // When the draft points at a publish record, that record is read before it is deleted so
        // its video id is still available. The video row, the publish row and the image path rows
        // keyed by the same pid are then removed. The draft row and the image rows keyed by the
        // draft's own id are removed afterwards, whether or not pid is set.
        if (myDraftEntity.getPid() != null) {
            // 如果pid不为空则根据pid删除发帖的临时表里的数据
            Pai_PublishEntity paiPublishDao = DaoSessionManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).unique();
            if (paiPublishDao != null) {
                //删除视频的草稿箱
                DaoSessionManager.getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(paiPublishDao.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            DaoSessionManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            // 清晰选择的图片数据

            DaoSessionManager.getImagePathDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();

        }
        // 清空数据库MyDraftEntity的数据
        DaoSessionManager.getMyDraftDao().delete(myDraftEntity);

        // 清除上传图片数据

        DaoSessionManager.getImageDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();

    }



    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /*周期*/
    @Override
    public void onResume() {
        super.onResume();
    }

    /*周期*/
    @Override
    public void onRestart() {
        super.onRestart();
    }

    public void onEvent(UpdateDraftEvent bean) {
    }

    /**
     * 发帖
     */
    public void uploadForum(final PublishForumPageData date, Long draftId) {
        // Kept in fields because publishForumSuccess reads them, whether it is reached directly
        // here or later through a payment event.
        publishData = date;
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The progress dialog is dismissed in onAfter; the two failure callbacks do nothing else.
        ApiClient.getInstance().create(ForumService.class).addForum(date).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> ret) {
                // Logs the publish with the user id, target id, item data as JSON and title. It
                // then stores the result so a later payment event can be matched by order id.
                PrineVoHolder.getProviderOrDefault().reportLogV2(UserUtils.getUserId(), String.valueOf(date.target_id), JSON.toJSONString(date.items_data), date.title, "4");
                publishResult = ret.getData();
                // A positive order id means payment is required: PayActivity gets the order id,
                // and publishing completes only when a matching successful PayResultEvent arrives.
                // Otherwise, for example with order_id 0, the publish is finished at once.
                if (ret.getData().order_id > 0) {
                    Intent intent = new Intent(getPublishContext(MyDraftActivity.this), PayActivity.class);
                    intent.putExtra("pay_info", ret.getData().order_id);
                    getPayContext(MyDraftActivity.this).startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int error_type) {

            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> paramResultBean, int error) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Static accessors for the activity context, used from the anonymous callback.
     */
    public static Context getPublishContext(MyDraftActivity activity){
        return activity.mContext;
    }
    public static Context getPayContext(MyDraftActivity activity){
        return activity.mContext;
    }



    /**
     * A null event, a payment that did not succeed (result code 9000) or one for another order than
     * this screen's publish is ignored; the paid publish is handled as a successful publish.
     */
    public void onEvent(PayResultEvent result) {
        if (result == null || result.getResultCode() != 9000 || publishResult == null || publishResult.order_id != result.getOrderId()) {
            return;
        } else {
            publishForumSuccess();
        }
    }

    /**
     * Static entry point that runs publishForumSuccess on the given activity.
     */
    public static void callPublishSuccess(MyDraftActivity activity) {
        activity.publishForumSuccess();
    }

    public final void publishForumSuccess() {

        // Closes the publishing editor if it is in the activity stack. It then brings the forum
        // board screen to the front, reusing an existing instance because of REORDER_TO_FRONT, and
        // passes the board id and name as strings.
        ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);

        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        intent.putExtra("fid", "" + publishData.target_fid);//需要打开的
        intent.putExtra("FNAME", "" + publishData.forum_name);//板块名称
        // publishResult is null only when publishForumSuccess runs without a prior successful
        // upload, for example through callPublishSuccess; target_id is then left as it was.
        if (publishResult != null) {
            publishData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
        //删除草稿
        if (draftId != -1) {
            DataStore.deleteMyDraftById(draftId);
        }
        // Refreshes the waiting-drafts list so the deleted draft disappears. The size check skips
        // this when initView never filled the fragment list.
        if (fragments.size() > 1) {
            WaitForPublishDraftFragment waitForPublishDraftFragment = (WaitForPublishDraftFragment) fragments.get(0);
            waitForPublishDraftFragment.refreshList();
        }

    }
}
