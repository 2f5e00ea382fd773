/*
 * Forwards location results to NewFriendMeetActivity.getGpsData as longitude and latitude strings,
 * and passes two empty strings when locating fails.
 */
package com.zallalix.forum.activity

import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.map.LocationListener

class NewFriendLocationListener(
    private val activity: NewFriendMeetActivity
) : LocationListener {

    override fun locationError(errorMessage: String?) {
        activity.getGpsData("","")
    }

    override fun locationSuccess(resultEntity: LocationResultEntity?) {
        activity.getGpsData("${resultEntity?.longitude}","${resultEntity?.latitude}")
    }
}
