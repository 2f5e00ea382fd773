/*
 * Installs itself as the process-wide uncaught-exception handler. For each crash it writes the
 * stack trace and the user and Activity context to the app log, then passes the crash to the
 * handler that was in place before init. It can also zip the log directory, either to share it
 * through a chooser or to upload it. prepareUpload chains the steps: zip the logs on the io
 * scheduler, fetch an upload token, put the file to Qiniu storage and report its address to the
 * log API. uploadCrashLogs subscribes to that chain and drives the dialog and toasts. The zipPath
 * field carries the zip's location between these steps.
 */
package app.crash;

import android.app.Application;
import android.app.ProgressDialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import network.ApiClient;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.entity.UploadLogEntity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.retrofit.rx.ResultMapper;
import app.log.AppLogger;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.cyrofen.base.util.DeviceUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.umcrash.UMCrash;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;



import io.reactivex.BackpressureStrategy;

import app.config2.AppConstants;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.UploadLogApi;

import app.util.date.DateUtils;

import user.UserManager;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 应用崩溃日志捕获
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    /**
     * Created lazily by getInstance; every caller shares this one handler and its zipPath and
     * progressDialog state.
     */
    public static CrashHandler instance; //CrashHandler实例
    /**
     * Set in init and called at the end of every uncaughtException, so init must have run before a
     * crash reaches this handler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler; //系统默认的UncaughtException处理类
    public Application application;
    /**
     * Created and shown only by uploadCrashLogs when isCrash is false; the upload subscriber
     * dismisses it on a result, an error or a synchronous exception.
     */
    public ProgressDialog progressDialog;
    /**
     * prepareUpload clears this when it builds the chain, and the zip step sets it to the new
     * archive. The storage step reads it for the local file and key extension, and a successful
     * report deletes that file.
     */
    public String zipPath = "";
    /**
     * 获取CrashHandler实例
     */
    public static CrashHandler getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (instance == null)
            synchronized (CrashHandler.class) {//防止多线程同时初始化instance
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Keeps the Application rather than the context passed in, so an Activity given to init is
        // not held by this long-lived singleton.
        application = (Application) context.getApplicationContext();
        // Must be read before the next line replaces it, and is kept when this handler is already
        // the default (a second init); otherwise uncaughtException would hand the crash back to
        // itself instead of to the previous handler.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();  //获取系统默认UncaughtException处理器
        }
        Thread.setDefaultUncaughtExceptionHandler(this);  //设置该CrashHandler为程序的默认处理器
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        // Human-readable crash time for the header block; the formatter uses the device's default
        // locale.
        DateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = formatter.format(curDate);
        // The trace from getStackTraceString includes every cause in the chain, each printed as a
        // full trace.
        String trace = getStackTraceString(ex);
        // Writes the platform-formatted trace as its own log entry before the header block below,
        // so the log receives the trace twice per crash.
        saveCrashToFile(ex);
        // The top Activity may be absent, for example after a background or service crash; it is
        // then recorded as "null" so the default handler below is still reached.
        final String msg = "=====================================crash日志============================================" + "\n"
                + "username-->" + UserManager.getInstance().getUserName() + "\n"
                + "uid-->" + UserManager.getInstance().getUid() + "\n"
                + "current activity-->" + (ActivityStackUtils.getTopActivity() == null ? "null" : ActivityStackUtils.getTopActivity().getComponentName().toString()) + "\n"
                + "time-->" + curTime + "\n"
                + trace;
        DateFormat formatter1 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String timestamp = formatter1.format(new Date());
        // The entry is written before forwarding, because the previous handler on Android normally
        // ends the process.
        AppLogger.getInstance().writeLog(msg);

        // Forwarding keeps the platform's crash behaviour and any handler that was installed
        // before init.
        defaultHandler.uncaughtException(thread, ex);
    }

    /**
     * 使用printstackTrace
     */
    public final String getStackTraceString(Throwable pThrowable) {
        // printStackTrace already appends "Caused by" sections, and the loop then prints each
        // cause again as a separate full trace. For A caused by B caused by C, the output is A's
        // trace (with B and C), then B's (with C), then C's.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pThrowable.printStackTrace(pw);
        Throwable cause = pThrowable.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        // Closing the PrintWriter flushes it into the StringWriter before toString reads the text.
        pw.close();
        return sw.toString();
    }

    /**
     * 保存错误信息到文件中
     */
    public final void saveCrashToFile(Throwable throwable) {
        // Any exception from the logger is swallowed, so a logging failure cannot stop
        // uncaughtException from reaching the default handler.
        try {
            AppLogger.getInstance().writeLog(android.util.Log.getStackTraceString(throwable));
        } catch (Exception e) {
        }
    }

    /**
     * Reports content to the log API and maps the result to an UploadLogEntity. Empty or null
     * content makes no request and emits a single code-0 entity. Otherwise the content is also
     * recorded as a UMCrash custom log tagged with the type. A request failure becomes a code-1
     * entity carrying the error message, so subscribers see it through onNext rather than onError.
     */
    public final Flowable<UploadLogEntity> uploadLogEntity(String content, int type) {

        if (TextUtils.isEmpty(content)||content.length()<=0){
            return ObservableTransformers.applySchedulers(Flowable.create(new FlowableOnSubscribe<UploadLogEntity>() {
                @Override
                public void subscribe(FlowableEmitter<UploadLogEntity> emitter) throws Exception {
                    emitter.onNext(new UploadLogEntity(0,""));
                }
            }, BackpressureStrategy.ERROR));
        }else {
            LogUtils.d("content"+content);
            UMCrash.generateCustomLog(content, ""+type);
            UploadLogApi datasource = ApiClient.getInstance().create(UploadLogApi.class);
            // Body of the report: the site identity from AppConstants, the type and content, then
            // device and user fields.
            HashMap<String, Object> map = new HashMap<>();
            map.put("qf_version", "541");
            map.put("site_version", AppConstants.versionName);
            map.put("site_id", AppConstants.appId);
            // Sent as given; prepareUpload reports uploaded zip addresses with type 3.
            map.put("type", type);
            map.put("site_version_code", AppConstants.versionCode);
            map.put("content", content);
            map.put("platform", "1");

            // The app name is resolved from the current top Activity, and the package name from
            // the context held by ActivityStackUtils.
            String name = AppUtils.getAppName(ActivityStackUtils.getTopActivity());
            String packageName = AppUtils.getPackageName(ActivityStackUtils.getContext());
            map.put("name", name);
            map.put("package_name", packageName);
            map.put("brand", DensityUtils.getBrand());
            map.put("model", DensityUtils.getModel());
            map.put("system_version", DeviceUtil.getSystemVersion());
            // The same user id and name that uncaughtException writes into the crash header.
            map.put("user_id", UserManager.getInstance().getUid());
            map.put("username", UserManager.getInstance().getUserName());
            // onErrorReturn sits after the scheduler transform, so errors from the request are
            // replaced by an entity before they reach the subscriber.
            return ObservableTransformers.applySchedulers(ApiClient.getInstance().create(UploadLogApi.class).uploadLog("https://api.logger.example/logger/app", map)).onErrorReturn(new io.reactivex.functions.Function<Throwable, UploadLogEntity>() {
                @Override
                public UploadLogEntity apply(final Throwable responseThrowable) throws Exception {
                    return new UploadLogEntity(1,responseThrowable.getMessage());
                }
            });
        }


    }

    /**
     * Builds a markdown message with the app name, user, chat account, both version strings,
     * device, Android version, upload time and the file address, and posts it to a webhook. The
     * call is asynchronous and both callbacks are empty, so the result is not observed.
     */
    public final void postWeChatMarkdown(String fileUrl) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgtype", "markdown");
        JSONObject markdown = new JSONObject();
        StringBuilder contentBuilder = new StringBuilder();
        // Each line is a quote marker, a label and a value wrapped in a font color=info tag. The
        // last line's tag is left open here and closed when the content is stored below.
        contentBuilder.append("# ").append(ActivityStackUtils.getAppContext().getResources().getString(com.zallalix.forum.R.string.app_name)).append("日志").append("\n")
                .append("> 用户名：").append("<font color=info>").append(UserManager.getInstance().getUserName()).append("</font>").append("\n")
                .append("> 用户id：").append("<font color=info>").append(UserManager.getInstance().getUid()).append("</font>").append("\n")
                .append("> 用户聊天id：").append("<font color=info>").append(UserManager.getInstance().getImAccount()).append("</font>").append("\n")
                .append("> 外部版本号：").append("<font color=info>").append(ActivityStackUtils.getAppContext().getResources().getString(com.zallalix.forum.R.string.versionName)).append("</font>").append("\n")
                .append("> 内部版本号：").append("<font color=info>").append(ActivityStackUtils.getAppContext().getResources().getString(com.zallalix.forum.R.string.inner_version)).append("</font>").append("\n")
                .append("> 手机品牌：").append("<font color=info>").append(DensityUtils.getBrand()).append("</font>").append("\n")
                .append("> 手机型号：").append("<font color=info>").append(DensityUtils.getModel()).append("</font>").append("\n")
                .append("> 安卓版本：").append("<font color=info>").append(DeviceUtil.getSystemVersion()).append("</font>").append("\n")
                .append("> 日志上传时间：").append("<font color=info>").append(DateUtils.getCurrentTime()).append("</font>").append("\n")
                .append("> [日志下载地址](").append(fileUrl).append(")").append("：").append("<font color=info>").append(fileUrl);
        // Appends the closing tag for the font element opened around fileUrl on the last line.
        markdown.put("content", contentBuilder.toString() + "</font>");
        jsonObject.put("markdown", markdown);
        ApiClient.getInstance().create(ToolService.class).sendLogNotification("https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY", jsonObject).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the storage key stem: the yyyyMMdd date, an underscore, the user id, an underscore
     * and the current epoch milliseconds. The millisecond part keeps keys for the same user on the
     * same day apart.
     */
    public static String createLogFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String uuid;
        uuid = simpleDateFormat.format(new Date()) + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis();

        return uuid;
    }



    /**
     * Zips the log directory into the external cache under a timestamp name and offers it through
     * a share chooser. If zipLogFiles returns false, nothing is shown.
     */
    public void shareLogFile(Context context){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String zipFileName = simpleDateFormat.format(new Date()) + ".zip";
        boolean result = AppLogger.getInstance().zipLogFiles(AppConstants.logTextDir, AppConstants.externalCacheDir, zipFileName);
        if (result){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The path is built by plain concatenation, so externalCacheDir must already end with
            // a separator.
            String filePath = AppConstants.externalCacheDir + zipFileName;
            shareIntent.setType("application/zip");
            // getUriForFile needs a provider with the authority packageName + ".fileprovider"
            // declared for this app, and a path configuration that covers the cache directory.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)));
            context.startActivity(Intent.createChooser(shareIntent, ""));
        }

    }


    /**
     * Manual upload: with isCrash false it shows the dialog and the result toasts, and sends no
     * webhook notice.
     */
    public void uploadLogs() {

        uploadCrashLogs(false);
    }

    /**
     * On Android P and later, this first logs the app's standby bucket when it is above ACTIVE,
     * then subscribes to prepareUpload. isCrash true suppresses all UI and makes a successful
     * storage upload also post the webhook notice.
     */
    public void uploadCrashLogs(boolean isCrash){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // Needs a top Activity to be present, because the service is looked up through it
            // without a null check.
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) ActivityStackUtils.getTopActivity().getSystemService(Context.USAGE_STATS_SERVICE);
            if (mUsageStatsManager!=null){
                int appStandbyBucket = mUsageStatsManager.getAppStandbyBucket();
                // Standby buckets rise with restriction from ACTIVE through WORKING_SET, FREQUENT
                // and RARE to RESTRICTED. Any bucket above ACTIVE is therefore logged, with
                // RESTRICTED given its own message.
                if (appStandbyBucket > UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String timestamp = simpleDateFormat.format(new Date());
                    String content = "应用受到部分限制,当前受限级别为：" + appStandbyBucket;
                    if (appStandbyBucket == UsageStatsManager.STANDBY_BUCKET_RESTRICTED) {
                        content = "应用当前在受限存储分区";
                    }
                    // Written before prepareUpload runs its zip step.
                    AppLogger.getInstance().writeLog(timestamp + "\n" + content);
                }
            }

        }

        // The dialog is created on the current top Activity, so a manual upload needs one to be
        // present.
        if (!isCrash){
            progressDialog = new ProgressDialog(ActivityStackUtils.getTopActivity());
            progressDialog.setMessage("正在上传中...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }


        try {
            // The zip, token and storage steps run asynchronously, so this call returns once the
            // subscription is made; results arrive in the callbacks below.
            prepareUpload(isCrash).compose(new ResultMapper(0)).subscribe(new Subscriber<UploadLogEntity>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // Requests Integer.MAX_VALUE items, which is effectively unbounded; each chain
                    // emits at most one entity.
                    s.request(Integer.MAX_VALUE);

                }

                @Override
                public void onNext(UploadLogEntity uploadLogEntity) {

                    if (progressDialog!=null){
                        progressDialog.dismiss();
                    }

                    // Code 0 counts as success, which includes the code-0 entity from
                    // uploadLogEntity for empty content. The code-1 entity from onErrorReturn
                    // takes the else branch with its message in text.
                    if (uploadLogEntity!=null&&uploadLogEntity.code==0){

                        if (!isCrash){
                            Toast.makeText(ActivityStackUtils.getTopActivity(), " 上传成功", Toast.LENGTH_SHORT).show();
                        }

                        if (!StringUtils.isEmpty(zipPath)){

                            // The local zip is removed only after a successful report; on any
                            // failure it stays in the external cache.
                            new File(zipPath).delete();
                        }
                    }else {
                        String errMsg;
                        if (uploadLogEntity==null){
                            errMsg="未知错误";
                        }else {
                            errMsg=uploadLogEntity.text;
                        }
                        if (!isCrash){
                            Toast.makeText(ActivityStackUtils.getTopActivity(), "上传失败："+errMsg, Toast.LENGTH_LONG).show();
                        }
                        // The failure is written to the app log, so it is among the files the next
                        // zip collects.
                        AppLogger.getInstance().writeLog("日志上报接口失败："+errMsg);
                    }

                }

                // Failures from the zip, token and storage steps arrive here, since each step
                // signals them through its emitter's onError.
                @Override
                public void onError(Throwable t) {
                    if (!isCrash){
                        Toast.makeText(ActivityStackUtils.getTopActivity(), "上传失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (progressDialog!=null){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }catch (Exception e){
            // Catches exceptions thrown synchronously while the chain is built or subscribed.
            if (!isCrash){

                Toast.makeText(ActivityStackUtils.getTopActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            }
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
        }
    }



    /**
     * Each step emits at most one item: the zip path, then the upload token, then the stored
     * address, then the log API entity. zipPath is cleared now, when the chain is assembled, so a
     * path from an earlier run is not used.
     */
    public Flowable<UploadLogEntity> prepareUpload(boolean isCrash){
        zipPath = "";
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull FlowableEmitter<String> emitter) throws Exception {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
                // The name has second resolution, so two runs in the same second produce the same
                // file name.
                String zipFileName = simpleDateFormat.format(new Date()) + ".zip";
                boolean result = AppLogger.getInstance().zipLogFiles(AppConstants.logTextDir, AppConstants.externalCacheDir, zipFileName);
                if (result) {
                    String filePath = AppConstants.externalCacheDir + zipFileName;
                    zipPath = filePath;
                    emitter.onNext(filePath);
                }else {
                    // An error here ends the chain before any token is requested.
                    emitter.onError(new Exception("获取压缩log文件出错"));
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<String, org.reactivestreams.Publisher<UploadToken>>() { //获取uploadToken
                    @Override
                    public org.reactivestreams.Publisher<UploadToken> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<UploadToken>() {
                            @Override
                            public void subscribe(@io.reactivex.annotations.NonNull final FlowableEmitter<UploadToken> emitter) throws Exception {
                                // Asks for a token for the public space, the CRASH position and
                                // the ZIP type. TokenEmitterCallback passes a token on through
                                // onNext, and the error lambda turns a failure into onError.
                                QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CRASH, new TokenMineType[]{TokenMineType.ZIP}, new TokenEmitterCallback(emitter), error -> {
                                    emitter.onError(new Exception("uploadToken获取失败"));
                                    return Unit.INSTANCE;
                                });
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                }).flatMap(new UploadTokenMapper(this,isCrash)).flatMap(new io.reactivex.functions.Function<String, org.reactivestreams.Publisher<UploadLogEntity>>() {
                    @Override
                    public org.reactivestreams.Publisher<UploadLogEntity> apply(@io.reactivex.annotations.NonNull String zipUrl) throws Exception {
                        return uploadLogEntity(zipUrl, 3);
                    }
                });
    }


    /**
     * Turns an upload token into a Flowable that, when subscribed, puts the current zip to storage
     * and emits a text describing its stored address.
     */
    public class UploadTokenMapper implements io.reactivex.functions.Function<UploadToken, org.reactivestreams.Publisher<String>> {

        /**
         * Decides whether a successful upload also posts the webhook notice.
         */
        private final boolean isCrash;
        private final CrashHandler crashHandler;


        UploadTokenMapper(CrashHandler crashHandler,boolean isCrash) {
            this.crashHandler = crashHandler;
            this.isCrash = isCrash;
        }

        @Override
        public org.reactivestreams.Publisher<String> apply(@io.reactivex.annotations.NonNull UploadToken uploadToken) throws Exception {
            return Flowable.create(new TokenUploadSubscriber(this, uploadToken), BackpressureStrategy.BUFFER);
        }


        /**
         * Starts the storage upload when the Flowable is subscribed, and emits through that
         * subscription's emitter.
         */
        public class TokenUploadSubscriber implements FlowableOnSubscribe<String> {
            private final UploadTokenMapper mapper;
            private final UploadToken token;

            TokenUploadSubscriber(UploadTokenMapper mapper, UploadToken token) {
                this.mapper = mapper;
                this.token = token;
            }

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final FlowableEmitter<String> emitter) throws Exception {
                // For example, a zipPath ending in ".zip" gives the key stem followed by ".zip".
                String fileKey = createLogFileName();

                // Takes the text after the last dot of zipPath as the extension, so dots in the
                // log directory do not affect it.
                fileKey += "." + crashHandler.zipPath.substring(crashHandler.zipPath.lastIndexOf('.') + 1);
                // Puts the local file under fileKey using the token's zipToken, passing null for
                // the last argument; the result arrives in UploadCompleteHandler.
                QiNiuUploader.uploadManager.put(crashHandler.zipPath, fileKey, token.zipToken, new UploadCompleteHandler(this, emitter),
                        null);
            }

            /**
             * Converts the storage callback into one onNext with the address text, or one onError.
             */
            class UploadCompleteHandler implements UpCompletionHandler {
                private final TokenUploadSubscriber subscriber;
                private final FlowableEmitter<String> emitter;

                UploadCompleteHandler(TokenUploadSubscriber subscriber, FlowableEmitter<String> emitter) {
                    this.subscriber = subscriber;
                    this.emitter = emitter;
                }

                @Override
                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {

                    // The stored address is the token's domain, a slash and the "name" field of
                    // the response; for domain d and name k.zip this is d/k.zip.
                    if (info.isOK()) {
                        try {
                            // The emitted text puts a label line before the address, and that
                            // whole text is what uploadLogEntity reports.
                            String uploadZip = "压缩文件对应七牛地址\n" + subscriber.token.domain + "/" + info.response.get("name");

                            // Only crash-time uploads notify the webhook, and they pass the bare
                            // address without the label.
                            if (subscriber.mapper.isCrash) {
                               crashHandler. postWeChatMarkdown(subscriber.token.domain + "/" + info.response.get("name"));
                            }
                            emitter.onNext(uploadZip);
                        } catch (org.json.JSONException e) {
                            // Raised when the response has no "name" field, so no address can be
                            // formed.
                            emitter.onError(new Exception("上传七牛失败"));
                        }
                    } else {
                        // The emitter gets the error first, then the response info is passed to
                        // the logger's failure record.
                        emitter.onError(new Exception(info.error));
                        AppLogger.getInstance().logUploadFailure(info);
                    }
                }
            }
        }
    }


}
