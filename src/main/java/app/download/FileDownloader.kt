/*
 * Downloads a URL to a file path through the Retrofit DownloadService, either asynchronously with
 * DownloadListener callbacks or synchronously returning the saved path. For the async path,
 * downloadWithReferer enqueues the call, and DownloadCallback hands a response that has a body to
 * the single-thread executor. The executor runs saveResponse, which calls writeStream to copy the
 * body to disk in BUFFER_SIZE chunks. writeStream posts onStart, onProgress, onSuccess or
 * onFailure to the main thread through mainHandler. The retrofit field is shared and can be
 * replaced with setRetrofit, and the single executor saves concurrent downloads one after another.
 */
package app.download

import android.os.Handler
import android.os.Looper
import network.ApiClient
import com.quadalio.qfim.http.download.DownloadListener
import com.quadalio.qfim.http.download.DownloadService
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 文件下载工具
 */
object FileDownloader {
    // 下载用的线程池
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // 下载用的retrofit
    private var retrofit: Retrofit = ApiClient.getRetrofit()

    /**
     * 下载
     * @param url
     * @param path
     */
    fun download(url: String, path: String, listener: DownloadListener) {
        // Leaves the referer at its empty default.
        downloadWithReferer(url, path, listener = listener)
    }

    /**
     * 带referer 下载
     * @param url
     * @param path
     * @param referer
     */
    fun downloadWithReferer(
        url: String,
        path: String,
        referer: String = "",
        listener: DownloadListener
    ) {
        // A fresh DownloadService proxy is built from the current retrofit on each call, so a
        // later setRetrofit applies to every download started after it.
        retrofit.create(DownloadService::class.java)
            .download(url, referer)
            .enqueue(DownloadCallback(listener, path))
    }

