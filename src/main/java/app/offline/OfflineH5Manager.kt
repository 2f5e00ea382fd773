/*
 * Fetches a list of offline web packages from the server, downloads and unzips each one whose
 * stored version differs, and indexes the extracted files so WebView requests can be served from
 * disk. fetchOfflineList enqueues the request, and its callback passes the list to
 * downloadEntities and then stores the whitelisted origins in domains. Each package is either
 * indexed at once, when its directory exists and its saved version matches, or downloaded; the
 * download callback unzips on a background thread, indexes, then saves the version. Indexing fills
 * pathMap, which matchResource reads once a request's origin is found in domains.
 */
package app.offline

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.api.InitApi
import callback.ApiCallback
import callback.FileDownloadCallback
import app.config.AppConfig
import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.entity.init.OfflineH5Entity
import com.zallalix.forum.entity.init.OfflineH5ListEntity
import com.cyrofen.base.util.DownloadUtil
import com.miterix.utilslibrary.ThreadUtils
import com.miterix.utilslibrary.LogUtil
import files.FileUtil
import network.ApiClient
import okhttp3.Request
import preference.PreferenceHelper
import retrofit2.Call
import java.io.File
import java.io.FileInputStream

object OfflineH5Manager {

    private const val TAG = "OFFLINE_H5"

    const val SP_PREFIX = "offline_h5_"

    /**
     * Each package unzips to OFFLINE_DIR/<name>, and its archive is downloaded to the sibling file
     * <name>.zip.
     */
    val OFFLINE_DIR = AppConfig.BASE_PATH + "h5_offline"
    /**
     * Maps a request path such as "/js/app.js" to the file on disk and its package version; filled
     * by indexFiles and read by matchResource.
     */
    val pathMap = HashMap<String, PathData>()

    // 白名单域名
    private var domains: List<String>? = null

    /**
     * 下载并解压对应的离线包
     *
     */
    private fun downloadEntities(context: Context, h5List: List<OfflineH5Entity>?) {
        // A null or empty list returns without indexing or downloading anything.
        if (h5List.isNullOrEmpty()) {
            return
        }
        for (h5 in h5List) {
            if (h5.name == "smiles") {
                continue
            }
            // The version stored by saveVersion after the last completed unzip of this package.
            val locVersion = getLocalVersion(h5.name)
            val url = h5.url
            val fileDir = OFFLINE_DIR + File.separator + h5.name
            val filePath = "$fileDir.zip"
            val f = File(fileDir)
            // Rejects names that would resolve outside OFFLINE_DIR, such as one containing "../",
            // before anything is downloaded or indexed.
            if (!isInsideOfflineDir(f)) {
                LogUtil.log(TAG, "离线包名称无效-->${h5.name}")
                continue
            }
            // A matching version alone is not enough; if the directory is gone, the package is
            // downloaded again.
            if (f.exists() && locVersion == h5.ver) {
                LogUtil.log(TAG, "已经有本地的版本,直接加载")
                indexPackage(fileDir, h5)
                continue
            }
            // A package with no URL and no matching local copy is skipped and stays unindexed.
            if (!TextUtils.isEmpty(url)) {
                DownloadUtil.download(
                    context, false, url, 0, filePath,
                    OfflineDownloadCallback(filePath, fileDir, h5)
                )
            }
        }
    }

    private fun isInsideOfflineDir(dir: File): Boolean {
        return try {
            val base = File(OFFLINE_DIR).canonicalFile
            // Canonical paths resolve ".." and links; appending the separator makes a sibling such
            // as "h5_offline2/x" fail the prefix test and also rejects OFFLINE_DIR itself.
            dir.canonicalFile.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            // Any error while resolving a path counts as outside the directory.
            false
        }
    }

    private fun getLocalVersion(name: String): String {
        return PreferenceHelper.getInstance().getString(SP_PREFIX + name, "")
    }

