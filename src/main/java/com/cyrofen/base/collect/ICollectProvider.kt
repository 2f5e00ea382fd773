/*
 * Declares the collection lifecycle: initialize, insert collected data by id, upload within a
 * server-given limit, delete uploaded entries, then close threads.
 */
package com.cyrofen.base.collect

import android.content.Context

interface ICollectProvider {
    //初始化收集系统
    fun collectInit()
    //把已经收集的插入数据库
    fun insertData(fid: Int)
    //关闭所有的线程
    fun closeExecutors()

    fun createRandomUUID(limit: Int) //需要一个UUID作为本地唯一ID
    fun getLimitAndUpload(mContext: Context)// 获取上传的限制,并把本地收集的数据上传到服务器端
    fun uploadToQfCollectEntity() //本地数据上传到服务器端
    fun deleteAlreadyUploadCollectEntity()  //删除已经成功上传的数据
}
