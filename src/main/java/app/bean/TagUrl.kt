/*
 * Mutable holder pairing a nullable tag with a nullable url.
 */
package app.bean

class TagUrl(var tag: String? = null, var url: String? = null)