    // WebView 请求拦截
    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        val result = matchResource(url)
        // A null match returns null, so the WebView loads the resource normally.
        return result?.let { WebResourceResponse(it.contentType, "", it.stream) }
    }

    /**
     * 根据 Uri 匹配离线资源，如果有则返回 ResourceResponse
     * @param url Uri 对象
     * @return 匹配成功返回 ResourceResponse，否则返回 null
     */
    fun matchResource(url: Uri): ResourceResponse? {
        val urlStr = "${url.scheme}://${url.host}"
        if (domains?.contains(urlStr) != true) return null

        LogUtil.log(TAG, "handleIntercept url-->$url")
        val path = url.path
        LogUtil.log(TAG, "handleIntercept path-->$path")
        // Lookup uses the exact path; the query string plays no part.
        val pathData = pathMap[path] ?: return null

        // Without a v parameter, whatever version is indexed is served; with one, it must equal
        // the package version exactly, so "?v=3" is served only when version is "3".
        val version = url.getQueryParameter("v")
        val mimeType = MimeTypes.getMimeType(path)
        if (TextUtils.isEmpty(version)) {
            LogUtil.log(TAG, "handleIntercept 匹配到了-->mimeType:$mimeType path:$path")
            // File existence is checked again because pathMap can hold entries for files removed
            // since indexing.
            val file = File(pathData.path)
            if (file.exists()) {
                return try {
                    ResourceResponse(mimeType, FileInputStream(pathData.path))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } else {
            if (version == pathData.version) {
                LogUtil.log(TAG, "handleIntercept 根据v匹配到了-->mimeType:$mimeType path:$path")
                val file = File(pathData.path)
                if (file.exists()) {
                    return try {
                        ResourceResponse(mimeType, FileInputStream(pathData.path))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } else {
                // A version mismatch falls through to return null, so the network copy is used.
                LogUtil.log(TAG, "handleIntercept 匹配到了-->但是版本不对，mimeType:$mimeType path:$path")
            }
        }
        return null
    }

    /**
     * Does the same as shouldInterceptRequest, using the other WebView engine's request and
     * response types.
     */
    fun interceptRequestX5(
        request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
    ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
        val url = request.url
        val result = matchResource(url)
        return result?.let {
            com.tencent.smtt.export.external.interfaces.WebResourceResponse(
                it.contentType,
                "",
                it.stream
            )
        }
    }

    /**
     * 根据给定的路径和离线H5实体，对文件夹中的文件进行索引
     * @param path 要索引的文件夹路径
     * @param h5 离线H5实体
     */
    private fun indexPackage(path: String, h5: OfflineH5Entity) {
        val dir = File(path)
        if (dir.isDirectory) {
            // The directory's own name is passed as h5Name so that indexFiles can strip
            // OFFLINE_DIR/<name> from each file path.
            indexFiles(dir, dir.name, h5.ver)
        }
        LogUtil.print(pathMap)
    }

    /**
     * 将指定的H5名称和版本保存到sharedpreferences中
     * @param h5Name  H5名称
     * @param version  版本号
     * @return 无返回值
     */
    private fun saveVersion(h5Name: String, version: String) {
        // Uses the same SP_PREFIX plus name key that getLocalVersion reads.
        PreferenceHelper.getInstance().putString(SP_PREFIX + h5Name, version)
    }

    // 从服务端拉取离线包列表
    fun fetchOfflineList(context: Context) {
        ApiClient.getInstance()
            .create(InitApi::class.java)
            .getOfflineH5List()
            .enqueue(OfflineListCallback(context))
    }

    class OfflineDownloadCallback(
        private val filePath: String,
        private val fileDir: String,
        private val h5Entity: OfflineH5Entity
    ) : FileDownloadCallback<String>() {
        override fun onSuccess(response: String?) {
            LogUtil.log(TAG, "离线包加载成功")
            // Unzipping runs on a background thread; saveVersion runs only after unzip and
            // indexing return, so the stored version is updated only after those steps.
            ThreadUtils.runOnBackground {
                unzipAndRegister(filePath, fileDir, h5Entity)
            }
        }

        override fun onFailure(request: Request?, e: Exception?, errorCode: Int) {
            // Nothing is saved on failure, so the next fetch finds the version unequal and tries
            // the download again.
            LogUtil.log(TAG, "离线包加载失败")
        }

        private fun unzipAndRegister(
            filePath: String,
            fileDir: String,
            h5Entity: OfflineH5Entity
        ) {
            FileUtil.unzip(filePath, fileDir)
            LogUtil.log(TAG, "离线包解压成功")
            indexPackage(fileDir, h5Entity)
            saveVersion(h5Entity.name, h5Entity.ver)
        }
    }

    /**
     * 对文件夹中的文件进行索引
     * @param file 要索引的文件或文件所在的目录
     * @param h5Name 离线H5名称
     * @param version 离线H5版本
     */
    private fun indexFiles(file: File, h5Name: String, version: String) {
        if (file.isDirectory) {
            // listFiles returns null on an I/O error, in which case that directory adds nothing.
            file.listFiles()?.forEach { indexFiles(it, h5Name, version) }
        } else {
            // 以文件相对于离线包根目录的路径作为键
            val key = file.absolutePath.replace(OFFLINE_DIR + File.separator + h5Name, "")
            // A later package with the same relative path replaces the earlier entry.
            pathMap[key] = PathData(file.absolutePath, version)
        }
    }

    class OfflineListCallback(private val context: Context) :
        ApiCallback<BaseEntity<OfflineH5ListEntity>>() {
        override fun onAfter() {}

        override fun onSuc(response: BaseEntity<OfflineH5ListEntity>?) {
            // 只有成功才缓存离线包信息，否则不更新缓存
            response?.let {
                // The list is processed before domains is replaced, and domains is set even when
                // the list is empty.
                downloadEntities(context, response.data.list)
                domains = response.data.domains
            }
        }

        /**
         * Other return codes and request failures leave domains and pathMap unchanged.
         */
        override fun onOtherRet(response: BaseEntity<OfflineH5ListEntity>?, ret: Int) {}

        override fun onFail(call: Call<BaseEntity<OfflineH5ListEntity>>?, t: Throwable?, httpCode: Int) {}
    }

    /**
     * The absolute file path, plus the package version that is compared with the request's v
     * parameter.
     */
    data class PathData(var path: String, var version: String)
}
