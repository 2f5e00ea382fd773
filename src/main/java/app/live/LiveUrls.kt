/*
 * Builds the live, product and room endpoint URLs by appending fixed paths to HostManager.HOST,
 * and Java reaches them through the LiveUrls class. They are var, so assigning one replaces that
 * URL for every later reader.
 */
@file:JvmName("LiveUrls")

package app.live

import com.zallalix.forum.base.retrofit.HostManager

/**
 * HOST is read once when this file initializes, so a later host change does not rebuild these
 * strings.
 */
private val host = HostManager.HOST
var liveViewUrl = host + "live/live/view"
var liveCreateUrl = host + "live/live/create"
var liveUpdateUrl = host + "live/live/update"
var liveDeleteUrl = host + "live/live/delete"
var liveCheckUrl = host + "live/live/check"
var productIndexUrl = host + "live/product/index"
var productCreateUrl = host + "live/product/create"
var productDeleteUrl = host + "live/product/delete"
var roomEnterUrl = host + "live/room/enter"
var roomExitUrl = host + "live/room/exit"
var roomBulletUrl = host + "live/room/bullet"
var roomLikeUrl = host + "live/room/like"
var roomViewBulletUrl = host + "live/room/view-bullet"
