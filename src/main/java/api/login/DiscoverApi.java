/*
 * Declares a GET for the discover page's module data and a GET that logs an id and action to the
 * discover log, returning an untyped BaseEntity.
 */
package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverApi {
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverSite();

    @GET("log/discover")
    Call<BaseEntity> reportDiscoverLog(@Query("id") int id, @Query("action") int action);
}
