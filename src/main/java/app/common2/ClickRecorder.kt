/*
 * Keeps a persistent set of clicked ids, stored as strings under the "clickedList" preference key.
 */
package app.common2

import preference.PreferenceHelper

object ClickRecorder {

    fun recordClick(id: Int) {
        val key: String = id.toString() + ""
        var clickedHashSet: HashSet<String>? =
            PreferenceHelper.getInstance().getStringSet("clickedList", null)?.let { HashSet(it) }
        if (clickedHashSet == null) {
            clickedHashSet = HashSet<String>()
        }
        // The set is written back only for a new id, so repeat clicks skip the store.
        if (!clickedHashSet.contains(key)) {
            clickedHashSet.add(key)
            PreferenceHelper.getInstance().putStringSet("clickedList", clickedHashSet)

        }
    }
}
