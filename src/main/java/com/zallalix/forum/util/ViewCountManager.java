/*
 * Measures how long one item is viewed and queues the result for upload. start stamps a
 * PreviewEntity and counts seconds with a runnable that reposts itself on the main handler. stop
 * freezes the count into the entity and stores it locally for logged-in users, and upload later
 * sends everything stored in one request. The singleton's fields are shared by these calls, so
 * each stop reports the most recent start.
 */
package com.zallalix.forum.util;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainHandler;

import java.util.Date;
import java.util.List;

import user.UserManager;
import network.ApiClient;
import callback.ApiCallback;
import app.data.DataStore;
import retrofit2.Call;

public class ViewCountManager {

    public static ViewCountManager instance;
    public int duration = 0;
    public PreviewEntity preview;
    public Runnable ticker;

    public static synchronized ViewCountManager getInstance() {
        if (instance == null) instance = new ViewCountManager();
        return instance;
    }

    public void start(int pid, int fsid, final int fid) {
        duration = 0;
        preview = new PreviewEntity();
        // Seconds since the epoch: milliseconds divided by 1000, so 12345678 ms becomes 12345.
        preview.timeline = new Date().getTime() / 1000;
        preview.fid = fid;
        preview.source = pid;
        preview.source_id = fsid;
        preview.uid = UserManager.getInstance().getUid();
        ticker = new Runnable() {
            @Override
            public void run() {
                // Runs every 1000 ms by posting itself again, so duration counts whole seconds:
                // stopping 3.5 s after start gives 3.
                duration += 1;
                MainHandler.getInstance().postDelayed(ticker, 1000);
            }
        };
        MainHandler.getInstance().postDelayed(ticker, 1000);
    }

    public void stop() {
        if (ticker != null) {
            MainHandler.getInstance().removeCallbacks(ticker);
        }
        if (preview != null) {
            preview.duration = duration;
        }
        // Nothing is stored while the user is logged out, though the entity's duration has already
        // been set in memory.
        if (UserManager.getInstance().isLogin()) {
            DataStore.updatePreview(preview);
        }
    }

    public void upload() {
        List<PreviewEntity> previews = DataStore.listPreviews();
        // All stored previews are sent as one JSON array. Local storage is cleared only after a
        // successful reply, so previews from a failed upload stay for the next call.
        if (previews.size() > 0 && UserManager.getInstance().isLogin()) {
            String json = JSON.toJSONString(previews);
            ApiClient.getInstance().create(ForumService.class).viewCounts(json).enqueue(new ApiCallback<BaseEntity<String>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {
                }

                @Override
                public void onOtherRet(BaseEntity<String> stringBaseEntity, int i) {
                }

                @Override
                public void onSuc(BaseEntity<String> stringBaseEntity) {

                    DataStore.clearPreviews();
                    LogUtils.d("上传返回数据" + stringBaseEntity.getData());
                }
            });
        }
    }
}
