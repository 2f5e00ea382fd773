/*
 * Records an id as clicked by adding its string form to a persisted string set, copying the stored
 * set first and writing back only when the id is new.
 */
package app.infoflow

import preference.PreferenceHelper

object ClickRecorder {

    fun recordClick(id: Int) {
        val key = "" + id
        var set: HashSet<String>? = PreferenceHelper.getInstance().getStringSet("clickedList", null)?.let { HashSet(it) }
        if (set == null) {
            set = HashSet()
        }
        if (!set.contains(key)) {
            set.add(key)
            PreferenceHelper.getInstance().putStringSet("clickedList", set)
        }

    }

}
