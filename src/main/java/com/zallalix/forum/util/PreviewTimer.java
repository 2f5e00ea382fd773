/*
 * A singleton that counts how many seconds one item is viewed and stores the result as a
 * PreviewEntity. start resets the counter, fills a new entity and posts a ticker that reposts
 * itself every 1000 ms on the main handler. stop removes the ticker, copies the count into
 * duration and saves the entity if a user is logged in. upload sends every stored preview as JSON
 * and clears the store only on success. Only one entity is tracked at a time, so start must come
 * before stop.
 */
package com.zallalix.forum.util;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.utilslibrary.LogUtil;
import com.miterix.utilslibrary.MainHandler;

import java.util.Date;
import java.util.List;

import user.UserManager;
import app.api.ForumApi;
import callback.ApiCallback;
import app.data.DataStore;
import network.ApiClient;
import retrofit2.Call;

/**
 * @Description: 浏览时长计时，并上传浏览记录
 */
public class PreviewTimer {
    public Runnable ticker;
    public int elapsedSeconds = 0;//经过的秒数
    public static PreviewTimer instance;
    public PreviewEntity entity;

    /**
     * The lazy creation is synchronized, but the fields are public and have no guard.
     */
    public static synchronized PreviewTimer getInstance() {
        if (instance == null) {
            instance = new PreviewTimer();
        }
        return instance;
    }

    public void start(int source, int source_id,int fid) {
        elapsedSeconds = 0;
        entity = new PreviewEntity();
        // The timestamp is in seconds: 1700000000123 ms becomes 1700000000.
        entity.timeline = new Date().getTime() / 1000;
        entity.fid = fid;
        entity.source = source;
        entity.source_id = source_id;
        entity.uid = UserManager.getInstance().getUid();
        ticker = new Runnable() {
            @Override
            public void run() {
                elapsedSeconds++;
                // Each tick posts itself again, so counting is whole seconds only. Stopping after
                // 2.9 s records 2.
                MainHandler.getInstance().postDelayed(ticker, 1000);
            }
        };

        MainHandler.getInstance().postDelayed(ticker, 1000);
    }

    public void stop() {
        if(ticker!=null){
            MainHandler.getInstance().removeCallbacks(ticker);
        }
        if (entity != null) {
            entity.duration = elapsedSeconds;
        }

        //保存浏览记录
        if (UserManager.getInstance().isLogin()) {
            // Logged-out sessions are timed but never stored.
            DataStore.updatePreview(entity);
        }
    }

    public void upload() {
        List<PreviewEntity> previews = DataStore.listPreviews();
        if (previews.size() > 0) {
            if (UserManager.getInstance().isLogin()) {
                // The whole stored list is sent as one JSON array.
                String jsonString = JSON.toJSONString(previews);
                ApiClient.getInstance().create(ForumApi.class).getViewCounts(jsonString).enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // The store is cleared only on success. After a failure the records stay
                        // for the next upload.
                        DataStore.clearPreviews();
                        LogUtil.d("上传返回数据"+data.getData());
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable e, int requestId) {

                    }
                });
            }
        }
    }
}
