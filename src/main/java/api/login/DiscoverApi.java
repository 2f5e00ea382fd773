package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import xl.f_2;
import xl.t_2;

public interface DiscoverApi {
    /**
     * Takes no arguments.
     */
    @f_2("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverSite();

    /**
     * Both id and action are sent as ints, and the raw BaseEntity carries no payload type.
     */
    @f_2("log/discover")
    Call<BaseEntity> reportDiscoverLog(@t_2("id") int id, @t_2("action") int action);
}
