package app.infoflow

import prefs.SharedPrefs

object ClickRecorder {

    fun recordClick(id: Int) {
        val key = "" + id
        var set: HashSet<String>? = SharedPrefs.getInstance().getStringSet("clickedList", null)
        if (set == null) {
            set = HashSet()
        }
        if (!set.contains(key)) {
            set.add(key)
            SharedPrefs.getInstance().putStringSet("clickedList", set)
        }

    }

}
