/*
 * Requests full paths for stored media keys through the QiNiuApi service and delivers the server's
 * reply to the caller's callback.
 */
package app.api;

import network.ApiClient;

import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.List;

import api.QiNiuApi;
import callback.ApiCallback;

public class MediaPathLoader {

    /**
     * The type, video flag and key list are packed into one map; enqueue hands the call off, so
     * the result reaches the caller only through the callback.
     */
    public void loadMediaPaths(int type, int isVideo, List<QiNiuMediaInfoEntity> list,
                               ApiCallback<BaseEntity<PrivateUrlsEntity>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("is_video", isVideo);
        map.put("keys", list);
        ApiClient.getInstance().create(QiNiuApi.class).getQiNiuFullPath(map).enqueue(callback);
    }
}
