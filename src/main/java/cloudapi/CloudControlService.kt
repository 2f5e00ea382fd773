package cloudapi

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CloudConCardEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The cloud-controlled cards, read from the address the site settings give (e.g. the novels card). */
interface CloudControlService {
    @GET
    fun getCardInfo(@Url url: String): Call<BaseEntity<CloudConCardEntity>>
}
