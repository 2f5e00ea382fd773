package com.cyrofen.base.apiservice;

import rx.FlowableSource;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.init.OfflineH5ListEntity;
import com.cyrofen.base.entity.init.OfflinePackEntity;
import com.cyrofen.base.entity.my.AboutUsEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;

import http.GET;

import retrofit2.Call;

/**
 * Startup and static configuration requests, none of which take arguments.
 */
public interface InitService {

    /**
     * Returns a FlowableSource rather than a Call, so it is consumed by subscribing instead of
     * enqueueing.
     */
    @GET("init/index")
    FlowableSource<BaseEntity<InitIndexEntity>> getInitIndex();


    /**
     * Uses the plain Call style, unlike getInitIndex.
     */
    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> initAbout();

    /**
     * The path is init/login but the result is mapped to FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    /**
     * Fetches the offline H5 list; the pack data comes from the separate off-line-pack call.
     */
    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> initOffline();

    /**
     * Pairs with initOffline.
     */
    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> initOfflinePack();
}
