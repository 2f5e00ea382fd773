package app.model2

/**
 * 标签与链接
 *
 */
class TagUrl(var tag: String? = null, var url: String? = null)
