/*
 * Holds a show type and a tab id; @JvmField exposes both as plain Java fields.
 */
package app.entity

class TabState(@JvmField var showType: Int = 0, @JvmField var tabId: Int = 0)
