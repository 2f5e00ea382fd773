/*
 * Uploads a batch of statistics records to log/card-item as one request body, serialized by the
 * configured converter; the response payload is ignored.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.StatisticsEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

import retrofit2.Call;

public interface LogService {
    @POST("log/card-item")
    Call<BaseEntity<Void>> requestLogCardItem(@Body List<StatisticsEntity> statisticsEntities);
}
