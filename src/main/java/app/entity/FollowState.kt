/*
 * Holds a follow status toward a user id, with a default for each field.
 */
package app.entity

class FollowState(var toUid: String = "0", var isFollow: Int = 0, var isReceive: Boolean = false)
