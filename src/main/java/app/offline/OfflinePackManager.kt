/*
 * Fetches the offline web pack list, downloads each pack zip that is new or not yet unzipped,
 * unzips it under PACK_ROOT_DIR on a background thread, then records the pack's md5 and router
 * list in MMKV. findRouter later reads those router entries to build local file URLs. The md5 is
 * written only after unzipping, so a failed download, or an unzip that throws, leaves the old md5
 * and the pack is fetched again next time.
 */
package app.offline

import android.content.Context
import android.text.TextUtils
import app.api.InitApi
import callback.ApiCallback
import callback.FileDownloadCallback
import app.config.AppConfig
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.entity.init.OfflinePackEntity
import com.zallalix.forum.entity.init.OfflinePackEntity.Pack
import com.zallalix.forum.entity.init.OfflinePackEntity.Pack.Router
import com.cyrofen.base.util.DownloadUtil
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.LogUtil
import com.miterix.utilslibrary.ThreadUtils
import files.FileUtil
import network.ApiClient
import okhttp3.Request
import retrofit2.Call
import java.io.File

/*
  离线包管理类，主要作用：
　管理离线包的下载与解压，以及离线包router信息与离线包md5的本地存储与读取
 */
object OfflinePackManager {
    // MMKV本地key前缀，区分其他本地存储信息
    const val MD5_KEY_PREFIX = "full_pack_md5"
    /**
     * Keys are the prefix joined directly to the pack name, e.g. pack "home" gives
     * full_pack_routerhome.
     */
    const val ROUTER_KEY_PREFIX = "full_pack_router"
    const val H5_PACK_TAG = "H5_PACK"

    /*
    离线包本地存储根目录
     */
    @JvmField
    val PACK_ROOT_DIR = AppConfig.ROOT_DIR+"h5_pack"

    /*下载离线包
     */
    fun downloadPacks(context: Context, data: OfflinePackEntity) {
        // 遍历所有离线包
        for (pack in data.list!!) {
            val mmkv = MMKV.defaultMMKV()
            // 从本地存储获取离线包信息

            // 本地离线包信息
            // md5 名称
            val localMd5 = getLocalMd5(pack.name)
            // 下载地址
            val downloadUrl = pack.zipUrl
            // 解压目录
            val filePathStr = PACK_ROOT_DIR + File.separator + pack.name
            // Skips names that resolve outside the root, such as "../x", so the zip and unzip
            // paths stay under PACK_ROOT_DIR.
            if (!isInsidePackRoot(filePathStr)) {
                LogUtil.log(H5_PACK_TAG, "离线包名称无效")
                continue
            }
            //下载到缓存目录
            val zipPath = "$filePathStr.zip"
            // 对比md5，有更新就做离线包更新
            // 并且，如果没有解压后的目录，需要下载解压
            if (localMd5.equals(pack.md5, ignoreCase = false) && File(filePathStr).exists()) {
                LogUtil.log(H5_PACK_TAG, "离线包已经有本地的版本,直接加载")
                continue
            }
            LogUtil.log(H5_PACK_TAG, "开始下载离线包")
            DownloadUtil.download(context, false, downloadUrl, 0, zipPath, object : FileDownloadCallback<String?>() {
                // Only logs; nothing is stored, so the pack is retried on the next call.
                override fun onFailure(request: Request?, e: Exception?, errorCode: Int) {
                    LogUtil.log(H5_PACK_TAG, "离线包加载失败")
                }

                override fun onSuccess(response: String?) {
                    LogUtil.log(H5_PACK_TAG, "离线包加载成功")
                    // 解压并保存mmkv信息
                    ThreadUtils.runOnBackground(Runnable { unzipAndSave(zipPath, filePathStr, mmkv, pack) })
                }

                private fun unzipAndSave(
                    zipPath: String,
                    filePathStr: String,
                    mmkv: MMKV?,
                    pack: Pack
                ) {
                    FileUtil.unzip(zipPath, filePathStr)
                    LogUtil.log(H5_PACK_TAG, "离线包解压成功")
                    // 保存mmkv信息
                    // md5信息
                    if (mmkv != null) {
                        mmkv.encode(MD5_KEY_PREFIX + pack.getName(), pack.getMd5())
                    }
                    // router信息
                    if (mmkv != null) {
                        // The router list is stored as a JSON array string, the form findRouter
                        // parses back with JSON.parseArray.
                        mmkv.encode(ROUTER_KEY_PREFIX + pack.getName(), JSONArray(pack.getRouter()).toJSONString())
                    }
                }
            })
        }
    }

    /**
     * canonicalFile resolves ".." and symlinks; appending the separator stops a sibling such as
     * h5_packX from passing, and an empty name resolves to the root itself and fails. Any
     * exception counts as outside.
     */
    private fun isInsidePackRoot(path: String): Boolean {
        return try {
            val root = File(PACK_ROOT_DIR).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(root.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 从mmkv中获取md5
     */
    fun getLocalMd5(packName: String): String? {
        val mmkv = MMKV.defaultMMKV()
        // Defaults to an empty string when no md5 has been stored for the pack.
        return mmkv?.decodeString(MD5_KEY_PREFIX + packName, "")
    }

    fun findRouter(packName: String, pageName: String): Router? {
        val mmkv = MMKV.defaultMMKV()
        val routerStr = mmkv?.decodeString(ROUTER_KEY_PREFIX + packName, "")
        if (TextUtils.isEmpty(routerStr)) {
            // 本地json为空，直接返回
            return null
        }
        val routers: List<Router> = JSON.parseArray(routerStr, Router::class.java)
        for (router in routers) {
            if (pageName == router.page_name) {// 拿到router之后需要做一下处理
                if (TextUtils.isEmpty(router.path)) {
                    router.path = ""
                    router.filePath = ""
                } else {
                    router.path = "file://$PACK_ROOT_DIR" + File.separator + packName + File.separator + "index.html#" + router.path
                    router.filePath = PACK_ROOT_DIR + File.separator + packName + File.separator + "index.html"
                }
                return router
            }
        }
        return null
    }

    /**
     * Failure and non-success replies are ignored; only a non-null success response reaches
     * downloadPacks.
     */
    fun fetchOfflinePacks(context: Context) {
        ApiClient.getInstance().create(InitApi::class.java)
            .getOfflinePack().enqueue(object : ApiCallback<BaseEntity<OfflinePackEntity>>() {
                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<OfflinePackEntity>?>?, t: Throwable?, httpCode: Int) {}
                override fun onOtherRet(response: BaseEntity<OfflinePackEntity>?, ret: Int) {}
                override fun onSuc(response: BaseEntity<OfflinePackEntity>?) {
                    if (response != null) {
                        downloadPacks(context, response.data)
                    }
                }
            })
    }
}
