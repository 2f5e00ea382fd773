package ui.dialog

/**
 * 对话框数据模型
 * 封装对话框的标题、消息和按钮文本
 */
data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
