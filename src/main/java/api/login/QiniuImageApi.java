package api.login;

import com.zallalix.forum.entity.QiNiuImageInfo;

import retrofit2.Call;
import xl.f_2;
import xl.y_2;

/**
 * @Description: 七牛Api
 */
public interface QiniuImageApi {
    /**
     * The whole URL is supplied per call, and the reply is parsed straight into QiNiuImageInfo
     * rather than BaseEntity.
     */
    @f_2
    Call<QiNiuImageInfo> getQiniuImageInfo(@y_2 String url);
}
