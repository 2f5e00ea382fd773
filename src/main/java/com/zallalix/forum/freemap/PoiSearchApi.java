/*
 * Retrofit interface with one GET call that takes a full request URL and returns LocationResult.
 */
package com.zallalix.forum.freemap;

import com.zallalix.forum.entity.freemap.LocationResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PoiSearchApi {
    @GET
    Call<LocationResult> getPoi(@Url String url);
}
