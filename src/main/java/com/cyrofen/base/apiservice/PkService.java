/*
 * Records a user's support for one option of a PK as a form-encoded POST and returns the join
 * result.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pk.JoinPkResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.Call;

public interface PkService {
    @FormUrlEncoded
    @POST("widgets/pk-support")
    Call<BaseEntity<JoinPkResult>> joinPk(@Field("option") int option, @Field("pk_id") int pkId, @Field("tid") int tid);
}
