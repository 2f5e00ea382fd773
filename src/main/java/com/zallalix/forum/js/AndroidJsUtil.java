/*
 * Supplies JavaScript for injection into web pages, and keeps a downloaded copy of a script file
 * on disk. Three getters each read one bundled asset (android.js, androidvideo.js or
 * androidwap.js) into a static string cache and return the cache on later calls. A failed read
 * leaves the cache empty, so the next call tries again. Two other methods return fixed script text
 * built inline. downLoadFile fetches a script over HTTP into a temporary file in the given
 * directory, and only after a complete 200 download copies it over the same-named file there,
 * using createFile to make the temporary file.
 */
package com.zallalix.forum.js;

import android.content.Context;
import android.text.TextUtils;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.util.DirectoryUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AndroidJsUtil {

    private static final String TAG = AndroidJsUtil.class.getSimpleName();

    /**
     * Cache for android.js. An empty string means either not loaded yet or the last load failed,
     * and that is the condition getAndroidJs checks.
     */
    private static String result = "";

    /**
     * Cache for androidvideo.js, with the same empty-means-reload rule.
     */
    private static String video_result = "";

    /**
     * Cache for androidwap.js, with the same empty-means-reload rule.
     */
    private static String wap_result = "";

    /**
     * 拦截安全隐私
     * @return js 代码
     */
    public static String confirmBadKernel(){
        //定义Object observe_accept_invalid属性获取器，检测Object.observe属性是否合法
        String jsStr = "var kMessages;\n" +
                "Object.prototype.__defineGetter__(\"observe_accept_invalid\",function()   {kMessages=this});\n" +
                "try{Object.observe({},function(){},1)}catch(e){}\n" +
                "delete Object.prototype[\"observe_accept_invalid\"];\n" +
                "if(kMessages)\n" +
                "alert('您的浏览器版本过低，存在安全隐患，请谨慎使用!');";
        // The getter is deleted again before the check, so the temporary property does not stay on
        // every object in the page.
        return jsStr;
    }

    public static String getAndroidJs(Context context){
        // The asset is read only while the cache is empty. Once filled, the static field keeps it
        // for the life of the process and the asset is not opened again.
        if(TextUtils.isEmpty(result)){
            InputStream in = null;
            try {
                in = context.getAssets().open("android.js");
                // The buffer is sized from available() and filled by a single read, and the whole
                // buffer is decoded as UTF-8.
                byte[] bb = new byte[in.available()];
                in.read(bb);
                result = new String(bb, "utf8");
            } catch (IOException e) {
            } finally{
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception ex) {
                }
            }
            // If the first attempt left the cache empty (an IOException or an empty asset), the
            // asset is opened once more. If that also fails, the method returns empty text.
            if (StringUtils.isEmpty(result)) {
                try {
                    in = context.getAssets().open("android.js");
                    byte[] bb = new byte[in.available()];
                    in.read(bb);
                    result = new String(bb, "utf8");
                } catch (IOException e) {
                } finally{
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }
        // Returns empty text, not null, when loading fails.
        return "" + result;
    }

    public static String getAndroidVideoJs(Context context){
        // Single read attempt. On failure the cache stays empty, so the next call retries.
        if (StringUtils.isEmpty(video_result)) {
            InputStream in = null;
            try {
                in = context.getAssets().open("androidvideo.js");
                byte[] bb = new byte[in.available()];
                in.read(bb);
                video_result = new String(bb, "utf8");

            } catch (IOException e) {


            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception ex) {
                }
            }

        }
        return "" + video_result;
    }

    public static String getAndroidWapJs(Context context){
        // Same single-attempt caching as the video script, but for the WAP script.
        if (StringUtils.isEmpty(wap_result)) {
            InputStream in = null;
            try {
                in = context.getAssets().open("androidwap.js");
                byte[] bb = new byte[in.available()];
                in.read(bb);
                wap_result = new String(bb, "utf8");

            } catch (IOException e) {


            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception ex) {
                }
            }

        }
        return "" + wap_result;
    }

    /**
     * Builds a script that appends a script element loading a remote debugging console, and
     * creates that console in its onload handler. The page needs a body element when the script
     * runs.
     */
    public static String getVConsoleJs() {
        String jsStr = "var newscript = document.createElement(\"script\");" +
                "newscript.src=\"https://cdn.bootcss.com/vConsole/3.3.0/vconsole.min.js\";" +
                "newscript.onload=function(){var vConsole = new VConsole();};" +
                "document.body.appendChild(newscript);";
        return jsStr;
    }

    /**
     * 创建文件
     */
    public static File createFile(String filePath) {
        // createNewFile returns false when the file already exists, and an IOException is ignored.
        // So the returned File may or may not exist on disk.
        File file = new File(filePath);
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        return file;
    }

    /**
     * 先下载js文件，再复制替换本地js文件
     */
    public static void downLoadFile(String path, String newJsName, String downPath) {
        if (TextUtils.isEmpty(downPath)) {//下载路径为空，不执行
            return;
        }
        LogUtils.e(TAG, "开始下在Andorid.js文件");
        OutputStream outputStream = null;
        boolean downloaded = false;
        try {
            // 从android.js所在url下载文件
            URL url = new URL(downPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Connect timeout of 6000 ms, i.e. 6 seconds.
            conn.setConnectTimeout(6000);
            // Only a 200 response is saved. Any other status skips the copy and logs the failure.
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                // 下载的文件名称以：down_load_ 开头
                DirectoryUtils.createDirsIfMounted(path);
                // path is joined by plain concatenation, so it must end with a separator. For
                // example, path "js/" with name "android.js" gives the temporary file
                // "js/down_load_android.js".
                File file = AndroidJsUtil.createFile(path + "down_load_" + newJsName);
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                inputStream.close();
                // Set only after the whole stream has been written. An exception partway through
                // leaves it false, so a partial file is never copied over the real one.
                downloaded = true;
            }
        } catch (MalformedURLException e) {
        } catch (Exception e) {
        } finally {
            // 下载完成后，将下载的js文件复制到本地js文件
            try {
                if (outputStream != null) {
                    // The temporary file's stream is closed before the copy, so the copy reads
                    // fully written data.
                    outputStream.close();
                }
                if (downloaded) {
                    // The copy target is path + newJsName, the file the download replaces. With
                    // the example above, that is "js/android.js".
                    OutputStream newOutputStream = new FileOutputStream(path + newJsName);//原来android.js文件
                    InputStream newInputStream = new FileInputStream(path + "down_load_" + newJsName);//下载的android.js文件
                    DirectoryUtils.copyStream(newOutputStream, newInputStream);
                    LogUtils.e(TAG, "js 文件下载成功");
                } else {
                    LogUtils.e(TAG, "js 文件下载失败");
                }
            } catch (Exception e2) {
                LogUtils.e(TAG, "js 文件下载失败");
            }
        }
    }

}
