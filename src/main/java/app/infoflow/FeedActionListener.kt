package app.infoflow

/**
 * Activity级别通信类
 */
interface FeedActionListener {
    //刷新列表
    fun delegateNotifyDataSetChanged()

    //拉黑用户指定id的动态全部隐藏
    fun deleteUserWithId(uid: Int)

    //根据pai id删除
    fun deletePai(id: Int)
}
