/*
 * Appends text entries to one log file per day, named from the subclass's prefix and the current
 * date inside the subclass's directory. Each log call formats the entry, optionally framed under a
 * tag, then on a background coroutine resolves today's file through prepareLogFile and appends to
 * it. Creating a new daily file writes a device and build header, then prunes older files with the
 * same prefix.
 */
package com.zallalix.forum.util.log

import android.text.TextUtils
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.cyrofen.base.util.UmengConfig
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.ResUtils
import app.util.date.DateUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class AbsLogManager {
    abstract fun getLogDir(): String
    abstract fun name(): String
    abstract fun getMaxFiles(): Int

    /**
     * Returns the absolute path of today's file, or an empty string if it cannot be created; the
     * header and the pruning run only on the call that creates the file, since an existing file
     * returns early.
     */
    private fun prepareLogFile() : String {
        val dir = File(getLogDir())
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // Day precision maps every call on one date to the same file name.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val logFile = File(dir, name() + "-" + formatter.format(Date()) + ".txt")
        if (logFile.exists()) {
            return logFile.absolutePath
        }

        try {
            logFile.createNewFile()
            val baseInfo = StringBuilder()
                .append("====================================" + "基础配置" + "====================================" + "\n")
                .append("创建时间" + "    " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()) + "\n")
                .append("设备信息" + "    " + DensityUtils.getBrand() + " " + DensityUtils.getModel() + "\n")
                .append("UmengDeviceToken" + "    " + UmengConfig.deviceToken + "\n")
                .append("UmengID" + "    " + MyApplication.getUmid() + "\n")
                .append("App内部版本号" + "    " + ResUtils.getString(R.string.inner_version) + "\n")
                .append("App版本号" + "    " + ResUtils.getString(R.string.versionName) + "\n")
                .append("App打包分支" + "    " + ResUtils.getString(R.string.branch) + "\n")
                .append("App打包CommitId" + "    " + ResUtils.getString(R.string.commtid) + "\n")
                .append("====================================" + "基础配置" + "====================================" + "\n\n")

            // The recursive call finds the file just created and returns at the existence check,
            // so it recurses only once.
            val logFilePath = prepareLogFile()
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(logFilePath, false)
                fos.write(baseInfo.toString().toByteArray())
                fos.write("\r\n".toByteArray())
            } catch (e: IOException) {
            } finally {
                try {
                    fos?.flush()
                    fos?.close()
                } catch (e: IOException) {
                }
            }
        } catch (e: IOException) {
            return ""
        }

        // 历史文件清理
        val files = dir.listFiles { pathname -> pathname?.name?.startsWith(name())!! }
        val sortedFiles = files!!.sortedWith(Comparator { file1, file2 ->
            compareLastModified(file1!!, file2!!)
        })

        // After sorting newest first, the first 30 are kept; with 32 matching files, including the
        // one just created, indices 30 and 31, the two oldest, are deleted.
        for (i in files.indices) {
            if (i >= 30) {
                sortedFiles[i].delete()
            }
        }

        return logFile.absolutePath
    }

    /**
     * Returns 1 when file2 was modified later than file1, so sortedWith puts newer files ahead.
     */
    private fun compareLastModified(file1: File, file2: File): Int {
        // 文件最近编辑时间倒序排列
        val modified = file2.lastModified() - file1.lastModified()
        if (modified > 0) {
            return 1
        } else if (modified > 0) {
            return 0
        } else {
            return -1
        }
    }

    fun log(text: String) {
        logWithTag(text, "")
    }

    /**
     * An empty tag writes the text unchanged; otherwise the text is framed under the tag with a
     * timestamp line.
     */
    fun logWithTag(text: String, tag: String) {
        val finalTextBuilder = StringBuilder()
        // ┌──────────────────tag──────────────────
        if (!TextUtils.isEmpty(tag)) {
            finalTextBuilder.append("┌")
            for (i in 1..30) {
                finalTextBuilder.append("──")
            }
            finalTextBuilder.append(tag)
            for (i in 1..30) {
                finalTextBuilder.append("──")
            }
            finalTextBuilder.append("\n")

            finalTextBuilder.append("| 时间：" + DateUtils.getCurrentDateTime() + "\n")

            // Prefixing each continuation line keeps multi-line text inside the frame.
            val modifiedLog = text.replace("\n", "\n| ")
            finalTextBuilder.append("| " + modifiedLog)
            // └───────────────────────────────────
            finalTextBuilder.append("\n└")
            // For tag "net" this draws 62 dash pairs, against 30 pairs on each side of the tag
            // above.
            for (i in 1..tag.length + 59) {
                finalTextBuilder.append("──")
            }
        } else {
            finalTextBuilder.append(text)
        }

        // The file work runs on the IO dispatcher in GlobalScope, off the caller's thread and tied
        // to no lifecycle; each call resolves the file again, so entries after midnight go to the
        // next day's file.
        GlobalScope.launch(Dispatchers.IO) {
            val logFilePath = prepareLogFile()
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(logFilePath, true)
                fos.write(finalTextBuilder.toString().toByteArray())
                fos.write("\r\n".toByteArray())
            } catch (e: IOException) {
            } finally {
                try {
                    fos?.flush()
                    fos?.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}
