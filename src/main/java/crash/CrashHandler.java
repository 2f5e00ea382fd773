/*
 * Installs itself as the process-wide uncaught exception handler. On a crash it writes the stack
 * trace with user and activity details to the debug log, then passes the crash to the handler that
 * was installed before it. It also zips the log directory and uploads the archive. Zipping runs on
 * an io thread, an upload token is fetched, UploadTokenMapper, UploadSubscriber and
 * UploadCompletion put the file, and uploadLogContent posts the resulting address. zipPath is
 * shared: zipAndUploadLogs sets it, UploadSubscriber reads it, and uploadLogsWithDialog deletes
 * the file it names. init must run before any crash or upload.
 */
package crash;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.entity.UploadLogEntity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.cyrofen.base.retrofit.rx.RxTransformers;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.SystemUtil;
import com.umeng.umcrash.UMCrash;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtil;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import app.api.ToolApi;
import app.config.AppConfig;

import service.LoginApi;

import network.ApiClient;

import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import io.reactivex.schedulers.Schedulers;

import user.UserManager;

import app.util.date.DateUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Captured in init before this object replaces it, and called at the end of every
     * uncaughtException so the earlier crash behaviour still runs after local logging.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Lazily created by getInstance; nothing else assigns it.
     */
    public static CrashHandler instance;
    public Application application;
    /**
     * Path of the zip built by the latest zipAndUploadLogs run; empty until zipping succeeds.
     * UploadSubscriber reads it as the upload source and for its extension, and onNext in
     * uploadLogsWithDialog deletes the file it names.
     */
    public String zipPath = "";
    @SuppressLint("SimpleDateFormat")
    public static String createLogFileName(){
        return new SimpleDateFormat("").format(new Date())
                +"_"+ UserManager.getInstance().getUid()+"_"+ System.currentTimeMillis();
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building a handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * printStackTrace already writes the "Caused by" sections, and the loop then prints each cause
     * again as its own block. A chain A→B→C yields A's full trace, then B's, then C's.
     */
    public final String stackTraceOf(Throwable t) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        Throwable cause = t.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter into the StringWriter, so toString sees all of the
        // output.
        pw.close();
        return sw.toString();
    }

    /**
     * 日志内容上传
     */
    public final Flowable<UploadLogEntity> uploadLogContent(String content,int type) {
        // Null or empty content makes no network call and falls through to a stream that emits a
        // single entity with code 0 and an empty message.
        if (!TextUtils.isEmpty(content)&&content.length()>0) {
            LogUtil.d("content" + content);
            // Also records the content as a custom crash log, with the type number converted to a
            // string as its key.
            UMCrash.generateCustomLog(content,type+"");
            LoginApi loginApi = ApiClient.getInstance().create(LoginApi.class);
            // Request body: fixed version field, site config, log type, the content itself, app
            // name and package of the top activity, device brand, model, OS version, and the
            // current user.
            Map<String, Object> map = new HashMap<>();
            map.put("qf_version", "541");
            map.put("site_version", AppConfig.SITE_VERSION);
            map.put("site_id", AppConfig.SITE_ID);
            map.put("type", type);
            map.put("site_version_code", AppConfig.SITE_VERSION_CODE);
            map.put("content", content);
            map.put("platform", "1");
            map.put("name", AppUtils.getAppName(ActivityStackUtils.getTopActivity()));
            map.put("package_name", AppUtils.getPackageName(ActivityStackUtils.getTopActivity()));
            map.put("brand", DensityUtils.getBrand());
            map.put("model", DensityUtils.getModel());
            map.put("system_version", SystemUtil.getSystemVersion());
            map.put("user_id", UserManager.getInstance().getUid());
            map.put("username", UserManager.getInstance().getUserName());
            // onErrorReturn turns any request failure into an entity with code 1 and the
            // throwable's message. Callers therefore get onNext rather than onError for a failed
            // post.
            return ApiClient.getInstance().create(LoginApi.class).postLog("https://api.vendor.example/logger/app", map)
                    .compose(RxTransformers.ioToMain()).
                            onErrorReturn(new Function<Throwable, UploadLogEntity>() {
                                @Override
                                public UploadLogEntity apply(Throwable throwable) throws Exception {
                                    return new UploadLogEntity(1, throwable.getMessage());
                                }
                            });
        }
        return Flowable.create((FlowableOnSubscribe<UploadLogEntity>) emitter ->
                emitter.onNext(new UploadLogEntity(0, "")), BackpressureStrategy.ERROR)
                .compose(RxTransformers.ioToMain());
    }


    /**
     * Call once at startup. The application context is kept for saveCrashLog. The previous default
     * handler must be read before this object replaces it, or the chain in uncaughtException would
     * point back at itself.
     */
    public void init(Context context) {
        application = (Application) context.getApplicationContext();
        //获取默认的处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置当前的处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    /**
     * Reporter failures are caught and printed so uncaughtException still goes on to write the
     * debug log and chain to the default handler.
     */
    public final void saveCrashLog(Throwable throwable){
        try {
            CrashReporter.report(application.getApplicationContext(),throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a markdown message with the app name as heading and quoted lines for user name, uid,
     * chat account, both version strings, brand, model, Android version and upload time, followed
     * by the download link. It is posted as JSON, and the callback ignores both success and
     * failure. UploadCompletion calls it only for silent uploads.
     */
    public final void postMarkdownLog(String url){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("", "markdown");


        StringBuilder stringBuilder = new StringBuilder("# ").append(ActivityStackUtils.getContext().getResources().getString(com.zallalix.forum.R.string.app_name)).append("日志\n")
                .append("> 用户名：").append("<font color=info>").append(UserManager.getInstance().getUserName()).append("</font>\n").append("")
                .append("> 用户id：").append("<font color=info>").append(UserManager.getInstance().getUid()).append("</font>\n").append("")
                .append("> 用户聊天id：").append("<font color=info>").append(UserManager.getInstance().getImAccount()).append("</font>\n").append("")
                .append("> 外部版本号：").append("<font color=info>").append(ActivityStackUtils.getContext().getResources().getString(com.zallalix.forum.R.string.versionName)).append("</font>\n").append("")
                .append("> 内部版本号：").append("<font color=info>").append(ActivityStackUtils.getContext().getResources().getString(com.zallalix.forum.R.string.inner_version)).append("</font>\n").append("")
                .append("> 手机品牌：").append("<font color=info>").append(DensityUtils.getBrand()).append("</font>\n").append("")
                .append("> 手机型号：").append("<font color=info>").append(DensityUtils.getModel()).append("</font>\n").append("")
                .append("> 安卓版本：").append("<font color=info>").append(SystemUtil.getSystemVersion()).append("</font>\n").append("")
                .append("> 日志上传时间：").append("<font color=info>").append(DateUtils.getCurrentTime()).append("</font>\n").append("")
                .append("> [日志下载地址](").append(url).append(")").append("：").append("<font color=info>").append(url).append("</font>");
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("content", stringBuilder.toString());
        // The text goes under "content" in a nested object stored under the "markdown" key.
        jsonObject.put("markdown", jsonObject2);
        // enqueue sends the request asynchronously, so this method returns before the post
        // finishes.
        ApiClient.getInstance().create(ToolApi.class)
                .postJson("", jsonObject).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    /**
     * Created only for non-silent uploads; every outcome path null-checks it before dismissing.
     */
    public ProgressDialog progressDialog;

    /**
     * Interactive variant: shows the dialog and toasts.
     */
    public void uploadLogs(){
        uploadLogsWithDialog(false);
    }

    /***
     * 上传日志
     */
    public void uploadLogsWithDialog(boolean isSilent) {
        // getAppStandbyBucket needs API 28. Any bucket above 10 gets a timestamped reason written
        // to the debug log before zipping, so the uploaded archive carries it. Bucket 45 has its
        // own message; any other value, e.g. 30, gets the general message ending in that number.
        if (Build.VERSION.SDK_INT >= 28) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) ActivityStackUtils.getTopActivity().getSystemService(
                    Context.USAGE_STATS_SERVICE);
            if (usageStatsManager != null) {
                int standbyBucket = usageStatsManager.getAppStandbyBucket();
                if (standbyBucket > 10) {

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "", Locale.CHINA);
                    String date = sDateFormat.format(new Date());
                    String reason = "";
                    if (standbyBucket == 45) {
                        reason = "应用当前在受限存储分区";

                    } else {
                        reason = "应用受到部分限制,当前受限级别为：" + standbyBucket;

                    }
                    DebugLogger.getInstance().writeLog(date + "\n" + reason);

                }
            }
        }
        // Silent runs skip all UI, which lets the upload run with no dialog or toasts.
        if (!isSilent) {
            progressDialog = new ProgressDialog(ActivityStackUtils.getTopActivity());
            progressDialog.setMessage("");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        try {
            zipAndUploadLogs(isSilent).compose(RxTransformers.ioToMain())
                    .subscribe(new Subscriber<UploadLogEntity>() {
                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // Requests effectively unbounded demand; the upstream Flowables
                            // buffer, so nothing is dropped.
                            subscription.request(Integer.MAX_VALUE);
                        }

                        @Override
                        public void onNext(UploadLogEntity uploadLogEntity) {
                            if(!isSilent){
                                    Toast.makeText(ActivityStackUtils.getTopActivity(), "", Toast.LENGTH_SHORT).show();
                            }
                            //删除文件
                            if (!StringUtils.isEmpty(zipPath)) {
                                File file = new File(zipPath);
                                file.delete();
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if(!isSilent){

                                Toast.makeText(ActivityStackUtils.getTopActivity(), "" + t.getMessage(), Toast.LENGTH_LONG).show();

                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if(!isSilent){

                Toast.makeText(ActivityStackUtils.getTopActivity(), "", Toast.LENGTH_SHORT).show();

            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    public Flowable<UploadLogEntity> zipAndUploadLogs(boolean isSilent) {
        // Cleared first so a failed zip leaves no path from an earlier run for UploadSubscriber or
        // the delete step to use.
        zipPath = "";
        return  Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            // The name has one-second resolution: two runs within the same second produce the same
            // zip name.
            String zipName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())+".zip";
            boolean isZipSuccess = DebugLogger.getInstance().zipLogs(AppConfig.LOG_DIR, AppConfig.LOG_ZIP_DIR, zipName);
            if(isZipSuccess){
                // No separator is inserted, so the full path relies on LOG_ZIP_DIR ending with
                // one.
                String zipPathR = AppConfig.LOG_ZIP_DIR +zipName;
                zipPath = zipPathR;
                emitter.onNext(zipPathR);
            } else {
                emitter.onError(new Exception(""));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<UploadToken>>() {
                    @Override
                    public Publisher<UploadToken> apply(@NonNull String s) throws Exception {
                        // Adapts the callback-based token request to a Flowable. Success emits the
                        // token and failure emits an error. Each callback returns Unit because it
                        // is a Kotlin function type.
                        return Flowable.create((FlowableOnSubscribe<UploadToken>) emitter -> QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CRASH, new TokenMineType[]{TokenMineType.ZIP}, uploadToken -> {
                            emitter.onNext(uploadToken);
                            return Unit.INSTANCE;
                        }, s1 -> {
                            emitter.onError(new Exception(""));
                            return Unit.INSTANCE;
                        }), BackpressureStrategy.BUFFER);
                    }
                })
                .flatMap(new UploadTokenMapper(this,isSilent))
                .flatMap(new Function<String, Publisher<UploadLogEntity>>() {
                    @Override
                    public Publisher<UploadLogEntity> apply(@NonNull String domainUrl) throws Exception {
                        // The address text from UploadCompletion becomes the log content, sent
                        // with type 3.
                        return uploadLogContent(domainUrl,3);
                    }
                });
    }

    /**
     * Builds a report from the user name, uid, top activity and time, followed by the full trace.
     * It saves the crash, writes the report to the debug log, and only then forwards the crash so
     * the logging finishes first.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        DateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String trace = stackTraceOf(throwable);//异常信息
        saveCrashLog(throwable);
        String crashTime = fmt.format(date);

        String loginUserName = UserManager.getInstance().getUserName();
        String loginUserId = UserManager.getInstance().getUid();
        // Guards against a crash with no activity on the stack; the report then shows "null".
        ComponentName currentActivity = ActivityStackUtils.getTopActivity() == null ? null : ActivityStackUtils.getTopActivity().getComponentName();
        String errorMessage = "=====================================crash日志============================================" + "\n" +
                "username-->" + loginUserName + "\n" +
                "uid-->" + loginUserId + "\n" +
                "current activity-->" + currentActivity + "\n" +
                "time-->" + crashTime + "\n" + trace;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat = new SimpleDateFormat("",Locale.CHINA);
        String date11 = sDateFormat.format(new Date());
        DebugLogger.getInstance().writeLog(errorMessage);

        // Forwarding last keeps the earlier handler's behaviour after this handler's own logging.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
