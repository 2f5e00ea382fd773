/*
 * Data class holding a user id and a follow value, both integers, whose equality and hash cover
 * both fields.
 */
package app.model2

data class FollowUserPaiEvent(private var followUid: Int, private var isFollow: Int) {
    fun getFollowUid(): Int {
        return followUid
    }

    fun getIsFollow(): Int {
        return isFollow
    }

    /**
     * Reads the same field as getFollowUid, just as getFollowState mirrors getIsFollow.
     */
    fun getUserId(): Int {
        return followUid
    }

    fun getFollowState(): Int {
        return isFollow
    }

    fun setIsFollow(isFollow: Int) {
        this.isFollow = isFollow
    }

    fun setFollowUid(followUid: Int) {
        this.followUid = followUid
    }
}
