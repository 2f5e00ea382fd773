/*
 * Imports chat messages from older per-account SQLite databases, kept as .db files in the
 * easemobDB folder under the app's files directory, into the app's own message store. syncHxDB
 * works through every .db file on the IO dispatcher under one 20-second timeout and calls
 * convertDatabase for each one. convertDatabase reads group conversation ids and messages, may
 * fetch a group id table from the server, and then calls saveMessages. saveMessages points
 * ImMessageCache at that file's account while it saves. invokeSuccess points it back at the
 * logged-in account and sends the result to the listener on the main thread.
 */
package com.zallalix.forum.qfim.sync

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.ImMessageStore
import com.cyrofen.base.util.DebugLogger
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtils
import network.ApiClient
import im.cache.ImMessageCache
import logging.Logger
import user.UserManager
import database.ImDbManager
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object SyncHxManager {
    const val logTag = "sync_manager"
    /**
     * Shared trace of sync steps, added to by appendStep from every call; it is written to
     * DebugLogger only when the user taps the right button after a failure.
     */
    var stepLog = StringBuilder()

    private fun appendStep(message: String) {
        stepLog.append("\n").append("同步聊天执行步骤--------->").append(message)
    }

    fun syncHxDB(context: Context, listener: SyncCallback) {
        appendStep("开始同步")
        // The scope uses an empty context, so it is not tied to any screen's lifecycle; IO is used
        // because the file, database and network work all block.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            try {
                // One 20,000 ms limit covers all files together; a timeout throws
                // TimeoutCancellationException, which the catch below handles.
                withTimeout(20 * 1000) {
                    val easemobDBFile = File("${context.filesDir}/easemobDB/")
                    if (easemobDBFile.exists()) {
                        appendStep("环信数据库存在")
                        for (file in easemobDBFile.listFiles()) {
                            if (file.name.endsWith(".db")) {
                                val path = file.path
                                val name = file.name
                                // Derives the account id from the file name, for example
                                // "abc123.db" becomes "abc123"; replace removes every ".db", so
                                // "a.db.db" becomes "a".
                                val imId = file.name.replace(".db", "")
                                appendStep("开始同步数据库：path-->$path name-->$name imId-->$imId")
                                LogUtils.log(
                                    logTag,
                                    "path-->$path name-->$name imId-->$imId"
                                )
                                LogUtils.log(logTag, "$name 开始同步")
                                //文件存在
                                convertDatabase(path, imId)
                                LogUtils.log(logTag, "$name 同步结束")
                            }
                        }
                    }
                    // Also reports true when the folder is missing or holds no .db files.
                    invokeSuccess(listener, true)
                }
            } catch (e: Exception) {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                    // 初始化对话框
                    val dialog = Custom2btnDialog(ActivityStackUtils.getTopActivity())
                    dialog.setTexts("同步消息超时", "放弃同步", "上传日志")
                    dialog.leftButton.setOnClickListener {
                        // Giving up still reports true, so the caller goes on as if the sync had
                        // finished.
                        invokeSuccess(listener, true)
                        dialog.dismiss()
                    }
                    dialog.rightButton.setOnClickListener {
                        // Saves the step trace before reporting false.
                        DebugLogger.getInstance().writeLog(stepLog.toString())
                        invokeSuccess(listener, false)
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private fun invokeSuccess(listener: SyncCallback, isSuccess: Boolean) {

        // saveMessages switched ImMessageCache to each file's imId, so a logged-in session is
        // switched back to its own account here.
        if (UserManager.getInstance().isLogin) {
            ImDbManager.clear()
            ImMessageCache.updateImId(UserManager.getInstance().imAccount)
            LogUtils.log(logTag, "同步结束，如果当前已登录，数据库设置为当前登录账号")
        }
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
            listener.onResult(isSuccess)
        }
    }

    private fun convertDatabase(HXDbPath: String, imId: String) {
        // CREATE_IF_NECESSARY opens the file read-write and creates it if it is missing.
        val hxDatabase = SQLiteDatabase.openDatabase(
            HXDbPath,
            null,
            SQLiteDatabase.CREATE_IF_NECESSARY
        )
        //查询所有群组
        val conversationList = queryGroupConversationIds(hxDatabase)
        appendStep("读取所有群组完成")
        Logger.log("conversationList:$conversationList")
        val syncMessageList = queryMessages(hxDatabase)
        appendStep("读取所有消息完成")
        Logger.log("sync message:$syncMessageList")
        // Both queries finish before the database is closed, so the network call and the saving
        // below no longer need it.
        hxDatabase.close()
        appendStep("关闭数据库")
        if (conversationList.isNotEmpty()) {
            appendStep("存在群组，开始请求群组对照表")
            //如果群组不为空，从接口获取所有群组id
            val fetchGroupIdsResponse = ApiClient.getInstance().create(GroupIdsApi::class.java)
                .fetchGroupIds(conversationList.toTypedArray()).execute()
            // Maps eid to im_group_id and becomes null if body, data or list is missing; with
            // duplicate eids, the last entry wins.
            GroupNameCache.groupNames = (
                fetchGroupIdsResponse.body()?.data?.list?.associate { it.eid to it.im_group_id }
            )
            appendStep("存在群组情况下，开始转换消息")
            saveMessages(syncMessageList, imId)
            appendStep("存在群组情况下，转换消息完成")
        } else {
            // When there are no groups, GroupNameCache.groupNames keeps whatever value it already
            // had.
            appendStep("不存在群组，开始转换消息")
            saveMessages(syncMessageList, imId)
            appendStep("不存在群组，转换消息完成")
        }
    }

    private fun queryMessages(hxDatabase: SQLiteDatabase): ArrayList<EmSyncMessage> {
        val messageList = arrayListOf<EmSyncMessage>()
        // Takes at most the 10,000 newest rows, newest first.
        val cursor = hxDatabase.rawQuery(
            "SELECT * FROM message  ORDER By  msgtime DESC LIMIT 10000",
            null
        )
        while (cursor.moveToNext()) {
            val msgid = getStringColumn(cursor, "msgid")
            val msgtime = getLongColumn(cursor, "msgtime")
            val msgdirection = getIntColumn(cursor, "msgdirection")
            val conversation = getStringColumn(cursor, "conversation")
            val isread = getIntColumn(cursor, "isread")
            val status = getIntColumn(cursor, "status")
            val msgbodyString = getStringColumn(cursor, "msgbody")
            // msgbody is JSON holding from, to, a bodies array and an ext array of objects.
            val msgbody = JSON.parseObject(msgbodyString)
            val from = msgbody.getString("from")
            val to = msgbody.getString("to")

            // Only the first element of bodies is kept.
            val body = msgbody.getJSONArray("bodies").get(0) as JSONObject
            val ext = msgbody.getJSONArray("ext")
            val extList = ext.toJavaList(JSONObject::class.java)
            val extInfo = JSONObject()
            // Merges the ext objects in order, so later keys overwrite earlier ones:
            // [{"a":1},{"a":2,"b":3}] becomes {"a":2,"b":3}.
            extList.forEach {
                extInfo.putAll(it)

            }
            val msgtype = getIntColumn(cursor, "msgtype")
            messageList.add(
                EmSyncMessage(
                    msgid, msgtime, msgdirection, conversation, isread, status, from, to,
                    body, body.getString("type"),
                    extInfo, msgtype
                )
            )
        }
        cursor.close()
        return messageList
    }

    private fun queryGroupConversationIds(hxDatabase: SQLiteDatabase): List<String> {
        val conversationIds = arrayListOf<String>()
        val cursor = hxDatabase.rawQuery("select * from conversation", null)
        while (cursor.moveToNext()) {
            // 只保留 type 不为 0 的会话（群组）
            if (getIntColumn(cursor, "type") != 0) {
                conversationIds.add(
                    cursor.getString(
                        cursor.getColumnIndex("id")
                    )
                )
            }
        }
        cursor.close()
        return conversationIds
    }

    private fun getIntColumn(cursor: Cursor, column: String): Int {
        return cursor.getInt(cursor.getColumnIndex(column))
    }

    private fun getLongColumn(cursor: Cursor, column: String): Long {
        return cursor.getLong(cursor.getColumnIndex(column))
    }

    private fun getStringColumn(cursor: Cursor, column: String): String {
        val columnIndex = cursor.getColumnIndex(column)
        return cursor.getString(columnIndex)
    }

    // 将 EmSyncMessage 转换并保存到数据库
    fun saveMessages(
        messageList: ArrayList<EmSyncMessage>,
        imId: String
    ) {
        // Resets ImDbManager and selects this file's imId before the store writes below.
        ImDbManager.clear()
        ImMessageCache.updateImId(imId)
        // The counter starts at 0, so an empty list stores 0 as the sync time.
        var maxTimestamp: Long = 0

        // The maximum counts every message, including ones the converter drops, so times 300, 200
        // and 100 give 300.
        val list = messageList.mapNotNull { item ->
            if (item.msgTime > maxTimestamp) maxTimestamp = item.msgTime

            // 转换消息，无法转换的跳过
            ConverterRegistry.convert(item)
        }

        // Saves all converted messages in one call.
        ImMessageStore.saveAll(list)

        // 更新同步时间
        MMKV.defaultMMKV()
            ?.encode(
                "sync_message_start_time_$imId",
                maxTimestamp
            )
    }
}
