package com.zallalix.forum.util;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.zallalix.forum.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the pictures a web page's reply asks for to Qiniu, one after another, and posts the
 * uploaded files (key, width, height) as a JsUploadEvent of state 1 under the page's callback name
 * and tag. A failed token or file goes to the callback's onError and nothing is posted.
 */
public class UploadUtils {

    public interface UploadCallback {
        void onSuccess();

        void onError(String msg);
    }

    public static void upload(int attachType, JsUploadOptions options, List<String> paths, String name, String tag, UploadCallback callback) {
        uploadFrom(paths, 0, new ArrayList<QiNiuMediaInfoEntity>(), name, tag, callback);
    }

    private static void uploadFrom(final List<String> paths, final int index, final List<QiNiuMediaInfoEntity> uploaded,
                                   final String name, final String tag, final UploadCallback callback) {
        if (index >= paths.size()) {
            callback.onSuccess();
            MyApplication.getBus().post(new JsUploadEvent(name, tag, JSON.toJSONString(uploaded), 1));
            return;
        }
        QiNiuUploader.INSTANCE.uploadImage(Position.SIDE, 0, 0, paths.get(index), 0, new QiNiuUploader.GetUrlListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(QiNiuMediaInfoEntity entity) {
                uploaded.add(entity);
                uploadFrom(paths, index + 1, uploaded, name, tag, callback);
            }

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }
        });
    }
}
