/*
 * Declares a Retrofit call that GETs a caller-supplied URL and decodes a LocationResult.
 */
package com.zallalix.forum.freemap;

import com.zallalix.forum.entity.freemap.LocationResult;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MapSearchApi {
    @GET
    Call<LocationResult> search(@Url String url);
}
