/*
 * Serves web page resources from downloaded offline packages instead of the network. loadOfflineH5
 * fetches the package list, and its callback starts downloadH5List and stores the domains to
 * intercept. Each package is either registered from its existing directory or downloaded, then
 * unzipped on a background thread, registered, and its version saved in preferences. Registration
 * fills pathMap with each file's relative path, mapped to its absolute path and version, and
 * interceptRequest or interceptTencentRequest look requests up there through resolveResource.
 * pathMap and domains are shared state: callbacks and the background unzip write them, and they
 * are read while requests are intercepted.
 */
package com.zallalix.forum.weboffonline

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.cyrofen.base.apiservice.InitService
import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.entity.init.OfflineH5Entity
import com.zallalix.forum.entity.init.OfflineH5ListEntity
import com.cyrofen.base.util.FileUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest as TencentWebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse as TencentWebResourceResponse
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.ThreadUtils
import network.ApiClient
import callback.ApiCallback
import callback.FileDownloadCallback
import app.util.DirectoryUtils
import app.config2.AppConstants
import path.PathConstants
import preference.PreferenceHelper
import logging.Logger
import filecheck.FileCheckUtils
import okhttp3.Request
import retrofit2.Call
import java.io.File
import java.io.FileInputStream

object OfflineH5Manager {
    const val TAG = "OFFLINE_H5"
    private const val SP_PREFIX = "offline_h5_"
    /**
     * Keyed by a file's path relative to its package directory, such as /js/app.js. All packages
     * share this map, so when two packages hold the same relative path, the one registered last
     * wins.
     */
    private val pathMap = HashMap<String, PathData>()

    /**
     * Scheme-plus-host strings taken from the list response; while this is null, resolveResource
     * serves nothing.
     */
    private var domains: List<String>? = null
    val H5_DIR = PathConstants.ROOT_PATH + "h5_offline"

    /**
     * 加载离线包数据
     */
    fun loadOfflineH5(context: Context) {

        ApiClient.getInstance()
            .create(InitService::class.java)
            .initOffline()
            .enqueue(OfflineH5ListCallback(context))
    }

    /**
     * 开始下载离线包
     */
    fun downloadH5List(context: Context, h5List: List<OfflineH5Entity>?) {
        if (h5List.isNullOrEmpty()) {
            return
        }
        // Entries named smiles are skipped entirely and are neither registered nor downloaded.
        h5List.forEach { h5Entity ->
            if (h5Entity.name == "smiles") {
                return@forEach
            }
            val localVersion = getLocalVersion(h5Entity.name)
            val url = h5Entity.url
            val fileName = h5Entity.name
            val dir = H5_DIR + File.separator + fileName
            val filePath = dir + ".zip"

            // A package is reused only when its unpacked directory exists and the version saved
            // after its last successful unzip equals the server's ver; otherwise it is downloaded
            // again to dir.zip.
            if (FileCheckUtils.exists(dir) &&
                localVersion == h5Entity.ver
            ) {
                //表示已经有本地的版本,直接加载
                LogUtils.i(TAG, "已经有本地的版本,直接加载")
                registerPackage(dir, h5Entity)
            } else {
                // With an empty url the package is neither downloaded nor registered, so its files
                // are not served locally.
                if (!TextUtils.isEmpty(url))
                    FileUtils.downloadFile(
                        context,
                        false,
                        url,
                        0,
                        filePath,
                        OfflineH5DownloadCallback(
                            filePath,
                            dir,
                            h5Entity
                        )
                    )

            }
        }
    }

    /**
     * Returns the empty default when no version has been saved for this name.
     */
    private fun getLocalVersion(name: String): String {
        return PreferenceHelper.getInstance().getString(SP_PREFIX + name, "")
    }


