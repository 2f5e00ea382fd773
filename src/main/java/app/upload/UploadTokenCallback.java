package app.upload;

import com.quadalio.qfim.entity.UploadTokenEntity;
import com.cyrofen.base.entity.BaseEntity;

/**
 * @description:  获取上传权限成功失败回调
 */

public interface UploadTokenCallback {
    /**
     * 发起请求成功
     */
    void onSuccess(BaseEntity<UploadTokenEntity.Data> result);

    /**
     * 发生错误
     *
     * @param error 错误信息
     */
    void onError(String error);
}
