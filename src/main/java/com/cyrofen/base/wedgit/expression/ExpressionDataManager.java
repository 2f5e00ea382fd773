/*
 * Builds lists of expression categories by grouping the entries of a face.json by the first folder
 * of each path, and keeps the grouped list as JSON in MMKV under DATA_KEY with its version under
 * VERSION_KEY. getCategories and loadAllData read the stored list and fall back to the bundled
 * asset qfsmails/face.json when that list is missing, empty, holds a null entry or fails to parse.
 * refreshExpressionData reconciles the stored version with the asset version, then calls
 * downloadOfflinePackage, which downloads a newer zip, unzips it on a worker thread and stores its
 * grouped list. The static offlineDir is shared between downloadOfflinePackage and
 * groupByDirectory.
 */
package com.cyrofen.base.wedgit.expression;

import android.content.Context;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.entity.init.OfflineH5Entity;
import com.zallalix.forum.entity.init.OfflineH5ListEntity;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.wedgit.expression.entity.BigSmileCategory;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.base.wedgit.expression.entity.SmailJson;
import com.cyrofen.base.wedgit.expression.entity.TopDataInterface;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import com.tencent.mmkv.MMKV;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;

import callback.ApiCallback;
import callback.FileDownloadCallback;

import app.util.AssetUtils;
import app.util.DirectoryUtils;

import app.config2.AppConstants;

