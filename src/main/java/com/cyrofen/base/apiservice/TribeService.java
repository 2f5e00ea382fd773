/*
 * Joins a tribe activity with a GET that carries activity_id and returns a plain String payload.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

public interface TribeService {
    @GET("tribe/activity-join")
    Call<BaseEntity<String>> join(@Query("activity_id") String activityId);
}
