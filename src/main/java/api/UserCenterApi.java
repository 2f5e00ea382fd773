/*
 * Fetches the user-centre screen with one GET, returning the shared ModuleDataEntity.DataEntity
 * module shape.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UserCenterApi {
    /**
     * 用户中心二级界面
     */
    @GET("user/center")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserCenter();
}