import okhttp3.Request;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ExpressionDataManager {

    public static final String TAG = "表情获取管理类ExpressionDataManager";
    public static final String VERSION_KEY = "smail_versionKeyWord";
    public static final String DATA_KEY = "smail_dataKeyWord";
    /**
     * The wipe of DATA_KEY and VERSION_KEY at the top of getCategories, loadAllData and
     * refreshExpressionData runs only while this flag is false. Whichever of them runs first
     * clears the data and sets the flag.
     */
    public static final String HAS_REMOVED_OLD_DATA_FLAG = "hasRemoveLastExpressionData1112222";
    public Context context;
    /**
     * Not final: downloadOfflinePackage reassigns it to a versioned subfolder, and
     * groupByDirectory prefixes local paths with whatever value it holds at call time.
     */
    public static String offlineDir = AppConstants.offlinePackDir + "smail_offline/";
    public static final String BIG_FACE_KEY = "bigface";

    public ExpressionDataManager() {
        context = ActivityStackUtils.getAppContext();
    }

    public static ExpressionDataManager instance;
    /**
     * Filled by getCategories. Once it is non-null it is returned as is and storage is not read
     * again; saveCategories does not update it.
     */
    public List<ExpressionClassification> categories;

    /**
     * Created on first call with no locking.
     */
    public static ExpressionDataManager getInstance() {
        if (instance == null) {
            instance = new ExpressionDataManager();
        }
        return instance;
    }

    /**
     * Same grouping as groupFromAssets, but each entry points into the unzipped package: with
     * offlineDir ending in smail_offline/12/, path a/1.png becomes .../smail_offline/12/a/1.png.
     * Each path needs a slash, or substring(0, -1) throws. For example, a/1.png, b/1.png, a/2.png
     * gives categories a [1, 2] and b [1], in order of first appearance.
     */
    public final List<ExpressionClassification> groupByDirectory(SmailJson smailJson) {
        List<ExpressionClassification> expressions = new ArrayList<>();
        for (EveryExpression everyExpression : smailJson.getFace()) {
            final String path = everyExpression.getPath();
            final int index = everyExpression.getPath().indexOf("/");
            final String currentDir = path.substring(0, index);
            LogUtils.debug("curremtdir", currentDir);
            boolean exists = false;
            for (ExpressionClassification expressionCategory : expressions) {
                if (expressionCategory.currentDir.equals(currentDir)) {
                    everyExpression.setLocalSmilePath(offlineDir + everyExpression.getPath());
                    expressionCategory.allExpression.add(everyExpression);
                    exists = true;
                }
            }
            if (!exists) {
                ExpressionClassification expressionCategory = new ExpressionClassification();
                expressionCategory.currentDir = currentDir;
                everyExpression.setLocalSmilePath(offlineDir + everyExpression.getPath());
                expressionCategory.allExpression.add(everyExpression);
                expressions.add(expressionCategory);
            }
        }
        LogUtils.info("size" + expressions.size());
        return expressions;
    }

    public List<ExpressionClassification> getCategories() {
        if (null != categories) {
            return categories;
        }
        final MMKV mmkv = MMKV.defaultMMKV();
        // While the flag is unset, the stored data and version are dropped so they are rebuilt
        // from the asset or a download.
        if(!mmkv.getBoolean(HAS_REMOVED_OLD_DATA_FLAG,false)){
            mmkv.removeValueForKey(DATA_KEY);
            mmkv.removeValueForKey(VERSION_KEY);
            mmkv.putBoolean(HAS_REMOVED_OLD_DATA_FLAG,true);
        }

        // The bundled asset is parsed first so that each fallback below can rebuild from it.
        String expression_json = AssetUtils.readAssetText(context, "qfsmails/face.json");
        SmailJson smailJson = JSON.parseObject(expression_json, SmailJson.class);

        try {
            //本地存储的表情搜集类集合
            groupFromAssets(smailJson);
            //本地存储的表情数据（经过分类后的）
            String localData = mmkv.decodeString(DATA_KEY);
            //开始尝试强转
            List<ExpressionClassification> needData = JSON.parseObject(localData, new TypeReference<List<ExpressionClassification>>() {
            });
            // A stored list is usable only if it parsed, is non-empty and holds no null entry.
            // Otherwise it is rebuilt from the asset and written back so the next read finds valid
            // data.
            boolean containNull = false;
            if (needData != null) {
                for (ExpressionClassification expressionCategory : needData) {
                    if (expressionCategory == null) {
                        containNull = true;
                    }
                }
            }
            if (null == needData || needData.size() == 0 || containNull) {
                //如果这个SP中存了空
                DebugLogger.getInstance().log("表情数据needData为null 离线包数据为：" + localData);
                needData = groupFromAssets(smailJson);
                mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
            }
            // Assigning categories here makes later calls skip storage entirely.
            return categories = needData;
        } catch (Exception e) {
            DebugLogger.getInstance().log("表情数据获取异常Exception");
            List<ExpressionClassification> needData = groupFromAssets(smailJson);
            mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
            return categories = needData;
        }

    }

    /**
     * 获取本地data 和 网络data组合的
     * 先拿本地的 再请求网络的
     *
     * @param isNeedNet true 请求网络数据
     */
    public void loadAllData(boolean isNeedNet, final GetDataListener listener) {
        // The local half mirrors getCategories, but it neither reads nor sets the categories
        // cache.
        final MMKV mmkv = MMKV.defaultMMKV();
        List<ExpressionClassification> localList;

        if(!mmkv.getBoolean(HAS_REMOVED_OLD_DATA_FLAG,false)){
            mmkv.removeValueForKey(DATA_KEY);
            mmkv.removeValueForKey(VERSION_KEY);
            mmkv.putBoolean(HAS_REMOVED_OLD_DATA_FLAG,true);
        }
        final String expression_json = AssetUtils.readAssetText(context, "qfsmails/face.json");
        SmailJson smailJson = JSON.parseObject(expression_json, SmailJson.class);

        try {
            String localData = mmkv.decodeString(DATA_KEY);
            List<ExpressionClassification> needData = JSON.parseObject(localData, new TypeReference<List<ExpressionClassification>>() {
            });

            boolean containNull = false;
            if (needData != null) {
                for (ExpressionClassification expressionCategory : needData) {
                    if (expressionCategory == null) {
                        containNull = true;
                    }
                }
            }

            if (null == needData || needData.size() == 0 || containNull) {
                //如果这个SP中存了空
                DebugLogger.getInstance().log("表情数据为null 离线包数据为：" + localData);
                needData = groupFromAssets(smailJson);
                mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
            }
            localList = needData;
        } catch (Exception e) {
            DebugLogger.getInstance().log("表情数据获取异常");
            List<ExpressionClassification> needData = groupFromAssets(smailJson);
            mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
            localList = needData;
        }

        if (isNeedNet) {//获取网络数据
            // Copied to a final local so the anonymous callback can use it.
            final List<ExpressionClassification> loadedList = localList;
            // The listener is called from this asynchronous callback, after loadAllData has
            // returned.
            ApiClient.getInstance().create(SmileDataApi.class).getCategories().enqueue(new ApiCallback<BaseEntity<BigSmileCategory>>() {
                @Override
                public void onSuc(BaseEntity<BigSmileCategory> ret) {
                    ArrayList<TopDataInterface> allData = new ArrayList<>();
                    for (ExpressionClassification expressionCategory : loadedList) {
                        allData.add(expressionCategory);
                    }

                    if (ret.getData() != null && ret.getData().getUser() != null) {
                        // User categories go in at index 1, right after the first local category,
                        // and site categories go at the end. Local [A, B, C], user [U1, U2] and
                        // site [S] give [A, U1, U2, B, C, S]. With an empty local list, index 1 is
                        // out of range and addAll throws IndexOutOfBoundsException.
                        allData.addAll(1, ret.getData().getUser());
                    }
                    if (ret.getData() != null && ret.getData().getSite() != null) {
                        allData.addAll(ret.getData().getSite());
                    }
                    listener.getAllData(allData);
                }

                @Override
                public void onOtherRet(BaseEntity<BigSmileCategory> ret, int all_err_tip) {
                    // A non-success result or a failed request still calls the listener, with the
                    // local categories alone.
                    listener.getAllData(new ArrayList<TopDataInterface>(loadedList));

                }

                @Override
                public void onFail(Call<BaseEntity<BigSmileCategory>> call, Throwable cause, int all_err_tip) {
                    listener.getAllData(new ArrayList<TopDataInterface>(loadedList));

                }

                @Override
                public void onAfter() {

                }
            });
        } else {//获取本地数据
            // Without the network, the listener is called synchronously with the local list.
            ArrayList<TopDataInterface> allData = new ArrayList<>();
            for (ExpressionClassification expressionCategory : localList) {
                allData.add(expressionCategory);
            }
            listener.getAllData(allData);
        }

    }

    /**
     * 根据网络的版本 下载离线包
     */
    public void downloadOfflinePackage(String netLocalVersion) {
        // Asks for the list of offline packages and acts only on entries named smiles. Other
        // results and failures do nothing.
        ApiClient.getInstance().create(InitService.class).initOffline().enqueue(new ApiCallback<BaseEntity<OfflineH5ListEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<OfflineH5ListEntity> ret) {
                if (ret != null) {
                    OfflineH5ListEntity offlineH5ListEntity = ret.getData();
                    if (offlineH5ListEntity != null && offlineH5ListEntity.getList().size() > 0) {
                        for (OfflineH5Entity offlineH5Entity : offlineH5ListEntity.getList()) {
                            if ("smiles".equals(offlineH5Entity.getName())) {//只操作表情的离线包
                                // A missing version counts as 0. Both versions are parsed as long,
                                // so a non-numeric string throws NumberFormatException inside this
                                // callback. With local 5, remote 7 triggers a download, while
                                // remote 5 or lower does not.
                                String version = StringUtils.isEmpty(offlineH5Entity.getVer()) ? "0" : offlineH5Entity.getVer();
                                if (Long.parseLong(netLocalVersion) < Long.parseLong(version)) {//网络的版本高于本地的版本 需要下载替换
                                    // offlineDir moves to the version's folder before the download
                                    // starts: version 7 gives .../smail_offline/7/ with the zip at
                                    // .../smail_offline/7/smiles.zip. The unzip and
                                    // groupByDirectory below read this shared static, so they use
                                    // whatever value it holds when they run.
                                    offlineDir = AppConstants.offlinePackDir + "smail_offline/" + version + "/";
                                    final String zipPath = offlineDir + offlineH5Entity.getName() + ".zip";
                                    FileUtils.downloadFile(ActivityStackUtils.getAppContext(), false, offlineH5Entity.getUrl(), 0, zipPath, new FileDownloadCallback<String>() {
                                        @Override
                                        public void onSuccess(String ret) {
                                            LogUtils.warn(TAG, "离线包加载成功 开始解压到本地");
                                            // Unzipping and parsing run on ThreadUtils.executor,
                                            // not in the download callback.
                                            ThreadUtils.executor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        DirectoryUtils.unzip(zipPath, offlineDir);
                                                        LogUtils.warn(TAG, "离线包解压成功");
                                                        //存版本表情数据（经过分组后的）
                                                        String jsonString = FileUtils.readFileToString(offlineDir + "face.json");//存网络中有关表情版本和列表的json
                                                        SmailJson smailJson = JSON.parseObject(jsonString, SmailJson.class);
                                                        // groupByDirectory gives local paths inside the
                                                        // unzipped folder.
                                                        List<ExpressionClassification> categories = groupByDirectory(smailJson);
                                                        boolean containNull = false;
                                                        if (categories != null) {
                                                            for (ExpressionClassification expressionCategory : categories) {
                                                                if (expressionCategory == null) {
                                                                    containNull = true;
                                                                }
                                                            }
                                                        }
                                                        if (null == categories || categories.size() == 0 || containNull) {
                                                            //如果这个SP中存了空
                                                            DebugLogger.getInstance().log("表情数据为null 离线包数据为：" + jsonString);
                                                            // This fallback regroups the same package JSON with
                                                            // asset-relative qfsmails/ paths; it does not reread
                                                            // the bundled asset.
                                                            categories = groupFromAssets(smailJson);
                                                        }
                                                        //上面这行代码可能得到一个空的categories
                                                        final MMKV mmkv = MMKV.defaultMMKV();
                                                        // The version stored is the one inside the package's
                                                        // face.json, and refreshExpressionData later
                                                        // compares it with the asset version. An exception
                                                        // anywhere above leaves both keys as they were.
                                                        mmkv.putString(VERSION_KEY, smailJson.getVersion());
                                                        mmkv.putString(DATA_KEY, JSON.toJSONString(categories));
                                                    } catch (Exception e) {
                                                        LogUtils.warn(TAG, "离线包解压失败");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e, int all_err_tip) {
                                            LogUtils.warn(TAG, "表情离线包加载失败");
                                        }
                                    });
                                } else {//版本号相同 不做更新操作
                                    LogUtils.warn(TAG, "当前版本不低于网络版本");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<OfflineH5ListEntity> ret, int all_err_tip) {

            }

            @Override
            public void onFail(Call<BaseEntity<OfflineH5ListEntity>> call, Throwable cause, int all_err_tip) {

            }
        });
    }

    /**
     * Paths become relative to the qfsmails asset folder: face/smile.png in category face gets
     * qfsmails/face/smile.png. As in groupByDirectory, each path must contain a slash, and
     * localSmilePath is set on the parsed entries themselves.
     */
    public List<ExpressionClassification> groupFromAssets(SmailJson smailJson) {

        List<ExpressionClassification> expressions = new ArrayList<>();
        for (EveryExpression everyExpression : smailJson.getFace()) {// 取出json的face属性
            final String path = everyExpression.getPath();
            final int index = everyExpression.getPath().indexOf("/");
            final String currentDir = path.substring(0, index);

            boolean exists = false;
            // 根据上面currentDir将表情归类，根据每个分类中是否包含该表情，加入该表情所属分类
            // 如果分类不够，则新建分类
            for (ExpressionClassification expressionCategory : expressions) {
                if (expressionCategory.currentDir.equals(currentDir)) {
                    everyExpression.setLocalSmilePath("qfsmails/" + everyExpression.getPath()); //为全部表情的每个元素配置path 用于加载图片
                    expressionCategory.allExpression.add(everyExpression);
                    exists = true;
                }
            }
            if (!exists) {
                ExpressionClassification expressionCategory = new ExpressionClassification();
                expressionCategory.currentDir = currentDir;
                expressionCategory.allExpression.add(everyExpression);
                everyExpression.setLocalSmilePath("qfsmails/" + everyExpression.getPath());
                expressions.add(expressionCategory);
            }
        }
        LogUtils.info("size" + expressions.size());
        return expressions;
    }

    public interface GetDataListener {
        void getAllData(List<TopDataInterface> data);
    }

    /**
     * 保存表情的数据集合
     */

    public void saveCategories(List<ExpressionClassification> categories) {
        // Null, an empty list or a list with a null entry is dropped without any signal to the
        // caller. Storage keeps its previous value, and the categories cache is not touched
        // either.
        boolean containNull = false;
        if (categories != null) {
            for (ExpressionClassification expressionCategory : categories) {
                if (expressionCategory == null) {
                    containNull = true;
                }
            }
        }
        if (null != categories && categories.size() > 0 && !containNull) {
            //存版本表情数据（经过分组后的）

            MMKV.defaultMMKV().putString(DATA_KEY, JSON.toJSONString(categories));
        }
        //不保存空

    }

    /**
     * Makes MMKV agree with the bundled asset, then checks the server for a newer package against
     * the version the device effectively has.
     */
    public void refreshExpressionData() {
        final MMKV mmkv = MMKV.defaultMMKV();

        if(!mmkv.getBoolean(HAS_REMOVED_OLD_DATA_FLAG,false)){
            mmkv.removeValueForKey(DATA_KEY);
            mmkv.removeValueForKey(VERSION_KEY);
            mmkv.putBoolean(HAS_REMOVED_OLD_DATA_FLAG,true);
        }
        final String expression_json = AssetUtils.readAssetText(context, "qfsmails/face.json");
        SmailJson smailJson = JSON.parseObject(expression_json, SmailJson.class);
        String versionInAssets = smailJson.getVersion();

        // The asset grouping is built first and is stored whenever the asset wins. The empty check
        // below only logs.
        List<ExpressionClassification> needData = groupFromAssets(smailJson);
        boolean containNull = false;
        try {
            String temp = mmkv.decodeString(VERSION_KEY, "");
            if (null == needData || needData.size() == 0) {
                DebugLogger.getInstance().log("表情数据为null 离线包数据为：" + expression_json);

            }
            // An empty stored version means the store is new or was wiped: the asset version and
            // data are saved and the server is checked against the asset version.
            if (StringUtils.isEmpty(temp)) {
                //将assets中的version记录到SP中 同时保存下Data
                mmkv.putString(VERSION_KEY, versionInAssets);
                mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
                downloadOfflinePackage(versionInAssets);
            } else {
                //先尝试取Data
                String data = mmkv.decodeString(DATA_KEY);
                List<ExpressionClassification> needData1 = JSON.parseObject(data, new TypeReference<List<ExpressionClassification>>() {
                });
                if (needData1 != null) {
                    for (ExpressionClassification expressionCategory : needData1) {
                        if (expressionCategory == null) {
                            containNull = true;
                        }
                    }
                }
                // Same usability rule as in getCategories: null, empty or a null entry is replaced
                // by the asset grouping.
                if (null == needData1 || needData1.size() == 0 || containNull) {
                    //如果这个SP中存了空
                    DebugLogger.getInstance().log("表情数据为null 离线包数据为：" + data);
                    needData1 = groupFromAssets(smailJson);
                    mmkv.putString(DATA_KEY, JSON.toJSONString(needData1));
                }
                // Versions are compared as numbers. Stored 3 with asset 5 replaces both keys with
                // the asset's and checks the server against 5. Stored 7 from a downloaded package
                // with asset 5 keeps the package data and checks against 7.
                String oldVersion = mmkv.decodeString(VERSION_KEY);
                //新版本大时候替换
                if (Long.parseLong(oldVersion) < Long.parseLong(versionInAssets)) {
                    //替换版本号
                    mmkv.putString(VERSION_KEY, versionInAssets);
                    //替换Data
                    mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
                    //传最新的版本过去
                    oldVersion = versionInAssets;
                }
                downloadOfflinePackage(oldVersion);
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric version string, resets storage to the asset
            // version and data and checks the server against the asset version.
            DebugLogger.getInstance().log("表情数据获取异常trycatch包裹" + e.getMessage());
            mmkv.putString(VERSION_KEY, versionInAssets);
            mmkv.putString(DATA_KEY, JSON.toJSONString(needData));
            downloadOfflinePackage(versionInAssets);
        }
    }
}