    /**
     * Wraps resolveResource for the platform WebView types; null means no local file matched, and
     * the encoding is passed as an empty string.
     */
    fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        val streamResponse = resolveResource(url)
        return if (streamResponse == null) {
            null
        } else WebResourceResponse(streamResponse.mineType, "", streamResponse.inputStream)
    }


    /**
     * Does the same as interceptRequest, but for the com.tencent.smtt request and response types.
     */
    fun interceptTencentRequest(request: TencentWebResourceRequest): TencentWebResourceResponse? {
        val url = request.url
        val streamResponse = resolveResource(url)
        return if (streamResponse == null) {
            null
        } else TencentWebResourceResponse(
            streamResponse.mineType,
            "",
            streamResponse.inputStream
        )
    }


    fun resolveResource(url: Uri): QfResourceResponse? {
        val domain = url.scheme + "://" + url.host
        val domains = domains

        if (domains != null && domains.contains(domain)) {
            LogUtils.i(TAG, "handleIntercept url-->$url")
            val path = url.path
            LogUtils.i(TAG, "handleIntercept path-->$path")
            // The URI path must exactly match a relative path registered in pathMap.
            val pathDataMap = pathMap[path]
            if (pathDataMap != null) {
                // The v query parameter selects the version handling. When it is absent or empty,
                // the local file is served whatever its version. When it equals the registered
                // version, the file is served. Any other value returns null.
                val uri = url.getQueryParameter("v")
                // If no MIME type is found for the path, the request is not served locally.
                val mimeType: String = MimeTypeUtil.getMimeTypeFromUrl(path) ?: return null
                return if (TextUtils.isEmpty(uri)) {
                    LogUtils.i(TAG, "handleIntercept 匹配到了-->" + "mimeType:" + mimeType + " path:" + path)
                    // A path can still be registered after its file is gone, and then null is
                    // returned.
                    if (File(pathDataMap.path).exists()) {
                        // If the stream fails to open, the exception is swallowed and null is
                        // returned. The stream is not closed here, because it is passed on inside
                        // the QfResourceResponse.
                        try {
                            QfResourceResponse(mimeType, FileInputStream(pathDataMap.path))
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                } else if (uri.equals(pathDataMap.version)) {
                    LogUtils.i(TAG, "handleIntercept 根据v匹配到了-->" + "mimeType:" + mimeType + " path:" + path)
                    if (File(pathDataMap.path).exists()) {
                        try {
                            QfResourceResponse(mimeType, FileInputStream(pathDataMap.path))
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    LogUtils.i(TAG, "handleIntercept 匹配到了-->" + "但是版本不对，" + "mimeType:" + mimeType + " path:" + path)
                    null
                }
            }
        }
        return null
    }

    /**
     * Registers every file under dir, using the directory's own name as the package name. If dir
     * is missing or is not a directory, nothing is added, but the map is still printed.
     */
    fun registerPackage(dir: String, h5Entity: OfflineH5Entity) {
        val file = File(dir)
        if (file.isDirectory) {
            registerFiles(file, file.name, h5Entity.ver)
        }
        Logger.printMap(pathMap)
    }



    /**
     * Walks the tree depth-first; when listFiles returns null, as it does for an unreadable
     * directory, that level is treated as empty.
     */
    private fun registerFiles(
        file: File,
        name: String,
        version: String
    ) {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (nestedFile in files) {
                    registerFiles(nestedFile, name, version)
                }
            }
        } else {
            //以包目录下的相对路径作为key
            val path = file.absolutePath.replace(H5_DIR + File.separator + name, "")
            pathMap[path] =
                PathData(file.absolutePath, version)
        }
    }

    /**
     * path is the absolute file to stream; version is the package ver that a request's v parameter
     * must match.
     */
    data class PathData(var path: String, var version: String)

    private fun saveVersion(name: String, version: String) {
        PreferenceHelper.getInstance().putString(SP_PREFIX + name, version)
    }


    /**
     * Only success is handled; failures and other return codes are ignored, so nothing is retried.
     */
    class OfflineH5ListCallback(private val context: Context) :
        ApiCallback<BaseEntity<OfflineH5ListEntity>>() {

        override fun onFail(
            call: Call<BaseEntity<OfflineH5ListEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {

        }

        override fun onOtherRet(response: BaseEntity<OfflineH5ListEntity>?, ret: Int) {

        }

        override fun onAfter() {

        }

        override fun onSuc(response: BaseEntity<OfflineH5ListEntity>?) {
            response?.also {
                // Downloads start first and domains is set afterwards. Packages already on disk
                // are registered synchronously, before domains becomes non-null, while new
                // downloads finish later.
                downloadH5List(context, it.data.list)
                domains = it.data.domains
            }
        }

    }

    /**
     * Carries the zip path, the unpack directory and the entity from downloadH5List to the moment
     * the download finishes.
     */
    class OfflineH5DownloadCallback(
        private val filePath: String,
        private val fileDir: String,
        private val entity: OfflineH5Entity
    ) : FileDownloadCallback<String>() {
        override fun onFailure(request: Request?, e: Exception?, errorCode: Int) {
            LogUtils.i(TAG, "离线包加载失败")
        }

        override fun onSuccess(response: String?) {
            LogUtils.i(TAG, "离线包加载成功")
            // Unzipping and walking the files run off the calling thread.
            ThreadUtils.runOnBackground {
                unpackAndRegister(filePath, fileDir, entity)
            }
        }

        companion object {
            fun unpackAndRegister(filePath: String, fileDir: String, h5Entity: OfflineH5Entity) {
                DirectoryUtils.unzip(
                    filePath,
                    fileDir
                )//解压文件夹
                LogUtils.i(
                    TAG,
                    "离线包解压成功"
                )
                // Order matters: the version is saved only after unzip and registration finish, so
                // if unzip throws, the next run still sees the old version and downloads again.
                registerPackage(fileDir, h5Entity)
                saveVersion(h5Entity.name, h5Entity.ver)
            }
        }

    }

}
