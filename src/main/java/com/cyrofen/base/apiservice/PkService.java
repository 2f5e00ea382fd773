package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pk.JoinPkResult;

import dm.Field;
import dm.FormUrlEncoded;
import dm.POST;

import retrofit2.Call;

/**
 * Votes in a PK widget go out as form fields, not as JSON.
 */
public interface PkService {
    @FormUrlEncoded
    @POST("widgets/pk-support")
    Call<BaseEntity<JoinPkResult>> joinPk(@Field("option") int option, @Field("pk_id") int pkId, @Field("tid") int tid);
}
