package app.model2

/**
 * 标签与关键字
 *
 */
class TagKeyword(var tag: String? = null, var keyword: String? = null)
