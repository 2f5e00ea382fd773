/*
 * Downloads full offline web packages and turns their stored routing data into local file URLs.
 * fetchOfflinePacks requests the pack list, and its callback passes the list to downloadPacks,
 * which skips packs whose saved MD5 matches and whose directory exists. Other packs are downloaded
 * and checked against the server MD5 on a background thread. If the check passes, the pack is
 * unzipped and its MD5 and router list are saved in MMKV. findRouter later reads that router list
 * back to point a page at index.html inside the unpacked directory.
 */
package com.zallalix.forum.weboffonline

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.cyrofen.base.apiservice.InitService
import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.entity.init.OfflinePackEntity
import com.cyrofen.base.util.FileUtils
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.ThreadUtils
import network.ApiClient
import callback.ApiCallback
import callback.FileDownloadCallback
import app.util.DirectoryUtils
import app.config2.AppConstants
import path.PathConstants
import okhttp3.Request
import retrofit2.Call
import filecheck.FileCheckUtils
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object OfflineWebManager {
    private const val PACK_TAG: String = "H5_PACK"


    private const val MD5_KEY_PREFIX = "full_pack_md5"
    private const val ROUTER_KEY_PREFIX = "full_pack_router"
    val PACK_DIR =  PathConstants.ROOT_PATH + "h5_pack"

    /**
     * 开始下载离线包
     */
    fun downloadPacks(context: Context, packsEntity: OfflinePackEntity) {
        // Each listed pack is handled on its own; nothing here deletes packs that are missing from
        // the list.
        packsEntity.list.forEach {
            val mmkv = MMKV.defaultMMKV()

            val getMd5 = getPackMd5(it.name)
            val url = it.zipUrl
            val fileName = it.name
            val dir = PACK_DIR + File.separator + fileName
            val filePath = dir + ".zip"



            // The saved MD5 is the server's own string, written only after a verified unzip, so an
            // exact comparison matches it. A missing saved value or a missing directory triggers a
            // download.
            if (getMd5.equals(it.md5) && FileCheckUtils.exists(dir)) {
                //表示已经有本地的版本,直接加载
                LogUtils.i(PACK_TAG, "离线包已经有本地的版本,直接加载")
            } else {
                LogUtils.i(PACK_TAG, "开始下载离线包")


                // The zip is written to dir.zip, beside the directory it is unpacked into.
                FileUtils.downloadFile(
                    context,
                    false,
                    url,
                    0,
                    filePath,
                    object : FileDownloadCallback<String>() {
                        override fun onFailure(request: Request?, e: Exception?, errorCode: Int) {
                            LogUtils.i(PACK_TAG, "离线包加载失败")
                        }

                        override fun onSuccess(responses: String?) {
                            LogUtils.i(PACK_TAG, "离线包加载成功")
                            ThreadUtils.runOnBackground {
                                // The comparison ignores case because fileMd5 returns lowercase
                                // hex. A null result from a read failure never matches, so the zip
                                // is deleted.
                                if (it.md5.equals(fileMd5(filePath), ignoreCase = true)) {
                                    DirectoryUtils.unzip(filePath, dir)
                                    LogUtils.i(PACK_TAG, "离线包解压成功")
                                    // The MD5 is stored only after the unzip, so a pack counts as
                                    // present only once it has been unpacked.
                                    mmkv.encode(MD5_KEY_PREFIX + it.name, it.md5)
                                    // The router list is saved as a JSON array string, which
                                    // findRouter parses back.
                                    val jsonArray = JSONArray(it.router as List<Any>).toJSONString()
                                    mmkv.encode(ROUTER_KEY_PREFIX + it.name, jsonArray)
                                } else {
                                    LogUtils.i(PACK_TAG, "离线包md5校验失败")
                                    // Only the zip is deleted; any earlier unpacked directory and
                                    // the saved keys stay as they were.
                                    File(filePath).delete()
                                }

                            }
                        }
                    })


            }
        }
    }


    /**
     * Hashes the file in 8192-byte chunks and returns 32 lowercase hex characters, two per digest
     * byte. Any exception, such as a missing file, yields null.
     */
    private fun fileMd5(path: String): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(path).use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        digest.digest().joinToString("") { b -> "%02x".format(b) }
    } catch (e: Exception) {
        null
    }


    /**
     * Returns the empty default when nothing is stored for the pack.
     */
    fun getPackMd5(packName: String): String? {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.decodeString(MD5_KEY_PREFIX + packName, "")
    }


    fun findRouter(packName: String, pageName: String): OfflinePackEntity.Pack.Router? {
        val mmkv = MMKV.defaultMMKV()
        val jsonArray = mmkv?.decodeString(ROUTER_KEY_PREFIX + packName, "")
        if (TextUtils.isEmpty(jsonArray)) {
            return null
        }
        val routers = JSON.parseArray(jsonArray, OfflinePackEntity.Pack.Router::class.java)
        for (router in routers) {
            if (pageName == router.page_name) {
                val path = router.path
                if (TextUtils.isEmpty(path)) {
                    // A router with an empty path gets both fields cleared instead of an
                    // index.html URL.
                    router.path = ""
                    router.filePath = ""
                } else {
                    router.path = "file://${PACK_DIR}${File.separator}${packName}${File.separator}index.html#${path}"
                    router.filePath = "${PACK_DIR}${File.separator}${packName}${File.separator}index.html"
                }


                return router
            }
        }
        return null
    }


    /**
     * 加载离线包
     */
    fun fetchOfflinePacks(context: Context) {
        ApiClient.getInstance()
            .create(InitService::class.java)
            .initOfflinePack()
            .enqueue(
                OfflinePackFetchCallback(context)
            )

    }

    /**
     * Only success moves on to downloadPacks; failures and other return codes are ignored.
     */
    class OfflinePackFetchCallback(private val context: Context) :
        ApiCallback<BaseEntity<OfflinePackEntity>>() {
        override fun onSuc(response: BaseEntity<OfflinePackEntity>?) {
            response?.also {
                downloadPacks(context, it.data)
            }
        }

        override fun onAfter() {
        }

        override fun onFail(
            call: Call<BaseEntity<OfflinePackEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onOtherRet(response: BaseEntity<OfflinePackEntity>?, ret: Int) {
        }
    }


}
