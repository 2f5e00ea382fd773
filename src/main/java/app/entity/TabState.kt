package app.entity

/**
 * Both fields are mutable and default to 0.
 */
class TabState(var showType: Int = 0, var tabId: Int = 0)
