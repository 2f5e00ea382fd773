/*
 * Logs each OkHttp exchange as a single message. intercept passes the chain and its request to
 * logAndProceed. That method reads and URL-decodes the request body, proceeds the chain, and
 * buffers the whole response body. It then masks password and access_key values, formats both
 * bodies, and returns the original response unchanged.
 */
package app.network

import com.miterix.utilslibrary.LogUtil
import com.alibaba.fastjson.util.IOUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return logAndProceed(chain, request)
    }

    @Throws(IOException::class)
    fun logAndProceed(chain: Interceptor.Chain, request: Request): Response {
        var reqMessage: String? = null
        var resultMessageSource = ""
        val requestBody = request.body
        if (requestBody != null) {
            // Copies the request body into a buffer and decodes it with the content type's
            // charset, or UTF-8 when there is no content type.
            reqMessage = requestBody.let {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charset: Charset = IOUtils.UTF8
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    // charset(default) returns the UTF-8 default when the content type names no
                    // charset.
                    charset = contentType.charset(charset)!!
                }
                buffer.readString(charset)
            }
            try {
                // Turns form encoding such as %40 or '+' back into plain text. On malformed input,
                // such as a stray '%', the request text becomes null and is logged as null.
                reqMessage = URLDecoder.decode(reqMessage)
            } catch (e: Exception) {
                e.printStackTrace()
                reqMessage = null
            }
        }
        val t1 = System.nanoTime()
        val response = chain.proceed(request)

        val t2 = System.nanoTime()
        TimeUnit.NANOSECONDS.toMillis(t2 - t1)
        val responseBody = response.body!!

        val source = responseBody.source()
        // Loads the entire body into the source's buffer. Reading a clone at the assignment of
        // resultMessageSource leaves the original bytes for the caller of intercept.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer

        var charset: Charset = IOUtils.UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                // An unsupported charset name leaves the UTF-8 default in place.
                charset = contentType.charset(charset)!!
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }
        resultMessageSource = buffer.clone().readString(charset)
        // Hide credentials sent as form fields before logging
        reqMessage = reqMessage?.replace(Regex("(password|access_key)=[^&]*"), "\$1=***")
        // At this point username=a&password=s&scene=1 has become username=a&password=***&scene=1.
        // The masked text is what formatJson receives.
        reqMessage = JsonFormatter.formatJson(reqMessage)
        // trimIndent drops each block's blank first and last lines and any indentation shared by
        // all of that block's lines.
        val log = "retrofit======log" +
                ("\n            发送请求: method："
                + request.method
                + "\n            url："
                + request.url
                + "\n            请求头：" + request.headers
                + "\n            请求参数: "
                + reqMessage
                + "\n            "
                ).trimIndent() +
                "\n\n-----------response-----------\n"+

                ("收到响应: code:"
                        + response!!.code
                        + "\n请求url："
                        + response.request.url
                        + "\nResponse: "
                        + JsonFormatter.formatJson(resultMessageSource)
                        ).trimIndent()
        // The request and response sections go out together under the im_log tag.
        LogUtil.e("im_log",log)
        return response
    }
}
