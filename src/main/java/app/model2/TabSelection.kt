/*
 * Mutable pair of integer show type and tab id, both zero by default, read and replaced through
 * accessors.
 */
package app.model2

class TabSelection(private var showType: Int = 0, private var tabId: Int = 0) {
    fun getShowType(): Int {
        return showType
    }

    fun getTabId(): Int {
        return tabId
    }

    fun setShowType(showType: Int) {
        this.showType = showType
    }

    fun setTabId(tabId: Int) {
        this.tabId = tabId
    }
}
