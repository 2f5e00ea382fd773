/*
 * Declares the init/ endpoints fetched around startup: login and about-page settings, offline H5
 * package config and list, and the app start index, the last as an Observable.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.zallalix.forum.entity.init.OfflineH5ListEntity;
import com.zallalix.forum.entity.init.OfflinePackEntity;
import com.zallalix.forum.entity.my.AboutUsEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;

public interface InitApi {

    /**
     * Login-page settings come back parsed into FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInfo();

    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> getAboutUs();

    /**
     * 获取离线包配置
     */
    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> getOfflinePack();

    /**
     * 获取所有离线
     */
    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> getOfflineH5List();

    /**
     * app启动接口
     */
    @GET("init/index")
    Observable<BaseEntity<InitIndexEntity>> getInitIndex();
}
