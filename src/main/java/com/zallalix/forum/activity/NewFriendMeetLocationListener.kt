/*
 * Forwards location results to NewFriendMeetActivity.getGpsData as longitude, then latitude
 * strings.
 */
package com.zallalix.forum.activity

import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.map.LocationListener

class NewFriendMeetLocationListener(private val activity: NewFriendMeetActivity) : LocationListener {

    override fun locationSuccess(resultEntity: LocationResultEntity?) {
        // A null result yields the text "null" for both coordinates.
        activity.getGpsData("${resultEntity?.longitude}", "${resultEntity?.latitude}")
    }

    override fun locationError(errorMessage: String?) {
        // Errors pass empty strings, and the error message is dropped.
        activity.getGpsData("", "")
    }
}
