/*
 * Shows the user's collections under two tabs that swap an all-items fragment and a folders
 * fragment in one container, plus a button that opens a dialog for a new collection folder. init
 * sends logged-out users to the login screen and stops. Views are therefore bound and listeners
 * attached only for a logged-in user.
 */
package com.zallalix.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.fragment.CollectFolderFragment;
import com.zallalix.forum.activity.My.fragment.MyCollectFragment;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.wedgit.dialog.collect.NewCollectorFolderDialog;

import user.UserManager;

public class MyCollectionActivity extends BaseActivity {
    public static final String TAG = "MyCollectionActivity";
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    TextView collTitle;//标题
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_folder)
    TextView tvFolder;
    @BindView(R.id.tv_new_collect)
    TextView tvNewCollect;
    public MyCollectFragment myCollectFragment;
    public CollectFolderFragment collectFolderFragment;


    private void initView() {
        setContentView(R.layout.activity_personal_collection);

        myCollectFragment = new MyCollectFragment();
        loadRootFragment(R.id.fragment_container, myCollectFragment);

        setSlideBack();
        // Binding happens after setContentView, and every annotated field below is used only after
        // this line; before it those views are still null.
        ButterKnife.bind(this);

        collTitle.setText("我的收藏");
        rl_finish.setOnClickListener(new View.OnClickListener() {//完成
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(collTitle);
        tvAll.setOnClickListener(new View.OnClickListener() {//全部收藏
            @Override
            public void onClick(View v) {
                tvFolder.setTextColor(Color.parseColor("#222222"));
                tvAll.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, myCollectFragment);
            }
        });
        tvFolder.setOnClickListener(new View.OnClickListener() {//收藏夹
            @Override
            public void onClick(View v) {
                // The folder fragment is created on the first tap and reused afterwards, while the
                // all-items fragment exists from the start. Each tap recolours both labels so only
                // the chosen tab is highlighted.
                if (collectFolderFragment == null) {
                    collectFolderFragment = new CollectFolderFragment();
                }
                tvAll.setTextColor(Color.parseColor("#222222"));
                tvFolder.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, collectFolderFragment);
            }
        });
        tvNewCollect.setOnClickListener(new View.OnClickListener() {//新建收藏夹
            @Override
            public void onClick(View v) {
                new NewCollectorFolderDialog(getActivityContext(MyCollectionActivity.this)).show();
            }
        });
    }

    /**
     * Static accessor for the activity's context, used from the anonymous listener to build the
     * dialog.
     */
    public static Context getActivityContext(MyCollectionActivity activity){
        return activity.mContext;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Returning right after finish keeps initView from running, so no layout or fragment is
        // set up for a logged-out user.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        initView();
    }

    @Override
    public void onBackPressed() {
        // Back press finishes the activity directly rather than calling the superclass handler.
        finish();
    }
}
