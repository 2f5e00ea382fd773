package novel

/**
 * All fields are strings, including count.
 */
data class NovelEntity(
    var id: String, // 书籍ID
    var imageUrl: String, // 图片
    var name: String, // 书籍名称
    var count: String, // 阅读人次
    var readUrl: String, // 阅读地址

    )
