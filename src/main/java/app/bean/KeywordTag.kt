/*
 * Mutable holder pairing a nullable tag with a nullable keyword.
 */
package app.bean

class KeywordTag(var tag: String? = null,var keyword: String? = null)