    /**
     * 同步下载（失败返回 null）
     * @param url
     * @param path
     * @param referer
     * @return 下载成功返回文件路径；失败返回 null
     */
    fun downloadSync(url: String, path: String, referer: String = ""): String? {
        // Any exception, whether from the network or from file IO, becomes a null result instead
        // of propagating.
        return try {
            val response = retrofit.create(DownloadService::class.java)
                .download(url, referer)
                .execute()
            // A non-2xx status or a missing body returns null before any file is created.
            if (!response.isSuccessful || response.body() == null) return null
            val file = File(path)
            // The result of mkdirs is ignored; if the directory is still missing, FileOutputStream
            // throws and the catch below returns null.
            file.parentFile?.mkdirs()
            // use closes both streams even when copyTo throws.
            response.body()!!.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            file.absolutePath
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Adapts the Retrofit callback to a DownloadListener, with path as the target file.
     */
    class DownloadCallback(val listener: DownloadListener, val path: String) :
        Callback<ResponseBody> {
        override fun onResponse(
            call: Call<ResponseBody>, response: Response<ResponseBody>
        ) {
            // Only a null body is rejected here. Writing runs on the executor so the stream copy
            // stays off the callback thread.
            if (response.body() != null) {
                executor.execute { saveOnExecutor(path, response, listener) }
            } else {
                // Called directly on the callback thread rather than posted through mainHandler.
                listener.onFailure("body is null")
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // The failure is posted to the main thread, and the listener receives the string form
            // of the throwable's cause.
            mainHandler.post { notifyFailureCause(listener, t) }
        }

        companion object {
            private fun notifyFailureCause(
                listener: DownloadListener, t: Throwable
            ) {
                listener.onFailure(t.cause.toString())
            }

            private fun saveOnExecutor(
                path: String, response: Response<ResponseBody>,
                listener: DownloadListener
            ) {
                saveResponse(path, response, listener)
            }
        }
    }

    /**
     * Handler on the main looper. Every notification posted by writeStream goes through it, so
     * listener methods run on the main thread in the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 下载用的retrofit2
     */
    fun getRetrofit(): Retrofit {
        return retrofit
    }

    /**
     * 主线程handler
     * @return
     */
    fun getHandler(): Handler = mainHandler

    /**
     * 全局生效
     * @param retrofit
     */
    fun setRetrofit(retrofit: Retrofit) {
        // Replaces the shared instance for every download started after this call.
        this.retrofit = retrofit
    }

    /**
     * Size in bytes of each read chunk in writeStream.
     */
    const val BUFFER_SIZE = 8192

    /**
     * 写入文件
     * @param file             输出文件
     * @param inputStream      输入流
     * @param totalLength      文件总长度
     * @param downloadListener 下载监听
     */
    fun writeStream(
        file: File, inputStream: InputStream, totalLength: Long,
        downloadListener: DownloadListener
    ) {
        // Posted before any file work, so onStart is queued ahead of every later notification.
        mainHandler.post {
            notifyStart(
                downloadListener
            )
        }
        try {
            // If createNewFile fails, a failure is posted but the method still goes on to the
            // write below.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    mainHandler.post { notifyCreateFileFailure(downloadListener) }
                }
            }
        } catch (e: Exception) {
            // 忽略，后续写入时再处理失败
        }
        var outputStream: BufferedOutputStream? = null
        // A shared mutable counter that the posted lambdas capture. Each lambda reads the value
        // when it runs on the main thread, not when it is posted.
        val currentLength = Ref.LongRef()
        try {
            outputStream = BufferedOutputStream(FileOutputStream(file))
            val bytes = ByteArray(BUFFER_SIZE)
            var length = -1
            // Assigns the count of each read to length. The loop ends when read returns -1 at end
            // of stream.
            while (inputStream.read(bytes, 0, BUFFER_SIZE).also { length = it } != -1) {
                Logger.log("length->$length")
                outputStream?.write(bytes, 0, length)
                currentLength.element += length
                // Progress is posted only when the length is known. For example, 4096 of 16384
                // bytes gives 100*4096/16384 = 25.
                if (totalLength > 0) {
                    mainHandler.post {
                        notifyProgress(
                            downloadListener, currentLength, totalLength
                        )
                    }
                }
            }
            // An unknown length (-1) gets a single progress of 100 at the end. A length of 0 gets
            // no progress at all.
            if (totalLength < 0) {
                mainHandler.post { notifyProgressComplete(downloadListener) }
            }
            mainHandler.post {
                notifySuccess(
                    downloadListener,
                    file
                )
            }
        } catch (e: IOException) {
            // An IOException during reading or writing posts a failure instead of success, and any
            // partly written file is left in place.
            mainHandler.post { notifyIoFailure(downloadListener) }
        } finally {
            // Both streams are closed whatever happened above, and errors from close are ignored.
            try {
                inputStream.close()
            } catch (ignored: IOException) {
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    private fun notifyStart(downloadListener: DownloadListener) {
        downloadListener.onStart()
    }

    private fun notifyCreateFileFailure(downloadListener: DownloadListener) {
        downloadListener.onFailure("createNewFile IOException")
    }

    private fun notifyProgress(
        downloadListener: DownloadListener, currentLength: Ref.LongRef,
        totalLength: Long
    ) {
        // Multiplying by 100 in Long before dividing keeps integer division from rounding small
        // ratios down to 0.
        downloadListener.onProgress((100 * currentLength.element / totalLength).toInt())
    }

    private fun notifyProgressComplete(downloadListener: DownloadListener) {
        downloadListener.onProgress(100)
    }

    private fun notifySuccess(downloadListener: DownloadListener, file: File) {
        downloadListener.onSuccess(file.absolutePath)
    }

    private fun notifyIoFailure(downloadListener: DownloadListener) {
        downloadListener.onFailure("IOException")
    }

    /**
     * 保存response 到文件
     * @param path
     * @param response
     * @param downloadListener
     */
    private fun saveResponse(
        path: String, response: Response<ResponseBody>,
        downloadListener: DownloadListener
    ) {
        val file = File(path)
        // The body is non-null here because DownloadCallback.onResponse checked it before
        // scheduling the save.
        val inputStream: InputStream = response.body()!!.byteStream()
        // OkHttp reports -1 when the length is unknown, which selects the final-100 branch in
        // writeStream.
        val totalLength = response.body()!!.contentLength()
        writeStream(file, inputStream, totalLength, downloadListener)
    }

}
