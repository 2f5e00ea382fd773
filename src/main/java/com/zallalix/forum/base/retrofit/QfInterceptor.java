/*
 * Intercepts each OkHttp call to prepare the request and inspect the response. intercept first
 * hands the request to SensitiveFieldEncryptHelper. It then fills in the common headers from
 * buildHeaders, but only where the caller set none, and applies any override carried in a "method"
 * header. Downloads ending in .apk or .zip go straight through. Everything else runs through
 * handleResponse, which logs the exchange, queues nonzero "ret" codes for NetErrorHandler on the
 * main thread, unwraps ret -200 payloads via handleEncrypt and relabels non-200 JSON answers as
 * 200. Lookup, timeout and socket failures clear the chosen IP and rebuild the HTTP client before
 * the exception is rethrown.
 */
package com.zallalix.forum.base.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.util.NetworkConfig;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.DeviceUtil;
import security.SignUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.tencent.mmkv.MMKV;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;


import okio.Buffer;
import okio.BufferedSource;

import codec.UrlEncoder;

import app.network.JsonFormatter;

import app.config2.AppConstants;
import app.config2.AppGlobals;

import user.UserManager;

import dateformat.DateFormatHelper;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QfInterceptor implements Interceptor {
    /**
     * Default charset for reading request and response bodies when the content type names none.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");
    DebugLogger logHelp;


    /**
     * 构造http头部公共参数
     */
    public static Headers buildHeaders(String jsonParam) {
        // Passes an empty url and an empty screen width, so the screen-width header is never added
        // by this overload.
        return buildHeaders("", "", jsonParam);
    }

    /**
     * codeSign is computed from the same nonce and timestamp that are sent as headers, plus the
     * request body string in jsonParam, so all three must come from this one call.
     */
    public static Headers buildHeaders(String url, String screenWidth, String jsonParam) {
        Headers.Builder headers = new Headers.Builder();
        // Spaces are stripped from the user agent before it is sent.
        String userAgent = "" + AppConstants.userAgent.replaceAll(" ", "");
        // A fresh 32-character hex nonce per call: the UUID string without its four dashes.
        String nounce = UUID.randomUUID().toString().replaceAll("-", "");
        long timestamp = System.currentTimeMillis();
        String date = DateFormatHelper.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
        // String concatenation turns a null token into the text "null"; the value is only sent
        // when the user is logged in.
        String token = "" + UserManager.getInstance().getToken();

        headers.add("Content-Type", "application/json")
                .add("codeSign", SignUtils.generateCodeSign(nounce, jsonParam, timestamp)) // 接口签名公式
                .add("channel", "" + UrlRouter.getChannelName())
                .add("nonce", nounce) // 随机生成uuid
                .add("User-Agent", userAgent) // 用户代理
                .add("timestamp", "" + timestamp) // 毫秒级时间戳
                .add("date", date) // 格式化的日期
                .add("version", "" + AppConstants.versionName)
                .add("product-version","541")
                .add("platform", DeviceUtil.getPlatform())  // platform 标识
                .add("network", "" + ClickUtil.getNetworkType()) // 网络状况
                .add("device", "" + getUuid())
                .add("screen-height", "" + AppConstants.screenHeight)
                .add("system", "2")
                .add("system-version", "" + Build.VERSION.SDK_INT)
                .add("third-app-token", "" + BaseSettingUtils.getInstance().getThirdAppToken())
                .add("inner-version", ResUtils.getString(R.string.inner_version));

        // HOST is added only when the manager reports the target site and the url contains its
        // current host-or-IP; the value is the host name parsed from HostManager.HOST.
        if (IpHostManager.INSTANCE.isTargetSite() && isTargetIpHost(url)) {
            headers.add("HOST", getHost());
        }


        // The incoming screen-width value acts only as a switch: the header built here carries
        // AppConstants.screenWidth. In intercept the caller's own screen-width header is kept
        // anyway, since existing names are never overwritten.
        if (StringUtils.isNotEmpty(screenWidth)) {
            headers.add("screen-width", "" + AppConstants.screenWidth);
        }

        // user-id and Authorization are attached only for a logged-in user.
        if (UserManager.getInstance().isLogin()) {
            headers.add("user-id", "" + UserManager.getInstance().getUid());
            headers.add("Authorization", token);
        }
        return headers.build();
    }

    private static boolean isTargetIpHost(String url) {
        return url.contains(IpHostManager.INSTANCE.getHostOrIp());
    }

    /**
     * Prefers the "curUUid" value stored in the default MMKV instance and falls back to
     * AppGlobals.getDeviceId(). Either string is turned into bytes with the platform charset and
     * passed through UrlEncoder.encode.
     */
    private static String getUuid() {
        String uuid = MMKV.defaultMMKV().getString("curUUid", null);
        if (!TextUtils.isEmpty(uuid)) {
            return UrlEncoder.encode(uuid.getBytes());
        }
        String key = AppGlobals.getDeviceId();
        return UrlEncoder.encode(key.getBytes());
    }

    /**
     * Requests to the statistics tracking host get none of the common headers.
     */
    private boolean needHeaders(String url) {
        return !url.contains("statistic.tracking.example");
    }

    /**
     * Encryption runs before the body string is read, so codeSign in the added headers is computed
     * over the encrypted body that is actually sent.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = SensitiveFieldEncryptHelper.encryptIfNeeded(request);

        String paramsString = getPostRequestBodyString(request);
        Request.Builder builder = request.newBuilder();
        String url = request.url().toString();
        String screenWidth = request.header("screen-width");

        if (needHeaders(url)) {
            Headers headers = buildHeaders(url,screenWidth, paramsString);
            // A common header is added only if the request has no value under that name, and
            // OkHttp compares names case-insensitively. Caller-set headers therefore win; for
            // example, a request carrying its own Authorization keeps it.
            for (int i = 0, size = headers.size(); i < size; ++i) {
                if (request.headers().values(headers.name(i)).size() == 0) {
                    builder.addHeader(headers.name(i), headers.value(i));
                }
            }
        }


        // A "method" header replaces the HTTP method. The body is adjusted first because OkHttp's
        // Request.Builder.method rejects a missing body for POST, PUT, PATCH, PROPPATCH and
        // REPORT, and rejects any body for GET and HEAD. The "method" header itself stays on the
        // request.
        String method = request.header("method");
        if (method != null) {
            RequestBody body = request.body();
            if (body == null) {
                if ("POST".equals(method)
                        || "PUT".equals(method)
                        || "PATCH".equals(method)
                        || "PROPPATCH".equals(method)
                        || "REPORT".equals(method)) {
                    // these methods need a body, so an empty one is used
                    body = RequestBody.create(new byte[0]);
                }
            } else {

                if ("GET".equals(method)
                        || "HEAD".equals(method)) {
                    body = null;
                }
            }
            builder.method(method, body);
        }

        Request newRequest = builder.build();
        // .apk and .zip urls skip handleResponse, so their bodies are neither buffered nor logged.
        boolean emptyResponseAppFile = url.endsWith(".apk") || url.endsWith(".zip");
        if (emptyResponseAppFile) {
            return chain.proceed(newRequest);
        } else {
            return handleResponse(chain, newRequest);
        }
    }

    /**
     * 得到Post请求的参数
     */
    private String getPostRequestBodyString(Request request) {
        // Returns an empty string for a missing body, a multipart body, a zero-length body or any
        // read failure. A body of unknown length (-1) is still read, always as UTF-8.
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        String paramsStr = "";
        if (body instanceof MultipartBody) {

        } else {
            try {

                if (body.contentLength() != 0) {
                    paramsStr = getParamContent(body);
                }
            } catch (Exception e) {

            }
        }

        return paramsStr;
    }

    /**
     * Returns the host part of HostManager.HOST, or an empty string when that value is not a valid
     * URI.
     */
    private static String getHost() {
        String host = "";
        URI baseURI = null;
        try {
            baseURI = new URI(HostManager.HOST);
            host = baseURI.getHost();
        } catch (URISyntaxException e) {

        }
        return host;
    }

    private String getParamContent(RequestBody body) throws IOException {
        Buffer requestBuffer = new Buffer();
        body.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }

    /**
     * The request body is re-read and URL-decoded only to be logged as post; if decoding throws,
     * post is null.
     */
    @NotNull
    private Response handleResponse(Chain chain, Request request) throws IOException {
        RequestBody requestBody = request.body();
        String post = null;

        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();

            // The charset comes from the body's content type, falling back to UTF-8.
            String postJson = requestBuffer.readString(contentType != null ? contentType.charset(UTF8) : charset);

            try {
                post = URLDecoder.decode(postJson);
            } catch (Exception e) {
                post = null;
            }
        }

        Response response;
        System.nanoTime();

        // Every failure is logged, reported to RetrofitTemp and rethrown. Only
        // UnknownHostException, SocketTimeoutException and SocketException (including subclasses
        // such as ConnectException) also clear the stored IP and rebuild the client through
        // NetworkConfig.initHttpClient.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            String url = request.url().toString();
            LogUtils.e(QfConstant.HttpLogConfig.httpLogTag, "url-->" + url + "\n"
                    + e.toString());
            RetrofitTemp.INSTANCE.notifyFailure("cause==>"+e.getCause()+"\nmessage==>"+e.getMessage(),url);
            if (e instanceof UnknownHostException
                    || e instanceof SocketTimeoutException
                    || e instanceof SocketException) {
                IpHostManager.INSTANCE.cleanIp();
                NetworkConfig.initHttpClient();
            }

            throw e;
        }

        if (response != null) {
            try {
                ResponseBody responseBody = response.body();
                MediaType contentType = responseBody.contentType();
                // Images, video, audio and the binary application subtypes are returned untouched
                // and unread.
                if (contentType != null && isBinaryContent(contentType)) {
                    return response;
                }


                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE buffers the whole body. Reading a clone of the buffer
                // leaves the original bytes in place for whoever consumes the response next.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset charset = UTF8;
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        charset = UTF8;
                    }
                }
                String body = buffer.clone().readString(charset);

                String method = JsonFormatter.INSTANCE.formatJson(post);

                String url = request.url().toString();
                printLog(request, body, response, method, post);

                // For a 200 answer, any nonzero ret is queued for handleRetError. A body that is
                // not JSON, or has no integer ret, throws on unboxing and lands in the empty
                // catch, so the response is returned as received.
                if (response.code() == 200) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    int ret = jsonObject.getInteger("ret");
                    String text = jsonObject.getString("text");
                    if (ret != 0) {
                        handleRetError(ret, text, url);
                    }

                    // Because -200 is nonzero, handleRetError has already been queued for it
                    // before the payload is unwrapped.
                    if (ret == -200) {
                        return handleEncrypt(response, jsonObject);
                    }
                } else {
                    // A non-200 answer with a JSON body and a ret field is relabelled with code
                    // 200 while its body stays the same. For example, a 500 carrying
                    // {"ret":1,"text":"x"} queues handleRetError(1, "x", url) and reaches the
                    // caller as 200. Without a parsable ret the original code is kept.
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject jsonObject = JSON.parseObject(body);
                        int ret = jsonObject.getInteger("ret");
                        String text = jsonObject.getString("text");
                        if (ret != 0) {
                            handleRetError(ret, text, url);
                        }
                        response = response.newBuilder().code(200).build();
                    }
                }
            } catch (Exception e) {
            }
        }

        return response;
    }

    /**
     * Posts to MainHandler so NetErrorHandler.handleRet runs on the main thread rather than on the
     * OkHttp thread that called intercept.
     */
    private void handleRetError(int ret, String text, String url) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NetErrorHandler.handleRet(ret, text, url);
            }
        });
    }

    /**
     * Unwraps the "mi" field by reversing it, UrlEncoder-decoding it, reversing again and decoding
     * once more. The resulting text is parsed as JSON into "data", ret is forced to 0, and a new
     * body with the original content type replaces the old one. A missing "mi" throws, and
     * handleResponse catches that and returns the original response.
     */
    private Response handleEncrypt(Response response, JSONObject jsonObject) {

        String miString = jsonObject.getString("mi");
        StringBuffer stringBuffer = new StringBuffer(miString);
        String mi = stringBuffer.reverse().toString();
        String _mi_ = new String(UrlEncoder.decode(mi));
        StringBuffer stringBuffer1 = new StringBuffer(_mi_);
        String result = stringBuffer1.reverse().toString();

        String text = new String(UrlEncoder.decode(result));
        jsonObject.put("ret", 0);
        jsonObject.put("data", JSON.parse(text));
        /**
         * 构造一个response body对象返回，同时注意contentType的设置，跟之前的保持一致
         */
        ResponseBody responseBody = ResponseBody.create(jsonObject.toJSONString(), response.body().contentType());
        /**
         * 用新的对象替换原来的response的body
         */
        return response.newBuilder().body(responseBody).build();
    }


    /**
     * Types image, video and audio always count as binary; for application only the listed
     * subtypes do, by exact name or substring. For example, application/vnd.ms-excel matches on
     * "excel" while application/json does not, and any other type, such as text, is read as text.
     */
    private boolean isBinaryContent(MediaType contentType) {
        String type = contentType.type();
        String subtype = contentType.subtype();
        if ("image".equals(type)) {
            return true;
        } else if ("video".equals(type)) {
            return true;
        } else if ("audio".equals(type)) {
            return true;
        } else if ("application".equals(type)) {
            return "octet-stream".equals(subtype)
                    || subtype.contains("pdf")
                    || subtype.contains("zip")
                    || subtype.contains("apk")
                    || "vnd.android.package-archive".equals(subtype)
                    || subtype.contains("excel")
                    || subtype.contains("word")
                    || subtype.contains("ogg");
        }
        return false;
    }

    /**
     * True when the context's application info carries FLAG_DEBUGGABLE.
     */
    public boolean isDebug(Context context) {
        return context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Builds a text record of the exchange and hands it to DebugLogger. Successes are logged only
     * for the publish and platform-change urls with ret 0. Errors are logged for nonzero ret,
     * except -200 and site/update-remote returning 10001, and for non-200 codes except 204.
     */
    private void printLog(Request request, String body, Response response, String method, String post) {
        String url = request.url().toString();
        String mothed = request.method();
        Headers requestHeaders = request.headers();
        // 日志中隐藏登录令牌
        if (requestHeaders.get("Authorization") != null) {
            // Only the logged copy of the headers is masked; Headers is immutable, so the outgoing
            // request keeps its token.
            requestHeaders = requestHeaders.newBuilder().set("Authorization", "***").build();
        }
        StringBuilder builderRes = new StringBuilder();
        if (response.headers() != null) {
            builderRes.append("" + response.headers());
        }
        int code = 0;
        try {
            code = response.code();

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);// 设置日期格式
            String time = df.format(new Date());
            String execute = "=============================================================================";
            // Later banner checks override earlier ones, so a url containing both "side/create"
            // and "publish/add" gets the new-post banner.
            if (url.contains("side/create")) {
                execute = "=====================================本地圈接口=====================================";
            }
            String execute_old = execute;
            if (url.contains("forum/post-new-thread")) {
                execute_old = "=====================================老版发帖接口=====================================";
            }

            String execute_new = execute_old;
            if (url.contains("publish/add")) {
                execute_new = "=====================================新版发帖接口=====================================";
            }

            StringBuilder sb = new StringBuilder();
            sb.append(execute_new + "\n");
            sb.append("发起请求时间 \n " + time + "\n");
            sb.append("请求的Url \n" + url + "\n");
            sb.append("请求的heard" + "\n");
            sb.append(requestHeaders + "\n");
            sb.append("请求参数" + "\n");
            sb.append(post + "\n");

            if (code == 200) {
                JSONObject parse = JSON.parseObject(body);
                Object ret2 = parse.get("ret");
                // The cast or unboxing fails when ret is absent or not an integer; the exception
                // is swallowed and nothing is logged.
                if ((Integer) ret2 == 0) {

                    String execute_succes = "";
                    if (url.contains("side/create")
                            || url.contains("forum/post-new-thread")
                            || url.contains("publish/add")
                            || url.contains("user/change-platform-pre")) {
                        execute_succes = "发布成功日志";
                        DebugLogger.getInstance().logSuccess(sb.toString(), body, url, execute_succes, builderRes.toString());
                    }

                } else {
                    if (url.contains("site/update-remote") && (Integer) ret2 == 10001) {
                        // 此情况不记录
                    } else if ((Integer) ret2 != -200) {
                        DebugLogger.getInstance().logError(sb.toString(), code, url, body, "ret!=0", builderRes.toString());
                    }

                }

                //记录下统计上传日志
                if (url.contains("https://personas.vendor.example/r")) {
                    DebugLogger.getInstance().logSuccess(sb.toString(), body, url, "记录下统计上传日志", builderRes.toString());
                }
            } else {

                if (code != 204) {
                    DebugLogger.getInstance().logError(sb.toString(), code, url, response.toString() + body, "code!=200", builderRes.toString());
                }

            }
        } catch (Exception e) {

        }
    }


    /**
     * 分段打印出较长log文本
     *
     * @param msg log文本
     */
    public void printResponseLog(String msg) {
        // Messages under 1000 characters, or of at most MAX_LEN bytes, are logged whole; longer
        // ones are split into numbered segments.
        if (msg.length() < 1000) {
            LogUtils.e(QfConstant.HttpLogConfig.httpLogTag, msg);
            return;
        }
        byte[] bytes = msg.getBytes();
        if (MAX_LEN >= bytes.length) {
            LogUtils.e(QfConstant.HttpLogConfig.httpLogTag, msg);
            return;
        }
        int index = 1;
        // Each pass logs cutStr's piece and drops as many leading bytes as that piece re-encodes
        // to. For a 9000-byte ASCII message this gives pieces of 3999, 3999 and a final 1002
        // bytes, numbered 1 to 3.
        while (MAX_LEN < bytes.length) {
            String sub = cutStr(bytes, MAX_LEN);
            LogUtils.e(QfConstant.HttpLogConfig.httpLogTag, String.format("分段打印(%s):%s", index, sub));
            bytes = Arrays.copyOfRange(bytes, sub.getBytes().length, bytes.length);
            index++;
        }
        LogUtils.e(QfConstant.HttpLogConfig.httpLogTag, String.format("分段打印(%s):%s", index, new String(bytes)));
    }


    /**
     * Byte budget for one log segment.
     */
    private static final int MAX_LEN = 4000;


    /**
     * Returns null for a null array or a count below 1, and the whole array as text when count
     * reaches its length. Otherwise it returns the first count bytes decoded, with the last
     * character removed; for example, 4000 ASCII bytes give 3999 characters.
     */
    public String cutStr(byte[] value, int count) {
        if (null == value || count < 1) {
            return null;
        }
        if (count >= value.length) {
            return new String(value);
        }
        byte[] sub = Arrays.copyOf(value, count);

        String subStr = new String(sub);
        return subStr.substring(0, subStr.length() - 1);
    }

}
