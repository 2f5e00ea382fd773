package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 发现接口
 */
public interface DiscoverApi {
    /**
     * 站点发现接口
     */
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSiteDiscover();

    /**
     * 发现点击记录接口
     *
     * @param id
     * @param action
     */
    @GET("log/discover")
    Call<BaseEntity> logDiscover(@Query("id") int id, @Query("action") int action);
}
