package com.zallalix.forum.freemap;

import com.zallalix.forum.entity.freemap.LocationResult;

import retrofit2.Call;

import http.GET;
import http.Url;

public interface MapSearchApi {
    /**
     * The full URL, with query and key, is given by the caller.
     */
    @GET
    Call<LocationResult> search(@Url String url);
}
