package api.login;

import com.zallalix.forum.entity.CloudDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;

import retrofit2.Call;
import xl.f_2;
import xl.t_2;

public interface CloudApi {
    /**
     * Both flags go out as ints, and no range is enforced here.
     */
    @f_2("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameLink(@t_2("show_type") int showType, @t_2("history") int history);
    /**
     * Module is the only query key.
     */
    @f_2("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@t_2("module") int module);
}
