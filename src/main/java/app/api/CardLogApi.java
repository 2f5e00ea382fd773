package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.StatisticsEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 卡片日志Api
 */

public interface CardLogApi {
    /**
     * 上报主页列表展示内容日志
     * 
     * @param body 卡片展示内容
     * @return 返回结果
     */
    @POST("log/card-item")
    Call<BaseEntity<Void>> uploadCardItems(@Body List<StatisticsEntity> body);
}
