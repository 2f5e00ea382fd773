/*
 * Works with the download directory named by AppConstants.apkDir, looking only at the first entry
 * returned by listFiles. The version is parsed from that entry's file name and compared with the
 * server's update name to tell whether a new package exists. localAppPath returns the same entry's
 * path. When that entry ends in .apk.1, both readers attempt to delete the directory and report
 * nothing. openUpdateUrl sends a link to any app that can view it, and deleteDownloadedFiles
 * removes every entry in the directory.
 */
package com.zallalix.forum.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config2.AppConstants
import com.miterix.utilslibrary.LogUtil
import java.io.File

object ApkFileHelper {
    /**
     * 判断从服务端拿到的更新包名字是否和本地存储的版本名字一致
     *
     * @param updateName 服务端返回的更新包名字
     * @return true 不同（有新版本），false 一致（无新版本）
     */
    fun isUpdateNameChanged(updateName: String?): Boolean {
        // The comparison is exact text equality. With no local package the local version is null,
        // so any non-null update name counts as changed.
        return updateName != getLocalAppVersion()
    }

    /**
     * 获取本地已下载的apk包的版本号
     *
     * @return 版本号，没有时返回null
     */
    fun getLocalAppVersion(): String? {
        var version: String? = null
        try {
            val dirFile = File(AppConstants.apkDir)
            if (!dirFile.exists()) {
                return version
            }
            val files = dirFile.listFiles()
            if (files == null || files.size == 0) {
                return version
            }
            val dirPath = files[0].path
            if (dirPath.endsWith(".apk.1")) {
                dirFile.delete()
                return version
            } else {
                LogUtil.d("loaclAppPath:$dirPath")
                /* 从文件名中解析版本号 */
                val name = files[0].name
                val regex = Regex("_")
                val split = regex.split(name, 0)
                val fileName = split[1]
                val pattern1 = Regex(".apk")
                val name1 = pattern1.split(fileName, 0)[0]
                version = name1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return version
        }
        return version
    }

    /**
     * 获取本地已下载的apk包的路径
     *
     * @return 本地安装包保存路径
     */
    val localAppPath: String
        get() {
            // Returns an empty string, never null, when the directory is missing or empty, when
            // the entry ends in .apk.1, or when listing throws.
            var fileName = ""
            try {
                val dirFile = File(AppConstants.apkDir)
                if (!dirFile.exists()) {
                    return fileName
                }
                val files = dirFile.listFiles()
                if (files == null || files.size == 0) {
                    return fileName
                }
                val dirPath = files[0].path
                if (dirPath.endsWith(".apk.1")) {
                    dirFile.delete()
                } else {
                    fileName = dirPath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fileName
        }

    /**
     * 判断更新链接是否为安装包地址
     *
     * @param updateUrl 更新链接
     * @return true为安装包地址，false为其他地址
     */
    fun isApkUrl(updateUrl: String?): Boolean {
        // This is a substring check, so a link with .apk anywhere in it, even in its query, counts
        // as a package address.
        return (!updateUrl.isNullOrEmpty()) && updateUrl.contains(".apk")
    }

    fun openUpdateUrl(context: Context?, redirectUrl: String?) {
        // Concatenating with an empty string turns a null url into the text null instead of
        // passing null to parse.
        val uri = Uri.parse("" + redirectUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The intent is built before the null check, and the activity starts only when some
        // installed app resolves the view intent.
        if (context == null) return

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * 删除已经下载的文件
     */
    fun deleteDownloadedFiles() {

        try {
            val root = File(AppConstants.apkDir)
            if (!root.exists()) return
            val files = root.listFiles()
            if (files == null || files.size == 0) {
                return
            }
            // Deletes each direct entry of the directory. The directory itself is kept.
            for (f in files) {
                f.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
