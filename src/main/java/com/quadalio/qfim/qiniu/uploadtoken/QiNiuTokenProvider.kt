/*
 * Hands out upload tokens, from memory while they are fresh and otherwise from the server. The
 * cache key joins the space, the position and the file kinds asked for. A good answer is stored
 * with a deadline of now plus its expiry before onSuccess runs. Any failure reaches onFailure and
 * leaves the cache as it was. clearToken empties the cache, so the next request always goes to the
 * server.
 */
package com.quadalio.qfim.qiniu.uploadtoken

import com.quadalio.qfim.core.ImAccountVerifier
import com.quadalio.qfim.entity.BaseEntity
import com.quadalio.qfim.entity.UploadTokenEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Upload tokens from the server (tool/upload-token), kept per space, position and file kinds until
 * they expire or clearToken is called.
 */
object QiNiuTokenProvider {
    /**
     * until is a System.currentTimeMillis deadline.
     */
    private class Cached(val token: UploadToken, val until: Long)

    private val cache = HashMap<String, Cached>()

    fun getToken(
        spaceType: SpaceType, position: Position, types: Array<TokenMineType>,
        onSuccess: (UploadToken) -> Unit, onFailure: (String) -> Unit
    ) {
        val mineType = types.joinToString(",") { it.value }
        /**
         * Example: space "img", position CHAT and kinds image and video give the key
         * "img/chat/image,video" if those are their values. The same kinds in another order make a
         * different key.
         */
        val key = "${spaceType.value}/${position.value}/$mineType"
        /**
         * The lock covers only the map, so two calls that miss at once can both ask the server,
         * and the later answer is the one kept.
         */
        val cached = synchronized(cache) { cache[key] }
        if (cached != null && cached.until > System.currentTimeMillis()) {
            // A cached token is returned at once, on the caller's thread.
            onSuccess(cached.token)
            return
        }
        /**
         * The third argument is 1 when more than one kind is asked for, else 0.
         */
        ImAccountVerifier.service.getUploadToken(spaceType.value, mineType, if (types.size > 1) 1 else 0, position.value)
            .enqueue(object : Callback<BaseEntity<UploadTokenEntity.Data>> {
                override fun onResponse(call: Call<BaseEntity<UploadTokenEntity.Data>>, response: Response<BaseEntity<UploadTokenEntity.Data>>) {
                    val data = response.body()?.data
                    // A missing body, missing data or a ret other than 0 all fail. The server's
                    // text is preferred, then the HTTP status message.
                    if (data == null || response.body()!!.ret != 0) {
                        onFailure(response.body()?.text ?: response.message())
                        return
                    }
                    val token = UploadToken(data.imageToken ?: "", data.videoToken ?: "", data.zipToken ?: "", data.expires, data.domain ?: "").apply { keyType = data.keyType }
                    // Example: an expires of 3600 keeps the token for 3,600,000 ms.
                    synchronized(cache) { cache[key] = Cached(token, System.currentTimeMillis() + data.expires * 1000L) }
                    onSuccess(token)
                }

                override fun onFailure(call: Call<BaseEntity<UploadTokenEntity.Data>>, t: Throwable) {
                    onFailure(t.message ?: t.toString())
                }
            })
    }

    fun clearToken() {
        synchronized(cache) { cache.clear() }
    }
}
