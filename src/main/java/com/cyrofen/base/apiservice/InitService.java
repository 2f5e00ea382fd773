/*
 * Declares the startup configuration calls, none of which takes parameters. init/index returns an
 * RxJava Flowable, while the about, login, offline list and offline pack lookups return plain
 * Calls.
 */
package com.cyrofen.base.apiservice;

import io.reactivex.Flowable;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.zallalix.forum.entity.init.OfflineH5ListEntity;
import com.zallalix.forum.entity.init.OfflinePackEntity;
import com.zallalix.forum.entity.my.AboutUsEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;

import retrofit2.http.GET;

import retrofit2.Call;

public interface InitService {

    /**
     * Returns a Flowable rather than a Call, so it is consumed by subscribing instead of
     * enqueueing.
     */
    @GET("init/index")
    Flowable<BaseEntity<InitIndexEntity>> getInitIndex();


    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> initAbout();

    /**
     * Requests the init/login path and parses the result as a FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> initOffline();

    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> initOfflinePack();
}
