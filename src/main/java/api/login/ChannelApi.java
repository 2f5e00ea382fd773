package api.login;

import com.zallalix.forum.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import xl.f_2;
import xl.t_2;

/**
 * @Description:频道API
 */
public interface ChannelApi {

    /**
     * City and area code are sent as strings, and cid is sent unchanged.
     */
    @f_2("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannel(
            @t_2("cid") String cid,
            @t_2("city") String city,
            @t_2("area_code") String areaCode);

    /**
     * Page and cursor are both sent on every call, so the caller has to fill in whichever one the
     * server pages by.
     */
    @f_2("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(
            @t_2("tab_id") int tabId,
            @t_2("channel_id") int channelId,
            @t_2("page") int page,
            @t_2("cursor") int cursor,
            @t_2("city") String city,
            @t_2("area_code") String areaCode);
}
