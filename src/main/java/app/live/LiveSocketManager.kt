/*
 * Handles the live-room socket traffic. createWebSocket opens an OkHttp web socket, and the caller
 * supplies the listener that receives the frames. dispatchMessage turns received JSON text into a
 * barrage, gift or other entity and posts it on the app's event bus. containsMsgId checks whether
 * an id appears among the last barrage items.
 */
package app.live

import com.alibaba.fastjson.JSON
import com.zallalix.forum.MyApplication
import com.zallalix.forum.entity.live.LiveBarrageEntity
import com.zallalix.forum.entity.live.LiveBulletEntity
import com.zallalix.forum.entity.live.LiveGiftEntity
import com.zallalix.forum.entity.live.LiveOtherEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object LiveSocketManager {

    fun dispatchMessage(text: String) {
        try {
            // Only the ext object is read. A missing ext, type or data throws, and the catch drops
            // the whole message.
            val jsonObject = JSONObject(text).getJSONObject("ext")
            // Type codes are compared as strings, and any type other than these three posts
            // nothing.
            when (jsonObject?.getString("type")) {
                "-1" -> {
                    // The data object is serialised back to text and parsed with fastjson into the
                    // entity class, and subscribers receive it by that type.
                    val liveBarrageEntity = JSON.parseObject(jsonObject.getJSONObject("data").toString(), LiveBulletEntity::class.java)
                    MyApplication.getBus().post(liveBarrageEntity)
                }
                "-2" -> {
                    val liveGiftEntity = JSON.parseObject(jsonObject.getJSONObject("data").toString(), LiveGiftEntity::class.java)
                    MyApplication.getBus().post(liveGiftEntity)
                }
                "-3" -> {
                    val liveOtherEntity = JSON.parseObject(jsonObject.getJSONObject("data").toString(), LiveOtherEntity::class.java)
                    MyApplication.getBus().post(liveOtherEntity)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun createWebSocket(mWbSocketUrl: String, wsListener: WebSocketListener): WebSocket? {
        // A new client is built on each call. The 5 second ping keeps the connection alive and
        // detects a dead one, and reads and writes time out after 10 seconds.
        val client = OkHttpClient.Builder()
            .pingInterval(5, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        val request = Request.Builder().url(mWbSocketUrl).build()
        return client.newWebSocket(request, wsListener)
    }

    /**
     * Scans at most the last 11 items, from the end backwards, so a list of 20 is checked from
     * index 19 down to 9. A null or empty list gives false.
     */
    fun containsMsgId(msgId: Int?, adapterData: List<LiveBarrageEntity>?): Boolean {
        adapterData?.let {
            if (it.isNotEmpty()) {
                var i = it.size - 1
                val start = if (it.size > 11) it.size - 11 else 0
                while (i >= start) {
                    if (msgId == it[i]?.id) {
                        return true
                    }
                    --i
                }
                return false
            }
        }
        return false
    }
}
