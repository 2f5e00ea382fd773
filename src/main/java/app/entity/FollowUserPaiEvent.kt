/*
 * Event value carrying a followed user id and its follow flag.
 */
package app.entity

data class FollowUserPaiEvent(var followUid: Int, var isFollow: Int)
