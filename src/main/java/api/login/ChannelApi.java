/*
 * Declares Retrofit calls for home channel content. getChannel loads one channel's module data and
 * getTabData pages through one tab of a channel, both scoped by city and area code.
 */
package api.login;

import com.zallalix.forum.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description:频道API
 */
public interface ChannelApi {

    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannel(
            @Query("cid") String cid,
            @Query("city") String city,
            @Query("area_code") String areaCode);

    /**
     * Both page and cursor are always sent as int values; a null city or areaCode is left out of
     * the query by Retrofit.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(
            @Query("tab_id") int tabId,
            @Query("channel_id") int channelId,
            @Query("page") int page,
            @Query("cursor") int cursor,
            @Query("city") String city,
            @Query("area_code") String areaCode);
}
