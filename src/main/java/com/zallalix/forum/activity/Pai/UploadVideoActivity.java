/*
 * Lists the signed-in user's pending video publishes and shows their compress and upload progress
 * as a bound upload service reports it. init turns matching database rows into
 * VideoUploadStateEntity items for the adapter. It then binds the service, whose connection
 * callback registers this activity as the listener. Progress callbacks are moved onto the main
 * thread and update the adapter by publish id, and the screen closes once the last listed video
 * finishes uploading. The publish result callbacks are left empty.
 */
package com.zallalix.forum.activity.Pai;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.Pai_PublishEntityDao;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.adapter.UploadVideoAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.service.UpLoadService;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.cyrofen.base.entity.video.VideoUploadStateEntity;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.utilslibrary.video.VideoUtils;

import database.DaoSessionManager;
import user.UserManager;
import com.miterix.utilslibrary.LogUtils;
import lib.common.util.file.FileSizeUtils;
import com.cyrofen.base.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity implements UpLoadService.UploadListener, View.OnClickListener {
    @BindView(R.id.btn_finish)
    public RelativeLayout btnFinish;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in initView. It must exist before getData runs and before any service callback
     * arrives, since all of them call into it.
     */
    private UploadVideoAdapter adapter;
    /**
     * Row list handed to the adapter; getData creates it on first use and appends to it.
     */
    private List<VideoUploadStateEntity> uploadStates;
    /**
     * Set only once the service connects; null until then.
     */
    private UpLoadService.LocalBinder uploadBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            uploadBinder = (UpLoadService.LocalBinder) service;
            // Registration happens here because the service object can only be reached through the
            // binder after the connection is made.
            uploadBinder.getService().setUploadListener(UploadVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void getData() {
        // Keeps only rows for the current uid, highest id first, so the newest publishes appear at
        // the top.
        List<Pai_PublishEntity> pai_publishEntityList = DaoSessionManager.getInstance().getPaiPublishQuery().where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).orderDesc(Pai_PublishEntityDao.Properties.Id).list();
        LogUtils.log("pai_publishList size====>" + pai_publishEntityList.size());
        if (uploadStates == null) {
            uploadStates = new ArrayList<>();
        }
        if (pai_publishEntityList != null) {
            for (Pai_PublishEntity publishEntity : pai_publishEntityList) {
                // only video publishes in state 1 or 2 whose file is still there
                if (publishEntity.getVideo() != null && (publishEntity.getState() == 1 || publishEntity.getState() == 2) && FileUtils.exists(publishEntity.getPublishVideoEntity().getUrl())) {
                    int duration = VideoUtils.getVideoDuration(publishEntity.getPublishVideoEntity().getUrl());
                    VideoUploadStateEntity videoUploadStateEntity = new VideoUploadStateEntity();
                    // Rows are keyed by the database id; the adapter's update methods below look
                    // rows up by the id each callback supplies.
                    videoUploadStateEntity.setId(publishEntity.getId());
                    videoUploadStateEntity.setPath(publishEntity.getPublishVideoEntity().getUrl());
                    // Both progress values start at 0 and are filled in later by the service
                    // callbacks.
                    videoUploadStateEntity.setCompressProgress(0);
                    videoUploadStateEntity.setUploadProgress(0);
                    videoUploadStateEntity.setState(publishEntity.getState());
                    // The duration goes through its string form to become a long, then is
                    // formatted as mm:ss for display.
                    videoUploadStateEntity.setDuration(app.util.date.DateUtils.formatTime(Long.valueOf(duration + ""), "mm:ss"));
                    videoUploadStateEntity.setFileSize(FileSizeUtils.getFormattedSize(publishEntity.getPublishVideoEntity().getUrl(), 2));
                    uploadStates.add(videoUploadStateEntity);
                }
            }
        }
        // Called even when no row matched, which gives the adapter an empty list.
        adapter.setData(uploadStates);
    }

    private void initView() {
        adapter = new UploadVideoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnFinish.setOnClickListener(this);
    }

    private void bindUploadService() {
        Intent intent = new Intent(this, UpLoadService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, so binding alone is
        // enough to get progress reports.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        // View binding must follow setContentView. initView must run before getData, because
        // getData calls adapter.setData.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        getData();
        // Bound last, so callbacks that use the adapter can only begin after it and its rows
        // exist.
        bindUploadService();
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finish) {
            finish();
        }
    }

    @Override
    public void onDataReturn(ModuleDataEntity.DataEntity topicEntity) {

    }

    @Override
    public void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity dataEntity) {

    }

    @Override
    public void onPublishFailure() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in init; once unbound, a service held only by this
        // binding can stop.
        unbindService(serviceConnection);
    }

    @Override
    public void onVideoCompressFinish(final long id) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it there. This keeps adapter and view changes on the main thread, and every callback
        // below does the same.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("id===>" + id + "  onVideoCompressFinish");
            }
        });
    }

    @Override
    public void onVideoCompressProgress(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("id===>" + id + "compress progress====>" + progress);
                adapter.updateCompressProgress(id, progress);
            }
        });
    }

    @Override
    public void onVideoCompressStart(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("id===>" + id + "  onVideoCompressStart");
                // The start of compression marks the row as waiting.
                adapter.markAsWaiting(id);
            }
        });
    }

    @Override
    public void onVideoUploadFinish(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("id===>" + id + "  onVideoUploadFinish");
                adapter.removeVideo(id);
                // With two listed videos, the second finish empties the adapter, its size becomes
                // 0 and the screen closes.
                if (adapter.getVideos().size() <= 0) {
                    UploadVideoActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onVideoUploadProgress(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateUploadProgress(id, progress);
                LogUtils.log("id===>" + id + "  onVideoUploadProgress===>" + progress);
            }
        });
    }

    @Override
    public void onVideoUploadStart(final long id, final double v) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The value given at upload start is passed to the adapter as that row's file
                // size.
                adapter.updateFileSize(id, v);
                LogUtils.log("id===>" + id + "  onVideoUploadStart");
            }
        });
    }
}
