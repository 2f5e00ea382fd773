/*
 * Mutable holder for a target uid string, an integer follow value and a receive flag, defaulting
 * to "0", 0 and false.
 */
package app.model2

class FollowState(
    private var toUid: String = "0",
    private var isFollow: Int = 0,
    private var isReceive: Boolean = false
) {
    fun getUid(): String {
        return toUid
    }

    fun getFollow(): Int {
        return isFollow
    }

    fun isReceive(): Boolean {
        return isReceive
    }

    /**
     * Stores any integer as given; no range or allowed values are checked.
     */
    fun setFollow(follow: Int) {
        this.isFollow = follow
    }

    fun setReceive(receive: Boolean) {
        this.isReceive = receive
    }

    fun setUid(uid: String) {
        this.toUid = uid
    }
}
